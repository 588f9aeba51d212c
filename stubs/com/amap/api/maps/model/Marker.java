// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

/**
 * 地图上的标记（由 AMap.addMarker 创建），可以带一个任意对象
 */
public class Marker {

    private final MarkerOptions mOptions;
    private final List<Marker> mMarkers;
    private final View mMapView;
    private Object mObject;

    /**
     * @param markers 地图的标记列表（remove 时从中移除）
     * @param mapView 绘制它的地图视图（变化时重绘）
     */
    public Marker(MarkerOptions options, List<Marker> markers, View mapView) {
        mOptions = options;
        mMarkers = markers;
        mMapView = mapView;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public void setIcon(BitmapDescriptor icon) {
        mOptions.icon(icon);
        mMapView.invalidate();
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public void remove() {
        mMarkers.remove(this);
        mMapView.invalidate();
    }
}
