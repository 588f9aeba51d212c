/*
 * Wraps a list of MessageBean items in jsonObjects together with a count.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;
import java.util.List;

public class MessageResponse implements Serializable {
    public Integer count;//消息总条数
    public List<MessageBean> jsonObjects;


}
