/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required id in the source view and casts it into the matching field.
 * For the six clickable views it keeps a reference and attaches a debouncing listener that calls
 * the activity's handler. unbind reverses this by nulling every field and detaching each listener,
 * and a second call throws because the target is already cleared.
 */
package com.rentenix.park.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.CountButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View verifyLoginView;
  private View userNameLoginView;
  private View loginView;
  private View registerView;
  private View forgetView;
  private View debugServerView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the layout must
    // already be set. A required id that is absent throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_verifyLogin, "field 'tv_verifyLogin' and method 'verifyLoginType'");
    target.tv_verifyLogin = Utils.castView(view, R.id.tv_verifyLogin, "field 'tv_verifyLogin'", TextView.class);
    verifyLoginView = view;
    // DebouncingOnClickListener forwards clicks to doClick and ignores further clicks until it
    // re-enables itself on the main thread, so a double tap does not fire a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyLoginType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userNameLogin, "field 'tv_userNameLogin' and method 'userNameLoginType'");
    target.tv_userNameLogin = Utils.castView(view, R.id.tv_userNameLogin, "field 'tv_userNameLogin'", TextView.class);
    userNameLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userNameLoginType();
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tv_protecal = Utils.findRequiredViewAsType(source, R.id.tv_protecal, "field 'tv_protecal'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_verfify = Utils.findRequiredViewAsType(source, R.id.et_verfify, "field 'et_verfify'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickLogin'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.countButton = Utils.findRequiredViewAsType(source, R.id.countButton, "field 'countButton'", CountButton.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'toRegister'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'toForget'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget();
      }
    });
    target.tv_flag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tv_flag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_debug_server, "field 'tv_debug_server' and method 'toChangeServer'");
    target.tv_debug_server = Utils.castView(view, R.id.tv_debug_server, "field 'tv_debug_server'", TextView.class);
    debugServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeServer();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so any later call trips
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_verifyLogin = null;
    target.tv_userNameLogin = null;
    target.tv_protecal = null;
    target.et_mobile = null;
    target.et_verfify = null;
    target.et_password = null;
    target.btn_login = null;
    target.checkbox = null;
    target.countButton = null;
    target.tv_register = null;
    target.tv_forget = null;
    target.tv_flag1 = null;
    target.tv_debug_server = null;

    // Listeners are removed so the views stop holding handlers that reference the activity.
    verifyLoginView.setOnClickListener(null);
    verifyLoginView = null;
    userNameLoginView.setOnClickListener(null);
    userNameLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    debugServerView.setOnClickListener(null);
    debugServerView = null;
  }
}
