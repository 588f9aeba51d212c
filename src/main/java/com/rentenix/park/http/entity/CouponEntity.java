/*
 * Serializable coupon tied to a plate and park, with a name, integer value and type, and its
 * effective and usable times kept as raw strings.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    public String couponRecordId;
    public String plate;
    public String parkId;
    public String parkName;
    public String couponName;
    public int couponValue;
    public int couponType;
    public String effectiveDate;
    public String usableStartTime;
    public String usableEndTime;
}
