/*
 * Abstract RxJava subscriber that checks connectivity when it starts and sends every error to a
 * single abstract handler that takes Exceptions.
 */
package com.common.net.subscriber;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.common.net.exception.Exceptions;
import com.galvirix.common.utils.NetworkUtils;

import rx.Subscriber;

import java.lang.ref.WeakReference;

public abstract class HttpSubscriber<T> extends Subscriber<T> {
	public WeakReference<Context> contextWeakReference;


    public HttpSubscriber(Context context) {
        contextWeakReference=new WeakReference<Context>(context);
    }

    @Override
    public void onStart() {
		super.onStart();
		// A missing connection is reported through onError(Throwable) with code 1002.
		if(!NetworkUtils.isConnected(contextWeakReference.get())){
			//无网络
			onError(new Exceptions(new NetworkErrorException(),1002));
		}
	}

	@Override
    public void onError(Throwable e) {
        // Exceptions pass straight to the abstract handler, and anything else is wrapped with code
        // 1.
        if (e instanceof Exceptions) {
            onError((Exceptions)e);
        }else {
            onError(new Exceptions(e,1));
        }
    }

    /**
     * 失败的时候回调
     * @param e 异常
     */
    public abstract void onError(Exceptions e);

}
