/*
 * Binds RegisterOrForget2Activity's annotated fields to views under a root view and wires two
 * click handlers. The constructor finds each view by id and assigns it to the activity's field.
 * The captcha image and the register button get DebouncingOnClickListener instances that call
 * doImageCode and doRegister, and those two views are kept so unbind can detach their listeners.
 * unbind clears the fields and listeners and works once.
 */
package com.rentenix.park.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.CountButton;

public class RegisterOrForget2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterOrForget2Activity target;

  private View viewIvCaptcure;

  private View viewBtnRegister;

  public RegisterOrForget2Activity_ViewBinding(RegisterOrForget2Activity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOrForget2Activity_ViewBinding(final RegisterOrForget2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.et_verfifySms = Utils.findRequiredViewAsType(source, R.id.et_verfifySms, "field 'et_verfifySms'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.countButton = Utils.findRequiredViewAsType(source, R.id.countButton, "field 'countButton'", CountButton.class);
    View view;
    // The description names both the field and the method, so an error for this id points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_captcure, "field 'iv_captcure' and method 'doImageCode'");
    target.iv_captcure = Utils.castView(view, R.id.iv_captcure, "field 'iv_captcure'", ImageView.class);
    viewIvCaptcure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doImageCode();
      }
    });
    target.et_verfifyImage = Utils.findRequiredViewAsType(source, R.id.et_verfifyImage, "field 'et_verfifyImage'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'doRegister'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOrForget2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_verfifySms = null;
    target.et_password = null;
    target.countButton = null;
    target.iv_captcure = null;
    target.et_verfifyImage = null;
    target.tv_register = null;
    target.btn_register = null;

    // Removing the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    viewIvCaptcure.setOnClickListener(null);
    viewIvCaptcure = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
