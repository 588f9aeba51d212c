/*
 * Configures the XUpdate library once and starts version checks from an activity. The static block
 * runs init when the class is first used, so any checkVersion call comes after that setup. init
 * sets the request options, a default version parameter and a failure handler. checkVersion builds
 * a check against the server URL with CustomUpdateParser and a CustomUpdatePrompter tied to the
 * activity's lifecycle.
 */
package com.rentenix.park.update;

import android.os.Handler;
import android.os.Message;

import com.rentenix.park.APP;
import com.rentenix.park.constant.AppConfig;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.util.RAppUtil;
import com.ixrazo.core.util.RLogUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class UpdateManager {

    /**
     * These match the required values that CustomUpdateParser reads, where 1 forces the update.
     */
    public static int requireNormal = 0;
    public static int requireForce = 1;

    static {
        init();
    }

    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.showToastShort("当前已是最新版本");
        }
    };

    public static void init() {
        // The version code is read once, during init, and sent as the default version parameter on
        // check requests.
        int version = RAppUtil.getVersionCode(APP.getInstance());
        RLogUtil.i("version=" + version);
        XUpdate.get()
                .isWifiOnly(false)               //不限于wifi下检查版本更新
                .isGet(true)                     //使用get请求检查版本
                .isAutoMode(false)               //非自动模式
                .param("version", version)  //设置默认公共请求参数
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {    //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        String msg = error.getDetailMsg();
                        RLogUtil.i("onFailure=" + msg);
                        error.printStackTrace();
                        // Failures whose detail message contains the latest-version marker text
                        // are only logged; all other failures are also shown as a toast.
                        if (!msg.contains("最新")) {
                            ToastUtil.showToastShort(error.toString());
                        }
                    }
                })
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //实现网络请求功能
                .init(APP.getInstance());
    }

    public static void checkVersion(final RActivity activity) {
        CustomUpdatePrompter updatePromter = new CustomUpdatePrompter(activity);
        // 地址在检查时拼出：HTTP_BASE_URL 以"/"结尾，且调试环境切换后会改变
        XUpdate.newBuild(activity, AppConfig.HTTP_BASE_URL + "update/queryVersion/2")
                .updateParser(new CustomUpdateParser())
                .updatePrompter(updatePromter)
                .build()
                .checkVersion();
        // The prompter is added as a lifecycle observer of this activity, so it receives that
        // activity's lifecycle events.
        activity.getLifecycle().addObserver(updatePromter);
    }
}
