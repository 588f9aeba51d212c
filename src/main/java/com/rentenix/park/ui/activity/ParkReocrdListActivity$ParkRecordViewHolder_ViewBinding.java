/*
 * Binds the six TextViews of one parking-record row to the fields of
 * ParkReocrdListActivity.ParkRecordViewHolder, and clears them again on unbind. The constructor
 * looks up each view by id inside the row's source view. unbind drops the holder reference and
 * nulls every field, so a second unbind call fails.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class ParkReocrdListActivity$ParkRecordViewHolder_ViewBinding implements Unbinder {
  private ParkReocrdListActivity.ParkRecordViewHolder target;

  public ParkReocrdListActivity$ParkRecordViewHolder_ViewBinding(ParkReocrdListActivity.ParkRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing from the
    // row layout or the view is not a TextView, so layout and holder fields must stay in step.
    target.tv_parkName = Utils.findRequiredViewAsType(source, R.id.tv_parkName, "field 'tv_parkName'", TextView.class);
    target.tv_roadType = Utils.findRequiredViewAsType(source, R.id.tv_roadType, "field 'tv_roadType'", TextView.class);
    target.tv_plate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    target.tv_entryTime = Utils.findRequiredViewAsType(source, R.id.tv_entryTime, "field 'tv_entryTime'", TextView.class);
    target.tv_exitTime = Utils.findRequiredViewAsType(source, R.id.tv_exitTime, "field 'tv_exitTime'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkReocrdListActivity.ParkRecordViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind reaches this exception instead of silently
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_parkName = null;
    target.tv_roadType = null;
    target.tv_plate = null;
    target.tv_entryTime = null;
    target.tv_exitTime = null;
    target.tv_money = null;
  }
}
