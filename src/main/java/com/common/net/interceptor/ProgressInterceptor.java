package com.common.net.interceptor;

import com.common.net.callback.OnProgressListener;
import com.common.net.mode.ProgressRequestBody;
import com.common.net.mode.ProgressResponseBody;

import java.io.IOException;

import okhttp3.ac;
import okhttp3.ae;
import okhttp3.w;

/**
 * 用于监控上传或下载的拦截器：为 true 时包装响应体监听下载进度，否则包装请求体监听上传进度
 */
public class ProgressInterceptor implements w {

	/**
	 * Both body wrappers skip their callbacks when this is null.
	 */
	private OnProgressListener mListener;
	private boolean isUploadOrDownload = false;

	public ProgressInterceptor(OnProgressListener listener, boolean isUploadOrDownload) {
		this.mListener = listener;
		this.isUploadOrDownload = isUploadOrDownload;
	}

	@Override
	public ae intercept(w.a_2 chain) throws IOException {
		// True wraps the response body to report download progress; false wraps the request body
		// to report upload progress.
		if (isUploadOrDownload) {
			ae orgResponse = chain.proceed(chain.request());
			return orgResponse.i()
					.a(new ProgressResponseBody(orgResponse.h(), mListener))
					.a();

		} else {
			ac request = chain.request();
			return chain.proceed(request.f().a(request.b(), new ProgressRequestBody(request.d(), mListener)).d());
		}
	}

}
