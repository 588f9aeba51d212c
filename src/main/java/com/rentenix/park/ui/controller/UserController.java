/*
 * Stores the login session and user profile in shared preferences under fixed keys and derives the
 * login state from them. isLogin is true only while a non-empty session id is stored. The
 * reminder-dialog flag is stored per user by putting the user name in front of the dialog's key.
 */
package com.rentenix.park.ui.controller;

import android.text.TextUtils;

import com.rentenix.park.APP;
import com.rentenix.park.http.entity.UserInfoEntity;
import com.rentenix.park.ui.dialog.ArrearageReminderDialog;
import com.ixrazo.core.util.RSharedPreferUtil;

public class UserController {

    /**
     * isLogin follows this value, so saving an empty string makes it return false.
     */
    public static void saveSessionId(String sessionId) {
        RSharedPreferUtil.getInstance(APP.getInstance()).putStringValue("sessionId", sessionId);
    }

    public static String getSessionId(){
        return RSharedPreferUtil.getInstance(APP.getInstance()).getString("sessionId", null);
    }

    /**
     * Stores the given value under the userLogo key, which getUserLogo reads.
     */
    public static void saveUserLogo(String userName) {
        RSharedPreferUtil.getInstance(APP.getInstance()).putStringValue("userLogo", userName);
    }

    public static String getUserLogo(){
        return RSharedPreferUtil.getInstance(APP.getInstance()).getString("userLogo", null);
    }

    public static void savePassword(String pwd){
        RSharedPreferUtil.getInstance(APP.getInstance()).putStringValue("pwd", pwd);
    }

    /**
     * Saved as an object through the preferences helper; getUserInfo reads it back by class under
     * the same key.
     */
    public static void saveUserInfo(UserInfoEntity userInfoEntity) {
        RSharedPreferUtil.getInstance(APP.getInstance()).putObject("userInfo",userInfoEntity);
    }

    public static UserInfoEntity getUserInfo() {
        return RSharedPreferUtil.getInstance(APP.getInstance()).getObject("userInfo",UserInfoEntity.class);
    }

    /**
     * Only 1 maps to the first label; every other value, including 0 and unknown codes, maps to
     * the second.
     */
    public static String transformSex(int sex) {
        if (sex == 1) {
            return "男";
        } else {
            return "女";
        }
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getSessionId());
    }

    /**
     * The key is userName plus the dialog's key suffix. getReminderDialogIsShow builds it from the
     * saved profile's userName, so the two names must match for the stored value to be found.
     */
    public static void saveReminderDialogIsShow(String userName,Boolean isShow) {
        RSharedPreferUtil.getInstance(APP.getInstance()).putBooleanValue(userName + ArrearageReminderDialog.KEY_ARDIALOG_IS_SHOW, isShow);
    }

    /**
     * Returns false when no profile is stored, when no one is logged in, or when no value was
     * saved for this user.
     */
    public static Boolean getReminderDialogIsShow() {
        UserInfoEntity userInfoEntity = getUserInfo();
        if (userInfoEntity != null && isLogin()) {
            return RSharedPreferUtil.getInstance(APP.getInstance()).getBoolean(userInfoEntity.userName + ArrearageReminderDialog.KEY_ARDIALOG_IS_SHOW, false);
        }
        return false;
    }


}
