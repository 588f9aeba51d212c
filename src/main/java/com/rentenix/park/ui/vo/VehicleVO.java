package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class VehicleVO implements Serializable {

    /**
     * Only the plain fields are carried; no vehicle entity object is held here.
     */
    public int pageType;//页面类型
    public String userVehicleId;//车辆信息的id
    public String plate;//车牌号码
    public int plateColor;//车牌颜色
    public String ownerName;//车主
    public String engineNo;//发动机号
    public String carNo;//车架号码
    public String imageUrl;//行驶证
}
