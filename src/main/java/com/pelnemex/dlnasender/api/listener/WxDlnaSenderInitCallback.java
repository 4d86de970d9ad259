/*
 * init calls onFail with -1 when an argument is missing, and onSuccess otherwise.
 */
package com.pelnemex.dlnasender.api.listener;

/**
 * Result of {@code DLNASender.init}.
 */
public interface WxDlnaSenderInitCallback {

    void onSuccess();

    void onFail(int errorCode, String errorMsg);
}
