/*
 * Serializable card, package and payment ids for buying or renewing a month card.
 */
package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 购卡/续期信息
 */
public class MonthCardVo implements Serializable {
  public String cardId;
  public String packageId;
  public String paymentId;
}
