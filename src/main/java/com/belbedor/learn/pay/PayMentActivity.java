/*
 * Runs the checkout screen for one order: it reads the price, order ids and purchase kind from the
 * launching intent and lets the user toggle between WeChat Pay (payType 1) and Alipay (any other
 * value). The pay button picks one of three order endpoints by buy_type. Each request shows a
 * progress dialog, and its success handler passes the server's payment data to PayUtils.toWXPay or
 * toAliPay. The outcome comes back through the PayResultListener callbacks, registered with
 * PayListenerUtils in initView and removed in onDestroy, or through onActivityResult. The static
 * iWXApi is created in initData and handed to PayUtils for every WeChat payment.
 */
package com.belbedor.learn.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.http.api.AuthorPayApi;
import com.belbedor.learn.http.api.PayOrderAip;
import com.belbedor.learn.http.api.PayWeChatApi;
import com.belbedor.learn.http.api.VipBuyApi;
import com.belbedor.learn.http.model.HttpData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

public class PayMentActivity extends AppActivity implements View.OnClickListener, PayResultListener {
    /**
     * The two indicator images mirror payType: onClick sets the selected one to select_pay_type
     * and the other to select_pay_type_off.
     */
    private ImageView aciv_wechat, aciv_alipay;
    private ConstraintLayout item_pay, item_pay_wechat;
    private TextView order_pay_amount;
    private TextView btn_pay;
    private String order_sn;
    /**
     * order_id is the value every payment request below sends as its order id.
     */
    private String order_id;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so one instance is shared by every PayMentActivity; each initData replaces it, and
     * createWXOrder passes the current one to PayUtils.
     */
    public static IWXAPI iWXApi;
    /**
     * Starts at 1, so pressing pay without tapping either row takes the WeChat path;
     * checkPayMethod and the request methods treat every value other than 1 as Alipay.
     */
    private int payType = 1;//1微信支付,2支付宝支付
    private String price1 = "";
    /**
     * Written by each WeChat success handler just before createWXOrder reads it, so it holds the
     * most recent server response.
     */
    private WxPayBean wxPayBean;
    private Long book_id;
    /**
     * initData overwrites this default with the intent extra, which is null when the extra is
     * absent.
     */
    private String buy_type = "book";//book 购买书籍，vip 购买vip会员，book_vip 开通vip后购买书籍，post_create 支付转发赠送赞

    @Override
    protected int getLayoutId() {
        return R.layout.payment_activity;
    }

    @Override
    protected void initView() {
        item_pay_wechat = findViewById(R.id.item_pay_wechat);
        item_pay = findViewById(R.id.item_pay);
        order_pay_amount = findViewById(R.id.order_pay_amount);
        btn_pay = findViewById(R.id.btn_pay);
        aciv_alipay = findViewById(R.id.aciv_alipay);
        aciv_wechat = findViewById(R.id.aciv_wechat);

        item_pay_wechat.setOnClickListener(this);
        item_pay.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        // Paired with removeListener in onDestroy so payment results stop reaching this activity
        // once it is destroyed.
        PayListenerUtils.getInstance(getContext()).addListener(this);
    }

    @Override
    protected void initData() {
        // Runs after initView has found order_pay_amount. price1 is shown exactly as received, and
        // a missing extra gives null, which TextView shows as empty text.
        price1 = getIntent().getStringExtra("price1");
        order_sn = getIntent().getStringExtra("order_sn"); // 订单号
        order_id = getIntent().getStringExtra("order_id");
        // With a null or unknown buy_type, no branch in checkPayMethod matches, so pressing pay
        // sends no request.
        buy_type = getIntent().getStringExtra("buy_type");
        registerWX();
        order_pay_amount.setText(price1);
    }

    /**
     * Creates the WeChat API object for WX_APP_ID and registers the same app id with it; the
     * result goes into the static iWXApi that createWXOrder uses.
     */
    private void registerWX() {
        // 通过 WXAPIFactory 工厂(微信注册类)，获取 IWXAPI 的实例
        iWXApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, false);
        // 将应用的 appId 注册到微信
        iWXApi.registerApp(WX_APP_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(getContext()).removeListener(this);

    }

    @Override
    public void onClick(View v) {
        // Tapping a payment row only changes payType and the indicator images; only btn_pay sends
        // a request.
        switch (v.getId()) {
            case R.id.item_pay: {
                payType = 2;
                aciv_wechat.setImageResource(R.drawable.select_pay_type_off);
                aciv_alipay.setImageResource(R.drawable.select_pay_type);
                Log.e("order_sninitData", "支付宝支付" + payType);
            }
            break;
            case R.id.btn_pay: {
                //支付选择
                checkPayMethod();

            }

            break;
            case R.id.item_pay_wechat: {
                payType = 1;
                aciv_wechat.setImageResource(R.drawable.select_pay_type);
                aciv_alipay.setImageResource(R.drawable.select_pay_type_off);
                Log.e("order_sninitData", "微信支付" + payType);
            }
            break;
        }
    }

    public void checkPayMethod() {

        // Example: payType 2 with buy_type "vip" calls sendOrderVip, which posts VipBuyApi with
        // pay_type alipay; "vip" and "book_vip" take the same call.
        if (payType == 1) {
            //微信支付方法
            if (TextUtils.equals("book", buy_type)) {
                sendOrder("wechat");
            } else if (TextUtils.equals("vip", buy_type)) {
                sendOrderVip("wechat");
            } else if (TextUtils.equals("book_vip", buy_type)) {
                sendOrderVip("wechat");
            } else if (TextUtils.equals("post_create", buy_type)) {//支付转发赠送赞
                payAuthorPost("wechat");
            }
        } else {
            //支付宝支付方法
            if (TextUtils.equals("book", buy_type)) {
                sendOrder("alipay");
            } else if (TextUtils.equals("vip", buy_type)) {
                sendOrderVip("alipay");
            } else if (TextUtils.equals("book_vip", buy_type)) {
                sendOrderVip("alipay");
            } else if (TextUtils.equals("post_create", buy_type)) {//支付转发赠送赞
                payAuthorPost("alipay");
            }
        }

    }

    /**
     * Reads the wxPayBean field, so it is only called after a success handler has stored the
     * server's WeChat data.
     */
    private void createWXOrder() {
        PayUtils.getInstance(getContext()).toWXPay(iWXApi, wxPayBean);
    }

    public void createAliOrder() {
        EasyHttp.post(this)//
                .api(new PayWeChatApi()
                        .setdata("page", "page", "page"))//
                .request(new HttpCallback<HttpData<WxPayBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WxPayBean> result) {
                    }
                });
    }


    /**
     * Launches another PayMentActivity with no extras, so that instance's initData reads null for
     * the price, ids and buy_type.
     */
    public void start() {
        Intent intent = new Intent(getContext(), PayMentActivity.class);
        getContext().startActivity(intent);
    }

    //购买书籍下单支付
    public void sendOrder(String wechat) {
        // Both the endpoint's pay_type and the response type follow payType: WeChat expects a
        // PayAllBean carrying a WxPayBean, Alipay a PayAliBean carrying a response string.
        if (payType == 1) {
            EasyHttp.post(this)//
                    .api(new PayOrderAip() {{
                        // The qualified this reaches the activity's order_id from inside the
                        // anonymous PayOrderAip subclass's initializer block.
                        setOrder_id(PayMentActivity.this.order_id);
                        setPay_type("wechat");
                    }})//
                    .request(new HttpCallback<HttpData<PayAllBean>>(this) {
                        // Each request shows the dialog in onStart; the success and failure
                        // handlers hide it, and onEnd does nothing.
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAllBean> data) {
                            // The book flow does not finish here; the screen stays open until
                            // onPaySuccess or onActivityResult closes it.
                            wxPayBean = data.getData().getWxPayBean();
                            createWXOrder();
                            hideDialog();
                            Log.e("order_sninitData", "order_sn" + (data != null ? data.getData().getWxPayBean().getAppid() : ""));
                            Log.e("order_sninitData", "order_sn" + (data != null ? data.getData().getOrder_sn() : ""));
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Shows the exception message, or "Error" when no exception is given,
                            // then hides the dialog opened in onStart.
                            toast(e != null ? e.getMessage() : "Error");
                            hideDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        } else {
            EasyHttp.post(this)//
                    .api(new PayOrderAip() {{
                        setOrder_id(PayMentActivity.this.order_id);
                        setPay_type("alipay");
                    }})//
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            // In the Alipay branches the dialog is hidden before toAliPay is
                            // called, whereas the WeChat branches hide it after createWXOrder.
                            hideDialog();
                            Log.e("order_sninitData", "order_snalipay" + (data != null ? data.getData().getResponse() : ""));
                            Log.e("order_sninitData", "order_snalipay" + (data != null ? data.getData().getOrder_sn() : ""));
                            // The server's response string is passed unchanged to
                            // PayUtils.toAliPay.
                            PayUtils.getInstance(getContext()).toAliPay(data.getData().getResponse());

                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast(e != null ? e.getMessage() : "Error");
                            hideDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        }

    }

    //购买vip下单支付
    public void sendOrderVip(String wechat) {
        // Same request shape as sendOrder but posts VipBuyApi, and both success handlers call
        // finish right after handing off the payment.
        if (payType == 1) {
            EasyHttp.post(this)//
                    .api(new VipBuyApi() {{
                        setOrder_id(PayMentActivity.this.order_id);
                        setPay_type("wechat");
                    }})//
                    .request(new HttpCallback<HttpData<PayAllBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAllBean> data) {
                            wxPayBean = data.getData().getWxPayBean();
                            createWXOrder();
                            hideDialog();
                            Log.e("order_sninitData", "order_sn" + (data != null ? data.getData().getWxPayBean().getAppid() : ""));
                            Log.e("order_sninitData", "order_sn" + (data != null ? data.getData().getOrder_sn() : ""));
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast(e != null ? e.getMessage() : "Error");
                            hideDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        } else {
            EasyHttp.post(this)//
                    .api(new VipBuyApi() {{
                        setOrder_id(PayMentActivity.this.order_id);
                        setPay_type("alipay");
                    }})//
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            hideDialog();
                            Log.e("order_sninitData", "order_snalipay" + (data != null ? data.getData().getResponse() : ""));
                            Log.e("order_sninitData", "order_snalipay" + (data != null ? data.getData().getOrder_sn() : ""));
                            PayUtils.getInstance(getContext()).toAliPay(data.getData().getResponse());
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast(e != null ? e.getMessage() : "Error");
                            hideDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        }

    }

    //支付转发赠送赞
    public void payAuthorPost(String wechat) {
        // Same shape as sendOrderVip, posting AuthorPayApi instead; both branches also finish
        // after handing off the payment.
        if (payType == 1) {
            EasyHttp.post(this)//
                    .api(new AuthorPayApi() {{
                        setOrder_id(PayMentActivity.this.order_id);
                        setPay_type("wechat");
                    }})//
                    .request(new HttpCallback<HttpData<PayAllBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAllBean> data) {
                            wxPayBean = data.getData().getWxPayBean();
                            createWXOrder();
                            hideDialog();
                            Log.e("order_sninitData", "order_sn" + (data != null ? data.getData().getWxPayBean().getAppid() : ""));
                            Log.e("order_sninitData", "order_sn" + (data != null ? data.getData().getOrder_sn() : ""));
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast(e != null ? e.getMessage() : "Error");
                            hideDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        } else {
            EasyHttp.post(this)//
                    .api(new AuthorPayApi() {{
                        setOrder_id(PayMentActivity.this.order_id);
                        setPay_type("alipay");
                    }})//
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            hideDialog();
                            Log.e("order_sninitData", "order_snalipay" + (data != null ? data.getData().getResponse() : ""));
                            Log.e("order_sninitData", "order_snalipay" + (data != null ? data.getData().getOrder_sn() : ""));
                            PayUtils.getInstance(getContext()).toAliPay(data.getData().getResponse());
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast(e != null ? e.getMessage() : "Error");
                            hideDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        }

    }


    /**
     * Success closes the screen, while onPayError and onPayCancel only toast and hide the dialog,
     * leaving the user here to choose again.
     */
    @Override
    public void onPaySuccess() {
        Toast.makeText(getContext(), "充值成功", Toast.LENGTH_SHORT).show();
        hideDialog();
        finish();
    }

    @Override
    public void onPayError() {
        Toast.makeText(getContext(), "充值失败", Toast.LENGTH_SHORT).show();
        hideDialog();
    }

    @Override
    public void onPayCancel() {
        Toast.makeText(getContext(), "充值取消", Toast.LENGTH_SHORT).show();
        hideDialog();
    }

    /**
     * Any returning result closes the screen regardless of requestCode or resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideDialog();
        finish();
    }

    /**
     * Dismisses any progress dialog still showing from a request each time the activity returns to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideDialog();
    }

}
