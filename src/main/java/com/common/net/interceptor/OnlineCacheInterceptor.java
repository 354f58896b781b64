/*
 * Lets the server answer first, then replaces the response's caching headers so the cache may
 * reuse it for maxAge seconds, whatever the server sent.
 */
package com.common.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor: lets a response be cached for maxAge seconds while online.
 */
public class OnlineCacheInterceptor implements Interceptor {

    private int maxAge;

    public OnlineCacheInterceptor() {
        // The default is 60 seconds.
        this(60);
    }

    public OnlineCacheInterceptor(int maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The header is rewritten only after proceed, so it shapes what is stored and reused, not
        // what is sent.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + maxAge)
                .build();
    }
}
