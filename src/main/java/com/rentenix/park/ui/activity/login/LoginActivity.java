/*
 * Login screen with two modes on one layout, SMS code login and password login, switched by a flag
 * that also swaps which inputs and labels are visible. The agreement checkbox must be ticked
 * before an SMS can be sent or a login attempted. Sending an SMS goes through an image-code
 * dialog, and the same dialog is reused for the captcha a password login can require. Both login
 * paths may first ask for storage permission, then call the user API. On success they save user
 * flags, post a LoginAction, bind a push alias and close the screen.
 */
package com.rentenix.park.ui.activity.login;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.rentenix.park.APP;
import com.rentenix.park.BuildConfig;
import com.rentenix.park.R;
import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.base.BaseActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.VerifyInputDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.manager.ProgressManager;
import com.rentenix.park.ui.view.CountButton;
import com.rentenix.park.util.EncodeUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.ui.vo.RWebViewVo;
import com.ixrazo.core.util.RKeyBoardUtil;
import com.ixrazo.core.util.RSharedPreferUtil;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import retrofit2.Call;

/**
 * 登录界面，包含-短信验证码登录，密码登录
 *
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_verifyLogin)
    TextView tv_verifyLogin;

    @BindView(R.id.tv_userNameLogin)
    TextView tv_userNameLogin;

    @BindView(R.id.tv_protecal)
    TextView tv_protecal;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_verfify)
    EditText et_verfify;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.countButton)
    CountButton countButton;

    @BindView(R.id.tv_register)
    TextView tv_register;

    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @BindView(R.id.tv_flag1)
    TextView tv_flag1;

    @BindView(R.id.tv_debug_server)
    TextView tv_debug_server;

    /**
     * Created in initData; shown while either login request is in flight and dismissed in that
     * request's onComplete.
     */
    private ProgressManager progressManager;

    /**
     * 手机号
     */
    private String mMoble = "";

    /**
     * 密码
     */
    private String password = "";

    /**
     * 密码加密字符串
     */
    private String encodePassword;

    /**
     * 是否为验证码登录
     */
    private boolean isVerifyLogin = true;

    /**
     * 是否同意协议
     */
    private boolean isAgree = false;

    /**
     * One dialog instance is shared by the SMS-send flow and the password captcha flow. Each path
     * sets its own callback just before use, so the last setter decides what the confirm button
     * does.
     */
    private VerifyInputDialog verifyInputDialog;

    @Override
    protected int initLyaout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The server switcher entry is shown only when BuildConfig.DEBUG is true and is removed
        // from the layout otherwise.
        tv_debug_server.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);
        verifyInputDialog = new VerifyInputDialog(mActivity);
        progressManager = new ProgressManager(mActivity);
        // The countdown button checks agreement and phone format itself, then asks for the image
        // code. The SMS is requested only from the dialog's confirm callback, not from this click.
        countButton.setDefaultText("发送验证码").setLoadingText("秒钟后重发").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAgree) {
                    ToastUtil.showToastShort("请阅读并同意隐私协议");
                    return;
                }
                // The number is stored in the field, so the send-failure handler later reloads the
                // image code for this same number.
                mMoble = et_mobile.getEditableText().toString().trim();

                if (!StringUtil.checkMobile(mMoble)) {
                    ToastUtil.showToastShort("请输入正确的手机号");
                    return;
                }
                verifyInputDialog.showVerifyDialog(mMoble);

                // Registering after the dialog is shown is enough because the callback only fires
                // on the confirm click. It also replaces any captcha callback left there by
                // showVerifyDialog.
                verifyInputDialog.setCallBack(new VerifyInputDialog.CallBack() {
                    @Override
                    public void clickCallBack(String inputVerifyCode) {
                        requestSendLoginSms(mMoble, inputVerifyCode);
                    }
                });
            }
        });

        // isAgree mirrors the checkbox and starts false, so both the SMS button and the login
        // button refuse to proceed until it is ticked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });

        // A stored session id sends the user straight to the main screen. finish() does not stop
        // this method, so the agreement text below is still built.
        launchCheck();

        initProctol();
    }


    /**
     * Builds the agreement line from four text pieces and makes the two bracketed titles coloured
     * and clickable. Each title opens its page in the web view activity.
     */
    private void initProctol() {
        String prefixText = "登录同意协议";
        String serviceText = "《服务协议》";
        String andText = "和";
        String privacyText = "《隐私政策》";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefixText).append(serviceText).append(andText).append(privacyText);

        SpannableString spannableString = new SpannableString(stringBuilder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));

        //用户协议
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RWebViewVo rWebViewVo = new RWebViewVo();
                rWebViewVo.url = "https://portal.example/h5/po/ServiceAgreement.html";
                IntentManager.intentToWebViewActivity(rWebViewVo);
            }
        };

        //隐私协议
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RWebViewVo rWebViewVo = new RWebViewVo();
                rWebViewVo.url = "https://portal.example/h5/po/PrivacyPolicy.html";
                IntentManager.intentToWebViewActivity(rWebViewVo);
            }
        };


        // Span ranges come from the piece lengths: prefix 6 chars, each title 6, the joiner 1.
        // That gives the service title [6,12) and the privacy title [13,19), and editing any piece
        // shifts them automatically.
        int sIndex1 = prefixText.length();
        int eIndex1 = prefixText.length() + serviceText.length();

        int sIndex2 = prefixText.length() + serviceText.length() + andText.length();
        int eIndex2 = prefixText.length() + serviceText.length() + andText.length() + privacyText.length();

        spannableString.setSpan(colorSpan, sIndex1, eIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceSpan, sIndex1, eIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A fresh ForegroundColorSpan is needed here. Setting colorSpan on a second range would
        // move it off the service title rather than copy it.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), sIndex2, eIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, sIndex2, eIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_protecal.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // neither title would react.
        tv_protecal.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sends the phone number together with the image code typed into the dialog. The confirm
     * button stays disabled until a reply arrives and is re-enabled on both outcomes, which blocks
     * repeated sends.
     */
    private void requestSendLoginSms(String mobile, String verifyImage) {
        verifyInputDialog.setSureClickable(false);
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().sendRegisterSms(mobile, verifyImage);
        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                // On success the dialog closes and the countdown starts, which keeps the send
                // button locked until the countdown ends.
                verifyInputDialog.cancelDialog();
                countButton.start();
                verifyInputDialog.setSureClickable(true);
            }

            @Override
            public void onFail(Call<CommonResponse> call, int state, String desc) {
                super.onFail(call, state, desc);
                // After the inherited failure handling, a new image code is loaded for the stored
                // number so the user can retry with it.
                verifyInputDialog.getImageCode(mMoble);
                verifyInputDialog.setSureClickable(true);
            }
        });
    }


    /**
     * 登录检测，如果已经登录，直接进入到首页
     */
    private void launchCheck() {
        // TextUtils.isEmpty treats both null and "" as not logged in, which leaves the login form
        // in place.
        if (!TextUtils.isEmpty(UserController.getSessionId())) {
            IntentManager.intentToMainActivity();
            finish();
        }
    }

    @OnClick(R.id.tv_register)
    public void toRegister() {
        // Registration and password reset share one first step; the type constant passed here
        // decides its title.
        IntentManager.intentToRegister1Activity(RegisterOrForget1Activity.REGISTER_TYPE);
    }

    @OnClick(R.id.tv_forget)
    public void toForget() {
        IntentManager.intentToRegister1Activity(RegisterOrForget1Activity.FORGET_TYPE);
    }

    @OnClick(R.id.tv_debug_server)
    public void toChangeServer() {
        IntentManager.intentToDebugActivity();
    }


    /**
     * 登录
     *
     */
    @OnClick(R.id.btn_login)
    public void clickLogin() {
        hideSoftKeyboard();

        // Checks run in order: agreement, empty number, number format, then the current mode's own
        // field. Each failing check shows a toast and stops.
        if (!isAgree) {
            ToastUtil.showToastShort("请阅读并同意隐私协议");
            return;
        }

        mMoble = et_mobile.getEditableText().toString().trim();

        if (TextUtils.isEmpty(mMoble)) {
            ToastUtil.showToastShort("请输入手机号");
            return;
        }
        if (!StringUtil.checkMobile(mMoble)) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        //短信验证码登录
        if (isVerifyLogin) {
            String smsVerify = et_verfify.getEditableText().toString();
            if (TextUtils.isEmpty(smsVerify)) {
                ToastUtil.showToastShort("请输入短信验证码");
                return;
            }
            onBeforeLoginBySms(mMoble, smsVerify);
        } else {
            // The password is kept in a field because showVerifyDialog hashes it again if the
            // server later asks for a captcha.
            password = et_password.getEditableText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToastShort("请输入密码");
                return;
            }
            // 密码MD5加密
            encodePassword = EncodeUtil.encodePasswordToMD5(mMoble, password);
            // The first password attempt sends a null captcha; a captcha is only added through
            // showVerifyDialog.
            onBeforeLoginByPWD(mMoble, encodePassword, null);
        }
    }


    /**
     * 验证码登录Type切换
     */
    @OnClick(R.id.tv_verifyLogin)
    public void verifyLoginType() {
        // The flag must be set before switchLoginTextView, which reads it to style the tabs.
        isVerifyLogin = true;
        switchLoginTextView();
        et_verfify.setVisibility(View.VISIBLE);
        et_password.setVisibility(View.GONE);
        tv_forget.setVisibility(View.GONE);
        tv_flag1.setVisibility(View.VISIBLE);
    }

    /**
     * 密码登录Type切换
     */
    @OnClick(R.id.tv_userNameLogin)
    public void userNameLoginType() {
        // Password mode hides the SMS field and tv_flag1 and shows the forgot-password link;
        // switchLoginTextView then hides the countdown button.
        isVerifyLogin = false;
        switchLoginTextView();
        et_verfify.setVisibility(View.GONE);
        et_password.setVisibility(View.VISIBLE);

        tv_forget.setVisibility(View.VISIBLE);
        tv_flag1.setVisibility(View.GONE);
    }

    /**
     * Styles the active tab black at size 23 and the other grey at 16. The SMS countdown button is
     * shown only in SMS mode.
     */
    private void switchLoginTextView() {
        if (isVerifyLogin) {
            tv_verifyLogin.setTextColor(getResources().getColor(R.color.black));
            tv_verifyLogin.setTextSize(23);

            tv_userNameLogin.setTextSize(16);
            countButton.setVisibility(View.VISIBLE);
            tv_userNameLogin.setTextColor(getResources().getColor(R.color.color_8f8f8f));
        } else {
            tv_userNameLogin.setTextColor(getResources().getColor(R.color.black));
            tv_userNameLogin.setTextSize(23);

            tv_verifyLogin.setTextSize(16);
            tv_verifyLogin.setTextColor(getResources().getColor(R.color.color_8f8f8f));
            countButton.setVisibility(View.GONE);
        }
    }

    /**
     * 密码登录请求
     */
    private void requestLoginPwd(final String username, final String password, String captcha) {
        // Serves both the first attempt and the captcha retry. The progress dialog is dismissed in
        // onComplete rather than in each branch.
        RKeyBoardUtil.hideIME(mActivity);
        progressManager.show("登录中");
        Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService().loginPwd(username, password, captcha);
        call.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> stringCommonResponse) {
                // On success: reset the reminder flag for this user, call saveUserLogo with the
                // name, broadcast LoginAction carrying the response value, bind the push alias,
                // then close the screen.
                UserController.saveReminderDialogIsShow(username,false);
                UserController.saveUserLogo(username);
                REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_LOGIN", stringCommonResponse.value));
                registerJpushAlias(mActivity, username);
                finish();
            }

            @Override
            public void onFail(Call<CommonResponse<String>> call, int state, String desc) {
                // Failure state 17 opens the captcha dialog and skips the inherited failure
                // handling; every other state goes to super.onFail.
                if (state == 17) {
                    //需要弹出图形验证码
                    showVerifyDialog();
                } else {
                    super.onFail(call, state, desc);
                }
            }

            @Override
            public void onComplete() {
                // super.onComplete runs first, then the progress dialog shown at the start of the
                // request is dismissed.
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    /**
     * 密码登录,存储权限审批后进入请求
     */
    private void onBeforeLoginByPWD(final String username, final String password, final String captcha) {
        // The storage group is requested only when it is not yet granted. Both the granted and
        // denied callbacks continue with the login, so the answer never blocks it. When already
        // granted, the request starts at once.
        if (!XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            requestLoginPwd(username, password, captcha);
                        }


                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            requestLoginPwd(username, password, captcha);
                        }
                    });
        } else {
            requestLoginPwd(username, password, captcha);
        }
    }

    /**
     * 短信登录，存储权限审批后，进入验证码登录流程
     */
    private void onBeforeLoginBySms(final String username, final String smsCode) {
        // Same pattern as the password path: the permission answer does not decide whether the SMS
        // login proceeds.
        if (!XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            requestLoginSms(username, smsCode);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            requestLoginSms(username, smsCode);
                        }
                    });
        } else {
            requestLoginSms(username, smsCode);
        }
    }

    /**
     * 短信登录
     */
    private void requestLoginSms(final String username, final String smsCode) {
        progressManager.show("登录中");
        // The SMS login uses the register call with an empty third argument. Failures go to the
        // inherited onFail, since there is no captcha branch here.
        Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService().register(username, smsCode, "");
        call.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {
                // Same success steps as the password login, with saveUserLogo and the reminder
                // reset done in the other order.
                UserController.saveUserLogo(username);
                UserController.saveReminderDialogIsShow(username, false);
                REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_LOGIN", commonResponse.value));
                registerJpushAlias(mActivity, username);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                progressManager.dismiss();
            }
        });
    }

    /**
     * 注册 jpush
     */
    static void registerJpushAlias(Context context, String mobilePhoneNum) {
        // Resumes push with the application context, then sets the phone number as alias with a
        // random sequence number from 0 to 9999. The alias is also stored under current_alias in
        // shared preferences.
        JPushInterface.resumePush(context.getApplicationContext());
        int randomNum = ThreadLocalRandom.current().nextInt(0, 10000);
        JPushInterface.setAlias(context, randomNum, mobilePhoneNum);
        RSharedPreferUtil.getInstance(APP.getInstance()).putStringValue("current_alias", mobilePhoneNum);
    }

    /**
     * 展示验证码弹窗
     */
    private void showVerifyDialog() {
        // Hashes the stored number and password from the last login click, so the retry uses those
        // values even if the fields were edited since.
        encodePassword = EncodeUtil.encodePasswordToMD5(mMoble, password);

        // Set before showing, so confirm repeats the password login with the typed code; this
        // replaces the SMS-send callback.
        verifyInputDialog.setCallBack(new VerifyInputDialog.CallBack() {
            @Override
            public void clickCallBack(String inputVerifyCode) {
                requestLoginPwd(mMoble, encodePassword, inputVerifyCode);
            }
        });

        verifyInputDialog.showVerifyDialog(mMoble);

    }

}
