/*
 * Result codes: HTTP 200 plus negative local codes, which cannot collide with real HTTP statuses.
 */
package com.ixrazo.core.http;

public class HttpCode {
    public static final int RESULT_HTTP_OK = 200;
    /**
     * 表示没有网络错误
     */
    public static final int RESULT_NO_NET = -1;
    /**
     * 表示数据解析失败或其他连接错误
     */
    public static final int RESULT_ERROR = -2;
    /**
     * 表示连接超时
     */
    public static final int RESULT_TIME_OUT = -3;

}
