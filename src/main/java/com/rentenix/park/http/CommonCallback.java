/*
 * Retrofit callback base that unwraps the server envelope once HttpCallback has accepted a
 * non-null body. Code 0 goes to onSuccess, code 4 posts a logout action carrying this class as a
 * marker, and any other code goes to onFail.
 */
package com.rentenix.park.http;

import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.http.HttpCode;

import retrofit2.Call;
import retrofit2.Response;

public abstract class CommonCallback<T extends CommonResponse> extends HttpCallback<T> {
    @Override
    public void onProcess(Call<T> call, Response<T> response) {
        T body = response.body();
        // The body is non-null here because HttpCallback only calls onProcess after a null check.
        if (body.code == 0) {
            onSuccess(call, body);
        } else if (body.code == 4) {
            REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_LOGOUT", CommonCallback.class));
        } else {
            onFail(call, body.code, body.msg);
        }
        // onComplete follows in HttpCallback.onResponse, once per response.
    }

    @Override
    public void onFail(Call<T> call, int state, String desc) {
        // RESULT_ERROR is used for unreadable bodies and generic connection failures, so these
        // fail silently; any server code with the same value is also not toasted.
        if (state != HttpCode.RESULT_ERROR) {
            ToastUtil.showToastShort(desc);
        }
    }

    @Override
    public void onComplete() {

    }
}
