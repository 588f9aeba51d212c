// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay): a pay service, not served by any registry. It answers
// "not paid" unless a test has set the result with Platform.setTestPayResult.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付平台：pay() 把结果参数异步（主线程）交给监听。没有真实的支付渠道，所以结果总是“未支付”，
 * 除非测试先用 setTestPayResult 设置了下一次支付的结果参数。
 */
public abstract class Platform {

    private static Map<String, String> sTestPayResult;

    private final CcbPayResultListener mListener;

    Platform(Builder builder) {
        mListener = builder.listener;
    }

    /**
     * 测试用：设置下一次 pay() 回调的结果参数（只用一次）
     */
    public static void setTestPayResult(Map<String, String> payResult) {
        sTestPayResult = payResult;
    }

    /**
     * 该平台“未支付”时的结果参数
     */
    /**
     * 未支付时的结果参数：SUCCESS 为 N，ERRORMSG 为说明（建行和支付宝渠道）；微信渠道另有格式
     */
    Map<String, String> unpaidResult() {
        Map<String, String> result = new HashMap<>();
        result.put("SUCCESS", "N");
        result.put("ERRORMSG", "订单未支付");
        return result;
    }

    public void pay() {
        final Map<String, String> result = sTestPayResult != null ? sTestPayResult : unpaidResult();
        sTestPayResult = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onSuccess(result);
                }
            }
        });
    }

    public enum PayStyle {
        APP_OR_H5_PAY
    }

    public abstract static class Builder<B extends Builder<B>> {
        Activity activity;
        CcbPayResultListener listener;
        String params;

        public B setActivity(Activity activity) {
            this.activity = activity;
            return self();
        }

        public B setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return self();
        }

        /**
         * 后台下单返回的支付参数
         */
        public B setParams(String params) {
            this.params = params;
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public abstract Platform build();
    }
}
