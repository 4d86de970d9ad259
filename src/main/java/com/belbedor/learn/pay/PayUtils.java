/*
 * Starts a payment and reports the outcomes it can see to the listeners that PayListenerUtils
 * returns for the same context. For WeChat it copies the server-signed order into a PayReq and
 * sends it, and reports only failures that happen before the WeChat app takes the request. For
 * Alipay it runs the blocking PayTask on a new thread. It then posts the mapped result code back
 * to the main thread before notifying.
 */
package com.belbedor.learn.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * 支付工具: hands a server-signed order to the WeChat app or to the Alipay SDK. WeChat reports back
 * through WXPayEntryActivity, Alipay through the result of PayTask; both end in PayListenerUtils.
 */
public class PayUtils {

    /** Alipay result codes: paid, cancelled by the user. */
    private static final String ALI_PAID = "9000";
    private static final String ALI_CANCEL = "6001";

    private final Context mContext;

    private PayUtils(Context context) {
        mContext = context;
    }

    /** A helper bound to the paying screen; none is kept, so no screen outlives its payment. */
    public static PayUtils getInstance(Context context) {
        // A new helper is made on every call. The Context must be an Activity for toAliPay, which
        // otherwise reports an error at once.
        return new PayUtils(context);
    }

    public void toWXPay(IWXAPI api, WxPayBean bean) {
        PayListenerUtils listeners = PayListenerUtils.getInstance(mContext);
        // Missing input is reported as an error straight away, so a waiting listener still gets an
        // outcome.
        if (api == null || bean == null) {
            listeners.addError();
            return;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "未安装微信，无法使用微信支付", Toast.LENGTH_SHORT).show();
            listeners.addError();
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        // Only a false return is reported here. A true one means the WeChat app took the request,
        // and the result comes later.
        if (!api.sendReq(req)) {
            listeners.addError();
        }
    }

    public void toAliPay(String orderInfo) {
        PayListenerUtils listeners = PayListenerUtils.getInstance(mContext);
        // PayTask is built from an Activity, so any other Context ends as an error.
        if (TextUtils.isEmpty(orderInfo) || !(mContext instanceof Activity)) {
            listeners.addError();
            return;
        }
        Activity activity = (Activity) mContext;
        Handler main = new Handler(Looper.getMainLooper());
        // PayTask blocks until the payment ends, so it must not run on the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A null map or a missing status falls through to the error branch below.
            String status = result == null ? null : result.get("resultStatus");
            // Listeners are notified on the main thread, the same thread toWXPay reports from.
            main.post(() -> {
                if (ALI_PAID.equals(status)) {
                    listeners.addSuccess();
                } else if (ALI_CANCEL.equals(status)) {
                    listeners.addCancel();
                } else {
                    listeners.addError();
                }
            });
        }).start();
    }
}
