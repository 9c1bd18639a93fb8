/*
 * Base for progress dispatchers. Subclasses post progress through sendProgress and receive it back
 * in dispatchMessage, which then calls onProgress.
 */
package com.valvalio.healthlady.api.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressDispatcher {

    protected abstract void onProgress(long pro, long maxPro, boolean isDone);

    protected abstract void dispatchMessage(Message message);

    protected abstract void sendProgress(ProgressInfo progressInfo);

    /**
     * Passes every message it handles to its dispatcher's dispatchMessage, on the thread of the
     * looper it was built with.
     */
    protected static class UiHandler extends Handler {
        private ProgressDispatcher dispatcher;

        public UiHandler(ProgressDispatcher dispatcher, Looper looper) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleMessage(Message message) {
            dispatcher.dispatchMessage(message);
        }
    }
}
