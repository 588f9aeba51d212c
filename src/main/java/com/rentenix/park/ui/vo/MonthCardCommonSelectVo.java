/*
 * Serializable month-card selection for purchase or renewal: park, chosen package, page type and
 * fixed-park flag.
 */
package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 月卡选择（购买/续期）
 */
public class MonthCardCommonSelectVo implements Serializable {
    public String parkId;
    public String packageId;//选中套餐
    public int pageType;//页面跳转类型
    public int fixed;//是否固定车场
}
