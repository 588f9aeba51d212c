/*
 * Binds VehicleDetailActivity's unbind link, detail rows, images, reauth button and reject text
 * from a root view. It connects the unbind and view-photo clicks to onUnbundle and onViewPhoto
 * through debounced listeners. unbind nulls every field, detaches both listeners and, through the
 * target check, fails on a second call.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private VehicleDetailActivity target;

  private View tvUnbundleView;

  private View tvViewPicView;

  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // Looks views up in the window's decor view, so the activity must already have its content
    // view set.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    View view;
    // tvUnbundle is both a field and a click target, so one lookup provides the field and the view
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tvUnbundle, "field 'tvUnbundle' and method 'onUnbundle'");
    target.tvUnbundle = Utils.castView(view, R.id.tvUnbundle, "field 'tvUnbundle'", TextView.class);
    tvUnbundleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnbundle();
      }
    });
    // A missing id, or a view of another class, makes these lookups throw with the field named in
    // the message.
    target.item_plate = Utils.findRequiredViewAsType(source, R.id.item_plate, "field 'item_plate'", ItemView.class);
    target.item_plate_color = Utils.findRequiredViewAsType(source, R.id.item_plate_color, "field 'item_plate_color'", ItemView.class);
    target.item_owner = Utils.findRequiredViewAsType(source, R.id.item_owner, "field 'item_owner'", ItemView.class);
    target.item_carNo = Utils.findRequiredViewAsType(source, R.id.item_carNo, "field 'item_carNo'", ItemView.class);
    target.item_engineNo = Utils.findRequiredViewAsType(source, R.id.item_engineNo, "field 'item_engineNo'", ItemView.class);
    target.iv_drivingImage = Utils.findRequiredViewAsType(source, R.id.iv_drivingImage, "field 'iv_drivingImage'", ImageView.class);
    target.iv_authState = Utils.findRequiredViewAsType(source, R.id.iv_authState, "field 'iv_authState'", ImageView.class);
    target.btn_reAuth = Utils.findRequiredViewAsType(source, R.id.btn_reAuth, "field 'btn_reAuth'", Button.class);
    target.reject_text = Utils.findRequiredViewAsType(source, R.id.reject_text, "field 'reject_text'", TextView.class);
    // tvViewPic has no field; it is looked up only to attach the onViewPhoto listener and is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvViewPic, "method 'onViewPhoto'");
    tvViewPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnbundle = null;
    target.item_plate = null;
    target.item_plate_color = null;
    target.item_owner = null;
    target.item_carNo = null;
    target.item_engineNo = null;
    target.iv_drivingImage = null;
    target.iv_authState = null;
    target.btn_reAuth = null;
    target.reject_text = null;

    // The listeners are removed because each one holds the activity through the captured target.
    tvUnbundleView.setOnClickListener(null);
    tvUnbundleView = null;
    tvViewPicView.setOnClickListener(null);
    tvViewPicView = null;
  }
}
