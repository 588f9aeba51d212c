/*
 * Event subclass that passes its type and payload straight to REventAction.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 车辆事件：type为"ACTION_VEHICLE_UPDATE"
 */
public class VehicleAction extends REventAction {

    public VehicleAction(String type, Object data) {
        super(type, data);
    }
}
