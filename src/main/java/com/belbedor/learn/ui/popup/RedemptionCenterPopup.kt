/*
 * Shows a centered dialog where the user enters a redemption code, with an auto-looping image
 * banner above it when imgs is not empty. Cancel dismisses the dialog. Confirm shows a toast if
 * the field is empty. Otherwise it passes the text and this popup to exchangeClick, so the caller
 * decides when to dismiss. The width comes from the screen width and a stored orientation flag.
 */
package com.belbedor.learn.ui.popup

import android.content.Context
import android.util.DisplayMetrics
import com.hjq.toast.ToastUtils
import com.belbedor.learn.R
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.RedemptionCenterPopupBinding
import com.belbedor.learn.http.entity.BannerEntity
import com.belbedor.learn.ui.adapter.CourseBannerShapeAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV

class RedemptionCenterPopup(
    context: Context,
    val imgs: MutableList<String>,
    val exchangeClick: (String, BasePopupView) -> Unit
) : CenterPopupView(context) {
    /**
     * Lazy, so the binding is first created in onCreate, against the view inflated from
     * getImplLayoutId.
     */
    private val binding by lazy { RedemptionCenterPopupBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        if (StringUtil.isListNotEmpty(imgs)){
            // Each URL becomes a BannerEntity keyed by its list index, so [a, b] gives (0, a) and
            // (1, b).
            binding.redemptionBanner.setAdapter(CourseBannerShapeAdapter(imgs.mapIndexed { i, s -> return@mapIndexed BannerEntity(i,s) })
            ).setIntercept(false).isAutoLoop(true)
        }
        binding.btnConfirm.setOnClickListener {
            if ((binding.redemptionEt.text.toString().length == 0)){
                ToastUtils.show("请输入兑换码")
                return@setOnClickListener
            }
            exchangeClick(binding.redemptionEt.text.toString(),this)
        }
    }

    override fun getMaxWidth(): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return (displayMetrics.widthPixels * 0.8).toInt()
    }

    override fun getPopupWidth(): Int {
        val isAppPortrait =
            MMKV.mmkvWithID("first").getBoolean("appPortrait", false)//application的方向
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // With the flag true, a 1080px-wide screen gives 540. Otherwise it gives 864.
        return (displayMetrics.widthPixels * (if (isAppPortrait) 0.5 else 0.8)).toInt()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.redemption_center_popup
    }
}
