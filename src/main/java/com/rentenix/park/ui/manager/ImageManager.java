/*
 * Loads a drawable resource into an ImageView through Glide, cropped to a circle, and uses
 * R.mipmap.userhead when the resource is -1.
 */
package com.rentenix.park.ui.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentenix.park.R;

/**
 * 本地图片加载（网络图片见 RImageManager）
 */
public class ImageManager {

    /**
     * 圆形加载本地图片资源；-1 表示默认头像 R.mipmap.userhead
     */
    public static void loadCircleImage(Context context, ImageView imageView, int imageRes) {
        int res = imageRes == -1 ? R.mipmap.userhead : imageRes;
        // Glide.with(context) ties this load to that context's lifecycle.
        Glide.with(context).load(res).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
