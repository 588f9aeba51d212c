// Stand-in for Luban (top.zibin.luban): no registry serves this API (the served io.github.lucksiege:compress
// has another listener form that the code's listeners don't fit).
package top.zibin.luban;

import java.io.File;

/**
 * 压缩回调（都在主线程）
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
