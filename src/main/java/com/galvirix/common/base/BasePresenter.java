/*
 * mView and mModel stay null until setViewAndModel runs, and onDestroy is an empty hook that
 * subclasses may override.
 */
package com.galvirix.common.base;

import android.content.Context;

public abstract class BasePresenter<T,E> {

    public Context mContext;
    protected T mView;
    protected E mModel;

    /**
     * 初始化 mView and mModel
     */
    public void setViewAndModel(T v, E m){
        this.mView=v;
        this.mModel=m;
    }

    public void onDestroy(){

    }
}
