/*
 * Converts dp values to pixels using the display density.
 */
package com.ixrazo.core.util;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class RScreenUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values. Example: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
