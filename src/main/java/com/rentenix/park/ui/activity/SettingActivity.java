/*
 * Settings screen that shows the app version, opens two fixed web pages, runs a version check and,
 * after a confirm dialog, sends a logout request. SettingActivity_ViewBinding wires the view
 * fields and click methods. item_update must be bound before initData reads it.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.ui.dialog.AccountDestoryDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.ItemView;
import com.rentenix.park.update.UpdateManager;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.ui.vo.RWebViewVo;
import com.ixrazo.core.util.RAppUtil;

import retrofit2.Call;

public class SettingActivity extends BaseTitleBarActivity {

    @BindView(R.id.item_update)
    ItemView item_update;
    @BindView(R.id.iv_test)
    ImageView iv_test;

    @Override
    protected int initLyaout() {
        return R.layout.activity_setting;
    }

    @Override
    protected String loadTitle() {
        return "设置";
    }

    @Override
    protected void initData() {
        // Shows "当前版本V" followed by the package's version name. For example, version name 1.2.0
        // gives "当前版本V1.2.0".
        item_update.setRight("当前版本V" + RAppUtil.getVersionName(mActivity));
    }

    @OnClick(R.id.item_yonghuxieyi)
    public void yonghuxieyi(){
        RWebViewVo vo = new RWebViewVo();
        // Only the url field of the value object is set before the shared web view activity is
        // opened.
        vo.url = "https://web.example/h5/po/ServiceAgreement.html";
        IntentManager.intentToWebViewActivity(vo);
    }

    @OnClick(R.id.item_yinsizhengce)
    public void yinsizhengce(){
        RWebViewVo vo = new RWebViewVo();
        vo.url = "https://web.example/h5/po/PrivacyPolicy.html";
        IntentManager.intentToWebViewActivity(vo);
    }

    @OnClick(R.id.item_update)
    public void update() {
        UpdateManager.checkVersion(mActivity);
    }

    @OnClick(R.id.tv_accountDestory)
    public void destory() {
        AccountDestoryDialog dialog = new AccountDestoryDialog(mActivity);
        // The logout request is built and sent only from inside the dialog's confirm listener.
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().logout();
                // onFail is not overridden here, so a failed request falls back to
                // CommonCallback's own handling and posts nothing.
                call.enqueue(new CommonCallback<CommonResponse>() {
                    @Override
                    public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                        // Only a successful response posts the logout action, with this class
                        // passed as the sender.
                        REventBusManager.getInstance()
                            .sendMessage(new LoginAction("ACTION_LOGOUT", SettingActivity.class));
                    }
                });
            }
        });

        dialog.show();
    }

}
