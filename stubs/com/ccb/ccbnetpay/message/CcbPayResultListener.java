// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay): a pay service, not served by any registry. It answers
// "not paid" unless a test has set the result with Platform.setTestPayResult.
package com.ccb.ccbnetpay.message;

import java.util.Map;

/**
 * 支付结果：onSuccess 收到结果参数（是否支付成功看其中的字段），onFailed 收到错误说明
 */
public interface CcbPayResultListener {

    void onSuccess(Map<String, String> payReturnMap);

    void onFailed(String msg);
}
