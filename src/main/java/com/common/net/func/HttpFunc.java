package com.common.net.func;

import com.google.gson.Gson;

import rx.functions.Func1;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Description: 網絡請求結果轉換
 */
public class HttpFunc<T> implements Func1<ResponseBody, T> {

  private Class<T> clazz;

  public HttpFunc(Class<T> clazz) {
    this.clazz = clazz;
  }

  @Override
  public T call(ResponseBody t) {
    Gson gson = new Gson();
    try {
      String string = t.string();
      // A String target gets the raw body text. Any other class is parsed with Gson.
      return clazz.equals(String.class) ? (T)string : gson.fromJson(string, clazz);
    } catch (IOException e) {
      // Handed on as an error, so HttpErrorFunc reports it instead of a null result.
      throw rx.exceptions.Exceptions.propagate(e);
    } finally {
      t.close();
    }
  }
}
