/*
 * Shows the login screen and turns each login flow into a stored session and an activity result.
 * initView clears all stored data, marks the user logged out and opens a login popup that cannot
 * be dismissed by back or outside taps. The popup's callbacks start password, SMS-code, WeChat,
 * email, registration or password-reset flows. Every successful login ends in setResult, which
 * stores the user data and token, posts MessageEvent(4), returns RESULT_OK with the index extra
 * and finishes. On API 26 only, a translucent or floating window gets its requested orientation
 * reset by reflection and later orientation requests ignored.
 */
package com.belbedor.learn.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import com.belbedor.learn.aop.Log
import com.belbedor.learn.aop.SingleClick
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databinding.LoginActivityBinding
import com.belbedor.learn.http.api.CodeLoginApi
import com.belbedor.learn.http.api.GetSmsApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.WeChatLoginApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.other.KeyboardWatcher
import com.belbedor.learn.ui.popup.LoginPopup
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.utils.MarketUtils
import com.belbedor.umeng.Platform
import com.belbedor.umeng.UmengClient
import com.belbedor.umeng.UmengLogin
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

import java.lang.reflect.Method

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * 登录界面
 */
class LoginActivity : BaseViewBindActivity<LoginActivityBinding>(), UmengLogin.OnLoginListener, KeyboardWatcher.SoftKeyboardStateListener, TextView.OnEditorActionListener {

    /**
     * Lazy, so the intent is read only on first use; a missing extra gives 0, and the value is
     * echoed back in the result intent.
     */
    private val index: Int by lazy {
        intent.getIntExtra(INTENT_KEY_INDEX, 0)
    }
    private val logoScale = 0.8f // Logo 缩放比例
    private val animTime = 300   // 动画时长
    /**
     * Sent with password, code and WeChat logins; it is filled in initView, so it is empty until
     * then.
     */
    private var inviteCode = ""//记录邀请码

    /**
     * Wipes every MMKV value and the app's SD card folder before setting is_login to false, so
     * opening this screen acts as a logout.
     */
    override fun initView() {
        MMKVUtils.clearAll()
        FileUtils.deleteFolderFile(FileUtils.getSdCardDir(context))
        MMKVUtils.put("is_login",false)
        MMKV.mmkvWithID("first").getBoolean("appPortrait",false)
        // Type 1 is passed straight to LoginPopup as its initial mode.
        login(1)
        // A missing or null stored invite code becomes an empty string.
        inviteCode =getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE).getString("invite_code","") ?: ""
    }
    /**
     * Must be a field initializer, because AndroidX requires result launchers to be registered
     * before the activity is started. A RESULT_OK child result passes its parcelable "data" extra
     * to setResult(LoginApi.Bean?).
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setResult(it.data?.getParcelableExtra("data"))
        }
    }
    /**
     * Routed through resultLauncher, so a login completed by email also ends in setResult here.
     */
    private fun setJumpEmail(){
        resultLauncher.launch(EmailCodeActivity.start(this,index))
    }
    /**
     * 显示登录弹窗
     */
    fun login(type:Int){
        // The unnamed lambdas bind to LoginPopup's parameters by position: close, register,
        // WeChat, SMS request, email, then the login submit.
        var popup = LoginPopup(context,type,
            onProtocolClick = {
                BrowserActivity.start(this@LoginActivity, type = it)
            },
            onForgetPwdClick = {
                   InputCodeActivity.start(this@LoginActivity,it)
            }, {
                // Closing the popup finishes the screen without setting a result.
                finish()
            }, {
                resultLauncher.launch( Intent(this@LoginActivity,RegisterCodeActivity::class.java))
            },{
                weChatLogin()
            },{phone,code->
                getSmsCode(phone,code)
            },{
                setJumpEmail()
            },{ type,phone,code->
                when(type){
                    1->{
                        codeLogin(phone,code)
                    }
                    else->{
                        passwordLogin(phone,code)
                    }
                }
            })
        // The popup is not dismissed by back or outside touches and is kept after dismissal, so
        // only its own callbacks leave this screen.
        XPopup.Builder(context)
            .hasShadowBg(true).enableDrag(false).isViewMode(true).moveUpToKeyboard(true)
            .isCoverSoftInput(false).autoFocusEditText(false).isDestroyOnDismiss(false)
            .dismissOnBackPressed(false) //点击返回键dismiss
            .dismissOnTouchOutside(false) //触摸外部dismiss
            .asCustom(popup)
            .show()
    }
    /**
     * 密码登录
     */
    fun passwordLogin(mobile:String, password:String){
        // Device model is read from the "first" MMKV store with an empty default; device name and
        // app version are read at call time.
        EasyHttp.post(this).api(LoginApi().apply {
                this.phone = mobile
                this.password = password
                this.deviceModel = MMKV.mmkvWithID("first").getString("deviceModel","")
                this.deviceName = MarketUtils.getDeviceModel(context)
                this.version = FileUtils.getAppVersionName(context)
                this.inviteCode = this@LoginActivity.inviteCode
            })
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this@LoginActivity) {
                // Each request shows the loading dialog here and hides it in onSucceed or onFail.
                override fun onStart(call: Call) {
                    showDialog()
                }
                override fun onSucceed(result: HttpData<LoginApi.Bean?>) {
                    hideDialog()
                    toast(result.message)
                    setResult(result.data)
                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }
                // Left empty; onSucceed and onFail already close the dialog.
                override fun onEnd(call: Call) {
                }
            })
    }
    /**
     * Storage is written before the event is posted, so subscribers can read the new token. The
     * result intent is set before finish so the caller receives it.
     */
    fun setResult(data: LoginApi.Bean?){
        MMKVUtils.put("user_data",data)
        MMKVUtils.put("token", data?.token)
        MMKVUtils.put("is_login",true)
        EventBus.getDefault().post(MessageEvent(4))
        // Calls Activity.setResult(int, Intent), not this Bean overload.
        setResult(RESULT_OK ,Intent().apply {
            putExtra("index",index)
        })
        UmengClient.quitPage()
        finish()
    }
    /**
     * 验证码登录
     */
    fun codeLogin(mobile:String, code:String){
        // Same flow as passwordLogin but built through setters. Here setResult finishes the
        // activity before the server message is toasted.
        EasyHttp.post(this).api(CodeLoginApi().apply {
                setPhone(mobile)
                setCode(code)
                setDeviceModel(MMKV.mmkvWithID("first").getString("deviceModel",""))
                setDeviceName(MarketUtils.getDeviceModel(context))
                setVersion(FileUtils.getAppVersionName(context))
                setInviteCode(this@LoginActivity.inviteCode)
            })
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this@LoginActivity) {
                override fun onStart(call: Call) {
                    showDialog()
                }
                override fun onSucceed(result: HttpData<LoginApi.Bean?>) {
                    hideDialog()
                    setResult(result.data)
                    toast(result.message)
                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }
                override fun onEnd(call: Call) {
                }
            })
    }
    override fun initData() {
        // Keyboard watching starts 500 ms after initData.
        postDelayed({
            KeyboardWatcher.with(this).setListener(this)
        }, 500)
    }
    @SingleClick
    override fun onClick(view: View) {
    }
    override fun onRightClick(view: View) {
    }
    /**
     * Returning false leaves the editor action to default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }
    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
    }
    override fun onSoftKeyboardClosed() {
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UmengClient so third-party authorization can finish; resultLauncher
        // results arrive through the result registry instead.
        UmengClient.onActivityResult(this, requestCode, resultCode, data)
    }
    override fun onSucceed(platform: Platform?, data: UmengLogin.LoginData?) {
        // Drops late authorization callbacks that arrive once the screen is closing.
        if (isFinishing || isDestroyed) {
            return
        }
        if (platform === Platform.WECHAT) {
            // Only WeChat is handled. Calling toString on a null id or openid sends the text
            // "null".
            doWeChatLogin(data?.id.toString(),data?.openid.toString())
        }
    }
    override fun onError(platform: Platform?, t: Throwable) {
        toast("第三方登录授权失败")
    }
    companion object {

        private const val INTENT_KEY_IN_PHONE = "phone"
        private const val INTENT_KEY_IN_PASSWORD = "password"
        private const val INTENT_KEY_INDEX = "index"

        /**
         * Builds the launch intent without starting it; the defaults are empty strings and index
         * 0.
         */
        @Log
        fun start(context: Context,
                  phone: String = "",
                  password: String = "",
                  i:Int = 0): Intent{
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(INTENT_KEY_IN_PHONE, phone)
                putExtra(INTENT_KEY_IN_PASSWORD, password)
                putExtra(INTENT_KEY_INDEX, i)
            }
        }
    }
    /**
     * 获取验证码
     */
    fun getSmsCode(phone:String,event:String){
        // The event string comes from the popup unchanged. Success only hides the dialog; no code
        // is verified here.
        EasyHttp.post(this).api(GetSmsApi().apply {
                this.mobile = phone
                this.event = event
            })
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this@LoginActivity) {
                override fun onStart(call: Call) {
                    showDialog()
                }
                override fun onSucceed(result: HttpData<LoginApi.Bean?>) {
                    hideDialog()
                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }
                override fun onEnd(call: Call) {
                }
            })
    }
    fun weChatLogin() {
        // Checks that WeChat is installed before starting authorization; the result comes back
        // through onSucceed or onError on this activity.
        if (!UmengClient.isAppInstalled(this, Platform.WECHAT)) {
            ToastUtils.show("未安装微信")
            return
        }
        UmengClient.login(this, Platform.WECHAT, this)
    }
    /**
     * 微信登录
     */
    fun doWeChatLogin(unionid:String,openid:String){
        // setData takes its arguments by position: union id, openid, invite code, stored device
        // model, device name, app version.
        EasyHttp.post(this).api(WeChatLoginApi().setData(unionid,openid
            ,inviteCode,MMKV.mmkvWithID("first").getString("deviceModel",""),MarketUtils.getDeviceModel(
                context
            ), FileUtils.getAppVersionName(context)))
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this@LoginActivity) {
                override fun onStart(call: Call) {
                    showDialog()
                }
                override fun onSucceed(result: HttpData<LoginApi.Bean?>) {
                    hideDialog()
                    setResult(result.data)
                    toast(result.message)
                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }
                override fun onEnd(call: Call) {
                }
            })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because on API 26 the platform rejects a fixed
        // orientation on translucent or floating activities during that call.
        fixOrientationBugForAndroidO()
        super.onCreate(savedInstanceState)
    }

    /**
     * 适配 android 8.0 在 Activity 上添加 TranslucentOrFloating 之后
     * 就不能再给 Activity 设置方向了
     */
    private fun fixOrientationBugForAndroidO() {
        // Applies only when the SDK equals 8.0 (API 26) exactly.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && isTranslucentOrFloating()) fixOrientation()
    }

    /**
     * Sets the private ActivityInfo's orientation to unspecified. Returns true on success and
     * false on any reflection failure; the caller ignores the result.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this]
            (o as ActivityInfo).screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reads the internal Window styleable array and asks the hidden static
            // ActivityInfo.isTranslucentOrFloating about this theme. Any exception leaves the
            // result false.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val o = windowField[null]
            val windowAttr = o as IntArray
            val ta: TypedArray? = obtainStyledAttributes(
                windowAttr
            )
            val m: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
            // Recycled only when every earlier step succeeds.
            ta?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 with a translucent or floating window, orientation requests are silently
        // dropped; otherwise they are passed to the platform.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && isTranslucentOrFloating()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
