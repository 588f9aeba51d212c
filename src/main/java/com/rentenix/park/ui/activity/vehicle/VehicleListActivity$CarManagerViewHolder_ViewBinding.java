/*
 * Looks up the eight child views of one vehicle list row by id and stores them in the matching
 * fields of CarManagerViewHolder, then nulls those fields again in unbind. Each lookup uses
 * ButterKnife's required-view helper, so a row layout missing one of these ids, or holding it with
 * another view type, fails while the holder is being built rather than later when the adapter
 * touches the field. The holder's constructor triggers this binding through ButterKnife.bind.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class VehicleListActivity$CarManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its being null is how a second unbind call is detected.
   */
  private VehicleListActivity.CarManagerViewHolder target;

  public VehicleListActivity$CarManagerViewHolder_ViewBinding(
      VehicleListActivity.CarManagerViewHolder target, View source) {
    this.target = target;

    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", FrameLayout.class);
    target.rl_plate_bg = Utils.findRequiredViewAsType(source, R.id.rl_plate_bg, "field 'rl_plate_bg'", RelativeLayout.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_plate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    target.tv_authState = Utils.findRequiredViewAsType(source, R.id.tv_authState, "field 'tv_authState'", TextView.class);
    target.tv_look_source = Utils.findRequiredViewAsType(source, R.id.tv_look_source, "field 'tv_look_source'", TextView.class);
    target.rl_no_color_tip = Utils.findRequiredViewAsType(source, R.id.rl_no_color_tip, "field 'rl_no_color_tip'", RelativeLayout.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleListActivity.CarManagerViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so unbind works once and any further
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.rl_plate_bg = null;
    target.iv_delete = null;
    target.tv_plate = null;
    target.tv_authState = null;
    target.tv_look_source = null;
    target.rl_no_color_tip = null;
    target.tv_complete = null;
  }
}
