/*
 * Serializable order row with park, plate, payment id and type, paid time, integer duration and
 * integer total, paid and unpaid amounts; InvoiceOrderParentEntity groups these by park.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class InvoiceOrderEntity implements Serializable {
    public String parkId;
    public String parkName;
    public int parkType;
    public String plate;
    public int plateColor;
    public String payOrderId;
    public int payType;
    public String paidTime;
    public int duration;
    public int totalAmount;
    public int recordType;
    public int paidAmount;
    public int unpaidAmount;
}
