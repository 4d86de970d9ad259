/*
 * Takes an order from intent extras, lets the user choose WeChat Pay (payType 1) or Alipay
 * (payType 2), and on the pay button routes by buy_type to one of several order endpoints. Each
 * endpoint's response hands off to the WeChat SDK through createWXOrder, or to Alipay through
 * PayUtils.toAliPay. The activity registers with PayListenerUtils in initView and unregisters in
 * onDestroy; the success, error and cancel callbacks show toasts, and for shop orders success also
 * posts an EventBus event. The static iWXApi is created in initData and must exist before any
 * WeChat hand-off. payType, order_id, buy_type and wxPayBean are fields shared between the click
 * handler and every request callback.
 */
package com.belbedor.learn.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.MD5Utils;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.http.api.AuthorPayApi;
import com.belbedor.learn.http.api.CreatorCodePayApi;
import com.belbedor.learn.http.api.PayOrderAip;
import com.belbedor.learn.http.api.PayWeChatApi;
import com.belbedor.learn.http.api.ShopApi;
import com.belbedor.learn.http.api.VipBuyApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.pay.PayAliBean;
import com.belbedor.learn.pay.PayAllBean;
import com.belbedor.learn.pay.PayListenerUtils;
import com.belbedor.learn.pay.PayResultListener;
import com.belbedor.learn.pay.PayUtils;
import com.belbedor.learn.pay.WxPayBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PayMentActivity extends AppActivity implements View.OnClickListener, PayResultListener {

    private ConstraintLayout item_pay_wechat;
    private ConstraintLayout item_pay;
    /**
     * 1 means WeChat and is the default; every sender treats any other value as Alipay.
     */
    private int payType = 1;

    private TextView order_pay_amount, btn_pay;

    private ImageView aciv_alipay, aciv_wechat;

    private String order_sn;
    /**
     * Read from the intent in initData and sent as the order id in every payment request.
     */
    private String order_id;
    private Long book_id;

    //微信
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    //微信
    public static IWXAPI iWXApi;


    @Override
    protected int getLayoutId() {
        return R.layout.payment_activity;
    }

    /**
     * Shown as the amount as-is, except for shop orders where the amount is cleared.
     */
    private String price1 = "";
    // 支付类型
    private String buy_type = "book";
    private TextView shifu;
    private TextView order_pay_amount_tag;

    @Override
    protected void initView() {
        shifu = findViewById(R.id.shifu);
        order_pay_amount_tag = findViewById(R.id.order_pay_amount_tag);
        item_pay_wechat = findViewById(R.id.item_pay_wechat);
        item_pay = findViewById(R.id.item_pay);
        order_pay_amount = findViewById(R.id.order_pay_amount);
        btn_pay = findViewById(R.id.btn_pay);
        aciv_alipay = findViewById(R.id.aciv_alipay);
        aciv_wechat = findViewById(R.id.aciv_wechat);

        item_pay_wechat.setOnClickListener(this::onClick);
        item_pay.setOnClickListener(this::onClick);
        btn_pay.setOnClickListener(this::onClick);
        // Registers for pay results so they arrive in onPaySuccess, onPayError and onPayCancel;
        // paired with removeListener in onDestroy.
        PayListenerUtils.getInstance(getContext()).addListener(this);
    }

    @Override
    protected void initData() {

        // A missing extra yields null rather than the field's default.
        price1 = getIntent().getStringExtra("price1");
        order_sn = getIntent().getStringExtra("order_sn");
        order_id = getIntent().getStringExtra("order_id");
        buy_type = getIntent().getStringExtra("buy_type");

        //注册到微信
        iWXApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, false);
        // Registration happens before the user can press pay, since every WeChat path passes this
        // instance to toWXPay.
        iWXApi.registerApp(WX_APP_ID);

        // Shop orders blank the paid-amount labels; every other type displays price1.
        if (TextUtils.equals("shop", buy_type)) {
            shifu.setText("");
            order_pay_amount_tag.setText("");
            order_pay_amount.setText("");
        } else {
            order_pay_amount.setText(price1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView so pay results no longer reach this destroyed
        // activity.
        PayListenerUtils.getInstance(getContext()).removeListener(this);
    }

    @Override
    public void onClick(View v) {

        // Picking a row only records payType and swaps the checked icons; a request is sent only
        // from btn_pay, using whichever type was picked last.
        switch (v.getId()) {
            case R.id.item_pay:
                payType = 2;
                aciv_wechat.setImageResource(R.drawable.select_pay_type_off);
                aciv_alipay.setImageResource(R.drawable.select_pay_type);
                break;
            case R.id.item_pay_wechat:
                payType = 1;
                aciv_wechat.setImageResource(R.drawable.select_pay_type);
                aciv_alipay.setImageResource(R.drawable.select_pay_type_off);
                break;
            case R.id.btn_pay:
                checkPayMethod();
                break;
            default:
                break;
        }
    }


    /**
     * Routes by buy_type: book goes to sendOrder, vip and book_vip both go to sendOrderVip,
     * post_create to payAuthorPost, post_code to payAuthorPostCode, and shop to payShopOrder. Any
     * other value, including null, sends nothing.
     */
    public void checkPayMethod() {

        if (TextUtils.equals("book", buy_type)) {
            sendOrder();
        } else if (TextUtils.equals("vip", buy_type)) {
            sendOrderVip();
        } else if (TextUtils.equals("book_vip", buy_type)) {
            sendOrderVip();
        } else if (TextUtils.equals("post_create", buy_type)) {
            payAuthorPost();
        }else if (TextUtils.equals("post_code", buy_type)) {
            payAuthorPostCode();
        }else if (TextUtils.equals("shop", buy_type)) {
            payShopOrder();
        }
    }

    /**
     * Relies on the wxPayBean just stored by a successful response and on the iWXApi built in
     * initData.
     */
    private void createWXOrder() {
        PayUtils.getInstance(getContext()).toWXPay(iWXApi, wxPayBean);
    }

    /**
     * Written in each WeChat success callback immediately before createWXOrder reads it.
     */
    private WxPayBean   wxPayBean  ;
    public void createAliOrder() {
        PayWeChatApi payWeChatApi = new PayWeChatApi();
        payWeChatApi.setdata("page","page","page");
        EasyHttp.post(this)
                .api(payWeChatApi)
                .request(new HttpCallback<HttpData<WxPayBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WxPayBean> data) {
                    }

                });
    }

    public void start() {
        Intent intent = new Intent(getContext(), PayMentActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Pays a book order through PayOrderAip. Unlike the other senders, it does not finish on
     * success, so the screen stays until onPaySuccess or onActivityResult closes it.
     */
    public void sendOrder() {
        if (payType == 1) {
            // The double-brace anonymous subclass sets the order id and pay channel in its
            // initializer before the request is built.
            EasyHttp.post(this).api(new PayOrderAip() {{
                        setOrder_id(order_id);
                        setPay_type("wx");
                    }})
                    .request(new HttpCallback<HttpData<PayAllBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            // The dialog opened here is closed on success or failure; onResume
                            // also closes it when the user returns from the payment app.
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAllBean> data) {
                            // The bean is stored first because createWXOrder reads the field
                            // rather than taking a parameter.
                            wxPayBean = data.getData().getWxPayBean();
                            createWXOrder();
                            hideDialog();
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
            EasyHttp.post(this).api(new PayOrderAip() {{
                        setOrder_id(order_id);
                        setPay_type("ali");
                    }})
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            // The dialog is hidden before control passes to Alipay.
                            hideDialog();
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

    /**
     * Handles both vip and book_vip through VipBuyApi and closes the screen right after the
     * payment app is launched. The later pay result is then delivered, if at all, only while the
     * listener is still registered.
     */
    public void sendOrderVip() {
        if (payType == 1) {
            EasyHttp.post(this).api(new VipBuyApi() {{
                        setOrder_id(order_id);
                        setPay_type("wx");
                    }})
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
                            // Finishing here triggers onDestroy, which removes this activity from
                            // PayListenerUtils.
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
            EasyHttp.post(this).api(new VipBuyApi() {{
                        setOrder_id(order_id);
                        setPay_type("ali");
                    }})
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            hideDialog();
                            // The response string from the server is handed to Alipay unchanged.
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
     * Handles post_code orders through CreatorCodePayApi; otherwise it behaves like sendOrderVip,
     * including closing right after launch.
     */
    private void payAuthorPostCode() {
        if (payType == 1) {
            EasyHttp.post(this).api(new CreatorCodePayApi() {{
                        setOrder_id(order_id);
                        setPay_type("wx");
                    }})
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
                            // PayMentActivity.this is needed because a bare finish() here would
                            // resolve against the anonymous callback's scope rules only by
                            // inheritance; the qualified form makes the target explicit.
                            PayMentActivity.this.finish();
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
            EasyHttp.post(this).api(new CreatorCodePayApi() {{
                        setOrder_id(order_id);
                        setPay_type("ali");
                    }})
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            hideDialog();
                            PayUtils.getInstance(getContext()).toAliPay(data.getData().getResponse());
                            PayMentActivity.this.finish();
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
     * Handles post_create orders through AuthorPayApi, with the same launch-then-close flow as
     * payAuthorPostCode.
     */
    public void payAuthorPost() {
        if (payType == 1) {
            EasyHttp.post(this).api(new AuthorPayApi() {{
                        setOrder_id(order_id);
                        setPay_type("wx");
                    }})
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
                            PayMentActivity.this.finish();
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
            EasyHttp.post(this).api(new AuthorPayApi() {{
                        setOrder_id(order_id);
                        setPay_type("ali");
                    }})
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            hideDialog();
                            PayUtils.getInstance(getContext()).toAliPay(data.getData().getResponse());
                            PayMentActivity.this.finish();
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
     * 商城订单支付
     */
    private void payShopOrder() {
        String secretKey = "YOUR_SHOP_PAY_SALT";
        // The request key is MD5Utils.md5 applied to the md5 of the fixed key string followed by
        // order_id. It is computed once before branching, so both channels send the same key for a
        // given order.
        String md5Key = MD5Utils.md5(MD5Utils.md5(secretKey) + order_id);
        if (payType == 1) {
            ShopApi shopApi = new ShopApi();
            // setData takes the order id, the pay channel, the derived key and the client type
            // "app", in that order.
            shopApi.setData(order_id, "wx", md5Key, "app");
            EasyHttp.post(this)
                    .api(shopApi)
                    .request(new HttpCallback<HttpData<PayAllBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<PayAllBean> data) {
                            // A reply without data tells the user to place the order again and
                            // returns before anything is launched.
                            if (data == null || data.getData() == null) {
                                ToastUtil.show(getContext(), "未获取到支付信息，请重新下单");

                                return;
                            }
                            hideDialog();
                            wxPayBean = data.getData().getWxPayBean();
                            // Unlike the other senders, shop payments keep the screen open; it
                            // closes when onPaySuccess fires.
                            createWXOrder();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            ToastUtil.show(getContext(), e != null ? e.getMessage() : "数据异常，支付失败");
                            hideDialog();
                        }
                    });
        } else {
            ShopApi shopApi = new ShopApi();
            shopApi.setData(order_id, "ali", md5Key, "app");
            EasyHttp.post(this)
                    .api(shopApi)
                    .request(new HttpCallback<HttpData<PayAliBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<PayAliBean> data) {
                            if (data == null || data.getData() == null) {
                                ToastUtil.show(getContext(), "未获取到支付信息，请重新下单");
                                return;
                            }
                            hideDialog();
                            // The Alipay response string is passed on as returned, just as in the
                            // other Alipay paths.
                            PayUtils.getInstance(getContext()).toAliPay(data.getData().getResponse());
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            ToastUtil.show(getContext(), e != null ? e.getMessage() : "数据异常，支付失败");
                            hideDialog();
                        }
                    });
        }
    }

    /**
     * Shop orders show a purchase-success toast and post a MessageEvent carrying 40 and the order
     * id for EventBus subscribers. Every other type shows a recharge-success toast. Both paths
     * then close the screen.
     */
    @Override
    public void onPaySuccess() {
        if (TextUtils.equals("shop", buy_type)) {
            Toast.makeText(getContext(), "购买成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new MessageEvent(40, order_id));
        } else {
            Toast.makeText(getContext(), "充值成功", Toast.LENGTH_SHORT).show();
        }
        hideDialog();
        finish();
    }

    /**
     * Only toasts and hides the dialog; the screen stays open so the user can retry, possibly with
     * the other method.
     */
    @Override
    public void onPayError() {

        if (TextUtils.equals("shop", buy_type)) {
            Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "充值失败", Toast.LENGTH_SHORT).show();
        }
        hideDialog();
    }

    /**
     * Like onPayError, this leaves the screen open for another attempt.
     */
    @Override
    public void onPayCancel() {

        if (TextUtils.equals("shop", buy_type)) {
            Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "充值取消", Toast.LENGTH_SHORT).show();
        }
        hideDialog();
    }

    /**
     * Any result returned to this activity closes it, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideDialog();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any dialog left from a request's onStart each time the screen returns to the
        // foreground, such as after switching back from the payment app.
        hideDialog();
    }

}
