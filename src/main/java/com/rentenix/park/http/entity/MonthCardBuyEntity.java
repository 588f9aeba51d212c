/*
 * Serializable purchase option; period starts at 1 unless set, and price is an integer.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class MonthCardBuyEntity implements Serializable {
    public String packageId;
    public String packageName;
    public int cardType;
    public int price;
    public int fixed;
    public String cardId;
    public int period = 1;
}
