/*
 * Binds the activity's view fields to the views found by id under a root view and sends clicks on
 * the next button to toInvoiceOpen through a debouncing listener. unbind reverses all of this and
 * may run only once.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

public class InvoiceOrderListActivity_ViewBinding implements Unbinder {
  private InvoiceOrderListActivity target;

  /**
   * Keeps the next button so unbind can remove its listener.
   */
  private View view987;

  public InvoiceOrderListActivity_ViewBinding(InvoiceOrderListActivity target) {
    // Uses the window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOrderListActivity_ViewBinding(final InvoiceOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing or has the wrong type.
    target.tv_orderInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderInfo, "field 'tv_orderInfo'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", RRefreshRecyclerView.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.lyNoData, "field 'lyNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toInvoiceOpen'");
    view987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoiceOpen();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceOrderListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderInfo = null;
    target.rl_bottom = null;
    target.refreshRecyclerView = null;
    target.lyNoData = null;

    // Removes the listener so the button stops referring to the activity.
    view987.setOnClickListener(null);
    view987 = null;
  }
}
