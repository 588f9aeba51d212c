// Stand-in for the JPush SDK (cn.jpush.android): a push service, not served by any registry.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 推送接口：保存推送通道的开关（init 或 resumePush 后开启，stopPush 后停止）。别名操作的结果像 JPush 一样异步告诉 App：
 * 发送本包内广播 ACTION_ALIAS_RESULT（"com.qujing.park.push.alias"），带 EXTRA_ALIAS（设置的别名，删除时为 null）、
 * EXTRA_ERROR_CODE（0 成功；推送通道未开启时 6012）和 EXTRA_SEQUENCE（请求序号）。
 */
public class JPushInterface {

    public static final String ACTION_ALIAS_RESULT = "com.qujing.park.push.alias";
    public static final String EXTRA_ALIAS = "ex_alias";
    public static final String EXTRA_ERROR_CODE = "ex_error_code";
    public static final String EXTRA_SEQUENCE = "ex_sequence";
    /** 推送通道已停止，别名接口不可用 */
    private static final int ERROR_PUSH_STOPPED = 6012;

    private static boolean sStopped = true;
    private static boolean sDebug;

    /**
     * 调试模式下记录每次别名操作的日志
     */
    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sStopped = false;
    }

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

    private static void operateAlias(Context context, int sequence, String alias) {
        int errorCode = sStopped ? ERROR_PUSH_STOPPED : 0;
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
}
