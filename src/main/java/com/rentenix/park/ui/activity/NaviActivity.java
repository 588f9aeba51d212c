/*
 * Shows a fallback route screen. It reads a NaviVo from the "vo" extra, marks start and end on an
 * AMap map, frames both points around their midpoint and prints the straight-line distance. The
 * MapView is created in initData and destroyed in onDestroy, following the map view's own
 * lifecycle.
 */
package com.rentenix.park.ui.activity;

import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.MapController;
import com.rentenix.park.ui.view.ParkListView;
import com.rentenix.park.ui.vo.NaviVo;

/**
 * 导航：没有高德、百度地图App时打开，地图上标出起点（我的位置）和终点（车场），并显示直线距离
 */
public class NaviActivity extends BaseTitleBarActivity {

    private MapView mapView;

    @Override
    protected int initLyaout() {
        return R.layout.activity_navi;
    }

    @Override
    protected String loadTitle() {
        return "导航";
    }

    @Override
    protected void initData() {
        NaviVo vo = (NaviVo) getIntent().getSerializableExtra("vo");
        mapView = findViewById(R.id.mapView);
        // MapView needs its own onCreate call before getMap is used. No saved state is passed, so
        // the map starts fresh each time.
        mapView.onCreate(null);
        AMap aMap = mapView.getMap();
        LatLng start = new LatLng(vo.startLatitude, vo.startLongitude);
        LatLng end = new LatLng(vo.endLatitude, vo.endLongitude);
        // 起点用默认标记，终点用车场图标
        aMap.addMarker(new MarkerOptions().position(start));
        aMap.addMarker(new MarkerOptions().position(end).icon(MapController.getBitmapDescriptor(this, R.mipmap.map_park_icon)));
        float distance = AMapUtils.calculateLineDistance(start, end);
        // 缩放到两点相距约250dp（每级256dp一块瓦片，赤道周长40075016米）
        float zoom = (float) (Math.log(40075016.0 / 256 * 250 / Math.max(distance, 1)) / Math.log(2));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((start.latitude + end.latitude) / 2,
                (start.longitude + end.longitude) / 2), zoom));
        ((TextView) findViewById(R.id.tvDistance)).setText("距离目的地 " + ParkListView.formatDistance(distance));
    }

    @Override
    protected void onDestroy() {
        // mapView stays null when initData never ran, so the guard skips destroying a map that was
        // never created.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
