/*
 * Adds response-progress reporting to an OkHttp client. A network interceptor wraps each response
 * body in a ProgressResponseBody. Its listener turns every read callback into a fresh ProgressInfo
 * and passes it to whichever dispatcher is set at that moment. Progress is reported only as the
 * body is actually read, such as when a converter calls string on it.
 */
package com.valvalio.healthlady.api.progress;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptors {
    /**
     * State is static: one dispatcher serves every client built here; each callback sends its own ProgressInfo.
     * setProgressDispatcher replaces the previous dispatcher.
     */
    private static ProgressInfo progressInfo = new ProgressInfo();
    private static ProgressDispatcher progressDispatcher;

    /**
     * 为 OkHttpClient.Builder 添加响应读取进度拦截器
     *
     * @param builder 为 null 时新建
     * @return 添加了拦截器的 builder
     */
    public static OkHttpClient.Builder addProgressInterceptor(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // The listener reads the static dispatcher at callback time, so a dispatcher set after the
        // client is built still receives updates.
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long pro, long maxPro, boolean isDone) {
                // Callbacks are dropped when the content length is unknown (-1) or zero, or when
                // no dispatcher is set. For such bodies not even the final done callback is
                // delivered.
                if (maxPro <= 0 || progressDispatcher == null) {
                    return;
                }
                // Each callback gets a new object, so messages still queued on the handler keep
                // their own values instead of sharing one.
                ProgressInfo info = new ProgressInfo();
                info.setPro(pro);
                info.setMaxPro(maxPro);
                info.setDone(isDone);
                progressDispatcher.sendProgress(info);
            }
        };
        // Only response bodies are wrapped here. Request bodies pass through unchanged.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        });
        return builder;
    }

    public static void setProgressDispatcher(ProgressDispatcher progressDispatcher) {
        ProgressInterceptors.progressDispatcher = progressDispatcher;
    }

}
