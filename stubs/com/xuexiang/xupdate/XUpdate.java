// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/**
 * 版本更新的全局设置（init 时保存 Application）；newBuild 创建一次检查
 */
public class XUpdate {

    private static XUpdate sInstance;

    Application mContext;
    boolean mIsWifiOnly = true;
    boolean mIsGet = true;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mHttpService;
    private OnUpdateFailureListener mFailureListener;

    public static XUpdate get() {
        if (sInstance == null) {
            sInstance = new XUpdate();
        }
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public static UpdateManager.Builder newBuild(Context context, String updateUrl) {
        return new UpdateManager.Builder(context, updateUrl);
    }

    /**
     * 是否只在 wifi 下检查更新
     */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /**
     * 检查更新用 GET（否则 POST）
     */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /**
     * 自动模式（不提示，直接下载安装）没有实现：发现新版本总是交给 IUpdatePrompter
     */
    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    /**
     * 每次检查更新都带上的公共请求参数
     */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        mHttpService = httpService;
        return this;
    }

    void onUpdateError(UpdateError error) {
        if (mFailureListener != null) {
            mFailureListener.onFailure(error);
        } else {
            Log.e("XUpdate", error.getDetailMsg());
        }
    }
}
