/*
 * Connects PersonalEditActivity's views for ButterKnife. The constructor finds the text field, the
 * tag label and the confirm button in a root view, and wires the button to requestAlterUserInfo.
 * unbind later clears these references.
 */
package com.rentenix.park.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class PersonalEditActivity_ViewBinding implements Unbinder
{
  private PersonalEditActivity target;

  private View btnConfirm;

  public PersonalEditActivity_ViewBinding(PersonalEditActivity target)
  {
    // Uses the window's decor view as the root, so the views are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalEditActivity_ViewBinding(final PersonalEditActivity target, View source)
  {
    this.target = target;

    View view;
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tv_valueTag = Utils.findRequiredViewAsType(source, R.id.tv_valueTag, "field 'tv_valueTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'requestAlterUserInfo'");
    btnConfirm = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, which
    // limits duplicate update requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.requestAlterUserInfo();
      }
    });
  }

  @Override
  public void unbind()
  {
    PersonalEditActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tv_valueTag = null;

    // Removing the listener stops the button from calling back into the released activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
