/*
 * Serializable park space holding its id and code.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class ParkBerthEntity implements Serializable {
    public String parkSpaceId;
    public String parkSpaceCode;
}
