/*
 * Shows a progress dialog that the user cannot dismiss when a download begins, and returns a
 * callback that drives it. Progress events set its percentage and completion closes it. An error
 * closes it and opens a retry prompt on the current top activity. That prompt checks whether the
 * update is forced to decide whether it can be cancelled and whether its neutral button exits the
 * app or only closes.
 */
package com.ixrazo.core.update.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixrazo.core.update.base.UpdateDownloadCallback;
import com.ixrazo.core.update.base.UpdateDownloadNotifier;
import com.ixrazo.core.update.model.UpdateModel;
import com.ixrazo.core.update.util.UpdateGetTopActivity;
import com.ixrazo.core.update.util.UpdateSafeDialogUtil;

import java.io.File;

public class UpdateDefaultDownloadNotifier extends UpdateDownloadNotifier {

    @Override
    public UpdateDownloadCallback create(UpdateModel update, Activity activity) {
        // The dialog is shown before the callback is returned, so it is already visible when the
        // first progress event arrives; every callback method works on this one instance.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setTitle("下载中");
        dialog.setProgress(0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        UpdateSafeDialogUtil.safeShowDialog(dialog);
        return new UpdateDownloadCallback() {
            @Override
            public void onDownloadStart(UpdateModel update) {

            }

            @Override
            public void onDownloadComplete(File file) {
                UpdateSafeDialogUtil.safeDismissDialog(dialog);
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // Multiplying by 1.0f makes the division floating point, since integer division of
                // 512 by 2048 would give 0. Here 512 * 1.0f / 2048 * 100 = 25.0, which is cast to
                // 25.
                int percent = (int) (current * 1.0f / total * 100);
                dialog.setProgress(percent);
            }

            @Override
            public void onDownloadError(Throwable t) {
                UpdateSafeDialogUtil.safeDismissDialog(dialog);
                // The retry prompt is built on the top activity, not on the activity passed to
                // create.
                createRestartDialog();
            }
        };
    }

    private void createRestartDialog() {
        // update and restartDownload are not in scope from create's parameters, so they resolve to
        // members of the base notifier. When the update is forced, back and outside touches cannot
        // close the dialog, and the neutral button exits through the top-activity helper.
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateGetTopActivity.get().topActivity()).setCancelable(!update.isForced())
                .setTitle("下载安装包失败")
                .setMessage("是否重新下载？")
                .setNeutralButton(update.isForced() ? "退出" : "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (update.isForced()) {
                            UpdateGetTopActivity.get().exit();
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartDownload();
                    }
                });

        builder.show();
    }
}
