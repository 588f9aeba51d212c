// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }
}
