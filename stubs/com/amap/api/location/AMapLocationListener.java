// Stand-in for the AMap location SDK (com.amap.api.location): a device. The served SDK (com.amap.api:location 5.5.0)
// reports no position under Robolectric: its high-accuracy single fix ends in error 13 (no cell or Wi-Fi data to send to
// its positioning server) and GPS fixes fed to the LocationManager are not taken up. This one reports the position that
// Android's LocationManager holds (its last known GPS or network location), which the start and tests set.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
