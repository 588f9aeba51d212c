/*
 * Groups one merchant's orders; vehicle and park-record responses hold lists of these.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;
import java.util.List;

public class ArrearOrderEntity implements Serializable {
    public String merchant;
    public List<OrderEntity> orders;
}
