/*
 * Both overloads hand the text or string resource straight to ToastUtils, which
 * AppApplication.onCreate sets up.
 */
package com.belbedor.learn.action;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 * Shows short messages; empty messages are not shown.
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }
}
