package com.rentenix.park.update;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.update.base.UpdateDownloadCallback;
import com.ixrazo.core.update.impl.UpdateDefaultDownloadNotifier;
import com.ixrazo.core.update.model.UpdateModel;
import com.ixrazo.core.update.util.UpdateSafeDialogUtil;
import com.ixrazo.core.util.RFileUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;

/**
 * 新版本提示：弹窗显示版本号和更新内容，“立即更新”下载安装包（进度见 UpdateDefaultDownloadNotifier）后打开安装，
 * 强制更新时没有“以后再说”。页面销毁时关掉弹窗
 */
public class CustomUpdatePrompter implements IUpdatePrompter, LifecycleObserver {

    /**
     * onDestroy runs only if this object is added as an observer to this activity's lifecycle.
     */
    private RActivity activity;
    private AlertDialog dialog;

    public CustomUpdatePrompter(RActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy) {
        // setCancelable(false) means the back key and outside taps do not close the dialog. On a
        // forced update the only way out is "立即更新".
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + updateEntity.getVersionName())
                .setMessage(updateEntity.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        download(updateEntity, updateProxy);
                    }
                });
        // Without this button, a forced update offers no way to dismiss the dialog.
        if (!updateEntity.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        dialog = builder.create();
        UpdateSafeDialogUtil.safeShowDialog(dialog);
    }

    private void download(final UpdateEntity updateEntity, final IUpdateProxy updateProxy) {
        UpdateModel model = new UpdateModel(updateEntity.isForce());
        // 下载失败时通知器弹出“是否重新下载”，确定后再走一遍这里
        final UpdateDownloadCallback callback = new UpdateDefaultDownloadNotifier().bind(model, activity, new Runnable() {
            @Override
            public void run() {
                // Each retry builds a new model and notifier with the same entity and proxy.
                download(updateEntity, updateProxy);
            }
        });
        callback.onDownloadStart(model);
        updateProxy.startDownload(updateEntity, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is a fraction from 0 to 1. For example, 0.25 × 8,000,000 total bytes
                // gives 2,000,000 bytes done.
                callback.onDownloadProgress((long) (progress * total), total);
            }

            @Override
            public void onSuccess(File file) {
                callback.onDownloadComplete(file);
                // The notifier hears of completion before the installer is launched.
                install(file);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onDownloadError(throwable);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(RFileUtil.getUriForFile(activity, apk), "application/vnd.android.package-archive");
        // READ_URI_PERMISSION lets the package installer open the content URI. NEW_TASK starts it
        // in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // dialog is null until showPrompt has run.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
