// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay): a pay service, not served by any registry. It answers
// "not paid" unless a test has set the result with Platform.setTestPayResult.
package com.ccb.ccbnetpay.platform;

/**
 * 建行渠道的支付宝支付：结果参数 SUCCESS 为 Y 表示支付成功，否则 ERRORMSG 为错误说明
 */
public class CcbPayAliPlatform extends Platform {

    private CcbPayAliPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends Platform.Builder<Builder> {
        @Override
        public Platform build() {
            return new CcbPayAliPlatform(this);
        }
    }
}
