// Stand-in for the UnionPay SDK (com.unionpay): a pay service, not served by any registry.
package com.unionpay.b;

import android.util.Log;

/**
 * 手机 Pay（SE）查询会话：TSM 服务连上后 b() 继续查询；结果（含失败）由 access$3700 交给调用方（这里只记日志）
 */
class b {
    String d;
    String e;

    void b() {
        Log.d("uppay", "TsmService ready, query " + d);
    }

    static void access$3700(b session, String seName, String seType, String errorCode, String errorDesc) {
        Log.d("uppay", "SE info result: " + seName + "," + seType + ",code=" + errorCode + "," + errorDesc);
    }
}
