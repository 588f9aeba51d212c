/*
 * Launches Alipay or WeChat payments from a single shared instance. alipay saves the listener,
 * runs the blocking payV2 call on a background thread and posts its result map to mHandler, which
 * maps the status to success, cancel or fail. A later call replaces the saved listener. weChatPay
 * either takes a ready PayReq or builds one from a form-encoded string read by parserForm, then
 * checks that WeChat is installed, registers the request's app id and sends it. WeChat payments
 * report nothing through OnPayResultListener.
 */
package com.ixrazo.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付辅助类，提供给外部调用对象的工具类
 */
public class RPay {
    private static class AIparkPayHolder {
        public static final RPay instance = new RPay();
    }
    private RPay() {
    }

    public static RPay getInstance() {
        return AIparkPayHolder.instance;
    }

    private OnPayResultListener mResultListener;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * The Handler is bound to the Looper of the thread that first calls getInstance, so that
     * thread must have a Looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                ALiPayResult payResult = new ALiPayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    mResultListener.onPaySuccess();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    mResultListener.onCancel();
                }else{
                    // 其他状态值视为支付失败
                    mResultListener.onPayFail();
                }
            }
            return false;
        }
    });

    /**
     * 调起支付宝支付
     * @param payInfo 服务器端返回的订单信息
     * @param onPayResultListener 支付结果监听
     */
    public void alipay(final Activity context, final String payInfo, OnPayResultListener onPayResultListener) {
        mResultListener = onPayResultListener;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调起微信支付
     * @param activity 需要传入的activity
     * @param payInfo 服务器端返回的参数
     */
    public void weChatPay(Activity activity, String payInfo){
        //创建了一个Reader对象来读取payInfo中的数据
        StringReader stringReader = new StringReader(payInfo);
        Map<String, String> map = new HashMap<>();
        // IOException, which includes UnsupportedEncodingException for a bad charset name, is only
        // logged. The request below is then still built from whatever pairs were read, with null
        // for each absent key.
        try {
            //按utf-8解析表单格式的键值对，读入map集合中
            parserForm(stringReader, "utf-8", map);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.timeStamp = map.get("timestamp");
        req.sign = map.get("sign");
        req.nonceStr = map.get("noncestr");
        req.packageValue = map.get("package");

        // The API is created without an app id and registered with the one from payInfo, so a
        // missing appid key passes null to registerApp.
        IWXAPI mWXAPI = WXAPIFactory.createWXAPI(activity, null);
        if(!mWXAPI.isWXAppInstalled()){
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        mWXAPI.registerApp(req.appId);
        mWXAPI.sendReq(req);
    }

    /**
     * 调起微信支付
     * @param activity 需要传入的activity
     * @param payInfo 服务器端返回的参数
     */
    public void weChatPay(Activity activity, PayReq payInfo){
        IWXAPI mWXAPI = WXAPIFactory.createWXAPI(activity, null);
        if(!mWXAPI.isWXAppInstalled()){
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        mWXAPI.registerApp(payInfo.appId);
        mWXAPI.sendReq(payInfo);
    }

    /**
     * 通过该方法把表单格式（key=value&key=value）的字符串转化为map集合
     * @param data 传入的字符串
     * @param charset 字符的编码格式
     * @param params 键值数据存放到该map中
     * @throws java.io.UnsupportedEncodingException
     * @throws java.io.IOException
     */
    public  void parserForm(Reader data, String charset, Map<String, String> params) throws UnsupportedEncodingException, IOException {
        //标志变量，true代表正在读取key，false代表正在读取value
        boolean readingKey = true;
        //存放读取到的键值对
        StringBuffer key = new StringBuffer();
        StringBuffer value = new StringBuffer();
        //每次读取到的字符
        int c = 0;
        // For example, "a=1&b=x%20y=z" gives {a=1, b=x y=z}. Only the first '=' of a pair switches
        // to value mode, so a later '=' stays in the value.
        while((c=data.read())!=-1) {
            //如果读到的是=，则代表readingKey为false
            if(readingKey) {
                if(c=='=')
                {
                    readingKey=false;
                    continue;
                }else {
                    // Every character except '=' joins the key, '&' included, so "k&a=1" yields
                    // the key "k&a".
                    key.append((char)c);
                }
            }else {
                // For duplicate keys the last value wins. URLDecoder turns '+' into a space and
                // throws an unchecked IllegalArgumentException on a malformed % escape, which
                // weChatPay does not catch.
                if(c=='&')
                {
                    //通过URLDecoder.decode解码，注意编码格式
                    params.put(URLDecoder.decode(key.toString(), charset), URLDecoder.decode(value.toString(), charset));
                    key = new StringBuffer();
                    value = new StringBuffer();
                    readingKey=true;
                    continue;
                }else {
                    value.append((char)c);
                }
            }
        }
        // This flushes the last pair, because the input need not end with '&'. An empty final key
        // adds nothing, so "a=1&" yields only a.
        if(key.length()>0)
            params.put(URLDecoder.decode(key.toString(), charset), URLDecoder.decode(value.toString(), charset));
    }


}
