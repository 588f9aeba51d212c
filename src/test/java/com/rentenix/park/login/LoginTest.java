/*
 * Exercises sign-in and account flows by tapping through LoginActivity and the screens it leads
 * to. Each test runs against a ParkServer booted fresh, with any stored session cleared first.
 * Codes the server sends by SMS or draws as captchas are read back from the server object and
 * typed in as a user would. Results are checked on both sides: on screen through toasts and the
 * next activity, and on the server through direct API calls. Their codes show success (0), a wrong
 * password (3) or an ended session (4). New accounts use random 139 numbers.
 */
package com.rentenix.park.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrazo.core.util.RSharedPreferUtil;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.constant.AppConfig;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.PersonCenterActivity;
import com.rentenix.park.ui.activity.SettingActivity;
import com.rentenix.park.ui.activity.WebActivity;
import com.rentenix.park.ui.activity.debug.DebugServerActivity;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.activity.login.RegisterOrForget1Activity;
import com.rentenix.park.ui.activity.login.RegisterOrForget2Activity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.util.EncodeUtil;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import server.ParkServer;

/**
 * Issue 6, login and account: each job from the app's start (LoginActivity) against the server
 * stand-in, and the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Kept in a static field and started by switchServer only while still null.
     */
    private static ParkServer other;
    private ParkServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
        // Clearing the session means every test starts logged out.
        UserController.saveSessionId(null);
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = launch();
        // This tap leads to the password form; smsLogin, which skips it, logs in by SMS code
        // instead.
        click(login, R.id.tv_userNameLogin);
        // The agreement checkbox must be ticked, or login stops at the privacy prompt checked in
        // wrongPasswordAsksCaptcha.
        click(login, R.id.checkbox);
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // Login counts as done once UserController reports a session; the main screen is followed
        // after that.
        AppHost.waitFor(UserController::isLogin);
        AppHost.follow(MainActivity.class);
        assertEquals("13800000001", user().value.mobile);
        // The login screen closes behind the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLogin() {
        String mobile = newMobile();
        LoginActivity login = launch();
        click(login, R.id.checkbox);
        type(login, R.id.et_mobile, mobile);
        click(login, R.id.countButton);
        answerCaptcha(mobile);
        // The SMS code exists on the server only after the captcha answer lets the send go
        // through.
        AppHost.waitFor(() -> server.smsCode(mobile) != null);
        // Types a code sure to differ from the real one: if the server chose 000000 the test types
        // 111111, otherwise 000000.
        type(login, R.id.et_verfify, "000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        click(login, R.id.btn_login);
        AppHost.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave the user logged out.
        assertFalse(UserController.isLogin());

        // The same screen then accepts the real code, with no second SMS.
        type(login, R.id.et_verfify, server.smsCode(mobile));
        click(login, R.id.btn_login);
        AppHost.waitFor(UserController::isLogin);
        AppHost.follow(MainActivity.class);
        assertEquals(mobile, user().value.mobile);
        // 推送别名设为手机号
        Intent alias = lastAliasBroadcast();
        // The alias given to the push library must be the mobile number.
        assertEquals(mobile, alias.getStringExtra(JPushInterface.EXTRA_ALIAS));
    }

    @Test
    public void register() throws Exception {
        String mobile = newMobile();
        // 本机上一个用户留下的身份
        UserController.saveUserLogo("13800000001");
        LoginActivity login = launch();
        click(login, R.id.tv_register);
        RegisterOrForget1Activity one = AppHost.follow(RegisterOrForget1Activity.class);
        type(one, R.id.et_mobile, mobile);
        click(one, R.id.btn_next);
        // The second screen needs the captcha and SMS code before any password is tried.
        RegisterOrForget2Activity two = fillCodes(mobile);
        type(two, R.id.et_password, "abc12");
        click(two, R.id.btn_register);
        // A five-character password is refused with a toast, read without a wait.
        assertEquals("请输入不小于6位数的密码", ShadowToast.getTextOfLatestToast());

        type(two, R.id.et_password, "abc123");
        click(two, R.id.btn_register);
        AppHost.waitFor(UserController::isLogin);
        AppHost.follow(MainActivity.class);
        // 和登录一样存下新用户的身份，推送别名设为新手机号
        assertEquals(mobile, UserController.getUserLogo());
        assertEquals(mobile, lastAliasBroadcast().getStringExtra(JPushInterface.EXTRA_ALIAS));
        // The server accepts the new password with code 0 and turns down a near miss with code 3.
        assertEquals(0, pwdLogin(mobile, "abc123").code);
        assertEquals(3, pwdLogin(mobile, "abc124").code);
    }

    @Test
    public void forgetPassword() throws Exception {
        String mobile = newMobile();
        // The account is made through the API, not the screens, so only the reset flow runs
        // through the UI.
        registerDirect(mobile, "old111");
        LoginActivity login = launch();
        click(login, R.id.tv_userNameLogin);
        click(login, R.id.tv_forget);
        RegisterOrForget1Activity one = AppHost.follow(RegisterOrForget1Activity.class);
        // The first screen is shared with registration and here shows the forgot-password title.
        assertTrue(AppHost.texts(one.getWindow().getDecorView()).contains("忘记密码"));
        click(one, R.id.btn_next);
        // Next with an empty mobile field stops with a prompt.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(one, R.id.et_mobile, mobile);
        click(one, R.id.btn_next);
        RegisterOrForget2Activity two = fillCodes(mobile);
        type(two, R.id.et_password, "new222");
        click(two, R.id.btn_register);
        AppHost.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // 重置后回到登录页，用新密码登录
        LoginActivity again = AppHost.follow(LoginActivity.class);
        assertFalse(UserController.isLogin());
        // The old password now fails on the server with code 3.
        assertEquals(3, pwdLogin(mobile, "old111").code);
        click(again, R.id.tv_userNameLogin);
        click(again, R.id.checkbox);
        type(again, R.id.et_mobile, mobile);
        type(again, R.id.et_password, "new222");
        click(again, R.id.btn_login);
        AppHost.waitFor(UserController::isLogin);
        AppHost.follow(MainActivity.class);
    }

    @Test
    public void logout() throws Exception {
        MainActivity main = loggedIn();
        // The session id is kept so it can be replayed after logout, to show the server ended it.
        String session = UserController.getSessionId();
        click(main, R.id.rl_head);
        PersonCenterActivity person = AppHost.follow(PersonCenterActivity.class);
        click(person, R.id.tv_exit);
        // Logging out asks for confirmation in a dialog.
        confirm();
        AppHost.waitFor(() -> !UserController.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        AppHost.follow(LoginActivity.class);
        // The main screen closes when the login screen opens.
        assertTrue(main.isFinishing());
        // The push alias is cleared: the latest alias broadcast carries no alias extra.
        assertNull(lastAliasBroadcast().getStringExtra(JPushInterface.EXTRA_ALIAS));
        // 服务端的会话已结束
        UserController.saveSessionId(session);
        // Code 4 is the server's answer for a session that no longer exists.
        assertEquals(4, user().code);
    }

    @Test
    public void destroyAccount() throws Exception {
        MainActivity main = loggedIn();
        String session = UserController.getSessionId();
        click(main, R.id.item_setting);
        SettingActivity setting = AppHost.follow(SettingActivity.class);
        // Closing the account goes through the same confirm dialog as logout.
        click(setting, R.id.tv_accountDestory);
        confirm();
        AppHost.waitFor(() -> !UserController.isLogin());
        AppHost.follow(LoginActivity.class);
        UserController.saveSessionId(session);
        // The closed account's session is refused with code 4, as after logout.
        assertEquals(4, user().code);
    }

    @Test
    public void agreements() throws Exception {
        LoginActivity login = launch();
        TextView protocol = login.findViewById(R.id.tv_protecal);
        // The agreement text holds clickable spans: the first opens the service agreement, the
        // second the privacy policy.
        ClickableSpan[] spans = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        spans[0].onClick(protocol);
        assertEquals("https://portal.example/h5/po/ServiceAgreement.html", loadedUrl());
        spans[1].onClick(protocol);
        assertEquals("https://portal.example/h5/po/PrivacyPolicy.html", loadedUrl());

        // loggedIn runs a second launch in the same test, now with a session, to reach the
        // settings entries.
        MainActivity main = loggedIn();
        click(main, R.id.item_setting);
        SettingActivity setting = AppHost.follow(SettingActivity.class);
        click(setting, R.id.item_yonghuxieyi);
        assertTrue(loadedUrl().endsWith("/ServiceAgreement.html"));
        click(setting, R.id.item_yinsizhengce);
        assertTrue(loadedUrl().endsWith("/PrivacyPolicy.html"));
    }

    @Test
    public void switchServer() {
        // Only the first run of this test starts the second server.
        if (other == null) {
            other = ParkServer.start();
        }
        LoginActivity login = launch();
        View entry = login.findViewById(R.id.tv_debug_server);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        DebugServerActivity debug = AppHost.follow(DebugServerActivity.class);
        click(debug, R.id.rb_test);
        // The test radio button stores server type 1 and switches AppConfig.HTTP_BASE_URL at once.
        assertEquals(1, prefs().getInt(DebugServerActivity.KEY_SETTING_SERVER_TYPE, 0));
        assertEquals("https://pre.company-api.example/", AppConfig.HTTP_BASE_URL);
        click(debug, R.id.rb_custom);
        // Choosing custom first fills in the address of the server this test booted.
        assertEquals(server.baseUrl(), AppConfig.HTTP_BASE_URL);
        // The typed address of the other server is what confirm saves.
        type(debug, R.id.et_server, other.baseUrl());
        click(debug, R.id.btn_confirm);
        // The debug screen is finished by hand to return to the login screen built earlier.
        debug.finish();

        String mobile = newMobile();
        click(login, R.id.checkbox);
        type(login, R.id.et_mobile, mobile);
        click(login, R.id.countButton);
        // The captcha for the SMS request appears only on the other server, so requests now go to
        // the saved address.
        AppHost.waitFor(() -> other.captchaText(mobile) != null);
        assertNull(server.captchaText(mobile));
    }

    @Test
    public void wrongPasswordAsksCaptcha() throws Exception {
        String mobile = newMobile();
        registerDirect(mobile, "right1");
        LoginActivity login = launch();
        click(login, R.id.tv_userNameLogin);
        click(login, R.id.btn_login);
        // The checks below run in order of precedence: agreement, empty mobile, malformed mobile,
        // empty password.
        assertEquals("请阅读并同意隐私协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.checkbox);
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "1380000000");
        click(login, R.id.btn_login);
        // Ten digits are one short of a mobile number and are refused without a wait.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, mobile);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong1");
        // Three wrong passwords in a row each get 密码错误.
        for (int i = 0; i < 3; i++) {
            // Clearing toasts first makes each wait see a new toast, not the one left by the
            // previous try.
            ShadowToast.reset();
            click(login, R.id.btn_login);
            AppHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        // 第四次服务端回 code 17：弹出图形验证码，输入后连同密码重发
        type(login, R.id.et_password, "right1");
        click(login, R.id.btn_login);
        // The fourth try is answered with a captcha dialog; solving it sends the login again with
        // the right password.
        answerCaptcha(mobile);
        AppHost.waitFor(UserController::isLogin);
        AppHost.follow(MainActivity.class);
        assertEquals(mobile, user().value.mobile);
    }

    @Test
    public void expiredSessionLogsOut() {
        // A session id the server does not know.
        UserController.saveSessionId("expired");
        launch();
        AppHost.follow(MainActivity.class);
        // The main screen's requests find the session refused and clear it.
        AppHost.waitFor(() -> !UserController.isLogin());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        AppHost.follow(LoginActivity.class);
    }

    // ------------------------------------------------------------ 用户的操作

    private static LoginActivity launch() {
        // A launcher intent starts LoginActivity as the app icon would. With a stored session it
        // moves on to MainActivity, which loggedIn and expiredSessionLogsOut rely on.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** 已有会话时从启动进入首页，再切到"我的" */
    private MainActivity loggedIn() throws Exception {
        String mobile = newMobile();
        registerDirect(mobile, "pass11");
        // The session comes from an API login, so the launch goes straight to the main screen.
        UserController.saveSessionId(pwdLogin(mobile, "pass11").value);
        launch();
        MainActivity main = AppHost.follow(MainActivity.class);
        AppHost.waitFor(() -> true);
        // The fourth tab view is the 我的 tab.
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        AppHost.waitFor(() -> true);
        return main;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // An always-true condition ends the wait at its first check; it lets the click's queued
        // work run before the next step.
        AppHost.waitFor(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 第二屏：照图填图形验证码，发短信，填手机上收到的短信验证码 */
    private RegisterOrForget2Activity fillCodes(String mobile) {
        RegisterOrForget2Activity two = AppHost.follow(RegisterOrForget2Activity.class);
        // The captcha for this mobile exists once the second screen has asked for it.
        AppHost.waitFor(() -> server.captchaText(mobile) != null);
        // The captcha text is typed as drawn, then the SMS is requested with it.
        type(two, R.id.et_verfifyImage, server.captchaText(mobile));
        click(two, R.id.countButton);
        AppHost.waitFor(() -> server.smsCode(mobile) != null);
        type(two, R.id.et_verfifySms, server.smsCode(mobile));
        return two;
    }

    /** 图形验证码弹窗出现后，照图上的字输入并确定 */
    private void answerCaptcha(String mobile) {
        // Waits for both the dialog and the server's captcha for this mobile, since either can
        // come first.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && server.captchaText(mobile) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_verify)).setText(server.captchaText(mobile).toLowerCase());
        // The captcha is entered in lower case. No wait follows the click, so callers wait on its
        // outcome.
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private static void confirm() {
        // Presses confirm in the most recent dialog and lets the result run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.waitFor(() -> true);
    }

    private static String loadedUrl() {
        WebActivity web = AppHost.follow(WebActivity.class);
        // The first WebView in the new WebActivity, found depth-first, reports the url it last
        // loaded.
        return shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself, then each child in order; null when no view of the type
        // lies below.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent lastAliasBroadcast() {
        Intent last = null;
        // Walks every broadcast the app sent and keeps the last alias result, so the newest alias
        // change wins.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (JPushInterface.ACTION_ALIAS_RESULT.equals(intent.getAction())) {
                last = intent;
            }
        }
        // Fails the test when no alias broadcast was sent at all.
        assertNotNull(last);
        return last;
    }

    // ------------------------------------------------------------ 直接问服务端（检查它的状态）

    private static RSharedPreferUtil prefs() {
        return RSharedPreferUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String newMobile() {
        // Eight zero-padded digits after 139 make an eleven-digit number: 42 gives 13900000042.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    private static CommonResponse<UserInfoEntity> user() {
        try {
            // Checked exceptions become AssertionError, so tests and lambdas can call this without
            // declaring them.
            return HttpManager.getInstance().getUserApiService().getUsreInfo().execute().body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static CommonResponse<String> pwdLogin(String mobile, String pwd) throws Exception {
        // The password is hashed together with the mobile number before it is sent.
        return HttpManager.getInstance().getUserApiService()
                .loginPwd(mobile, EncodeUtil.encodePasswordToMD5(mobile, pwd), null).execute().body();
    }

    /** 别的手机上注册好的账户 */
    private void registerDirect(String mobile, String pwd) throws Exception {
        // Order matters: the captcha request makes the server hold captcha text, the SMS request
        // needs that text, and register needs the SMS code it produced.
        HttpManager.getInstance().getAppApiService().getVerifyCode(mobile).execute();
        HttpManager.getInstance().getUserApiService().sendRegisterSms(mobile, server.captchaText(mobile)).execute();
        // Registration hashes the password alone with encodeMD5, unlike the login call.
        HttpManager.getInstance().getUserApiService()
                .register(mobile, server.smsCode(mobile), EncodeUtil.encodeMD5(pwd)).execute();
    }
}
