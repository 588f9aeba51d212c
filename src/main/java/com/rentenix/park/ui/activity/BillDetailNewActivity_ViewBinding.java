/*
 * Connects a bill-detail screen's fields to the views of its layout and routes two clicks back
 * into it. The constructor looks up each view by id under a root view and stores it in the
 * activity's field. It also attaches debounced listeners that call doPay and toArrearList. unbind
 * must run once, after which the activity's fields and both listeners are cleared, so the views no
 * longer point back into the activity.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class BillDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BillDetailNewActivity target;

  /**
   * Kept only so unbind can detach the pay button's listener; lyArrearView plays the same role for
   * the arrear row.
   */
  private View btnPayView;

  private View lyArrearView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole view tree.
   */
  public BillDetailNewActivity_ViewBinding(BillDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailNewActivity_ViewBinding(final BillDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and puts the
    // quoted description in the message. A layout that drops one of these ids therefore fails here
    // at bind time rather than later.
    target.item_parkName = Utils.findRequiredViewAsType(source, R.id.item_parkName, "field 'item_parkName'", ItemView.class);
    target.item_plate = Utils.findRequiredViewAsType(source, R.id.item_plate, "field 'item_plate'", ItemView.class);
    target.item_entryTime = Utils.findRequiredViewAsType(source, R.id.item_entryTime, "field 'item_entryTime'", ItemView.class);
    target.item_exitTime = Utils.findRequiredViewAsType(source, R.id.item_exitTime, "field 'item_exitTime'", ItemView.class);
    target.item_duration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'item_duration'", ItemView.class);
    target.item_orderCreateTime = Utils.findRequiredViewAsType(source, R.id.item_orderCreateTime, "field 'item_orderCreateTime'", ItemView.class);
    target.item_payMoney = Utils.findRequiredViewAsType(source, R.id.item_payMoney, "field 'item_payMoney'", ItemView.class);
    target.item_totalMoney = Utils.findRequiredViewAsType(source, R.id.item_totalMoney, "field 'item_totalMoney'", ItemView.class);
    target.item_havePayMoney = Utils.findRequiredViewAsType(source, R.id.item_havePayMoney, "field 'item_havePayMoney'", ItemView.class);
    target.item_shouldPayMoney = Utils.findRequiredViewAsType(source, R.id.item_shouldPayMoney, "field 'item_shouldPayMoney'", ItemView.class);
    target.item_coupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'item_coupon'", ItemView.class);
    target.item_entryImage = Utils.findRequiredViewAsType(source, R.id.item_entryImage, "field 'item_entryImage'", ItemView.class);
    target.item_exitImage = Utils.findRequiredViewAsType(source, R.id.item_exitImage, "field 'item_exitImage'", ItemView.class);
    target.item_payType = Utils.findRequiredViewAsType(source, R.id.item_payType, "field 'item_payType'", ItemView.class);
    target.item_couponMoney = Utils.findRequiredViewAsType(source, R.id.item_couponMoney, "field 'item_couponMoney'", ItemView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    // The pay button is fetched once as a plain View, so one reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'doPay'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not call doPay twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_arrear, "field 'lyArrear' and method 'toArrearList'");
    target.lyArrear = Utils.castView(view, R.id.ly_arrear, "field 'lyArrear'", RelativeLayout.class);
    lyArrearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toArrearList();
      }
    });
    target.tvArrearSize = Utils.findRequiredViewAsType(source, R.id.tv_arrearSize, "field 'tvArrearSize'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.cv_2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv_2'", CardView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so it can be nulled while the activity is still
    // reachable for the clearing below.
    BillDetailNewActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_parkName = null;
    target.item_plate = null;
    target.item_entryTime = null;
    target.item_exitTime = null;
    target.item_duration = null;
    target.item_orderCreateTime = null;
    target.item_payMoney = null;
    target.item_totalMoney = null;
    target.item_havePayMoney = null;
    target.item_shouldPayMoney = null;
    target.item_coupon = null;
    target.item_entryImage = null;
    target.item_exitImage = null;
    target.item_payType = null;
    target.item_couponMoney = null;
    target.tv_totalMoney = null;
    target.btn_pay = null;
    target.lyArrear = null;
    target.tvArrearSize = null;
    target.rl_bottom = null;
    target.cv_2 = null;

    // Listeners are removed as well as fields nulled, since the views would otherwise keep the
    // anonymous listeners, and through them the activity, reachable.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    lyArrearView.setOnClickListener(null);
    lyArrearView = null;
  }
}
