package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 导航vo：起点为我的位置，终点为车场（gcj02坐标）
 */
public class NaviVo implements Serializable {
    /**
     * Degrees, with both points in the same gcj02 system.
     */
    public double startLatitude;   //起点纬度
    public double startLongitude;  //起点经度
    public double endLatitude;     //终点纬度
    public double endLongitude;    //终点经度
}
