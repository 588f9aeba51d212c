package com.rentenix.park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.util.EncodeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import server.ParkServer;

/**
 * Runs the app in Robolectric as its host against the parking-server stand-in: the server is
 * started once, the app reaches it through its own debug-server setting, and the screens the app
 * starts are followed as a user would see them.
 */
public final class AppHost {

    static {
        // On a device the VM is Dalvik; Retrofit then hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Started once and kept for every later test in the same JVM; only the app's state is reset
     * per test, so accounts and complaints on the server pile up.
     */
    private static ParkServer server;

    private AppHost() {
    }

    /** Fresh app state for a test, pointed at the (shared) server stand-in. */
    public static ParkServer boot() throws Exception {
        if (server == null) {
            server = ParkServer.start();
        }
        // The app's singletons outlive one Robolectric test: drop the stored preferences and the
        // activity stack of the test before.
        Field instance = RSharedPreferUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // FileProvider keeps the previous test's app directories under the same authority
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        RActivityStackManager.getActivityStack().clear();
        // Sticky events from the test before would otherwise be handed to the first subscriber
        // that registers in this one.
        EventBus.getDefault().removeAllStickyEvents();
        RSharedPreferUtil prefs = RSharedPreferUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putIntValue("debug_server_type", 4);
        prefs.putStringValue("debug_server_url", server.baseUrl());
        // Runs only after both debug-server settings are stored.
        HttpManager.getInstance().reInit();
        return server;
    }

    /** Signs in through the app's own service and stores the session, as LoginActivity does. */
    public static void signIn(String mobile, String password) throws Exception {
        // Retrofit gives a null body for a non-2xx answer, so a failed login ends the test here
        // with a NullPointerException.
        UserController.saveSessionId(HttpManager.getInstance().getUserApiService()
                .loginPwd(mobile, EncodeUtil.encodePasswordToMD5(mobile, password), null).execute().body().value);
    }

    /** Registers a fresh account (password "pass11") through the app's own services and signs in. */
    public static String newAccount() throws Exception {
        // "139" plus eight zero-padded digits: nextInt gives 0 to 99,999,999, so 42 becomes
        // 13900000042, always 11 digits; random so accounts from earlier tests on the shared
        // server are not reused.
        String mobile = "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        // Order matters: the captcha is read back for the number only after it was requested, and
        // the SMS code only after the SMS was sent.
        HttpManager.getInstance().getAppApiService().getVerifyCode(mobile).execute();
        HttpManager.getInstance().getUserApiService().sendRegisterSms(mobile, server.captchaText(mobile)).execute();
        HttpManager.getInstance().getUserApiService()
                .register(mobile, server.smsCode(mobile), EncodeUtil.encodeMD5("pass11")).execute();
        signIn(mobile, "pass11");
        return mobile;
    }

    /** The launcher with a stored session: LoginActivity moves on to MainActivity. */
    public static MainActivity launchMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        // Fails unless the launch queued MainActivity, which it does only when a session is
        // stored.
        return follow(MainActivity.class);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 15 s; the condition is checked after each idle, so waitFor(() -> true) runs the
        // main looper exactly once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The latest toast shows what the app last told the user.
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // Sleeps without holding the main looper, so OkHttp threads can hand in their
                // callbacks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its callback has
     * run (OkHttp counts a call as running until its callback is handed to the main looper).
     */
    public static void waitForAnswers() throws Exception {
        Dispatcher calls = calls();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // One more pass runs whatever the last callback posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request the app has sent is answered, leaving its callback queued on the main looper. */
    public static void waitForQueuedAnswers() throws Exception {
        Dispatcher calls = calls();
        long end = System.currentTimeMillis() + 15000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for answers");
            }
            // The main looper is never idled here, so answered callbacks stay queued for the
            // caller to inspect.
            Thread.sleep(20);
        }
    }

    private static Dispatcher calls() throws Exception {
        // A Retrofit service is a java.lang.reflect.Proxy whose handler is an inner class of
        // Retrofit; this$0 is the Retrofit that made it. The dispatcher counted is that of the
        // client behind the order service.
        Object proxy = Proxy.getInvocationHandler(HttpManager.getInstance().getOrderApiService());
        Field retrofit = proxy.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        // The cast holds only while Retrofit's call factory is an OkHttpClient.
        return ((OkHttpClient) ((Retrofit) retrofit.get(proxy)).callFactory()).dispatcher();
    }

    /** Launches the activity the app asked for last, as the system would. */
    public static <T extends Activity> T follow(Class<T> expected) {
        // Robolectric removes the intent it returns, so each started activity can be followed once
        // only.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A finger down and up on the middle of the plate-keyboard key with this label. */
    public static void tapKey(KeyboardView view, String label) {
        // Idled first so the keyboard is laid out and any pending key changes are done.
        shadowOf(Looper.getMainLooper()).idle();
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                // Key positions exclude the view's padding: a key at x 100, width 60, with left
                // padding 8 is tapped at x 138.
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // Up comes 50 ms after down at the same point, well under the long-press timeout,
                // so it counts as a plain tap.
                view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Keys without a text label, such as icon keys, never match.
        throw new AssertionError("no key " + label);
    }

    /** The texts a user sees on the screen, top to bottom. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view drops its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Depth-first in child order, parent before children; each text ends with '\n', so
                // tests can match a whole text such as "服务态度\n".
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
