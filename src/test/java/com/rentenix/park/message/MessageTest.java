/*
 * Tests the message tab against the ParkServer that AppHost.boot() returns: the unread badge,
 * paging and retry after a failed load. They also cover which screen each message type opens and
 * the push alias and notifications. Tests create fresh messages with carEnter and carExit on the
 * server, then sign in in one of two ways. signIn logs in through the API and builds MainActivity
 * directly; loginByUi goes through the login screen. Both replace main, which every view helper
 * reads, so one of them has to run before any row or badge is touched. started() empties the
 * shadow's queue of started intents, so each helper that calls it uses up earlier launches.
 */
package com.rentenix.park.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.event.action.MessageAction;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MessageBean;
import com.rentenix.park.ui.activity.ArrearOrderListActivity;
import com.rentenix.park.ui.activity.BillDetailNewActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.PersonCenterActivity;
import com.rentenix.park.ui.activity.TradeRecordActivity;
import com.rentenix.park.ui.activity.coupon.CouponMyActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleListActivity;
import com.rentenix.park.ui.adapter.MessageListAdapter;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.EncodeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/** 消息页、未读角标、按消息类型打开页面、推送别名和通知 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The two test accounts; each phone number is both the login name and the push alias used with
     * pushToAlias.
     */
    private static final String ZHANG = "13800000001", LI = "13800000002";
    private ParkServer server;
    /**
     * This is the controller for the current MainActivity, replaced by each sign-in; keeping the
     * controller lets tests deliver new intents with newIntent.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The server is created anew for each test and also supplies baseUrl() when the tests
        // restore the network.
        server = AppHost.boot();
    }

    @Test
    public void readOneThenAllClearsBadge() throws Exception {
        String plate = "云A54321";
        // An entry followed by an exit adds fresh messages for the first account, so there is at
        // least one unread row.
        server.carEnter(plate, 2, "P001", "B1-041");
        server.carExit(plate);
        openMessages(signIn(ZHANG, "123456"));
        MessageBean newest = rows().get(0);
        assertEquals("ClientCarEntryNotice", newest.eventType);
        int unread = badge();
        assertTrue(unread > 0);
        // The number on the badge must equal the server's unread count from the API.
        assertEquals(Integer.valueOf(unread), HttpManager.getInstance().getUserApiService().getMessageUnReadCount().execute().body().value);

        tap(0);
        AppHost.waitFor(() -> badge() == unread - 1);
        // The server records the read, and its last message for the account now has status "02".
        assertEquals("02", JSON.parseObject(server.lastMessage(ZHANG), MessageBean.class).status);
        assertFalse(row(0).findViewById(R.id.v_is_read).getVisibility() == View.VISIBLE);

        main.get().findViewById(R.id.read_all_tv).performClick();
        AppHost.waitFor(() -> badge() == 0);
        // Index 2 is the message tab; reading all hides its badge view instead of showing 0.
        assertEquals(View.GONE, tabs().getMsgView(2).getVisibility());
    }

    @Test
    public void loadMoreAppendsAndReadingReloadsFirstPage() throws Exception {
        server.carEnter("云A54321", 2, "P001", "B1-041");
        server.carExit("云A54321");
        openMessages(signIn(ZHANG, "123456"));
        // The first page holds exactly 10 rows; load-more appends the next page.
        assertEquals(10, rows().size());
        ((SmartRefreshLayout) main.get().findViewById(R.id.refresh_layout)).autoLoadMore();
        AppHost.waitFor(() -> rows().size() > 10);

        tap(0);
        // Reading an unread row reloads only the first page, so the list drops back to 10 rows
        // with distinct ids.
        AppHost.waitFor(() -> rows().size() == 10);
        assertEquals(10, rows().stream().map(m -> m.pkMsgId).distinct().count());
    }

    @Test
    public void failedLoadOffersRetryThatBringsTheListBack() throws Exception {
        server.carEnter("云A54321", 2, "P001", "B1-041");
        server.carExit("云A54321");
        openMessages(signIn(ZHANG, "123456"));
        AppHost.waitForAnswers();
        SmartRefreshLayout refresh = main.get().findViewById(R.id.refresh_layout);
        // Posting a MessageAction asks the tab to refresh through the event bus, and the load-more
        // that follows races that refresh's reply.
        REventBusManager.getInstance().sendMessage(new MessageAction("1", "刷新消息"));
        AppHost.waitForQueuedAnswers();
        refresh.autoLoadMore(); // 刷新的答复在上拉之后才处理：丢掉，不把第 1 页再接一遍
        AppHost.waitForQueuedAnswers();
        AppHost.waitForAnswers();
        assertTrue(rows().size() > 10);
        // Every id is distinct, so no page was appended twice.
        assertEquals(rows().size(), rows().stream().map(m -> m.pkMsgId).distinct().count());
        RSharedPreferUtil prefs = RSharedPreferUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putStringValue("debug_server_url", "http://127.0.0.1:1/"); // 断网
        // reInit rebuilds the HTTP client so that the changed base URL takes effect; port 1 on
        // loopback refuses the connection.
        HttpManager.getInstance().reInit();
        refresh.autoLoadMore(); // 第 3 页失败
        View noData = main.get().findViewById(R.id.ly_no_data);
        // A failed page shows the no-data view with a tap-to-refresh text.
        AppHost.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(AppHost.texts(noData).contains("暂无消息，点击刷新"));

        prefs.putStringValue("debug_server_url", server.baseUrl());
        HttpManager.getInstance().reInit();
        noData.performClick(); // 重试取的是失败的那一页，不再把第 2 页接一遍
        AppHost.waitFor(() -> noData.getVisibility() == View.GONE);
        // After the retry, the list shows again and still has no duplicate ids.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.recycler_view).getVisibility());
        assertEquals(rows().size(), rows().stream().map(m -> m.pkMsgId).distinct().count());

        prefs.putStringValue("debug_server_url", "http://127.0.0.1:1/");
        HttpManager.getInstance().reInit();
        // A failed full refresh also shows the no-data view; its retry reloads only the first
        // page, so 10 rows come back.
        refresh.autoRefresh();
        AppHost.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        prefs.putStringValue("debug_server_url", server.baseUrl());
        HttpManager.getInstance().reInit();
        noData.performClick();
        AppHost.waitFor(() -> noData.getVisibility() == View.GONE);
        assertEquals(10, rows().size());
    }

    @Test
    public void entryMessageOpensItsBill() throws Exception {
        openMessages(signIn(ZHANG, "123456"));
        // find() pages further until a row matches, so the bill message is found even past the
        // first page.
        int i = find(m -> "ClientCarEntryNotice".equals(m.eventType) && "云A12345".equals(m.plate) && "P001".equals(m.parkId));
        MessageBean msg = rows().get(i);
        tap(i);
        BillVo vo = (BillVo) next(BillDetailNewActivity.class).getSerializableExtra("vo");
        assertEquals(4, vo.pageType);
        // The bill's record id is taken from the message's orderId, and the plate colour arrives
        // as the int 2.
        assertEquals(msg.orderId, vo.parkRecordId);
        assertEquals(2, vo.plateColor);
        assertEquals("云A12345", vo.getVehicleEntity().plate);
    }

    @Test
    public void eachTypeOpensItsPage() throws Exception {
        openMessages(signIn(ZHANG, "123456"));
        tap(find(m -> "ClientShortFeeExitNotice".equals(m.eventType)));
        Intent trade = next(TradeRecordActivity.class);
        // A short-fee exit opens TradeRecordActivity at tab position 2, with the plate and with
        // the colour passed as the string "2".
        assertEquals(2, trade.getIntExtra("position", 0));
        assertEquals("云A12345", trade.getStringExtra("targetPlateNum"));
        assertEquals("2", trade.getStringExtra("targetPlateColor"));

        tap(find(m -> "ClientCarAuthSuccessNotice".equals(m.eventType)));
        next(VehicleListActivity.class);
        tap(find(m -> "ClientGetCouponNotice".equals(m.eventType)));
        next(CouponMyActivity.class);

        // 带欠费进场的限制离场提醒：按车牌查到在场记录和欠费，打开补缴列表
        tap(find(m -> "ClientRejectExitAlertNotice".equals(m.eventType)));
        BillVo vo = (BillVo) next(ArrearOrderListActivity.class).getSerializableExtra("vo");
        assertEquals("云A12345", vo.getVehicleEntity().plate);
        assertFalse(vo.getVehicleEntity().getArrearOrders().isEmpty());
    }

    @Test
    public void openedPushNotificationOpensItsPage() throws Exception {
        String plate = "云A54321";
        // Logs in through the screen rather than with a stored session, and the delivery check
        // below relies on that login.
        loginByUi(ZHANG, "123456");
        server.carEnter(plate, 2, "P003", "C-030");
        // The finally block calls carExit even when an assertion fails, so the car does not stay
        // parked for later tests.
        try {
            MessageBean msg = JSON.parseObject(server.lastMessage(ZHANG), MessageBean.class);
            assertTrue(JPushInterface.pushToAlias(ZHANG, msg.alert, server.lastMessage(ZHANG)));
            // Delivers the intent from the notification to the running MainActivity, which then
            // opens the bill for that message.
            main.newIntent(tapNotification());
            BillVo vo = (BillVo) next(BillDetailNewActivity.class).getSerializableExtra("vo");
            assertEquals(msg.orderId, vo.parkRecordId);
            // Opening the notification marks its message read on the server, which happens
            // asynchronously.
            AppHost.waitFor(() -> "02".equals(JSON.parseObject(server.lastMessage(ZHANG), MessageBean.class).status));
        } finally {
            server.carExit(plate);
        }
    }

    @Test
    public void anotherAccountsNotificationOnlyToastsAndLogoutDropsAlias() throws Exception {
        loginByUi(LI, "654321");
        assertTrue(JPushInterface.pushToAlias(LI, "李四的消息", server.lastMessage(LI)));

        // 退出登录：删除别名，之后推给这个账户的通知不再送达
        ((ViewGroup) tabs().getChildAt(0)).getChildAt(3).performClick();
        main.get().findViewById(R.id.rl_head).performClick();
        PersonCenterActivity person = AppHost.follow(PersonCenterActivity.class);
        person.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.waitFor(() -> UserController.getSessionId() == null || UserController.getSessionId().isEmpty());
        // After logout, a push to that alias is no longer delivered.
        assertFalse(JPushInterface.pushToAlias(LI, "李四的消息", server.lastMessage(LI)));

        loginByUi(ZHANG, "123456");
        // Empties the intents started by the login, so the final null check sees only what the
        // notification caused.
        started();
        main.newIntent(tapNotification());
        // A condition that is already true still passes through AppHost.waitFor, which gives the
        // intent's handling a turn before the toast is read.
        AppHost.waitFor(() -> true);
        assertEquals("此消息所属账户为：" + LI + "，当前为登出状态，可登陆上述账号查看此信息详情",
                ShadowToast.getTextOfLatestToast());
        // A notification for another account only toasts and starts no screen.
        assertNull(started());
    }

    // ------------------------------------------------------------ 用户的操作

    /** 用真实登录拿到的会话启动 MainActivity */
    private MainActivity signIn(String mobile, String pwd) throws Exception {
        // Logs in with the API, not the login screen; body().value is the session id that
        // MainActivity then finds stored.
        String sid = HttpManager.getInstance().getUserApiService()
                .loginPwd(mobile, EncodeUtil.encodePasswordToMD5(mobile, pwd), "").execute().body().value;
        UserController.saveSessionId(sid);
        UserController.saveUserLogo(mobile);
        // Builds MainActivity directly with the stored session and skips the login screen.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** 在登录页用密码登录，跟到 MainActivity */
    private void loginByUi(String mobile, String pwd) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // If the last launch already targets LoginActivity, for example after logout, that intent
        // is reused; otherwise a launcher intent is used.
        Intent started = started();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                started != null && started.getComponent().getClassName().equals(LoginActivity.class.getName()) ? started : launcher)
                .setup().get();
        login.findViewById(R.id.tv_userNameLogin).performClick();
        AppHost.waitFor(() -> true); // 按钮防连点：等上一次点击放开
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes once the login succeeds; the MainActivity it started is then
        // built from that very intent.
        AppHost.waitFor(login::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup();
    }

    private void openMessages(MainActivity activity) {
        CommonTabLayout tabs = activity.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        AppHost.waitFor(() -> !rows().isEmpty());
    }

    /** 点开通知栏里最新的通知，回 App 因此启动的界面 */
    private Intent tapNotification() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // The last notification in the list is the newest; sending its PendingIntent starts
        // MainActivity, whose intent next() returns.
        all.get(all.size() - 1).contentIntent.send();
        return next(MainActivity.class);
    }

    private void tap(int position) {
        RecyclerView list = main.get().findViewById(R.id.recycler_view);
        // Scrolls first so that a view holder exists for the position before row() asks for it.
        list.scrollToPosition(position);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The message is captured before the click because reading it reloads the list and
        // replaces its data.
        MessageBean msg = rows().get(position);
        row(position).performClick();
        // Rows already read trigger no reload, so the helper waits only for unread ones.
        if ("01".equals(msg.status)) { // 未读的标为已读后，列表重新加载
            AppHost.waitFor(() -> rows().stream().noneMatch(m -> m.pkMsgId.equals(msg.pkMsgId) && "01".equals(m.status)));
        }
    }

    /** 等这个界面被启动，回它的 Intent */
    private Intent next(Class<?> screen) {
        // A one-element array lets the lambda store the intent that it found.
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> (found[0] = started()) != null);
        // Fails if the app started a different screen from the one expected.
        assertEquals(screen.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** App 最近启动的本应用界面（跳过系统的权限申请），没有为 null；之前的一并取走 */
    private static Intent started() {
        Intent last = null;
        // Pops intents until the queue is empty; the first popped one that names a component is
        // kept, and implicit intents such as permission requests are skipped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (last == null && i.getComponent() != null) last = i;
        }
        return last;
    }

    // ------------------------------------------------------------ 用户看到的

    private CommonTabLayout tabs() {
        return main.get().findViewById(R.id.commonTabLayout);
    }

    /** 消息角标上的数字，没有角标为 0 */
    private int badge() {
        View msg = tabs().getMsgView(2);
        // The badge text is parsed only while it is visible, because a hidden badge means zero
        // unread.
        return msg.getVisibility() == View.VISIBLE ? Integer.parseInt(tabs().getMsgView(2).getText().toString()) : 0;
    }

    private List<MessageBean> rows() {
        RecyclerView list = main.get().findViewById(R.id.recycler_view);
        // This is the adapter's data, so it holds every page loaded so far, including rows not on
        // screen.
        return ((MessageListAdapter) list.getAdapter()).getData();
    }

    private View row(int position) {
        RecyclerView list = main.get().findViewById(R.id.recycler_view);
        // This is null for a row that is not laid out, which is why tap() scrolls and waits first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 这条消息在列表里的位置，不在已加载的页里时上拉加载下一页 */
    private int find(Predicate<MessageBean> which) {
        List<MessageBean> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            if (which.test(rows.get(i))) return i;
        }
        // A size that is a multiple of 10 may mean more pages; for example 20 rows loads another
        // page, while 23 rows means the last page has come and the search fails.
        if (rows.size() % 10 == 0) {
            int loaded = rows.size();
            ((SmartRefreshLayout) main.get().findViewById(R.id.refresh_layout)).autoLoadMore();
            AppHost.waitFor(() -> rows().size() > loaded);
            // Searches again over the longer list, repeating until a row matches or a page comes
            // back short.
            return find(which);
        }
        // The failure message lists the event types of every loaded row.
        throw new AssertionError("没有这条消息：" + rows.stream().map(m -> m.eventType).collect(Collectors.toList()));
    }
}
