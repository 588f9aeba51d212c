/*
 * Drives plate entry through eight single-character cells. Tapping a cell highlights it, switches
 * the custom keyboard between the first-cell and other-cell layouts, and routes key presses into
 * that cell, moving focus forward or back. The colour radio group sets mPlateColor and decides
 * whether the eighth cell is shown. getPlate and putPlate read and write the cells, and each
 * change is reported to an optional OnPlateInputListener. initData must run after binding, since
 * it collects the bound cells into viewList.
 */
package com.rentenix.park.ui.activity.base;

import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.rentenix.park.R;
import com.rentenix.park.util.KeyboardUtil;
import com.rentenix.park.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌输入的Activity基类：8个车牌格（第8格为新能源）、车牌颜色单选和自定义车牌键盘。
 * 子类布局需引入layout_plate_input，并放一个KeyboardView
 */
public abstract class BaseKeyboardActivity extends BaseAlbumActivity {

    /**
     * 车牌颜色编码在数组中的下标：0 白，1 黄，2 蓝，3 黑，4 其他（无按钮），5 绿，6 黄绿
     */
    private static final int[] COLOR_IDS = {R.id.rb_color_white, R.id.rb_color_yello, R.id.rb_color_blue,
            R.id.rb_color_black, View.NO_ID, R.id.rb_color_green, R.id.rb_color_yellow_grren};

    /**
     * Callbacks for the hosting page: the joined plate after each edit, the colour index after
     * each colour change, and a notice each time a cell is tapped.
     */
    public interface OnPlateInputListener {
        void onPlateChange(String plate);

        void onPlateColor(int color);

        void onPlateKeyboardClick();
    }

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    protected TextView tv8;
    @BindView(R.id.radioGroup)
    protected RadioGroup radioGroup;

    /**
     * 子类可自行创建；为null时在第一次弹出键盘前用布局中的KeyboardView创建
     */
    protected KeyboardUtil keyboardUtil;
    /**
     * Index into COLOR_IDS; the default 2 is blue.
     */
    protected int mPlateColor = 2;
    /**
     * When false, the eighth cell is hidden and left out of getPlate.
     */
    protected boolean isShowTv8 = false;

    /**
     * The eight cells in order tv1 to tv8. Positions in this list drive focus movement, and the
     * last position is the one getPlate can skip.
     */
    private List<TextView> viewList = new ArrayList<>();
    private OnPlateInputListener mPlateInputListener;

    @Override
    protected void initData() {
        // Cleared first so a repeated initData does not add the cells twice.
        viewList.clear();
        viewList.add(tv1);
        viewList.add(tv2);
        viewList.add(tv3);
        viewList.add(tv4);
        viewList.add(tv5);
        viewList.add(tv6);
        viewList.add(tv7);
        viewList.add(tv8);
        for (TextView tv : viewList) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 第一格是省份键盘，其余是字母数字键盘
                    clickPlate(v);
                    if (mPlateInputListener != null) {
                        mPlateInputListener.onPlateKeyboardClick();
                    }
                }
            });
        }
        // 新能源：显示第8格
        findViewById(R.id.tvNewEnergy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowTv8 = true;
                setNewEnergyStyle();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ViewUtil.setCommonRadioGroupStyle(mActivity, radioGroup, checkedId);
                // The index whose id matches checkedId becomes the colour; with no match,
                // mPlateColor is kept. A cleared group reports -1, which equals View.NO_ID, so it
                // maps to 4.
                for (int color = 0; color < COLOR_IDS.length; color++) {
                    if (COLOR_IDS[color] == checkedId) {
                        mPlateColor = color;
                    }
                }
                // 绿牌、黄绿牌是新能源车牌，显示第8格
                isShowTv8 = mPlateColor == 5 || mPlateColor == 6;
                setNewEnergyStyle();
                if (mPlateInputListener != null) {
                    mPlateInputListener.onPlateColor(mPlateColor);
                }
            }
        });
    }

    public void setOnPlateInputListener(OnPlateInputListener listener) {
        mPlateInputListener = listener;
    }

    private void clickPlate(View view) {
        for (TextView tv : viewList) {
            // Only the tapped cell gets the focus background; all others are reset.
            tv.setBackgroundResource(tv == view ? R.drawable.plate_recg_focus : R.drawable.plate_recg);
        }
        // getKeyboardUtil builds the keyboard helper on first use, so this is where the layout's
        // KeyboardView is first looked up.
        getKeyboardUtil().changeKeyboard(view != tv1);
        showKey(view);
    }

    private KeyboardUtil getKeyboardUtil() {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(mActivity, findKeyboardView(getWindow().getDecorView()));
        }
        return keyboardUtil;
    }

    /**
     * Depth-first search from the given view. Returns the first KeyboardView it meets, or null
     * when the tree has none.
     */
    private KeyboardView findKeyboardView(View view) {
        if (view instanceof KeyboardView) {
            return (KeyboardView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                KeyboardView found = findKeyboardView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 显示键盘，按键输入到view，输完跳到下一格，删除退回上一格
     */
    protected void showKey(final View view) {
        // Each call replaces the key listener, so input always goes to the cell passed in most
        // recently.
        getKeyboardUtil().showKeyboard();
        final TextView tv = (TextView) view;
        keyboardUtil.setKeyboardListener(new KeyboardUtil.KeyPressListener() {
            @Override
            public void onKeyValue(int primaryCode, String key) {
                tv.setText(key);
                notifyPlateChange();
                // Focus advances only to a visible next cell. After tv7 with tv8 hidden, or after
                // tv8, focus stays where it is.
                int index = viewList.indexOf(view) + 1;
                if (index != viewList.size() && viewList.get(index).getVisibility() == View.VISIBLE) {
                    clickPlate(viewList.get(index));
                }
            }

            @Override
            public void onDelete() {
                tv.setText("");
                // Delete on tv1 hides the keyboard; on any other cell, focus moves back one.
                int index = viewList.indexOf(view) - 1;
                if (index < 0) {
                    keyboardUtil.hideKeyboard();
                } else {
                    clickPlate(viewList.get(index));
                }
                // 第8格清空后退出新能源模式
                if (TextUtils.isEmpty(tv8.getText().toString())) {
                    // This check runs on every delete, so an empty tv8 leaves new-energy mode even
                    // when the deletion was in another cell.
                    isShowTv8 = false;
                    setNewEnergyStyle();
                }
                // Notified after the visibility change, so getPlate already omits a hidden tv8.
                notifyPlateChange();
            }
        });
    }

    protected void setNewEnergyStyle() {
        // GONE rather than INVISIBLE, so the hidden cell takes no room in the row.
        tv8.setVisibility(isShowTv8 ? View.VISIBLE : View.GONE);
    }

    /**
     * 按颜色编码选中对应的颜色按钮，未知编码按蓝牌
     */
    protected void initPlateColor(int plateColorType) {
        // Example: 5 selects green, while 4 (no button), -1 or 7 fall back to blue.
        int plateColorId = R.id.rb_color_blue;
        if (plateColorType >= 0 && plateColorType < COLOR_IDS.length && COLOR_IDS[plateColorType] != View.NO_ID) {
            plateColorId = COLOR_IDS[plateColorType];
        }
        // RadioGroup.check fires the listener set in initData only when the id differs from the
        // current choice, and that listener updates mPlateColor and the eighth cell. The style
        // call below is repeated so the look is right even when no change fires.
        radioGroup.check(plateColorId);
        ViewUtil.setCommonRadioGroupStyle(mActivity, radioGroup, plateColorId);
    }

    /**
     * 获取车牌号：非新能源模式不取第8格
     */
    protected String getPlate() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < viewList.size(); i++) {
            // Skips the last cell unless the eighth cell is shown. Example: seven filled cells
            // plus a character in tv8 give seven characters when isShowTv8 is false.
            if (isShowTv8 || i != viewList.size() - 1) {
                stringBuilder.append(viewList.get(i).getText());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 设置车牌号，每格一个字符，多出的格清空
     */
    protected void putPlate(String plate) {
        if (plate == null) {
            return;
        }
        for (int i = 0; i < viewList.size(); i++) {
            // Example: a seven-character plate fills tv1 to tv7 and clears tv8, and characters
            // beyond the eighth are dropped. isShowTv8 is not changed here, so an eighth character
            // stays hidden unless new-energy mode is already on.
            viewList.get(i).setText(i < plate.length() ? String.valueOf(plate.charAt(i)) : "");
        }
        notifyPlateChange();
    }

    private void notifyPlateChange() {
        if (mPlateInputListener != null) {
            mPlateInputListener.onPlateChange(getPlate());
        }
    }
}
