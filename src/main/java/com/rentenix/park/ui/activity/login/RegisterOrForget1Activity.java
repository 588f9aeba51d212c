/*
 * First step shared by registration and password reset. It reads the page type from the launching
 * intent and retitles the header for the reset case. After validating the phone number, it passes
 * both the type and the number on to the second step.
 */
package com.rentenix.park.ui.activity.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseActivity;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;

public class RegisterOrForget1Activity extends BaseActivity {
    /**
     * 注册入口
     */
    public static final int REGISTER_TYPE = 0;
    /**
     * 忘记密码入口
     */
    public static final int FORGET_TYPE = 1;

    /**
     * Defaults to registration, and a missing pageType extra keeps that value.
     */
    private int mPageType = REGISTER_TYPE;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.tv_register)
    TextView tv_register;


    @Override
    protected int initLyaout() {
        // Only FORGET_TYPE changes the title in initData; any other value leaves the layout's own
        // text.
        mPageType = getIntent().getIntExtra("pageType", REGISTER_TYPE);
        return R.layout.activity_register1;
    }

    @Override
    protected void initData() {
        if (mPageType == FORGET_TYPE) {
            tv_register.setText("忘记密码");
        }
    }


    @OnClick(R.id.btn_next)
    public void clickNext() {
        String mobile = et_mobile.getText().toString().trim();

        // Empty input and a bad format get different toasts, checked in that order.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToastShort("请输入手机号");
            return;
        }

        if (!StringUtil.checkMobile(mobile)) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        IntentManager.intentToRegister2Activity(mPageType, mobile);
    }
}
