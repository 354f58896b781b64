package com.common.net.func;

import com.common.net.exception.Exceptions;

import d.d.p;
import d.g_2;

/**
 * Classifies any throwable with Exceptions.handleException, so callers get its code and message.
 */
public class HttpErrorFunc<T> implements p<Throwable, g_2<T>> {

  public HttpErrorFunc() {
  }

  @Override
  public g_2<T> call(Throwable throwable) {
    return g_2.a(Exceptions.handleException(throwable));
  }
}
