/*
 * Serializable bill details keyed by plate, parking record and order ids, with a vehicle entity
 * held behind accessors.
 */
package com.rentenix.park.ui.vo;

import com.rentenix.park.http.entity.VehicleEntity;

import java.io.Serializable;

/**
 * 账单信息
 */
public class BillVo implements Serializable {
    public int pageType;//页面跳转类型
    public int plateColor;//车牌颜色
    public String plate;//车牌号
    public int parkType;//车场类型
    public String parkRecordId;//停车记录id
    public String orderId;//账单
    /**
     * Serializing a BillVo includes this field, so a non-null value needs a serializable type.
     */
    private VehicleEntity vehicleEntity;

    public VehicleEntity getVehicleEntity() {
        return vehicleEntity;
    }

    public void setVehicleEntity(VehicleEntity vehicleEntity) {
        this.vehicleEntity = vehicleEntity;
    }
}
