/*
 * Drives the month-card screens with Robolectric: the active and expired lists with paging and
 * lifecycle restores, buying, renewing and re-buying through the payment SDK's test result hook,
 * and the bill screens. setUp boots the server, creates an account and binds one certified car
 * with a random plate, and tests seed cards with server.counterCard before opening 我的月卡 from
 * MainActivity. Selection pages are completed by handing their result back to the opener by hand
 * in pick. A successful payment only becomes a card after server.payNotify, so tests check server
 * state through direct API calls before and after that step.
 */
package com.rentenix.park.month;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ccb.ccbnetpay.platform.Platform;
import com.google.android.material.tabs.TabLayout;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.MonthCardEntity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.month.MonthCardBillDetailActivity;
import com.rentenix.park.ui.activity.month.MonthCardBillListActivity;
import com.rentenix.park.ui.activity.month.MonthCardMineActivity;
import com.rentenix.park.ui.activity.month.MonthCardOpenActivity;
import com.rentenix.park.ui.activity.month.MonthCardReBuyActivity;
import com.rentenix.park.ui.activity.month.MonthCardRenewalActivity;
import com.rentenix.park.ui.activity.month.MonthCardSelectCommonActivity;
import com.rentenix.park.ui.activity.month.MonthCardSelectParkActivity;
import com.rentenix.park.ui.activity.month.MonthCardSelectTypeActivity;
import com.rentenix.park.ui.view.AmountView;
import com.rentenix.park.ui.view.ItemView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 14, month cards: each job from the app's start (a stored session, 我的 → 我的月卡) against the
 * server stand-in, and the rules the jobs rest on (an unpaid card is not valid, the end date follows
 * the months, a renewal starts the day after the end).
 */
@RunWith(RobolectricTestRunner.class)
public class MonthTest {

    /**
     * Computed once when the class loads; every expected date in the assertions is built from it
     * with LocalDate arithmetic, where plusMonths clamps to the last day of a shorter month.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private ParkServer server;
    private String mobile;
    /**
     * The certified car's plate, which every card and bill row is expected to show.
     */
    private String plate;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
        mobile = AppHost.newAccount();
        // 一辆带行驶证照片、已认证的车
        plate = "云M" + String.format("%05d", ThreadLocalRandom.current().nextInt(100_000));
        // Bytes {1, 2, 3} are enough, because a car with a licence file counts as certified, per
        // MineTest's addCar doc.
        HttpManager.getInstance().getUserApiService().addCar("车主", plate, 2, MultipartBody.Part.createFormData("file",
                "licence.png", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}))).execute();
    }

    @Test
    public void myCards() throws Exception {
        // The last argument is the number of periods: one period of this card runs from its start
        // to start plus one month.
        server.counterCard(mobile, plate, 2, "M002", TODAY.toString(), 1);
        // This card ended three months after a start six months ago, so it appears on the expired
        // tab, as the assertion below shows.
        server.counterCard(mobile, plate, 2, "M003", TODAY.minusMonths(6).toString(), 1);
        MonthCardMineActivity mine = openMine();
        AppHost.waitFor(() -> row(mine, "夜间错时月卡") != null);
        // A row reads name, status, plate, card kind, validity, then the scope link and the action
        // button.
        assertEquals("夜间错时月卡\n生效中\n" + plate + "\n错时卡\n有效期：" + TODAY + "-" + TODAY.plusMonths(1)
                + "\n适用区域\n续卡\n", AppHost.texts(row(mine, "夜间错时月卡")));
        row(mine, "夜间错时月卡").findViewById(R.id.tv_scope).performClick();
        assertEquals("授权区域\n负二层\n", dialog("授权区域"));
        row(mine, "夜间错时月卡").findViewById(R.id.tv_cardType).performClick();
        // The time-window dialog lists weekdays 1 to 7 and a window that crosses midnight.
        assertTrue(dialog("授权时段").startsWith("授权时段\n      周1,2,3,4,5,6,7      19:00~08:00\n"));

        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        AppHost.waitFor(() -> row(mine, "路侧包季卡") != null);
        assertEquals("路侧包季卡\n已过期\n" + plate + "\n全天卡\n有效期：" + TODAY.minusMonths(6) + "-" + TODAY.minusMonths(3)
                + "\n适用车场\n重新开卡\n", AppHost.texts(row(mine, "路侧包季卡")));
    }

    @Test
    public void expiredCardsByPagesAndTheScreenComesBackWhole() throws Exception {
        server.counterCard(mobile, plate, 2, "M002", TODAY.toString(), 1);
        // Eleven expired cards fill a first page of 10 and leave one for a second page.
        for (int i = 0; i < 11; i++) {
            server.counterCard(mobile, plate, 2, "M003", TODAY.minusMonths(6 + i).toString(), 1);
        }
        // tapMine returns an unstarted controller, so this test drives the lifecycle itself with
        // pause, restart and recreate.
        ActivityController<MonthCardMineActivity> screen = tapMine().setup();
        ((TabLayout) screen.get().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        AppHost.waitFor(() -> cards(screen.get(), "路侧包季卡") == 10);
        // Both first-page requests, from opening and from the tab switch, have been answered
        // before load-more starts, so a late first-page reply cannot be counted with page two.
        AppHost.waitForAnswers(); // 打开和换页时发出的第一页请求都答复了
        assertTrue(listOf(screen.get(), "路侧包季卡").getRefreshLayout().autoLoadMore());
        // The second page adds the eleventh card.
        AppHost.waitFor(() -> cards(screen.get(), "路侧包季卡") == 11);

        // 去重新开卡再回来：从第一页重新加载，没有重复的卡
        screen.pause().stop().restart().resume();
        AppHost.waitFor(() -> cards(screen.get(), "路侧包季卡") == 10);

        // 系统重建这个界面：两页各自回来
        screen.recreate();
        // After recreate each tab reloads its own list: one active card and ten expired ones.
        AppHost.waitFor(() -> cards(screen.get(), "夜间错时月卡") == 1 && cards(screen.get(), "路侧包季卡") == 10);
    }

    @Test
    public void buyCard() throws Exception {
        MonthCardOpenActivity open = openBuy();
        open.findViewById(R.id.btn_buy).performClick();
        // Buying with nothing chosen is refused before any other check.
        assertEquals("请选择车场", ShadowToast.getTextOfLatestToast());

        // 按名字搜车场
        Activity parks = open(open, R.id.item_parkName, MonthCardSelectParkActivity.class);
        AppHost.waitFor(() -> row(parks, "南屏街路侧停车") != null);
        EditText search = parks.findViewById(R.id.et_inputSelect);
        search.setText("东风");
        // The search is sent on the keyboard's search action, and the wait passes once a park that
        // does not match has left the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> row(parks, "南屏街路侧停车") == null);
        pick(open, parks, "东风广场地下停车场");
        choose(open, R.id.item_cardType, MonthCardSelectTypeActivity.class, "全天固定车位月卡");
        // Raising the count from 1 to 2 gives two months of validity and a total of 600.00, or
        // 300.00 per period for this package.
        open.findViewById(R.id.btnIncrease).performClick();
        choose(open, R.id.item_plate, MonthCardSelectCommonActivity.class, plate);
        choose(open, R.id.item_berthNo, MonthCardSelectCommonActivity.class, "B1-00");
        // Rows are matched with contains, so the chosen berth's full text is read back for the
        // server check below.
        String berth = ((ItemView) open.findViewById(R.id.item_berthNo)).getRightText();
        assertTrue(AppHost.texts(open.getWindow().getDecorView()).contains("有效期\n" + TODAY + "~" + TODAY.plusMonths(2)
                + "\n3 选择车牌号\n车牌号\n" + plate + " / 蓝色\n合计：\n600.00元\n"));

        payByCcb(open, "SUCCESS", "Y");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 银行回调之前，月卡还没生效
        assertTrue(available().isEmpty());
        // pendingPay finds the account's open order, and payNotify reports whether the server
        // accepted the callback.
        assertTrue(server.payNotify(server.pendingPay(mobile)));
        MonthCardEntity card = available().get(0);
        assertEquals("全天固定车位月卡/" + plate + "/" + TODAY + "/" + TODAY.plusMonths(2) + "/2",
                card.packageName + "/" + card.plate + "/" + card.startDate + "/" + card.endDate + "/" + card.status);
        // The card's detail must carry the berth chosen on screen.
        assertEquals(berth, HttpManager.getInstance().getMonthCardApiService().getCardDetail(card.cardId).execute().body().value.spaceCode);
    }

    @Test
    public void buyChecksAndUnpaidCard() throws Exception {
        MonthCardOpenActivity open = openBuy();
        ((ItemView) open.findViewById(R.id.item_cardType)).getRightTextView().performClick();
        // The package list needs a park, and the berth list below needs a package.
        assertEquals("请先选择车场", ShadowToast.getTextOfLatestToast());
        choose(open, R.id.item_parkName, MonthCardSelectParkActivity.class, "东风广场地下停车场");
        ((ItemView) open.findViewById(R.id.item_berthNo)).getRightTextView().performClick();
        assertEquals("请先选择月卡套餐", ShadowToast.getTextOfLatestToast());
        open.findViewById(R.id.btn_buy).performClick();
        assertEquals("请选择月卡套餐", ShadowToast.getTextOfLatestToast());
        choose(open, R.id.item_cardType, MonthCardSelectTypeActivity.class, "全天固定车位月卡");
        // 数量里输入超出 int 的数：按上限 24 份算
        EditText amount = open.findViewById(R.id.etAmount);
        amount.setText("99999999999");
        // A number too large for an int is clamped to the maximum of 24 periods, so the total
        // becomes 24 × 300.00 = 7200.00.
        assertEquals("24", amount.getText().toString());
        assertTrue(AppHost.texts(open.getWindow().getDecorView()).contains("合计：\n7200.00元\n"));
        open.findViewById(R.id.btn_buy).performClick();
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());
        choose(open, R.id.item_plate, MonthCardSelectCommonActivity.class, plate);
        open.findViewById(R.id.btn_buy).performClick();
        assertEquals("请选择车位号", ShadowToast.getTextOfLatestToast());
        choose(open, R.id.item_berthNo, MonthCardSelectCommonActivity.class, "B1-00");
        String berth = ((ItemView) open.findViewById(R.id.item_berthNo)).getRightText();

        // 支付渠道答“未支付”：没有月卡、没有账单，车位还空着
        payByCcb(open);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(available().isEmpty());
        assertTrue(HttpManager.getInstance().getMonthCardApiService().getBillList(1, 10).execute().body().value.isEmpty());
        // The chosen berth is still in the rentable list, so an unpaid order does not hold it.
        assertTrue(HttpManager.getInstance().getMonthCardApiService().getRentParkSpace("M001", 1).execute().body().value
                .stream().anyMatch(b -> b.parkSpaceCode.equals(berth)));
    }

    @Test
    public void amountTextSizeIsTakenInPixels() {
        // At xhdpi one dp is two pixels, so "20px" read as dp would give 40; 20 shows the
        // attribute is taken as pixels.
        RuntimeEnvironment.setQualifiers("xhdpi");
        AmountView view = new AmountView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.tvTextSize, "20px").build());
        assertEquals(20f, ((EditText) view.findViewById(R.id.etAmount)).getTextSize(), 0.01f);
    }

    @Test
    public void renewCard() throws Exception {
        // counterCard returns the new card's id, used below to read its end date.
        String cardId = server.counterCard(mobile, plate, 2, "M003", TODAY.toString(), 1);
        MonthCardMineActivity mine = openMine();
        AppHost.waitFor(() -> row(mine, "路侧包季卡") != null);
        row(mine, "路侧包季卡").findViewById(R.id.tv_reBuy).performClick();
        MonthCardRenewalActivity renew = AppHost.follow(MonthCardRenewalActivity.class);
        // 续费从原结束日的后一天开始，一份 3 个月
        LocalDate from = TODAY.plusMonths(3).plusDays(1);
        AppHost.waitFor(() -> AppHost.texts(renew.getWindow().getDecorView()).contains("有效期\n" + from + "~" + from.plusMonths(3)));
        assertTrue(AppHost.texts(renew.getWindow().getDecorView()).contains("月卡套餐\n路侧包季卡\n停车场\n南屏街路侧停车\n车牌号\n"
                + plate + "\n适用车场\n点击查看\n"));
        // One period of this package costs 540.00.
        assertTrue(AppHost.texts(renew.getWindow().getDecorView()).contains("合计：\n540.00元\n"));

        payByCcb(renew, "SUCCESS", "Y");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Until the server gets the payment callback, the end date stays as it was.
        assertEquals(TODAY.plusMonths(3).toString(), detailEnd(cardId));
        assertTrue(server.payNotify(server.pendingPay(mobile)));
        assertEquals(from.plusMonths(3).toString(), detailEnd(cardId));
    }

    @Test
    public void renewBeforeTheDetailArrives() throws Exception {
        server.counterCard(mobile, plate, 2, "M003", TODAY.toString(), 1);
        MonthCardMineActivity mine = openMine();
        AppHost.waitFor(() -> row(mine, "路侧包季卡") != null);
        MonthCardRenewalActivity renew;
        // 服务端还没答复月卡详情：点适用车场、点支付都先不动
        Dialog shown = ShadowDialog.getLatestDialog();
        synchronized (server) {
            row(mine, "路侧包季卡").findViewById(R.id.tv_reBuy).performClick();
            renew = AppHost.follow(MonthCardRenewalActivity.class);
            ((ItemView) renew.findViewById(R.id.item_authArea)).getRightTextView().performClick();
            renew.findViewById(R.id.btn_buy).performClick();
            assertSame(shown, ShadowDialog.getLatestDialog());
        }
        // The total appears once the detail has arrived, after which the area link works.
        AppHost.waitFor(() -> AppHost.texts(renew.getWindow().getDecorView()).contains("合计：\n540.00元\n"));
        ((ItemView) renew.findViewById(R.id.item_authArea)).getRightTextView().performClick();
        assertEquals("适用车场\n南屏街路侧停车,正义路路侧停车\n", dialog("适用车场"));
    }

    @Test
    public void reBuyExpiredCard() throws Exception {
        server.counterCard(mobile, plate, 2, "M003", TODAY.minusMonths(6).toString(), 1);
        MonthCardMineActivity mine = openMine();
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // The expired row is found by its "重新开卡" button text.
        AppHost.waitFor(() -> row(mine, "重新开卡") != null);
        row(mine, "重新开卡").findViewById(R.id.tv_reBuy).performClick();
        MonthCardReBuyActivity reBuy = AppHost.follow(MonthCardReBuyActivity.class);
        // 套餐、车场、车牌带出来；新卡从今天起，一份 3 个月
        AppHost.waitFor(() -> AppHost.texts(reBuy.getWindow().getDecorView()).contains("有效期\n" + TODAY + "~" + TODAY.plusMonths(3)
                + "\n3 选择车牌号\n车牌号\n" + plate + "\n合计：\n540.00元\n"));
        assertTrue(AppHost.texts(reBuy.getWindow().getDecorView()).contains("停车场\n南屏街路侧停车\n2 套餐信息\n月卡套餐\n路侧包季卡\n"));

        payByCcb(reBuy, "SUCCESS", "Y");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.payNotify(server.pendingPay(mobile)));
        MonthCardEntity card = available().get(0);
        assertEquals("路侧包季卡/" + plate + "/" + TODAY + "/" + TODAY.plusMonths(3),
                card.packageName + "/" + card.plate + "/" + card.startDate + "/" + card.endDate);
    }

    @Test
    public void bills() throws Exception {
        // Two periods of this package give 2 × 540.00 = 1080.00 on the bill.
        server.counterCard(mobile, plate, 2, "M003", TODAY.toString(), 2);
        MonthCardMineActivity mine = openMine();
        tapText(mine, "账单");
        MonthCardBillListActivity list = AppHost.follow(MonthCardBillListActivity.class);
        AppHost.waitFor(() -> row(list, "路侧包季卡") != null);
        assertTrue(AppHost.texts(row(list, "路侧包季卡")).startsWith("路侧包季卡\n1080.00元\n" + plate + "\n" + TODAY));
        row(list, "路侧包季卡").performClick();
        MonthCardBillDetailActivity detail = AppHost.follow(MonthCardBillDetailActivity.class);
        // A counter card shows as a new card paid in cash.
        AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("交易类型\n新办\n支付方式\n现金\n"
                + "支付金额\n1080.00元\n"));
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("月卡套餐\n路侧包季卡\n停车场\n南屏街路侧停车\n"
                + "车牌号\n" + plate + "\n"));
        ((ItemView) detail.findViewById(R.id.item_parkName)).getRightTextView().performClick();
        assertEquals("适用车场\n南屏街路侧停车,正义路路侧停车\n", dialog("适用车场"));
    }

    // ------------------------------------------------------------ 用户的操作

    /** 已有会话时从启动进入首页，切到"我的"，点月卡 */
    private static MonthCardMineActivity openMine() {
        tapMine();
        return AppHost.follow(MonthCardMineActivity.class);
    }

    /** 点开月卡，回系统为它启动的界面 */
    private static ActivityController<MonthCardMineActivity> tapMine() {
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> true);
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        AppHost.waitFor(() -> true);
        main.findViewById(R.id.item_openCard).performClick();
        // peek leaves the intent queued, so openMine's AppHost.follow can still take it, while the
        // controller is built from the same intent without being started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return Robolectric.buildActivity(MonthCardMineActivity.class, intent);
    }

    /** 我的月卡里点"开通月卡" */
    private static MonthCardOpenActivity openBuy() {
        MonthCardMineActivity mine = openMine();
        AppHost.waitFor(() -> true);
        mine.findViewById(R.id.btn_addMonthCard).performClick();
        return AppHost.follow(MonthCardOpenActivity.class);
    }

    /** 点条目右边打开选择页，点含 text 的那一行，选择页关闭时把结果交回 */
    private static void choose(Activity opener, int item, Class<? extends Activity> page, String text) {
        // Used when the selection page needs no other action than picking a row.
        pick(opener, open(opener, item, page), text);
    }

    private static Activity open(Activity opener, int item, Class<? extends Activity> page) {
        ((ItemView) opener.findViewById(item)).getRightTextView().performClick();
        return AppHost.follow(page);
    }

    private static void pick(Activity opener, Activity select, String text) {
        AppHost.waitFor(() -> row(select, text) != null);
        row(select, text).performClick();
        // Picking a row finishes the selection page, but its result is not passed on by itself, so
        // it is handed to the opener with the intent the page was started with.
        assertTrue(select.isFinishing());
        shadowOf(opener).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppHost.waitFor(() -> true);
    }

    /** 点支付，选建行龙支付并确认；渠道的答复是 answer（空为渠道默认的“未支付”） */
    private static void payByCcb(Activity activity, String... answer) {
        activity.findViewById(R.id.btn_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_ccb).performClick();
        // When given, answer holds a result key and its value, set before confirming so that the
        // SDK returns them.
        if (answer.length > 0) {
            Platform.setTestPayResult(Collections.singletonMap(answer[0], answer[1]));
        }
        // Each payment outcome ends with a toast, so the wait holds until one more toast has shown
        // than before the confirm.
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.btn_confirm).performClick();
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains text, ignoring case, and only
        // the first match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppHost.waitFor(() -> true);
    }

    /** 弹出的、标题为 title 的对话框上的字 */
    private static String dialog(String title) {
        // Waits until the newest dialog is showing and its first line is the title, so an older
        // dialog's text is never returned.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith(title + "\n"));
        return AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** 屏幕上的列表里含 text 的那一行 */
    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View view, String text) {
        // Only rows the RecyclerView has laid out are searched, and the whole row is returned so
        // that callers can find buttons inside it.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 两页列表里名为 name 的月卡一共几张 */
    private static long cards(Activity mine, String name) {
        RRefreshRecyclerView list = listOf(mine, name);
        // Counts the adapter's data rather than laid-out rows, so cards scrolled out of view still
        // count; a page not yet found counts 0.
        return list == null ? 0 : ((List<?>) list.getAdapter().getData()).stream()
                .filter(c -> name.equals(((MonthCardEntity) c).packageName)).count();
    }

    /** 列着名为 name 的月卡的那一页的列表 */
    private static RRefreshRecyclerView listOf(Activity mine, String name) {
        ViewGroup pager = mine.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each ViewPager child is one tab's page; a page whose adapter has no card named name
            // is passed over, so this returns null until that data has loaded.
            RRefreshRecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() != null && ((List<?>) list.getAdapter().getData()).stream()
                    .anyMatch(c -> name.equals(((MonthCardEntity) c).packageName))) {
                return list;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ 直接问服务端（检查它的状态）

    private static List<MonthCardEntity> available() throws Exception {
        // A synchronous call through the app's client, used to check the server's own state rather
        // than the screen.
        return HttpManager.getInstance().getMonthCardApiService().getAvaliableCardList().execute().body().value;
    }

    private static String detailEnd(String cardId) throws Exception {
        // Reads the end date from the server's card detail, which only changes once the payment
        // callback has been accepted.
        return HttpManager.getInstance().getMonthCardApiService().getCardDetail(cardId).execute().body().value.endDate;
    }
}
