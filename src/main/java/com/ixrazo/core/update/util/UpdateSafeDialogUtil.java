/*
 * Shows or dismisses a dialog only when the change is needed and the activity behind the dialog's
 * context is neither finishing nor destroyed.
 */
package com.ixrazo.core.update.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 所属Activity已关闭时不再显示或关闭Dialog，避免窗口异常
 */
public class UpdateSafeDialogUtil {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog)) {
            dialog.show();
        }
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog)) {
            dialog.dismiss();
        }
    }

    private static boolean isAlive(Dialog dialog) {
        Context context = dialog.getContext();
        // An Activity is itself a ContextWrapper, so the loop stops at the first Activity instead
        // of unwrapping past it.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context chain that never reaches an Activity, such as the application context, counts
        // as alive.
        return true;
    }
}
