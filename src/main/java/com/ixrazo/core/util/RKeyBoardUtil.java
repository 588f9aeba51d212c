/*
 * Hides and shows the soft keyboard through InputMethodManager. It works through a given view,
 * through the activity's decor-view window, or by toggling after a short delay. Every method is
 * static and keeps no state.
 */
package com.ixrazo.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class RKeyBoardUtil {

    /**
     * 强制隐藏软键盘
     *
     * @param activity
     * @param et
     */
    public static void forceHideInputMethod(Activity activity, EditText et) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any exception, such as from a null activity or EditText, is swallowed, so the call
            // may do nothing without any sign.
            inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public static void hideIME(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token hides the keyboard for the whole window without needing to know
        // which view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    public static void showIME(View focusView) {
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method only shows for the view that holds
            // focus.
            focusView.requestFocus();
            imm.showSoftInput(focusView, 0);
        }
    }

    public static void showIME(final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The 300 ms wait runs on a background thread so the UI thread is not blocked; the
                // toggle is then posted back to it. toggleSoftInput flips the current state, so if
                // the keyboard is already up this call hides it.
                SystemClock.sleep(300);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }
        }).start();

    }
}
