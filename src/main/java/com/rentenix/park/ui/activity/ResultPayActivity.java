/*
 * Shows a payment result with a banner and the paid amount, read from intent extras, and offers
 * ways to leave: back to the main screen, on to the trade records list, or, when the vehicle still
 * has arrears, back to settle them. The arrears case looks up the plate's orders through
 * MessageFragment and closes this page once the lookup reports back.
 */
package com.rentenix.park.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.http.entity.ArrearOrderEntity;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.controller.AppController;
import com.rentenix.park.ui.fragment.MessageFragment;
import com.rentenix.park.ui.manager.IntentManager;
import com.ixrazo.core.ui.RActivityStackManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.youth.banner.Banner;

import java.util.List;

public class ResultPayActivity extends BaseTitleBarActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_back_main)
    TextView tv_back_main;

    private String payMoney = "0.0";
    private String mPlateNum;
    private String mPlateColor;
    private boolean hasArrearsBill;

    @Override
    protected String loadTitle() {
        return "支付结果";
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {
        AppController.initBanner(mActivity, banner, 2);


        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("money")) {
            // The amount is prefixed with the yuan sign, so an extra of "12.5" shows as "¥12.5".
            payMoney = "¥" + intent.getStringExtra("money");
            tv_money.setText(payMoney);
        }

        // A zero payment, extra "0.0", becomes "¥0.0" and hides the amount line.
        if ("¥0.0".equals(payMoney)) {
            tv_money.setVisibility(View.GONE);
        }

        if (intent.hasExtra("plate")) {
            mPlateNum = intent.getStringExtra("plate");
        }

        if (intent.hasExtra("plateColor")) {
            mPlateColor = intent.getStringExtra("plateColor");
        }

        if (intent.hasExtra("hasArrears")) {
            // hasArrearsBill stays false unless the extra is present and true, in which case
            // tv_back goes home and tv_back_main is hidden.
            hasArrearsBill = intent.getBooleanExtra("hasArrears", false);
        }

        tv_back.setText(hasArrearsBill ? "继续补缴欠款" : "返回首页");
        tv_back_main.setVisibility(hasArrearsBill ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.tv_back)
    public void onClickBack() {
        if (hasArrearsBill) {
            // Both callbacks finish this page, so it closes whether arrears are found or not; what
            // is done with the bills is up to findOrdersByPlate.
            MessageFragment.findOrdersByPlate(mPlateNum, mPlateColor, new OnGetVehicleOrders() {
                @Override
                public void onGetArrearsBills(List<ArrearOrderEntity> arrears) {
                    finish();
                }

                @Override
                public void onEmptyArrears() {
                    finish();
                }
            });
        } else {
            IntentManager.intentToMainActivity();
        }
    }

    /**
     * Callback for the arrears lookup: one method receives the bills, the other reports that there
     * are none.
     */
    public interface OnGetVehicleOrders {
        void onGetArrearsBills(List<ArrearOrderEntity> arrearBills);

        void onEmptyArrears();
    }

    @OnClick(R.id.tv_back_main)
    public void onClick2Main() {
        IntentManager.intentToMainActivity();
    }

    @OnClick(R.id.tv_order)
    public void onClickOrder() {
        // Starts the records screen from the top activity on the stack, passing 1 as the
        // "position" extra, then finishes this page.
        RActivity activity = RActivityStackManager.getTopActivity();
        Intent intent = new Intent(activity, TradeRecordActivity.class);
        intent.putExtra("position", 1);
        activity.startActivity(intent);
        finish();
    }
}
