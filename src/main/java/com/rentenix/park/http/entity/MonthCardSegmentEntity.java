/*
 * Start and end time strings plus a week string.
 */
package com.rentenix.park.http.entity;

public class MonthCardSegmentEntity {
    public String startTime;
    public String endTime;
    public String week;
}
