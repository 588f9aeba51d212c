/*
 * Event with the fixed type "HIDE_KEY_VIEW" and a null payload.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 隐藏车牌键盘
 */
public class HideKeyViewAction extends REventAction {

    public HideKeyViewAction() {
        super("HIDE_KEY_VIEW", null);
    }
}
