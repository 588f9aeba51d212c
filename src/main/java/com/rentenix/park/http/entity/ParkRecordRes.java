/*
 * Response bundling a park record, arrear orders grouped by merchant and a notice.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;
import java.util.List;

public class ParkRecordRes implements Serializable {
    public ParkRecordEntity parkRecord;
    public List<ArrearOrderEntity> afterwardList;
    public AfterwardNotify afterwardNotify;
}
