package com.rentenix.park.ui.vo;

/**
 * 地图vo
 */
public class MapVo {
    /**
     * Zero means no position has been set yet.
     */
    public double latitude = 0;//纬度
    public double longtitude = 0;//经度
    public double currentLatitude = 0;//我的位置纬度
    public double currentLongtitude = 0;//我的位置经度
}
