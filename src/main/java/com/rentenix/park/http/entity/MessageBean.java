/*
 * Serializable message payload in which every field is optional. Most fields are strings, while
 * couponType and count are boxed Integers that stay null when not set.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

/**
 * Amounts (payMoney, unpayMoney), plate colour and status are strings here, unlike the integer
 * fields of the order entities, so they must be parsed before any arithmetic.
 */
public class MessageBean implements Serializable {
    /**
     * 优惠券Id
     */
    public String couponId;
    /**
     * 优惠券类型
     */
    public Integer couponType;
    /**
     * 失效时间
     */
    public String effectEndTime;
    /**
     * 生效时间
     */
    public String effectStartTime;
    /**
     * 事件类型
     */
    public String eventType;
    /**
     * 跳转链接
     */
    public String jumpLink;
    public String jumpLinkTitle;
    /**
     * 是否跳转
     */
    public String jumpType;
    /**
     * 月保卡id
     */
    public String monthId;
    /**
     * 订单ID
     */
    public String orderId;
    /**
     * 停车场id
     */
    public String parkId;
    /**
     * 停车场名称
     */
    public String parkName;
    /**
     * 支付金额
     */
    public String payMoney;
    /**
     * 支付订单ID
     */
    public String payOrderId;
    /**
     * 电话
     */
    public String phone;
    /**
     * 车牌号
     */
    public String plate;
    /**
     * 车牌颜色
     */
    public String plateColor;
    /**
     * entryTime: 进场时间
     * exitTime: 离场时间
     * status: 状态
     */
    public String pkMsgId;
    public String entryTime;
    public String exitTime;
    public String status;
    /**
     * 标题
     */
    public String title;
    /**
     * 未支付金额
     */
    public String unpayMoney;

    public String alert;

    public String eventTypeTitle;

    /**
     * Starts as an empty string, so it is non-null unless something sets it to null.
     */
    public String submitTime="";

    public Integer count;//消息条数

    public String firstUnpayTime;

}
