/*
 * Invoice title: id, integer title type, company name and tax number.
 */
package com.rentenix.park.http.entity;

public class InvoiceTitleEntity {
    public String id;
    public int titleType;
    public String companyName;
    public String companyTaxNo;
}
