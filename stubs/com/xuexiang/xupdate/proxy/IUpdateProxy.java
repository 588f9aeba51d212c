// Stand-in for XUpdate (com.xuexiang.xupdate): no registry serves it.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * 一次版本更新的操作句柄，交给 IUpdatePrompter
 */
public interface IUpdateProxy {

    /**
     * 用 IUpdateHttpService 下载新版本安装包到缓存目录 xupdate 下（文件名取自下载地址），
     * callback 的各个回调都在主线程
     */
    void startDownload(UpdateEntity updateEntity, IUpdateHttpService.DownloadCallback callback);
}
