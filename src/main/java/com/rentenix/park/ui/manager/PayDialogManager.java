/*
 * Builds a bottom-sheet payment picker once per instance and lets callers show it, read the chosen
 * payment type code and dismiss it. The constructor inflates the layout, wires each payment row to
 * set mCheckedPayType and tick its own box through switchChecked, and hooks the confirm button to
 * the listener passed to the latest showPayBottomDialog call. Each show resets the choice to code
 * 103, so a previous pick never carries over into the next show.
 */
package com.rentenix.park.ui.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rentenix.park.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付弹窗
 */
public class PayDialogManager {

    /**
     * Taken from the sheet's parent container, which only exists after setContentView, so the
     * lookup in the constructor must follow that call.
     */
    private BottomSheetBehavior mDialogBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private View rl_weChatPay;
    private View rl_aliPay;
    private View rl_ccb;
    private View rl_unionPay;
    private CheckBox cb_wechat;
    private CheckBox cb_ali;
    private CheckBox cb_ccb;
    private CheckBox cb_unionPay;
    private Context context;
    /**
     * The four check boxes that switchChecked walks; their order does not change the result
     * because matching is done by view id.
     */
    private List<CheckBox> list = new ArrayList<>();
    /**
     * Code handed to the listener on confirm: 103 from the WeChat row, 104 from the Ali row, 106
     * from the ccb row and 105 from the union pay row; it starts at 103.
     */
    private int mCheckedPayType = 103;
    private LinearLayout mReminderLayout;

    private OnPayListener payClickListener;

    public interface OnPayListener {
        void onPayClickListener(int payType);
    }

    public PayDialogManager(Context context) {
        // Full screen height in pixels, used as the peek height so the collapsed sheet opens
        // showing the whole layout instead of a partial strip.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        View payView = View.inflate(context, R.layout.layout_popwindow_pay, null);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(payView);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        //弹出bottomSheetDialog就初始化behavior
        mDialogBehavior = BottomSheetBehavior.from((View) payView.getParent());
        //设置bottomSheetDialog的高度
        mDialogBehavior.setPeekHeight(height);
        //BottomSheetDialog滑动的监听
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Swiping the sheet fully down hides it; dismissing and putting the behavior back
                // to collapsed means the next show opens at the peek height rather than staying
                // hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        rl_weChatPay = payView.findViewById(R.id.rl_weChatPay);
        rl_aliPay = payView.findViewById(R.id.rl_aliPay);
        rl_ccb = payView.findViewById(R.id.rl_ccb);
        rl_unionPay = payView.findViewById(R.id.rl_unionPay);
        cb_wechat = payView.findViewById(R.id.cb_wechat);
        cb_ali = payView.findViewById(R.id.cb_ali);
        cb_ccb = payView.findViewById(R.id.cb_ccb);
        cb_unionPay = payView.findViewById(R.id.cb_unionPay);
        mReminderLayout = payView.findViewById(R.id.ll_reminder);
        // Stays hidden until showPayBottomDialog(true, ...) asks for it.
        mReminderLayout.setVisibility(View.GONE);
        list.add(cb_wechat);
        list.add(cb_ccb);
        list.add(cb_ali);
        list.add(cb_unionPay);
        // The union pay row is hidden, so its click handler below cannot be reached from the UI
        // while the row stays gone.
        rl_unionPay.setVisibility(View.GONE);
        Button btn_confirm = payView.findViewById(R.id.btn_confirm);
        rl_weChatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedPayType = 103;
                switchChecked(list, cb_wechat);
            }
        });
        rl_aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedPayType = 104;
                switchChecked(list, cb_ali);
            }
        });
        rl_ccb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedPayType = 106;
                switchChecked(list, cb_ccb);
            }
        });

        rl_unionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedPayType = 105;
                switchChecked(list, cb_unionPay);
            }
        });

        // Confirm only reports the current code and does not close the sheet, so the caller
        // decides when to call dismiss(); with no listener set the tap does nothing.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) {
                    payClickListener.onPayClickListener(mCheckedPayType);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, so only the most recent caller receives the confirm callback.
     */
    public void showPayBottomDialog(OnPayListener payClickListener) {
        this.payClickListener = payClickListener;
        // The selection always goes back to WeChat on each show.
        mCheckedPayType = 103;
        switchChecked(list, cb_wechat);
        bottomSheetDialog.show();
    }

    /**
     * Sets the reminder visibility before delegating; the one-argument overload leaves it as last
     * set, so the flag persists until this overload is called again.
     */
    public void showPayBottomDialog(boolean isShowReminder, OnPayListener payClickListener) {
        mReminderLayout.setVisibility(isShowReminder ? View.VISIBLE : View.GONE);
        showPayBottomDialog(payClickListener);
    }

    /**
     * Checks the box whose id equals the given box's id and unchecks the others, giving
     * radio-button behaviour across the four boxes; for example, clicking the Ali row leaves only
     * cb_ali checked.
     */
    private void switchChecked(List<CheckBox> list, CheckBox checkBox) {
        for (int i = 0; i < list.size(); i++) {
            CheckBox checkBox_temp = list.get(i);
            if (checkBox_temp.getId() == checkBox.getId()) {
                checkBox_temp.setChecked(true);
            } else {
                checkBox_temp.setChecked(false);
            }
        }
    }

    /**
     * Closes the sheet without clearing the listener or the chosen code; the next show resets the
     * code anyway.
     */
    public void dismiss() {
        bottomSheetDialog.dismiss();
    }

}
