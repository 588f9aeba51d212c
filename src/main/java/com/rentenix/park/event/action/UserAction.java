/*
 * Event subclass that passes its type and payload straight to REventAction.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 用户事件：type为"ACTION_USERINFO_UPDATE"
 */
public class UserAction extends REventAction {

    public UserAction(String type, Object data) {
        super(type, data);
    }
}
