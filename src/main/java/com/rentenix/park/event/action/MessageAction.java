/*
 * Event subclass that passes its type and payload straight to REventAction.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 消息事件：type为"1"时刷新消息
 */
public class MessageAction extends REventAction {

    public MessageAction(String type, Object data) {
        super(type, data);
    }
}
