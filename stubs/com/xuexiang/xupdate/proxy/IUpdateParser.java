// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/**
 * 把查询更新的返回内容解析为 UpdateEntity
 */
public interface IUpdateParser {

    /**
     * 同步解析（isAsyncParser 为 false 时使用）
     */
    UpdateEntity parseJson(String json) throws Exception;

    /**
     * 异步解析（isAsyncParser 为 true 时使用），结果交给 callback
     */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
