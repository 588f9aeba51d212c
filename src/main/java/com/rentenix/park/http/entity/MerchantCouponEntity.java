/*
 * Read-only serializable holder with no constructor or setters. Its fields stay at their defaults
 * unless deserialization fills them.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

/**
 * 车场专属优惠的商户
 */
public class MerchantCouponEntity implements Serializable {
    private String merchantName;
    private int flag;  //地图页面显示的标志：1 今日无券，2 全部无券

    public String getMerchantName() {
        return merchantName;
    }

    public int getFlag() {
        return flag;
    }
}
