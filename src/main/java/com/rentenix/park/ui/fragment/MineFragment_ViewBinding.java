/*
 * Fills MineFragment's view fields from an inflated layout and attaches a click listener to each
 * clickable entry that calls the matching fragment method. Every view that gets a listener is also
 * stored in a private field, so unbind can detach the listener after clearing the fragment's
 * fields. The coupon and setting entries only get click listeners and are never stored on the
 * fragment. unbind clears everything once and throws if called again.
 */
package com.rentenix.park.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * This field and the nine that follow each hold one view that received a click listener, so the
   * listener can be removed in unbind.
   */
  private View view2938;

  private View view3254;

  private View view3210;

  private View view2635;

  private View view2614;

  private View view2628;

  private View view2618;

  private View view3084;

  private View view2619;

  private View view2648;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field and
    // method given here. castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'clickHead'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2938 = view;
    // The listener captures the final target parameter, so a tap calls clickHead on the fragment
    // directly until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHead();
      }
    });
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.ll_userInfo = Utils.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'll_userInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tradeRecord, "field 'tv_tradeRecord' and method 'clickTradeRecord'");
    target.tv_tradeRecord = Utils.castView(view, R.id.tv_tradeRecord, "field 'tv_tradeRecord'", TextView.class);
    view3254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTradeRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parkRecord, "field 'tv_parkRecord' and method 'clickParkRecord'");
    target.tv_parkRecord = Utils.castView(view, R.id.tv_parkRecord, "field 'tv_parkRecord'", TextView.class);
    view3210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParkRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_openCard, "field 'item_openCard' and method 'openCard'");
    target.item_openCard = Utils.castView(view, R.id.item_openCard, "field 'item_openCard'", ItemView.class);
    view2635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_carManager, "field 'item_carManager' and method 'clickCarManager'");
    target.item_carManager = Utils.castView(view, R.id.item_carManager, "field 'item_carManager'", ItemView.class);
    view2614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invoce, "field 'item_invoce' and method 'clickInvoiceManager'");
    target.item_invoce = Utils.castView(view, R.id.item_invoce, "field 'item_invoce'", ItemView.class);
    view2628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvoiceManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_complain, "field 'item_complain' and method 'clickComplain'");
    target.item_complain = Utils.castView(view, R.id.item_complain, "field 'item_complain'", ItemView.class);
    view2618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplain();
      }
    });
    // The banner, the avatar and the profile text views are only assigned and get no click
    // handling.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userMobile = Utils.findRequiredViewAsType(source, R.id.tv_userMobile, "field 'tv_userMobile'", TextView.class);
    target.tv_userSign = Utils.findRequiredViewAsType(source, R.id.tv_userSign, "field 'tv_userSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCallService, "field 'tvCallService' and method 'callService'");
    target.tvCallService = Utils.castView(view, R.id.tvCallService, "field 'tvCallService'", TextView.class);
    view3084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callService();
      }
    });
    // Looked up only to attach clickCoupon, which is why the description names a method and no
    // field.
    view = Utils.findRequiredView(source, R.id.item_coupon, "method 'clickCoupon'");
    view2619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoupon();
      }
    });
    // Same as the coupon entry, with no fragment field and only the clickSetting listener.
    view = Utils.findRequiredView(source, R.id.item_setting, "method 'clickSetting'");
    view2648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call, where target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer refers to the views it was bound to.
    target.rlHead = null;
    target.tv_login = null;
    target.ll_userInfo = null;
    target.tv_tradeRecord = null;
    target.tv_parkRecord = null;
    target.item_openCard = null;
    target.item_carManager = null;
    target.item_invoce = null;
    target.item_complain = null;
    target.banner = null;
    target.ivHead = null;
    target.tv_userName = null;
    target.tv_userMobile = null;
    target.tv_userSign = null;
    target.tvCallService = null;

    // Removing each listener drops its reference to the fragment, and nulling the field drops this
    // binding's reference to the view.
    view2938.setOnClickListener(null);
    view2938 = null;
    view3254.setOnClickListener(null);
    view3254 = null;
    view3210.setOnClickListener(null);
    view3210 = null;
    view2635.setOnClickListener(null);
    view2635 = null;
    view2614.setOnClickListener(null);
    view2614 = null;
    view2628.setOnClickListener(null);
    view2628 = null;
    view2618.setOnClickListener(null);
    view2618 = null;
    view3084.setOnClickListener(null);
    view3084 = null;
    view2619.setOnClickListener(null);
    view2619 = null;
    view2648.setOnClickListener(null);
    view2648 = null;
  }
}
