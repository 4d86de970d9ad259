/*
 * Hosts a WebView that loads a URL read from MMKV under "cooperate2_name_url" and stops navigation
 * to links that match keyword lists. Each navigation goes through isNeedIntercept. A matching URL
 * is cancelled, stored in jumpUrl and offered in a confirm dialog, whose confirm button hands it
 * to StringUtil.setJumpUrl. The back key steps through the WebView's history before the host
 * receives it.
 */
package com.belbedor.learn.ui.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.FragmentWebBinding;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.Arrays;
import java.util.List;

public class WebFragment extends BaseViewBindFragment<AppActivity, FragmentWebBinding> {

    private String httpUrl;
    private FragmentWebBinding mBinding;

    /**
     * Keywords are matched as plain, case-sensitive substrings anywhere in the URL. "jump" appears
     * in all three lists, so any URL containing it is intercepted.
     */
    private final List<String> TAOBAO_TRANSIT_KEYWORDS = Arrays.asList(
            "wakeup-transit",
            "openapp",
            "jump",
            "download"
    );
    private final List<String> DOUYIN_TRANSIT_KEYWORDS = Arrays.asList(
            "v.douyin.com",
            "jump",
            "transit",
            "scheme=snssdk1128",
            "scheme=snssdk2329"
    );
    private final List<String> WECHAT_TRANSIT_KEYWORDS = Arrays.asList(
            "mp.weixin.qq.com/link",
            "jump",
            "transit"
    );

    /**
     * True while the confirm dialog is open, so that further intercepted links do not stack more
     * dialogs.
     */
    private boolean isJump = false;

    /**
     * The intercepted link that the confirm dialog opens in the browser.
     */
    private String jumpUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {

        mBinding = getMBinding();
        // The stored URL is read here and loaded into the WebView in initData.
        httpUrl = MMKVUtils.INSTANCE.getString("cooperate2_name_url");
        ImmersionBar.setTitleBar(requireActivity(), mBinding.webViewTitle);

        initWebView();
    }

    @Override
    protected void initData() {
        mBinding.webView.loadUrl(httpUrl);
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Both overloads of shouldOverrideUrlLoading apply the same check, because newer platform
        // releases call the request-based one and older ones call the string one.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.e("TTTTT","链接："+url);
                // Returning true cancels the load, so the intercepted page never opens in the
                // WebView; any other URL falls through to the default handling.
                if(isNeedIntercept(url)) {
                    jumpUrl = url;
                    setJumpDialog();
                    return true; // 返回true表示拦截请求，不加载页面
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("TTTTT","链接11："+url);
                if(isNeedIntercept(url)) {
                    jumpUrl = url;
                    setJumpDialog();
                    return true; // 返回true表示拦截请求，不加载页面
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        mBinding.webView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //对back键处理
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
                    if(mBinding.webView.canGoBack()){
                        mBinding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setJumpDialog(){
        // While a dialog is already open, a newer intercepted link still overwrites jumpUrl, so
        // confirming opens the most recent one.
        if(isJump){
            return;
        }
        isJump = true;
        new MessageDialog.Builder(requireContext())
                .setMessage("将跳转至浏览器打开APP")
                // 确定按钮文本
                .setConfirm("确认")
                .setCancel(R.string.common_cancel)
                // 设置对话框不可取消
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {

                    // Both buttons clear isJump, so the next intercepted link can show a dialog
                    // again.
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        isJump = false;
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        isJump = false;
                        // Opens the intercepted link.
                        StringUtil.setJumpUrl(requireContext(),jumpUrl);
                    }
                })
                .show();
    }

    /**
     * All three lists are checked even when an earlier one matches, and the result is their
     * logical or.
     */
    private boolean isNeedIntercept(String url){
        boolean isInterceptTaoBa = isMatchTransitKeyword(url, TAOBAO_TRANSIT_KEYWORDS);
        boolean isInterceptDouYin = isMatchTransitKeyword(url, DOUYIN_TRANSIT_KEYWORDS);
        boolean isInterceptWeChat = isMatchTransitKeyword(url, WECHAT_TRANSIT_KEYWORDS);
        return isInterceptTaoBa || isInterceptDouYin || isInterceptWeChat;
    }

    private boolean isMatchTransitKeyword(String url, List<String> keywords) {
        // A null URL or an empty list never matches. For example, a URL containing "openapp"
        // matches the first list on its second keyword and returns true.
        if (url == null || keywords.isEmpty()) {
            return false;
        }
        for (String keyword : keywords) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
