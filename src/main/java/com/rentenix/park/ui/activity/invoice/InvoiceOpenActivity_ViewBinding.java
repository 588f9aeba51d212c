/*
 * Connects InvoiceOpenActivity to its layout. Eight views are found by id into the activity's
 * fields. The confirm button and the title icon get click listeners that call clickConfirm and
 * doInvoiceTitle. unbind nulls those eight fields, detaches both listeners and can run only once,
 * because it clears target and checks it on entry.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class InvoiceOpenActivity_ViewBinding implements Unbinder {
  private InvoiceOpenActivity target;

  private View confirmView;

  private View invoiceTitleView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public InvoiceOpenActivity_ViewBinding(InvoiceOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOpenActivity_ViewBinding(final InvoiceOpenActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, and names
    // the field in the message. For example, it reports field 'rb_personal' if the layout lacks
    // that radio button.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
    target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_taxNo = Utils.findRequiredViewAsType(source, R.id.et_taxNo, "field 'et_taxNo'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.rl_taxNo = Utils.findRequiredViewAsType(source, R.id.rl_taxNo, "field 'rl_taxNo'", RelativeLayout.class);
    View view;
    // The button is kept in confirmView only so unbind can detach its listener; the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    confirmView = view;
    // Debounced, so taps arriving in quick succession after the first are ignored before they
    // reach clickConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoiceTitle, "method 'doInvoiceTitle'");
    invoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInvoiceTitle();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb_company = null;
    target.rb_personal = null;
    target.et_companyName = null;
    target.et_taxNo = null;
    target.tv_money = null;
    target.et_email = null;
    target.rl_taxNo = null;

    // Each stored view has its listener removed before the reference is dropped, so neither view
    // still calls into the activity after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    invoiceTitleView.setOnClickListener(null);
    invoiceTitleView = null;
  }
}
