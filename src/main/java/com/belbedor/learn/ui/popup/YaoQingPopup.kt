/*
 * Shows a centered popup with an invitation code, written into the view once in onCreate. Cancel
 * only dismisses. Confirm goes through copyText, which puts the code on the system clipboard,
 * shows a toast and then dismisses.
 */
package com.belbedor.learn.ui.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.belbedor.learn.R
import com.belbedor.learn.action.ToastAction
import com.belbedor.learn.databinding.PopupYaoqingBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * yaoqingNum has a default value. Changing it after onCreate does not update the text already
 * shown.
 */
class YaoQingPopup(context: Context,var yaoqingNum:String= "1212") : CenterPopupView(context), ToastAction {
    private val binding by lazy { PopupYaoqingBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.tvYaoqingNum.setText(yaoqingNum)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            copyText(yaoqingNum)
        }
    }
    //此函数用于复制传入的文本到系统剪贴板，并提示用户复制成功。
    fun copyText(text: String) {
        //获取系统剪贴板服务
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //创建纯文本剪贴数据，并将其设置为剪贴板的主要剪贴数据
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
        //显示复制成功的提示
        toast("复制成功")
        //关闭弹窗
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_yaoqing
    }
}
