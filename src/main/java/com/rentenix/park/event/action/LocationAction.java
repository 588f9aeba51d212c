/*
 * Event subclass that passes any type and payload through. Subscribers can tell it apart by its
 * class.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 定位事件：type为"LOCATION_PERMISSION_GRADNED_SUCCESS"时data为获得权限的页面类
 */
public class LocationAction extends REventAction {

    public LocationAction(String type, Object data) {
        super(type, data);
    }
}
