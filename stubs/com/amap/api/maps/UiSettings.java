// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps;

/**
 * 地图控件设置（缩放按钮不绘制，只保存开关）
 */
public class UiSettings {

    private boolean mZoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }
}
