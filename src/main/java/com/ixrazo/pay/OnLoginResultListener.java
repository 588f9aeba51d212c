package com.ixrazo.pay;

/**
 * 登录结果返回监听
 */
public interface OnLoginResultListener {
    /**
     * 第三方登录成功
     * @param authCode 授权码
     */
    public void onLoginSuccess(String authCode);
    /**
     * 第三方登录失败
     */
    public void onLoginFail();
    /**
     * 第三方登录取消
     */
    public void onLoginCancel();
}
