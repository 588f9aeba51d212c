// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 版本更新出错（在主线程回调）
 */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
