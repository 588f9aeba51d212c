/*
 * Wraps a plain Dialog to ask for an image verification code tied to an account. showVerifyDialog
 * inflates the layout, binds the views and requests an image, and the dialog appears only from
 * that request's success callback. Tapping the image fetches a new one, the sure button is enabled
 * while the trimmed input is non-empty, and tapping it passes the trimmed, upper-cased code to the
 * CallBack. showVerifyDialog must run before getImageCode or any other use of the views, and
 * setCallBack must come before the sure button is tapped.
 */
package com.rentenix.park.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentenix.park.R;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.util.RKeyBoardUtil;

import retrofit2.Call;

public class VerifyInputDialog {

    private Dialog mInputDialog;
    EditText etInputVerify;
    ImageView ivVerifyImage;
    TextView tvSure;
    private CallBack mCallBack;
    private Activity mActivity;

    public VerifyInputDialog(Activity activity) {
        this.mActivity = activity;
        if (mInputDialog == null)
            mInputDialog = new Dialog(activity, R.style.dialog_selector);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void clickCallBack(String verifyCode);
    }

    /**
     * Nothing happens unless the dialog is showing and the Activity is not finishing. In those
     * skipped cases the keyboard is not hidden either.
     */
    public void cancelDialog() {
        if (mInputDialog != null && mInputDialog.isShowing()) {
            if (!mActivity.isFinishing()) {
                mInputDialog.dismiss();
                RKeyBoardUtil.hideIME(mActivity);
            }
        }
    }

    public void showVerifyDialog(String username) {
        // Each call re-inflates the layout, so the view fields are rebound to new views and the
        // listeners below are attached to those fresh views.
        mInputDialog.setContentView(R.layout.dialog_verify_input);
        mInputDialog.setCanceledOnTouchOutside(false);

        etInputVerify = mInputDialog.findViewById(R.id.et_input_verify);
        ivVerifyImage = mInputDialog.findViewById(R.id.iv_verify_image);
        tvSure = mInputDialog.findViewById(R.id.tv_sure);

        // Nothing is shown yet; in the shown code the dialog only appears from onSuccess in
        // getImageCode, so an unsuccessful request leaves it hidden.
        getImageCode(username);

        etInputVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getImageCode clears the field with setText, which also fires this watcher. As a
                // result, refreshing the image disables the sure button until new text is typed.
                tvSure.setEnabled(checkCode());
            }
        });

        ivVerifyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageCode(username);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper-casing normalises the input, so typing " ab3x " sends "AB3X". The dialog
                // stays open after the callback runs; callers close it with cancelDialog.
                String inputCode = etInputVerify.getText().toString().trim().toUpperCase();
                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtil.showToastShort("请输入图片验证码");
                    return;
                }
                mCallBack.clickCallBack(inputCode);
            }
        });
    }

    /**
     * Clickable is a separate flag from the enabled state the text watcher toggles. The null check
     * allows this call before showVerifyDialog has bound the views.
     */
    public void setSureClickable(boolean clickable){
        if (tvSure != null){
            tvSure.setClickable(clickable);
        }
    }

    public void getImageCode(String account) {
        // Clears the old input so a newly fetched image is never paired with a code typed for the
        // previous one.
        etInputVerify.setText("");
        Call<CommonResponse<String>> imageCodeCall = HttpManager.getInstance().getAppApiService().getVerifyCode(account);
        imageCodeCall.enqueue(new CommonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Call<CommonResponse<String>> call, CommonResponse<String> commonResponse) {
                // 显示图片
                Bitmap verifyBitmap = stringToBitmap(commonResponse.value);
                // stringToBitmap returns null for a malformed payload, which leaves the image view
                // blank rather than throwing.
                ivVerifyImage.setImageBitmap(verifyBitmap);
                // The dialog is shown only on the first successful load; later refreshes just swap
                // the image. A finishing Activity is skipped so the dialog is never shown on a
                // window that is closing.
                if (mActivity != null && !mInputDialog.isShowing() && !mActivity.isFinishing()) {
                    mInputDialog.show();
                }
            }
        });
    }

    private boolean checkCode() {
        String inputCode = etInputVerify.getText().toString().trim();
        if (!TextUtils.isEmpty(inputCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects the text to be a prefix, a comma, then Base64 data, and decodes only the piece after
     * the first comma; for "x,y" it decodes "y". A null string, a missing comma or invalid Base64
     * throws, is caught, and yields null. Bytes that are not an image also give null from
     * decodeByteArray.
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
