/*
 * Response body wrapper that reports download progress. source() lazily builds one buffered source
 * over a counting forwarding source. Every read through it gives the listener the bytes read so
 * far, the wrapped body's content length and whether the end was reached.
 */
package com.common.net.mode;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.common.net.callback.OnProgressListener;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

/**
 * 包装响应体用于下载文件的回调 
 */
public class ProgressResponseBody extends ResponseBody {

    private final OnProgressListener mListener;
    private final ResponseBody mResponseBody;
    private BufferedSource mBufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, OnProgressListener listener) {
        this.mResponseBody = responseBody;
        this.mListener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // The source is built once and then reused, so repeated source() calls share one counter
        // instead of restarting it.
        if (mBufferedSource == null) {
            //包装完成的BufferedSource
            mBufferedSource = Okio.buffer(source(mResponseBody.source()));
        }
        return mBufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private Source source(BufferedSource source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                if (mListener != null) {
                    // The length is asked of the wrapped body on each read, and done is true on
                    // any read that returns -1. For example, reads of 600 and 400 from a 1000-byte
                    // body report 600, then 1000, then 1000 again with done.
                    mListener.onProgress(totalBytesRead, mResponseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
