/*
 * Signs a user in with an email address and a verification code sent to that address. The get-code
 * button posts the email through SendSmsApi, and the next button posts the email, the code, a
 * saved invite code and device details through EmsLoginApi. A dialog shows while either request
 * runs. On a successful login, setResult stores the returned bean, its token and a login flag in
 * MMKV, then hands the bean back to the caller as RESULT_OK and finishes. inviteCode is loaded
 * once in initView and read later by codeLogin.
 */
package com.belbedor.learn.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.aop.Log
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.EmailCodeActivityBinding
import com.belbedor.learn.http.api.EmsLoginApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.SendSmsApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.utils.MarketUtils
import com.tencent.mmkv.MMKV
import okhttp3.Call

class EmailCodeActivity : BaseViewBindActivity<EmailCodeActivityBinding>() {

    companion object {
        private const val INTENT_KEY_INDEX = "index"

        /**
         * Builds the launch Intent without starting it, so the caller decides how to launch; index
         * goes under the "index" extra and defaults to 0.
         */
        @Log
        fun start(context: Context, index: Int = 0): Intent {
            val intent = Intent(context, EmailCodeActivity::class.java)
            intent.putExtra(INTENT_KEY_INDEX, index)
            return intent
        }
    }

    /**
     * Read lazily from the launch Intent; 0 when the extra is absent.
     */
    private val index by lazy {
        intent.getIntExtra(INTENT_KEY_INDEX, 0)
    }
    /**
     * Stays an empty string when no invite code was saved, and the login request then sends it
     * empty.
     */
    private var inviteCode = ""
    override fun initView() {
        mBinding.emailTv.visibility = View.GONE
        // Reads the invite code from the private preference file; a null result becomes an empty
        // string.
        val spf = getSharedPreferences("MY_PREFERENCE", Activity.MODE_PRIVATE)
        inviteCode = spf.getString("invite_code", "") ?: ""
    }

    override fun initData() {
        mBinding?.btnNext?.setOnClickListener {
            // The email is only checked for blankness after trimming, but it is sent untrimmed,
            // unlike the code.
            if (StringUtils.isTrimEmpty(mBinding.emailEt.text.toString())) {
                toast("请输入邮箱")
                return@setOnClickListener
            }
            if (StringUtils.isTrimEmpty(mBinding.codeEt.text.toString())) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            codeLogin(mBinding.emailEt.text.toString(), mBinding.codeEt.text.toString().trim())
        }
        mBinding?.getCode?.setOnClickListener {

            // Only the email is needed to request a code.
            if (StringUtils.isTrimEmpty(mBinding.emailEt.text.toString())) {
                toast("请输入邮箱")
                return@setOnClickListener
            }
            getSmsCode(mBinding.emailEt.text.toString())
            // The getCode view's start() is called as soon as the request is issued, whatever the
            // request's outcome.
            mBinding.getCode.start()
        }

    }

    private fun codeLogin(
        email: String,
        code: String,
    ) {
        // setEmail takes, in order: email, code, invite code, the deviceModel saved in the "first"
        // MMKV store (empty if absent), the model from MarketUtils, and the app version name.
        EasyHttp.post(this)
            .api(EmsLoginApi().apply {
                setEmail(email, code, inviteCode,
                    MMKV.mmkvWithID("first").getString("deviceModel", ""),
                    MarketUtils.getDeviceModel(context),
                    FileUtils.getAppVersionName(context)
                )
            })
            .request(object :
                HttpCallback<HttpData<LoginApi.Bean>>(this@EmailCodeActivity) {

                override fun onStart(call: Call) {
                    showDialog()

                }

                // The response message is shown after setResult, which has already called finish.
                override fun onSucceed(data: HttpData<LoginApi.Bean>) {
                    hideDialog()
                    setResult(data.data)
                    toast(data.message)
                }

                // The base failure handling runs first, then the exception message is shown and
                // the dialog is hidden.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {
                }
            })

    }

    /**
     * Persists login state before returning: user_data holds the whole bean, token holds its token
     * (null if the bean is null), and is_login is written true unconditionally. The bean goes back
     * under the "data" extra with RESULT_OK, then the activity finishes.
     */
    fun setResult(data: LoginApi.Bean?) {
        MMKVUtils.put("user_data", data)
        MMKVUtils.put("token", data?.token)
        MMKVUtils.put("is_login", true)
        val intent = Intent()
        intent.putExtra("data", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun getSmsCode(email: String) {


        // The response is typed as a login bean but not read; success only hides the dialog.
        EasyHttp.post(this)
            .api(SendSmsApi().apply { setEmail(email) })
            .request(object :
                HttpCallback<HttpData<LoginApi.Bean>>(this@EmailCodeActivity) {

                override fun onStart(call: Call) {
                    showDialog()

                }

                override fun onSucceed(data: HttpData<LoginApi.Bean>) {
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

}
