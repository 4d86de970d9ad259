// Stand-in for com.alipay.sdk.app.PayTask (Alipay app-payment SDK): no Alipay app or service is here,
// so every payment ends unpaid, as a payment the user cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is ignored; the real PayTask uses it to open Alipay's payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** Takes a signed order string and answers with resultStatus, result and memo; never paid. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean valid = !TextUtils.isEmpty(orderInfo) && orderInfo.contains("biz_content=") && orderInfo.contains("sign=");
        result.put("resultStatus", valid ? "6001" : "4000");
        result.put("result", "");
        result.put("memo", valid ? "用户中途取消" : "订单支付失败");
        return result;
    }
}
