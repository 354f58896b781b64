/*
 * Wraps any Throwable in an exception that carries a numeric code and a user-facing message.
 * handleException picks the code by type: 1003 for HTTP errors, 1001 for parse errors, 1002 for
 * connection failures, 1006 for socket timeouts and 1 for anything else.
 */
package com.common.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Description: 异常类，负责处理异常和对服务器返回的错误信息进行转换
 */
public class Exceptions extends Exception {

  private String message;
  private final int code;

  /**
   * The message starts as the cause's message until handleException or setMessage replaces it.
   */
  public Exceptions(Throwable throwable, int code) {
    super(throwable);
    this.code = code;
    this.message = throwable.getMessage();
  }

  public static Exceptions handleException(Throwable e) {
    Exceptions exception;
    if (e instanceof HttpException) {
      //服务器返回的错误信息
      HttpException httpException = (HttpException) e;
      exception = new Exceptions(e, 1003);
      // With only a default branch, every HTTP status code gets the same message.
      switch (httpException.code()) {
        default:
          exception.message = "网络错误";//均视为网络错误
          break;
      }
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      //解析错误
      exception = new Exceptions(e, 1001);
      exception.message = "解析错误";
    } else if (e instanceof ConnectException) {//网络错误
      exception = new Exceptions(e, 1002);
      exception.message = "网络在开小差，请稍后重试...";
    } else if (e instanceof SocketTimeoutException) {
      exception = new Exceptions(e, 1006);
      exception.message = "请求超时";
    } else {//未知错误
      exception = new Exceptions(e, 1);
      exception.message = "网络在开小差，请稍后重试...";
    }
    return exception;
  }

  public int getCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message;
  }

  public Exceptions setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * A timeout therefore shows its message followed by "(code:1006)".
   */
  public String getDisplayMessage() {
    return message + "(code:" + code + ")";
  }
}
