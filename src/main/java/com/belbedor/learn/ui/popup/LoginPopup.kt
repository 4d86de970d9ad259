/*
 * Bottom sheet for phone login in two modes held in type: 1 uses a verification code, and any
 * other value uses a password. onCreate builds the agreement line with two clickable spans and
 * wires the buttons to the constructor callbacks, which do the real work; the popup itself only
 * validates input and toggles views. The code request, login, email and one third-party button
 * stop when the consent checkbox is unchecked and show a confirm dialog instead. Confirming that
 * dialog ticks the box but does not retry the action, so the user has to tap again.
 */
package com.belbedor.learn.ui.popup

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.hjq.toast.ToastUtils
import com.belbedor.learn.R
import com.belbedor.learn.databinding.LoginPopupBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * Mutable: changeText flips it and the login handler reads it at click time, so the mode sent
 * always matches the layout last shown.
 */
class LoginPopup(
    context: Context,
    var type: Int,
    private val onProtocolClick: (String) -> Unit,
    private val onForgetPwdClick: (String) -> Unit,
    private val onCloseClick: () -> Unit,
    private val onRegisteClick: () -> Unit,
    private val onWeChatLoginClick: () -> Unit,
    private val onGetCodeClick: (String, String) -> Unit ,
    private val onEmailLoginClick: () -> Unit,
    private var onLoginClick: ((Int, String, String) -> Unit)? = null,
) : BottomPopupView(context) {
    private val binding: LoginPopupBinding by lazy {
        LoginPopupBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.login_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Applies the starting mode first; this is also the first use of the lazy binding, which
        // binds popupImplView.
        showlayout(type)
        val sb = SpannableStringBuilder()
            .append("已阅读并同意")
        // Each span reports a key to onProtocolClick, "user_text" here and "private_text" for the
        // second span. Its draw state colors the link #0091FF and drops the underline.
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onProtocolClick("user_text")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#0091FF");
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE limits the span to exactly these appended words, so text
        // appended after it is not clickable.
        sb.append("用户协议", userAgreementSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.append("和")
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onProtocolClick("private_text")
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#0091FF");
                ds.isUnderlineText = false
            }
        }
        sb.append("隐私政策", privacyPolicySpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        binding.loginCheckboxText.text = sb
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.loginCheckboxText.movementMethod = LinkMovementMethod.getInstance()

        binding.getCode.setOnClickListener {
            //获取验证码
            if (binding.phoneEt.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if (!binding.loginCheckbox.isChecked) {
                XPopup.Builder(context)
                    .isViewMode(true)
                    .dismissOnTouchOutside(true)
                    .asConfirm("", "请先同意用户协议和隐私政策") {
                        binding.loginCheckbox.isChecked = true
                    }
                    .show()
                return@setOnClickListener
            }
            // Sends the trimmed phone number and the fixed string "mobilelogin". getCode.start()
            // runs only after this callback returns, and never after a failed check.
            onGetCodeClick(binding.phoneEt.text.toString().trim(),"mobilelogin")

            binding.getCode.start()
        }

        binding.forgetBtn.setOnClickListener {
            //忘记密码
            onForgetPwdClick(binding.phoneEt.text.toString().trim())
        }

        binding.btnRegister.setOnClickListener {
            //注册
            onRegisteClick()
        }
        binding.loginClose.setOnClickListener {
            //关闭
            onCloseClick()
        }
        binding.btnLogin.setOnClickListener {
                if (binding.phoneEt.text.toString().trim().isEmpty()) {
                    ToastUtils.show("请输入手机号")
                    return@setOnClickListener
                }
                // Checks run in order: phone, then the current mode's field, then consent, and the
                // first failure returns early. For example, type 2 with an empty password shows a
                // toast and never reaches the checkbox test.
                if (type == 1) {
                    if (binding.codeEt.text.toString().trim().isEmpty()) {
                        ToastUtils.show("请输入验证码")
                        return@setOnClickListener
                    }
                }
            if (type ==2){
                if (binding.passwordEt.text.toString().trim().isEmpty()) {
                    ToastUtils.show("请输入密码")
                    return@setOnClickListener
                }
            }
                if (!binding.loginCheckbox.isChecked) {
                    XPopup.Builder(context)
                        .isViewMode(true)
                        .dismissOnTouchOutside(true)
                        .asConfirm("", "请先同意用户协议和隐私政策") {
                            binding.loginCheckbox.isChecked = true
                        }
                        .show()
                    return@setOnClickListener
                }
            if (onLoginClick != null) {
                // The third argument is the code when type is 1 and the password otherwise.
                // Without an onLoginClick, a valid tap does nothing.
                onLoginClick?.invoke(type,binding.phoneEt.text.toString().trim(),if (type == 1) binding.codeEt.text.toString().trim() else binding.passwordEt.text.toString().trim())
            }
        }

        // Only makes four more buttons visible, so repeated taps have no further effect.
        binding.moreBtn.setOnClickListener {
            binding.qqBtn.visibility = View.VISIBLE
            binding.douyinBtn.visibility = View.VISIBLE
            binding.weiboBtn.visibility = View.VISIBLE
            binding.baiduBtn.visibility = View.VISIBLE
        }

        binding.youxiangBtn.setOnClickListener {
            if (!binding.loginCheckbox.isChecked) {
                XPopup.Builder(context)
                    .isViewMode(true)
                    .dismissOnTouchOutside(true)
                    .asConfirm("", "请先同意用户协议和隐私政策") {
                        binding.loginCheckbox.isChecked = true
                    }
                    .show()
                return@setOnClickListener
            }
            onEmailLoginClick()
        }

        binding.changeText.setOnClickListener {
            // Toggles between 1 and 2; any starting value other than 1 becomes 1.
            type = if (type == 1) 2 else 1
            showlayout(type)
        }

        binding.wechatBtn.setOnClickListener {
            if (!binding.loginCheckbox.isChecked) {
                XPopup.Builder(context)
                    .isViewMode(true)
                    .dismissOnTouchOutside(true)
                    .asConfirm("", "请先同意用户协议和隐私政策") {
                        binding.loginCheckbox.isChecked = true
                    }
                    .show()
                return@setOnClickListener
            }
            onWeChatLoginClick()
        }

    }

    /**
     * Mode 1 shows the code row and its divider, hides the password row, tints the agreement area
     * f5f5f5 and hints for a phone number. Any other value shows the password row, a white
     * agreement area and a hint accepting phone or email. The parameter shadows the field, so
     * callers must update type themselves, as changeText does.
     */
    fun showlayout(type: Int) {

        binding.changeText.text = if (type == 1) "密码登录" else "短信登录"
        if (type == 1) {
            binding.codeLl.visibility = View.VISIBLE
            binding.codeLine.visibility = View.VISIBLE
            binding.passwordLl.visibility = View.GONE
            binding.passwordLine.visibility = View.GONE
            binding.sllXieyi.setBackgroundColor(context.resources.getColor(R.color.color_f5f5f5))
            binding.phoneEt.hint = "请输入手机号"
        } else {
            binding.codeLl.visibility = View.GONE
            binding.codeLine.visibility = View.GONE
            binding.passwordLl.visibility = View.VISIBLE
            binding.passwordLine.visibility = View.VISIBLE
            binding.sllXieyi.setBackgroundColor(context.resources.getColor(R.color.white))
            binding.phoneEt.hint = "请输入手机号或邮箱"
        }
    }

}
