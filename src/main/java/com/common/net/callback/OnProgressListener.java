/*
 * Callback contract reporting bytes received, total length and completion.
 */
package com.common.net.callback;

public interface OnProgressListener {
  void onProgress(long progress, long countLength, boolean done);
}
