/*
 * Package queries through PackageManager: a check for whether a package name is installed, plus
 * this app's own version name and code. Lookup failures become false, "" or 0.
 */
package com.ixrazo.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class RAppUtil {

    /**
     * 判断手机上是否安装了包名为pkg的应用
     */
    public static boolean isInstallApp(Context context, String pkg) {
        try {
            // Only whether the lookup succeeds matters. NameNotFoundException means the package is
            // absent, or, from Android 11 on, that it is not visible to this app.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前应用的版本名，取不到时返回""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A package whose versionName is null also yields "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 当前应用的版本号，取不到时返回0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Shared lookup for the calling app's own package. It returns null instead of throwing, so
     * both getters can choose their own default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
