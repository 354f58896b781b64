/*
 * Request body wrapper that reports upload progress. writeTo routes the wrapped body's bytes
 * through a counting sink. Each write passes the listener the bytes written so far, the total
 * length and whether the two match. Content type and length come unchanged from the wrapped body.
 */
package com.common.net.mode;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import com.common.net.callback.OnProgressListener;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 包装请求体用于上传文件的回调 
 */
public class ProgressRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    private OnProgressListener mProgressListener;

    public ProgressRequestBody(RequestBody requestBody, OnProgressListener progressListener) {
        this.mRequestBody = requestBody;
        this.mProgressListener = progressListener;
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override

    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override

    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override

    public void writeTo(BufferedSink sink) throws IOException {
        //包装完成的BufferedSink
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        //写入
        mRequestBody.writeTo(bufferedSink);

        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private okio.Sink sink(BufferedSink sink) {


        // A new forwarding sink is built on each writeTo call, so the counters restart at zero if
        // the body is written more than once.
        return new ForwardingSink(sink) {

            //当前写入字节数

            long mBytesWritten = 0L;

            //总字节长度，避免多次调用contentLength()方法

            long mContentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Zero marks a length not yet fetched. An unknown length of -1 is cached like any
                // other value, and then done is never true because the count cannot equal -1.
                if (mContentLength == 0) {
                    mContentLength = contentLength();
                }
                //增加当前写入的字节数
                mBytesWritten += byteCount;

                //回调
                if (mProgressListener != null) {
                    // Example: a 1000-byte body written in chunks of 400, 400 and 200 reports 400,
                    // 800 and 1000 against 1000, with done true only on the last call.
                    mProgressListener.onProgress(mBytesWritten, mContentLength, mBytesWritten == mContentLength);
                }
            }
        };
    }
}
