// Stand-in for the AMap location SDK (com.amap.api.location): a device. The served SDK (com.amap.api:location 5.5.0)
// reports no position under Robolectric: its high-accuracy single fix ends in error 13 (no cell or Wi-Fi data to send to
// its positioning server) and GPS fixes fed to the LocationManager are not taken up. This one reports the position that
// Android's LocationManager holds (its last known GPS or network location), which the start and tests set.
package com.amap.api.location;

/**
 * 定位参数：模式、是否单次定位、定位场景
 */
public class AMapLocationClientOption {

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnceLocation;
    private AMapLocationPurpose mLocationPurpose;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        // The mode is only stored; locate ignores it and always reads both providers.
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        mLocationPurpose = purpose;
    }

    /**
     * 高精度：GPS 和网络位置都用
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * 定位场景（替身只保存）
     */
    public enum AMapLocationPurpose {
        SignIn
    }
}
