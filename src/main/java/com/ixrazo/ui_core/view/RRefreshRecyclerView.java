/*
 * Wraps a RecyclerView in a SmartRefreshLayout, with a StateView overlay for the loading, empty
 * and retry screens, all inflated once in init. Pull gestures and retry taps go to one
 * OnRefreshListener. The caller answers by passing the fetched list to loadData, which swaps the
 * adapter data, ends both refresh animations, picks the empty or content screen and decides
 * whether load-more stays on. setAdapter must come before loadData or loadData2, since both use
 * the adapter without a null check.
 */
package com.ixrazo.ui_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.ixrazo.ui_core.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 使用：
 * mRRefreshRecyclerView.setAdapter(mKpiAdapter);
 * mRRefreshRecyclerView.setRefreshListener(this);
 * mRRefreshRecyclerView.setEmptyResource(R.mipmap.ic_empty_data);
 * mRRefreshRecyclerView.setPageSize(15);
 * mRRefreshRecyclerView.loadData(kpis);
 *
 */
public class RRefreshRecyclerView extends FrameLayout {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StateView mStateView;
    private OnRefreshListener mRefreshListener;
    private Context mContext;
    /**
     * The list last given to loadData or loadData2, returned by getList.
     */
    private List mList;
    private BaseQuickAdapter mAdapter;
    /**
     * Page size for the load-more check: load-more stays on only while the list size is a whole
     * multiple of it.
     */
    private int mPageSize = 10;

    public RRefreshRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public RRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied;
        // addView then gives it this FrameLayout's default params.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_recycler_view, null);
        addView(layoutView);

        mSmartRefreshLayout = layoutView.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = layoutView.findViewById(R.id.smartRefreshRecyclerView);
        mStateView = StateView.inject(layoutView);

        // Pull-down calls onRefresh and pull-up calls onLoadMoreRequest; with no listener set,
        // neither gesture reaches any code outside this view.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mRefreshListener != null) {
                    mRefreshListener.onLoadMoreRequest();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {  //重试监听
                // The loading screen is shown before onRetry, so the listener must end with
                // loadData or showError to leave it.
                mStateView.showLoading();
                if(null != mRefreshListener) {
                    mRefreshListener.onRetry();
                }
            }
        });
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
        // Shows the loading screen at once, hiding the list until loadData or a show method is
        // called.
        mStateView.showLoading();
    }

    public void loadData(List list) {
        mList = list;
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        // Ends both the refresh and load-more animations, whichever gesture started the request.
        refreshComplete();

        if(mList == null || mList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }

        // Example with page size 15: 30 items leave remainder 0, so load-more stays enabled; 37
        // items leave 7 and disable it. An empty list also gives 0 and keeps it enabled, while a
        // null list disables it.
        if(mList != null && mList.size() % mPageSize == 0) {  //数据条数整除分页大小继续下拉加载
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {                             //数据条数相除余数代表服务端已无新数据
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * 当服务器分页不公开或出现分页溢出参数，需要自己修复分页bug使用
     *
     * @param list
     */
    public void loadData2(List list) {
        mList = list;
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();

        refreshComplete();

        // Content is shown even for an empty list, unlike loadData.
        showContent();

        // The list must not be null here, because its size is read without a check.
        if(mList.size() % mPageSize == 0) {  //数据条数整除分页大小继续下拉加载
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {                             //数据条数相除余数代表服务端已无新数据
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * Used as a divisor by both load methods, so the value must not be zero.
     */
    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public void setEmptyResource(int resID) {
        mStateView.setEmptyResource(resID);
    }

    public void setRetryResource(int resID) {
        mStateView.setRetryResource(resID);
    }

    public void setLoadingResource(int resID) {
        mStateView.setLoadingResource(resID);
    }

    public void showEmpty() {
        mStateView.showEmpty();
    }

    /**
     * Maps to the StateView retry screen, whose tap runs the retry listener set in init.
     */
    public void showError() {
        mStateView.showRetry();
    }

    public void showLoading() {
        mStateView.showLoading();
    }

    public void showContent() {
        mStateView.showContent();
    }

    public void refreshComplete() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    public StateView getStateView() {
        return mStateView;
    }

    public List getList() {
        return mList;
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Callbacks from this view: onRefresh for pull-down, onLoadMoreRequest for pull-up, and
     * onRetry after a tap on the retry screen.
     */
    public interface  OnRefreshListener {

        void onRefresh();

        void onLoadMoreRequest();

        void onRetry();

    }

}
