/*
 * Drives the app's map and park features under Robolectric, starting from a logged-in launch. Each
 * test first sets up location: it grants or withholds the location permission and sets or omits a
 * last known GPS fix. start() then logs in over HTTP, stores the session, launches LoginActivity,
 * follows it to MainActivity and confirms the agreement dialog. The helpers find tab fragments by
 * tag and click tab views by index. They also tap the map with synthetic touches, pick park rows
 * by their text and read the newest popup window. The tests that expect parks at once set the
 * permission and the fix before calling start().
 */
package com.rentenix.park.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ParkDetailEntity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.MerchantCouponListActivity;
import com.rentenix.park.ui.activity.NaviActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.view.ParkListView;
import com.rentenix.park.ui.widget.MapParkDetailPopWin;
import com.rentenix.park.util.EncodeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 8, map and parks: each job from the app's start (a stored session, MainActivity) against the
 * server stand-in, with the device placed at park P001 (东风广场, lat 25.0406, lon 102.7125).
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Application that Robolectric created; its shadow keeps the granted permissions, the latest
     * popup and the started intents that the helpers read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by start(), so tab() and clickTab() need start() to have run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The returned value is not needed here, because these tests drive the server only through
        // the app and the user API.
        AppHost.boot();
    }

    /** The device's position, as the location stand-in reads it from the LocationManager. */
    private void putDeviceAtP001() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(25.0406);
        location.setLongitude(102.7125);
        // Both clocks are stamped with now, so the fix carries a current time and age instead of
        // zero.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // aDeviceWithoutAPositionSaysLocatingFailed skips this helper, so the GPS provider then
        // has no last known fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The user allows the app's location permission. */
    private void allowLocation() {
        // The permission test instead grants these only after the app has asked for them, then
        // replays the result by hand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs in against the stand-in, launches the app and accepts the agreement the home tab asks for. */
    private void start() throws Exception {
        // The call runs synchronously on the test thread; the phone number is both the login name
        // and the MD5 salt, and body().value is the session id.
        String session = HttpManager.getInstance().getUserApiService()
                .loginPwd("13800000001", EncodeUtil.encodePasswordToMD5("13800000001", "123456"), null)
                .execute().body().value;
        // The session is saved before the login screen starts, and that screen then moves on to
        // MainActivity.
        UserController.saveSessionId(session);
        // setup() drives the activity through create, start and resume.
        Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        main = AppHost.follow(MainActivity.class);
        // The agreement dialog appears only after the home tab loads, so the test waits for it
        // before clicking its confirm button.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private View tab(String key) {
        // Fragments are added under the MainActivity KEY_TAB_* tags; a tab that has not been added
        // yet gives null here, and the next line then throws.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(key);
        return fragment.getView();
    }

    private void clickTab(int position) {
        // The first child of CommonTabLayout is the row of tab views, so position indexes the
        // tabs; openMapTab uses 1 for the map tab.
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    private PopupWindow popup() {
        // This is the newest popup the app created, which may already be dismissed, so detail()
        // also checks isShowing and the park name.
        return shadowOf(app).getLatestPopupWindow();
    }

    private static void tap(View view, float x, float y) {
        // Both events share the same down time t, and the UP comes 50 ms later, so the gesture is
        // a short tap at view-local x and y.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void clickPark(ParkListView list, String name) {
        // Only rows that are currently laid out are scanned, so the park has to be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists every text in the list, to show which parks did load.
        throw new AssertionError(name + " not in " + AppHost.texts(list));
    }

    @Test
    public void homeMapShowsParksWithin2000mAndATapOpensTheMapTab() throws Exception {
        allowLocation();
        putDeviceAtP001();
        start();
        View home = tab(MainActivity.KEY_TAB_HOME);
        // The count text appears only once the nearby search has answered, hence the wait.
        AppHost.waitFor(() -> AppHost.texts(home).contains("附近有3个停车场"));
        String list = AppHost.texts(home.findViewById(R.id.parkListView));
        assertTrue(list, list.contains("东风广场地下停车场") && list.contains("南屏街路侧停车") && list.contains("翠湖立体停车库"));
        // These are the distances from P001 to the other two parks; P001 itself is the third row.
        assertTrue(list, list.contains("466m") && list.contains("950m"));
        // The park on 滇池路 must not show, since it lies outside the 2000 m radius that the test
        // name gives.
        assertFalse(list, list.contains("滇池路停车场"));
        MapView map = home.findViewById(R.id.mapView);
        // The camera centres on the device fix, latitude 25.0406, within 1e-6.
        assertEquals(25.0406, map.getMap().getCameraPosition().target.latitude, 1e-6);

        // Clicking the overlay on the home map switches to the map tab, which becomes visible
        // asynchronously.
        home.findViewById(R.id.mapTouchView).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.KEY_TAB_MAP).isVisible());
    }

    /** At P001 with location allowed: logs in, starts the app and opens the map tab. */
    private View openMapTab() throws Exception {
        allowLocation();
        putDeviceAtP001();
        start();
        clickTab(1);
        View map = tab(MainActivity.KEY_TAB_MAP);
        // The map tab runs its own nearby search and waits for the same three parks the home tab
        // shows.
        AppHost.waitFor(() -> ((ViewGroup) map.findViewById(R.id.parkListView)).getChildCount() == 3);
        return map;
    }

    /** The park detail pop-up, once it shows the park. */
    private View detail(String parkName) {
        // popup() is called again on each poll, because a new window can replace an earlier one
        // while the park loads.
        AppHost.waitFor(() -> popup() != null && popup().isShowing()
                && AppHost.texts(popup().getContentView()).contains(parkName));
        return popup().getContentView();
    }

    @Test
    public void searchFromHomeShowsTheParkOnTheMapTabAndANameWithoutParksSaysSo() throws Exception {
        allowLocation();
        putDeviceAtP001();
        start();
        TextView input = tab(MainActivity.KEY_TAB_HOME).findViewById(R.id.et_inputSelect);
        input.setText("翠湖");
        // The search action on the home field moves the app to the map tab with the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.KEY_TAB_MAP).isVisible());
        View map = tab(MainActivity.KEY_TAB_MAP);
        // A single match opens its detail popup on its own, without a tap.
        View detail = detail("翠湖立体停车库");
        assertTrue(AppHost.texts(detail).contains("昆明市五华区翠湖南路8号"));
        ParkListView list = map.findViewById(R.id.parkListView);
        // Waiting for the 950m distance means the filtered list has loaded; it then holds only
        // that park, and the camera moves to its latitude 25.0472.
        AppHost.waitFor(() -> AppHost.texts(list).contains("950m"));
        assertEquals(1, list.getChildCount());
        assertEquals(25.0472, ((MapView) map.findViewById(R.id.mapView)).getMap().getCameraPosition().target.latitude, 1e-6);

        EditText search = map.findViewById(R.id.et_search);
        // The query typed on the home tab is carried over into the map tab's search field.
        assertEquals("翠湖", search.getText().toString());
        search.setText("火星停车场");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no parks shows a toast and empties the list, not leaving the earlier result.
        AppHost.waitFor(() -> "未找到相关车场".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void mapTabShowsNearbyParksAsMarkersAndListAndAParksDetail() throws Exception {
        View map = openMapTab();
        MapView mapView = map.findViewById(R.id.mapView);
        // The device is at P001, so its marker is in the middle of the map.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        View detail = detail("东风广场地下停车场");
        String texts = AppHost.texts(detail);
        assertTrue(texts, texts.contains("封闭车场") && texts.contains("120") && texts.contains("昆明市五华区东风西路1号"));
        assertTrue(texts, texts.contains("前15分钟免费，超过后每小时5.00元，不足1小时按1小时计"));
        RecyclerView categories = detail.findViewById(R.id.lyCategories);
        // The category rows bind asynchronously; clicking the second one switches tvRemark to that
        // category's monthly price text.
        AppHost.waitFor(() -> categories.getChildCount() == 3);
        categories.getChildAt(1).findViewById(R.id.tvCategory).performClick();
        assertEquals("300.00元/1个月", ((TextView) detail.findViewById(R.id.tvRemark)).getText().toString());
        // The coupon icon shows for P001 and is gone for the roadside park checked below.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivCoupon).getVisibility());

        detail.findViewById(R.id.ivClose).performClick();
        // ivClose dismisses the popup, so the list click that follows has to open it again.
        assertFalse(popup().isShowing());
        clickPark(map.findViewById(R.id.parkListView), "南屏街路侧停车");
        detail = detail("南屏街路侧停车");
        assertTrue(AppHost.texts(detail).contains("路侧车场"));
        assertEquals(View.GONE, detail.findViewById(R.id.ivCoupon).getVisibility());
        // 同一个弹窗放一个没有收费说明的车场：上一个车场的说明不留着
        ((MapParkDetailPopWin) popup()).setData(new Gson().fromJson(
                "{\"parkName\":\"东风书店停车场\",\"baseParkType\":\"0\",\"remarks\":[]}", ParkDetailEntity.class));
        // detail is the same content view that the reused popup still holds, so its remark label
        // can be read directly after setData.
        assertEquals("", ((TextView) detail.findViewById(R.id.tvRemark)).getText().toString());
    }

    @Test
    public void navigationUsesAnInstalledMapAppElseTheNaviScreen() throws Exception {
        View map = openMapTab();
        clickPark(map.findViewById(R.id.parkListView), "南屏街路侧停车");
        // With no map app installed, navigation opens NaviActivity, which shows the 466 m distance
        // from the device to the park.
        detail("南屏街路侧停车").findViewById(R.id.tvNavigation).performClick();
        NaviActivity navi = AppHost.follow(NaviActivity.class);
        assertTrue(AppHost.texts(navi.getWindow().getDecorView()).contains("距离目的地 466m"));

        install("com.baidu.BaiduMap");
        detail("南屏街路侧停车").findViewById(R.id.tvNavigation).performClick();
        // getNextStartedActivity takes the most recent started intent off the shadow's queue.
        Intent baidu = shadowOf(app).getNextStartedActivity();
        // The URI carries the device fix as origin and the park's coordinates 25.0382,102.7163 as
        // location.
        assertEquals("baidumap://map/navi?src=andr.aipark.sz&coord_type=gcj02&origin=25.0406,102.7125&location=25.0382,102.7163",
                baidu.getDataString());

        install("com.autonavi.minimap");
        detail("南屏街路侧停车").findViewById(R.id.tvNavigation).performClick();
        // With both packages installed, the intent goes to the later package, aimed at it
        // explicitly, and gives only the park's lat and lon.
        Intent gaode = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        assertEquals("androidamap://navi?lat=25.0382&lon=102.7163&dev=0&style=0&sourceApplication=aipark_sz", gaode.getDataString());
    }

    private void install(String packageName) {
        // Registers a package that carries only its name with the shadow package manager, so the
        // app's lookup of that name finds it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void aParksMerchantCouponsOpenFromItsDetail() throws Exception {
        View map = openMapTab();
        clickPark(map.findViewById(R.id.parkListView), "东风广场地下停车场");
        detail("东风广场地下停车场").findViewById(R.id.ivCoupon).performClick();
        MerchantCouponListActivity coupons = AppHost.follow(MerchantCouponListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.lvCoupons);
        // The merchant rows load asynchronously; the first merchant has coupons, so its no-coupons
        // mark is INVISIBLE, while the second shows it.
        AppHost.waitFor(() -> list.getChildCount() == 2);
        assertTrue(AppHost.texts(list.getChildAt(0)).contains("顺城购物中心"));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivNoCoupons).getVisibility());
        assertTrue(AppHost.texts(list.getChildAt(1)).contains("东风书店"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivNoCoupons).getVisibility());
    }

    @Test
    public void locationWaitsForThePermissionAndBothTabsGetItThroughLocationAction() throws Exception {
        putDeviceAtP001();
        start();
        View home = tab(MainActivity.KEY_TAB_HOME);
        // Without the permission granted, the app asks for it, and meanwhile the home tab shows
        // the heading without a park count.
        AppHost.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertTrue(AppHost.texts(home).contains("附近停车场"));

        allowLocation();
        // Robolectric does not deliver permission results, so the test grants them on the shadow
        // first and then passes the granted result back to the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppHost.waitFor(() -> AppHost.texts(home).contains("附近有3个停车场"));
        View map = tab(MainActivity.KEY_TAB_MAP);
        // Both tabs receive the fix once permission arrives, so the map tab also fills with three
        // parks.
        AppHost.waitFor(() -> ((ViewGroup) map.findViewById(R.id.parkListView)).getChildCount() == 3);
    }

    @Test
    public void aDeviceWithoutAPositionSaysLocatingFailed() throws Exception {
        allowLocation();
        start();
        // The permission is granted but there is no GPS fix, so the app toasts the failure and the
        // home heading stays without a count.
        AppHost.waitFor(() -> "获取定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppHost.texts(tab(MainActivity.KEY_TAB_HOME)).contains("附近停车场"));
    }
}
