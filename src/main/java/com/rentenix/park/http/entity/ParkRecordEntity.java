/*
 * Serializable parking record with entry and exit data and integer amounts; parkType, plateColor
 * and duration are boxed and may be null, unlike the int amounts.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class ParkRecordEntity implements Serializable {
    public String  parkRecordId;
    public String  parkId;
    public Integer parkType;
    public String  plate;
    public Integer plateColor;
    public String  parkName;
    public String  parkSpaceCode;
    public String  entryTime;
    public String  exitTime;
    public String  entryImage;
    public Long    duration;
    public String  createTime;
    public int     totalAmount;
    public int     paidAmount;
    public int     unpaidAmount;
    public int     discountAmount;
}
