/*
 * Drives the app under Robolectric against a local ParkServer and checks trade records, paying
 * arrears, paging, the plate filter and park records. setUp gives each test a new account with
 * three bound cars, then calls the server's carEnter and carExit to leave finished or open stays
 * behind. Each test enters through the launcher intent on LoginActivity and taps its way to the
 * screen. The helpers fall into user actions, readers of what is on screen, and car binding.
 * Several tests wait for duplicate first-page loads to finish before paging, because a late answer
 * would replace the list.
 */
package com.rentenix.park.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ccb.ccbnetpay.platform.Platform;
import com.google.android.material.tabs.TabLayout;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.ParkReocrdDetailActivity;
import com.rentenix.park.ui.activity.ParkReocrdListActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.fragment.TradeArrearFragment;
import com.rentenix.park.ui.fragment.TradePaidHaveFragment;
import com.rentenix.park.ui.fragment.TradePaidNoFragment;
import com.rentenix.park.ui.vo.BillVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 12, records: trade records (in park, paid, arrears) and park records with the plate filter,
 * each from the app's start (a fresh account logged in, then the 我的 or 消息 tab) against the server
 * stand-in. The account's cars come and go through the stand-in's gates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // 列表的行都排得下
public class RecordsTest {

    /**
     * Index i is the ViewPager page that tab(trade, i) selects: 0 is 进行中, 1 is paid, 2 is arrears.
     * fragment() finds pages by these classes, so this order must match the pager's order.
     */
    private static final Class<?>[] TABS = {TradePaidNoFragment.class, TradePaidHaveFragment.class, TradeArrearFragment.class};

    /**
     * Set by AppHost.boot in every setUp. Tests use it to move cars in and out, to read its base
     * URL and to confirm payments.
     */
    private ParkServer server;
    /**
     * The fresh account's phone number; bankPays passes it to pendingPay to find the payment
     * waiting for the bank.
     */
    private String mobile;
    /** 在东风广场停着（95 分钟，10.00元），此前在南屏街欠了 15.00元 */
    private String parked;
    /** 在滇池路停了 200 分钟没交钱就走了：欠 16.00元 */
    private String owing;
    /** parked 这次停车的记录号 */
    private String inPark;
    /** 绑了但从没停过车 */
    private String idle;
    /**
     * Only openMain sets this, so tapTab needs openMain to have run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
        mobile = AppHost.newAccount();
        parked = addCar();
        owing = addCar();
        idle = addCar();
        // The first enter and exit close a stay for parked. The later carEnter is never exited, so
        // that stay stays open and its returned record id is kept.
        server.carEnter(parked, 2, "P002", "NP-20", 300);
        server.carExit(parked);
        inPark = server.carEnter(parked, 2, "P001", "B1-100", 95);
        server.carEnter(owing, 2, "P004", "D-100", 200);
        server.carExit(owing);
    }

    @Test
    public void tradeRecordTabsAndPlateFilter() {
        TradeRecordActivity trade = openTradeRecord();
        TabLayout tabs = trade.findViewById(R.id.tabLayout);
        assertEquals("进行中", tabs.getTabAt(0).getText().toString());
        // page() reads only the current tab's text, and tab 0 is current when the activity opens.
        AppHost.waitFor(() -> page(trade).contains("东风广场地下停车场"));
        assertTrue(page(trade).contains("10.00元\n未支付"));
        assertFalse(page(trade).contains("南屏街"));
        // Clicking the open stay starts BillDetailActivity; bill() pops that intent and checks
        // that it carries this stay's record id.
        row(fragment(trade, 0).getView(), "东风广场地下停车场").performClick();
        assertEquals(inPark, bill().parkRecordId);

        tab(trade, 1);
        AppHost.waitFor(() -> page(trade).contains("暂无数据"));
        tab(trade, 2);
        AppHost.waitFor(() -> page(trade).contains("滇池路停车场") && page(trade).contains("南屏街路侧停车"));
        assertTrue(page(trade).contains("车牌号码：" + owing + "/蓝色"));

        // 选一辆从没停过车的：三个标签都是空的
        choosePlate(trade, idle);
        // Walks tabs 2, 1, 0 so every tab is revisited after the plate change. The 停车 check fails
        // while any park name is still listed.
        for (int i = 2; i >= 0; i--) {
            tab(trade, i);
            AppHost.waitFor(() -> page(trade).contains("暂无数据") && !page(trade).contains("停车"));
        }
        // The last pass of the loop leaves tab 0 current, and owing has no open stay, so the page
        // is empty.
        choosePlate(trade, owing);
        AppHost.waitFor(() -> page(trade).contains("暂无数据"));
        tab(trade, 2);
        AppHost.waitFor(() -> page(trade).contains("滇池路停车场"));
        assertFalse(page(trade).contains("南屏街"));
        // 全部 is chosen exactly like a plate, and choosePlate checks that the title shows it.
        choosePlate(trade, "全部");
        AppHost.waitFor(() -> page(trade).contains("南屏街路侧停车") && page(trade).contains("滇池路停车场"));
    }

    @Test
    public void payArrearsInTradeRecord() throws Exception {
        TradeRecordActivity trade = openTradeRecord();
        tab(trade, 2);
        AppHost.waitFor(() -> page(trade).contains("滇池路停车场"));
        AppHost.waitForAnswers(); // 打开时和 onResume 各拉一次第 1 页，都回来了再勾
        // With nothing ticked, the pay button only shows a toast.
        trade.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择支付订单", ShadowToast.getTextOfLatestToast());

        // 一次只付一个运营商的：勾了另一家的，前一家的勾就去掉
        check(trade, "南屏街路侧停车");
        // Worked case: ticking 南屏街 gives 15.00元, then ticking 滇池路 gives 16.00元, not 31.00元.
        assertEquals("15.00元", total(trade));
        check(trade, "滇池路停车场");
        assertEquals("16.00元", total(trade));

        trade.findViewById(R.id.btn_pay).performClick();
        // The latest dialog is the payment-method dialog. bankPays runs before confirm, so the
        // bank step finds its result map already set.
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_ccb).performClick();
        bankPays();
        pay.findViewById(R.id.btn_confirm).performClick();
        // Both the success toast and the paid row leaving the list are required, so the wait
        // covers the reload as well as the toast.
        AppHost.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && !page(trade).contains("滇池路"));
        assertTrue(page(trade).contains("南屏街路侧停车"));
        assertEquals("0.00元", total(trade));

        // Reads the paid orders straight from the API, outside the UI. The single order is
        // owing's, and 1600 matches the 16.00元 shown.
        List<OrderEntity> paid = HttpManager.getInstance().getOrderApiService().getAllPayOrders(1, 10).execute().body().value;
        assertEquals(1, paid.size());
        assertEquals(owing, paid.get(0).plate);
        assertEquals(1600, paid.get(0).paidAmount);
        tab(trade, 1);
        // AppHost.texts joins row texts with newlines, so park name, 封闭 and plate must appear in
        // this order in one row.
        AppHost.waitFor(() -> page(trade).contains("滇池路停车场\n封闭\n车牌号码：" + owing));
        assertTrue(page(trade).contains("16.00元\n已支付"));
        row(fragment(trade, 1).getView(), "滇池路停车场").performClick();
        // A paid row's bill carries the pay order id, where an open stay's bill carried the park
        // record id.
        assertEquals(paid.get(0).payOrderId, bill().orderId);

        // 勾了南屏街的欠费，它却在别处付掉了，那辆车又欠了一笔：下拉刷新后不带勾，合计清零
        tab(trade, 2);
        check(trade, "南屏街路侧停车");
        assertEquals("15.00元", total(trade));
        // Takes the first order of the first group on arrears page 1. Once 滇池路 is paid, only the
        // 南屏街 debt is left, and it is paid and confirmed through the API behind the UI's back.
        OrderEntity left = HttpManager.getInstance().getOrderApiService().getDebtAllOrders(1, 10).execute().body().value.get(0).orders.get(0);
        assertTrue(server.payNotify(HttpManager.getInstance().getOrderApiService()
                .payDebt("[\"" + left.payOrderId + "\"]", 106, left.unpaidAmount, "", null, 1).execute().body().value.orderId));
        // A new finished stay for owing puts a fresh, unticked arrears row back on the list.
        server.carEnter(owing, 2, "P004", "D-101", 200);
        server.carExit(owing);
        // The pull-down refresh must drop the stale tick, so the total falls to 0.00元 and pay asks
        // for a selection again.
        refresh(trade, 2).autoRefresh();
        AppHost.waitFor(() -> !page(trade).contains("南屏街") && page(trade).contains("滇池路停车场"));
        assertFalse(((CheckBox) row(fragment(trade, 2).getView(), "滇池路停车场").findViewById(R.id.checkbox)).isChecked());
        assertEquals("0.00元", total(trade));
        trade.findViewById(R.id.btn_pay).performClick();
        AppHost.waitFor(() -> "请选择支付订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void arrearsComeInPages() throws Exception {
        String plate = addCar();
        // Eleven finished stays for a new car, on top of the arrears from setUp, so the arrears no
        // longer fit on one page.
        for (int i = 0; i < 11; i++) {
            server.carEnter(plate, 2, "P005", "CG-" + i, 100);
            server.carExit(plate);
        }
        TradeRecordActivity trade = openTradeRecord();
        tab(trade, 2);
        RecyclerView arrears = list(trade, 2);
        SmartRefreshLayout refresh = refresh(trade, 2);
        AppHost.waitFor(() -> page(trade).contains("滇池路停车场"));
        // Lets the duplicate first-page load land before paging starts; a late answer would
        // otherwise reset the list.
        settle();
        int firstPage = arrears.getAdapter().getItemCount();
        // 断网时往下翻：已有的欠费还在；连上网再翻，拿到的还是第二页（一个运营商的 3 笔）
        offline(true);
        // autoLoadMore returns true when it starts a load. Offline, that load fails with the
        // network toast and the rows already shown stay.
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page(trade).contains("滇池路停车场"));
        offline(false);
        assertTrue(refresh.autoLoadMore());
        // Exactly four more adapter items are expected, so the page that failed offline is fetched
        // again and not skipped.
        AppHost.waitFor(() -> arrears.getAdapter().getItemCount() == firstPage + 4);
        assertTrue(refresh.autoLoadMore());
        settle();
        // false here means the layout reports there is no more data to load.
        assertFalse("第三页是空的，没有更多了", refresh.autoLoadMore());

        // 翻过页再换车牌：换成那辆车的第一页
        choosePlate(trade, owing);
        AppHost.waitFor(() -> !page(trade).contains("南屏街"));
        assertTrue(page(trade).contains("滇池路停车场"));
        assertEquals(2, arrears.getAdapter().getItemCount());
    }

    @Test
    public void inParkRecordsComeInPages() throws Exception {
        String plate = addCar();
        // Eleven stays that never exit, all in progress. With parked's open stay that makes 12:
        // the first page shows 10, one more load shows 12.
        for (int i = 0; i < 11; i++) {
            server.carEnter(plate, 2, "P005", "CG-" + i, 10 + i);
        }
        TradeRecordActivity trade = openTradeRecord();
        RecyclerView inPark = list(trade, 0);
        SmartRefreshLayout refresh = refresh(trade, 0);
        AppHost.waitFor(() -> inPark.getAdapter().getItemCount() == 10);
        settle();
        // 断网时往下翻：已有的记录还在；连上网再翻，拿到的还是第二页
        offline(true);
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(10, inPark.getAdapter().getItemCount());
        assertFalse(page(trade).contains("暂无数据"));
        offline(false);
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> inPark.getAdapter().getItemCount() == 12);

        // 切走再回来：重新从第一页加载，不重复
        tab(trade, 1);
        tab(trade, 0);
        settle();
        assertEquals(10, inPark.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> inPark.getAdapter().getItemCount() == 12);
        assertTrue(refresh.autoLoadMore());
        settle();
        assertFalse("第三页是空的，没有更多了", refresh.autoLoadMore());

        // 翻过页再换车牌：换成那辆车的第一页，又能往下翻
        choosePlate(trade, plate);
        AppHost.waitFor(() -> inPark.getAdapter().getItemCount() == 10);
        settle();
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> inPark.getAdapter().getItemCount() == 11);
    }

    @Test
    public void exitMessageOpensTheArrearsOfItsPlate() {
        openMain();
        // Main tab 2 shows the message list in fl_container; the row with 欠费16.00元 is the one for
        // owing's exit.
        tapTab(2);
        AppHost.waitFor(() -> AppHost.texts(main.findViewById(R.id.fl_container)).contains("欠费16.00元"));
        row(main.findViewById(R.id.fl_container), "欠费16.00元").performClick();
        TradeRecordActivity trade = AppHost.follow(TradeRecordActivity.class);
        AppHost.waitFor(() -> page(trade).contains("滇池路停车场"));
        // The message opens the activity on the arrears page with owing already chosen in the
        // filter.
        assertEquals(2, ((ViewPager) trade.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(owing, ((TextView) trade.findViewById(R.id.tv_right)).getText().toString());
        assertFalse(page(trade).contains("南屏街"));
    }

    @Test
    public void parkRecordsAndDetail() {
        openMain();
        tapTab(3);
        main.findViewById(R.id.tv_parkRecord).performClick();
        ParkReocrdListActivity list = AppHost.follow(ParkReocrdListActivity.class);
        // Three stays in all: two for parked and one for owing.
        AppHost.waitFor(() -> rows(list) == 3);
        String shownList = AppHost.texts(list.findViewById(R.id.recyclerView));
        // The list is expected to show 滇池路 first, then 东风广场, then 南屏街.
        assertTrue(shownList, shownList.indexOf("滇池路") < shownList.indexOf("东风广场") && shownList.indexOf("东风广场") < shownList.indexOf("南屏街"));

        row(list.getWindow().getDecorView(), "东风广场地下停车场").performClick();
        ParkReocrdDetailActivity detail = AppHost.follow(ParkReocrdDetailActivity.class);
        AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("订单编号："));
        String shown = AppHost.texts(detail.getWindow().getDecorView());
        // The open stay's detail shows the text used when there is no exit time.
        assertTrue(shown, shown.contains("东风广场地下停车场") && shown.contains("车牌号码：" + parked + "/蓝色")
                && shown.contains("出场时间：此停车记录未获取到出场时间"));

        // The same picker works on the park record list: idle shows nothing, and parked shows only
        // its two stays.
        choosePlate(list, idle);
        AppHost.waitFor(() -> AppHost.texts(list.findViewById(R.id.recyclerView)).contains("暂无数据"));
        choosePlate(list, parked);
        AppHost.waitFor(() -> rows(list) == 2);
        assertFalse(AppHost.texts(list.findViewById(R.id.recyclerView)).contains("滇池路"));
    }

    @Test
    public void paidOrdersComeInPagesOfTen() throws Exception {
        String plate = addCar();
        StringBuilder ids = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            // Each stay costs 400, so the sum is 4400. ids grows into a JSON array, opened with [
            // when i is 0 and closed at the payDebt call, for example ["a","b"].
            String id = server.carEnter(plate, 2, "P005", "CG-" + i, 100);
            server.carExit(plate);
            ids.append(i == 0 ? "[" : ",").append('"').append(id).append('"');
            sum += 400;
        }
        String payId = HttpManager.getInstance().getOrderApiService()
                .payDebt(ids.append("]").toString(), 106, sum, "", null, 1).execute().body().value.orderId;
        // payNotify confirms the payment on the server side, so all eleven orders count as paid
        // before the app opens.
        assertTrue(server.payNotify(payId));

        TradeRecordActivity trade = openTradeRecord();
        tab(trade, 1);
        RecyclerView paid = list(trade, 1);
        SmartRefreshLayout refresh = fragment(trade, 1).getView().findViewById(R.id.smartRefreshLayout);
        // Pages hold ten, so the first load stops at 10 of the 11 paid orders.
        AppHost.waitFor(() -> paid.getAdapter().getItemCount() == 10);
        // 打开时列表请求了两次（车辆列表回来时一次、切到这页时一次）：都回来了再往下翻
        settle();
        assertEquals(10, paid.getAdapter().getItemCount());
        // 断网时往下翻：翻不到；连上网再翻，拿到的还是第二页
        offline(true);
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        offline(false);
        assertEquals(10, paid.getAdapter().getItemCount());
        refresh.autoLoadMore();
        AppHost.waitFor(() -> paid.getAdapter().getItemCount() == 11);
        settle();
        assertEquals(11, paid.getAdapter().getItemCount());
        // The second page brings a single order, fewer than ten, so no further load starts.
        assertFalse("第二页不满十条，没有更多了", refresh.autoLoadMore());

        // 切走再回来：重新从第一页加载，不重复
        tab(trade, 2);
        tab(trade, 1);
        settle();
        assertEquals(10, paid.getAdapter().getItemCount());
        refresh.autoLoadMore();
        AppHost.waitFor(() -> paid.getAdapter().getItemCount() == 11);
        // 翻过页再换车牌：换成那辆车的第一页
        choosePlate(trade, idle);
        AppHost.waitFor(() -> page(trade).contains("暂无数据"));
        assertEquals(0, paid.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------ 用户的操作

    /** 已有会话时从启动进入首页 */
    private void openMain() {
        // A launcher intent on LoginActivity. With a session already present, the helper expects
        // MainActivity to start next and follows it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        main = AppHost.follow(MainActivity.class);
        // The condition already holds, so waitFor returns after its first check; the helpers call
        // it this way after each tap.
        AppHost.waitFor(() -> true);
    }

    private void tapTab(int index) {
        // The tab buttons sit in the layout's first child. Index 3 leads to 交易记录 and 停车记录, index 2
        // to the messages.
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        AppHost.waitFor(() -> true);
    }

    /** 我的 → 交易记录 */
    private TradeRecordActivity openTradeRecord() {
        openMain();
        tapTab(3);
        main.findViewById(R.id.tv_tradeRecord).performClick();
        return AppHost.follow(TradeRecordActivity.class);
    }

    /** 点标题栏右边的车牌筛选，在弹出的列表里点一项 */
    private static void choosePlate(Activity activity, String plate) {
        activity.findViewById(R.id.tv_right).performClick();
        AppHost.waitFor(() -> true);
        // The picker is the latest popup window Robolectric recorded; row() climbs from the
        // matching text to the list row to click.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(popup, plate).performClick();
        AppHost.waitFor(() -> true);
        // The title's right-hand text must now read the chosen plate, which proves the filter took
        // the choice.
        assertEquals(plate, ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
    }

    private static void tab(TradeRecordActivity trade, int index) {
        TabLayout tabs = trade.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        AppHost.waitFor(() -> true);
        // Checks that the ViewPager followed the tab, since page() and the waits read the current
        // item.
        assertEquals(index, ((ViewPager) trade.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** 勾选某个停车场的欠费 */
    private static void check(TradeRecordActivity trade, String park) {
        View row = row(fragment(trade, 2).getView(), park);
        ((CheckBox) row.findViewById(R.id.checkbox)).performClick();
        AppHost.waitFor(() -> true);
    }

    /** 建行 App 里付了款：银行先通知服务端，再把成功交回 App */
    private void bankPays() {
        // Every lookup in this map first confirms any payment pending for the account, then
        // answers Y for SUCCESS and null for every other key. The server is therefore told before
        // the app sees success.
        Platform.setTestPayResult(new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String id = server.pendingPay(mobile);
                if (id != null) {
                    server.payNotify(id);
                }
                return "SUCCESS".equals(key) ? "Y" : null;
            }
        });
    }

    /** 点一条记录打开的账单 */
    private static BillVo bill() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity start after the previous one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (BillVo) intent.getSerializableExtra("vo");
    }

    /** 手机断了网（连不上服务端）；false 时又连上 */
    private void offline(boolean off) throws IOException {
        String url = server.baseUrl();
        if (off) {
            // Port 0 binds a free port, and the try block closes the socket, so nothing listens
            // there and requests to it fail to connect.
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
        }
        // The address is saved under debug_server_url and HttpManager is re-initialised so later
        // requests use it. Passing false restores server.baseUrl().
        RSharedPreferUtil.getInstance(RuntimeEnvironment.getApplication()).putStringValue("debug_server_url", url);
        HttpManager.getInstance().reInit();
    }

    /** 让在途的请求都回来 */
    private static void settle() throws InterruptedException {
        // Ten rounds of waitFor plus 100 ms sleeps, about one second, give requests on other
        // threads time to answer.
        for (int i = 0; i < 10; i++) {
            AppHost.waitFor(() -> true);
            Thread.sleep(100);
        }
    }

    // ------------------------------------------------------------ 屏幕上看到的

    private static Fragment fragment(TradeRecordActivity trade, int index) {
        // Throws AssertionError when no fragment of that class has been created yet.
        for (Fragment f : trade.getSupportFragmentManager().getFragments()) {
            if (TABS[index].isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** 当前标签页上的字 */
    private static String page(TradeRecordActivity trade) {
        // Uses the pager's current index, so the text follows whichever tab was last selected.
        return AppHost.texts(fragment(trade, ((ViewPager) trade.findViewById(R.id.view_pager)).getCurrentItem()).getView());
    }

    private static RecyclerView list(TradeRecordActivity trade, int index) {
        return fragment(trade, index).getView().findViewById(R.id.smartRefreshRecyclerView);
    }

    private static SmartRefreshLayout refresh(TradeRecordActivity trade, int index) {
        return fragment(trade, index).getView().findViewById(R.id.smartRefreshLayout);
    }

    private static int rows(ParkReocrdListActivity list) {
        RecyclerView rv = list.findViewById(R.id.smartRefreshRecyclerView);
        // Returns -1 until an adapter is set, so waits like rows(list) == 3 keep polling instead
        // of throwing.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String total(TradeRecordActivity trade) {
        // Always reads the arrears page, whichever tab is current.
        return ((TextView) fragment(trade, 2).getView().findViewById(R.id.tv_totalMoney)).getText().toString();
    }

    /** 列表里含这段字的那一行（RecyclerView 的子视图） */
    private static View row(View root, String text) {
        // On a miss, the error message lists all visible text under root.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + "\n" + AppHost.texts(root));
        }
        // Climbs until the parent is a RecyclerView, so the view returned is the whole row and
        // receives the click.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so text in a gone view never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A substring match; the first hit in depth-first child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------ 账户的车（别处绑定、行驶证已认证）

    private static String addCar() throws Exception {
        // Five zero-padded digits after 云R, for example 42 gives 云R00042.
        String plate = "云R" + String.format("%05d", ThreadLocalRandom.current().nextInt(100_000));
        MultipartBody.Part licence = MultipartBody.Part.createFormData("file", "licence.png",
                RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}));
        // Runs synchronously and ignores the response; the plate is returned either way.
        HttpManager.getInstance().getUserApiService().addCar("车主", plate, 2, licence).execute();
        return plate;
    }
}
