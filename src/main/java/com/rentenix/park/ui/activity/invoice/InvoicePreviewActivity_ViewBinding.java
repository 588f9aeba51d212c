/*
 * Binds InvoicePreviewActivity's image view and wires the btn_save button to its doSendEmail
 * method. The button is kept so unbind can detach the click listener.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class InvoicePreviewActivity_ViewBinding implements Unbinder {
  private InvoicePreviewActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this button.
   */
  private View btnSaveView;

  public InvoicePreviewActivity_ViewBinding(InvoicePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoicePreviewActivity_ViewBinding(final InvoicePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Required lookup: a layout without btn_save throws, naming the doSendEmail method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'doSendEmail'");
    btnSaveView = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap calls doSendEmail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendEmail();
      }
    });
  }

  @Override
  public void unbind() {
    InvoicePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;

    // Detaching the listener stops the button from holding this listener, and through it the
    // activity, after unbind.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
