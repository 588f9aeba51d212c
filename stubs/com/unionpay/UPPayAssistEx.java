// Stand-in for the UnionPay SDK (com.unionpay): a pay service, not served by any registry.
// It answers "cancel" unless a test has set the result with setTestPayResult.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 云闪付支付控件：startPay 之后像支付控件页面关闭时一样，把结果交给发起支付的 Activity 的
 * onActivityResult(REQUEST_CODE, RESULT_OK, data)，data 的 "pay_result" 为 success / fail / cancel。
 * 没有真实的支付渠道，所以结果总是 "cancel"，除非测试先用 setTestPayResult 设置了下一次支付的结果。
 */
public class UPPayAssistEx {

    /** 支付结果返回给 Activity 时用的请求码 */
    public static final int REQUEST_CODE = 10;

    private static String sTestPayResult;

    /**
     * 测试用：设置下一次 startPay 的结果（"success"、"fail" 或 "cancel"，只用一次）
     */
    public static void setTestPayResult(String payResult) {
        sTestPayResult = payResult;
    }

    /**
     * @param tn   后台下单得到的交易流水号
     * @param mode "00" 正式环境，"01" 测试环境
     */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        final String payResult = sTestPayResult != null ? sTestPayResult : "cancel";
        sTestPayResult = null;
        if (!(context instanceof Activity)) {
            Log.e("uppay", "startPay needs an Activity, tn=" + tn);
            return;
        }
        final Activity activity = (Activity) context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", payResult);
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    Log.e("uppay", "pay result not delivered", e);
                }
            }
        });
    }
}
