/*
 * Drives the home screen and the payment flows under Robolectric against an in-process ParkServer,
 * then checks on-screen text, the activities that were started and the server's records
 * afterwards. Before every test, setUp boots a new server. Most tests sign in through signIn,
 * which stores the launched MainActivity in main, then click views and step into each started
 * activity with next or AppHost.follow. Bank payment answers go through Platform.setTestPayResult
 * with maps built by paidAnswer, whose first read posts the pending payment's notify to the
 * server. The tree-walking helpers find rows, ids, lists and click targets inside recyclers and
 * dialogs, and waitFor polls for answers that arrive asynchronously.
 */
package com.rentenix.park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccb.ccbnetpay.platform.Platform;
import com.ixrazo.core.ui.vo.RWebViewVo;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.ixrazo.pay.OnLoginResultListener;
import com.ixrazo.pay.OnPayResultListener;
import com.ixrazo.pay.RLogin;
import com.ixrazo.pay.RPay;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.http.entity.CouponEntity;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.http.entity.ParkRecordEntity;
import com.rentenix.park.ui.activity.ArrearOrderListActivity;
import com.rentenix.park.ui.activity.BillDetailActivity;
import com.rentenix.park.ui.activity.BillDetailNewActivity;
import com.rentenix.park.ui.activity.CCBPayActivity;
import com.rentenix.park.ui.activity.CCBSupportParkListActivity;
import com.rentenix.park.ui.activity.CCBVehicleListActivity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.PaymentOtherActivity;
import com.rentenix.park.ui.activity.ResultPayActivity;
import com.rentenix.park.ui.activity.WGZFWebActivity;
import com.rentenix.park.ui.activity.WebActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.activity.coupon.CouponSelectActivity;
import com.rentenix.park.ui.activity.month.MonthCardOpenActivity;
import com.rentenix.park.ui.activity.vehicle.VehicleListActivity;
import com.rentenix.park.ui.controller.AppController;
import com.rentenix.park.ui.controller.PayController;
import com.rentenix.park.ui.dialog.ArgeementDialog;
import com.rentenix.park.ui.fragment.MyCarFragment;
import com.rentenix.park.ui.fragment.PayCostFragment;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.ui.vo.BillVo;
import com.rentenix.park.util.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * 首页与缴费：服务协议、横幅、按车牌缴费、我的车辆卡片、账单与优惠券、欠费补缴、支付渠道、建行无感支付。
 * 王五（13800000003）的车：云A30001 在翠湖立体停车库（有两张券）并有三笔欠费，云A30002 在滇池路停车场；
 * 赵六（13800000004）的云A40001 有一笔欠费、不在场；云A30003 不属于任何人，只有一笔欠费。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayTest {

    /**
     * Mobile numbers of the two seeded accounts; the tests always pair WANG with password 112233
     * and ZHAO with 445566.
     */
    private static final String WANG = "13800000003", ZHAO = "13800000004";
    /**
     * Replaced before every test; tests call carEnter, pendingPay, payNotify and baseUrl on it,
     * and one test locks on it to hold back an answer.
     */
    private ParkServer server;
    /**
     * Set by signIn and reassigned when a test relaunches the home screen; typePlate and
     * tapArrearsCard read views from it, so it must be set before they run.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so server always refers to the instance this test's boot
        // returned, and carEnter or payments made by one test act on that instance.
        server = AppHost.boot();
    }

    // ------------------------------------------------------------ 各项工作

    @Test
    public void agreementStartsLocationAndUpdateCheckAndBannerOpensItsPage() throws Exception {
        // Storage permissions are granted before sign-in, so the later permission request only has
        // to be checked for fine location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(WANG, "112233");
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof ArgeementDialog && agreement.isShowing());
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(AppController.isAcceptAgreement());
        // A permission request shows up in Robolectric as a started activity whose
        // REQUEST_PERMISSIONS_NAMES extra lists the asked permissions; accepting the agreement is
        // what leads to this request.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(List.of(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The update check answers asynchronously, so the test polls until an AlertDialog is
        // showing before it reads the version text.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 1.1.0"));

        // The banner gets a clickable child only after its content loads. The click must open
        // WebActivity with the server's notice page both in the vo extra and as the URL the
        // WebView actually loaded.
        ViewGroup banner = main.findViewById(R.id.banner1);
        AppHost.waitFor(() -> clickable(banner) != null);
        clickable(banner).performClick();
        WebActivity web = AppHost.follow(WebActivity.class);
        assertEquals(server.baseUrl() + "page/notice-1.html", ((RWebViewVo) web.getIntent().getSerializableExtra("vo")).url);
        assertEquals(server.baseUrl() + "page/notice-1.html", shadowOf(findWebView(web)).getLastLoadedUrl());
    }

    @Test
    public void agreementComesBackAfterTheBackgroundAndNoTimersPileUp() throws Exception {
        // Uses AppHost.signIn directly instead of signIn, because this test starts LoginActivity
        // as the launcher and keeps its own ActivityController so it can drive the lifecycle.
        AppHost.signIn(WANG, "112233");
        Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The launcher activity forwards to MainActivity; that recorded intent is replayed into a
        // controller the test owns.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof ArgeementDialog && agreement.isShowing());
        // A full background-and-return cycle must leave the agreement dialog up, since acceptance
        // has not been recorded yet.
        app.pause().stop().restart().resume();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppController.isAcceptAgreement());

        // 我的车辆页：每次回到前台，计时器线程不会多出来
        app.get().findViewById(R.id.lyTabMyCar).performClick();
        AppHost.waitFor(() -> true);
        // Baseline count taken after the My Car tab has opened; the three background cycles below
        // must not leave the count higher once the cancelled threads have exited.
        long timers = timerThreads();
        for (int i = 0; i < 3; i++) {
            app.pause().stop().restart().resume();
        }
        // 取消的计时器线程稍后才退出
        AppHost.waitFor(() -> timerThreads() <= timers);
    }

    @Test
    public void payByPlateOpensTheBillAndKeepsThePlate() throws Exception {
        signIn(WANG, "112233");
        // Plate 云A30002 is in a lot, so searching opens the bill page rather than the arrears
        // list.
        typePlate("云A30002");
        main.findViewById(R.id.tvSearch).performClick();
        BillDetailNewActivity bill = next(BillDetailNewActivity.class);
        AppHost.waitFor(() -> texts(bill).contains("滇池路停车场"));
        // The bill shows the plate joined with its color, here blue, the default color on the home
        // screen.
        assertTrue(texts(bill).contains("云A30002/蓝色"));

        // 查过的车牌留在“最近查询”里，点一下就再查一次
        View records = main.findViewById(R.id.lvPlateRecords);
        // One search is enough for the recent-plates list to become visible.
        assertEquals(View.VISIBLE, records.getVisibility());
        // 云A30003 only has arrears, so this search opens ArrearOrderListActivity; the recent row
        // for 云A30002 is then tapped to check that it searches again and opens the bill.
        typePlate("云A30003");
        main.findViewById(R.id.tvSearch).performClick();
        next(ArrearOrderListActivity.class);
        find(row((RecyclerView) records, "云A30002"), R.id.tvPlate).performClick();
        next(BillDetailNewActivity.class);
    }

    @Test
    public void myCarCardFollowsTheCarAndOpensItsPages() throws Exception {
        // ZHAO's car is not in a lot and has one arrear, so the card starts on the arrears count.
        signIn(ZHAO, "445566");
        main.findViewById(R.id.lyTabMyCar).performClick();
        View cards = main.findViewById(R.id.vpContent);
        AppHost.waitFor(() -> texts(cards).contains("1条欠费记录"));
        assertTrue(texts(cards).contains("云A40001"));
        find(cards, R.id.lyArrears).performClick();
        // The arrears card hands its plate to the list page in the "plate" extra.
        assertEquals("云A40001", next(ArrearOrderListActivity.class).getIntent().getStringExtra("plate"));

        // 首页藏起来时卡片不刷新；车辆这时进场，回到首页卡片就换成在场订单
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0);
        // Tab 0 is the home page and tab 3 is the 我的 page; the car enters while tab 3 is showing,
        // so the card can only pick it up after returning to tab 0.
        tabs.getChildAt(3).performClick();
        server.carEnter("云A40001", 2, "P001", "B1-100");
        tabs.getChildAt(0).performClick();
        AppHost.waitFor(() -> texts(cards).contains("东风广场地下停车场"));
        // The car has just entered, so the card offers to pay 0.00元; its pay button opens the bill
        // in the no-pay page type.
        assertTrue(texts(cards).contains("支付0.00元"));
        find(cards, R.id.tvPay).performClick();
        BillVo vo = (BillVo) next(BillDetailNewActivity.class).getIntent().getSerializableExtra("vo");
        assertEquals(BillDetailNewActivity.TYPE_PAY_NO, vo.pageType);
        find(cards, R.id.tv_more).performClick();
        next(VehicleListActivity.class);

        // 在“我的”页离开后再次进入：新的首页一开始就显示着，卡片照常收到答复
        tabs.getChildAt(3).performClick();
        // A fresh MainActivity is launched after leaving from tab 3; its card must still receive
        // the server's answer and show the in-lot order.
        main = AppHost.launchMain();
        main.findViewById(R.id.lyTabMyCar).performClick();
        View again = main.findViewById(R.id.vpContent);
        AppHost.waitFor(() -> texts(again).contains("东风广场地下停车场"));
    }

    @Test
    public void billWithCouponPaysTheRest() throws Exception {
        signIn(WANG, "112233");
        // The amount owed is read from the server first, so every later money check is computed
        // from it instead of being hard-coded.
        int owed = inPark("云A30001").unpaidAmount;
        main.findViewById(R.id.lyTabMyCar).performClick();
        View cards = main.findViewById(R.id.vpContent);
        AppHost.waitFor(() -> texts(cards).contains("支付" + yuan(owed)));
        find(cards, R.id.tvPay).performClick();
        BillDetailNewActivity bill = next(BillDetailNewActivity.class);
        ItemView coupon = bill.findViewById(R.id.item_coupon);
        // The coupon count comes in asynchronously; 2 matches the two coupons this car has in this
        // lot.
        AppHost.waitFor(() -> "可用优惠券(2)".equals(coupon.getRightText()));
        assertTrue(texts(bill).contains("翠湖立体停车库"));
        // A supplier, so each waitFor poll reads the total view again instead of a value captured
        // once.
        Supplier<String> total = () -> texts(bill.findViewById(R.id.tv_totalMoney)).trim();
        assertEquals(yuan(owed), total.get());

        // 入场图片盖在页面上
        ViewGroup content = bill.findViewById(android.R.id.content);
        // Opening the entry image must add exactly one child to the content frame, a layer over
        // the page, not a new activity.
        int layers = content.getChildCount();
        bill.findViewById(R.id.item_entryImage).performClick();
        assertEquals(layers + 1, content.getChildCount());

        // 选 10 元券：金额重算
        coupon.getRightTextView().performClick();
        // Coupon selection is started for a result, which Robolectric records but does not run, so
        // the test builds CouponSelectActivity from that intent, taps the amount coupon and passes
        // its result code and intent back to bill by hand.
        ShadowActivity.IntentForResult forResult = shadowOf(bill).getNextStartedActivityForResult();
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, forResult.intent).setup().get();
        RecyclerView list = findRecycler(select.getWindow().getDecorView());
        AppHost.waitFor(() -> row(list, "金额券") != null);
        row(list, "金额券").performClick();
        shadowOf(bill).receiveResult(forResult.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The total must drop by 1000, which the coupon-money row shows as 10.00元; for example,
        // owed 2500 would become yuan(1500).
        AppHost.waitFor(() -> yuan(owed - 1000).equals(total.get()));
        assertEquals("10.00元", ((ItemView) bill.findViewById(R.id.item_couponMoney)).getRightText());

        // Older recorded starts are cleared so that next returns the result page this payment
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bill.findViewById(R.id.btn_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_ccb).performClick();
        // The answer is set before confirming; the server learns of the payment only when the app
        // first reads the answer.
        Platform.setTestPayResult(paidAnswer(WANG, "SUCCESS", "Y"));
        pay.findViewById(R.id.btn_confirm).performClick();
        ResultPayActivity result = next(ResultPayActivity.class);
        // On success the bill page finishes, and because this car still has arrears the result
        // page offers to keep paying them.
        assertTrue(bill.isFinishing());
        assertTrue(texts(result).contains("¥" + StringUtil.parsrMoney(owed - 1000)));
        assertTrue(texts(result).contains("继续补缴欠款"));

        // The server must record the coupon as a discount: paid plus discount equals the old
        // amount owed, and nothing is left unpaid.
        ParkRecordEntity record = inPark("云A30001");
        assertEquals(owed - 1000, record.paidAmount);
        assertEquals(1000, record.discountAmount);
        assertEquals(0, record.unpaidAmount);
        // Only one usable coupon remains, and its type is 3, so the amount coupon used above was
        // consumed.
        List<CouponEntity> left = HttpManager.getInstance().getUserApiService().getUsableCouponList("P003", "云A30001")
                .execute().body().value;
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).couponType);
    }

    @Test
    public void arrearsOfOneMerchantArePaidTogether() throws Exception {
        signIn(WANG, "112233");
        tapArrearsCard();
        ArrearOrderListActivity arrears = next(ArrearOrderListActivity.class);
        RecyclerView list = findRecycler(arrears.findViewById(R.id.refresh_recyclerView));
        AppHost.waitFor(() -> row(list, "东风广场地下停车场") != null);

        // Paying with nothing ticked must only show a toast.
        arrears.findViewById(R.id.doPay_tv).performClick();
        assertEquals("请选择支付订单", ShadowToast.getTextOfLatestToast());

        // 一次只付同一运营商的欠费：勾别家的订单会取消前面的勾
        tick(list, "滇池路停车场");
        tick(list, "南屏街路侧停车");
        tick(list, "东风广场地下停车场");
        // Ticking 东风广场 cleared the earlier 滇池路 tick, and the total reflects only the orders still
        // ticked, 16.00元.
        assertFalse(((CheckBox) find(row(list, "滇池路停车场"), R.id.checkbox)).isChecked());
        assertEquals("16.00元", texts(arrears.findViewById(R.id.tv_totalMoney)).trim());

        arrears.findViewById(R.id.doPay_tv).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog for arrears shows a 温馨提示 notice, which loads before the confirm is
        // pressed.
        AppHost.waitFor(() -> texts(pay.getWindow().getDecorView()).contains("温馨提示"));
        Platform.setTestPayResult(paidAnswer(WANG, "SUCCESS", "true", "STATUS", "Y"));
        pay.findViewById(R.id.btn_confirm).performClick();
        // Paid rows drop out of the list, while the unticked 滇池路 order stays.
        AppHost.waitFor(() -> row(list, "东风广场地下停车场") == null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("滇池路停车场"));

        // Cross-checks on the server that only the 滇池路 order is still owed for 云A30001.
        List<String> left = new ArrayList<>();
        for (ArrearOrderEntity group : HttpManager.getInstance().getOrderApiService()
                .getDebtOrderList("云A30001", "2", 1, 99).execute().body().value) {
            for (OrderEntity order : group.orders) {
                left.add(order.parkName);
            }
        }
        assertEquals(List.of("滇池路停车场"), left);
    }

    @Test
    public void payChannelAnswersDecideTheOrder() throws Exception {
        signIn(WANG, "112233");
        typePlate("云A30002");
        main.findViewById(R.id.tvSearch).performClick();
        BillDetailNewActivity bill = next(BillDetailNewActivity.class);
        AppHost.waitFor(() -> texts(bill).contains("滇池路停车场"));
        int owed = inPark("云A30002").unpaidAmount;
        assertEquals(yuan(owed), texts(bill.findViewById(R.id.tv_totalMoney)).trim());

        // 支付宝渠道答“未支付”：提示取消，订单仍未付
        bill.findViewById(R.id.btn_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // No paid answer is set for this channel, so the app reports 取消支付, the bill stays open and
        // the server still has the full amount owed.
        pay.findViewById(R.id.rl_aliPay).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        AppHost.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bill.isFinishing());
        assertEquals(owed, inPark("云A30002").unpaidAmount);

        // 再打开时选中的是微信，付的也是微信
        pay.dismiss();
        bill.findViewById(R.id.btn_pay).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        Platform.setTestPayResult(paidAnswer(WANG, "SUCCESS", "true", "STATUS", "Y"));
        pay.findViewById(R.id.btn_confirm).performClick();
        ResultPayActivity result = next(ResultPayActivity.class);
        assertTrue(texts(result).contains("¥" + StringUtil.parsrMoney(owed)));
        assertTrue(texts(result).contains("返回首页"));
        assertEquals(0, inPark("云A30002").unpaidAmount);
        // The newest paid order on the server must carry a pay type that PayController maps to
        // 微信支付.
        OrderEntity order = HttpManager.getInstance().getOrderApiService().getPayOrderList("云A30002", 2, 1, 10)
                .execute().body().value.get(0);
        assertEquals("微信支付", PayController.transformResponsePayType(order.payType));
    }

    @Test
    public void payingForAnotherCarByPlate() throws Exception {
        signIn(ZHAO, "445566");
        IntentManager.intentToPayOtherActivity();
        PaymentOtherActivity other = AppHost.follow(PaymentOtherActivity.class);
        // This page has its own plate keyboard, separate from the home screen's keyboardView.
        KeyboardView keyboard = other.findViewById(R.id.keyboard_view);
        other.findViewById(R.id.tv_1).performClick();
        // Six characters are not a full plate, so confirm shows the plate error; adding "1" makes
        // the seven-character 云A30001, and the bill opens.
        for (char c : "云A3000".toCharArray()) {
            AppHost.tapKey(keyboard, String.valueOf(c));
        }
        other.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        AppHost.tapKey(keyboard, "1");
        other.findViewById(R.id.btn_confirm).performClick();
        BillDetailActivity bill = next(BillDetailActivity.class);
        AppHost.waitFor(() -> texts(bill).contains("翠湖立体停车库"));
        assertTrue(texts(bill).contains("云A30001"));
    }

    @Test
    public void noFeelPaySignUpAndParks() throws Exception {
        signIn(WANG, "112233");
        main.findViewById(R.id.tvWGZF).performClick();
        CCBPayActivity ccb = next(CCBPayActivity.class);

        // The supported-lot list first shows every lot; a keyword search through the IME action
        // must filter out lots whose names do not match.
        ccb.findViewById(R.id.tvParkList).performClick();
        CCBSupportParkListActivity parks = next(CCBSupportParkListActivity.class);
        AppHost.waitFor(() -> texts(parks).contains("东风广场地下停车场") && texts(parks).contains("翠湖立体停车库"));
        EditText keyword = parks.findViewById(R.id.etKeyword);
        keyword.setText("翠湖");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> !texts(parks).contains("东风广场地下停车场"));
        assertTrue(texts(parks).contains("翠湖立体停车库"));

        ccb.findViewById(R.id.tvOpen).performClick();
        CCBVehicleListActivity cars = next(CCBVehicleListActivity.class);
        RecyclerView list = findRecycler(cars.getWindow().getDecorView());
        AppHost.waitFor(() -> row(list, "云A30002") != null);
        View lySwitch = cars.findViewById(R.id.lySwitch);
        // The switch bar stays hidden until a vehicle row is picked; picking it shows the sign-up
        // label.
        assertEquals(View.GONE, lySwitch.getVisibility());
        find(row(list, "云A30002"), R.id.itemVehicle).performClick();
        assertEquals("开通无感支付", texts(lySwitch).trim());
        cars.findViewById(R.id.tvSwitch).performClick();
        // Confirming the dialog opens the bank's sign-up page in WGZFWebActivity, whose URL must
        // carry both the plate and the signed-in mobile number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        String url = ((RWebViewVo) next(WGZFWebActivity.class).getIntent().getSerializableExtra("vo")).url;
        assertTrue(url, url.startsWith("https://iss.ccb.com/JQCX/ccbMain?"));
        assertTrue(url, url.contains("Auto_No_Region=云A30002") && url.contains("Sign_MblPh_No=" + WANG));
    }

    @Test
    public void payLibraryWithoutWeChatOrAlipayInstalled() throws Exception {
        signIn(ZHAO, "445566");
        // Neither form of WeChat pay, nor WeChat login, may go further than the not-installed
        // toast when no WeChat client is present.
        RPay.getInstance().weChatPay(main, "appid=wx1&partnerid=2&prepayid=3&noncestr=4&timestamp=5&package=Sign%3DWXPay&sign=6");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        RPay.getInstance().weChatPay(main, new PayReq());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        RLogin.getInstance().loginByWeChat(main, "wx1");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        Map<String, String> form = new HashMap<>();
        // parserForm splits each pair at its first '=' and percent-decodes: "sign=a=b" gives "a=b"
        // and "Sign%3DWXPay" gives "Sign=WXPay".
        RPay.getInstance().parserForm(new StringReader("package=Sign%3DWXPay&sign=a=b&appid=wx1"), "utf-8", form);
        assertEquals("Sign=WXPay", form.get("package"));
        assertEquals("a=b", form.get("sign"));
        assertEquals("wx1", form.get("appid"));

        // A two-slot array, because the anonymous listeners can only write into a final reference;
        // slot 0 holds the pay outcome and slot 1 the login outcome.
        String[] answer = new String[2];
        RPay.getInstance().alipay(main, "app_id=1&biz_content=%7B%7D", new OnPayResultListener() {
            public void onPaySuccess() {
                answer[0] = "success";
            }

            public void onPayFail() {
                answer[0] = "fail";
            }

            public void onCancel() {
                answer[0] = "cancel";
            }
        });
        RLogin.getInstance().loginByAli(main, "app_id=1&scope=auth_user", new OnLoginResultListener() {
            public void onLoginSuccess(String authCode) {
                answer[1] = "success";
            }

            public void onLoginFail() {
                answer[1] = "fail";
            }

            public void onLoginCancel() {
                answer[1] = "cancel";
            }
        });
        // Both callbacks must arrive, and without the Alipay client neither may report success.
        AppHost.waitFor(() -> answer[0] != null && answer[1] != null);
        assertFalse("success".equals(answer[0]) || "success".equals(answer[1]));
    }

    // ------------------------------------------------------------ 规则与出错的路

    @Test
    public void plateMistakesAndArrearsOnlyPlates() throws Exception {
        signIn(WANG, "112233");
        // Six characters are rejected at once with a toast, and nothing is started.
        typePlate("云A3000");
        main.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // 颜色不对查不到
        typePlate("云A30002");
        // The right plate with the wrong color is not found on the server, and the app says there
        // is no in-lot or arrears record.
        main.findViewById(R.id.rb_color_yello).performClick();
        main.findViewById(R.id.tvSearch).performClick();
        AppHost.waitFor(() -> "当前车辆无在场停车记录或欠费记录".equals(ShadowToast.getTextOfLatestToast()));

        // 不在场只有欠费：打开补缴列表并显示欠费提醒
        main.findViewById(R.id.rb_color_blue).performClick();
        typePlate("云A30003");
        main.findViewById(R.id.tvSearch).performClick();
        ArrearOrderListActivity arrears = next(ArrearOrderListActivity.class);
        AppHost.waitFor(() -> texts(arrears).contains("呈贡大学城路侧停车"));
        assertTrue(texts(arrears.findViewById(R.id.rl_payment_reminder)).contains("您的车辆云A30003有1笔停车欠费，共4.00元"));
    }

    @Test
    public void arrearsListPagesAndRefreshKeepNoStaleRowsOrTicks() throws Exception {
        signIn(WANG, "112233");
        tapArrearsCard();
        ArrearOrderListActivity arrears;
        RRefreshRecyclerView refresh;
        // 第一页还没答复时上拉加载：加载的是第二页，不把第一页再接一遍
        synchronized (server) {
            arrears = next(ArrearOrderListActivity.class);
            refresh = arrears.findViewById(R.id.refresh_recyclerView);
            assertTrue(refresh.getRefreshLayout().autoLoadMore());
        }
        RecyclerView list = findRecycler(refresh);
        AppHost.waitForAnswers();
        AppHost.waitFor(() -> row(list, "滇池路停车场") != null);
        // Splitting with limit -1 gives n+1 parts for n matches, so a length of 2 means 滇池路
        // appears exactly once.
        assertEquals(2, texts(list).split("滇池路停车场", -1).length);

        // 勾过的订单刷新后不再算勾着
        tick(list, "滇池路停车场");
        assertFalse("0.00元".equals(texts(arrears.findViewById(R.id.tv_totalMoney)).trim()));
        // A refresh reloads the rows; the total must return to 0.00元, the row must come back
        // unticked and paying must ask for a selection again.
        refresh.getRefreshLayout().autoRefresh();
        AppHost.waitFor(() -> "0.00元".equals(texts(arrears.findViewById(R.id.tv_totalMoney)).trim()));
        assertFalse(((CheckBox) find(row(list, "滇池路停车场"), R.id.checkbox)).isChecked());
        arrears.findViewById(R.id.doPay_tv).performClick();
        AppHost.waitFor(() -> "请选择支付订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void arrearBillPaysItsOrder() throws Exception {
        signIn(WANG, "112233");
        // Uses the first arrear order on the server to build a BillVo by hand, the way another
        // page would open an arrear bill.
        OrderEntity order = HttpManager.getInstance().getOrderApiService().getDebtOrderList("云A30001", "2", 1, 99)
                .execute().body().value.get(0).orders.get(0);
        BillVo vo = new BillVo();
        vo.pageType = BillDetailNewActivity.TYPE_PAY_ARREAR;
        vo.orderId = order.payOrderId;
        vo.plate = order.plate;
        vo.plateColor = order.plateColor;
        IntentManager.intentToBillDetailNewActivity(vo);
        BillDetailNewActivity bill = AppHost.follow(BillDetailNewActivity.class);
        AppHost.waitFor(() -> texts(bill).contains(order.parkName));
        bill.findViewById(R.id.btn_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // For an arrear bill, pressing pay must show the channel dialog with its confirm button.
        assertTrue(pay.isShowing() && pay.findViewById(R.id.btn_confirm) != null);
    }

    @Test
    public void greenPlateKeepsItsEighthCellAndARebuiltViewTakesNewPlates() throws Exception {
        signIn(WANG, "112233");
        // 绿牌（云AD12345 在场）：改掉打错的字，第八格还在，查的是八位车牌
        main.findViewById(R.id.rb_color_green).performClick();
        main.findViewById(R.id.tv_1).performClick();
        // Typing 云AD13, deleting the 3 and typing 2345 yields 云AD12345; the eighth cell must stay
        // visible after the delete.
        for (String key : new String[]{"云", "A", "D", "1", "3", "删除", "2", "3", "4", "5"}) {
            AppHost.tapKey(main.keyboardView, key);
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_8).getVisibility());
        main.findViewById(R.id.tvSearch).performClick();
        assertEquals("云AD12345", ((BillVo) next(BillDetailNewActivity.class).getIntent().getSerializableExtra("vo")).plate);

        // 首页两页的视图重建、实例留着：照常输入、查询
        FragmentManager fm = main.getSupportFragmentManager();
        for (Fragment page : fm.getFragments()) {
            if (page instanceof PayCostFragment || page instanceof MyCarFragment) {
                fm.beginTransaction().detach(page).commitNow();
                fm.beginTransaction().attach(page).commitNow();
            }
        }
        // Keeps the view of the last PayCostFragment found, so the clicks below reach the rebuilt
        // views and not stale ones.
        View payCost = null;
        for (Fragment page : fm.getFragments()) {
            payCost = page instanceof PayCostFragment ? page.getView() : payCost;
        }
        payCost.findViewById(R.id.rb_color_blue).performClick();
        payCost.findViewById(R.id.tv_1).performClick();
        for (char c : "云A30002".toCharArray()) {
            AppHost.tapKey(main.keyboardView, String.valueOf(c));
        }
        payCost.findViewById(R.id.tvSearch).performClick();
        assertEquals("云A30002", ((BillVo) next(BillDetailNewActivity.class).getIntent().getSerializableExtra("vo")).plate);
    }

    @Test
    public void nothingLeftToPayPostsThePayActionAndGoesHome() throws Exception {
        // The car enters just before the search, so the bill has nothing to pay; confirming posts
        // the pay action and returns home with 当前无需支付.
        server.carEnter("云A30009", 2, "P001", "B1-102");
        signIn(WANG, "112233");
        typePlate("云A30009");
        main.findViewById(R.id.tvSearch).performClick();
        BillDetailNewActivity bill = next(BillDetailNewActivity.class);
        AppHost.waitFor(() -> texts(bill).contains("东风广场地下停车场"));
        bill.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        next(MainActivity.class);
        assertEquals("当前无需支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unionPayResultComesBackWithItsRequestCode() throws Exception {
        signIn(WANG, "112233");
        typePlate("云A30001");
        main.findViewById(R.id.tvSearch).performClick();
        BillDetailNewActivity bill = next(BillDetailNewActivity.class);
        AppHost.waitFor(() -> texts(bill).contains("翠湖立体停车库"));
        assertTrue(texts(bill).contains("条欠费记录"));

        // With no UnionPay test result set, the call ends as a user cancel and the bill stays
        // open.
        PayController.payCloudQuickPay(bill, "{\"tn\":\"PAY0\"}");
        AppHost.waitFor(() -> "用户取消了云闪付支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bill.isFinishing());
        // A success result makes the bill page finish with the success toast.
        UPPayAssistEx.setTestPayResult("success");
        PayController.payCloudQuickPay(bill, "{\"tn\":\"PAY0\"}");
        AppHost.waitFor(bill::isFinishing);
        assertEquals("云闪付支付成功", ShadowToast.getTextOfLatestToast());

        // 开月卡页面同样把云闪付的结果交给 PayController
        IntentManager.intentToMonthCardOpenActivity();
        MonthCardOpenActivity open = AppHost.follow(MonthCardOpenActivity.class);
        UPPayAssistEx.setTestPayResult("success");
        PayController.payCloudQuickPay(open, "{\"tn\":\"PAY0\"}");
        AppHost.waitFor(open::isFinishing);
    }

    // ------------------------------------------------------------ 小工具

    /** 在服务端替身上登录、存下会话，从启动页进入 MainActivity */
    private void signIn(String mobile, String password) throws Exception {
        // Stores the launched activity in main, which the other helpers depend on.
        AppHost.signIn(mobile, password);
        main = AppHost.launchMain();
    }

    /**
     * 支付渠道答“已付”：答复交回 App 之前，银行先把这笔支付的成功回调（payNotify）发给停车服务端
     */
    private Map<String, String> paidAnswer(String mobile, String... keyValues) {
        // A HashMap whose first get, for any key, posts this user's pending payment to the server;
        // notified stays false while payNotify returns false, so the next read tries again.
        // keyValues are key/value pairs: ("SUCCESS", "Y") gives {SUCCESS=Y}, and an odd count
        // fails at keyValues[i + 1].
        Map<String, String> answer = new HashMap<String, String>() {
            private boolean notified;

            @Override
            public String get(Object key) {
                if (!notified) {
                    notified = server.payNotify(server.pendingPay(mobile));
                }
                return super.get(key);
            }
        };
        for (int i = 0; i < keyValues.length; i += 2) {
            answer.put(keyValues[i], keyValues[i + 1]);
        }
        return answer;
    }

    private static ParkRecordEntity inPark(String plate) throws Exception {
        // Returns the first in-lot record for the plate, with "2" passed through unchanged; an
        // empty list makes get(0) throw.
        return HttpManager.getInstance().getParkApiService().getInnerParkRecordList(plate, "2").execute().body().value.get(0);
    }

    /** 这个进程里 java.util.Timer 的线程数 */
    private static long timerThreads() {
        // Counts every thread in the JVM whose name starts with "Timer-", the default name
        // java.util.Timer gives its threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static String yuan(int fen) {
        // Formats an amount the way the screens show it; the cards' "支付" text and bill totals are
        // matched against this.
        return StringUtil.parsrMoney(fen) + "元";
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Waits for any recorded activity start and then hands over to AppHost.follow for the
        // requested type.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppHost.follow(type);
    }

    private static String texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        return AppHost.texts(view);
    }

    /** 在首页的车牌键盘上输入整个车牌 */
    private void typePlate(String plate) {
        // Tapping the first plate cell starts input, then each character is pressed on the home
        // keyboard in order.
        main.findViewById(R.id.tv_1).performClick();
        for (char c : plate.toCharArray()) {
            AppHost.tapKey(main.keyboardView, String.valueOf(c));
        }
    }

    /** 在“我的车”卡片上点欠费 */
    private void tapArrearsCard() {
        // find skips views that are not visible, so this waits until the arrears view has both
        // loaded and been shown.
        main.findViewById(R.id.lyTabMyCar).performClick();
        View cards = main.findViewById(R.id.vpContent);
        AppHost.waitFor(() -> find(cards, R.id.lyArrears) != null);
        find(cards, R.id.lyArrears).performClick();
    }

    private static void tick(RecyclerView list, String parkName) {
        // Idling the main looper lets the tick's effects, such as the new total, land before the
        // caller checks them.
        find(row(list, parkName), R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 列表里显示着这段文字的那一行，没有为 null */
    private static View row(RecyclerView list, String text) {
        // A forced measure and layout at the current size makes the recycler bind children for its
        // latest data; only laid-out children are searched, and the first one whose text contains
        // the string is returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View find(View view, int id) {
        // Depth-first; the visibility check applies only to the matching view, and a hidden match
        // still has its children searched.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Returns the first view in depth-first order that has a click listener, the view itself
        // included.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findRecycler(View view) {
        // Returns the first RecyclerView in depth-first order, which may be the view passed in.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.webkit.WebView findWebView(Activity activity) {
        // Breadth-first, with the growing list used as the queue, so the WebView closest to the
        // decor view is returned.
        List<View> all = new ArrayList<>();
        all.add(activity.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof android.webkit.WebView) {
                return (android.webkit.WebView) all.get(i);
            }
            if (all.get(i) instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) all.get(i)).getChildCount(); k++) {
                    all.add(((ViewGroup) all.get(i)).getChildAt(k));
                }
            }
        }
        return null;
    }

}
