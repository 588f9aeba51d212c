/*
 * Serializable vehicle record covering identity, plate, approval status, the noFeel flag, its
 * latest park record and notice, and a list of arrear orders. The helper methods derive display
 * text and colour from noFeel.
 */
package com.rentenix.park.http.entity;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleEntity implements Serializable {
    public String userVehicleId;
    public String vehicleIdentifyNumber;
    public String launchSerialNumber;
    public String userName;
    public String userId;
    public String plate;
    public int    carType;
    public String  imageUrl;
    public int     status;
    public String  rejectReason;
    public String  noFeel;
    public int     parkFlag;
    public String  updateTime;
    public int plateColor;
    public int    plateColorModified;
    public AfterwardNotify afterwardNotify;
    public ParkRecordEntity parkRecord;

    /**
     * Starts as an empty list, and the getter recreates it, so getArrearOrders never returns null
     * even after setArrearOrders(null).
     */
    private List<ArrearOrderEntity> arrearOrders = new ArrayList<>();

    /**
     * Local view flag that starts false.
     */
    public boolean isShowDeleteView = false;

    public List<ArrearOrderEntity> getArrearOrders() {
        if (arrearOrders == null) {
            arrearOrders = new ArrayList<>();
        }
        return arrearOrders;
    }

    public void setArrearOrders(List<ArrearOrderEntity> arrearOrders) {
        this.arrearOrders = arrearOrders;
    }


    /**
     * True only when noFeel equals "01" exactly; null or any other value counts as not enabled.
     */
    public boolean isCCBEnable(){
        return "01".equals(noFeel);
    }

    public String getCCBSupportStateText(){
        return isCCBEnable()?"已开通":"未开通";
    }

    /**
     * Returns a parsed color int, not a resource id.
     */
    public int getCCBSupportStateColor(){
        // Color.parseColor gives an opaque ARGB int from the six-digit hex string, picked by
        // isCCBEnable just like the state text.
        return Color.parseColor(isCCBEnable()?"#77C485":"#E28F57");
    }
}
