/*
 * Binds the six TextViews of a parking record row to the holder's fields and clears them again.
 * The constructor looks each one up by id in the source view; findRequiredViewAsType throws if a
 * view is missing or has the wrong type, and the quoted field name goes into that error. unbind
 * nulls every field and drops the target, so a second call throws IllegalStateException.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class ParkReocrdDetailActivity$ParkRecordViewHolder_ViewBinding implements Unbinder {
    private ParkReocrdDetailActivity.ParkRecordViewHolder target;

    public ParkReocrdDetailActivity$ParkRecordViewHolder_ViewBinding(ParkReocrdDetailActivity.ParkRecordViewHolder target, View source) {
        this.target = target;

        target.tv_parkName = Utils.findRequiredViewAsType(source, R.id.tv_parkName, "field 'tv_parkName'", TextView.class);
        target.tv_roadType = Utils.findRequiredViewAsType(source, R.id.tv_roadType, "field 'tv_roadType'", TextView.class);
        target.tv_plate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tv_plate'", TextView.class);
        target.tv_entryTime = Utils.findRequiredViewAsType(source, R.id.tv_entryTime, "field 'tv_entryTime'", TextView.class);
        target.tv_exitTime = Utils.findRequiredViewAsType(source, R.id.tv_exitTime, "field 'tv_exitTime'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    public void unbind() {
        ParkReocrdDetailActivity.ParkRecordViewHolder target = this.target;
        // The target reference doubles as the "still bound" flag, so unbinding twice fails loudly.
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
