/*
 * Plain event holding one immutable hidden flag. It does not extend REventAction, so it has no
 * type string.
 */
package com.rentenix.park.http.entity;

/**
 * 首页显示/隐藏事件，我的车卡片据此暂停或恢复定时刷新
 */
public class HomeFragmentEvent {
    private boolean hidden;

    public HomeFragmentEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
