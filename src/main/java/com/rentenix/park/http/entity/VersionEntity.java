/*
 * Version info: integer required flag, version code and name, link URL and note.
 */
package com.rentenix.park.http.entity;

public class VersionEntity {
    public int    required;
    public int versionCode;
    public String versionName;
    public String linkUrl;
    public String note;
}
