// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * 异步解析的结果回调
 */
public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
