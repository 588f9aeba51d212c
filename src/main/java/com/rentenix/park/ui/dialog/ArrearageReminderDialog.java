/*
 * A non-cancelable reminder dialog with scrollable content text and a confirm button. The confirm
 * button has no action until setOnConfirmListener assigns one, so the listener is the only way to
 * close the dialog.
 */
package com.rentenix.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.rentenix.park.R;

public class ArrearageReminderDialog extends Dialog {

    public static String KEY_ARDIALOG_IS_SHOW = "_arrearageDailog_is_show";
    private TextView contentTv, confrimTv, titleTv;
    private Context mContext;

    public ArrearageReminderDialog(Context context) {
        super(context);
        mContext = context;

        setContentView(R.layout.dialog_arrearage_reminder);
        setCancelable(false);
        titleTv = findViewById(R.id.tv_title);
        contentTv = findViewById(R.id.tv_content);
        confrimTv = findViewById(R.id.tv_confirm);

        // Lets content longer than the TextView's height scroll inside it instead of being cut
        // off.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ArrearageReminderDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * No default handler is wired to confirm, and back-press cancelling is off, so the listener
     * must call dismiss for the dialog to close.
     */
    public ArrearageReminderDialog setOnConfirmListener(View.OnClickListener listener) {
        confrimTv.setOnClickListener(listener);
        return this;
    }


}
