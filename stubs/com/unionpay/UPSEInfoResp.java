// Stand-in for the UnionPay SDK (com.unionpay): a pay service, not served by any registry.
package com.unionpay;

/**
 * 手机 Pay（SE）信息查询的结果码
 */
public class UPSEInfoResp {
    public static final String ERROR_NONE = "0";
}
