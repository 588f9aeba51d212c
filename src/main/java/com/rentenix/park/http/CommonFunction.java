/*
 * RxJava Function that dispatches on the envelope code like CommonConsumer, then always returns
 * onNext(body) downstream. This happens even after a logout or a failure, so onNext must handle
 * non-zero codes and an empty value.
 */
package com.rentenix.park.http;

import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;

import io.reactivex.functions.Function;

public abstract class CommonFunction<T extends CommonResponse, R> implements Function<T, R> {
    @Override
    public R apply(T body) throws Exception {
        if (body.code == 0) {
            onSuccess(body);
        } else if (body.code == 4) {
            REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_LOGOUT", CommonCallback.class));
        } else {
            onFail(body);
        }
        // Reached for every code, e.g. code 4 posts the logout action and still emits onNext's
        // result.
        return onNext(body);
    }

    public abstract void onSuccess(T body);

    public void onFail(T body) {
        ToastUtil.showToastShort(body.msg);
    }

    public abstract R onNext(T body);
}
