package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 发票信息
 */
public class InvoiceVo implements Serializable {

    /**
     * 车场id
     */
    public String parkId;
    /**
     * 待开发票订单列表
     */
    public String orders;
    /**
     * 金额
     */
    public int money;
}
