// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图（由 MapView.getMap 得到）：保存标记、视角、定位样式和监听，视角变化立即生效（没有动画）并通知视角监听；
 * 点击标记或地图由 MapView 的触摸交给这里的监听。
 */
public class AMap {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> mMarkers = new ArrayList<>();
    /** 默认视角：北京，10 级 */
    private LatLng mTarget = new LatLng(39.90923, 116.397428);
    private float mZoom = 10f;
    private MyLocationStyle mMyLocationStyle;
    private boolean mMyLocationEnabled;
    OnMarkerClickListener mMarkerClickListener;
    OnMapClickListener mMapClickListener;
    private OnCameraChangeListener mCameraChangeListener;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag. Nothing here locates the device or draws a location dot, whereas
        // AMap shows its my-location layer when this is enabled.
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers, mMapView);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    /**
     * 按顺序添加标记；moveToCenter 时把视角中心移到这些标记的中心
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> markers = new ArrayList<>();
        double latSum = 0;
        double lngSum = 0;
        for (MarkerOptions option : options) {
            markers.add(addMarker(option));
            latSum += option.getPosition().latitude;
            lngSum += option.getPosition().longitude;
        }
        if (moveToCenter && !options.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latSum / options.size(), lngSum / options.size())));
        }
        return markers;
    }

    /**
     * 移除全部标记
     */
    public void clear() {
        mMarkers.clear();
        mMapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(mTarget, mZoom);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.target != null ? update.target : mTarget, Float.isNaN(update.zoom) ? mZoom : update.zoom, true);
    }

    /**
     * Jumps to the new view at once, whereas AMap animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Calls onFinish synchronously, before this method returns. onCancel is never called, whereas
     * AMap calls one of them when its animation ends or is interrupted.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * 改变视角并通知视角监听；finished 为 false 表示拖动中
     */
    void setCamera(LatLng target, float zoom, boolean finished) {
        mTarget = target;
        mZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        mMapView.invalidate();
        if (mCameraChangeListener != null) {
            CameraPosition position = getCameraPosition();
            mCameraChangeListener.onCameraChange(position);
            if (finished) {
                mCameraChangeListener.onCameraChangeFinish(position);
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public interface OnMarkerClickListener {
        /**
         * @return 是否已处理
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
