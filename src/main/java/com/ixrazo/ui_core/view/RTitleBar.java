/*
 * Builds a title bar by inflating a layout with a left image and text, a title, a right image and
 * text, and a bottom line straight into this FrameLayout. Setters change those child views. Once a
 * right setter has run, the right slot shows either its text or its image, not both, and getView
 * hands out any child by its Views key. Tapping the left image closes the hosting Activity.
 */
package com.ixrazo.ui_core.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrazo.ui_core.R;

/**
 * 自实现标题栏
 */
public class RTitleBar extends FrameLayout {

    /**
     * Keys for getView, one per child view it can return.
     */
    public enum Views {
        leftTextView,
        leftImageView,
        title,
        rightTextView,
        rightImageView,
        bottomLine
    }

    protected ImageView mIvLeft, mIvRight;

    protected TextView mTvLeft, mTvRight;

    protected RelativeLayout mRlLayout;

    protected TextView mTitle;

    protected Context mContext;

    protected LayoutInflater mInflater;

    private View mBottomLine;

    public RTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RTitleBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Subclasses that override initView must still set mIvLeft, since the click listener is
     * attached to it right after.
     */
    protected void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        initView();
        // Only the left image gets a default action; the left text has no listener.
        mIvLeft.setOnClickListener(new LeftClick());
    }

    protected void initView() {
        // Passing this as root attaches the inflated views directly as children of this
        // FrameLayout.
        mInflater.inflate(R.layout.layout_title_bar, this);

        mRlLayout = findViewById(R.id.rl_layout);
        mIvLeft = findViewById(R.id.iv_left);
        mIvRight = findViewById(R.id.iv_right);
        mTvLeft = findViewById(R.id.tv_left);
        mTitle = findViewById(R.id.title);
        mTvRight = findViewById(R.id.tv_right);
        mBottomLine = findViewById(R.id.view_bottomLine);
    }

    public void setLeftImage(int resId) {
        mIvLeft.setImageResource(resId);
    }

    public void setLeftText(String text) {
        mTvLeft.setText(text);
        // Shown here and never hidden again by this class.
        mTvLeft.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightImage(int resId, OnClickListener listener) {
        // Hides the right text so only the image shows; a null listener replaces any earlier one.
        mTvRight.setVisibility(View.GONE);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(resId);
        mIvRight.setOnClickListener(listener);
    }

    public void setRightImage(int resId) {
        setRightImage(resId, null);
    }

    public void setRightText(String text, OnClickListener listener) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        mTvRight.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        setRightText(text, null);
    }

    /**
     * Colors only the inner layout, not this FrameLayout.
     */
    public void setBackgroudColor(int color) {
        mRlLayout.setBackgroundColor(color);
    }

    public void setTitleBarHeight(int height) {
        // The height is in pixels; the new params replace any margins or gravity the layout had.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        mRlLayout.setLayoutParams(layout);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void visibleBottomLine(int visible) {
        mBottomLine.setVisibility(visible);
    }

    public View getView(Views views) {
        switch (views) {
            case leftTextView:
                return mTvLeft;
            case leftImageView:
                return mIvLeft;
            case title:
                return mTitle;
            case rightTextView:
                return mTvRight;
            case rightImageView:
                return mIvRight;
            case bottomLine:
                return mBottomLine;
            default:
                return null;
        }
    }

    protected class LeftClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // If the context is not itself an Activity, for example a wrapped context, the tap
            // does nothing.
            if (mContext instanceof Activity) {
                Activity act = (Activity) mContext;
                act.finish();
            }
        }

    }

}
