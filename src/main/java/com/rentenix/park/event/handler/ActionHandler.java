/*
 * Singleton that listens on the app event bus and turns login, register and logout actions into
 * session storage, navigation and screen clean-up. init must run first: it registers the handler
 * and stores the context that the logout branch uses. A login or register action stores the
 * session id carried as its data, opens the main screen and closes the login screen if it is on
 * top. A logout action clears the session and user info, shows one of two toasts, returns to the
 * login screen, deletes the JPush alias and pops every other activity. The event is then removed
 * from the sticky store.
 */
package com.rentenix.park.event.handler;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.rentenix.park.APP;
import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.ui.activity.login.LoginActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.util.RLogUtil;

import java.util.concurrent.ThreadLocalRandom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionHandler {
    private static ActionHandler instance = new ActionHandler();
    /**
     * Null until init runs; the logout branch passes it to navigation and to JPush.
     */
    private Context mContext;

    private ActionHandler() {

    }

    public static ActionHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        REventBusManager.getInstance().register(this);
    }

    /**
     * sticky = true delivers the last posted event of this type when the handler registers, and
     * MAIN runs the handler on the UI thread that starting activities and toasts need.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REventAction action) {
        String type = action.getType();

        // The activity is only used for the LoginActivity check; it falls back to the app's
        // current activity when the stack is empty.
        Activity activity;
        if (!RActivityStackManager.getActivityStack()
                                  .empty()) {
            activity = RActivityStackManager.getTopActivity();
        } else {
            activity = ((APP) APP.getInstance()).getCurrentActivity();
        }

        if (action instanceof LoginAction) {
            Object data = action.getData();
            if (type.equals("ACTION_LOGIN") || type.equals("ACTION_REGISTER")) {
                // The data must be a String here; any other type throws ClassCastException.
                String sessionId = (String) data;
                RLogUtil.i("登录成功，存储sessionId：" + sessionId);
                UserController.saveSessionId(sessionId);
                IntentManager.intentToMainActivity();
                if (activity instanceof LoginActivity) {
                    activity.finish();
                }
            } else if (type.equals("ACTION_LOGOUT")) {
                UserController.saveSessionId(null);
                UserController.saveUserInfo(null);
                // The HTTP helpers send the CommonCallback class object as data when the server
                // returns code 4, so an identity match means the session expired; any other data,
                // including null, shows the logout-success toast.
                if (data == CommonCallback.class) {
                    ToastUtil.showToastShort("登录已过期，请重新登录");
                } else {
                    ToastUtil.showToastShort("退出成功");
                }

                IntentManager.intentToLoginActivity(mContext);

                // 删除 Alias
                JPushInterface.deleteAlias(mContext, ThreadLocalRandom.current()
                                                                      .nextInt(0, 10000));

                if (!RActivityStackManager.getActivityStack()
                                          .empty()) {
                    RActivityStackManager.popAllActivityExceptOne(LoginActivity.class);
                }
            }
        }

        // Without this, a later registration would receive the same sticky action again and repeat
        // the login or logout steps.
        EventBus.getDefault()
                .removeStickyEvent(action);
    }

    private boolean isNeedLogout(Activity activity) {
        return !(activity instanceof LoginActivity);
    }
}
