package com.ixrazo.pay;

/**
 * 分享结果返回监听
 */
public interface OnShareResultListener {
    /**
     * 分享成功
     */
    public void onShareSuccess();
    /**
     * 分享失败
     */
    public void onShareFail();
    /**
     * 分享取消
     */
    public void onShareCancel();
}
