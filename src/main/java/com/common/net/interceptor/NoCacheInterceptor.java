/*
 * OkHttp interceptor that forces Cache-Control: no-cache on the outgoing request and on the
 * response it returns.
 */
package com.common.net.interceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Android 中网络请求的缓存处理 如果拦截器中没有处理cache-control，okhttp默认是不缓存的
 */
public class NoCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header("Cache-Control", "no-cache").build();
        Response response = chain.proceed(request);
        // header() replaces any Cache-Control the server sent, so interceptors above this one see
        // no-cache.
        return response.newBuilder().header("Cache-Control", "no-cache").build();
    }

}
