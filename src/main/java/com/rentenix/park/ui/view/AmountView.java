/*
 * A quantity stepper built from an inflated layout with a decrease button, an editable number
 * field and an increase button, sized by XML attributes. Button clicks and typed text both write
 * the shared amount field, clamped between 1 and goods_storage, and both paths report the current
 * amount to the optional listener. Setting the field's text, whether from a click or from inside
 * afterTextChanged, runs afterTextChanged again, so a clamped value reaches the listener on that
 * nested pass.
 */
package com.rentenix.park.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rentenix.park.R;

/**
 * 数量
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";
    private OnAmountChangeListener mListener;
    /**
     * Current quantity; it starts at 1, and the buttons keep it between 1 and goods_storage.
     */
    private int amount = 1;
    /**
     * Upper bound for the amount, 99 unless setGoodsStorage changes it; changing it does not
     * re-clamp the current amount.
     */
    private int goods_storage = 99;
    private Button btnIncrease, btnDecrease;
    private EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the children into this LinearLayout first, so the findViewById calls below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.layout_amount, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // A text size of 0 means the attribute was not set, and the layout's own text size is kept
        // (see the checks below).
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);// 必须设置一个默认值,否则大小为0
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        a.recycle();

        // Both buttons share one LayoutParams with the configured width and full height.
        LayoutParams params = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        params = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params);
        if (tvTextSize != 0)
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public void setGoodsStorage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Decrease stops at 1 and increase stops at goods_storage; at a bound the text is left as
        // it is, but the listener is still called with the current amount.
        if (i == R.id.btnDecrease) {
            if (amount > 1) {
                amount--;
                // Setting the text also fires afterTextChanged, which parses the value back into
                // amount and notifies the listener too.
                etAmount.setText(amount + "");
            }

        } else if (i == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
            }
        }

        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is ignored: amount keeps its last value and the listener is not called.
        if (s.toString().isEmpty()) return;

        // The field takes digits only, so a NumberFormatException means a number too large for an
        // int: it is capped like any number above the maximum.
        try {
            amount = Integer.valueOf(s.toString());
        } catch (NumberFormatException e) {
            etAmount.setText(goods_storage + "");
            return;
        }

        // Writing the cap back re-enters this method, which sets amount to the cap and notifies;
        // this return keeps the outer pass from notifying. For example, with storage 99, typing
        // 150 notifies once with 99.
        if (amount > goods_storage) {//最大值
            etAmount.setText(goods_storage + "");
            return;
        } else if (amount == 0) {
            amount = 1;
            etAmount.setText(amount + "");
        }

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Receives this view and the amount after each button press or accepted text change.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int num);
    }
}
