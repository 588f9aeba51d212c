/*
 * Both onMeasure and onLayout walk the visible children with the same wrapping rule. onMeasure
 * adds up line heights to size the group, and onLayout places each child at its spot, so the two
 * loops must stay in step or children fall outside the measured height. The overloaded
 * setOnCheckedChangeListener adapts a listener that takes this subclass.
 */
package com.rentenix.park.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.rentenix.park.R;

/**
 * 自动换行的单选组：子按钮从左到右排列，一行放不下就换到下一行，按钮之间和行之间留 dp_10 间距；
 * 单选由 RadioGroup 保证
 */
public class AutoLineRadioGroup extends RadioGroup {

    /**
     * Read once per instance from dp_10 when the group is created.
     */
    private final int space = getResources().getDimensionPixelSize(R.dimen.dp_10);

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AutoLineRadioGroup group, int checkedId);
    }

    public AutoLineRadioGroup(Context context) {
        super(context);
    }

    public AutoLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is an overload beside RadioGroup's own setter, not an override. Passing null clears the
     * listener.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(AutoLineRadioGroup.this, checkedId);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width means there is no limit, so every child stays on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example with maxWidth 300, space 10 and three children 120 wide: line width goes
            // 120, then 250, and the third would reach 380, so it wraps. lineWidth > 0 keeps a
            // child wider than maxWidth on its own line without an empty line before it.
            if (!unbounded && lineWidth > 0 && lineWidth + space + w > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? space : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            // usedWidth remembers the widest line, so the group shrinks to its content when the
            // parent allows it.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line, which the loop never adds itself; with no visible children the
        // height is 0.
        height += lineHeight;
        // resolveSize keeps an EXACTLY size from the parent and caps the content size at AT_MOST.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, which can differ from the measured width when
        // the parent forces a size.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same test as onMeasure: x past the left padding means the line already has a child,
            // so only a later child can wrap or get the gap in front of it.
            if (x > getPaddingLeft() && x + space + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            } else if (x > getPaddingLeft()) {
                x += space;
            }
            // Margins shift the child inside the slot it was given, which onMeasure counted in w
            // and h.
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
