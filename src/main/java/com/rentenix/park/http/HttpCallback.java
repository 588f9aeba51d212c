/*
 * Base Retrofit callback that maps transport outcomes onto IRResponse hooks. An HTTP OK status
 * with a body goes to onProcess. A missing body or any other status goes to onFail with a code and
 * a message. Thrown errors are sorted into no-network, timeout and generic failures. onComplete
 * runs once at the end of both paths, including for cancelled calls.
 */
package com.rentenix.park.http;

import com.ixrazo.core.http.HttpCode;
import com.ixrazo.core.http.IRResponse;
import com.ixrazo.core.util.RLogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback<T> implements Callback<T>, IRResponse<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == HttpCode.RESULT_HTTP_OK) {
            T t = response.body();
            if (t == null) {
                onFail(call, HttpCode.RESULT_ERROR, "无法解析返回数据");
            } else {
                onProcess(call, response);
            }

        } else {
            // The status doubles as the message, e.g. a 500 reply calls onFail(call, 500, "500").
            onFail(call, response.code(), response.code() + "");
        }

        onComplete();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        // Order matters: ConnectException, UnknownHostException and SocketTimeoutException are all
        // IOException subclasses, so they must be tested before the IOException branch.
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            onFail(call, HttpCode.RESULT_NO_NET, "请检查网络");
        } else if (t instanceof SocketTimeoutException) {
            //连接超时
            onFail(call, HttpCode.RESULT_TIME_OUT, "连接超时");
        } else if (t instanceof IOException) {
            String message = t.getMessage();
            // OkHttp reports a cancelled call as an IOException with the message "Canceled"; it is
            // only logged, and onFail is skipped.
            if (message != null && message.equals("Canceled")) {
                RLogUtil.e("连接取消");
            } else {
                onFail(call, HttpCode.RESULT_ERROR, "连接失败");
            }
        } else {
            onFail(call, HttpCode.RESULT_ERROR, "连接失败");
        }

        // Runs after every failure branch, the cancelled case included, so subclasses can rely on
        // one onComplete per call.
        onComplete();
    }
}
