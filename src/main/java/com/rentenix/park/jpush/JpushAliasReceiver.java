/*
 * Reacts to broadcasts that report the outcome of a JPush alias set or delete, and compares the
 * reported alias with the one saved under current_alias in shared preferences. An empty alias is
 * treated as a delete result: success stops push after one second, and anything else retries the
 * delete after ten seconds. A non-empty alias equal to the saved one is retried with resumePush
 * and setAlias, after 21 s on 6022 or after 500 ms on other failures. An alias that differs from
 * the saved one is ignored.
 */
package com.rentenix.park.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixrazo.core.util.RLogUtil;
import com.ixrazo.core.util.RSharedPreferUtil;

import java.util.concurrent.ThreadLocalRandom;

public class JpushAliasReceiver extends BroadcastReceiver {
    /**
     * The error code defaults to -1 when this extra is missing, which lands in a failure branch
     * and never in a success one.
     */
    public static final String EXTRA_ERROR_CODE = "ex_error_code";
    public static final String EXTRA_ALIAS = "ex_alias";
    public static final String ACTION_RECEIVE_JPUSH_ALIAS_REGISTRY = "com.qujing.park.push.alias";

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_RECEIVE_JPUSH_ALIAS_REGISTRY)) {
            //当前别名
            String currentAlias = RSharedPreferUtil.getInstance(context).getString("current_alias", null);
            //别名回调
            final String jpushAlias = intent.getStringExtra(EXTRA_ALIAS);
            //别名回调状态码
            final int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);

            RLogUtil.d("pushTag", "处理别名：currentAlias=" + currentAlias + ",jpushAlias=" + jpushAlias);
            if (TextUtils.isEmpty(jpushAlias)) {
                if (errorCode == 0) {
                    // Handler with no arguments binds to the looper of the thread running
                    // onReceive, so the delayed work runs there after the receiver has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JPushInterface.stopPush(context);//关闭推送服务
                            Log.d("pushTag", "关闭推送通道");
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //在推送通道被关闭了之后，  接口处于不可用的状态，
                            // 所以要先调接口，开启推送通道
                            if (errorCode == 6012) {
                                // Only code 6012 resumes first; any other failure goes straight to
                                // deleteAlias.
                                JPushInterface.resumePush(context);
                            }
                            //然后在关闭别名
                            JPushInterface.deleteAlias(context, ThreadLocalRandom.current().nextInt(0, 20000));
                        }
                    }, 10000);
                }
            } else if (!TextUtils.isEmpty(jpushAlias) && TextUtils.equals(currentAlias, jpushAlias)) {
                //在推送通道被关闭了之后，  接口处于不可用的状态，
                // 所以要先调接口，开启推送通道
                if (errorCode == 6022) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JPushInterface.resumePush(context);
                            // Each JPush call gets a random sequence from 0 to 19999, because
                            // nextInt excludes its upper bound of 20000.
                            JPushInterface.setAlias(context, ThreadLocalRandom.current().nextInt(0, 20000), jpushAlias);
                        }
                    }, 1000 * 21);
                } else if (errorCode == 0) {
                    // Success for the saved alias needs no retry, only a log line.
                    Log.d("pushTag", "恢复推送通道");
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JPushInterface.resumePush(context);
                            JPushInterface.setAlias(context, ThreadLocalRandom.current().nextInt(0, 20000), jpushAlias);
                        }
                    }, 500);
                }
            }

        }
    }
}
