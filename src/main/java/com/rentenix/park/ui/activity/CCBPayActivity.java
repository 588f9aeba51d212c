/*
 * Landing screen that requires login and offers three actions: back closes it, one control opens
 * the vehicle list, and another opens the supported-park list. Clicks reach these methods through
 * the generated binding rather than through listeners set here.
 */
package com.rentenix.park.ui.activity;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.ui.activity.base.BaseActivity;
import com.ixrazo.core.event.annotation.RBindEventBus;

@PageConfig(isLogin = true)
@RBindEventBus
public final class CCBPayActivity extends BaseActivity {

    private TextView tvOpen;

    @Override
    protected void init() {
        // The translucent status flag is added before the base init runs, so the window already
        // carries it during the base setup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.init();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returning false turns off the base class's immersion-bar handling for this screen,
        // leaving the status bar to the flag set in init.
        return false;
    }

    @Override
    protected int initLyaout() {
        return R.layout.activity_ccb_pay;
    }

    @Override
    protected void initData() {
        initWidget();
    }

    private void initWidget() {
        tvOpen = findViewById(R.id.tvOpen);
    }

    @OnClick(R.id.ivBack)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.tvOpen)
    public void toOpen() {
        startActivity(new Intent(getBaseContext(),CCBVehicleListActivity.class));
    }

    @OnClick(R.id.tvParkList)
    public void toParkList() {
        startActivity(new Intent(getBaseContext(),CCBSupportParkListActivity.class));
    }

}
