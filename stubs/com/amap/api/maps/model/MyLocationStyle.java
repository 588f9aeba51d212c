// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps.model;

/**
 * 定位蓝点的样式。保存定位间隔和定位类型；定位点不绘制，颜色和线宽不保存。
 */
public class MyLocationStyle {

    /** 连续定位，定位点随设备方向旋转，地图不移到定位点 */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private long mInterval = 1000;
    private int mMyLocationType = LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public int getMyLocationType() {
        return mMyLocationType;
    }
}
