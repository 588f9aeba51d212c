/*
 * Serializable parking order: park, plate, entry and exit times and images, duration, days, and
 * pay and record type codes. Amounts are integers. carType is a String here, whereas VehicleEntity
 * holds it as an int.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {
    public String parkId;
    public String parkName;
    public int parkType;
    public String plate;
    public int plateColor;
    public String carType;
    public String payOrderId;
    public String parkSpaceCode;
    public String entryTime;
    public String exitTime;
    public String entryImage;
    public String exitImage;
    public int duration;
    public String createTime;
    public String paidTime;
    public int payType;
    public int recordType;
    public int days;
    public int totalAmount;
    public int paidAmount;
    public int unpaidAmount;
    public int discountAmount;
}
