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

    @Test
    public void explore() throws Exception {
        AppHost.boot();
        String sid = HttpManager.getInstance().getUserApiService()
                .loginPwd("13800000001", EncodeUtil.encodePasswordToMD5("13800000001", "123456"), "").execute().body().value;
        UserController.saveSessionId(sid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        p("dialog " + d + " showing=" + (d != null && d.isShowing()));
        if (d != null) {
            p(AppHost.texts(d.getWindow().getDecorView()));
            d.findViewById(R.id.tv_confirm).performClick();
            settle();
            p("accepted " + AppController.isAcceptAgreement() + " showing=" + d.isShowing());
        }
        p("started after agreement: " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // banner
        ViewGroup banner1 = main.findViewById(R.id.banner1);
        dump(banner1, "");
        // plate
        try {
            type(main, "云B66666");
            main.findViewById(R.id.tvSearch).performClick();
            settle();
            p("toast " + ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            p("next " + next);
        } catch (Throwable t) { t.printStackTrace(System.out); }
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
