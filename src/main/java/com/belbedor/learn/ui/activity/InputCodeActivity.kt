/*
 * Collects an SMS verification code, plus a phone number when none was passed in, and hands both
 * to the password-change screen. This screen finishes once that screen returns RESULT_OK. The
 * phone extra chooses the mode: with a phone the label reads as a change and the phone field is
 * shown and prefilled; without one the label reads as a reset. The hint about the sent SMS is
 * cleared on resume and on each code request, and is set only when a request succeeds.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import com.belbedor.learn.aop.Log
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.InputCodeActivityBinding
import com.belbedor.learn.http.api.GetSmsApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

class InputCodeActivity : BaseViewBindActivity<InputCodeActivityBinding>() {
    /**
     * Read once from the launching intent. Null or empty means the user must type the number.
     */
    private val phone by lazy { intent.getStringExtra(INTENT_KEY_IN_PHONE) }
    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * returned data is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data
                finish()
            }
        }

    companion object {
        private const val INTENT_KEY_IN_PHONE = "phone"

        @Log
        fun start(context: Context, phone: String?) {
            context.startActivity(Intent(context, InputCodeActivity::class.java).apply {
                putExtra(INTENT_KEY_IN_PHONE, phone)
            })
        }
    }

    override fun initView() {
        if (phone.isNullOrEmpty()) {
            mBinding.tipTv.text = "重置密码"
        } else {
            mBinding.tipTv.text = "修改密码"
            mBinding.phoneEt.visibility = View.VISIBLE
            mBinding.phoneEt.setText(phone)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the SMS hint whenever the screen returns to the foreground, for example after
        // coming back from the password screen.
        mBinding.phoneTv.text = ""
    }

    override fun initData() {
        mBinding.btnNext.setOnClickListener {
            val code = mBinding.codeEt.text.toString().trim()
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            if (phone.isNullOrEmpty()) {
                // This local shadows the property and is used only for the emptiness check.
                val phone = mBinding.phoneEt.text.toString().trim()
                if (phone.isEmpty()) {
                    toast("请输入手机号")
                    return@setOnClickListener
                }
            }
            // The typed number is used when no phone was passed in.
            resultLauncher.launch(ModifyPasswordActivity.start(this,
                phone.let { if (it.isNullOrEmpty()) mBinding.phoneEt.text.toString().trim() else it },
                mBinding.codeEt.text.toString().trim()))
        }
        mBinding.getCode.setOnClickListener {
            mBinding.phoneTv.text = ""
            val phone = mBinding.phoneEt.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            // Always sends the field's text, even when a phone extra exists, because the prefilled
            // field can be edited.
            getSmsCode(mBinding.phoneEt.text.toString().trim(), "resetpwd")
            mBinding.getCode.start()
        }
    }

    fun getSmsCode(phone: String, event: String) {
        EasyHttp.post(this).api(GetSmsApi().apply { mobile = phone
            this.event = event }).request(object : HttpCallback<HttpData<LoginApi.Bean>>(this) {
            override fun onStart(call: Call) {
                showDialog()
            }

            override fun onSucceed(data: HttpData<LoginApi.Bean>) {
                hideDialog()
                // The number is masked as the first two and the remainder after nine chars, e.g.
                // "13812345678" becomes "13 **** 78".
                mBinding.phoneTv.text =
                    "验证码已通过短信发送至 ${phone.take(2)} **** ${phone.drop(9)}"
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                toast(e?.message)
                hideDialog()
            }

            // Does nothing, so the dialog is hidden only in onSucceed and onFail.
            override fun onEnd(call: Call) {
            }
        })
    }
}
