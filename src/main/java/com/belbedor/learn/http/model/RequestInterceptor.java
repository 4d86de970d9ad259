/*
 * OkHttp interceptor that reads the token from MMKV on every request, so one cleared by
 * RequestHandler stops at once; an empty token adds nothing, and a token header the caller set is
 * kept.
 */
package com.belbedor.learn.http.model;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login token (MMKV key "token") in the `token` header.
 */
public final class RequestInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String token = MMKV.defaultMMKV().decodeString("token", "");
        if (token != null && !token.isEmpty() && request.header("token") == null) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
