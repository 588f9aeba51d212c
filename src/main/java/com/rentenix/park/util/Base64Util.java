package com.rentenix.park.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 图片工具
 */
public class Base64Util {

    /**
     * Base64 字符串转 Bitmap；带 "data:image/...;base64," 前缀的也可以（取逗号之后的部分）。解不出时返回 null
     */
    public static Bitmap stringToBitmap(String string) {
        try {
            // Without a comma, indexOf returns -1 and substring(0) decodes the whole string. Null
            // input throws inside the try and also returns null.
            byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
