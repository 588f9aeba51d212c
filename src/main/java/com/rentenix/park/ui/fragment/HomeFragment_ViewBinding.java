/*
 * Butter Knife binding for HomeFragment. The constructor looks up each view in source by id and
 * assigns it to the fragment's fields, then attaches debounced click listeners that call clickMap,
 * clickTabPayCost, clickTabMyCar and clickWGZF. unbind reverses both steps. It clears the fields
 * and detaches the listeners so the views no longer reach the fragment, and a second call throws.
 */
package com.rentenix.park.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rentenix.park.R;
import com.rentenix.park.ui.view.ParkListView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it already ran.
   */
  private HomeFragment target;

  /**
   * Views that received click listeners are kept here so unbind can detach them.
   */
  private View mapTouchViewRef;
  private View lyTabPayCostView;
  private View lyTabMyCarView;
  private View tvWgzfView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", TextView.class);
    target.et_inputSelect = Utils.findRequiredViewAsType(source, R.id.et_inputSelect, "field 'et_inputSelect'", TextView.class);
    target.lyTab = Utils.findRequiredViewAsType(source, R.id.lyTab, "field 'lyTab'", LinearLayout.class);
    target.ivTabPayCost = Utils.findRequiredViewAsType(source, R.id.ivTabPayCost, "field 'ivTabPayCost'", ImageView.class);
    target.tvTabPayCost = Utils.findRequiredViewAsType(source, R.id.tvTabPayCost, "field 'tvTabPayCost'", TextView.class);
    target.ivTabMyCar = Utils.findRequiredViewAsType(source, R.id.ivTabMyCar, "field 'ivTabMyCar'", ImageView.class);
    target.tvTabMyCar = Utils.findRequiredViewAsType(source, R.id.tvTabMyCar, "field 'tvTabMyCar'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.tv_parkCount = Utils.findRequiredViewAsType(source, R.id.tv_parkCount, "field 'tv_parkCount'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // mapTouchView is both a bound field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.mapTouchView, "field 'mapTouchView' and method 'clickMap'");
    target.mapTouchView = view;
    mapTouchViewRef = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so one tap opens the
    // map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMap();
      }
    });
    target.parkListView = Utils.findRequiredViewAsType(source, R.id.parkListView, "field 'parkListView'", ParkListView.class);
    view = Utils.findRequiredView(source, R.id.lyTabPayCost, "method 'clickTabPayCost'");
    lyTabPayCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTabPayCost();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyTabMyCar, "method 'clickTabMyCar'");
    lyTabMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTabMyCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWGZF, "method 'clickWGZF'");
    tvWgzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWGZF();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice fails here instead of clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.et_inputSelect = null;
    target.lyTab = null;
    target.ivTabPayCost = null;
    target.tvTabPayCost = null;
    target.ivTabMyCar = null;
    target.tvTabMyCar = null;
    target.banner1 = null;
    target.banner2 = null;
    target.tv_parkCount = null;
    target.mapView = null;
    target.mapTouchView = null;
    target.parkListView = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous callbacks.
    mapTouchViewRef.setOnClickListener(null);
    mapTouchViewRef = null;
    lyTabPayCostView.setOnClickListener(null);
    lyTabPayCostView = null;
    lyTabMyCarView.setOnClickListener(null);
    lyTabMyCarView = null;
    tvWgzfView.setOnClickListener(null);
    tvWgzfView = null;
  }
}
