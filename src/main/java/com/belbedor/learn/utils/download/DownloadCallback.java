/*
 * Callback contract for a download. Implementers receive progress and one of three outcomes, and
 * postToMain is the default way to move a call onto the main thread.
 */
package com.belbedor.learn.utils.download;

import android.os.Handler;
import android.os.Looper;

/**
 * Results of a {@link DownloadUtil} download. The download runs on its own thread and hands every
 * result to the main thread through {@link #postToMain(Runnable)}.
 */
public interface DownloadCallback<T> {

    void onProgress(int progress, long downloaded, long total);

    void onSuccess(T result);

    void onFailure(String message, Exception e);

    void onCanceled();

    default void postToMain(Runnable runnable) {
        // Each call creates a new Handler on the main looper. The runnable runs later on the main
        // thread, after the message being handled, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
