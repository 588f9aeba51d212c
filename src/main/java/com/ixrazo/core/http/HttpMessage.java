/*
 * The cancel-exception message to match, plus user-facing Chinese error descriptions that
 * RHttpCallback passes to onFail.
 */
package com.ixrazo.core.http;

public class HttpMessage {
    /**
     * Compared against an IOException's message to recognize a cancelled call.
     */
    public static final String EXCEPTION_CANCELED="Canceled";

    public static final String DESC_CANCEL_ERROR = "连接取消";
    public static final String DESC_NET_DISCONNECT_ERROR = "“网络已断开,请检查网络";
    public static final String DESC_OTHER_ERROR = "连接失败";
    public static final String DESC_TIME_OUT_ERROR = "连接超时";
    public static final String DESC_DATA_ERROR = "无法解析返回数据";

}
