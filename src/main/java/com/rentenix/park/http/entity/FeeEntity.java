/*
 * Fee breakdown holding total, paid, unpaid and discount amounts as integers.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class FeeEntity implements Serializable {
    public int totalAmount;
    public int paidAmount;
    public int unpaidAmount;
    public int discountAmount;
}
