/*
 * Delivers upload progress on the main thread in the same way as the download dispatcher, but
 * under message code 1. dispatchMessage ignores every other code, so a message sent with code 0
 * never reaches onProgress here.
 */
package com.valvalio.healthlady.api.progress;

import android.os.Looper;
import android.os.Message;

public abstract class UploadProgressDispatcher extends ProgressDispatcher {
    private static final int WHAT_PROGRESS = 1;
    /**
     * Created at construction on the main looper, so onProgress always runs on the UI thread.
     */
    protected UiHandler uiHandler = new UiHandler(this, Looper.getMainLooper());

    @Override
    protected void sendProgress(ProgressInfo progressInfo) {
        uiHandler.obtainMessage(WHAT_PROGRESS, progressInfo).sendToTarget();
    }

    @Override
    protected void dispatchMessage(Message message) {
        switch (message.what) {
            case WHAT_PROGRESS:
                ProgressInfo info = (ProgressInfo) message.obj;
                onProgress(info.getPro(), info.getMaxPro(), info.isDone());
                break;
            default:
                break;
        }
    }
}
