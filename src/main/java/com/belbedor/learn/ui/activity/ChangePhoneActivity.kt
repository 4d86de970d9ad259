/*
 * Moves the account to a new phone number through two server calls. The current number comes in
 * through the intent extra that start sets. The code button asks GetSmsApi for a code with the
 * event "changemobile", and submit sends the number and code to BindPhoneApi. Both requests show a
 * loading dialog while they run and toast the server's message. Only a successful bind closes the
 * screen.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ActivityChangePhoneBinding
import com.belbedor.learn.http.api.BindPhoneApi
import com.belbedor.learn.http.api.GetSmsApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

/**
 *    desc   : 更换手机号: the bound number is shown, a code goes to the new number, and the
 *    account moves to it.
 */
class ChangePhoneActivity : BaseViewBindActivity<ActivityChangePhoneBinding>() {

    companion object {
        private const val INTENT_KEY_IN_PHONE = "phone"

        fun start(context: Context, phone: String) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java).putExtra(INTENT_KEY_IN_PHONE, phone))
        }
    }

    override fun initView() {
        // The extra is only displayed here; when it is missing, the label shows an empty number.
        mBinding.oldPhoneTv.text = "当前手机号：" + (intent.getStringExtra(INTENT_KEY_IN_PHONE) ?: "")
        mBinding.getCode.setOnClickListener {
            val phone = mBinding.phoneEt.text.toString().trim()
            if (phone.isEmpty()) {
                toast("请输入新手机号")
                return@setOnClickListener
            }
            // The countdown starts as soon as the request is sent, without waiting for its result.
            getSmsCode(phone)
            mBinding.getCode.start()
        }
        mBinding.btnSubmit.setOnClickListener {
            val phone = mBinding.phoneEt.text.toString().trim()
            val code = mBinding.codeEt.text.toString().trim()
            // The fields are only checked for being empty; neither the number nor the code is
            // checked for format here.
            if (phone.isEmpty()) {
                toast("请输入新手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            changePhone(phone, code)
        }
    }

    private fun changePhone(phone: String, code: String) {
        EasyHttp.post(this)
            .api(BindPhoneApi().apply {
                mobile = phone
                this.code = code
            })
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                // A successful bind is the only path that closes this screen.
                override fun onSucceed(data: HttpData<Any>) {
                    hideDialog()
                    toast(data.getMessage())
                    finish()
                }

                // super.onFail keeps whatever failure handling the base callback has, and the
                // dialog is closed afterwards.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                // onEnd is overridden empty, so closing the dialog is left to the success and
                // failure branches.
                override fun onEnd(call: Call) {
                }
            })
    }

    private fun getSmsCode(phone: String) {
        EasyHttp.post(this)
            .api(GetSmsApi().apply {
                mobile = phone
                event = "changemobile"
            })
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                // The screen stays open and the number field stays editable, so the user can
                // correct the number before submitting.
                override fun onSucceed(data: HttpData<Any>) {
                    hideDialog()
                    toast(data.getMessage())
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
    }
}
