/*
 * Shows a centered popup that asks the user to accept the service agreement and privacy policy
 * before going on. When created, onCreate fills the ui_dialog layout through a view binding: it
 * sets the title and button labels and builds a message whose two bracketed titles are tappable
 * and open BrowserActivity with a page key. The cancel and confirm buttons only forward to the
 * OnListener given to setOnListener, so the caller decides what each choice does.
 */
package com.belbedor.learn.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.belbedor.learn.R
import com.belbedor.learn.databinding.UiDialogBinding
import com.belbedor.learn.ui.activity.BrowserActivity
import com.lxj.xpopup.core.CenterPopupView

class AppProtocolDialog(context: Context) : CenterPopupView(context) {

    interface OnListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Stays null until setOnListener is called, and button taps then do nothing because both calls
     * use safe access.
     */
    private var onListener: OnListener? = null

    fun setOnListener(onListener: OnListener?) {
        this.onListener = onListener
    }

    /**
     * Bound on first use, which happens inside onCreate.
     */
    private val binding by lazy { UiDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.ui_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding.run {
            tvUiContent.visibility = VISIBLE
            var builder: SpannableStringBuilder = SpannableStringBuilder();
             var gapSpannableString : CharSequence = "\t\t\t\t请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于为了更好的向您提供服务，我们需要收集你的设备标识、操作日志等信息用于分析优化应用性能\n"
            builder.append(gapSpannableString)
            tvUiContent.text = gapSpannableString


            val spannableString1 = SpannableString("《用户服务协议》")
            // The span runs from 0 to the string's length, so a tap anywhere on the title opens
            // BrowserActivity with the "user_text" key.
            spannableString1.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(context ,null,"user_text" )
                }

                // Keeps the default link styling from super, then sets the color and removes the
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#007AFF")
                    ds.isUnderlineText = false
                }
            }, 0, spannableString1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            val spannableString2 = SpannableString("《隐私政策》")
            spannableString2.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(context ,null,"private_text" )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#007AFF")
                    ds.isUnderlineText = false
                }
            }, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // These appends follow the intro set above, and the ClickableSpans stay in the text.
            tvUiContent.append("\t\t\t\t您可阅读")
            tvUiContent.append(spannableString1)
            tvUiContent.append( "和" )
            tvUiContent.append(spannableString2)
            tvUiContent.append( "了解详细信息。如果您同意，请点击下面按钮开始接受我们的服务")


            // Without LinkMovementMethod, taps never reach the ClickableSpans.
            tvUiContent.movementMethod = LinkMovementMethod.getInstance()


            tvUiTitle.text = "用户协议与隐私政策"
            tvUiConfirm.text = "同意并继续"
            tvUiCancel.text = "不同意"

            // Neither handler closes the popup; that is left to the listener.
            tvUiCancel.setOnClickListener {
                onListener?.onCancel()
            }

            tvUiConfirm.setOnClickListener {
                onListener?.onConfirm()
            }
        }

    }
}
