/*
 * Callbacks for an installer download: start, progress as current and total amounts, then either
 * the finished file or an error.
 */
package com.ixrazo.core.update.base;

import com.ixrazo.core.update.model.UpdateModel;

import java.io.File;

/**
 * 安装包下载过程的回调
 */
public interface UpdateDownloadCallback {

    void onDownloadStart(UpdateModel update);

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
