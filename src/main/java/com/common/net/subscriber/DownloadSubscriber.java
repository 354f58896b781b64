/*
 * RxJava subscriber that also serves as the byte-progress listener for a download. Each event
 * updates the shared DownloadBean's state and counters and is forwarded to the bean's callback.
 * The callback is held weakly, so the subscriber does not keep it from being collected.
 */
package com.common.net.subscriber;

import com.common.net.callback.OnProgressListener;
import com.common.net.callback.ProgressCallback;
import com.common.net.exception.Exceptions;
import com.common.net.mode.DownloadBean;

import rx.Subscriber;

import java.lang.ref.WeakReference;

public class DownloadSubscriber<T> extends Subscriber<T> implements OnProgressListener {

	private WeakReference<ProgressCallback> mCallBack;

	private DownloadBean mDownloadInfo;

	public DownloadSubscriber(DownloadBean info) {
		// The callback is captured here, so a later setCallback on the bean takes effect only
		// after setDownloadInfo.
		this.mCallBack = new WeakReference<>(info.getCallback());
		this.mDownloadInfo = info;
	}

	public void setDownloadInfo(DownloadBean info) {
		this.mCallBack = new WeakReference<>(info.getCallback());
		this.mDownloadInfo = info;
	}

	@Override
	public void onStart() {
		if(mCallBack.get() != null) {
			mCallBack.get().onStart();
		}
		mDownloadInfo.setState(DownloadBean.DownloadState.START);
	}

	@Override
	public void onProgress(long progress, long total, boolean done) {

		// When the bean already holds a larger total, the new total is taken to cover only the
		// last part of the file, and progress is shifted by the bytes before it. For example, with
		// 1000 stored and a total of 400, progress 100 becomes 700.
		if (mDownloadInfo.getCountLength() > total) {
			progress = mDownloadInfo.getCountLength() - total + progress;
		} else {
			mDownloadInfo.setCountLength(total);
		}

		mDownloadInfo.setProgress(progress);

		// Counters are still stored while paused or stopped; only the callback and the DOWN state
		// change are skipped.
		if (mDownloadInfo.getState() == DownloadBean.DownloadState.PAUSE
				|| mDownloadInfo.getState() == DownloadBean.DownloadState.STOP) {
			return;
		}
		if(mCallBack.get() != null) {
			mCallBack.get().onProgress(progress, mDownloadInfo.getCountLength());
		}
		mDownloadInfo.setState(DownloadBean.DownloadState.DOWN);
	}

	@Override
	public void onCompleted() {
		if(mCallBack.get() != null) {
			mCallBack.get().onCompleted();
		}
		mDownloadInfo.setState(DownloadBean.DownloadState.FINISH);

	}

	@Override
	public void onError(Throwable e) {
		if(mCallBack.get() != null) {
			mCallBack.get().onError(Exceptions.handleException(e));
		}
		mDownloadInfo.setState(DownloadBean.DownloadState.ERROR);

	}

	@Override
	public void onNext(T o) {
		if(mCallBack.get() != null) {
			mCallBack.get().onNext(o);
		}
	}
}
