package com.ixrazo.core.application;

import android.app.Application;

/**
 * 框架层的Application，保存自身实例供工具类取用上下文
 */
public class RApplication extends Application {

    /**
     * Set in onCreate, so it stays null until the application has been created.
     */
    private static RApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here and never cleared, so getApplicaton returns this process's application from
        // onCreate onward.
        instance = this;
    }

    /**
     * 获取Application实例
     */
    public static RApplication getApplicaton() {
        // Returns null if called before onCreate, so early static code must not rely on it.
        return instance;
    }
}
