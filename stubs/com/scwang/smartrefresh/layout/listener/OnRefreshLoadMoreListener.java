// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): no registry serves the v1 API.
package com.scwang.smartrefresh.layout.listener;

/**
 * 同时监听刷新和加载更多
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
