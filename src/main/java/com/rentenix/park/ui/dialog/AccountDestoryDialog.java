/*
 * Builds a confirmation dialog from dialog_account_destory with two buttons. Cancel only closes
 * it, and confirm closes it and then runs the listener passed to setOnConfirmListener.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;

/**
 * 注销账号确认弹窗：取消关闭弹窗；确认先关闭弹窗，再交给 setOnConfirmListener 设置的监听
 */
public class AccountDestoryDialog extends Dialog {

    private TextView tvConfirm, tvCancel;

    public AccountDestoryDialog(Context context) {
        super(context, R.style.dialog_common);

        setContentView(R.layout.dialog_account_destory);
        // The back key and taps outside do not close the dialog, so the two buttons are the only
        // way out.
        setCancelable(false);

        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The confirm button has no click handler until this is called. It returns the dialog, so
     * show() can be chained after it.
     */
    public AccountDestoryDialog setOnConfirmListener(final View.OnClickListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is already closing when the listener runs.
                dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }
}
