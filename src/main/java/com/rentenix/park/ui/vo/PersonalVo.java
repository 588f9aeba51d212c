/*
 * Serializable title and value pair for one personal center entry.
 */
package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 个人中心的实体
 */
public class PersonalVo implements Serializable {

    public String title;
    public String value;
}
