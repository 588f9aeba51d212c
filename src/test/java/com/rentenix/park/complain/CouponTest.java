/*
 * Drives the coupon screens by tapping from the main screen, against a ParkServer booted fresh for
 * each test and filled by its grantCoupon calls. Each test signs in or makes a new account, opens
 * 我的优惠券 through the helpers at the bottom, and then waits on list counts. count reports -1 until a
 * tab's view and adapter exist. Tab indexes 0, 1 and 2 are the unused, used and expired pages. The
 * last test instead starts the coupon chooser the way the bill page does and reads back the result
 * it returns.
 */
package com.rentenix.park.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.coupon.CouponMyActivity;
import com.rentenix.park.ui.activity.coupon.CouponSelectActivity;
import com.rentenix.park.ui.adapter.TabFragmentStatePagerAdapter;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.vo.CouponVo;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 15, coupons: my coupons (three tabs, paging) and the choice of a coupon while paying, from
 * the app's start against the server stand-in. 张三（13800000001）的云A12345 在东风广场（P001）有一张
 * 可用的 2 小时券（C001）和一张过期的 5 元券（C002）。
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Booted anew in setUp; only the tests that grant coupons use it directly.
     */
    private ParkServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
    }

    @Test
    public void myCoupons() throws Exception {
        AppHost.signIn("13800000001", "123456");
        CouponMyActivity coupons = openCoupons();
        // count gives -1 for a page not yet built, so this wait cannot pass early. Both the unused
        // and the expired tab must hold their one seeded coupon.
        AppHost.waitFor(() -> count(coupons, 0) == 1 && count(coupons, 2) == 1);
        String available = AppHost.texts(page(coupons, 0));
        assertTrue(available, available.contains("时长券") && available.contains("本券适用于东风广场地下停车场")
                && available.contains("仅限车辆云A12345使用") && available.contains("优惠时长：120分钟"));
        assertFalse(available.contains("金额券"));
        selectTab(coupons, 2);
        assertTrue(AppHost.texts(page(coupons, 2)).contains("优惠金额：5.00元"));
        // 没用过券：已使用页显示空页
        selectTab(coupons, 1);
        // Waiting for the empty-state view first means the count of 0 below is read after the used
        // tab has answered.
        AppHost.waitFor(() -> page(coupons, 1).findViewById(R.id.lyNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, count(coupons, 1));
    }

    @Test
    public void expiredCouponsComeByPages() throws Exception {
        AppHost.newAccount();
        String plate = ComplainTest.addCar();
        for (int i = 0; i < 11; i++) {
            // Eleven coupons issued eight days ago with seven days of validity are all expired: 11
            // items against a page size of 10.
            server.grantCoupon(plate, "P001", "C002", 8); // 7 天有效，8 天前发的
        }
        // Issued six days ago, this one is still inside its seven days, so it lands in the unused
        // tab and is checked at the end.
        server.grantCoupon(plate, "P001", "C002", 6);
        CouponMyActivity coupons = openCoupons();
        selectTab(coupons, 2);
        // The first page of the expired tab holds 10 of the 11.
        AppHost.waitFor(() -> count(coupons, 2) == 10 && count(coupons, 0) == 1);
        RRefreshRecyclerView expired = page(coupons, 2).findViewById(R.id.recyclerView);
        // 断网时上拉加载失败；网回来后再上拉，加载的还是第二页
        RSharedPreferUtil prefs = RSharedPreferUtil.getInstance(RuntimeEnvironment.getApplication());
        // Nothing is expected to answer on port 1 of the loopback address, so the next request
        // fails at the network layer. reInit makes HttpManager take up the changed URL.
        prefs.putStringValue("debug_server_url", "http://127.0.0.1:1/");
        HttpManager.getInstance().reInit();
        assertTrue(expired.getRefreshLayout().autoLoadMore());
        AppHost.waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // Pointing back at the booted server's address and re-initialising again restores working
        // requests.
        prefs.putStringValue("debug_server_url", server.baseUrl());
        HttpManager.getInstance().reInit();
        assertTrue(expired.getRefreshLayout().autoLoadMore());
        // Ten plus the single item of page two gives 11. So the failed attempt did not move the
        // page on: the retry fetched page two, not page three.
        AppHost.waitFor(() -> count(coupons, 2) == 11);
        // 第二页不满 10 条：没有下一页了
        assertFalse(expired.getRefreshLayout().autoLoadMore());
        assertTrue(AppHost.texts(page(coupons, 0)).contains("优惠金额：5.00元"));
    }

    @Test
    public void timeWindowCouponShowsItsDays() throws Exception {
        AppHost.newAccount();
        String plate = ComplainTest.addCar();
        // Issued two days ago with ten days of validity, the window runs from two days ago to
        // eight days ahead (-2 + 10 = 8). The assertion below builds those dates from
        // LocalDate.now().
        server.grantCoupon(plate, "P003", "C005", 2); // 10 天有效，2 天前发的
        CouponMyActivity coupons = openCoupons();
        AppHost.waitFor(() -> count(coupons, 0) == 1);
        String available = AppHost.texts(page(coupons, 0));
        assertTrue(available, available.contains("时段券")
                && available.contains("有效时段：" + LocalDate.now().minusDays(2) + "~" + LocalDate.now().plusDays(8)));
    }

    @Test
    public void listsComeBackWhenTheScreenIsRecreatedAndALateReplyIsDropped() throws Exception {
        AppHost.signIn("13800000001", "123456");
        // setup() takes the screen through creation and resume before recreate() rebuilds it. The
        // lists must load again in the new instance.
        ActivityController<CouponMyActivity> screen = tapMyCoupons().setup();
        screen.recreate();
        // The pager is looked up after the recreation, since screen.get() now returns the new
        // instance.
        View pager = screen.get().findViewById(R.id.viewPager);
        AppHost.waitFor(() -> AppHost.texts(pager).contains("时长券") && AppHost.texts(pager).contains("优惠金额：5.00元"));

        // 下拉刷新后马上离开，答复来时列表已不在界面上
        RRefreshRecyclerView list = pager.findViewById(R.id.recyclerView);
        // Starts a pull-to-refresh whose reply comes only after the screen is taken down below.
        assertTrue(list.getRefreshLayout().autoRefresh());
        screen.pause().stop().destroy();
        // The wait passes once the old list no longer shows its refreshing label after the screen
        // is gone.
        AppHost.waitFor(() -> !AppHost.texts(list).contains("正在刷新..."));
    }

    @Test
    public void chooseCouponWhilePaying() throws Exception {
        AppHost.signIn("13800000001", "123456");
        MainActivity main = AppHost.launchMain();
        // 账单页这样打开选券页
        IntentManager.intentToCouponSelectActivity(3, new CouponVo("云A12345", "P001"));
        // Reads the launch the call above made from the main screen; request code 3 must come
        // through unchanged.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3, forResult.requestCode);
        // The chooser is built from the captured intent, so it gets whatever the call above put in
        // it.
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, forResult.intent).setup().get();
        RRefreshRecyclerView list = select.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // 过期的 5 元券不能用
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(AppHost.texts(list).contains("金额券"));
        // The adapter count can be ready before the RecyclerView lays out its row, so the child
        // itself is waited for before the click.
        AppHost.waitFor(() -> list.getRecyclerView().getChildCount() == 1);
        list.getRecyclerView().getChildAt(0).performClick();

        // Choosing a coupon must close the chooser with RESULT_OK and hand the CouponEntity back
        // under the extra "data".
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        CouponEntity chosen = (CouponEntity) shadowOf(select).getResultIntent().getSerializableExtra("data");
        assertEquals("顺城2小时停车券", chosen.couponName);
        assertEquals("云A12345", chosen.plate);
    }

    /** 我的 → 我的优惠券 */
    private static CouponMyActivity openCoupons() {
        // The controller from tapMyCoupons is not used here; the screen comes from AppHost.follow
        // instead.
        tapMyCoupons();
        return AppHost.follow(CouponMyActivity.class);
    }

    /** 点开“我的优惠券”，回系统为它启动的界面 */
    private static ActivityController<CouponMyActivity> tapMyCoupons() {
        MainActivity main = AppHost.launchMain();
        // The tab strip's first child holds the tab views. Index 3 is the fourth tab, the page
        // that holds item_coupon.
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // An always-true condition ends the wait at its first check. It lets the tab switch run
        // before item_coupon is looked up.
        AppHost.waitFor(() -> true);
        main.findViewById(R.id.item_coupon).performClick();
        // peek leaves the intent in the queue rather than taking it; its extras go into the
        // controller built below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Returned unstarted so the caller picks the lifecycle steps, as the recreate test does.
        return Robolectric.buildActivity(CouponMyActivity.class, intent);
    }

    private static void selectTab(CouponMyActivity coupons, int index) {
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        // Clicks the tab's own view, the way a user changes page, rather than selecting the tab in
        // code.
        tabs.getTabAt(index).view.performClick();
        AppHost.waitFor(() -> true);
    }

    /** 第 index 个标签页（未使用、已使用、已过期） */
    private static View page(CouponMyActivity coupons, int index) {
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        // Takes the fragment the pager adapter returns for index. Its view stays null until that
        // fragment has created one.
        Fragment fragment = ((TabFragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView();
    }

    private static int count(CouponMyActivity coupons, int index) {
        View page = page(coupons, index);
        // A page with no view yet counts as -1, which none of this class's wait conditions
        // accepts.
        if (page == null) {
            return -1;
        }
        RRefreshRecyclerView list = page.findViewById(R.id.recyclerView);
        // -1 also covers a list whose adapter is not set yet, keeping it apart from a real empty
        // list of 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
