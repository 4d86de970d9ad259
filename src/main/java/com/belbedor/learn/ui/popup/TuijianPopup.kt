/*
 * Shows a centered popup with one image and a close button that dismisses it. The image string
 * goes through StringUtil.getHttpImage and is loaded with Glide, center-cropped and given corners
 * rounded by the dp_16 dimension.
 */
package com.belbedor.learn.ui.popup

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belbedor.learn.R
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.PopupCustomerServiceBinding
import com.belbedor.learn.http.glide.GlideApp
import com.lxj.xpopup.core.CenterPopupView

/**
 * image has a default value, so callers can build the popup from a Context alone.
 */
class TuijianPopup(context: Context, var image:String = "https://pic.616pic.com/ys_img/01/21/90/EOkvsbDty0.jpg") :CenterPopupView(context) {
    private val binding by lazy { PopupCustomerServiceBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        GlideApp.with(context).load(StringUtil.getHttpImage(image))
            .transform(CenterCrop(),RoundedCorners(resources.getDimension(R.dimen.dp_16).toInt()))
            .into(binding.customerImg)
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_customer_service
    }
}
