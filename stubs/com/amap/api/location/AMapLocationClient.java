// Stand-in for the AMap location SDK (com.amap.api.location): a device. The served SDK (com.amap.api:location 5.5.0)
// reports no position under Robolectric: its high-accuracy single fix ends in error 13 (no cell or Wi-Fi data to send to
// its positioning server) and GPS fixes fed to the LocationManager are not taken up. This one reports the position that
// Android's LocationManager holds (its last known GPS or network location), which the start and tests set.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * 定位客户端：startLocation 后在主线程把 LocationManager 里最新的位置交给监听；单次定位只报一次，否则每2秒报一次
 */
public class AMapLocationClient {

    private static final long INTERVAL = 2000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            // The period is fixed at 2 s, while AMap's option can set the interval.
            if (!mOption.isOnceLocation()) {
                mHandler.postDelayed(this, INTERVAL);
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    /**
     * 释放客户端：停止定位，不再回调监听
     */
    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /**
     * 高精度模式：GPS 和网络位置中较新的一个
     */
    private AMapLocation locate() {
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 12：缺少定位权限
            return new AMapLocation(12, null);
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Only cached fixes are read, and no new GPS or network fix is requested.
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            // 13：没有可用的位置
            return new AMapLocation(13, null);
        }
        return new AMapLocation(0, best);
    }
}
