/*
 * Maps a numeric vehicle verification status code to its display label. It also builds the unbind
 * confirmation dialog, which it shows at once and returns so the caller can dismiss it later.
 */
package com.rentenix.park.ui.controller;

import android.content.Context;
import android.view.View;

import com.rentenix.park.ui.dialog.ConfirmDialog;

public class VehicleController {

    /**
     * Codes 0, 1 and 2 map to under review, verified and verification failed. Any other value,
     * negatives included, falls to the not-verified label, so the empty initial string is never
     * returned.
     */
    public static String transformVehicleStatus(int value) {
        String status = "";
        switch (value){
            case 0:
                status = "审核中";
                break;
            case 1:
                status = "已认证";
                break;
            case 2:
                status = "认证失败";
                break;
            default:
                status = "未认证";
                break;
        }
        return status;
    }

    public static ConfirmDialog unBindVehicle(Context context, View.OnClickListener clickListener) {
        ConfirmDialog dialog = new ConfirmDialog(context)
                .setRightText("确认解绑")
                .setTitle("您确定要解绑车辆吗？")
                .setLeftText("取消");
        // ConfirmDialog's confirm button has no default action, so the caller's listener must
        // dismiss the dialog itself; the back button cannot close it.
        dialog.setOnConfirmListener(clickListener).show();
        return dialog;
    }
}
