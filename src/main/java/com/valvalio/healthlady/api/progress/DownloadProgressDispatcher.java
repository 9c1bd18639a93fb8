/*
 * Delivers download progress on the main thread. sendProgress posts each ProgressInfo to a handler
 * on the main looper under message code 0. dispatchMessage then unpacks it into onProgress and
 * ignores every other code.
 */
package com.valvalio.healthlady.api.progress;

import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressDispatcher extends ProgressDispatcher {
    private static final int WHAT_PROGRESS = 0;
    /**
     * The handler is bound to the main looper, so onProgress runs on the UI thread whichever
     * thread called sendProgress.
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
