/*
 * Eagerly created singleton that reads the top activity from RActivityStackManager and, to exit
 * the app, finishes every activity tracked there.
 */
package com.ixrazo.core.update.util;

import android.app.Activity;

import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;

import java.util.ArrayList;

/**
 * 取当前栈顶Activity，以及退出应用（关闭栈中所有Activity）
 */
public class UpdateGetTopActivity {

    private static UpdateGetTopActivity instance = new UpdateGetTopActivity();

    public static UpdateGetTopActivity get() {
        return instance;
    }

    public Activity topActivity() {
        return RActivityStackManager.getTopActivity();
    }

    public void exit() {
        // Iterates over a copy so the tracked stack can change while its activities are finishing.
        for (RActivity activity : new ArrayList<>(RActivityStackManager.getActivityStack())) {
            activity.finish();
        }
    }
}
