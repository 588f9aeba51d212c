/*
 * Connects the fragment's three annotated view fields and its pay button to the inflated layout.
 * The constructor looks up each view by id, throwing if one is missing, and sends clicks on
 * btn_pay to doPay through a debouncing listener.
 */
package com.rentenix.park.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

public class TradeArrearFragment_ViewBinding implements Unbinder {
  private TradeArrearFragment target;

  private View btnPay;

  public TradeArrearFragment_ViewBinding(final TradeArrearFragment target, View source) {
    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", RRefreshRecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'doPay'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
  }

  @Override
  public void unbind() {
    TradeArrearFragment target = this.target;
    // unbind may run only once. It clears the fragment's view fields, which is why calculateMoney
    // checks tv_totalMoney for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.rlBottom = null;
    target.tv_totalMoney = null;

    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
