// Stand-in for ViewPagerIndicator (com.zhpan.indicator): no registry serves it.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面指示器：每页一个滑块，当前页（随滑动偏移）用选中色画出。
 * 样式 0 画圆，其它样式画圆角矩形；各种滑动模式都按页面偏移平滑移动选中滑块。
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mNormalColor = 0xFFCCCCCC;
    private int mCheckedColor = 0xFF666666;
    private float mSliderWidth;
    private float mSliderHeight;
    private int mIndicatorStyle;
    private int mPageSize;
    private int mCurrentPosition;
    private float mPositionOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSliderWidth = mSliderHeight = 8 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        mSliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        mSliderHeight = sliderHeight;
        return this;
    }

    /**
     * This stub ignores slideMode and always moves the checked slider smoothly with the page
     * offset. The library's IndicatorView draws that slider differently for each slide mode
     * (normal, smooth, worm, scale, color).
     */
    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public void notifyDataChanged() {
        if (mCurrentPosition >= mPageSize) {
            mCurrentPosition = 0;
            mPositionOffset = 0;
        }
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        mCurrentPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 滑块间距等于滑块宽度
        int width = (int) (mPageSize > 0 ? mSliderWidth * (2 * mPageSize - 1) : 0) + getPaddingLeft() + getPaddingRight();
        int height = (int) mSliderHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) return;
        for (int i = 0; i < mPageSize; i++) {
            drawSlider(canvas, i, mNormalColor);
        }
        drawSlider(canvas, mCurrentPosition + mPositionOffset, mCheckedColor);
    }

    private void drawSlider(Canvas canvas, float index, int color) {
        float left = getPaddingLeft() + index * 2 * mSliderWidth;
        float top = (getHeight() - mSliderHeight) / 2;
        mRect.set(left, top, left + mSliderWidth, top + mSliderHeight);
        mPaint.setColor(color);
        float radius = mIndicatorStyle == 0 ? Math.min(mSliderWidth, mSliderHeight) / 2 : mSliderHeight / 4;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
