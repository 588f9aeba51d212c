// Stand-in for WheelView (com.wx.wheelview): no registry serves it.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.wheelview.adapter.SimpleWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：显示以选中项为中心的 wheelSize 行，点击上下行即滚动选中该项并回调监听。
 * Holo 皮肤在选中行上下各画一条边线。
 */
public class WheelView extends LinearLayout {

    private final Paint mBorderPaint = new Paint();
    private SimpleWheelAdapter mAdapter;
    private List mData = new ArrayList();
    private int mWheelSize = 3;
    private int mSelection;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener mListener;
    private View mSelectedRow;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setWheelAdapter(SimpleWheelAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    /**
     * This stub takes any size. An even size leaves the selected row off centre: 4 gives half 2,
     * so the rows run from selection-2 to selection+1. The library's WheelView throws an exception
     * for a size that is not an odd number.
     */
    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        refresh();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelData(List data) {
        mData = data;
        if (mSelection >= data.size()) {
            mSelection = 0;
        }
        refresh();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 选中 position 项（超出数据范围时忽略）并回调监听
     */
    public void setSelection(int position) {
        if (position < 0 || position >= mData.size()) return;
        mSelection = position;
        refresh();
        if (mListener != null) {
            mListener.onItemSelected(position, mData.get(position));
        }
    }

    private void refresh() {
        removeAllViews();
        mSelectedRow = null;
        if (mAdapter == null) return;
        setBackgroundColor(mStyle.backgroundColor);
        int half = mWheelSize / 2;
        for (int i = mSelection - half; i < mSelection - half + mWheelSize; i++) {
            final int position = i;
            boolean inRange = i >= 0 && i < mData.size();
            TextView row = mAdapter.getView(inRange ? mData.get(i) : null);
            if (i == mSelection) {
                row.setTextColor(mStyle.selectedTextColor);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.selectedTextSize);
                mSelectedRow = row;
            } else {
                row.setTextColor(mStyle.textColor);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.selectedTextSize / mStyle.selectedTextZoom);
                row.setAlpha(mStyle.textAlpha);
                if (inRange) {
                    row.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setSelection(position);
                        }
                    });
                }
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo && mSelectedRow != null) {
            mBorderPaint.setColor(mStyle.holoBorderColor);
            mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            canvas.drawLine(0, mSelectedRow.getTop(), getWidth(), mSelectedRow.getTop(), mBorderPaint);
            canvas.drawLine(0, mSelectedRow.getBottom(), getWidth(), mSelectedRow.getBottom(), mBorderPaint);
        }
    }

    /**
     * Only None and Holo exist in this stub, while the library's Skin also has Common.
     */
    public enum Skin {
        None, Holo
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object t);
    }

    /**
     * 滚轮样式：选中行用 selectedTextColor / selectedTextSize（sp），其它行字号缩小 selectedTextZoom 倍并带透明度 textAlpha
     */
    public static class WheelViewStyle {
        public int backgroundColor = 0x00000000;
        public int textColor = 0xFF999999;
        public int holoBorderColor = 0xFFCCCCCC;
        public int selectedTextColor = 0xFF333333;
        public int selectedTextSize = 16;
        public float textAlpha = 1f;
        public float selectedTextZoom = 1f;
    }
}
