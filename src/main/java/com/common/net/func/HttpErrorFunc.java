/*
 * Turns any upstream Throwable into an Exceptions through handleException and re-emits it as an
 * error Observable.
 */
package com.common.net.func;

import com.common.net.exception.Exceptions;

import rx.functions.Func1;
import rx.Observable;

public class HttpErrorFunc<T> implements Func1<Throwable, Observable<T>> {

  public HttpErrorFunc() {
  }

  @Override
  public Observable<T> call(Throwable throwable) {
    return Observable.error(Exceptions.handleException(throwable));
  }
}
