/*
 * Application subclass that, on process start, sets the framework settings, registers a lifecycle
 * listener that tracks the current activity, then initializes the UI module, the event handler and
 * JPush, in that order. The current activity is held in an instance field. It is updated on create
 * and resume, and cleared only when that same activity is destroyed.
 */
package com.rentenix.park;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.ixrazo.core.application.RApplication;
import com.ixrazo.core.constant.RSetting;
import com.ixrazo.ui_core.RUIApplication;
import com.rentenix.park.event.handler.ActionHandler;

/**
 * 应用入口：初始化框架配置、事件处理、刷新控件和推送，并记录当前显示的Activity
 */
public class APP extends RApplication {

    private Activity mCurrentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // 先设置存储文件名，之后的SP读写才落到同一个文件
        RSetting.setDebug(BuildConfig.DEBUG);
        RSetting.setLogTag("yn_app");
        RSetting.setSharePreferenceName("yn_app");

        // Registered during onCreate, so it observes every activity created after the application
        // starts.
        registerActivityLifecycleCallbacks(new CurrentActivityCallbacks());

        RUIApplication.getInstance(this).init();
        ActionHandler.getInstance().init(this);

        // 极光推送
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);
    }

    public static Application getInstance() {
        // Returns the instance stored by RApplication.onCreate, which is null before that runs.
        return getApplicaton();
    }

    /**
     * 当前显示（最近一次创建或恢复）的Activity，没有时为null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    private class CurrentActivityCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resume updates the field too, so going back to an older activity makes it current
            // again.
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only if the destroyed activity is still the current one. Destroying a
            // background activity keeps the foreground reference.
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    }
}
