// Stand-in for the AMap location SDK (com.amap.api.location): a device. The served SDK (com.amap.api:location 5.5.0)
// reports no position under Robolectric: its high-accuracy single fix ends in error 13 (no cell or Wi-Fi data to send to
// its positioning server) and GPS fixes fed to the LocationManager are not taken up. This one reports the position that
// Android's LocationManager holds (its last known GPS or network location), which the start and tests set.
package com.amap.api.location;

import android.location.Location;

/**
 * 一次定位结果：错误码 0 为成功，否则经纬度为 0
 */
public class AMapLocation {

    private final int mErrorCode;
    private final double mLatitude;
    private final double mLongitude;

    /**
     * AMap's class extends Location; this keeps only code and coordinates.
     */
    AMapLocation(int errorCode, Location location) {
        mErrorCode = errorCode;
        mLatitude = location == null ? 0 : location.getLatitude();
        mLongitude = location == null ? 0 : location.getLongitude();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
