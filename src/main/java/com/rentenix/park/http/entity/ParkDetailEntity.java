/*
 * Read-only serializable park detail with no constructor or setters, so its values arrive only
 * through deserialization. The nested Remark list pairs a fee name with its text. Both classes are
 * Serializable, so a whole object can travel in an Intent extra.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车场详情（地图弹窗），含各收费类别的说明
 */
public class ParkDetailEntity implements Serializable {
    private String parkId;
    private String parkName;
    private int remain;           //剩余车位
    private int flag;             //0 无商户优惠
    private String baseParkType;  //0 封闭车场，其他 路侧车场
    private int plateNume;        //总车位
    private String address;
    /**
     * Null when the source has no remarks, so callers that iterate over it need a null check.
     */
    private List<Remark> remarks;

    public String getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public int getRemain() {
        return remain;
    }

    public int getFlag() {
        return flag;
    }

    public String getBaseParkType() {
        return baseParkType;
    }

    public int getPlateNume() {
        return plateNume;
    }

    public String getAddress() {
        return address;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    /**
     * 收费说明：类别名和说明文字
     */
    public static class Remark implements Serializable {
        private String feeName;
        private String remarks;

        public String getFeeName() {
            return feeName;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
