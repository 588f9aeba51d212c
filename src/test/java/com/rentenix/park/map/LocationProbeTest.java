package com.rentenix.park.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.rentenix.park.ui.controller.MapController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationProbeTest {
    static Object field(Object o, String n) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(n);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(25.0406);
        loc.setLongitude(102.7125);
        loc.setAccuracy(5);
        loc.setTime(System.currentTimeMillis());
        loc.setAltitude(1890);
        android.os.Bundle ex = new android.os.Bundle();
        ex.putInt("satellites", 8);
        loc.setExtras(ex);
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
        List<AMapLocation> got = new ArrayList<>();
        System.out.println("PROBE start " + System.currentTimeMillis() % 100000);
        AMapLocationClient c = MapController.initLocation(app, l -> { got.add(l); System.out.println("PROBE got " + System.currentTimeMillis() % 100000 + " " + l.getErrorCode() + " " + l.getErrorInfo() + " " + l.getLatitude() + "," + l.getLongitude() + " " + l.getLocationType()); });
        for (int i = 0; i < 60 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            loc.setTime(System.currentTimeMillis());
            loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(loc); System.out.println("PROBE simulated " + i + " listeners=" + shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).size());
            Thread.sleep(50);
        }
        Object d = field(c, "b");
        Object g = field(d, "d");
        System.out.println("PROBE g=" + g + " gps i=" + (g == null ? null : field(g, "i")) + " j=" + field(d, "j") + " i=" + field(d, "i") + " C=" + (g == null ? null : field(g, "C")) + " w=" + (g == null ? null : field(g, "w")));
        System.out.println("PROBE done " + got.size() + " started=" + c.isStarted());
    }
}
