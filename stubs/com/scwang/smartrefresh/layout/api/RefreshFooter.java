// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): no registry serves the v1 API.
package com.scwang.smartrefresh.layout.api;

/**
 * 加载更多的底部（实现类必须是 View）
 */
public interface RefreshFooter {

    /**
     * 切换“没有更多数据”的显示
     */
    boolean setNoMoreData(boolean noMoreData);
}
