/*
 * Serializable user profile: ids, names, mobile, area id, sex as an int code, snapshot, nickname
 * and signature.
 */
package com.rentenix.park.http.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    public String userId;
    public String userName;
    public String mobile;
    public String areaId;
    public int    sex;
    public String snapshot;
    public String nickname;
    public String signature;
}
