/*
 * Lets a tester choose which backend the HTTP client talks to: one of three fixed hosts or a
 * custom URL. The choice is kept in shared preferences as a type number (1 test, 2 dev, 3
 * production, 4 custom) plus the custom URL. It takes effect by writing AppConfig.HTTP_BASE_URL
 * and calling HttpManager.reInit. initData restores the radio state from preferences and only then
 * attaches the change listener, and the save button stores a typed URL.
 */
package com.rentenix.park.ui.activity.debug;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.R2;
import com.rentenix.park.constant.AppConfig;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.base.BaseTitleBarActivity;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.util.RSharedPreferUtil;

/**
 * 方便调试接口
 *
 */

public class DebugServerActivity extends BaseTitleBarActivity {
    public static final String KEY_SETTING_SERVER_TYPE = "debug_server_type";
    public static final String KEY_SETTING_SERVER_URL = "debug_server_url";
    @BindView(R2.id.rg_server)
    RadioGroup serverGroup;
    @BindView(R2.id.rb_test)
    RadioButton rb_test;
    @BindView(R2.id.rb_dev)
    RadioButton rb_dev;
    @BindView(R2.id.rb_production)
    RadioButton rb_production;
    @BindView(R2.id.rb_custom)
    RadioButton rb_custom;
    @BindView(R2.id.ll_custom_server)
    LinearLayout ll_custom_server;
    @BindView(R2.id.et_server)
    EditText et_server;
    private Context context;
    /**
     * Stored type number; 0, the default when nothing is saved, means no choice has been made yet.
     */
    private int serverType = 0;

    @Override
    protected int initLyaout() {
        return R.layout.activity_debug_servers;
    }

    @Override
    protected String loadTitle() {
        return "环境切换";
    }

    @Override
    protected void initData() {
        context = this;
        // The custom-URL row starts hidden and is shown only for type 4.
        ll_custom_server.setVisibility(View.GONE);
        serverType = RSharedPreferUtil.getInstance(context).getInt(KEY_SETTING_SERVER_TYPE, 0);
        String host = RSharedPreferUtil.getInstance(context).getString(KEY_SETTING_SERVER_URL, "");
        if (serverType == 1) {
            rb_test.setChecked(true);
        } else if (serverType == 2) {
            rb_dev.setChecked(true);
        } else if (serverType == 3) {
            rb_production.setChecked(true);
        } else if (serverType == 4) {
            rb_custom.setChecked(true);
            ll_custom_server.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(host)) {
                et_server.setText(host);
            }
        } else {
            if (TextUtils.equals(AppConfig.HTTP_BASE_URL, "https://pre.company-api.example/")) {
                rb_test.setChecked(true);
            } else if (TextUtils.equals(AppConfig.HTTP_BASE_URL, "https://dev.company-api.example/app/")) {
                rb_dev.setChecked(true);
            } else if (TextUtils.equals(AppConfig.HTTP_BASE_URL, "https://api.company-api.example/")) {
                rb_production.setChecked(true);
            }
        }
        // The listener is attached after the setChecked calls above, so restoring the saved state
        // writes no preferences and does not rebuild the HTTP client.
        serverGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each fixed host saves its type, hides the custom row and sets the base URL
                // before the rebuild below reads it.
                switch (checkedId) {
                    case R.id.rb_test:
                        RSharedPreferUtil.getInstance(context).putIntValue(KEY_SETTING_SERVER_TYPE, 1);
                        ll_custom_server.setVisibility(View.GONE);
                        AppConfig.HTTP_BASE_URL = "https://pre.company-api.example/";
                        break;
                    case R.id.rb_dev:
                        RSharedPreferUtil.getInstance(context).putIntValue(KEY_SETTING_SERVER_TYPE, 2);
                        ll_custom_server.setVisibility(View.GONE);
                        AppConfig.HTTP_BASE_URL = "https://dev.company-api.example/app/";
                        break;
                    case R.id.rb_production:
                        RSharedPreferUtil.getInstance(context).putIntValue(KEY_SETTING_SERVER_TYPE, 3);
                        ll_custom_server.setVisibility(View.GONE);
                        AppConfig.HTTP_BASE_URL = "https://api.company-api.example/";
                        break;
                    case R.id.rb_custom:
                        ll_custom_server.setVisibility(View.VISIBLE);
                        // Choosing custom switches the base URL only if a URL was saved earlier;
                        // with none saved the previous base URL stays until Save.
                        String host = RSharedPreferUtil.getInstance(context).getString(KEY_SETTING_SERVER_URL, "");
                        if (!TextUtils.isEmpty(host)) {
                            RSharedPreferUtil.getInstance(context).putIntValue(KEY_SETTING_SERVER_TYPE, 4);
                            AppConfig.HTTP_BASE_URL = host;
                            et_server.setText(host);
                        }

                        break;
                    default:
                        break;
                }
                // This runs on every checked change, including custom with no saved URL, where the
                // base URL has not changed.
                HttpManager.getInstance().reInit();
            }
        });
    }

    /**
     * Saving stores the URL and type 4 and rebuilds the HTTP client, so the next request goes to
     * the saved URL.
     */
    @OnClick(R2.id.btn_confirm)
    public void toSaveCustomServer() {
        String host = et_server.getText().toString();
        if (TextUtils.isEmpty(host)) {
            ToastUtil.showToastShort("自定义地址不能为空");
            return;
        }
        if (!host.startsWith("http")) {
            ToastUtil.showToastShort("未添加http头");
            return;
        }
        RSharedPreferUtil.getInstance(context).putStringValue(KEY_SETTING_SERVER_URL, host);
        // Saving does not check the custom radio button; the stored type 4 selects it the next
        // time initData runs.
        RSharedPreferUtil.getInstance(context).putIntValue(KEY_SETTING_SERVER_TYPE, 4);
        HttpManager.getInstance().reInit();
    }
}
