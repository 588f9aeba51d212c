// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * 视角变化：新的中心点（null 不变）和缩放级别（NaN 不变）
 */
public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
