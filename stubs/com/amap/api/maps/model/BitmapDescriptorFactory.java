// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The served SDK draws through Android native
// libraries that no JVM loads, so this plain view keeps what the code sets and draws the markers itself.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
