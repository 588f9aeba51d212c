/*
 * Connects InvoiceTitleAddActivity's fields and confirm handler to its layout. The one-argument
 * constructor uses the window's decor view as the root for lookups. The two-argument constructor
 * finds four required views by id and wires btn_confirm to doConfirm. unbind reverses this and can
 * run only once.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class InvoiceTitleAddActivity_ViewBinding implements Unbinder {
  private InvoiceTitleAddActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewBtnConfirm;

  public InvoiceTitleAddActivity_ViewBinding(InvoiceTitleAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceTitleAddActivity_ViewBinding(final InvoiceTitleAddActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when a required id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_taxNo = Utils.findRequiredViewAsType(source, R.id.et_taxNo, "field 'et_taxNo'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rl_taxNo = Utils.findRequiredViewAsType(source, R.id.rl_taxNo, "field 'rl_taxNo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doConfirm'");
    viewBtnConfirm = view;
    // The debouncing listener ignores a click that follows too closely after another, so a quick
    // double tap calls doConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceTitleAddActivity target = this.target;
    // target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_companyName = null;
    target.et_taxNo = null;
    target.radioGroup = null;
    target.rl_taxNo = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
