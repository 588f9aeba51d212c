/*
 * Serializable invoice record: park, company name and tax number, integer title type, invoice and
 * creation dates, integer money and record type, a status string and a URL.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class InvoiceHistoryEntity implements Serializable{
    public String invoiceRecordId;
    public String parkId;
    public String parkName;
    public String companyName;
    public String companyTaxNo;
    public int titleType;
    public String invoiceDate;
    public String createTime;
    public int money;
    public int recordType;
    public String status;
    public String url;
}
