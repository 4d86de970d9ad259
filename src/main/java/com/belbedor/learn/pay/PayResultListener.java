/*
 * Receives one of three payment outcomes: success, failure, or cancellation by the user.
 */
package com.belbedor.learn.pay;

/**
 * 支付结果回调: the outcome of a WeChat or Alipay payment, handed on by {@link PayListenerUtils}.
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
