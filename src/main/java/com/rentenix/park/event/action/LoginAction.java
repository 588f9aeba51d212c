/*
 * Event subclass that passes type and payload through unchanged. The class lets subscribers filter
 * login events by type.
 */
package com.rentenix.park.event.action;

import com.ixrazo.core.event.action.REventAction;

/**
 * 登录事件：type为"ACTION_LOGIN"、"ACTION_REGISTER"（data为sessionId）或"ACTION_LOGOUT"（data为发起的类）
 */
public class LoginAction extends REventAction {

    public LoginAction(String type, Object data) {
        super(type, data);
    }
}
