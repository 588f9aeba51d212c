/*
 * Keeps one static stack of live RActivity instances that is shared across the app. The top
 * element is the activity pushed most recently and not yet removed. Closing all but one type
 * removes the closed activities from the stack at once.
 */
package com.ixrazo.core.ui;

import com.ixrazo.core.ui.activity.RActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：RActivity在onCreate入栈、onDestroy出栈，栈顶即当前界面
 */
public class RActivityStackManager {

    private static Stack<RActivity> activityStack = new Stack<>();

    public static void push(RActivity activity) {
        activityStack.push(activity);
    }

    public static void pop(RActivity activity) {
        // Removes the activity wherever it sits, not only from the top, so an activity destroyed
        // out of order still leaves the stack.
        activityStack.remove(activity);
    }

    /**
     * 获取栈顶Activity，栈为空时返回null
     */
    public static RActivity getTopActivity() {
        if (activityStack.empty()) {
            return null;
        }
        return activityStack.peek();
    }

    public static Stack<RActivity> getActivityStack() {
        return activityStack;
    }

    /**
     * 关闭除cls类型以外的所有Activity。被关闭的Activity立即出栈，不等onDestroy
     */
    public static void popAllActivityExceptOne(Class cls) {
        // Iterates over a copy because the loop removes from the stack. Matching compares exact
        // runtime classes, so subclasses of cls are closed as well.
        for (RActivity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() != cls) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
