/*
 * Month card summary: park, plate, package, integer price and period, date range as strings, card
 * id, and integer card type and status.
 */
package com.rentenix.park.http.entity;

public class MonthCardEntity {
    public String parkId;
    public int parkType;
    public String plate;
    public int price;
    public String packageId;
    public String packageName;
    public String paymentId;
    public int period;
    public String startDate;
    public String endDate;
    public String cardId;
    public int cardType;
    public int status;
}
