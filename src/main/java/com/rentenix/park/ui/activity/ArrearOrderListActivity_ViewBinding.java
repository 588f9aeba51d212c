/*
 * Binds the arrear order list activity's views and its pay action with Butter Knife. The
 * constructor finds each required view by id in the source tree, casts it and stores it on the
 * activity, then wires a debounced click on doPay_tv to doPay. unbind undoes this by nulling the
 * fields and removing that listener, and it may run only once per binding.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

public class ArrearOrderListActivity_ViewBinding implements Unbinder {
  private ArrearOrderListActivity target;

  private View btnPayView;

  public ArrearOrderListActivity_ViewBinding(ArrearOrderListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ArrearOrderListActivity_ViewBinding(final ArrearOrderListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException, and its message quotes the
    // field description given here.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerView, "field 'refreshRecyclerView'", RRefreshRecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    target.rl_fengbi = Utils.findRequiredViewAsType(source, R.id.rl_fengbi, "field 'rl_fengbi'", RelativeLayout.class);
    target.rl_luce = Utils.findRequiredViewAsType(source, R.id.rl_luce, "field 'rl_luce'", RelativeLayout.class);
    target.fengbiParkNameTv = Utils.findRequiredViewAsType(source, R.id.fengbi_parkNameTv, "field 'fengbiParkNameTv'", TextView.class);
    target.fengbiInTimeTv = Utils.findRequiredViewAsType(source, R.id.fengbi_inTimeTv, "field 'fengbiInTimeTv'", TextView.class);
    target.fengbiParkDurationTv = Utils.findRequiredViewAsType(source, R.id.fengbi_parkDurationTv, "field 'fengbiParkDurationTv'", TextView.class);
    target.fengbiZhifuTv = Utils.findRequiredViewAsType(source, R.id.fengbi_zhifuTv, "field 'fengbiZhifuTv'", TextView.class);
    target.luceParkNameTv = Utils.findRequiredViewAsType(source, R.id.luce_parkNameTv, "field 'luceParkNameTv'", TextView.class);
    target.luceInTimeTv = Utils.findRequiredViewAsType(source, R.id.luce_inTimeTv, "field 'luceInTimeTv'", TextView.class);
    target.luceZhifuTv = Utils.findRequiredViewAsType(source, R.id.luce_zhifuTv, "field 'luceZhifuTv'", TextView.class);
    target.rl_payment_reminder = Utils.findRequiredViewAsType(source, R.id.rl_payment_reminder, "field 'rl_payment_reminder'", RelativeLayout.class);
    target.tv_payment_reminder = Utils.findRequiredViewAsType(source, R.id.tv_payment_reminder, "field 'tv_payment_reminder'", TextView.class);
    View view;
    // doPay_tv is wired to doPay but is not stored on the activity. Only this binding keeps a
    // reference to it, so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.doPay_tv, "method 'doPay'");
    btnPayView = view;
    // The debouncing listener ignores further clicks until a runnable posted to the view
    // re-enables them, so a quick double tap runs doPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final target parameter, not the field, so it still reaches the activity after
        // unbind nulls the field; removing the listener in unbind stops that.
        target.doPay();
      }
    });
  }

  @Override
  public void unbind() {
    ArrearOrderListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.rlBottom = null;
    target.tv_totalMoney = null;
    target.rl_fengbi = null;
    target.rl_luce = null;
    target.fengbiParkNameTv = null;
    target.fengbiInTimeTv = null;
    target.fengbiParkDurationTv = null;
    target.fengbiZhifuTv = null;
    target.luceParkNameTv = null;
    target.luceInTimeTv = null;
    target.luceZhifuTv = null;
    target.rl_payment_reminder = null;
    target.tv_payment_reminder = null;

    // Removing the listener drops the anonymous class's hold on the activity captured in the
    // constructor.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
