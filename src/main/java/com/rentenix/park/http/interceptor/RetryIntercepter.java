/*
 * Re-sends the same request while the response code is outside 200–299, for up to maxRetry extra
 * attempts, and returns whichever response came last.
 */
package com.rentenix.park.http.interceptor;

import com.ixrazo.core.util.RLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 如果请求失败，重试的拦截器
 */
public class RetryIntercepter  implements Interceptor {

    public int maxRetry;//最大重试次数

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）；每个请求各自计数
        RLogUtil.i("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        // With maxRetry 2 and replies 500, 503, 500, there are three calls, and the last 500 is
        // returned still open for the caller to close. An IOException from proceed escapes without
        // a retry. A maxRetry of 0 or below gives a single attempt.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            RLogUtil.i("retryNum=" + retryNum);
            // 重试前关闭上一次失败的响应，放回它的连接
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
