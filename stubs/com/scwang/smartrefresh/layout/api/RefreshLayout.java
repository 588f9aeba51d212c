// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): no registry serves the v1 API.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局（SmartRefreshLayout 实现），监听器和构建器以此类型拿到布局
 */
public interface RefreshLayout {
}
