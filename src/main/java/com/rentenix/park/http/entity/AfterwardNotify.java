/*
 * Serializable notice with plate, integer plate colour, message, notice status and update time.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class AfterwardNotify implements Serializable {
    public String plate;
    public int    plateColor;
    public String msg;
    public String noticeStatus;
    public String updateTime;
}
