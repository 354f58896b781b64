package com.common.net.mode;

import c.c_2;
import c.e;
import c.i;
import c.p;
import c.y;

import com.common.net.callback.OnProgressListener;

import java.io.IOException;

import okhttp3.af;
import okhttp3.x;

/**
 * 包装响应体用于下载文件的回调 
 */
public class ProgressResponseBody extends af {

    private final OnProgressListener mListener;
    private final af mResponseBody;
    private e mBufferedSource;

    public ProgressResponseBody(af responseBody, OnProgressListener listener) {
        this.mResponseBody = responseBody;
        this.mListener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public x contentType() {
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
    public e source() {
        // Built once, so repeated source() calls share a single byte count.
        if (mBufferedSource == null) {
            //包装完成的BufferedSource
            mBufferedSource = p.a(source(mResponseBody.source()));
        }
        return mBufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private y source(e source) {
        return new i(source) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                if (mListener != null) {
                    // The total is read from the wrapped body on every call; done is reported on
                    // the read that returns -1, with the count unchanged.
                    mListener.onProgress(totalBytesRead, mResponseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
