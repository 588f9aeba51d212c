/*
 * Static helpers for park data: labels for park-type codes, a filter that selects parks by type,
 * and a shortened order id for display.
 */
package com.rentenix.park.ui.controller;

import com.rentenix.park.http.entity.ParkEntity;

import java.util.ArrayList;
import java.util.List;

public class ParkController {

    /**
     * Codes 1 and 0 have their own labels; any other code keeps the default fallback label.
     */
    public static String transforParkType(int parkingLotType) {
        String type = "未知";
        switch (parkingLotType) {
            case 1:
                type = "路侧";
                break;
            case 0:
                type = "封闭";
                break;
        }
        return type;

    }

    /**
     * Uses the same codes as transforParkType; any other code gives an empty title.
     */
    public static String showDialogTitleByParkType(int parkingLotType) {
        String title = "";
        switch (parkingLotType) {
            // 路侧：适用车场
            case 1:
                title = "适用车场";
                break;
            // 封闭：授权区域
            case 0:
                title = "授权区域";
                break;
        }
        return title;
    }

    /**
     * Returns a new list of the parks whose type equals parkType, in their original order. The
     * input list is not changed, and the result may be empty.
     */
    public static List<ParkEntity> filterParks(List<ParkEntity> dataList, int parkType) {

        List<ParkEntity> newList = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            ParkEntity parkEntity = dataList.get(i);

            if (parkEntity.type == parkType) {
                newList.add(parkEntity);
            }
        }

        return newList;
    }

    /**
     * Keeps the first 12 characters. If the id is shorter, substring throws; the exception is
     * caught and the whole id is returned. A null id is returned as null the same way.
     */
    public static String subOrderId(String orderId) {
        try {
            return orderId.substring(0, 12);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderId;
    }

}
