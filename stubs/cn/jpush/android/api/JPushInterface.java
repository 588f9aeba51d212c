// Stand-in for the JPush SDK (cn.jpush.android): a push service, not served by any registry.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

/**
 * 推送接口：保存推送通道的开关（init 或 resumePush 后开启，stopPush 后停止）。别名操作的结果像 JPush 一样异步告诉 App：
 * 发送本包内广播 ACTION_ALIAS_RESULT（"com.qujing.park.push.alias"），带 EXTRA_ALIAS（设置的别名，删除时为 null）、
 * EXTRA_ERROR_CODE（0 成功；推送通道未开启时 6012）和 EXTRA_SEQUENCE（请求序号）。
 * 设置成功的别名保存在这里（推送服务端按它找到本机）；推送服务端发给这个别名的通知显示在通知栏，
 * 点开时发送本包内广播 ACTION_NOTIFICATION_OPENED，带 EXTRA_EXTRA（推送附带的 JSON），
 * 交给 App 清单里注册的接收器。
 */
public class JPushInterface {

    public static final String ACTION_ALIAS_RESULT = "com.qujing.park.push.alias";
    public static final String EXTRA_ALIAS = "ex_alias";
    public static final String EXTRA_ERROR_CODE = "ex_error_code";
    public static final String EXTRA_SEQUENCE = "ex_sequence";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String CHANNEL_ID = "jpush";
    /** 推送通道已停止，别名接口不可用 */
    private static final int ERROR_PUSH_STOPPED = 6012;

    private static boolean sStopped = true;
    private static boolean sDebug;
    private static Context sContext;
    /** 本机当前的别名，没有设置或已删除时为 null */
    private static String sAlias;
    private static int sNotificationId;

    /**
     * 调试模式下记录每次别名操作的日志
     */
    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Only keeps the application context and opens the channel, with no registration with a push
     * server. It also reopens the channel after stopPush, whereas JPush needs resumePush to
     * restart a stopped service.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sStopped = false;
    }

    /**
     * Only flips the in-memory flag and ignores the context, whereas JPush stops its push service.
     * Afterwards setAlias and deleteAlias report 6012, and pushToAlias returns false.
     */
    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        operateAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        operateAlias(context, sequence, null);
    }

    /**
     * Decides the result at once from the local flag, with no server round trip. It reports the
     * result as an in-package broadcast, whereas JPush gives it to a JPushMessageReceiver's
     * onAliasOperatorResult.
     */
    private static void operateAlias(Context context, int sequence, String alias) {
        int errorCode = sStopped ? ERROR_PUSH_STOPPED : 0;
        if (errorCode == 0) {
            sAlias = alias;
        }
        if (sDebug) {
            Log.d("JPush", "alias sequence=" + sequence + ", alias=" + alias + ", errorCode=" + errorCode);
        }
        Intent intent = new Intent(ACTION_ALIAS_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ALIAS, alias);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        context.sendBroadcast(intent);
    }

    /**
     * 推送服务端发给别名 alias 的一条通知：推送通道开启且本机别名相符时显示在通知栏，点开时把 extras
     * 交给 App。没有送达本机时返回 false。
     */
    public static boolean pushToAlias(String alias, String alert, String extras) {
        if (sStopped || sContext == null || sAlias == null || !sAlias.equals(alias)) {
            return false;
        }
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED);
        opened.setPackage(sContext.getPackageName());
        opened.putExtra(EXTRA_EXTRA, extras);
        int id = ++sNotificationId;
        PendingIntent contentIntent = PendingIntent.getBroadcast(sContext, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(sContext, CHANNEL_ID)
                .setSmallIcon(sContext.getApplicationInfo().icon)
                .setContentTitle(sContext.getApplicationInfo().loadLabel(sContext.getPackageManager()))
                .setContentText(alert)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
        return true;
    }
}
