/*
 * Complaint record from the server. It holds the plate, the submitter's name and mobile, and a
 * label given both as an integer id and as text. It also holds the content, a list of image URLs,
 * time strings, an integer status, the user id and echo id, name and content.
 */
package com.rentenix.park.http.entity;

import java.util.List;

public class ComplainEntity {
    public String       id;
    public String       plate;
    public String       adviseName;
    public String       adviseMobile;
    public int          adviseLabelId;
    public String       adviseContent;
    public List<String> imagelist;
    public String       createTime;
    public String       updateTime;
    public int          status;
    public String       userId;
    public String       echoId;
    public String       echoName;
    public String       echoContent;
    public String       adviseLabel;
}
