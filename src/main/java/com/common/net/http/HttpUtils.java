/*
 * Wraps OkHttp, Retrofit and RxJava 1 into one request helper. A Builder collects timeouts,
 * interceptors, cache settings and Retrofit factories. Its build() creates the OkHttp client, the
 * Retrofit instance and an HttpService proxy, and stores the last two in static fields that every
 * HttpUtils instance reads. Each request comes in two forms: one returns an Observable whose
 * ResponseBody norTransformer converts to a caller-given class, the other takes that class from an
 * HttpCallback, subscribes with HttpCallbackSubscriber and returns the Subscription. So build()
 * has to run before any request or create() call.
 */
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

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscription;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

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
     * Static, so every HttpUtils instance shares the Retrofit made by the most recent
     * Builder.build(). Calling create() before any build() throws NullPointerException.
     */
    private static Retrofit mRetrofit;
    /**
     * Service proxy made from mRetrofit at build time and used by all request helpers below. A
     * second build() therefore redirects requests made through older HttpUtils objects as well.
     */
    private static HttpService mService;
    /*检查是否为null*/
    private static <T> T checkNotNull(T object, String message) {
        // Returns the argument unchanged so callers can check and assign in one expression. A null
        // fails at configuration time with the given message rather than later inside build().
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
    /**
     * Most setters write straight into mOkHttpBuilder. baseUrl, the factories, the pool and the
     * cache are held in fields and only applied in build(), which also publishes the static
     * mRetrofit and mService.
     */
    public static final class Builder {
        private Boolean isCache = false;
        private Context mContext;
        private OkHttpClient.Builder mOkHttpBuilder;
        private okhttp3.Cache cache;
        private File httpCacheDirectory;
        private OkHttpClient mOkHttpClient;
        private Retrofit.Builder mRetrofitBuilder;
        private Call.Factory callFactory;
        private ConnectionPool connectionPool;
        private Converter.Factory converterFactory;
        private CallAdapter.Factory callAdapterFactory;
        private String baseUrl;

        /**
         * The context is used by the offline cache interceptors and to locate the cache directory
         * in build(), so it must be non-null by the time build() runs.
         */
        public Builder(Context context){
            mContext = context;
            mOkHttpBuilder = new OkHttpClient.Builder();
            mRetrofitBuilder = new Retrofit.Builder();
        }
        public Builder client(OkHttpClient client) {
            mRetrofitBuilder.client(checkNotNull(client, "client == null"));
            return this;
        }
        public Builder callFactory(Call.Factory factory) {
            this.callFactory = checkNotNull(factory, "factory == null");
            return this;
        }
        /**设置OkHttp的底层属性*/
        public Builder connectTimeout(int time){
            // The bare int overloads treat the value as seconds, e.g. connectTimeout(15) means 15
            // s.
            return connectTimeout(time, TimeUnit.SECONDS);
        }
        public Builder readTimeout(int time){
            return readTimeout(time, TimeUnit.SECONDS);
        }
        public Builder writeTimeout(int time){
            return writeTimeout(time, TimeUnit.SECONDS);
        }
        public Builder proxy(Proxy proxy) {
            mOkHttpBuilder.proxy(checkNotNull(proxy, "proxy == null"));
            return this;
        }
        public Builder connectionPool(ConnectionPool connectionPool) {
            // Stored, not applied yet. build() hands it to OkHttp, or substitutes its default pool
            // when this was never called.
            if (connectionPool == null) throw new NullPointerException("connectionPool == null");
            this.connectionPool = connectionPool;
            return this;
        }
        public Builder connectTimeout(int time, TimeUnit unit) {
            // Any negative time falls back to 60 seconds, while 0 is passed through to OkHttp,
            // where it means no timeout. Example: connectTimeout(-5, MILLISECONDS) ends up as 60
            // s, not 60 ms.
            if (time > -1) {
                mOkHttpBuilder.connectTimeout(time, unit);
            } else {
                mOkHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
            }
            return this;
        }
        public Builder writeTimeout(int time, TimeUnit unit) {
            // Same rule as connectTimeout: a negative value becomes 60 s.
            if (time > -1) {
                mOkHttpBuilder.writeTimeout(time, unit);
            } else {
                mOkHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);
            }
            return this;
        }
        public Builder readTimeout(int time, TimeUnit unit) {
            // Same rule as connectTimeout: a negative value becomes 60 s.
            if (time > -1) {
                mOkHttpBuilder.readTimeout(time, unit);
            } else {
                mOkHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
            }
            return this;
        }

        /**设置Retrofit的底层属性*/
        public Builder baseUrl(String baseUrl) {
            // Only null is rejected here; Retrofit parses and checks the URL when build() passes
            // it on.
            this.baseUrl = checkNotNull(baseUrl, "baseUrl == null");
            return this;
        }
        public Builder converterFactory(Converter.Factory converterFactory) {
            // Null is accepted and means the Gson default chosen in build().
            this.converterFactory = converterFactory;
            return this;
        }
        public Builder callAdapterFactory(CallAdapter.Factory callAdapterFactory) {
            this.callAdapterFactory = callAdapterFactory;
            return this;
        }

        /**设置拦截器*/
        public Builder headers(Map<String, String> headers) {
            // Each call adds another application interceptor, and earlier header interceptors stay
            // in the chain.
            mOkHttpBuilder.addInterceptor(new HeadersInterceptor(headers));
            return this;
        }
        /**设置公共请求参数，加在每个请求的url上*/
        public Builder parameters(final Map<String, String> parameters) {
            // Applies to every call made by the built client, not just to one request.
            mOkHttpBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpUrl.Builder url = chain.request().url().newBuilder();
                    // The map is read at request time, not copied here, so later changes to it
                    // affect later requests. Its iteration order decides the parameter order.
                    for (Map.Entry<String, String> entry : parameters.entrySet()) {
                        // addQueryParameter appends rather than replaces. A key already in the URL
                        // therefore appears twice, e.g. ?page=1 plus an entry page=2 gives
                        // ?page=1&page=2.
                        url.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                    // Rebuilds the request with the extended URL, keeping the original method,
                    // headers and body.
                    return chain.proceed(chain.request().newBuilder().url(url.build()).build());
                }
            });
            return this;
        }
        public Builder interceptor(Interceptor interceptor) {
            // Application interceptors run once per call, including when the response comes from
            // the cache.
            mOkHttpBuilder.addInterceptor(checkNotNull(interceptor, "interceptor == null"));
            return this;
        }
        public Builder networkInterceptor(Interceptor interceptor) {
            // Network interceptors run only when a request actually reaches the network, so
            // responses served from the cache skip them.
            mOkHttpBuilder.addNetworkInterceptor(checkNotNull(interceptor, "interceptor == null"));
            return this;
        }

        /**设置是否启用缓存（在线缓存与离线缓存）*/
        public Builder cache(boolean isCache){
            // Only a flag. build() reads it to create a default cache and to install the online
            // and offline cache interceptors.
            this.isCache = isCache;
            return this;
        }
        public Builder cacheOnline(okhttp3.Cache cache) {//设置在线缓存,缓存策略为默认
            // Adds a new network interceptor on each call. The stored cache replaces any earlier
            // one, but it is attached to OkHttp only in build().
            networkInterceptor(new OnlineCacheInterceptor());
            this.cache = cache;
            return this;
        }
        public Builder cacheOnline(okhttp3.Cache cache, int maxAgeMin) {//设置在线缓存
            networkInterceptor(new OnlineCacheInterceptor(maxAgeMin));
            this.cache = cache;
            return this;
        }
        public Builder cacheOffline(okhttp3.Cache cache) {//设置离线缓存缓存策略为默认
            // Registered as both a network and an application interceptor, so the same policy sits
            // before the cache lookup and after the network response.
            networkInterceptor(new OfflineCacheInterceptor(mContext));
            interceptor(new OfflineCacheInterceptor(mContext));
            this.cache = cache;
            return this;
        }
        public Builder cacheOffline(okhttp3.Cache cache, int maxStaleDay) {
            networkInterceptor(new OfflineCacheInterceptor(mContext,maxStaleDay));
            interceptor(new OfflineCacheInterceptor(mContext,maxStaleDay));
            this.cache = cache;
            return this;
        }

        /**
         * Works in a fixed order: first the Retrofit URL and factories, then defaults for the pool
         * and cache, optional cache setup, the OkHttp client, Retrofit, and finally the shared
         * service. The returned HttpUtils only reads the statics set here.
         */
        public HttpUtils build() {
            if (mOkHttpBuilder == null) throw new IllegalStateException("okHttpBuilder required.");
            if (mRetrofitBuilder == null) throw new IllegalStateException("retrofitBuilder required.");
            // baseUrl has no default, so a Builder without baseUrl(...) cannot build.
            if (baseUrl == null) throw new IllegalStateException("baseUrl required.");

            mRetrofitBuilder.baseUrl(baseUrl);

            // Defaults are filled in only when the setter was never called or was given null.
            if (converterFactory == null) converterFactory = GsonConverterFactory.create();
            mRetrofitBuilder.addConverterFactory(converterFactory);

            if (callAdapterFactory == null) callAdapterFactory = RxJavaCallAdapterFactory.create();
            mRetrofitBuilder.addCallAdapterFactory(callAdapterFactory);

            if (callFactory != null) mRetrofitBuilder.callFactory(callFactory);

            // The default pool keeps at most 5 idle connections, and each is evicted after 8
            // seconds unused.
            if (connectionPool == null) connectionPool = new ConnectionPool(5, 8, TimeUnit.SECONDS);

            // Computed even when caching is off, so mContext is dereferenced on every build.
            if (httpCacheDirectory == null) httpCacheDirectory = new File(mContext.getCacheDir(), "http_cache");
            if (isCache){
                try {
                    if (cache == null) {
                        // Created only when no cache came from cacheOnline or cacheOffline: 10 *
                        // 1024 * 1024 = 10,485,760 bytes in the app cache directory under
                        // http_cache.
                        cache = new okhttp3.Cache(httpCacheDirectory, 10 * 1024 * 1024);
                    }
                    // Reuses the public setters, which add the online network interceptor and both
                    // offline interceptors.
                    cacheOnline(cache);
                    cacheOffline(cache);
                } catch (Exception e) {
                    // A failure is only logged. The build goes on with whatever cache and
                    // interceptors were set before the exception.
                    LogUtils.e("Could not create http cache", ""+e);
                }
            }
            // Covers both paths: a cache created because of cache(true), or one passed to
            // cacheOnline or cacheOffline without cache(true).
            if (cache != null) {
                mOkHttpBuilder.cache(cache);
            }

            mOkHttpBuilder.connectionPool(connectionPool);
            // The client is fixed at this point. Later Builder calls do not change it unless
            // build() runs again.
            mOkHttpClient = mOkHttpBuilder.build();
            mRetrofitBuilder.client(mOkHttpClient);
            mRetrofit = mRetrofitBuilder.build();
            // Overwrites the statics that all HttpUtils instances share.
            mService = mRetrofit.create(HttpService.class);
            return new HttpUtils();
        }
    }
    /**
     * Custom service interfaces go through the same static Retrofit, so they share its client,
     * base URL, converter and call adapter.
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }
    /**为Observable指定线程调度与错误处理*/
    public <T> Observable<T> call(Observable<T> observable) {
        // compose applies threading and error handling in one step. On error, the Observable
        // returned by HttpErrorFunc replaces the failing stream.
        return observable.compose(new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())//给上面的Observable（被观察者）规定执行线程
                        .unsubscribeOn(Schedulers.io())//规定下面的操作的线程
                        .observeOn(AndroidSchedulers.mainThread())//规定下面的观察者的回调发生在主线程
                        .onErrorResumeNext(new HttpErrorFunc());//错误处理
            }
        });
    }
    /**自定义get get请求*/
    public <T> Subscription get(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        // Every Context/HttpCallback overload follows this pattern. ClassUtils.getTClass takes the
        // target class from the callback's type argument, the request starts at subscribe, and the
        // returned Subscription can cancel it.
        return get(url, map, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> get(String url, Map<String, String> map, Class<T> clazz) {
        // Returns a cold Observable: nothing is sent until someone subscribes, and each
        // subscription sends the request again.
        return mService.get(url, map).compose(norTransformer(clazz));
    }
    /**自定义post post请求*/
    public <T> Subscription post(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        return post(url, map, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> post(String url, Map<String, String> map, Class<T> clazz) {
        return mService.post(url, map).compose(norTransformer(clazz));
    }
    /**Post请求-服务器解析JSON提交推荐使用*/
    public <T> Subscription postString(Context context,String url, String json, HttpCallback<T> callBack) {
        return postString(url, json, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> postString(String url, String json, Class<T> clazz) {
        // The string is encoded as UTF-8 and sent with a JSON content type. The text is not
        // checked for being valid JSON.
        return mService.postString(url,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .compose(norTransformer(clazz));
    }

    /**Post请求-服务器不解析JSON提交推荐使用*/
    public <T> Subscription postForm(Context context,String url, @FieldMap(encoded = true) Map<String, Object> fieldMap, HttpCallback<T> callBack) {
        return postForm(url, fieldMap, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> postForm(String url, @FieldMap(encoded = true) Map<String, Object> fieldMap, Class<T> clazz) {
        return mService.postForm(url, fieldMap).compose(norTransformer(clazz));
    }

    /**PostBody请求*/
    public <T> Subscription postBody(Context context,String url, Object body, HttpCallback<T> callBack) {
        return postBody(url, body, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> postBody(String url, Object body, Class<T> clazz) {
        return mService.postBody(url, body).compose(norTransformer(clazz));
    }

    /**put请求*/
    public <T> Subscription put(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        return put(url, map, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> put(String url, Map<String, String> map, Class<T> clazz) {
        return mService.put(url, map).compose(norTransformer(clazz));
    }
    /**delete请求*/
    public <T> Subscription delete(Context context,String url, Map<String, String> map, HttpCallback<T> callBack) {
        return delete(url, map, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> delete(String url, Map<String, String> map, Class<T> clazz) {
        return mService.delete(url, map).compose(norTransformer(clazz));
    }

    /**上传图片使用RequestBody*/
    public <T> Subscription uploadImage(Context context,String url, RequestBody body, HttpCallback<T> callBack) {
        return uploadImage(url, body, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> uploadImage(String url, RequestBody body, Class<T> clazz) {
        return mService.uploadImage(url, body).compose(norTransformer(clazz));
    }
    /**上传图片使用File*/
    public <T> Subscription uploadImage(Context context,String url, File file, HttpCallback<T> callBack) {
        // The File is wrapped in a RequestBody always labelled image/jpg. Its bytes are read when
        // the request body is written.
        return uploadImage(url, RequestBody.create(MediaType.parse("image/jpg; charset=utf-8"), file), ClassUtils.<T>getTClass(callBack))
                .subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> uploadImage(String url, File file, Class<T> clazz) {
        return mService.uploadImage(url, RequestBody.create(MediaType.parse("image/jpg; charset=utf-8"), file)).compose(norTransformer(clazz));
    }

    /**上传文件*/
    public <T> Subscription uploadFile(Context context,String url, RequestBody requestBody, MultipartBody.Part file, HttpCallback<T> callBack) {
        // The plain requestBody and the multipart part are passed side by side to the service
        // method.
        return uploadFile(url, requestBody, file, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> uploadFile(String url, RequestBody requestBody, MultipartBody.Part file, Class<T> clazz) {
        return mService.uploadFile(url, requestBody, file).compose(norTransformer(clazz));
    }
    public <T> Subscription uploadFiles(Context context,String url, Map<String, RequestBody> map, HttpCallback<T> callBack) {
        return uploadFiles(url, map, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> uploadFiles(String url, Map<String, RequestBody> map, Class<T> clazz) {
        return mService.uploadFiles(url, map).compose(norTransformer(clazz));
    }
    public <T> Subscription uploadFiles(Context context,String url, List<MultipartBody.Part> files, HttpCallback<T> callBack) {
        return uploadFiles(url, files, ClassUtils.<T>getTClass(callBack)).subscribe(new HttpCallbackSubscriber<T>(context, callBack));
    }
    public <T> Observable<T> uploadFiles(String url, List<MultipartBody.Part> files, Class<T> clazz) {
        return mService.uploadFiles(url, files).compose(norTransformer(clazz));
    }

    /**构造*/
    public Builder newBuilder(Context context) {
        // Returns a blank Builder that does not copy this instance's settings. Building it
        // replaces the shared statics.
        return new Builder(context);
    }
    /**正常的普通服务器结果结构解析*/
    private <T> Observable.Transformer<ResponseBody, T> norTransformer(final Class<T> clazz) {
        // Logs the target class name at error level each time a request Observable is assembled.
        LogUtils.e("JSON解析 1",clazz.getSimpleName());
        return new Observable.Transformer<ResponseBody, T>() {
            @Override
            public Observable<T> call(Observable<ResponseBody> observable) {
                // observeOn comes before map. So the network call runs on an io thread, while
                // HttpFunc's conversion of the response body runs on the main thread.
                return observable.subscribeOn(Schedulers.io())//给上面的Observable（被观察者）规定执行线程
                        .unsubscribeOn(Schedulers.io())//规定下面的操作的线程
                        .observeOn(AndroidSchedulers.mainThread())//规定下面的观察者的回调发生在主线程
                        .map(new HttpFunc<T>(clazz))//返回结果处理
                        .onErrorResumeNext(new HttpErrorFunc());//错误处理
            }
        };
    }



}
