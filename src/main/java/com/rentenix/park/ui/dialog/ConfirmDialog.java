/*
 * A two-button, non-cancelable confirmation dialog in the dialog_common style. Cancel dismisses by
 * default and confirm does nothing until a listener is set. The setters return this so they can be
 * chained before show(), as VehicleController.unBindVehicle does. The getters expose the raw
 * TextViews for styling the setters don't cover.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;

public class ConfirmDialog extends Dialog {

    private Context mContext;

    private TextView tvConfirm, tvCancel, tvTitle;

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog_common);
        this.mContext = context;

        setContentView(R.layout.dialog_confirm);
        setCancelable(false);

        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        // This default dismiss is replaced entirely by setOnCancelListener. After that, cancel
        // only dismisses if the new listener does.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public TextView getCancelButton() {
        return tvCancel;
    }

    public TextView getConfirmButton() {
        return tvConfirm;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    /**
     * This takes a View.OnClickListener, so it overloads Dialog.setOnCancelListener rather than
     * overriding it, and it only affects the cancel button's clicks.
     */
    public ConfirmDialog setOnCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). String arguments resolve here and set the
     * layout's title view, not the window title.
     */
    public ConfirmDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setRightText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setLeftText(String text) {
        tvCancel.setText(text);
        return this;
    }
}
