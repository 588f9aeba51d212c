/*
 * Supplies the title and layout for a month-card detail screen and binds its five text views by
 * id; initData sets no values, so the views keep what the layout defines.
 */
package com.rentenix.park.ui.activity.month;

import android.widget.TextView;

import butterknife.BindView;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;

public class MonthCardDetailActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_cardName)
    TextView tv_cardName;
    @BindView(R.id.tv_avaliableTime)
    TextView tv_avaliableTime;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_scope)
    TextView tv_scope;

    @Override
    protected String loadTitle() {
        return "我的月卡";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_month_card_detail;
    }

    @Override
    protected void initData() {
    }

}
