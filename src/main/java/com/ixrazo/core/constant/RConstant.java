/*
 * Mutable global settings: a debug flag and the color resource ids for the status and navigation
 * bars.
 */
package com.ixrazo.core.constant;

import com.ixrazo.core.R;

public class RConstant {
    public static boolean DEBUG = true;
    public static int colorStatusBar = R.color.colorPrimary;
    public static int colorNavigationBar = R.color.white;
}
