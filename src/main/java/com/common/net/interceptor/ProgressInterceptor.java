/*
 * OkHttp interceptor that reports transfer progress to one listener. With the flag true it
 * proceeds first and wraps the response body to count bytes read. Otherwise it wraps the request
 * body to count bytes written, then proceeds.
 */
package com.common.net.interceptor;

import com.common.net.callback.OnProgressListener;
import com.common.net.mode.ProgressRequestBody;
import com.common.net.mode.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 用于监控上传或下载的拦截器：为 true 时包装响应体监听下载进度，否则包装请求体监听上传进度
 */
public class ProgressInterceptor implements Interceptor {

	private OnProgressListener mListener;
	/**
	 * True selects download tracking and false selects upload tracking; only the constructor sets
	 * it.
	 */
	private boolean isUploadOrDownload = false;

	public ProgressInterceptor(OnProgressListener listener, boolean isUploadOrDownload) {
		this.mListener = listener;
		this.isUploadOrDownload = isUploadOrDownload;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		if (isUploadOrDownload) {
			Response orgResponse = chain.proceed(chain.request());
			return orgResponse.newBuilder()
					.body(new ProgressResponseBody(orgResponse.body(), mListener))
					.build();

		} else {
			Request request = chain.request();
			// The original method is kept, and the wrapper reports the same content type and
			// length as the body it wraps.
			return chain.proceed(request.newBuilder().method(request.method(), new ProgressRequestBody(request.body(), mListener)).build());
		}
	}

}
