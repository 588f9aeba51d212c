/*
 * Logging helpers that print only while RConstant.DEBUG is true. Info and debug accept an optional
 * tag, while errors always use TAG.
 */
package com.ixrazo.core.util;

import android.util.Log;

import com.ixrazo.core.constant.RConstant;

/**
 * 日志工具，RConstant.DEBUG为false时不输出
 */
public class RLogUtil {

    /**
     * 默认TAG，RSetting.setLogTag可以修改
     */
    public static String TAG = "RLog";

    public static void i(String msg) {
        // Reads TAG at call time, so a change to TAG affects later calls.
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (RConstant.DEBUG) {
            // String.valueOf turns a null message into "null", because Log rejects a null message.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (RConstant.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (RConstant.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
