/*
 * Stamps each outgoing request with client headers before passing it down the OkHttp chain.
 * intercept rebuilds the request through handlerRequest, then handlerResponse forwards it
 * unchanged.
 */
package com.rentenix.park.http.interceptor;

import android.text.TextUtils;

import com.rentenix.park.APP;
import com.rentenix.park.ui.controller.UserController;
import com.ixrazo.core.util.RAppUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器
 */
public class HandlerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = handlerRequest(chain.request());
        return handlerResponse(chain, request);
    }

    private Request handlerRequest(Request request) {
        // The session id is read again for each request, so a login or logout takes effect without
        // rebuilding the client.
        String sessionId = UserController.getSessionId();
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values.
        builder.addHeader("Sources", "Android")
                .addHeader("Versions", RAppUtil.getVersionName(APP.getApplicaton()));
        if (!TextUtils.isEmpty(sessionId)) {
            builder.addHeader("Session-Id", sessionId);
        }
        return builder.build();
    }

    private Response handlerResponse(Chain chain, Request request) throws IOException {
        return chain.proceed(request);
    }
}
