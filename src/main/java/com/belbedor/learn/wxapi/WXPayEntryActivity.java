/*
 * Receives the WeChat SDK's result intent, lets IWXAPI parse it into callbacks on this handler,
 * and turns a pay result into one of three calls on PayListenerUtils. The screen finishes whenever
 * an intent can't be handled, and once any response has arrived.
 */
package com.belbedor.learn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belbedor.learn.pay.PayListenerUtils;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat opens this screen with the result of a payment started by PayUtils.toWXPay;
 * the result goes to PayListenerUtils and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the API object held by PayMentActivity when there is one; otherwise a fresh one
        // is made here just to parse the intent.
        mApi = PayMentActivity.iWXApi != null ? PayMentActivity.iWXApi : WXAPIFactory.createWXAPI(this, null, false);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the held intent keeps getIntent in step with the result being handled now.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are sorted, and any other response type still reaches finish below.
        // Success, user cancel and every other code map to addSuccess, addCancel and addError.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayListenerUtils listeners = PayListenerUtils.getInstance(this);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listeners.addSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listeners.addCancel();
            } else {
                listeners.addError();
            }
        }
        finish();
    }
}
