/*
 * File helpers built on the application instance held by RApplication: the app-specific external
 * files root, directory creation, and a Uri that other apps can open for a file.
 */
package com.ixrazo.core.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.ixrazo.core.application.RApplication;

import java.io.File;

/**
 * 文件工具
 */
public class RFileUtil {

    /**
     * 应用的外部文件根目录（getExternalFilesDir），不需要存储权限
     */
    public static File getExternalFile() {
        // Requires RApplication.onCreate to have run, otherwise getApplicaton returns null.
        // getExternalFilesDir can itself return null when external storage is unavailable.
        return RApplication.getApplicaton().getExternalFilesDir(null);
    }

    /**
     * 目录不存在时逐级创建
     */
    public static void createDir(File dir) {
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
    }

    /**
     * 7.0起文件要通过FileProvider（authority为包名+".fileprovider"，路径见res/xml/r_file_paths.xml）共享给其他应用
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        // Before Android 7.0 a plain file Uri is returned, with no provider involved.
        return Uri.fromFile(file);
    }
}
