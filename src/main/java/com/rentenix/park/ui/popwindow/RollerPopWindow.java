/*
 * Lets the user pick one value from a three-row wheel in a bottom popup and reports the choice
 * through PopWindowCallBack. init stores the type and starting index, inflates the layout, fills
 * and styles the wheel via settingStyle and createArrays, then selects the starting index. The
 * wheel's listener keeps mSelectPosition and mSelectValue current. OK passes them to the callback
 * together with the type, and both buttons close the popup. While the popup is open the activity
 * window is dimmed to alpha 0.7, and the dismiss listener restores it to 1.0.
 */
package com.rentenix.park.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentenix.park.R;
import com.wx.wheelview.adapter.SimpleWheelAdapter;
import com.wx.wheelview.common.WheelData;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class RollerPopWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private int mCurrentItem;
    private View mInflateView;
    private RollerType mRollerType;
    private TextView tvOk;
    private TextView tvCancle;
    private WheelView mWheelView;

    private int mSelectPosition;
    private String mSelectValue;
    private PopWindowCallBack mCallBack;

    public interface PopWindowCallBack {
        void onSelect(int position, String data, RollerType rollerType);
    }

    public enum RollerType {
        Sex
    }

    /**
     * Starts the wheel on the first entry.
     */
    public RollerPopWindow(Activity context, RollerType rollerType) {
        super(context);
        init(context, 0, rollerType);
    }

    public RollerPopWindow(Activity context, RollerType rollerType, int currentItem) {
        super(context);
        init(context, currentItem, rollerType);
    }

    private void init(final Activity activity, int currentItem, RollerType rollerType) {
        mContext = activity;
        mRollerType = rollerType;
        mCurrentItem = currentItem;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflateView = inflater.inflate(R.layout.layout_popwindow_roller, null);
        mWheelView = mInflateView.findViewById(R.id.wv_view);
        tvOk = mInflateView.findViewById(R.id.tv_Ok);
        tvCancle = mInflateView.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        // The wheel data must be in place before setSelection below, because the index refers to a
        // position in the list built here.
        settingStyle(mWheelView, mRollerType);
        mWheelView.setSelection(mCurrentItem);
        setContentView(mInflateView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.common_actionSheetAnimation);
        setBackgroundDrawable(new BitmapDrawable());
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

    private void settingStyle(WheelView mWheelView, RollerType type) {
        mWheelView.setWheelAdapter(new SimpleWheelAdapter(mContext));
        // Three visible rows: the selected entry with one neighbour above and one below.
        mWheelView.setWheelSize(3);
        mWheelView.setSkin(WheelView.Skin.Holo);

        List data = createArrays(type);
        mWheelView.setWheelData(data);

        // Every selection change overwrites both fields, so OK always sends the most recently
        // selected entry.
        mWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            public void onItemSelected(int position, Object o) {
                mSelectPosition = position;
                // The cast holds because createArrays fills the wheel only with WheelData objects.
                WheelData data = (WheelData) o;
                mSelectValue = data.getName();
            }
        });

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.GRAY;
        style.holoBorderColor = mContext.getResources().getColor(R.color.color_999);
        style.selectedTextColor = mContext.getResources().getColor(R.color.black);
        style.selectedTextSize = 20;
        style.textAlpha = 0.3f;
        style.selectedTextZoom = 2.0f;
        mWheelView.setStyle(style);
    }

    /**
     * Builds the entries for a type. For Sex it gives two entries with ids 0 and 1, so the
     * reported position is 0 or 1, while a type without a branch here would get an empty list.
     */
    private List createArrays(RollerType type) {
        List<WheelData> wheelDataList = new ArrayList<>();
        if (type.equals(RollerType.Sex)) {
            wheelDataList.add(new WheelData(0, "男"));
            wheelDataList.add(new WheelData(1, "女"));
        }
        return wheelDataList;
    }

    @Override
    public void onClick(View v) {
        if (v == tvOk) {
            // Nothing is reported until the wheel listener has fired at least once, since
            // mSelectValue starts null; with no callback set, the tap only closes the popup.
            if (null != mSelectValue && null != mCallBack) {
                mCallBack.onSelect(mSelectPosition, mSelectValue, mRollerType);
            }
        }
        // Runs for both OK and cancel, and the dismiss listener then restores the window alpha.
        dismiss();
    }

    /**
     * The anchor only supplies the window to attach to; Gravity.BOTTOM places the popup at the
     * bottom edge whatever the anchor's position.
     */
    public void show(View anchor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
