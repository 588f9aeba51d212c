/*
 * Shows a full-width payment popup at the bottom of an activity and dims that activity's window
 * while it is open. init inflates the payment layout and sets size, focus, animation and
 * background. show() lowers the window alpha to 0.7 before displaying, and the dismiss listener
 * sets it back to 1.0. The confirm button only dismisses the popup.
 */
package com.rentenix.park.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.rentenix.park.R;

public class PayPopWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private int mCurrentItem;
    private View mInflateView;
    private CheckBox cbWeChat;
    private CheckBox cbAli;
    private Button btnConfirm;
    private PopWindowCallBack mCallBack;

    public interface PopWindowCallBack {

    }

    public PayPopWindow(Activity context) {
        super(context);
        init(context);
    }

    private void init(final Activity activity) {
        mContext = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflateView = inflater.inflate(R.layout.layout_popwindow_pay, null);
        btnConfirm = mInflateView.findViewById(R.id.btn_confirm);
        cbWeChat = mInflateView.findViewById(R.id.cb_wechat);
        cbAli = mInflateView.findViewById(R.id.cb_ali);
        btnConfirm.setOnClickListener(this);
        setContentView(mInflateView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.common_actionSheetAnimation);
        // A non-null background is what lets a focusable PopupWindow close on back press and
        // outside touches on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Restoring the alpha here, rather than in onClick, covers every way the popup closes,
        // including outside touches and back press.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
    }


    public void setCallBack(PopWindowCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Anchored to the decor view so that Gravity.BOTTOM places the popup at the bottom of the
     * whole activity window.
     */
    public void show() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        View rootView = mContext.getWindow().getDecorView();
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}
