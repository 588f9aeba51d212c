// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): no registry serves the v1 API.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认加载底部构建器
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
