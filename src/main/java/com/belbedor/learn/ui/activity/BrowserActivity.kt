/*
 * Hosts a WebView screen with two paths: it loads a remote URL with a Referer header, or, when a
 * type is given, it fetches a map of text documents from TextDataApi and shows the entry under
 * that type as local HTML. initData chooses the path and starts the loading state.
 * AppBrowserViewClient then drives the progress bar visibility, the refresh finish and the status
 * layout as pages start, finish or fail, and AppBrowserChromeClient passes on load progress and
 * the favicon. Pull-to-refresh and the error retry both go through reload, and the back key walks
 * WebView history before leaving the screen.
 */
package com.belbedor.learn.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.action.StatusAction
import com.belbedor.learn.aop.CheckNet
import com.belbedor.learn.aop.Log
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.widget.BrowserView
import com.belbedor.learn.widget.StatusLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call

/**
 *    desc   : 简单封装了一个浏览器
 */
class BrowserActivity : AppActivity(), StatusAction, OnRefreshListener {

    internal val type: String? by lazy { intent.getStringExtra(INTENT_KEY_IN_TYPE) }
    private val pageTitle: String? by lazy { intent.getStringExtra("title") }
    private val hintLayout: StatusLayout? by lazy { findViewById(R.id.hl_browser_hint) }
    private val progressBar: ProgressBar? by lazy { findViewById(R.id.pb_browser_progress) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.sl_browser_refresh) }
    private val browserView: BrowserView? by lazy { findViewById(R.id.wv_browser_view) }


    override fun getLayoutId(): Int {

        return R.layout.browser_activity
    }

    override fun initView() {
        browserView?.setLifecycleOwner(this)
        refreshLayout?.setOnRefreshListener(this)

        extraHeaders["Referer"] = "https://study.example/"
    }

    /**
     * This map is created during construction, so initView can already write the Referer entry
     * into it. The same map is sent with the first URL load and with every navigation intercepted
     * later.
     */
    var extraHeaders: HashMap<String, String> = HashMap()
    var isFirstLoad = true

    override fun initData() {
        showLoading()
        browserView?.apply {
            browserViewClient = AppBrowserViewClient()
            browserChromeClient = AppBrowserChromeClient(this)

            // Example: start(ctx, url) leaves type empty, so the URL is loaded. start(ctx, type =
            // "user_text") takes the else branch and fetches the text document instead.
            if (type.isNullOrEmpty() && getString(INTENT_KEY_IN_URL) != null ) {
                if (!pageTitle.isNullOrEmpty()) setTitle(pageTitle)
                loadUrl(getString(INTENT_KEY_IN_URL) ?: "", extraHeaders)
            } else {
                EasyHttp.post(this@BrowserActivity)
                    .api(TextDataApi())
                    .request(object : HttpCallback<HttpData<Map<String, Any>>>(this@BrowserActivity) {
                        override fun onSucceed(data: HttpData<Map<String, Any>>) {
                            // A missing or non-String entry under the type key shows an empty
                            // page.
                            val content = type?.let { data.data?.get(it) }
                            // No base URL is given, and makeContent wraps the fetched fragment so
                            // it renders at device width.
                            loadDataWithBaseURL(null, makeContent(content as? String ?: ""), "text/html", "UTF-8", null)
                        }

                        override fun onFail(e: java.lang.Exception?) {
                            super.onFail(e)
                            toast(e?.message)
                        }

                        override fun onEnd(call: Call) {
                        }

                        override fun onStart(call: Call) {
                        }

                    })

            }
        }


        // This runs as soon as the request is queued, not after it completes. Because
        // onReceivedTitle is empty, these fixed titles are not replaced by the page's own title.
        // Any other type leaves the title unchanged.
        when (type) {
            "register_text" -> setTitle("注册协议")
            "disclaimer_text" -> setTitle("免责声明")
            "user_text" -> setTitle("用户服务协议")
            "private_text" -> setTitle("隐私协议")

        }
    }


    /**
     * 获取装饰UI样式的HTML内容
     */
    internal fun makeContent(content: String): String {
        // The viewport meta fits the page to the device width and turns off user zoom. The style
        // limits images to 100% width with automatic height, so large images do not overflow the
        // screen.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; " +
                "width:auto; height:auto!important;}</style></head><body>$content</body></html>"
    }




    override fun getStatusLayout(): StatusLayout? {
        return hintLayout
    }

    override fun onLeftClick(view: View) {
        finish()
    }

    /**
     * 窗口刷新监听
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reload()
    }

    /**
     * 全局键盘监听
     */
    @Suppress("DEPRECATION") override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through WebView history. Only when there is no history left does the
        // key fall through to the default handling.
        browserView?.apply {
            if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                // 返回键退回
                goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 重新加载
     */
    @CheckNet
    internal fun reload() {
        browserView?.reload()
    }

    internal inner class AppBrowserViewClient : BrowserView.BrowserViewClient() {
        /**
         * 网页加载错误时回调
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // 显示加载错误
            post {
                // The retry action on the error view calls reload, the same path that
                // pull-to-refresh uses.
                showError(object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                        // 重新加载
                        reload()
                    }
                })
            }
        }

        /**
         * 网页开始加载时调用
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // This pairs with onPageFinished, which hides the bar again, ends any pending refresh
            // and shows the complete state, replacing the loading view set in initData.
            progressBar?.visibility = View.VISIBLE
        }

        /**
         * 网页加载完成时调用
         */
        override fun onPageFinished(view: WebView, url: String) {
            // 隐藏进度条
            progressBar?.visibility = View.GONE
            // 结束刷新
            refreshLayout?.finishRefresh()
            // 显示加载完成
            showComplete()
        }

        /**
         * Every navigation is taken over here. The URL is loaded again through view.loadUrl with
         * extraHeaders so the Referer goes with it, and returning true stops the WebView from
         * loading it without those headers.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // 所有链接都带上 Referer 请求头加载
            if (url.contains("wx.tenpay.com")) {
                extraHeaders["Referer"] = "https://study.example"
            } else {
                if (!isFirstLoad) {
                    extraHeaders["Referer"] = "https://study.example"
                    isFirstLoad = true;
                } else {
                    extraHeaders["Referer"] = "https://study.example"
                }
            }
            view.loadUrl(url, extraHeaders)
            return true
        }
    }

    /**
     * WebView 加载连接的辅助类
     */
    private inner class AppBrowserChromeClient(view: BrowserView) : BrowserView.BrowserChromeClient(view) {

        override fun onReceivedTitle(view: WebView, s: String?) {
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            // A null icon returns early, so the previous right icon is kept.
            if (icon == null) {
                return
            }
            rightIcon = BitmapDrawable(resources, icon)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar?.setProgress(newProgress)
        }
    }

    companion object {

        const val INTENT_KEY_IN_TYPE: String = "type"
        const val INTENT_KEY_IN_URL: String = "url"

        @CheckNet
        @Log
        fun start(context: Context, url: String? = "", type: String = "") {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IN_TYPE, type)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context. The type extra is always written and is empty by default,
            // which sends initData down the URL path.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


}
