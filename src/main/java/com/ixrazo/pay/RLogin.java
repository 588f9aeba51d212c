/*
 * Starts third-party sign-in with Alipay or WeChat from one process-wide instance. loginByAli
 * stores the caller's listener, runs the blocking auth call on a new thread and posts the result
 * map to mHandler, whose callback picks exactly one of success, cancel or fail. The stored
 * listener is shared state: each call replaces it, so the result of an earlier request that is
 * still running goes to the newest listener. The WeChat methods only check that the client is
 * installed and send an auth request, and they report nothing through a listener.
 */
package com.ixrazo.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 登录辅助类，提供给外部调用对象
 */
public class RLogin {
    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialization makes sure it is created only once.
     */
    private static class AIparkLoginHolder {
        public static final RLogin instance = new RLogin();
    }
    private RLogin() {
    }

    public static RLogin getInstance() {
        return AIparkLoginHolder.instance;
    }

    private OnLoginResultListener mResultListener;

    private static final int SDK_LOGIN_FLAG = 1;
    /**
     * The Handler binds to the Looper of the thread that creates the instance, so the first
     * getInstance call must come from a thread that has a Looper, such as the main thread. That
     * thread is also where the listener methods run.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_LOGIN_FLAG) {
                // msg.obj is the Map returned by authV2. mResultListener is used without a null
                // check, so loginByAli must have set it first.
                AliLoginResult aliLoginResult = new AliLoginResult((Map<String, String>) msg.obj, true);
                String resultStatus = aliLoginResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(aliLoginResult.getResultCode(), "200")) {
                    mResultListener.onLoginSuccess(aliLoginResult.getAuthCode());
                } else {
                    // 没有授权码视为取消，否则为授权失败
                    if(TextUtils.isEmpty(aliLoginResult.getAuthCode())){
                        mResultListener.onLoginCancel();
                    }else{
                        mResultListener.onLoginFail();
                    }
                }
            }
            return false;
        }
    });

    /**
     * 调起支付宝登录
     */
    public void loginByAli(final Activity context, final String authInfo, OnLoginResultListener onLoginResultListener) {
        mResultListener = onLoginResultListener;

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(context);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_LOGIN_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 调起微信登录
     */
    public void loginByWeChat(final Activity activity, String appId){
        IWXAPI mWXAPI = WXAPIFactory.createWXAPI(activity, appId);
        // When the client is missing, a short toast is shown and no request is sent.
        if(!mWXAPI.isWXAppInstalled()){
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_android";
        mWXAPI.sendReq(req);
    }

    /**
     * 调起微信登录
     */
    public void loginByWeChat(final Activity activity, String appId, String scope, String state){
        IWXAPI mWXAPI = WXAPIFactory.createWXAPI(activity, appId);
        if(!mWXAPI.isWXAppInstalled()){
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        mWXAPI.sendReq(req);
    }


}
