/*
 * Binds VehicleAuthActivity's licence image view and confirm button from a root view, routes their
 * debounced clicks to clickDriveImage and doConfirm, and clears both on unbind.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class VehicleAuthActivity_ViewBinding implements Unbinder {
  private VehicleAuthActivity target;

  private View ivIdCardView;

  private View btnConfirmView;

  public VehicleAuthActivity_ViewBinding(VehicleAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleAuthActivity_ViewBinding(final VehicleAuthActivity target, View source) {
    this.target = target;

    View view;
    // iv_IdCard is both the field and a click target, so a single lookup serves both and the view
    // is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_IdCard, "field 'iv_IdCard' and method 'clickDriveImage'");
    target.iv_IdCard = Utils.castView(view, R.id.iv_IdCard, "field 'iv_IdCard'", ImageView.class);
    ivIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDriveImage();
      }
    });
    // The confirm button has no field; btnConfirmView exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleAuthActivity target = this.target;
    // Unbinding twice throws rather than nulling the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_IdCard = null;

    ivIdCardView.setOnClickListener(null);
    ivIdCardView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
