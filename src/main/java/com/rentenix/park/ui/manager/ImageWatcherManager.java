/*
 * Shows a picture full screen in the current activity. A single static manager belongs to the last
 * activity asked for. showImage builds a black overlay holding a PhotoView the first time, adds it
 * to the activity's content view and lets Glide load into it. A tap on the image, the overlay's
 * back-key listener or the activity calling handleBackPressed removes the overlay, and the
 * optional listener hears onShow and onHide.
 */
package com.rentenix.park.ui.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.rentenix.park.ui.view.PhotoUpView;

import java.io.File;

/**
 * 全屏看图：在页面内容上盖一层黑底大图（PhotoView，Glide 加载），点图片或按返回键关闭
 */
public class ImageWatcherManager {

    /**
     * 只留最近一个页面的看图器，换页面时替换
     */
    private static ImageWatcherManager instance;

    /**
     * getInstance compares this by identity to decide whether the stored manager can be reused.
     */
    private Activity activity;
    private FrameLayout watcherLayout;
    private PhotoView photoView;
    private PhotoUpView.OnImageSateListener onImageSateListener;

    private ImageWatcherManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 为该页面新建一个看图器（替换之前的）
     */
    public static ImageWatcherManager createInstance(Activity activity) {
        instance = new ImageWatcherManager(activity);
        return instance;
    }

    /**
     * 取该页面的看图器，没有就新建
     */
    public static ImageWatcherManager getInstance(Activity activity) {
        // Asking from a different activity replaces the manager, which drops the old overlay and
        // any listener set on it.
        if (instance == null || instance.activity != activity) {
            createInstance(activity);
        }
        return instance;
    }

    public void setOnImageSateListener(PhotoUpView.OnImageSateListener onImageSateListener) {
        this.onImageSateListener = onImageSateListener;
    }

    public void showImage(String url) {
        // show() adds the overlay first, so the screen is black until Glide finishes loading into
        // the returned PhotoView.
        Glide.with(activity).load(url).into(show());
    }

    public void showImage(File file) {
        Glide.with(activity).load(file).into(show());
    }

    /**
     * 正在看图时关闭它并返回 true（返回键已处理），否则返回 false
     */
    public boolean handleBackPressed() {
        // No overlay built yet, or it is already removed: the caller should handle the back press
        // itself.
        if (watcherLayout == null || watcherLayout.getParent() == null) {
            return false;
        }
        ((ViewGroup) watcherLayout.getParent()).removeView(watcherLayout);
        if (onImageSateListener != null) {
            onImageSateListener.onHide();
        }
        return true;
    }

    private PhotoView show() {
        // The overlay and PhotoView are built once per manager and reused; later calls only add or
        // remove the overlay.
        if (watcherLayout == null) {
            watcherLayout = new FrameLayout(activity);
            watcherLayout.setBackgroundColor(Color.BLACK);
            // Focusable in touch mode so requestFocus can give the overlay key events, which the
            // back-key listener needs.
            watcherLayout.setFocusableInTouchMode(true);
            // 返回键先关掉大图，不关页面
            watcherLayout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on key up and returns whatever handleBackPressed returns, so a
                    // back press with no image showing is left unhandled here.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && handleBackPressed();
                }
            });
            photoView = new PhotoView(activity);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            watcherLayout.addView(photoView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The overlay is added only when it is not already showing. A second showImage while it is
        // open just changes the picture and does not call onShow again.
        if (watcherLayout.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcherLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            watcherLayout.requestFocus();
            if (onImageSateListener != null) {
                onImageSateListener.onShow(0);
            }
        }
        return photoView;
    }
}
