/*
 * Event subclass that passes type and payload through unchanged. Subscribers can tell it apart by
 * its class.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 支付事件：type为"ACTION_PAY_PARK_SUCCESS"、"ACTION_PAY_MONTH_SUCCESS"或"WECHAT_PAY_SUCCESS"
 */
public class PayAction extends REventAction {

    public PayAction(String type, Object data) {
        super(type, data);
    }
}
