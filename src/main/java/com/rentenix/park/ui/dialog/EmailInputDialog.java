/*
 * A non-cancelable dialog that collects a line of text and passes it, along with the tapped view,
 * to a two-argument listener on confirm. Cancel dismisses by default. Confirm never dismisses on
 * its own, so the listener decides whether to close, for example after checking the text.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentenix.park.R;

public class EmailInputDialog extends Dialog {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private EditText etValue;

    /**
     * This nested interface shares its simple name with View.OnClickListener. Inside this class
     * the unqualified name means this interface, which is why the view listeners are written fully
     * qualified.
     */
    public interface OnClickListener {

        void onClick(View v, String text);

    }

    public EmailInputDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_email_input);
        setCancelable(false);

        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        etValue = findViewById(R.id.et_value);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }

        });
    }

    /**
     * The text is read at click time and passed without trimming or validation, so an empty string
     * can arrive. A null listener makes confirm taps do nothing, and each call replaces the
     * previous listener.
     */
    public EmailInputDialog setOnConfirmListener(OnClickListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String text = etValue.getEditableText().toString();
                    listener.onClick(view, text);
                }
            }
        });
        return this;
    }

    public EmailInputDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public EmailInputDialog setRightText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public EmailInputDialog setLeftText(String text) {
        tvCancel.setText(text);
        return this;
    }

}
