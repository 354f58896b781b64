package com.common.net.callback;

import com.common.net.exception.Exceptions;

/**
 * http回调
 */
public abstract class HttpCallback<T> {
  //执行请求前操作
  public abstract void onStart();
  //请求返回成功
  public abstract void onNext(T data);
  //执行请求完成
  public abstract void onCompleted();
  //请求错误
  public abstract void onError(Exceptions e);
}
