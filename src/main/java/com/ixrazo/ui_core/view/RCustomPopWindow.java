/*
 * Wraps a PopupWindow set up through a builder that collects size, content view, focus and
 * outside-touch settings and builds the PopupWindow in create. When dimming is on, showing lowers
 * the host activity window's alpha, and the dismiss listener installed by create restores it to 1.
 * create must run before showAsDropDown or dissmiss, because the PopupWindow field is set only
 * there.
 */
package com.ixrazo.ui_core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 自定义PopupWindow，用PopupWindowBuilder创建
 */
public class RCustomPopWindow {

    /**
     * 背景变暗时窗口的透明度
     */
    private static final float DARK_ALPHA = 0.7f;

    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Written by the builder before create, and read each time the window is shown and dismissed.
     */
    private boolean mBackgroundDark;

    private RCustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * 显示在anchor下方；需要时把所在Activity的窗口调暗，关闭时恢复
     */
    public void showAsDropDown(View anchor) {
        // Dims before showing, so the darkened window and the popup appear together.
        if (mBackgroundDark) {
            setWindowAlpha(DARK_ALPHA);
        }
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to dim. Any other context leaves the alpha
        // unchanged for both dimming and restoring.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {

        /**
         * Created in the builder's constructor, so enableBackgroundDark can set its flag directly
         * before create runs.
         */
        private RCustomPopWindow mPopWindow;
        /**
         * Default settings: wrap-content size, focusable, and closing on an outside touch.
         */
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private View mContentView;
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;

        public PopupWindowBuilder(Context context) {
            mPopWindow = new RCustomPopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        /**
         * 点击PopupWindow以外区域是否关闭
         */
        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mPopWindow.mBackgroundDark = dark;
            return this;
        }

        public RCustomPopWindow create() {
            final RCustomPopWindow popWindow = mPopWindow;
            // The focusable flag is passed here. A focusable popup takes key events such as back,
            // so back dismisses it.
            PopupWindow popupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusable);
            // 设置背景后外部点击才能关闭
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(mOutsideTouchable);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Also runs when the popup closes through an outside touch or the back key,
                    // not only through dissmiss, so the dimming is undone on every path.
                    if (popWindow.mBackgroundDark) {
                        popWindow.setWindowAlpha(1f);
                    }
                }
            });
            popWindow.mPopupWindow = popupWindow;
            return popWindow;
        }
    }
}
