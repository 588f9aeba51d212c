/*
 * Checks that CouponMyActivity will not open without a session. With none, it finishes at once and
 * starts LoginActivity. After a password login through the API and a saved session id, the same
 * screen stays open, starts nothing and shows its title.
 */
package com.rentenix.park.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rentenix.park.AppHost;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.coupon.CouponMyActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.util.EncodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A @PageConfig(isLogin = true) page sends a logged-out user to the login page and closes; with
 * a session from the server it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PageConfigTest {

    @Test
    public void loginPageNeedsASession() throws Exception {
        AppHost.boot();
        // Built straight after boot with no login, so the screen must close itself during setup.
        CouponMyActivity closed = Robolectric.buildActivity(CouponMyActivity.class).setup().get();
        assertTrue(closed.isFinishing());
        // getNextStartedActivity also removes the intent, so the null check further down sees only
        // what the second build starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        String mobile = "13800000001";
        CommonResponse<String> login = HttpManager.getInstance().getUserApiService()
                .loginPwd(mobile, EncodeUtil.encodePasswordToMD5(mobile, "123456"), null).execute().body();
        // Code 0 means success. value carries the session id saved below, and the password went
        // out hashed together with the mobile number.
        assertEquals(login.msg, 0, login.code);
        UserController.saveSessionId(login.value);
        CouponMyActivity open = Robolectric.buildActivity(CouponMyActivity.class).setup().get();
        assertFalse(open.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppHost.texts(open.getWindow().getDecorView()).contains("我的优惠券"));
    }
}
