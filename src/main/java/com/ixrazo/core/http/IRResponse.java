/*
 * Callback contract for a Retrofit call: process a received response, report success or failure
 * with a code and description, then complete.
 */
package com.ixrazo.core.http;

import retrofit2.Call;
import retrofit2.Response;

public interface IRResponse<T> {

    /**
     * 收到数据后首先调用
     */
    void onProcess(Call<T> call, Response<T> response);

    void onSuccess(Call<T> call, T t);

    void onFail(Call<T> call, int code,String desc);

    void onComplete();
}
