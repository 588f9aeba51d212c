// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): no registry serves the v1 API.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 经典刷新头：刷新进行中时由 SmartRefreshLayout 显示的一行文字
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView mTitleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitleText = new TextView(context);
        mTitleText.setText("正在刷新...");
        addView(mTitleText);
    }

    /**
     * 强调色：文字颜色
     */
    public void setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
    }
}
