package com.rentenix.park.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrazo.core.ui.RActivityStackManager;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.controller.AppController;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.util.EncodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayExploreTest {
    static void p(Object o) { System.out.println("XX " + o); }

    static server.ParkServer srv;
    static MainActivity login(String mobile, String pwd) throws Exception {
        srv = AppHost.boot();
        String sid = HttpManager.getInstance().getUserApiService()
                .loginPwd(mobile, EncodeUtil.encodePasswordToMD5(mobile, pwd), "").execute().body().value;
        UserController.saveSessionId(sid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    @org.junit.Ignore @Test
    public void coupon() throws Exception {
        MainActivity main = login("13800000002", "654321");
        main.findViewById(R.id.lyTabMyCar).performClick();
        settle();
        View pay = find(main.getWindow().getDecorView(), R.id.tvPay);
        p("card " + AppHost.texts(main.findViewById(R.id.vpContent)).replace('\n', '|'));
        pay.performClick();
        Activity bill = AppHost.follow(com.rentenix.park.ui.activity.BillDetailNewActivity.class);
        settle();
        p("BILL " + AppHost.texts(bill.getWindow().getDecorView()).replace('\n', '|'));
        com.rentenix.park.ui.view.ItemView coupon = bill.findViewById(R.id.item_coupon);
        coupon.getRightTextView().performClick();
        p("next " + next());
        org.robolectric.shadows.ShadowActivity.IntentForResult ifr = shadowOf(bill).getNextStartedActivityForResult();
        p("ifr " + ifr);
        if (ifr == null) return;
        Activity sel = Robolectric.buildActivity(com.rentenix.park.ui.activity.coupon.CouponSelectActivity.class, ifr.intent).setup().get();
        settle();
        p("SEL " + AppHost.texts(sel.getWindow().getDecorView()).replace('\n', '|'));
        androidx.recyclerview.widget.RecyclerView rv = findRv(sel.getWindow().getDecorView());
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) { p("row " + AppHost.texts(rv.getChildAt(i)).replace('\n','|')); if (AppHost.texts(rv.getChildAt(i)).contains("金额券")) row = rv.getChildAt(i); }
        row.performClick();
        p("sel finishing " + sel.isFinishing() + " " + shadowOf(sel).getResultCode());
        shadowOf(bill).receiveResult(ifr.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        settle();
        p("BILL2 " + AppHost.texts(bill.getWindow().getDecorView()).replace('\n', '|'));
        bill.findViewById(R.id.btn_pay).performClick();
        settle();
        Dialog pd = ShadowDialog.getLatestDialog();
        pd.findViewById(R.id.rl_ccb).performClick();
        java.util.Map<String, String> ok = new java.util.HashMap<String, String>() {
            @Override public String get(Object k) { String id = srv.pendingPay("13800000002"); p("notify " + id + " " + (id != null && srv.payNotify(id))); return super.get(k); }
        };
        ok.put("SUCCESS", "Y");
        com.ccb.ccbnetpay.platform.Platform.setTestPayResult(ok);
        pd.findViewById(R.id.btn_confirm).performClick();
        settle();
        p("toast " + ShadowToast.getTextOfLatestToast() + " finishing=" + bill.isFinishing() + " next=" + next());
        Activity res = AppHost.follow(com.rentenix.park.ui.activity.ResultPayActivity.class);
        settle();
        p("RES " + AppHost.texts(res.getWindow().getDecorView()).replace('\n', '|'));
        p("msg " + srv.lastMessage("13800000002"));
    }

    @org.junit.Ignore @Test
    public void ccb() throws Exception {
        MainActivity main = login("13800000001", "123456");
        main.findViewById(R.id.tvWGZF).performClick();
        Activity ccb = AppHost.follow(com.rentenix.park.ui.activity.CCBPayActivity.class);
        ccb.findViewById(R.id.tvParkList).performClick();
        Activity parks = AppHost.follow(com.rentenix.park.ui.activity.CCBSupportParkListActivity.class);
        settle();
        p("PARKS " + AppHost.texts(parks.getWindow().getDecorView()).replace('\n', '|'));
        ccb.findViewById(R.id.tvOpen).performClick();
        Activity veh = AppHost.follow(com.rentenix.park.ui.activity.CCBVehicleListActivity.class);
        settle();
        p("VEH " + AppHost.texts(veh.getWindow().getDecorView()).replace('\n', '|'));
        androidx.recyclerview.widget.RecyclerView rv = findRv(veh.getWindow().getDecorView());
        p("rows " + rv.getChildCount());
        find(rv.getChildAt(0), R.id.itemVehicle).performClick();
        veh.findViewById(R.id.tvSwitch).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        p("WG " + AppHost.texts(d.getWindow().getDecorView()).replace('\n', '|'));
        d.findViewById(R.id.tvConfirm).performClick();
        Intent web = next();
        p("web " + web + " " + web.getSerializableExtra("vo"));
        com.ixrazo.core.ui.vo.RWebViewVo vo = (com.ixrazo.core.ui.vo.RWebViewVo) web.getSerializableExtra("vo");
        p("url " + vo.url);
    }

    @Test
    public void union() throws Exception {
        MainActivity main = login("13800000001", "123456");
        type(main, "云A88888");
        main.findViewById(R.id.rb_color_yello).performClick();
        p("typed " + AppHost.texts(main.findViewById(R.id.vpContent)).replace('\n', '|'));
        main.findViewById(R.id.tvSearch).performClick();
        settle();
        p("toast " + ShadowToast.getTextOfLatestToast());
        Activity bill = AppHost.follow(com.rentenix.park.ui.activity.BillDetailNewActivity.class);
        settle();
        p("BILL " + AppHost.texts(bill.getWindow().getDecorView()).replace('\n', '|'));
        bill.findViewById(R.id.btn_pay).performClick();
        Dialog pd = ShadowDialog.getLatestDialog();
        pd.findViewById(R.id.rl_unionPay).performClick();
        com.unionpay.UPPayAssistEx.setTestPayResult("success");
        pd.findViewById(R.id.btn_confirm).performClick();
        settle();
        p("toast " + ShadowToast.getTextOfLatestToast() + " finishing=" + bill.isFinishing());
        try {
            com.ixrazo.pay.RPay.getInstance().weChatPay(bill, "appid=wx1&partnerid=2&prepayid=3");
            p("wx toast " + ShadowToast.getTextOfLatestToast());
            java.util.Map<String, String> m = new java.util.HashMap<>();
            com.ixrazo.pay.RPay.getInstance().parserForm(new java.io.StringReader("a=b%20c&d=e=f"), "utf-8", m);
            p("form " + m);
            final String[] r = {null};
            com.ixrazo.pay.RPay.getInstance().alipay(bill, "app_id=1&biz_content=x", new com.ixrazo.pay.OnPayResultListener() {
                public void onPaySuccess() { r[0] = "ok"; }
                public void onPayFail() { r[0] = "fail"; }
                public void onCancel() { r[0] = "cancel"; }
            });
            for (int i = 0; i < 50 && r[0] == null; i++) { settle(); }
            p("ali " + r[0] + " next=" + next());
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    static View find(View v, int id) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), id); if (f != null) return f; }
        return null;
    }

    static androidx.recyclerview.widget.RecyclerView findRv(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { androidx.recyclerview.widget.RecyclerView f = findRv(((ViewGroup) v).getChildAt(i)); if (f != null) return f; }
        return null;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static boolean clickFirstClickable(View v) {
        if (v.hasOnClickListeners()) { v.performClick(); return true; }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickFirstClickable(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    static void dump(View v, String ind) {
        p(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " click=" + v.hasOnClickListeners());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) { AppHost.waitFor(() -> true); Thread.sleep(150); }
        AppHost.waitFor(() -> true);
    }

    static void type(MainActivity main, String plate) throws Exception {
        main.findViewById(R.id.tv_1).performClick();
        KeyboardView kb = main.keyboardView;
        for (int i = 0; i < plate.length(); i++) tap(kb, plate.substring(i, i + 1));
    }

    private static void tap(KeyboardView view, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }
}
