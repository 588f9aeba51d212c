// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): no registry serves the v1 API.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新头（实现类必须是 View）
 */
public interface RefreshHeader {
}
