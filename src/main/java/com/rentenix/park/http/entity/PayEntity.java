/*
 * Payment order id with pay and order parameter strings and thirdId.
 */
package com.rentenix.park.http.entity;

public class PayEntity {
    public String orderId;
    public String payParam;
    public String orderParam;
    public String thirdId;
}
