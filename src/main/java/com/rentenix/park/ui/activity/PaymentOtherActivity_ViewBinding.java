/*
 * Wires PaymentOtherActivity's keyboard view and its two click handlers after the base keyboard
 * binding has run, and undoes both in unbind. The confirm button calls doQuery and the search icon
 * calls doSearch, each through a debouncing listener. Both views are kept in fields so unbind can
 * detach their listeners before handing off to the base class.
 */
package com.rentenix.park.ui.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseKeyboardActivity_ViewBinding;

public class PaymentOtherActivity_ViewBinding extends BaseKeyboardActivity_ViewBinding {
  private PaymentOtherActivity target;

  private View btnConfirmView;

  private View ivSearchView;

  public PaymentOtherActivity_ViewBinding(PaymentOtherActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOtherActivity_ViewBinding(final PaymentOtherActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doQuery'");
    btnConfirmView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, which
    // keeps a double tap from sending two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'doSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOtherActivity target = this.target;
    // A second unbind throws here, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // The subclass clears its own bindings first and then lets the base class release the
    // inherited ones.
    super.unbind();
  }
}
