// Stand-in for the JPush SDK (cn.jpush.android): a push service, not served by any registry.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送的公共服务（App 继承后在清单中声明）；没有推送长连接，不绑定
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
