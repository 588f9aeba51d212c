/*
 * Full month-card record: the payment fields also found in MonthCardBillEntity plus plate colour,
 * car type, start and end dates, period, fixed value and space id and code.
 */
package com.rentenix.park.http.entity;

public class MonthCardDetailEntity {
    public String parkId;
    public String parkName;
    public int parkType;
    public String plate;
    public int plateColor;
    public String tradeNo;
    public int payType;
    public int tradeType;
    public int price;
    public String packageId;
    public String packageName;
    public String paidTime;
    public String paymentId;
    public int carType;
    public String startDate;
    public String endDate;
    public int period;
    public int fixed;
    public String spaceId;
    public String spaceCode;
}
