/*
 * Wraps a ResponseBody so that reads through its source report the running byte count to a
 * listener. Type and length come from the wrapped body.
 */
package com.valvalio.healthlady.api.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.body = responseBody;
        this.listener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so every caller reads through the same counting
        // wrapper and the total is never reset.
        if (source == null) {
            source = Okio.buffer(wrapSource(body.source()));
        }
        return source;
    }

    private Source wrapSource(Source delegate) {
        return new ForwardingSource(delegate) {
            //当前读取字节数
            long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                long bytesRead = super.read(sink, byteCount);
                // Done is true only on the read that hits end of stream. A 5000-byte body read as
                // 4096, then 904, then end of stream reports (4096, 5000, false), (5000, 5000,
                // false) and (5000, 5000, true). The length is asked from the body again on each
                // read.
                totalRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                listener.onProgress(totalRead, body.contentLength(), bytesRead == -1 ? true : false);
                return bytesRead;
            }
        };
    }
}
