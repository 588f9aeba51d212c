package com.rentenix.park.util;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.rentenix.park.R;

/**
 * 控件样式工具
 */
public class ViewUtil {

    /**
     * 单选组通用样式：选中 checkedId 对应的按钮（蓝底白字），其余按钮灰底深色字。
     * 选中已是 checkedId 时 RadioGroup.check 不再回调，所以可以在 OnCheckedChangeListener 里调用
     */
    public static void setCommonRadioGroupStyle(Context context, RadioGroup radioGroup, int checkedId) {
        radioGroup.check(checkedId);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            // Children that are not RadioButtons are skipped and keep their own style.
            if (!(child instanceof RadioButton)) {
                continue;
            }
            // Matches by view id, so each button needs its own id.
            boolean checked = child.getId() == checkedId;
            child.setBackgroundResource(checked ? R.drawable.bg_park_screen_select : R.drawable.bg_park_screen_normal);
            ((RadioButton) child).setTextColor(ContextCompat.getColor(context, checked ? R.color.white : R.color.color_333));
        }
    }
}
