/*
 * Hosts the mall web page in a WebView and links it to native payment and order checks. initView
 * sizes a spacer view from the soft-keyboard height, and initWebView turns on JavaScript, loads
 * the mall path on the configured host and exposes a bridge whose PayOrderid call opens the
 * payment screen. While registered on EventBus, between onStart and onDestroy, a message with code
 * 40 fetches that order's details and reloads the page. When the order status is 1 or 2 and its
 * mobile matches the stored user's mobile, a message with code 8 is posted.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.ShopOrderBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.FragmentWebBinding;
import com.belbedor.learn.http.api.ShopOrderDetailsApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.AppConfig;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.utils.KeyboardUtils;
import com.belbedor.learn.utils.MMKVUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseViewBindFragment<AppActivity, FragmentWebBinding> {

    private FragmentWebBinding mBinding;

    @Override
    protected void initView() {
        // Every later method reads this field, so it must be set before initWebView and the
        // callbacks run.
        mBinding = getMBinding();
        ImmersionBar.setTitleBar(requireActivity(), mBinding.webViewTitle);
        KeyboardUtils.setKeyboardListener(requireActivity(), new KeyboardUtils.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardStateChange(boolean isShowing, int keyboardHeight) {
                // The spacer height is the keyboard height minus the status bar height, e.g. a 900
                // px keyboard with a 60 px status bar gives an 840 px spacer.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        keyboardHeight - ImmersionBar.getStatusBarHeight(requireActivity()));
                mBinding.webViewEmpty.setLayoutParams(layoutParams);
                // Visibility follows the keyboard state, so the spacer takes room only while the
                // keyboard is shown.
                if (isShowing) {
                    mBinding.webViewEmpty.setVisibility(View.VISIBLE);
                } else {
                    mBinding.webViewEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHeightChange(int height) {
                // Handles a height change without a show or hide, using the same status-bar
                // subtraction and leaving visibility as it is.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        height - ImmersionBar.getStatusBarHeight(requireActivity()));
                mBinding.webViewEmpty.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void initData() {
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Loads the mall single-page app at the hash root of the configured host.
        mBinding.webView.loadUrl(AppConfig.getHostUrl() + "mallshop/#/");

        // 设置 WebChromeClient
        mBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        // The page script sees the bridge as AndroidInterface, and can call only methods annotated
        // with JavascriptInterface.
        mBinding.webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidInterface");
    }

    private void setPayOrder(String orderId) {
        // A null or empty id shows a retry toast and opens nothing.
        if (StringUtil.isNullOrEmpty(orderId)) {
            ToastUtil.show(requireContext(), "未获取到订单信息，请重试");
            return;
        }
        // The payment screen gets the order id and the fixed buy_type value shop.
        Intent intent = new Intent(requireContext(), PayMentActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("buy_type", "shop");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history, and the default handling runs only when
        // there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class JavaScriptInterface {
        /**
         * Entry point for the page script, which passes the order id straight to setPayOrder.
         */
        @JavascriptInterface
        public void PayOrderid(String orderid) {
            setPayOrder(orderid);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws on a second registration, so the isRegistered check lets onStart run
            // again safely, e.g. after returning from the payment screen.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering happens only in onDestroy, events still arrive while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only message code 40 is handled, and its word is used as the order id. The order is
        // queried, then the page is reloaded through initWebView.
        if (messageEvent.getMessage() == 40) {
            if (mBinding.webView != null) {
                getOrderData(messageEvent.getWord());
                initWebView();
            }
        }
    }

    private void getOrderData(String orderid) {
        // Without an id no request is sent and no event follows.
        if (StringUtil.isNullOrEmpty(orderid)) {
            return;
        }
        EasyHttp.post(this)
                .api(new ShopOrderDetailsApi().setData(orderid))
                .request(new HttpCallback<HttpData<ShopOrderBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ShopOrderBean> result) {
                        if (result != null && result.getData() != null) {
                            // Only statuses 1 and 2 count, and only when the order's mobile equals
                            // the stored user's mobile. If no user is stored, nothing is posted.
                            if (result.getData().getStatus() == 1 || result.getData().getStatus() == 2) {
                                if (MMKVUtils.INSTANCE.getUserInfo() != null) {
                                    if (result.getData().getUser_mobile().equals(MMKVUtils.INSTANCE.getUserInfo().getMobile())) {
                                        EventBus.getDefault().post(new MessageEvent(8));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
