// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate.entity;

import android.text.TextUtils;

/**
 * 版本更新出错：错误码、错误说明和详细信息
 */
public class UpdateError extends Throwable {

    /** 查询更新的网络请求失败 */
    public static final int CHECK_NET_REQUEST = 2000;
    /** 只在 wifi 下检查，但当前不是 wifi */
    public static final int CHECK_NO_WIFI = 2001;
    /** 查询更新返回内容为空 */
    public static final int CHECK_JSON_EMPTY = 2002;
    /** 解析更新信息失败 */
    public static final int CHECK_PARSE = 2003;
    /** 已经是最新版本 */
    public static final int CHECK_NO_NEW_VERSION = 2004;

    private final int mCode;
    private final String mDetail;

    public UpdateError(int code, String detail) {
        super(getCodeMessage(code));
        mCode = code;
        mDetail = detail;
    }

    private static String getCodeMessage(int code) {
        switch (code) {
            case CHECK_NET_REQUEST:
                return "查询更新失败";
            case CHECK_NO_WIFI:
                return "当前不是wifi网络，不检查更新";
            case CHECK_JSON_EMPTY:
                return "查询更新返回内容为空";
            case CHECK_PARSE:
                return "解析更新信息失败";
            case CHECK_NO_NEW_VERSION:
                return "已经是最新版本了";
            default:
                return "版本更新出错";
        }
    }

    public int getCode() {
        return mCode;
    }

    /**
     * 错误说明，有详细信息时接在后面（不为 null）
     */
    public String getDetailMsg() {
        return TextUtils.isEmpty(mDetail) ? getMessage() : getMessage() + ":" + mDetail;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + mCode + ", detailMsg=" + getDetailMsg() + "}";
    }
}
