/*
 * RxJava Consumer that applies the same envelope rule as CommonCallback. Code 0 calls onSuccess,
 * code 4 posts the logout action with the CommonCallback class marker, and any other code calls
 * onFail, which toasts the server message.
 */
package com.rentenix.park.http;

import com.rentenix.park.event.action.LoginAction;
import com.rentenix.park.util.ToastUtil;
import com.ixrazo.core.event.manager.REventBusManager;

import io.reactivex.functions.Consumer;

public abstract class CommonConsumer<T extends CommonResponse> implements Consumer<T> {
    @Override
    public void accept(T body) throws Exception {
        if (body.code == 0) {
            onSuccess(body);
        } else if (body.code == 4) {
            REventBusManager.getInstance().sendMessage(new LoginAction("ACTION_LOGOUT", CommonCallback.class));
        } else {
            onFail(body);
        }
    }

    public void onFail(T body) {
        ToastUtil.showToastShort(body.msg);
    }

    public abstract void onSuccess(T body);
}
