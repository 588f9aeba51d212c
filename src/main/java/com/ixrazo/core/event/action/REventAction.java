/*
 * An event with a string type that subscribers match on and an untyped payload, both set once in
 * the constructor and read-only afterwards.
 */
package com.ixrazo.core.event.action;

/**
 * 事件基类，type区分事件，data携带数据
 */
public class REventAction {

    private String type;
    private Object data;

    public REventAction(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
