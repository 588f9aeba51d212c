/*
 * Gives list pages a shared flow. initData builds the adapter from createAdapter, attaches it and
 * a refresh listener to the optional list view, then requests the first page. Subclasses override
 * requestList and read mPageNo, which refresh resets to 1 and load-more increments.
 */
package com.rentenix.park.ui.activity.base;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.rentenix.park.R;

/**
 * 列表页基类：布局中id为recyclerView的刷新列表由基类接上适配器、下拉刷新和分页加载
 */
public abstract class BaseListActivity extends BaseTitleBarActivity {

    @Nullable
    @BindView(R.id.recyclerView)
    protected RRefreshRecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Current page, counted from 1; requestList reads it.
     */
    protected int mPageNo = 1;

    public abstract BaseQuickAdapter createAdapter();

    @Override
    protected void initData() {
        mAdapter = createAdapter();
        // Either side may be null. A page without the list view, or one returning no adapter,
        // skips attaching.
        if (mAdapter != null && mRecyclerView != null) {
            mRecyclerView.setAdapter(mAdapter);
        }

        if (mRecyclerView != null) {
            mRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPageNo = 1;
                    requestList();
                }

                @Override
                public void onLoadMoreRequest() {
                    // Incremented before the request, so after two load-more calls the page is 3.
                    mPageNo++;
                    requestList();
                }

                @Override
                public void onRetry() {
                    // this is the listener itself, so retry restarts from page 1.
                    this.onRefresh();
                }
            });
        }
        // Runs even without a list view, so the first page is requested once initData runs.
        requestList();
    }

    /**
     * 请求第mPageNo页数据，默认不请求
     */
    protected void requestList() {
    }
}
