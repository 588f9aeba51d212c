/*
 * Month-card payment record: park, plate, trade number, pay and trade type codes, integer price,
 * package and payment ids and paid time.
 */
package com.rentenix.park.http.entity;

public class MonthCardBillEntity {
    public String parkId;
    public String parkName;
    public int parkType;
    public String plate;
    public String tradeNo;
    public int payType;
    public int tradeType;
    public int price;
    public String packageId;
    public String packageName;
    public String paidTime;
    public String paymentId;
}
