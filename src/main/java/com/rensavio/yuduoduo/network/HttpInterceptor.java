/*
 * Rewrites each OkHttp call. It adds wAgent, wVersion and an empty wRequestUserID query parameter
 * to the outgoing URL, sends the request, reads the whole response body as text, and may patch
 * that text before returning a rebuilt response.
 */
package com.rensavio.yuduoduo.network;

import com.galvirix.common.utils.AppUtils;
import com.rensavio.yuduoduo.application.AppContext;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求拦截器，在请求之前进行一些添加事件
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest = addParams(oldRequest);

        Response response = chain.proceed(newRequest);

        ResponseBody oldBody = response.body();
        // string() reads and closes the body, so it can be read only once. That is why a new body
        // is built from result below.
        String result = oldBody.string();

        // 失败且Data为null时，把Data替换为空数组
        if (!result.contains("\"ReturnCode\":0") && result.startsWith("{\"Data\":null")) {
            result = result.replaceFirst("null", "[]");
        }

        //重新构建响应
        return response.newBuilder()
                .body(ResponseBody.create(oldBody.contentType(), result))
                .build();
    }

    /**
     * 给请求添加参数
     */
    private Request addParams(Request request) {

        HttpUrl httpUrl = request.url()
                .newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host())
                .addQueryParameter("wAgent", Actions.AGENT)
                .addQueryParameter("wVersion", AppUtils.getVersionName(AppContext.getInstance()))
                .addQueryParameter("wRequestUserID", "")
                .build();

        return request.newBuilder()
                .method(request.method(), request.body())
                .url(httpUrl)
                .build();
    }

}
