package com.common.net.http;

import android.content.Context;

import com.common.net.callback.HttpCallback;
import com.common.net.func.HttpErrorFunc;
import com.common.net.func.HttpFunc;
import com.common.net.interceptor.HeadersInterceptor;
import com.common.net.interceptor.OfflineCacheInterceptor;
import com.common.net.interceptor.OnlineCacheInterceptor;
import com.common.net.subscriber.HttpCallbackSubscriber;
import com.galvirix.common.utils.ClassUtils;
import com.galvirix.common.utils.LogUtils;

import d.a.b.a_2;
import d.g_2;
import d.i.c_2;
import d.o;

import java.io.File;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ad;
import okhttp3.af;
import okhttp3.e;
import okhttp3.k;
import okhttp3.w;
import okhttp3.x;
import okhttp3.y;
import okhttp3.z;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;

/**
 * <pre>
 * 网络请求工具类-OkHttp+retrofit+rxJava
 * </pre>
 */
public class HttpUtils {
    /**
     * Static, so every build() replaces the Retrofit and service used by all HttpUtils instances;
     * the last build wins.
     */
    private static Retrofit mRetrofit;
    private static HttpService mService;
    /*检查是否为null*/
    private static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
    public static final class Builder {
        private Boolean isCache = false;
        private Context mContext;
        private z.a_2 mOkHttpBuilder;
        private okhttp3.c_2 cache;
        private File httpCacheDirectory;
        private z mOkHttpClient;
        private Retrofit.Builder mRetrofitBuilder;
        private e.a_2 callFactory;
        private k connectionPool;
        private Converter.Factory converterFactory;
        private CallAdapter.Factory callAdapterFactory;
        private String baseUrl;

        public Builder(Context context){
            mContext = context;
            mOkHttpBuilder = new z.a_2();
            mRetrofitBuilder = new Retrofit.Builder();
        }
        /**
         * Overridden in build() by the client built from this Builder's settings.
         */
        public Builder client(z client) {
            mRetrofitBuilder.client(checkNotNull(client, "client == null"));
            return this;
        }
        public Builder callFactory(e.a_2 factory) {
            this.callFactory = checkNotNull(factory, "factory == null");
            return this;
        }
        /**设置OkHttp的底层属性*/
        public Builder connectTimeout(int time){
            return connectTimeout(time, TimeUnit.SECONDS);
        }
        public Builder readTimeout(int time){
            return readTimeout(time, TimeUnit.SECONDS);
        }
        public Builder writeTimeout(int time){
            return writeTimeout(time, TimeUnit.SECONDS);
        }
        public Builder proxy(Proxy proxy) {
            mOkHttpBuilder.a(checkNotNull(proxy, "proxy == null"));
            return this;
        }
        public Builder connectionPool(k connectionPool) {
            if (connectionPool == null) throw new NullPointerException("connectionPool == null");
            this.connectionPool = connectionPool;
            return this;
        }
        /**
         * Any value from 0 up is passed through as is. A negative value becomes 60 seconds. The
         * read and write variants below follow the same rule.
         */
        public Builder connectTimeout(int time, TimeUnit unit) {
            if (time > -1) {
                mOkHttpBuilder.a(time, unit);
            } else {
                mOkHttpBuilder.a(60, TimeUnit.SECONDS);
            }
            return this;
        }
        public Builder writeTimeout(int time, TimeUnit unit) {
            if (time > -1) {
                mOkHttpBuilder.c(time, unit);
            } else {
                mOkHttpBuilder.c(60, TimeUnit.SECONDS);
            }
            return this;
        }
        public Builder readTimeout(int time, TimeUnit unit) {
            if (time > -1) {
                mOkHttpBuilder.b(time, unit);
            } else {
                mOkHttpBuilder.b(60, TimeUnit.SECONDS);
            }
            return this;
        }

        /**设置Retrofit的底层属性*/
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = checkNotNull(baseUrl, "baseUrl == null");
            return this;
        }
        public Builder converterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }
        public Builder callAdapterFactory(CallAdapter.Factory callAdapterFactory) {
            this.callAdapterFactory = callAdapterFactory;
            return this;
        }

        /**设置拦截器*/
        public Builder headers(Map<String, String> headers) {
            mOkHttpBuilder.a(new HeadersInterceptor(headers));
            return this;
        }
        public Builder parameters(Map<String, String> parameters) {
            mOkHttpBuilder.a(new HeadersInterceptor(parameters));
            return this;
        }
        public Builder interceptor(w interceptor) {
            mOkHttpBuilder.a(checkNotNull(interceptor, "interceptor == null"));
            return this;
        }
        public Builder networkInterceptor(w interceptor) {
            mOkHttpBuilder.b(checkNotNull(interceptor, "interceptor == null"));
            return this;
        }

        /**设置是否启用缓存（在线缓存与离线缓存）*/
        public Builder cache(boolean isCache){
            this.isCache = isCache;
            return this;
        }
        /**
         * Adds an interceptor on every call, so calling this twice stacks two interceptors. The
         * cache passed here may be null.
         */
        public Builder cacheOnline(okhttp3.c_2 cache) {//设置在线缓存,缓存策略为默认
            networkInterceptor(new OnlineCacheInterceptor());
            this.cache = cache;
            return this;
        }
        public Builder cacheOnline(okhttp3.c_2 cache, int maxAgeMin) {//设置在线缓存
            networkInterceptor(new OnlineCacheInterceptor(maxAgeMin));
            this.cache = cache;
            return this;
        }
        /**
         * The same interceptor type is added both as an application interceptor and as a network
         * interceptor. Removing either one changes which requests it sees.
         */
        public Builder cacheOffline(okhttp3.c_2 cache) {//设置离线缓存缓存策略为默认
            networkInterceptor(new OfflineCacheInterceptor(mContext));
            interceptor(new OfflineCacheInterceptor(mContext));
            this.cache = cache;
            return this;
        }
        public Builder cacheOffline(okhttp3.c_2 cache, int maxStaleDay) {
            networkInterceptor(new OfflineCacheInterceptor(mContext,maxStaleDay));
            interceptor(new OfflineCacheInterceptor(mContext,maxStaleDay));
            this.cache = cache;
            return this;
        }

        /**
         * Must run before create() or any request method, since until then mRetrofit and mService
         * are null. Interceptors stay on the reused OkHttp builder, so calling build() again adds
         * them once more.
         */
        public HttpUtils build() {
            if (mOkHttpBuilder == null) throw new IllegalStateException("okHttpBuilder required.");
            if (mRetrofitBuilder == null) throw new IllegalStateException("retrofitBuilder required.");
            if (baseUrl == null) throw new IllegalStateException("baseUrl required.");

            mRetrofitBuilder.baseUrl(baseUrl);

            // A null factory from converterFactory() falls back to Gson here, and
            // callAdapterFactory() falls back to RxJava the same way.
            if (converterFactory == null) converterFactory = GsonConverterFactory.create();
            mRetrofitBuilder.addConverterFactory(converterFactory);

            if (callAdapterFactory == null) callAdapterFactory = RxJavaCallAdapterFactory.create();
            mRetrofitBuilder.addCallAdapterFactory(callAdapterFactory);

            if (callFactory != null) mRetrofitBuilder.callFactory(callFactory);

            // Used only when connectionPool() was never called.
            if (connectionPool == null) connectionPool = new k(5, 8, TimeUnit.SECONDS);

            if (httpCacheDirectory == null) httpCacheDirectory = new File(mContext.getCacheDir(), "http_cache");
            // With isCache on, the default online and offline interceptors are added on top of any
            // that cacheOnline or cacheOffline already added. A cache given earlier is kept, and
            // only a missing one is created.
            if (isCache){
                try {
                    if (cache == null) {
                        // 10 * 1024 * 1024 = 10,485,760 bytes, under getCacheDir()/http_cache.
                        cache = new okhttp3.c_2(httpCacheDirectory, 10 * 1024 * 1024);
                    }
                    // If creating or wiring the cache throws, the error is only logged and the
                    // build goes on.
                    cacheOnline(cache);
                    cacheOffline(cache);
                } catch (Exception e) {
                    LogUtils.e("Could not create http cache", ""+e);
                }
            }
            // This also covers a cache set by cacheOnline or cacheOffline while isCache is false.
            // With no cache, the cache interceptors still run but nothing is stored.
            if (cache != null) {
                mOkHttpBuilder.a(cache);
            }

            mOkHttpBuilder.a(connectionPool);
            // Every OkHttp setting must be made before this line. Later changes to mOkHttpBuilder
            // do not reach this client.
            mOkHttpClient = mOkHttpBuilder.c();
            // This replaces any client passed to client(), so that client is never used.
            mRetrofitBuilder.client(mOkHttpClient);
            mRetrofit = mRetrofitBuilder.build();
            // The request methods below go through this service. Other interfaces go through
            // create().
            mService = mRetrofit.create(HttpService.class);
            return new HttpUtils();
        }
    }
    /**
     * Uses the static Retrofit, so it reflects the most recent build().
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }
    /**为Observable指定线程调度与错误处理*/
    public <T> g_2<T> call(g_2<T> observable) {
        // Adds thread scheduling and error mapping only. Unlike norTransformer, it does not parse
        // the result into a typed object.
        return observable.a(new g_2.c_2<T, T>() {
            @Override
            public g_2<T> call(g_2<T> observable) {
                return observable.d(c_2.e())//给上面的Observable（被观察者）规定执行线程
                        .g(c_2.e())//规定下面的操作的线程
                        .a(a_2.a())//规定下面的观察者的回调发生在主线程
                        .u(new HttpErrorFunc());//错误处理
            }
        });
    }
    /**自定义get get请求*/
    public <T> o get(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        // The target class comes from the callback's type argument. The returned subscription can
        // be used to cancel the request.
        return get(url, map, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> get(String url, Map<String, String> map, Class<T> clazz) {
        return mService.get(url, map).a(norTransformer(clazz));
    }
    /**自定义post post请求*/
    public <T> o post(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        return post(url, map, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> post(String url, Map<String, String> map, Class<T> clazz) {
        return mService.post(url, map).a(norTransformer(clazz));
    }
    /**Post请求-服务器解析JSON提交推荐使用*/
    public <T> o postString(Context context,String url, String json, HttpCallback<T> callBack) {
        return postString(url, json, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> postString(String url, String json, Class<T> clazz) {
        // The string is sent as is, with a JSON media type. It is not validated or re-encoded.
        return mService.postString(url,
                ad.create(x.a("application/json; charset=utf-8"), json))
                .a(norTransformer(clazz));
    }

    /**Post请求-服务器不解析JSON提交推荐使用*/
    public <T> o postForm(Context context,String url, @FieldMap(encoded = true) Map<String, Object> fieldMap, HttpCallback<T> callBack) {
        return postForm(url, fieldMap, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> postForm(String url, @FieldMap(encoded = true) Map<String, Object> fieldMap, Class<T> clazz) {
        return mService.postForm(url, fieldMap).a(norTransformer(clazz));
    }

    /**PostBody请求*/
    public <T> o postBody(Context context,String url, Object body, HttpCallback<T> callBack) {
        return postBody(url, body, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> postBody(String url, Object body, Class<T> clazz) {
        return mService.postBody(url, body).a(norTransformer(clazz));
    }

    /**put请求*/
    public <T> o put(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        return put(url, map, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> put(String url, Map<String, String> map, Class<T> clazz) {
        return mService.put(url, map).a(norTransformer(clazz));
    }
    /**delete请求*/
    public <T> o delete(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        return delete(url, map, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> delete(String url, Map<String, String> map, Class<T> clazz) {
        return mService.delete(url, map).a(norTransformer(clazz));
    }

    /**上传图片使用RequestBody*/
    public <T> o uploadImage(Context context,String url, ad body, HttpCallback<T> callBack) {
        return uploadImage(url, body, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> uploadImage(String url, ad body, Class<T> clazz) {
        return mService.uploadImage(url, body).a(norTransformer(clazz));
    }
    /**上传图片使用File*/
    public <T> o uploadImage(Context context,String url, File file, HttpCallback<T> callBack) {
        // Always labelled image/jpg, whatever the file's real format.
        return uploadImage(url, ad.create(x.a("image/jpg; charset=utf-8"), file), ClassUtils.getTClass(callBack))
                .b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> uploadImage(String url, File file, Class<T> clazz) {
        return mService.uploadImage(url, ad.create(x.a("image/jpg; charset=utf-8"), file)).a(norTransformer(clazz));
    }

    /**上传文件*/
    public <T> o uploadFile(Context context,String url, ad requestBody, y.b_2 file, HttpCallback<T> callBack) {
        return uploadFile(url, requestBody, file, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> uploadFile(String url, ad requestBody, y.b_2 file, Class<T> clazz) {
        return mService.uploadFile(url, requestBody, file).a(norTransformer(clazz));
    }
    public <T> o uploadFiles(Context context,String url, Map<String, ad> map, HttpCallback<T> callBack) {
        return uploadFiles(url, map, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> uploadFiles(String url, Map<String, ad> map, Class<T> clazz) {
        return mService.uploadFiles(url, map).a(norTransformer(clazz));
    }
    public <T> o uploadFiles(Context context,String url, List<y.b_2> files, HttpCallback<T> callBack) {
        return uploadFiles(url, files, ClassUtils.getTClass(callBack)).b(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> g_2<T> uploadFiles(String url, List<y.b_2> files, Class<T> clazz) {
        return mService.uploadFiles(url, files).a(norTransformer(clazz));
    }

    /**构造*/
    public Builder newBuilder(Context context) {
        // Returns a fresh Builder with default settings. It does not copy this instance's
        // configuration.
        return new Builder(context);
    }
    /**正常的普通服务器结果结构解析*/
    private <T> g_2.c_2<af, T> norTransformer(final Class<T> clazz) {
        // Logs at error level on every request.
        LogUtils.e("JSON解析 1",clazz.getSimpleName());
        return new g_2.c_2<af, T>() {
            @Override
            public g_2<T> call(g_2<af> observable) {
                return observable.d(c_2.e())//给上面的Observable（被观察者）规定执行线程
                        .g(c_2.e())//规定下面的操作的线程
                        .a(a_2.a())//规定下面的观察者的回调发生在主线程
                        .t(new HttpFunc<T>(clazz))//返回结果处理
                        .u(new HttpErrorFunc());//错误处理
            }
        };
    }



}
