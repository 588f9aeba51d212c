/*
 * Groups InvoiceOrderEntity rows under a single park id.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;
import java.util.List;

public class InvoiceOrderParentEntity implements Serializable {
    public String parkId;
    public List<InvoiceOrderEntity> orders;
}
