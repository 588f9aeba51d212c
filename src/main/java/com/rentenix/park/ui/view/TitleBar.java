/*
 * A title bar subclass whose constructors each run init2 after the parent has built its views.
 * init2 applies the app's look: a white background, a back-arrow left image, title and right-text
 * colours and sizes, and a full-height right image.
 */
package com.rentenix.park.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentenix.park.R;
import com.ixrazo.ui_core.view.RTitleBar;

/**
 * 标题栏
 */
public class TitleBar extends RTitleBar {

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init2(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init2(context);
    }

    public TitleBar(Context context) {
        super(context);

        init2(context);
    }

    /**
     * 初始化方法
     **/
    private void init2(Context context) {
        setBackgroudColor(getResources().getColor(R.color.white));

        TextView tvTitle = (TextView) getView(Views.title);
        ImageView ivLeft = (ImageView) getView(Views.leftImageView);
        ivLeft.setImageResource(R.mipmap.common_arrow_back);

        tvTitle.setTextColor(getResources().getColor(R.color.color_333));
        // setTextSize with one argument takes sp, so the title is 18sp and the right text 14sp.
        tvTitle.setTextSize(18);

        ImageView ivRight = (ImageView) getView(Views.rightImageView);
        // Edits the existing params object during construction, before the first layout pass uses
        // it.
        ivRight.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;

        TextView tvRight = (TextView) getView(Views.rightTextView);
        tvRight.setTextColor(getResources().getColor(R.color.color_353535));
        tvRight.setTextSize(14);
    }

    /**
     * 设置title的颜色
     */
    public void setTitleColor(int color) {
        // mTitle comes from the parent class; this overrides the title colour init2 set.
        mTitle.setTextColor(color);
    }
}
