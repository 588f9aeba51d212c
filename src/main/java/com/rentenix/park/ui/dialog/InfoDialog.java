/*
 * A single-button, non-cancelable information dialog in the dialog_common style, with a title and
 * body text. The confirm button dismisses by default until setOnConfirmListener replaces that
 * behaviour. The chained setters return this, and the getters expose the title and button views
 * for further styling.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;

public class InfoDialog extends Dialog {

    private Context mContext;

    private TextView tvConfirm, tvContent, tvTitle;

    public InfoDialog(Context context) {
        super(context, R.style.dialog_common);
        this.mContext = context;

        setContentView(R.layout.dialog_confirm_info);
        setCancelable(false);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);

        // A listener passed to setOnConfirmListener replaces this dismiss. Since back press is
        // disabled, a custom listener must call dismiss or the dialog stays open.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public TextView getConfirmButton() {
        return tvConfirm;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public InfoDialog setOnConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence), so String titles go to the layout's title view
     * rather than the window title.
     */
    public InfoDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public InfoDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public InfoDialog setRightText(String text) {
        tvConfirm.setText(text);
        return this;
    }

}
