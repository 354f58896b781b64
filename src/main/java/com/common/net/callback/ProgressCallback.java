/*
 * HttpCallback with progress updates plus optional pause and stop hooks.
 */
package com.common.net.callback;

public abstract class ProgressCallback<T> extends HttpCallback<T> {
  public abstract void onProgress(long currentLength, long contentLength);
  public void onPause(){};
  public void onStop(){};
}
