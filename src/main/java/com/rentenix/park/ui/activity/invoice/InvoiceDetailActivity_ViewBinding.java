/*
 * Connects InvoiceDetailActivity to its layout. It looks up the four ItemView rows by id into the
 * activity's fields and sends clicks on the preview row to doPreview. unbind reverses this by
 * nulling the fields and removing the listener, and it may run only once per binding.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  private View previewView;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ItemView, so a layout mismatch
    // shows up at bind time rather than later.
    target.item_invoceState = Utils.findRequiredViewAsType(source, R.id.item_invoceState, "field 'item_invoceState'", ItemView.class);
    target.item_companyName = Utils.findRequiredViewAsType(source, R.id.item_companyName, "field 'item_companyName'", ItemView.class);
    target.item_taxNo = Utils.findRequiredViewAsType(source, R.id.item_taxNo, "field 'item_taxNo'", ItemView.class);
    target.item_money = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'item_money'", ItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_preview, "method 'doPreview'");
    previewView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession after the first,
    // so one burst of taps calls doPreview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPreview();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // target is cleared just below, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_invoceState = null;
    target.item_companyName = null;
    target.item_taxNo = null;
    target.item_money = null;

    previewView.setOnClickListener(null);
    previewView = null;
  }
}
