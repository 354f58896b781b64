/*
 * Mutable holder for one download: where it comes from and goes, how far it has got, and which
 * callback and state go with it. DownloadSubscriber reads and updates it as progress arrives.
 */
package com.common.net.mode;

import com.common.net.callback.ProgressCallback;
import com.common.net.http.HttpService;

public class DownloadBean {

	private String path;                 // 缓存目录

	private String url;                  // 下载的URL

	/**
	 * Total size in bytes. DownloadSubscriber.onProgress only ever raises it, keeping the larger
	 * value, so a shorter total from a later response does not shrink it.
	 */
	private long countLength;            // 整个文件的大小

	private long progress;               // 当前下载的长度

	private HttpService service;         // 网络请求者

	/**
	 * Starts at 6; no unit is stated in this class.
	 */
	private int defaultTimeout = 6;   // 默认的超时

	/**
	 * Null until DownloadSubscriber.onStart sets START; there, PAUSE and STOP silence progress
	 * callbacks.
	 */
	private DownloadState state;         // 下载状态

	private ProgressCallback callback;   // 回调

	/**
	 * Service, counts and state stay unset; only the three given fields are filled.
	 */
	public DownloadBean(String url, String path, ProgressCallback callback) {
		setUrl(url);
		setPath(path);
		setCallback(callback);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getCountLength() {
		return countLength;
	}

	public void setCountLength(long countLength) {
		this.countLength = countLength;
	}

	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public HttpService getService() {
		return service;
	}

	public void setService(HttpService service) {
		this.service = service;
	}

	public ProgressCallback getCallback() {
		return callback;
	}

	public void setCallback(ProgressCallback callback) {
		this.callback = callback;
	}

	public int getDefaultTimeout() {
		return defaultTimeout;
	}

	public void setDefaultTimeout(int defaultTimeout) {
		this.defaultTimeout = defaultTimeout;
	}

	public DownloadState getState() {
		return state;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	public enum DownloadState {
		/**
		 * 开始状态
		 */
		START,
		/**
		 * 下载状态
		 */
		DOWN,
		/**
		 * 暂停状态
		 */
		PAUSE,
		/**
		 * 停止状态
		 */
		STOP,
		/**
		 * 错误状态
		 */
		ERROR,
		/**
		 * 完成状态
		 */
		FINISH
	}

}
