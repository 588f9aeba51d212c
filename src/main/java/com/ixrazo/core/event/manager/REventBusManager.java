/*
 * Wraps the default EventBus in an eagerly created singleton, so every register, unregister and
 * post made through it uses one shared bus. The registration checks make repeated or unmatched
 * calls do nothing, and every message goes out as a sticky post.
 */
package com.ixrazo.core.event.manager;

import com.ixrazo.core.event.action.REventAction;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus管理类，所有事件都走EventBus.getDefault()
 */
public class REventBusManager {

    private static REventBusManager instance = new REventBusManager();

    private REventBusManager() {
    }

    public static REventBusManager getInstance() {
        return instance;
    }

    /**
     * A subscriber registered twice makes EventBus throw, so a second call is skipped.
     */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Skipped when the subscriber is not registered, so a teardown path can call this even when no
     * register call came first.
     */
    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送粘性事件：订阅者之后注册也能收到，EventBus按类型只保留最后一个，处理完的订阅者自行removeStickyEvent
     */
    public void sendMessage(REventAction action) {
        EventBus.getDefault().postSticky(action);
    }
}
