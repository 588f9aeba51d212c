// Stand-in for the UnionPay SDK (com.unionpay): a pay service, not served by any registry.
package com.unionpay.tsmservice;

/**
 * TSM 服务的连接（这里只有连接状态监听）
 */
public class UPTsmAddon {

    public interface UPTsmConnectionListener {
        void onTsmConnected();

        void onTsmDisconnected();
    }
}
