/*
 * Lets the user set a new password using a phone number and verification code handed over through
 * the launching Intent. The confirm button first checks that both password fields match, shaking
 * them and toasting when they differ. Otherwise it hides the keyboard and posts a PasswordApi
 * request built from the phone, the code and the first field. A successful reply is toasted,
 * RESULT_OK is set for the caller and the screen closes.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.aop.Log
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ModifyPasswordActivityBinding
import com.belbedor.learn.http.api.PasswordApi
import com.belbedor.learn.http.model.HttpData

class ModifyPasswordActivity : BaseViewBindActivity<ModifyPasswordActivityBinding>() {
    /**
     * Read from the Intent on first access only; it is null if the launching Intent has no extra
     * under this key.
     */
    private val phone: String? by lazy { intent.getStringExtra(INTENT_KEY_IN_PHONE) }

    private val verifyCode: String? by lazy { intent.getStringExtra(INTENT_KEY_IN_CODE) }

    override fun initView() {
        mBinding.run {
            btnSure.setOnClickListener {
                // Comparison is exact string equality, so two empty fields count as matching and
                // go on to the request.
                if (etPasswordResetPassword1.text.toString() != etPasswordResetPassword2.text.toString()) {
                    etPasswordResetPassword1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
                    etPasswordResetPassword2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
                    toast(R.string.common_password_input_unlike)
                    // Leaving the lambda here means no request is sent for mismatched input.
                    return@setOnClickListener
                }
                // 隐藏软键盘
                hideKeyboard(currentFocus)

                EasyHttp.post(this@ModifyPasswordActivity)
                    .api(PasswordApi().apply {
                        // Phone and code are passed on exactly as they arrived in the Intent, null
                        // included.
                        setPhone(this@ModifyPasswordActivity.phone)
                        setCode(verifyCode)
                        setPassword(etPasswordResetPassword1.text.toString())
                    })
                    .request(object : HttpCallback<HttpData<Void?>>(this@ModifyPasswordActivity) {
                        override fun onSucceed(data: HttpData<Void?>) {
                            toast(data.message)
                            //修改密码完成后返回：
                            setResult(RESULT_OK)
                            finish()
                        }
                    })
            }
        }
    }

    override fun initData() {

    }

    companion object {
        private const val INTENT_KEY_IN_PHONE = "phone"
        private const val INTENT_KEY_IN_CODE = "code"

        @Log
        fun start(context: Context, phone: String? = "", code: String? = ""): Intent {
            return Intent(context, ModifyPasswordActivity::class.java).apply {
                putExtra(INTENT_KEY_IN_PHONE, phone)
                putExtra(INTENT_KEY_IN_CODE, code)
            }
        }
    }
}
