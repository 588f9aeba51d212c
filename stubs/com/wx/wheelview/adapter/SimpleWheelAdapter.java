// Stand-in for WheelView (com.wx.wheelview): no registry serves it.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.wx.wheelview.common.WheelData;

/**
 * 显示 WheelData 名称的滚轮适配器（其它数据显示 toString）
 */
public class SimpleWheelAdapter {

    private final Context mContext;

    public SimpleWheelAdapter(Context context) {
        mContext = context;
    }

    public TextView getView(Object item) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        if (item instanceof WheelData) {
            textView.setText(((WheelData) item).getName());
        } else if (item != null) {
            textView.setText(item.toString());
        }
        return textView;
    }
}
