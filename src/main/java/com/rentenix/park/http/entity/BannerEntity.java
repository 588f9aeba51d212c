/*
 * Banner item pairing an image URL with a link URL.
 */
package com.rentenix.park.http.entity;

public class BannerEntity {
    public String imageUrl;
    public String linkUrl;
}
