/*
 * Event subclass that passes its type and payload straight to REventAction.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 车场事件：type为"PARK_FIND"时data为要搜索的车场名
 */
public class ParkAction extends REventAction {

    public ParkAction(String type, Object data) {
        super(type, data);
    }
}
