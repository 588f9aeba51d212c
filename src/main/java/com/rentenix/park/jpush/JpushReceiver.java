/*
 * Reacts only to the push SDK's notification-opened broadcast and forwards the push's extra JSON
 * string to MainActivity as the "message" extra. Any other action reaching this receiver is
 * ignored.
 */
package com.rentenix.park.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.rentenix.park.ui.activity.MainActivity;

/**
 * 极光推送的通知被点开：把推送附带的消息（MessageBean 的 JSON）作为 "message" 交给 MainActivity
 */
public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("message", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            // A receiver's context needs NEW_TASK to start an activity. CLEAR_TOP with SINGLE_TOP
            // reuses a running MainActivity, which gets this intent through onNewIntent.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        }
    }
}
