/*
 * Adapts Retrofit's Callback to IRResponse by routing each outcome to onProcess or onFail with an
 * HttpCode value and message, then calling onComplete. Subclasses implement the IRResponse
 * methods; onSuccess is never called from here, so delivering it is left to onProcess.
 */
package com.ixrazo.core.http;

import com.ixrazo.core.util.RLogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RHttpCallback<T> implements Callback<T>, IRResponse<T> {


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only exactly 200 counts as success; for example, a 204 goes to onFail with code 204 and
        // desc "204".
        if (response.code() == HttpCode.RESULT_HTTP_OK) {
            T t = response.body();
            if (t == null) {
                onFail(call, HttpCode.RESULT_ERROR, HttpMessage.DESC_DATA_ERROR);
            } else {
                onProcess(call, response);
            }
        } else {
            onFail(call, response.code(), response.code()+"");
        }
        // Runs after either branch, so onComplete follows every response.
        onComplete();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Connection, unknown-host and timeout exceptions are all IOExceptions, so they must be
        // tested before the general IOException branch below.
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            onFail(call, HttpCode.RESULT_NO_NET, HttpMessage.DESC_NET_DISCONNECT_ERROR);
        } else if (t instanceof SocketTimeoutException) {
            onFail(call, HttpCode.RESULT_TIME_OUT, HttpMessage.DESC_TIME_OUT_ERROR);
        } else if (t instanceof IOException){
            String message = t.getMessage();
            // A cancelled call is only logged: onFail is skipped, but onComplete below still runs.
            if (message  != null && message.equals(HttpMessage.EXCEPTION_CANCELED)){
                RLogUtil.e(HttpMessage.DESC_CANCEL_ERROR);
            }else {
                onFail(call, HttpCode.RESULT_ERROR, HttpMessage.DESC_OTHER_ERROR);
                t.printStackTrace();
            }
        }else {
            onFail(call, HttpCode.RESULT_ERROR, HttpMessage.DESC_OTHER_ERROR);
            t.printStackTrace();
        }
        onComplete();
    }
}
