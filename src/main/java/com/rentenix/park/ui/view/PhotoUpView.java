/*
 * A horizontal strip of image thumbnails taken from a list of paths or URLs, followed by an add
 * tile while fewer than three images are shown and the view is not read-only. setList copies the
 * given list in and rebuilds every child; deleting a thumbnail removes its entry from imageUrlList
 * and rebuilds through updateViews(). Each thumbnail opens a full-screen preview through
 * ImageWatcherManager when the context is an Activity. Thumbnails and the add tile both report
 * clicks to the listener, with -1 as the add tile's position. isOnlyRead is read at rebuild time,
 * so setOnlyRead has to come before setList to change the layout.
 */
package com.rentenix.park.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentenix.park.R;
import com.rentenix.park.ui.manager.ImageWatcherManager;
import com.ixrazo.core.image.RImageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片封装
 **/

public class PhotoUpView extends LinearLayout {
    private Context mContext;
    /**
     * Holds the shown paths. setImageUrlList stores the caller's list itself, and a later setList
     * then clears and refills that same list.
     */
    private List<String> imageUrlList;

    private boolean isOnlyRead = false;
    private boolean isNetImg;
    private OnPhotoItemClickListener onPhotoItemClickListener;
    private OnImageSateListener onImageSateListener;

    public interface OnImageSateListener {
        void onHide();

        void onShow(int position);
    }

    public interface OnPhotoItemClickListener {
        void onClickPhoto(View v, int pos);

        void onDelete(View v, int pos);
    }

    public PhotoUpView(Context context) {
        super(context);
        init(context);
    }

    public PhotoUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Starts with only the add tile; imageUrlList is still null at this point.
        addView(createAddView());
    }

    /**
     * 设置 图片列表
     **/
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    /**
     * 获取 图片列表
     **/
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    // 加载图片
    private View createPhotoView(final int index, boolean isNetPath) {

        // Inflated without a parent; the rebuild loop's addView supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_photo_item, null);
        ImageView imageView = view.findViewById(R.id.iv_photo);

        // index and url are captured when the view is built, which is why every list change
        // rebuilds all the views.
        String url = imageUrlList.get(index);
        RImageManager.loadImage(mContext, url, imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPhotoItemClickListener != null) {
                    onPhotoItemClickListener.onClickPhoto(view, index);
                }

                // The preview needs an Activity. Network URLs are shown as strings and local paths
                // as files, and only the local case registers onImageSateListener.
                if (mContext instanceof Activity) {
                    if (isNetPath) {
                        ImageWatcherManager.getInstance((Activity) mContext).showImage(url);
                    } else {
                        ImageWatcherManager.getInstance((Activity) mContext)
                                .setOnImageSateListener(onImageSateListener);
                        ImageWatcherManager.getInstance((Activity) mContext).showImage(new File(url));
                    }
                }
            }
        });

        ImageView ivDelete = view.findViewById(R.id.iv_delete);

        if (isOnlyRead) {
            ivDelete.setVisibility(GONE);
        } else {
            ivDelete.setVisibility(VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The updateViews rebuild that follows gives each remaining thumbnail its new
                    // index; the listener then receives the index that was removed.
                    imageUrlList.remove(index);

                    updateViews();

                    if (onPhotoItemClickListener != null) {
                        onPhotoItemClickListener.onDelete(view, index);
                    }
                }
            });
        }

        return view;
    }

    // 加载添加按钮
    private View createAddView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_photo_item, null);
        ImageView imageView = view.findViewById(R.id.iv_photo);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(GONE);

        // This id lets setOnAddImageListener find the tile; the tile's own listener already
        // forwards clicks with -1.
        imageView.setId(R.id.image);
        imageView.setImageResource(R.mipmap.complain_add_icon);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPhotoItemClickListener != null) {
                    onPhotoItemClickListener.onClickPhoto(view, -1);
                }
            }
        });
        return view;
    }

    /**
     * 设置 图片列表
     **/
    public PhotoUpView setList(List<String> mList, boolean isNetUrl) {
        // Removes both the thumbnails and the add tile before adding them back.
        removeAllViews();

        isNetImg = isNetUrl;

        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
        }

        imageUrlList.clear();
        imageUrlList.addAll(mList);

        // Each tile is a dp_70 square.
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.dp_70);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        for (int i = 0; i < imageUrlList.size(); i++) {
            if (i == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
            }

            View photoItemView = createPhotoView(i, isNetUrl);
            addView(photoItemView, layoutParams);
        }

        // mList's size equals imageUrlList's after the copy; for example, two images give two
        // thumbnails plus the add tile, while three give no add tile.
        if (mList.size() < 3 && !isOnlyRead) {
            layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
            addView(createAddView(), layoutParams);
        }

        return this;
    }

    /**
     * 按当前图片列表刷新视图
     **/
    public PhotoUpView updateViews(boolean isNetUrl) {
        removeAllViews();

        isNetImg = isNetUrl;
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.dp_70);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        for (int i = 0; i < imageUrlList.size(); i++) {
            if (i == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
            }

            View photoItemView = createPhotoView(i, isNetUrl);
            addView(photoItemView, layoutParams);
        }

        if (imageUrlList.size() < 3 && !isOnlyRead) {
            layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
            addView(createAddView(), layoutParams);
        }

        return this;
    }

    /**
     * The rebuild run after a delete; it uses the isNetImg saved by the last setList or
     * updateViews(boolean) and needs imageUrlList to be non-null.
     */
    public void updateViews() {
        removeAllViews();

        int size = mContext.getResources().getDimensionPixelSize(R.dimen.dp_70);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        for (int i = 0; i < imageUrlList.size(); i++) {
            if (i == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
            }

            View photoItemView = createPhotoView(i, isNetImg);
            addView(photoItemView, layoutParams);
        }

        if (imageUrlList.size() < 3 && !isOnlyRead) {
            layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
            addView(createAddView(), layoutParams);
        }
    }

    /**
     * 设置添加图片监听
     **/
    public PhotoUpView setOnAddImageListener(OnPhotoItemClickListener listener) {
        // findViewById finds only the first view with this id, and that view is replaced whenever
        // the views are rebuilt; the click listener set in createAddView already calls this
        // listener. With three images or read-only there is no add button.
        onPhotoItemClickListener = listener;

        View addView = findViewById(R.id.image);
        if (addView != null) {
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPhotoItemClickListener != null) {
                        onPhotoItemClickListener.onClickPhoto(view, -1);
                    }
                }
            });
        }

        return this;
    }

    /**
     * Passes a back press to the preview manager and returns its answer; the cast needs the
     * context to be an Activity.
     */
    public boolean back() {
        // 去除预览
        return ImageWatcherManager.getInstance((Activity) mContext).handleBackPressed();
    }

    /**
     * 设置只读
     **/
    public PhotoUpView setOnlyRead(boolean value) {
        // Only stored here; thumbnails and the add tile follow it at the next rebuild.
        isOnlyRead = value;

        return this;
    }

    public void setOnImageSateListener(OnImageSateListener onImageSateListener) {
        this.onImageSateListener = onImageSateListener;
    }
}
