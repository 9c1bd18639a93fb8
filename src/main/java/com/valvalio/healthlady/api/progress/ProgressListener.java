package com.valvalio.healthlady.api.progress;

/**
 * 进度监听回调
 */
public interface ProgressListener {
    /**
     * @param pro  已经执行的大小
     * @param maxPro 总共的大小
     * @param isDone 是否执行完成
     */
    void onProgress(long pro, long maxPro, boolean isDone);
}
