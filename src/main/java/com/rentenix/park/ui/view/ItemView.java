/*
 * A row with a left label and a right value, each a TextView that can carry a compound icon,
 * configured from the item styleable attributes. init reads the attributes, inflates the layout
 * into this FrameLayout and applies them through setLeft and setRight. setLeft also chooses the
 * right text's colour from the left label, so calling it later overrides any right colour set
 * earlier. hideRightImage decides whether the right-side setters draw the arrow, and they read it
 * each time they run.
 */
package com.rentenix.park.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentenix.park.R;

/**
 * 左右两侧带文本和图标的条目
 */
public class ItemView extends FrameLayout {

    private Context mContext;
    private TextView tvLeft, tvRight;
    /**
     * Only rightImage has an initializer; leftImage starts at 0, which means no left icon.
     */
    private int leftImage, rightImage = R.mipmap.common_arrow_right;
    private String leftText, rightText, defHintText;
    private boolean hideRightImage;

    public ItemView(Context context) {
        super(context);

        init(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Without attrs the text fields stay null, hideRightImage stays false and rightImage keeps
        // the arrow default.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.item);
            leftImage = a.getResourceId(R.styleable.item_leftImage, 0);
            leftText = a.getString(R.styleable.item_leftText);
            rightImage = a.getResourceId(R.styleable.item_rightImage, R.mipmap.common_arrow_right);
            rightText = a.getString(R.styleable.item_rightText);
            hideRightImage = a.getBoolean(R.styleable.item_hideRightImage, false);
            defHintText = a.getString(R.styleable.item_rightTextHint);
            a.recycle();
        }

        mContext = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_common_item, this);
        tvLeft = itemView.findViewById(R.id.tv_left);
        tvRight = itemView.findViewById(R.id.tv_right);

        setLeft(leftText, leftImage);

        // A row whose left text is 手机号 hides the right image even when the attribute did not ask
        // for it.
        if (!hideRightImage) {
            hideRightImage = "手机号".equals(leftText);
        }
        // Runs after setLeft, so an empty right text gets the hint colour instead of the colour
        // setLeft chose.
        setRight(rightText, rightImage);
    }

    /**
     * Changes only the text; unlike the two-argument form, it leaves the icon and the right text
     * colour untouched.
     */
    public void setLeft(String text) {
        tvLeft.setText(text);
    }

    /**
     * 设置左边的文本和图标
     *
     * @param text  左边文案
     * @param resId 左边图片资源id，为0不设置图标
     */
    public void setLeft(String text, int resId) {
        tvLeft.setText(text);
        if (resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // 设置图片的padding值
            tvLeft.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_6));
        }

        // The colour is chosen by the label: the two amount labels get one colour, the two picture
        // labels another, and any other label a grey.
        if ("应付金额".equals(text) || "总金额".equals(text)) {
            tvRight.setTextColor(Color.parseColor("#FF413C"));
        } else if ("入场图片".equals(text) || "出场图片".equals(text)) {
            tvRight.setTextColor(Color.parseColor("#4480EA"));
        } else {
            tvRight.setTextColor(Color.parseColor("#8F8F8F"));
        }
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }


    /**
     * Uses the arrow drawable, not rightImage, whenever the right image is shown.
     */
    public void setRight(String text) {
        tvRight.setText(text);
        if (hideRightImage) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_right);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * 设置右边提示文案
     */
    public void setRightHintText(String hintText) {
        // Puts the hint in as real text rather than as a TextView hint, so getRightText returns it
        // afterwards.
        tvRight.setText(hintText);
        tvRight.setTextColor(Color.parseColor("#999999"));

        if (hideRightImage) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_right);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * 设置右边的文本和图标，文本为空时显示默认提示文案
     *
     * @param text  右边文案
     * @param resId 右边图片资源id
     */
    public void setRight(String text, int resId) {
        tvRight.setText(text);
        if (!hideRightImage) {
            Drawable drawable = getResources().getDrawable(resId);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Empty text, including null, is replaced by defHintText, which is itself null when the
        // attribute was not set.
        if (TextUtils.isEmpty(text)) {
            setRightHintText(defHintText);
        }
    }

    /**
     * 设置点击监听
     *
     * @param rightOnClickListener 右侧的点击监听
     */
    public void setOnRightClickListener(OnClickListener rightOnClickListener) {
        tvRight.setOnClickListener(rightOnClickListener);
        // Clears the right drawable again if it is hidden; it never adds one.
        if (hideRightImage) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public int getRightImage() {
        return rightImage;
    }

    public String getLeftText() {
        return leftText;
    }

    /**
     * Reads the current text, trimmed, which can be the hint text. By contrast, getLeftText
     * returns the attribute value and ignores later setLeft calls.
     */
    public String getRightText() {
        return tvRight.getText().toString().trim();
    }

    public boolean isHideRightImage() {
        return hideRightImage;
    }

    /**
     * Hiding clears the drawable at once; showing it again takes effect only on the next setRight
     * or setRightHintText.
     */
    public void setHideRightImage(boolean hideRightImage) {
        this.hideRightImage = hideRightImage;
        if(hideRightImage){
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
