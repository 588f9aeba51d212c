/*
 * Binds CouponMyActivity's tab strip and pager from the window or a given root. unbind nulls both
 * fields so the activity drops its view references.
 */
package com.rentenix.park.ui.activity.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentenix.park.R;
import com.rentenix.park.ui.view.NoScrollViewPager;

public class CouponMyActivity_ViewBinding implements Unbinder {
  private CouponMyActivity target;

  public CouponMyActivity_ViewBinding(CouponMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponMyActivity_ViewBinding(CouponMyActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Here the pager id is viewPager. A layout with another id, or a pager of another type, makes
    // binding throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CouponMyActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
