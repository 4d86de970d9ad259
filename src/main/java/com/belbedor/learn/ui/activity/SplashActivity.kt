/*
 * Runs the launch screen. It resets some startup flags in MMKV and shows a cached advertisement
 * image if one exists. It then either starts the SDKs, when privacy consent is already stored, or
 * shows the protocol dialog first. After SDK start it requests Referer and User-Agent values for
 * the video player, and both the end and the failure of that request call toHome, which posts a
 * single delayed jump to TabsActivity. Deep-link URIs from the launch intent or from onNewIntent
 * go to the shared umlinkAdapter, which stores an invite code.
 */
package com.belbedor.learn.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.fm.openinstall.model.Error
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.blankj.utilcode.util.LogUtils
import com.belbedor.base.action.HandlerAction
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.AppApplication
import com.belbedor.learn.databean.AppRefererBean
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.http.api.AppRefererApi
import com.belbedor.learn.http.api.DataBean
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.dialog.AppProtocolDialog
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.utils.StringUtils
import com.lxj.xpopup.XPopup
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.mmkv.MMKV
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

import okhttp3.Call

import java.io.File

import kotlin.system.exitProcess

/**
 *    des    : 启动页
 */
class SplashActivity : AppActivity(), HandlerAction {
    /**
     * Holds the install parameters from the latest non-empty onInstall callback; onLink only logs
     * them.
     */
    private var mInstall_params = HashMap<String, String>()
    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    /**
     * Delay in milliseconds before going home; initView raises it to 3000 when the advertisement
     * image is shown, which happens before any toHome call can run.
     */
    private var startTime: Long = 1000
    override fun initView() {
        val ivName = findViewById<TextView>(R.id.iv_splash_name)
        ivName?.text = context.getString(R.string.app_name) + "\n" + StringUtils.getAppVersionName(context)
        // Rewritten on every launch, so it always holds the running version name.
        MMKV.mmkvWithID("first").encode("appVersion", StringUtils.getAppVersionName(context))
        MMKV.mmkvWithID("first").encode("CatTag", "")

        // Reset to 0 on each launch, whatever the previous run stored.
        MMKV.mmkvWithID("first").encode("is_hidden_analysis", 0)
        MMKVUtils.put("isDialogShow", false)
        //设置默认视频语言类型
        if (StringUtil.isNullOrEmpty(MMKVUtils.getString("videoLanguageType"))) {
            // Written only when the key is missing or empty, so a stored choice survives restarts.
            MMKVUtils.put("videoLanguageType", "0,1,2,3")
        }

        MMKVUtils.put("isShow", false)

        // The stored value is joined to the cache directory path by plain concatenation, with no
        // separator added.
        val advertisement =
            MMKV.mmkvWithID("first").getString("advertisement", "") ?: ""

        // Both a non-empty value and an existing file are needed; otherwise the image stays hidden
        // and the delay stays 1000 ms.
        if (advertisement.isNotEmpty() && FileUtils.isFileExists(File(context.cacheDir.path + advertisement))) {
            startTime = 3000
            val splashImage = findViewById<ImageView>(R.id.splash_image)
            splashImage?.let {
                GlideApp.with(context)
                    .load(File(context.cacheDir.path + advertisement))
                    .into(it)
                splashImage.visibility = View.VISIBLE
            }
        }

        // No SDK is started until agree_privacy is true; the dialog's confirm path stores the flag
        // and calls initSdk itself.
        if (MMKV.mmkvWithID("first").getBoolean("agree_privacy", false)) {
            initSdk()
        } else {
            showAppProtocolDialog()
        }

    }


    private var homeScheduled = false

    fun toHome() {
        // toHome can be called from onEnd, onFail and the dialog's onConfirm; this flag lets only
        // the first call post a navigation, so TabsActivity is started once.
        if (homeScheduled) return
        homeScheduled = true
        // Uses the HandlerAction handler with the delay chosen in initView, for example 3000 ms
        // when the advertisement was shown.
        handler.postDelayed({
            // 跳转到主页
            startActivity(Intent(this, TabsActivity::class.java))
            finish()
        }, startTime)
    }

    private fun initSdk() {
        // The Android ID is stored only when deviceModel is missing or empty, so an existing value
        // is never replaced.
        if (StringUtil.isNullOrEmpty(
                MMKV.mmkvWithID("first").getString("deviceModel", "")
            )
        ) {
            MMKV.mmkvWithID("first").encode(
                "deviceModel",
                FileUtils.getAndroidId(context)
            )
        }

        // Application SDK setup runs before OpenInstall and the referer request.
        AppApplication.getInstance().initSDK()
        OpenInstall.init(context)
        getAppRefererData()
        // A link that launched the activity is handled here; links arriving later come through
        // onNewIntent.
        val uri = intent.data
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter)
        }
        val pref: SharedPreferences = getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE)
        // Install parameters are requested 2000 ms later, and only until onInstall stores
        // key_Has_Get_InstallParams; if that callback never fires, the request repeats on the next
        // launch.
        if (!pref.getBoolean("key_Has_Get_InstallParams", false)) {
            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                MobclickLink.getInstallParams(
                    this@SplashActivity,
                    umlinkAdapter
                )
            }, 2000)
        }
    }

    private fun getAppRefererData() {
        // These headers apply only to this request.
        val headers = HashMap<String, String>()
        headers["Referer"] = "study778899"
        headers["User-Agent"] = "EnMe667788"
        EasyHttp.post(this)
            .api(AppRefererApi().apply {
                setHeaders(headers)
            })
            .request(object : HttpCallback<HttpData<DataBean<AppRefererBean>>>(this) {
                override fun onSucceed(data: HttpData<DataBean<AppRefererBean>>) {
                    // The previous values are read before being overwritten, so the comparison
                    // below checks old against new.
                    val appUserAgent =
                        MMKV.mmkvWithID("first").getString("appUserAgent", "")
                    val appReferer =
                        MMKV.mmkvWithID("first").getString("appReferer", "")

                    if (data.data != null && data.data?.data != null) {
                        val user_agent = StringUtil.getAppUserAgent(data.data?.data?.user_abc)
                        val refer =
                            if (!StringUtil.isNullOrEmpty(data.data?.data?.user_re_be)) "https://${data.data?.data?.user_re_be}" else data.data?.data?.user_re_be
                        MMKV.mmkvWithID("first").encode("appUserAgent", user_agent)
                        MMKV.mmkvWithID("first").encode("appReferer", refer)

                        // Player headers are replaced only when either value differs from the last
                        // stored one; a launch returning the same pair leaves the player config
                        // untouched.
                        if (appUserAgent != user_agent || appReferer != refer) {
                            val headers: MutableMap<String, String?> = HashMap()
                            headers["Referer"] = refer
                            headers["User-Agent"] = user_agent
                            SuperPlayerGlobalConfig.getInstance().headers = headers
                        }
                    }


                }

                override fun onStart(call: Call) {

                }

                override fun onEnd(call: Call) {
                    // Navigation is scheduled once the request ends, whether or not data came
                    // back.
                    toHome()
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    // A second call after onEnd does nothing because of homeScheduled.
                    toHome()
                }
            })
    }

    /**
     * One listener is shared by launch links, new intents and the install-parameter query, so all
     * of them write to the same preferences.
     */
    private var umlinkAdapter: UMLinkListener = object : UMLinkListener {
        override fun onLink(path: String, query_params: HashMap<String, String>) {
            val TAG = "[UmengLink]"
            Log.d(TAG, "\n-----onLink-----\n")
            Log.d(TAG, "-----path----- $path")
            Log.d(TAG, "\n---------params:---------\n")
            // The invite code is the value under key "a"; commit writes it synchronously before
            // the method goes on.
            if (!query_params.isEmpty() && query_params.containsKey("a")) { //服务器上a为邀请码
                val pref: SharedPreferences =
                    getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE)
                val editor = pref.edit()
                editor.putString("invite_code", query_params["a"])
                editor.commit()
            }

            Log.d(TAG, "\n---------install_params-------:\n")
            if (!mInstall_params.isEmpty()) {
                for (key in mInstall_params.keys) {
                    Log.i(TAG, "-----" + key + "----- " + mInstall_params[key])
                }
            }

        }

        override fun onInstall(install_params: HashMap<String, String>, uri: Uri) {
            // With no parameters and an empty URI nothing matched, but the flag is still stored so
            // the query is not repeated.
            if (install_params.isEmpty() && uri.toString().isEmpty()) {
                Log.d("[UmengLink]", "\n---------没有匹配到安装参数-------:\n")
                //建议标记状态，只在首次安装时调一次
                val pref: SharedPreferences = getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE)
                val editor: SharedPreferences.Editor = pref.edit()
                editor.putBoolean("key_Has_Get_InstallParams", true)
                editor.commit()
                return
            }
            Log.d("[UmengLink]", "\n---------已经匹配到安装参数-------:\n")
            if (!install_params.isEmpty()) {
                // The stored map is replaced only by a non-empty one, so an empty callback cannot
                // clear earlier parameters.
                mInstall_params = install_params
            }
            if (uri.toString().isNotEmpty()) {
                // The install URI is passed back to this same listener, so onLink can pick up an
                // invite code from it.
                MobclickLink.handleUMLinkURI(this@SplashActivity, uri, this)
            }
            //建议标记状态，只在首次安装时调一次
            val pref: SharedPreferences =
                getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putBoolean("key_Has_Get_InstallParams", true)
            editor.commit()
        }

        override fun onError(error: String) {
            Log.d("[UmengLink]", error)
        }
    }


    private fun showAppProtocolDialog() {
        // The popup options below mean a back press or an outside touch cannot close it; only
        // confirm or cancel leaves the dialog.
        val appProtocolDialog = AppProtocolDialog(context)
        appProtocolDialog.setOnListener(object : AppProtocolDialog.OnListener {
            override fun onConfirm() {
                // Consent is saved before the SDKs start, so the next launch skips the dialog.
                MMKV.mmkvWithID("first").encode("agree_privacy", true)
                initSdk()
                toHome()

            }

            override fun onCancel() {
                // Declining ends the whole process instead of only finishing the activity.
                exitProcess(0)
            }

        })
        XPopup.Builder(this)
            .isCoverSoftInput(false)
            .autoFocusEditText(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(appProtocolDialog)
            .show()

    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            // 隐藏状态栏和导航栏
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    /**
     * 初始化
     */
    override fun initActivity() { // 如果当前 Activity 不是任务的根 Activity
        // When a launcher intent reaches a task that already has other activities, the splash
        // closes and returns before super.initActivity, so the rest of the setup does not run.
        if (!isTaskRoot) {
            val intent: Intent? = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action
            ) {
                finish()
                return
            }
        }

        super.initActivity()
    }

    override fun initData() {
    }

    /**
     * Left empty so the back key cannot leave the splash screen.
     */
    override fun onBackPressed() {
    }


    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles links delivered while this activity is already running, through the same adapter
        // as the launch link.
        val uri = intent?.data
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this@SplashActivity, uri, umlinkAdapter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadInstallBind() {
        // Asks OpenInstall for install data; the channel and custom data are only logged.
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                //获取渠道数据
                val channelCode = appData.channel
                //获取自定义数据
                val bindData = appData.data
                LogUtils.e("TAG", "channelCode =$channelCode")
                LogUtils.e("TAG", "bindData =$bindData")
            }

            override fun onInstallFinish(appData: AppData?, error: Error?) {
                // The log text varies only by whether the error allows a retry; the data is not
                // used anywhere else.
                if (error != null && error.shouldRetry()) {
                    LogUtils.e("onInstallFinish获取数据异常，可以尝试重新获取")
                } else {
                    LogUtils.e("onInstallFinish" + appData?.data)
                }
            }
        })
    }

}
