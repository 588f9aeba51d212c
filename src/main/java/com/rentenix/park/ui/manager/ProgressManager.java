/*
 * Wraps a single ProgressDialog, built per instance, that touches outside the dialog do not close.
 */
package com.rentenix.park.ui.manager;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressManager {
    private Context context;
    private ProgressDialog progressDialog;

    public ProgressManager(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
    }


    public void show(String message) {
        // A call while the dialog is already visible is ignored, so its message is not replaced;
        // for example, show("A") then show("B") keeps showing A.
        if (null != progressDialog && !progressDialog.isShowing()){
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public void dismiss() {
        if (null == progressDialog) {
            return;
        }
        progressDialog.dismiss();
    }

    public boolean isShowing(){
        if (null != progressDialog) {
            return progressDialog.isShowing();
        }
        return false;
    }
}
