/*
 * Base class for download interfaces. bind stores the update info and a restart task, then hands
 * off to create. The callback that create returns is the one the downloader reports to.
 */
package com.ixrazo.core.update.base;

import android.app.Activity;

import com.ixrazo.core.update.model.UpdateModel;

/**
 * 下载通知：子类在create里创建界面并返回下载回调
 */
public abstract class UpdateDownloadNotifier {

    protected UpdateModel update;
    private Runnable restartTask;

    /**
     * 下载方开始下载时调用：记下更新信息和重新下载的任务，再由create创建回调
     */
    public UpdateDownloadCallback bind(UpdateModel update, Activity activity, Runnable restartTask) {
        this.update = update;
        this.restartTask = restartTask;
        return create(update, activity);
    }

    public abstract UpdateDownloadCallback create(UpdateModel update, Activity activity);

    /**
     * 重新下载，执行bind时交来的任务
     */
    protected void restartDownload() {
        // Does nothing before bind has run, or when bind was given a null task.
        if (restartTask != null) {
            restartTask.run();
        }
    }
}
