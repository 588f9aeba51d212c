// Stand-in for the UnionPay SDK (com.unionpay): a pay service, not served by any registry.
package com.unionpay.utils;

import android.util.Log;

/**
 * 日志
 */
public class j {
    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
