/*
 * Binds RegisterOrForget1Activity's phone field and title, and wires the next button to clickNext
 * through a debouncing listener. unbind clears both fields and the listener, and throws if called
 * again.
 */
package com.rentenix.park.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class RegisterOrForget1Activity_ViewBinding implements Unbinder {
  private RegisterOrForget1Activity target;

  /**
   * Only the next button is kept, since it is the one view with a listener to remove in unbind.
   */
  private View nextView;

  public RegisterOrForget1Activity_ViewBinding(RegisterOrForget1Activity target) {
    // Lookups start from the window's decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOrForget1Activity_ViewBinding(final RegisterOrForget1Activity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    // The button has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOrForget1Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.tv_register = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
