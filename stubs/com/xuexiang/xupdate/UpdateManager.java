// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * 一次版本检查：用全局的 IUpdateHttpService 请求更新地址（带公共参数），返回内容交给 IUpdateParser；
 * 有新版本时交给 IUpdatePrompter，否则和各种错误一起交给全局的 OnUpdateFailureListener。
 * 请求和下载的回调都切回主线程再处理。
 */
public class UpdateManager implements IUpdateProxy {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final String mUrl;
    private final IUpdateParser mParser;
    private final IUpdatePrompter mPrompter;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUrl = builder.updateUrl;
        mParser = builder.parser;
        mPrompter = builder.prompter;
    }

    public void checkVersion() {
        final XUpdate xUpdate = XUpdate.get();
        if (xUpdate.mIsWifiOnly && !isWifi()) {
            xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_WIFI, null));
            return;
        }
        if (xUpdate.mHttpService == null) {
            xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, "没有设置 IUpdateHttpService"));
            return;
        }
        Map<String, Object> params = new TreeMap<>(xUpdate.mParams);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(final String result) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        parse(result);
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, throwable.getMessage()));
                    }
                });
            }
        };
        if (xUpdate.mIsGet) {
            xUpdate.mHttpService.asyncGet(mUrl, params, callback);
        } else {
            xUpdate.mHttpService.asyncPost(mUrl, params, callback);
        }
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void parse(String json) {
        if (TextUtils.isEmpty(json)) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_JSON_EMPTY, null));
            return;
        }
        try {
            if (mParser.isAsyncParser()) {
                mParser.parseJson(json, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(final UpdateEntity updateEntity) {
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onParsed(updateEntity);
                            }
                        });
                    }
                });
            } else {
                onParsed(mParser.parseJson(json));
            }
        } catch (Exception e) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
        }
    }

    private void onParsed(UpdateEntity updateEntity) {
        if (updateEntity == null) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, "更新信息为空"));
        } else if (!updateEntity.isHasUpdate()) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, null));
        } else {
            mPrompter.showPrompt(updateEntity, this);
        }
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, final IUpdateHttpService.DownloadCallback callback) {
        Context context = XUpdate.get().mContext != null ? XUpdate.get().mContext : mContext;
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cacheDir, "xupdate");
        dir.mkdirs();
        String url = updateEntity.getDownloadUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update_" + updateEntity.getVersionCode() + ".apk";
        }
        XUpdate.get().mHttpService.download(url, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
            }

            @Override
            public void onProgress(final float progress, final long total) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(file);
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(throwable);
                    }
                });
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String updateUrl;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;

        Builder(Context context, String updateUrl) {
            this.context = context;
            this.updateUrl = updateUrl;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
