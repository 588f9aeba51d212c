/*
 * Assigns lyRoot and lyNoData on a CouponListFragment from its view by id, and clears them again
 * on unbind.
 */
package com.rentenix.park.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from the layout or the view has a
    // different type.
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", FrameLayout.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.lyNoData, "field 'lyNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail the check above instead of
    // running again.
    this.target = null;

    target.lyRoot = null;
    target.lyNoData = null;
  }
}
