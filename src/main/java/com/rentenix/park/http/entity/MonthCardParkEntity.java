/*
 * Serializable park entry with id, name, address and integer status and type codes.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class MonthCardParkEntity implements Serializable {
    public String parkId;
    public String parkName;
    public String address;
    public int status;
    public int type;//停车场类型
}
