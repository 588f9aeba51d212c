// Stand-in for WheelView (com.wx.wheelview): no registry serves it.
package com.wx.wheelview.common;

/**
 * 滚轮的一项：编号和显示的名称
 */
public class WheelData {

    private int id;
    private String name;

    public WheelData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
