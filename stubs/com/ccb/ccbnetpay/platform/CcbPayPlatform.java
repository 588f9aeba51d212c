// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay): a pay service, not served by any registry. It answers
// "not paid" unless a test has set the result with Platform.setTestPayResult.
package com.ccb.ccbnetpay.platform;

/**
 * 建行支付（建行 App 或 H5）：结果参数 SUCCESS 为 Y 表示支付成功，否则 ERRORMSG 为错误说明
 */
public class CcbPayPlatform extends Platform {

    private CcbPayPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends Platform.Builder<Builder> {
        PayStyle payStyle;

        public Builder setPayStyle(PayStyle payStyle) {
            this.payStyle = payStyle;
            return this;
        }

        @Override
        public Platform build() {
            return new CcbPayPlatform(this);
        }
    }
}
