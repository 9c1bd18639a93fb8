/*
 * Wraps a RequestBody so that the bytes written are reported to a listener. writeTo puts a
 * counting ForwardingSink around the real sink, buffers it, writes the wrapped body into it, and
 * flushes. Content type and length are taken from the wrapped body.
 */
package com.valvalio.healthlady.api.progress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    private final ProgressListener listener;
    private final RequestBody body;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo call counts afresh into the sink it is given.
        BufferedSink countingSink = Okio.buffer(wrapSink(sink));
        body.writeTo(countingSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        countingSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count grows only after the underlying sink accepts the bytes, so a failing
                // write reports nothing.
                super.write(source, byteCount);
                // A length of -1 is kept once read, so done never becomes true for it. A length of
                // 0 is fetched again on every write. For a 10000-byte body written as 8192 and
                // then 1808 bytes, the listener sees (8192, 10000, false) and then (10000, 10000,
                // true).
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }
}
