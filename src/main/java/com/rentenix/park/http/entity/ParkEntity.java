/*
 * Park map entry with position, address, distance and remaining count; getParkStatus turns remain
 * into one of three constants.
 */
package com.rentenix.park.http.entity;

public class ParkEntity {
    public String parkId;
    public String parkName;
    public int    type;  //停车场类型
    public double longitude;
    public double latitude;
    public int    flag;  //标识

    public int     remain;
    public String  address;
    public int     status;
    public int     distance;

    public static final int STATUS_NONE = 0;

    public static final int STATUS_LESS = 1;

    public static final int STATUS_FREE = 2;

    /**
     * Buckets remain: 0 gives STATUS_NONE, 1 to 9 give STATUS_LESS and 10 or more gives
     * STATUS_FREE, e.g. remain 5 is LESS; a negative remain also falls into STATUS_LESS.
     */
    public int getParkStatus() {
        if (remain == 0) {
            return STATUS_NONE;
        } else if (remain < 10) {
            return STATUS_LESS;
        }

        return STATUS_FREE;
    }
}
