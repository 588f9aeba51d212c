package com.ixrazo.pay;

/**
 * 支付结果返回监听
 */
public interface OnPayResultListener {
    /**
     * 支付成功
     */
    public void onPaySuccess();
    /**
     * 支付失败
     */
    public void onPayFail();
    /**
     * 支付取消
     */
    public void onCancel();
}
