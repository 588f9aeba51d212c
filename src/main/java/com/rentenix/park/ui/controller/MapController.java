/*
 * Map helpers built on the AMap SDK: a one-shot location request, the user-location layer, park
 * markers and distance math. The two marker builders turn a park list into MarkerOptions, add them
 * in one batch, then attach each ParkEntity to the marker at the same index, so the markers must
 * come back in input order. Both return a map with the keys selectParkMarkes, markers and
 * markerOptions. Callers read the lists by these string keys, so renaming a key breaks them. The
 * distance helper applies the haversine formula to a spherical earth.
 */
package com.rentenix.park.ui.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.rentenix.park.R;
import com.rentenix.park.http.entity.ParkEntity;
import com.ixrazo.core.util.RAppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapController {

    /**
     * Radius in metres; distanceOfTwoPoints multiplies the central angle by it, so its results are
     * in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;//地球半径


    /**
     * The listener receives the fix. The client is returned so that the caller can stop or release
     * it later.
     */
    public static AMapLocationClient initLocation(Context context, AMapLocationListener mAmapMapLocationListener) {
        // Passing the application context keeps the client from holding on to the caller's
        // activity or view context.
        AMapLocationClient mLocationClient = new AMapLocationClient(context.getApplicationContext());
        mLocationClient.setLocationListener(mAmapMapLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式
        mLocationOption.setOnceLocation(true); // 设置定位是否为单次定位，默认为false
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn); // 设置定位场景
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.stopLocation();
        mLocationClient.startLocation();

        return mLocationClient;
    }

    /**
     * Enables the user-location layer, refreshed every 2000 ms. The accuracy circle's fill and
     * stroke get alpha 0, which makes them invisible. ROTATE_NO_CENTER rotates the icon without
     * re-centring the camera.
     */
    public static void showLocationIcon(Context context, AMap aMap) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(1f);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Builds one marker per park, all with the same static icon. Only the first park's marker goes
     * into selectParkMarkes, so that list is empty for an empty input. setObject stores each
     * ParkEntity so that a click handler can get the park back from its marker.
     */
    public static Map<String, List> createParkIcon(Context context, AMap aMap, List<ParkEntity> listData) {

        Map<String, List> mapMarkers = new HashMap<>();

        List<Marker> markers = new ArrayList<>();

        List<Marker> selectParkMarkes = new ArrayList<>();

        ArrayList<MarkerOptions> mMarkerOptions = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            ParkEntity entity = listData.get(i);

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(entity.latitude, entity.longitude));
            markerOption.draggable(false);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(getBitmapDescriptor(context, R.mipmap.map_park_icon));
            markerOption.setFlat(false);

            mMarkerOptions.add(markerOption);
        }

        // Adds all markers in one batch; false leaves the camera where it is instead of moving it
        // to fit the new markers.
        markers = aMap.addMarkers(mMarkerOptions, false);

        for (int i = 0; i < listData.size(); i++) {
            Marker marker = markers.get(i);
            ParkEntity parkBean = listData.get(i);
            marker.setObject(parkBean);

            if (i == 0) {
                selectParkMarkes.add(marker);
            }
        }

        mapMarkers.put("selectParkMarkes", selectParkMarkes);
        mapMarkers.put("markers", markers);
        mapMarkers.put("markerOptions", mMarkerOptions);
        return mapMarkers;
    }

    /**
     * Like createParkIcon, but each marker image is a rendered layout that shows the park's
     * remaining count. It returns an empty map, with none of the three keys, when the map, list or
     * current point is null or the list is empty, so callers must handle absent keys.
     */
    public static Map<String, List> createParkIcon_new(Context context, boolean homeMap, AMap aMap, List<ParkEntity> listData, LatLng currentPoint) {

        Map<String, List> mapMarkers = new HashMap<>();

        if (aMap == null) return mapMarkers;
        if (listData == null) return mapMarkers;
        if (listData.size() == 0) return mapMarkers;
        if (currentPoint == null) return mapMarkers;

        // Linear scan for the park closest to currentPoint by straight-line distance; on a tie the
        // earlier index is kept. Example: distances 300, 120, 120 give index 1, because 120 is not
        // less than 120.
        int indexNearDis = 0;
        if (currentPoint != null) {
            float[] distances = new float[listData.size()];
            for (int i = 0; i < listData.size(); i++) {
                ParkEntity entity = listData.get(i);
                LatLng startPoint = new LatLng(entity.latitude, entity.longitude);
                distances[i] = AMapUtils.calculateLineDistance(startPoint, currentPoint);
            }
            float nearDis = distances[0];
            for (int i = 0; i < distances.length; i++) {
                if (distances[i] < nearDis) {
                    nearDis = distances[i];
                    indexNearDis = i;
                }
            }
        }

        List<Marker> markers = new ArrayList<>();

        List<Marker> selectParkMarkes = new ArrayList<>();

        ArrayList<MarkerOptions> mMarkerOptions = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            ParkEntity entity = listData.get(i);
            View viewMarker = View.inflate(context, R.layout.layout_marker_park, null);
            TextView tvNearly = viewMarker.findViewById(R.id.tvNearly);
            // The nearest-park tag appears on at most one marker, and never when homeMap is true.
            if (!homeMap && i == indexNearDis) {
                tvNearly.setVisibility(View.VISIBLE);
            } else {
                tvNearly.setVisibility(View.GONE);
            }
            TextView tvSize = viewMarker.findViewById(R.id.tvSize);
            // The background depends only on whether the status equals STATUS_NONE; every other
            // status shares the second background.
            if (entity.getParkStatus() == ParkEntity.STATUS_NONE) {
                tvSize.setBackgroundResource(R.drawable.bg_marker_none);
            } else {
                tvSize.setBackgroundResource(R.drawable.bg_marker_less);
            }
            // remain is drawn as plain text before the view is rasterised, so a marker keeps this
            // snapshot even if remain changes later.
            tvSize.setText(String.valueOf(entity.remain));
            Bitmap bitmap = convertViewToBitmap(viewMarker);

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(entity.latitude, entity.longitude));
            markerOption.draggable(false);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            markerOption.setFlat(false);

            mMarkerOptions.add(markerOption);
        }

        markers = aMap.addMarkers(mMarkerOptions, false);

        for (int i = 0; i < listData.size(); i++) {
            Marker marker = markers.get(i);
            ParkEntity parkBean = listData.get(i);
            marker.setObject(parkBean);

            if (i == 0) {
                selectParkMarkes.add(marker);
            }
        }

        mapMarkers.put("selectParkMarkes", selectParkMarkes);
        mapMarkers.put("markers", markers);
        mapMarkers.put("markerOptions", mMarkerOptions);

        return mapMarkers;
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural wrap size, then lays it out at
     * the origin. Without measure and layout the view has zero size and its drawing cache holds
     * nothing.
     */
    public static Bitmap convertViewToBitmap(View view) {

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //生成绘图缓存
        view.buildDrawingCache();
        //获取视图的绘图缓存
        return view.getDrawingCache();
    }

    /**
     * 由资源图片生成marker图标
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, int iconRes) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), iconRes);
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Types 1 and 2 each check one fixed package name; any other type returns false without
     * checking anything.
     */
    public static boolean isInstallMap(Context context, int type) {
        //判断是否安装高德地图客户端
        if (type == 1) {
            return RAppUtil.isInstallApp(context, "com.autonavi.minimap");
        } else if (type == 2) {
            //判断是否安装百度地图客户端
            return RAppUtil.isInstallApp(context, "com.baidu.BaiduMap");
        }
        return false;
    }

    /**
     * Converts degrees to radians; for example, 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据两点经纬度坐标，算出距离
     */
    public static double distanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);

        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        distance = distance * EARTH_RADIUS;
        distance = Math.round(distance * 10000) / 10000.0;
        return distance;
    }

}
