/*
 * Checks the app's launch and its main shell against the ParkServer. Without a session,
 * LoginActivity stays on screen and starts nothing; after signing in, a second launch finishes it
 * and starts MainActivity. The main shell shows each of its four tabs with data from the server.
 * One back press only warns, and a second moves the task to the background. AppHost.boot runs
 * before each test, so each test starts from reset app state.
 */
package com.rentenix.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launch and the main shell with its four tabs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    private static LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    private static void signIn() throws Exception {
        // The last tab's check in the second test expects this mobile shown masked as 138****0001.
        AppHost.signIn("13800000001", "123456");
    }

    @Test
    public void launcherShowsLoginAndMovesOnWithAStoredSession() throws Exception {
        LoginActivity login = launch();
        assertFalse(login.isFinishing());
        assertTrue(AppHost.texts(login.getWindow().getDecorView()).contains("登录"));
        // With no stored session, the login screen must not hand off to any other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        signIn();
        // The same launcher intent now finds the session, so LoginActivity finishes itself instead
        // of staying.
        login = launch();
        assertTrue(login.isFinishing());
        AppHost.follow(MainActivity.class);
    }

    @Test
    public void mainShellShowsEachTabWithTheServersDataAndBackTwiceLeaves() throws Exception {
        signIn();
        MainActivity main = AppHost.launchMain();
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        // The tab buttons are the children of the layout's first child, at indices 0 to 3, and are
        // clicked directly below.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // Waits rather than asserts because the plate arrives in a network answer handled on the
        // main looper after a later idle.
        AppHost.waitFor(() -> AppHost.texts(main.findViewById(R.id.fl_container)).contains("云A12345"));

        tabViews.getChildAt(1).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.KEY_TAB_MAP).isVisible());

        tabViews.getChildAt(2).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.KEY_TAB_MESSAGE).isVisible()
                && AppHost.texts(main.findViewById(R.id.fl_container)).contains("云A12345"));

        tabViews.getChildAt(3).performClick();
        AppHost.waitFor(() -> AppHost.texts(main.findViewById(R.id.fl_container)).contains("138****0001"));
        // After switching tabs, the home fragment must be hidden, not only covered.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MainActivity.KEY_TAB_HOME).isVisible());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows this toast and keeps the task in front.
        assertEquals("再按一次返回后台", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
