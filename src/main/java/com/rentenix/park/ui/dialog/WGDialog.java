/*
 * A cancelable two-button dialog: the cancel view dismisses, and the confirm view does nothing
 * until setConfirmListener assigns a listener. That listener must call dismiss itself if
 * confirming should close the dialog.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;

public class WGDialog extends Dialog {

    private Context mContext;
    private TextView tvConfirm;

    public WGDialog(Context context) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.dialog_wg);
        // The cancel view is kept only in a local variable, so its dismiss behaviour cannot be
        // replaced after construction.
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm = findViewById(R.id.tvConfirm);
        setCancelable(true);
    }

    public WGDialog setConfirmListener(View.OnClickListener clickListener) {
        tvConfirm.setOnClickListener(clickListener);
        return this;
    }
}
