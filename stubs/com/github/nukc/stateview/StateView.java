// Stand-in for StateView (com.github.nukc.stateview): no registry serves it.
package com.github.nukc.stateview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态视图：盖在内容上，显示空数据 / 重试 / 加载中之一，showContent 时隐藏自己并恢复内容。
 * 各状态的布局在第一次显示时创建（设置了资源就用资源，否则用一行默认文字或进度圈），创建后回调 OnInflateListener。
 */
public class StateView extends FrameLayout {

    private static final int EMPTY = 0;
    private static final int RETRY = 1;
    private static final int LOADING = 2;

    private final int[] mResources = new int[3];
    private final View[] mViews = new View[3];
    /**
     * 为显示状态而隐藏的内容视图，showContent 时恢复
     */
    private final List<View> mHiddenContent = new ArrayList<>();
    private OnRetryClickListener mRetryClickListener;
    private OnInflateListener mInflateListener;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * 注入到 view 中：FrameLayout 之类的容器直接盖在其子视图上；其它视图（含 LinearLayout）先包进一个 FrameLayout
     */
    public static StateView inject(View view) {
        StateView stateView = new StateView(view.getContext());
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (view instanceof ViewGroup && !(view instanceof LinearLayout)) {
            ((ViewGroup) view).addView(stateView, matchParent);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            FrameLayout wrapper = new FrameLayout(view.getContext());
            wrapper.addView(view, matchParent);
            wrapper.addView(stateView, matchParent);
            parent.addView(wrapper, index, params);
        }
        return stateView;
    }

    public void setEmptyResource(int resource) {
        mResources[EMPTY] = resource;
    }

    public void setRetryResource(int resource) {
        mResources[RETRY] = resource;
    }

    public void setLoadingResource(int resource) {
        mResources[LOADING] = resource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setOnInflateListener(OnInflateListener listener) {
        mInflateListener = listener;
    }

    public void showEmpty() {
        showState(EMPTY);
    }

    public void showRetry() {
        showState(RETRY);
    }

    public void showLoading() {
        showState(LOADING);
    }

    public void showContent() {
        setVisibility(GONE);
        for (View view : mHiddenContent) {
            view.setVisibility(VISIBLE);
        }
        mHiddenContent.clear();
    }

    private void showState(int type) {
        if (mViews[type] == null) {
            mViews[type] = createStateView(type);
            addView(mViews[type]);
            if (mInflateListener != null) {
                mInflateListener.onInflate(type, mViews[type]);
            }
        }
        for (int i = 0; i < mViews.length; i++) {
            if (mViews[i] != null) {
                mViews[i].setVisibility(i == type ? VISIBLE : GONE);
            }
        }
        ViewGroup host = (ViewGroup) getParent();
        if (host != null) {
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                if (child != this && child.getVisibility() == VISIBLE) {
                    child.setVisibility(INVISIBLE);
                    mHiddenContent.add(child);
                }
            }
        }
        setVisibility(VISIBLE);
    }

    private View createStateView(int type) {
        View view;
        if (mResources[type] != 0) {
            view = LayoutInflater.from(getContext()).inflate(mResources[type], this, false);
        } else if (type == LOADING) {
            FrameLayout loading = new FrameLayout(getContext());
            loading.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view = loading;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(type == EMPTY ? "暂无数据" : "加载失败，点击重试");
            view = text;
        }
        if (type == RETRY) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onRetryClick();
                    }
                }
            });
        }
        return view;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    /**
     * viewType：0 空数据，1 重试，2 加载中
     */
    public interface OnInflateListener {
        void onInflate(int viewType, View view);
    }
}
