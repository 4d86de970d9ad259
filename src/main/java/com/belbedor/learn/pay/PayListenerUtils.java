/*
 * Process-wide singleton holding an ordered list of listeners; each add method fans one outcome
 * out to all of them in registration order. A screen must call removeListener when it goes away,
 * since the list otherwise keeps its reference.
 */
package com.belbedor.learn.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发: the screens waiting for a payment register here; the payment callbacks
 * (PayUtils for Alipay, WXPayEntryActivity for WeChat) report the outcome to every one of them.
 */
public class PayListenerUtils {

    private static PayListenerUtils sInstance;

    private final List<PayResultListener> mListeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * Synchronized, so two first calls cannot build two instances.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayListenerUtils();
        }
        return sInstance;
    }

    public void addListener(PayResultListener listener) {
        // Null and repeated listeners are ignored, so each one hears an outcome once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void addSuccess() {
        // Iterates a copy, so a listener may remove itself while it is being notified.
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayCancel();
        }
    }
}
