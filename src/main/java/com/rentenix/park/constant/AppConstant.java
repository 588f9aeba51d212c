/*
 * Request codes for photo results. The values differ so camera and album results can be told apart
 * in result handling.
 */
package com.rentenix.park.constant;

/**
 * 常量
 */
public class AppConstant {
    public static final int PHOTO_REQUEST_CAMERA = 1001;  //拍照请求码
    public static final int PHOTO_REQUEST_ALBUM = 1002;   //相册请求码
}
