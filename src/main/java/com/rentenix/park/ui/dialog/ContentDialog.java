/*
 * A cancelable dialog showing a title, body text and an optional bottom line. No buttons are
 * wired, so it closes by back press or by code. The bottom line is only revealed once
 * setBottomContent is called.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;

public class ContentDialog extends Dialog {

    private Context mContext;

    private TextView tvTitle, tvContent, tv_bottom;

    public ContentDialog(Context context) {
        super(context);
        this.mContext = context;

        setContentView(R.layout.dialog_content);
        // Back press is the built-in way to close this dialog, since no view in it is given a
        // dismiss listener.
        setCancelable(true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tv_bottom = findViewById(R.id.tv_bottom);

    }

    public ContentDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ContentDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * Visibility is only ever set to VISIBLE here, so the bottom line's hidden state comes from
     * the layout and cannot be restored through this class.
     */
    public ContentDialog setBottomContent(String content) {
        tv_bottom.setText(content);
        tv_bottom.setVisibility(View.VISIBLE);
        return this;
    }
}
