package com.rentenix.park.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

/**
 * Bitmap 工具
 */
public class BitmapUtil {

    /**
     * Bitmap 存成 jpg 文件（质量100），已有同名文件则覆盖
     */
    public static void bitmap2Jpg(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // Errors are only printed, so the caller cannot tell that the file was not written.
            e.printStackTrace();
        }
    }
}
