package com.common.net.interceptor;

import java.io.IOException;

import okhttp3.ac;
import okhttp3.ae;
import okhttp3.w;

/**
 * Android 中网络请求的缓存处理 如果拦截器中没有处理cache-control，okhttp默认是不缓存的
 */
public class NoCacheInterceptor implements w {

    @Override
    public ae intercept(w.a_2 chain) throws IOException {
        // The no-cache header is set on both the outgoing request and the response handed back.
        ac request = chain.request().f().a("Cache-Control", "no-cache").d();
        ae response = chain.proceed(request);
        return response.i().a("Cache-Control", "no-cache").a();
    }

}
