/*
 * Serializable plate and park id pair used to query coupons; the no-argument constructor leaves
 * both null.
 */
package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 优惠券查询信息（车牌号和车场id）
 */
public class CouponVo implements Serializable {

  public CouponVo() {

  }

  public CouponVo(String plate, String parkId) {
    this.plate = plate;
    this.parkId = parkId;
  }

  public String plate;
  public String parkId;
}
