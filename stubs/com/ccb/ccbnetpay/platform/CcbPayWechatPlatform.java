// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay): a pay service, not served by any registry. It answers
// "not paid" unless a test has set the result with Platform.setTestPayResult.
package com.ccb.ccbnetpay.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * 建行渠道的微信支付：结果参数 SUCCESS 为 true 且 STATUS 为 Y 表示支付成功，否则 ERRMSG 为错误说明
 */
public class CcbPayWechatPlatform extends Platform {

    private CcbPayWechatPlatform(Builder builder) {
        super(builder);
    }

    @Override
    Map<String, String> unpaidResult() {
        Map<String, String> result = new HashMap<>();
        result.put("SUCCESS", "false");
        result.put("STATUS", "Y");
        result.put("ERRMSG", "订单未支付");
        return result;
    }

    public static class Builder extends Platform.Builder<Builder> {
        @Override
        public Platform build() {
            return new CcbPayWechatPlatform(this);
        }
    }
}
