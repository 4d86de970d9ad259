/*
 * Centered popup showing a square image that opens server_url when tapped, plus a close button.
 * onCreate sizes the image from a portrait flag stored in MMKV, loads it with rounded corners via
 * Glide, and attaches both click handlers. getMaxWidth separately caps the whole popup at 80% of
 * the screen width.
 */
package com.belbedor.learn.ui.popup

import android.content.Context
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belbedor.learn.R
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.PopupCustomerServiceBinding
import com.belbedor.learn.http.glide.GlideApp
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV

class CustomerServicePopup(
    context: Context,
    var image: String = "https://pic.616pic.com/ys_img/01/21/90/EOkvsbDty0.jpg",
    var server_url: String = ""
) : CenterPopupView(context) {
    private val binding: PopupCustomerServiceBinding by lazy {
        PopupCustomerServiceBinding.bind(popupImplView)
    }
    override fun onCreate() {
        super.onCreate()
        // Reads the "appPortrait" flag from the "first" MMKV store; a missing flag counts as
        // false.
        val mmkv = MMKV.mmkvWithID("first")
        val appPortrait = mmkv.getBoolean("appPortrait", false)
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Side of the square image. On a 1080 px wide screen it is 486 px when the flag is true
        // and 864 px otherwise, which equals the getMaxWidth cap.
        val targetWidth = if (appPortrait) screenWidth * 0.45 else screenWidth * 0.80
        val layoutParams = FrameLayout.LayoutParams(
            targetWidth.toInt(),
            targetWidth.toInt()
        )
        binding.customerImg.layoutParams = layoutParams
        GlideApp.with(context).load(StringUtil.getHttpImage(image))
            .transform(RoundedCorners(resources.getDimension(R.dimen.dp_16).toInt())).into(binding.customerImg)
        binding.customerImg.setOnClickListener {
            openUrlInBrowser(server_url)
        }
        binding.closeBtn.setOnClickListener {
            dismiss() }
    }

    private fun openUrlInBrowser(url: String) {
        StringUtil.setJumpUrl(context, url)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_customer_service
    }

    /**
     * Recomputed on each call from the current screen width in pixels, so it follows rotation.
     */
    override fun getMaxWidth(): Int {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        return (screenWidth * 0.80).toInt()
    }
}
