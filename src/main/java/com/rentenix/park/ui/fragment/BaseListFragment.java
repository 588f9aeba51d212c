/*
 * Sets up a paged, pull-to-refresh list whose subclasses supply the adapter and the request.
 * initData builds and attaches the adapter, wires refresh, load-more and retry to the shared page
 * counter mPageNo, then sends the first request. Subclasses read mPageNo inside requestList to
 * know which page to fetch.
 */
package com.rentenix.park.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentenix.park.R;
import com.ixrazo.ui_core.view.RRefreshRecyclerView;

public abstract class BaseListFragment extends BaseFragment{
    protected RRefreshRecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page counter shared with subclasses: refresh resets it to 1 and load-more adds one, so two
     * load-mores after a refresh ask for page 3.
     */
    protected int mPageNo = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before calling super, so the field is already set when the base class's
        // onViewCreated runs.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract BaseQuickAdapter createAdapter();

    @Override
    public void initData() {
        mAdapter = createAdapter();
        // If the adapter or the list view is missing, binding is skipped, but the first
        // requestList below still runs.
        if (mAdapter != null && mRecyclerView != null){
            mRecyclerView.setAdapter(mAdapter);
        }

        if (mRecyclerView != null){
            mRecyclerView.setRefreshListener(new RRefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPageNo = 1;
                    requestList();
                }

                @Override
                public void onLoadMoreRequest() {
                    // The page number is raised before the request; a subclass's request steps it
                    // back when a load-more fails.
                    mPageNo++;
                    requestList();
                }

                @Override
                public void onRetry() {
                    // Retry reuses refresh, so it always restarts from page 1.
                    this.onRefresh();
                }
            });
        }
        requestList();
    }

    /**
     * Does nothing by default; subclasses override it to fetch page mPageNo.
     */
    protected void requestList(){}

}
