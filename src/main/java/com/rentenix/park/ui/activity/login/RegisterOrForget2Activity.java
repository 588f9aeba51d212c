/*
 * Runs the second step of both sign-up and password reset for the mobile number passed in by the
 * first step. On start it loads an image captcha; the countdown button sends an SMS code only once
 * an image code has been typed. The submit button checks all inputs, MD5-hashes the password and
 * calls either the register or the new-password endpoint. mPageType picks the endpoint in both
 * flows, and a failed SMS request loads a new captcha. Registration ends by posting a LoginAction
 * event, while a reset ends by opening the login screen.
 */
package com.rentenix.park.ui.activity.login;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentenix.park.R;
import com.rentenix.park.R2;
import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.ui.activity.base.BaseActivity;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.dialog.VerifyInputDialog;
import com.rentenix.park.ui.manager.IntentManager;
import com.rentenix.park.ui.view.CountButton;
import com.rentenix.park.util.EncodeUtil;
import com.rentenix.park.util.StringUtil;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;

import retrofit2.Call;

public class RegisterOrForget2Activity extends BaseActivity {

    @BindView(R2.id.et_verfifySms)
    EditText et_verfifySms;
    @BindView(R2.id.et_password)
    EditText et_password;
    //倒计时
    @BindView(R2.id.countButton)
    CountButton countButton;
    //验证码图片
    @BindView(R2.id.iv_captcure)
    ImageView iv_captcure;
    //图片验证码
    @BindView(R2.id.et_verfifyImage)
    EditText et_verfifyImage;

    //标题
    @BindView(R2.id.tv_register)
    TextView tv_register;

    //注册按钮
    @BindView(R2.id.btn_register)
    Button btn_register;

    /**
     * Mobile number from the previous step; it is the account for the captcha, the SMS codes,
     * registration and the reset.
     */
    private String mMobile;
    //0 注册，1 忘记密码
    private int mPageType;


    @Override
    protected int initLyaout() {
        // initData, the SMS click handler and doRegister all read mMobile and mPageType, so these
        // intent extras are read here, when the layout is chosen.
        mMobile = getIntent().getStringExtra("mobile");
        // A missing "pageType" extra means register, and any value other than FORGET_TYPE is
        // handled as register throughout.
        mPageType = getIntent().getIntExtra("pageType", RegisterOrForget1Activity.REGISTER_TYPE);
        return R.layout.activity_register2;
    }

    @Override
    protected void initData() {
        // Only the forget-password case changes the title and button text; register keeps the
        // layout's own text.
        if(mPageType == RegisterOrForget1Activity.FORGET_TYPE){
            tv_register.setText("忘记密码");
            btn_register.setText("重置密码");
        }

        //初始化计时器
        countButton
                .setDefaultText("发送验证码")
                .setLoadingText("秒钟后重发")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both SMS endpoints take the image code as a parameter, so an empty field
                        // stops the request before any network call and the countdown is not
                        // started.
                        String verifyImage = et_verfifyImage.getEditableText().toString().trim();
                        if(TextUtils.isEmpty(verifyImage)){
                            ToastUtil.showToastShort("请输入图片验证码");
                            return ;
                        }

                        // The SMS request picks its endpoint the same way doRegister picks the
                        // submit endpoint.
                        if(mPageType == RegisterOrForget1Activity.FORGET_TYPE){
                            requestForgetSms(mMobile,verifyImage);
                        }else{
                            requestRegisterSms(mMobile,verifyImage);
                        }

                    }
                });

        //请求获取图片验证码
        requestImageCode(mMobile);


    }

    /**
     * 刷新图片验证码
     */
    @OnClick(R2.id.iv_captcure)
    public void doImageCode(){
        //请求获取图片验证码
        requestImageCode(mMobile);
    }

    @OnClick(R2.id.btn_register)
    public void doRegister(){
        // All three inputs are trimmed, so a password with spaces at the ends is checked and
        // hashed without them.
        String verifyImage = et_verfifyImage.getEditableText().toString().trim();
        String verfifySms = et_verfifySms.getEditableText().toString().trim();
        String passwordText = et_password.getEditableText().toString().trim();

        if(TextUtils.isEmpty(verifyImage)){
            ToastUtil.showToastShort("请输入图片验证码");
            return ;
        }
        if(TextUtils.isEmpty(verfifySms)){
            ToastUtil.showToastShort("请输入短信验证码");
            return ;
        }
        if(TextUtils.isEmpty(passwordText)){
            ToastUtil.showToastShort("请输入密码");
            return ;
        }
        // This runs after the empty check, so an empty password gets the "enter password" message
        // rather than the length message.
        if(!StringUtil.checkPassword(passwordText)){
            ToastUtil.showToastShort("请输入不小于6位数的密码");
            return ;
        }

        // Only this MD5 digest of the trimmed password is passed on to register or setNewPassword.
        String password = EncodeUtil.encodeMD5(passwordText);

        if(mPageType == RegisterOrForget1Activity.FORGET_TYPE){
            requestForget(mMobile, verfifySms, password);
        }else{
            requestRegister(mMobile, verfifySms, password);
        }

    }


    /**
     * 请求获取图片验证码
     */
    private void requestImageCode(String account) {
        // The response value is a string that VerifyInputDialog.stringToBitmap turns into the
        // captcha image.
        Call<CommonResponse<String>> imageCodeCall = HttpManager.getInstance().getAppApiService().getVerifyCode(account);

        imageCodeCall.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> stringCommonResponse) {
                //显示验证码
                Bitmap bitmap = VerifyInputDialog.stringToBitmap(stringCommonResponse.value);
                // Setting the bitmap replaces any earlier captcha, so tapping the image or a
                // failed SMS request shows a fresh one in the same view.
                iv_captcure.setImageBitmap(bitmap);
            }

        });
    }

    /**
     * 请求发送短信验证码
     * @param mobile 手机号码
     * @param verifyImage 图片随机码
     */
    private void requestRegisterSms(String mobile, String verifyImage) {
        // Only a successful send starts the countdown, so a rejected image code leaves the button
        // ready to be pressed again.
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().sendRegisterSms(mobile, verifyImage);

        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                //开始计时
                countButton.start();
            }

            @Override
            public void onFail(Call<CommonResponse> call, int state, String desc) {
                // super.onFail keeps the shared callback's failure handling before a new captcha
                // is loaded for the next try.
                super.onFail(call, state, desc);
                //需要再次获取图片
                requestImageCode(mobile);
            }
        });
    }

    /**
     * 请求发送短信验证码
     * @param mobile 手机号码
     * @param verifyImage 图片随机码
     */
    private void requestForgetSms(String mobile, String verifyImage) {
        // Same flow as requestRegisterSms, but it uses the password-reset SMS endpoint.
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().sendForgetSms(mobile,verifyImage);

        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {
                //开始计时
                countButton.start();
            }

            @Override
            public void onFail(Call<CommonResponse> call, int state, String desc) {
                super.onFail(call, state, desc);
                //需要再次获取图片
                requestImageCode(mobile);
            }
        });
    }

    /**
     * 请求注册请求
     */
    private void requestRegister(String mobile, String verfifySms, String password) {
        // The response value is the string that goes into the LoginAction event on success.
        Call<CommonResponse<String>> call = HttpManager.getInstance().getUserApiService().register(mobile, verfifySms, password);

        call.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {
                ToastUtil.showToastShort("注册成功");
                //注册成功
                UserController.saveReminderDialogIsShow(mobile, false);
                UserController.saveUserLogo(mobile);
                // The event carries "ACTION_REGISTER" and the server's response value, and
                // listeners registered with REventBusManager receive it.
                REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_REGISTER",commonResponse.value));
                LoginActivity.registerJpushAlias(mActivity, mobile);

            }

        });
    }

    /**
     * 请求设置新密码
     */
    private void requestForget(String mobile, String verfifySms, String password) {
        // setNewPassword takes the password before the SMS code, which is the reverse of the order
        // register uses.
        Call<CommonResponse> call = HttpManager.getInstance().getUserApiService().setNewPassword(mobile, password, verfifySms);

        call.enqueue(new CommonCallback<CommonResponse>() {
            @Override
            public void onSuccess(Call<CommonResponse> call, CommonResponse commonResponse) {

                ToastUtil.showToastShort("密码设置成功");
                // After a reset the user is sent to the login screen to sign in with the new
                // password.
                IntentManager.intentToLoginActivity(mActivity);

            }

        });
    }

}
