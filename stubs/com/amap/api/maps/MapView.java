// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 地图视图：按 Web 墨卡托投影（每级 256dp 一块瓦片的世界宽度）把标记图标画在浅色底上，视角中心在视图中心。
 * 拖动平移视角；轻点标记交给标记点击监听，轻点别处交给地图点击监听（带点击处的经纬度）。
 */
public class MapView extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xFFF2EFE9;

    private final AMap mAMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSlop;
    private float mDownX;
    private float mDownY;
    private PointF mDownCenter;
    private boolean mDragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAMap = new AMap(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return mAMap;
    }

    /**
     * 恢复 onSaveInstanceState 保存的视角
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            mAMap.setCamera(new LatLng(savedInstanceState.getDouble("amap_lat"), savedInstanceState.getDouble("amap_lng")),
                    savedInstanceState.getFloat("amap_zoom"), true);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = mAMap.getCameraPosition();
        outState.putDouble("amap_lat", position.target.latitude);
        outState.putDouble("amap_lng", position.target.longitude);
        outState.putFloat("amap_zoom", position.zoom);
    }

    /**
     * 没有地图引擎要恢复
     */
    public void onResume() {
    }

    /**
     * 没有地图引擎要暂停
     */
    public void onPause() {
    }

    /**
     * Only removes the markers. There is no map engine to release, whereas the AMap view frees its
     * native map here.
     */
    public void onDestroy() {
        mAMap.clear();
    }

    private float worldSize() {
        return 256 * getResources().getDisplayMetrics().density * (float) Math.pow(2, mAMap.getCameraPosition().zoom);
    }

    private PointF toWorld(LatLng latLng) {
        double sinLat = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI);
        return new PointF((float) ((latLng.longitude + 180) / 360 * worldSize()), (float) (y * worldSize()));
    }

    private LatLng fromWorld(double x, double y) {
        double n = Math.PI - 2 * Math.PI * y / worldSize();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / worldSize() * 360 - 180);
    }

    /**
     * 经纬度在视图中的位置
     */
    private PointF toScreen(LatLng latLng) {
        PointF center = toWorld(mAMap.getCameraPosition().target);
        PointF point = toWorld(latLng);
        return new PointF(point.x - center.x + getWidth() / 2f, point.y - center.y + getHeight() / 2f);
    }

    /**
     * 标记图标在视图中占的区域（没有图标时是一个 24dp 的圆点）
     */
    private RectF markerBounds(Marker marker) {
        MarkerOptions options = marker.getOptions();
        Bitmap bitmap = options.getIcon() == null ? null : options.getIcon().getBitmap();
        float density = getResources().getDisplayMetrics().density;
        float width = bitmap != null ? bitmap.getWidth() : 24 * density;
        float height = bitmap != null ? bitmap.getHeight() : 24 * density;
        PointF point = toScreen(options.getPosition());
        float left = point.x - width * options.getAnchorU();
        float top = point.y - height * options.getAnchorV();
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a plain background with markers and no map tiles, labels, roads or zoom buttons,
        // all of which the AMap view draws.
        canvas.drawColor(BACKGROUND_COLOR);
        for (Marker marker : mAMap.mMarkers) {
            RectF bounds = markerBounds(marker);
            Bitmap bitmap = marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, bounds.left, bounds.top, mPaint);
            } else {
                mPaint.setColor(Color.RED);
                canvas.drawOval(bounds, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles a single pointer only. Pinch and double-tap zoom, which the AMap view supports,
        // are not handled, so the zoom changes only through camera updates or restored state.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownCenter = toWorld(mAMap.getCameraPosition().target);
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (mDragging || Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    mAMap.setCamera(fromWorld(mDownCenter.x - dx, mDownCenter.y - dy), mAMap.getCameraPosition().zoom, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    CameraPosition position = mAMap.getCameraPosition();
                    mAMap.setCamera(position.target, position.zoom, true);
                } else {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 轻点：最上面（最后添加）的被点中的标记交给标记点击监听，没有点中标记时交给地图点击监听
     */
    private void onTap(float x, float y) {
        for (int i = mAMap.mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mAMap.mMarkers.get(i);
            if (markerBounds(marker).contains(x, y)) {
                if (mAMap.mMarkerClickListener != null) {
                    mAMap.mMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mAMap.mMapClickListener != null) {
            PointF center = toWorld(mAMap.getCameraPosition().target);
            mAMap.mMapClickListener.onMapClick(fromWorld(center.x + x - getWidth() / 2f, center.y + y - getHeight() / 2f));
        }
    }
}
