/*
 * Binds InvoiceManagerActivity's two menu rows, each used both as a field and as a click target,
 * and releases them in unbind. Each row is looked up once as a plain View and cast to ItemView for
 * the field. That same view then gets the click listener, so the field and the click handler
 * always refer to one view.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class InvoiceManagerActivity_ViewBinding implements Unbinder {
  private InvoiceManagerActivity target;

  private View invoiceOrderView;

  private View invoiceHistoryView;

  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceManagerActivity_ViewBinding(final InvoiceManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.item_invoiceOrder, "field 'item_invoiceOrder' and method 'toInvoiceOrder'");
    target.item_invoiceOrder = Utils.castView(view, R.id.item_invoiceOrder, "field 'item_invoiceOrder'", ItemView.class);
    invoiceOrderView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a burst of taps opens
    // the order list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoiceOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invoiceHistory, "field 'item_invoiceHistory' and method 'toInvoiceHistory'");
    target.item_invoiceHistory = Utils.castView(view, R.id.item_invoiceHistory, "field 'item_invoiceHistory'", ItemView.class);
    invoiceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoiceHistory();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_invoiceOrder = null;
    target.item_invoiceHistory = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back at the activity through them.
    invoiceOrderView.setOnClickListener(null);
    invoiceOrderView = null;
    invoiceHistoryView.setOnClickListener(null);
    invoiceHistoryView = null;
  }
}
