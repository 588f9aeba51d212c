package com.rentenix.park.util;

import android.content.Context;

import com.ixrazo.core.util.RSharedPreferUtil;

/**
 * 本地对象缓存：对象转成 JSON 存进 SharedPreferences（RSharedPreferUtil.putObject，Gson）
 */
public class LocalBeanUtil {

    private static LocalBeanUtil instance;
    private RSharedPreferUtil preferUtil;

    private LocalBeanUtil(Context context) {
        // Holds only the application context, so the singleton never keeps an activity alive.
        preferUtil = RSharedPreferUtil.getInstance(context.getApplicationContext());
    }

    /**
     * synchronized so that two threads cannot create two instances. The context is ignored after
     * the first call.
     */
    public static synchronized LocalBeanUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBeanUtil(context);
        }
        return instance;
    }

    public void putBean(String key, Object bean) {
        preferUtil.putObject(key, bean);
    }
}
