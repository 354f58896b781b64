/*
 * Checks connectivity on every request. Offline, it rewrites the request so OkHttp may answer only
 * from its cache, within a staleness window of maxStaleDay days, and stamps the response with
 * matching Cache-Control. Online, it passes the request through untouched.
 */
package com.common.net.interceptor;

import android.content.Context;

import com.galvirix.common.utils.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a connection, answers from the cache with responses up to maxStaleDay days old.
 */
public class OfflineCacheInterceptor implements Interceptor {

    private Context mContext;
    private int maxStaleDay;

    public OfflineCacheInterceptor(Context context) {
        // The default window is 7 days.
        this(context, 7);
    }

    public OfflineCacheInterceptor(Context context, int maxStaleDay) {
        this.mContext = context;
        this.maxStaleDay = maxStaleDay;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected(mContext)) {
            // With only-if-cached, OkHttp never touches the network: it serves a cached copy or,
            // with nothing usable cached, a 504 response.
            request = request.newBuilder().cacheControl(new CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(maxStaleDay, TimeUnit.DAYS)
                    .build()).build();
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStaleDay * 24 * 60 * 60)
                    .build();
        }
        return chain.proceed(request);
    }
}
