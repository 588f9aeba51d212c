/*
 * Starts payments through three platforms of the ccbnetpay SDK (its own channel, Alipay and
 * WeChat) and through the UnionPay control. Each SDK method passes the backend's order string in
 * as-is, calls pay(), and later turns the raw result map into a PayCallback call. UnionPay reports
 * through the activity result instead, which the host activity has to forward to onActivityResult.
 * A successful UnionPay result finishes the activity that is then on top of the shared activity
 * stack.
 */
package com.rentenix.park.ui.controller;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayAliPlatform;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.CcbPayWechatPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayController {

    /**
     * Request code with which the UnionPay control hands its result to onActivityResult.
     */
    public static int REQUEST_CODE_PAY_UNION = 10;

    /**
     * Code 8 is not handled, so it gets the default label along with every unknown code.
     */
    public static String transformResponsePayType(int payType) {
//	0、现金
//	1、微信
//	2、支付宝
//  3、银联
//	4、etc
//	5、优惠券
//	6、积分
//	7、储值卡
//	9、龙支付
//	10、无感支付
//	其他支付方式都归为其它
        String type = "其它";
        switch (payType) {
            case 0:
                type = "现金";
                break;
            case 1:
                type = "微信支付";
                break;
            case 2:
                type = "支付宝";
                break;
            case 3:
                type = "银联";
                break;
            case 4:
                type = "ETC";
                break;
            case 5:
                type = "优惠券";
                break;
            case 6:
                type = "积分";
                break;
            case 7:
                type = "储值卡";
                break;
            case 9:
                type = "龙支付";
                break;
            case 10:
                type = "无感支付";
                break;
        }

        return type;

    }


    /**
     * onSuccess carries no data. onFailed receives either a normalised message from the result
     * maps below or the SDK's raw error text.
     */
    public interface PayCallback {
        void onSuccess();

        void onFailed(String errorMsg);
    }


    /**
     * callback may be null, in which case the result is dropped. The listener's onSuccess only
     * means that a result map arrived; the payment counts as successful only when SUCCESS equals
     * Y, ignoring case.
     */
    public static void ccbLong(Activity activity, String payResponse, final PayCallback callback) {
        Platform platform = new CcbPayPlatform.Builder()
                .setActivity(activity)
                .setListener(new CcbPayResultListener() {

                    @Override
                    public void onSuccess(Map<String, String> payReturnMap) {
                        // SUCCESS：Y 支付成功，其它为支付失败

                        if (callback != null) {
                            String successState = payReturnMap.get("SUCCESS");

                            if (("Y").equalsIgnoreCase(successState)) {
                                callback.onSuccess();
                            } else {
                                // Turns ERRORMSG into user text. A missing message becomes a
                                // generic unknown-error label, and text containing either cancel
                                // phrase becomes one cancel label. Anything else is passed through
                                // unchanged.
                                String msg = payReturnMap.get("ERRORMSG");
                                if (msg == null) {
                                    msg = "未知错误";
                                } else if (msg.contains("取消") || msg.contains("未支付")) {
                                    msg = "取消支付";
                                }
                                callback.onFailed(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (callback != null) {
                            callback.onFailed(s);
                        }
                    }
                })
                .setParams(payResponse)//获取并传入后台下单时的参数
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)//设置支付类型
                .build();
        // pay() starts the flow; the outcome arrives later through the listener.
        platform.pay();
    }

    /**
     * Uses the same result rules as ccbLong, but no pay style is set, so the SDK's default
     * applies.
     */
    public static void ali(Activity activity, String payResponse, PayCallback callback) {
        Platform platform = new CcbPayAliPlatform.Builder()
                .setActivity(activity)
                .setListener(new CcbPayResultListener() {

                    @Override
                    public void onSuccess(Map<String, String> payReturnMap) {
                        // SUCCESS：Y 支付成功，其它为支付失败

                        if (callback != null) {
                            String successState = payReturnMap.get("SUCCESS");

                            if (("Y").equalsIgnoreCase(successState)) {
                                callback.onSuccess();
                            } else {
                                String msg = payReturnMap.get("ERRORMSG");
                                if (msg == null) {
                                    msg = "未知错误";
                                } else if (msg.contains("取消") || msg.contains("未支付")) {
                                    msg = "取消支付";
                                }
                                callback.onFailed(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (callback != null) {
                            callback.onFailed(s);
                        }
                    }
                })
                .setParams(payResponse)//获取并传入后台下单时的参数
                .build();
        platform.pay();
    }

    /**
     * Stricter than the other two: success needs SUCCESS equal to true and STATUS equal to Y. So a
     * paid order whose status query failed is still reported as a failure. The error text comes
     * from ERRMSG, not ERRORMSG.
     */
    public static void wechat(Activity activity, String payResponse, PayCallback callback) {
        Platform platform = new CcbPayWechatPlatform.Builder()
                .setActivity(activity)
                .setListener(new CcbPayResultListener() {

                    @Override
                    public void onSuccess(Map<String, String> payReturnMap) {
//                                字段说明：
//                                SUCCESS-返回结果
//                                STATUS-状态查询结果
//                                ---SUCCESS---
//                                true：支付成功
//                                false：支付失败
//                                ---STATUS---
//                                Y：状态获取成功
//                                N：状态获取失败（发生错误）

                        if (callback != null) {
                            String successState = payReturnMap.get("SUCCESS");
                            String statusState = payReturnMap.get("STATUS");

                            if (("true").equalsIgnoreCase(successState) && ("Y").equalsIgnoreCase(statusState)) {
                                callback.onSuccess();
                            } else {
                                String msg = payReturnMap.get("ERRMSG");
                                if (msg != null) {
                                    if (msg.contains("取消") || msg.contains("未支付")) {
                                        msg = "取消支付";
                                    }
                                } else {
                                    msg = "未知错误";
                                }
                                callback.onFailed(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (callback != null) {
                            callback.onFailed(s);
                        }
                    }
                })
                .setParams(payResponse)//获取并传入后台下单时的参数
                .build();
        platform.pay();
    }

    /**
     * Delegates to wechat unchanged.
     */
    public static void payWechat(Activity activity, String payResponse, PayController.PayCallback callback) {
        wechat(activity, payResponse, callback);
    }


    public static void payAli(RActivity context, String payResponse, PayCallback callback) {
        ali(context, payResponse, callback);
    }

    /**
     * Reads tn from the backend JSON. If parsing fails or tn is missing, tn keeps its placeholder
     * text and the control is still started with it. This method takes no callback; the result
     * comes back through onActivityResult.
     */
    public static void payCloudQuickPay(RActivity context, String payResponse) {
//       mode  00 ：正式环境  01：测试环境

        String tn = "空";
        try {
            JSONObject jsonObjectTN = new JSONObject(payResponse);
            tn = jsonObjectTN.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UPPayAssistEx.startPay(context, null, null, tn, "00");
        Log.d("test", "云闪付支付 tn = " + tn);
    }


    /**
     * Ignores other request codes and a null intent. pay_result is matched ignoring case. success
     * sets isOK, while fail and cancel both leave it false with different toast text. Any other
     * value shows an empty toast.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PAY_UNION) return;
        Log.d("ddebug", "---onActivityResult---");
        if (data == null) {
            return;
        }
        String result = "";
        String payResult = data.getExtras().getString("pay_result");
        boolean isOK = false;
        if (payResult.equalsIgnoreCase("success")) {
            result = "云闪付支付成功";
            isOK = true;
        } else if (payResult.equalsIgnoreCase("fail")) {
            result = "云闪付支付失败！";
            isOK = false;
        } else if (payResult.equalsIgnoreCase("cancel")) {
            result = "用户取消了云闪付支付";
            isOK = false;
        }
        ToastUtil.showToastShort(result);

        // Only a successful payment finishes the top activity.
        handlerMiniResp(isOK);
    }

    /**
     * On success, finishes whatever activity is on top of the stack at that moment; on failure it
     * does nothing.
     */
    public static void handlerMiniResp(boolean isSuccess) {
        if (isSuccess) {
            RActivity activity = RActivityStackManager.getTopActivity();
            activity.finish();
        }
    }

    /**
     * Always finishes the given result activity first. On success it then also finishes the
     * activity that the stack reports as on top.
     */
    public static void handlerMiniResp(Activity wxpayEntryActivity, boolean isSuccess) {
        wxpayEntryActivity.finish();
        if (isSuccess) {
            RActivity activity = RActivityStackManager.getTopActivity();
            activity.finish();
        }
    }

}
