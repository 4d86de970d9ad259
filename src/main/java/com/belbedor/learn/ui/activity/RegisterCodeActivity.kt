/*
 * Signs a user in with a phone number and an SMS code. The get-code button asks GetSmsApi to send
 * a code with event "register". The next button sends CodeLoginApi with the phone, the code and
 * device details. When login succeeds, setResult(Bean) saves the bean and token in MMKV, hands the
 * bean back under "data" with RESULT_OK and finishes. Each request opens a dialog in onStart and
 * closes it in onSucceed or onFail.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.aop.Log
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.RegistCodeActivityBinding
import com.belbedor.learn.http.api.CodeLoginApi
import com.belbedor.learn.http.api.GetSmsApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.utils.MarketUtils
import com.tencent.mmkv.MMKV
import okhttp3.Call

@Suppress("DEPRECATION")
class RegisterCodeActivity : BaseViewBindActivity<RegistCodeActivityBinding>() {

    companion object {
        private const val INTENT_KEY_INDEX: String = "index"

        private const val INTENT_KEY_IN_PASSWORD: String = "password"

        private const val INTENT_KEY_IN_PHONE: String = "phone"

        @Log
        fun start(context: Context, index: Int = 0): Intent {
            // Only builds the Intent with the index extra; the caller must launch it itself.
            return Intent(context, RegisterCodeActivity::class.java).apply { putExtra(INTENT_KEY_INDEX, index) }
        }
    }

    /**
     * Read lazily, after the intent is available; a missing extra gives 0.
     */
    private val index: Int by lazy { intent.getIntExtra(INTENT_KEY_INDEX, 0) }

    override fun initView() {}

    override fun initData() {
        mBinding.btnNext.setOnClickListener {
            // The code is checked before the phone, so with both fields blank only the code prompt
            // shows; a field holding only spaces counts as blank.
            if (mBinding.codeEt.text.toString().trim().isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            if (mBinding.phoneEt.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }

            // The code is trimmed before it is sent, but the phone number is sent as typed.
            codeLogin(
                mobile = mBinding.phoneEt.text.toString(),
                code = mBinding.codeEt.text.toString().trim()
            )
        }

        mBinding.getCode.setOnClickListener {
            if (mBinding.phoneEt.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }

            getSmsCode(mBinding.phoneEt.text.toString(), "register")
            // Called as soon as the request is issued, without waiting for the reply, so it runs
            // even if sending the code fails.
            mBinding.getCode.start()
        }
    }

    /**
     * 登录api
     *
     * @param code 验证码
     */
    fun codeLogin(mobile: String, code: String) {
        EasyHttp.post(this)
            .api(CodeLoginApi().apply {
                setPhone(mobile)
                setCode(code)
                // Falls back to an empty string when the "first" MMKV store has no deviceModel
                // entry.
                setDeviceModel(MMKV.mmkvWithID("first").getString("deviceModel", ""))
                setDeviceName(MarketUtils.getDeviceModel(context))
                setVersion(FileUtils.getAppVersionName(context))
            })
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this) {

                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<LoginApi.Bean?>) {
                    hideDialog()
                    // setResult finishes the activity, and the toast after it still shows the
                    // server message.
                    setResult(data.data)
                    toast(data.message)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                // Does nothing, because the dialog is already closed in onSucceed or onFail.
                override fun onEnd(call: Call) {
                }
            })
    }

    /**
     * A null bean still sets is_login to true, and in that case the token is stored as null.
     */
    fun setResult(data: LoginApi.Bean?) {
        MMKVUtils.put("user_data", data)
        MMKVUtils.put("token", data?.token)
        MMKVUtils.put("is_login", true)
        // Resolves to Activity.setResult(int, Intent) rather than to this method, because the
        // argument types differ.
        setResult(RESULT_OK, Intent().apply { putExtra("data", data) })
        finish()
    }

    /**
     * 获取验证码api
     *
     * @param phone 手机号
     */
    fun getSmsCode(phone: String, event: String) {
        EasyHttp.post(this)
            .api(GetSmsApi().apply {
                this.mobile = phone
                this.event = event
            })
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                // The response body is ignored; only the dialog is closed.
                override fun onSucceed(data: HttpData<LoginApi.Bean?>) {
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
