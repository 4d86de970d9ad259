/*
 * Shows a centered update prompt for a VersionApi.VersionBean. onCreate loads the bean's image
 * through StringUtil.getHttpImage and Glide, then wires two buttons. Cancel reports 1 to the
 * optional listener and closes. Confirm asks MarketUtils to start the app market and closes the
 * popup whatever that call returns.
 */
package com.belbedor.learn.ui.popup

import android.content.Context
import com.belbedor.learn.R
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.VersionUpAppPopupBinding
import com.belbedor.learn.http.api.VersionApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.utils.MarketUtils
import com.lxj.xpopup.core.CenterPopupView

class AppVersionPopup(context: Context, private val mVersionBean: VersionApi.VersionBean) :
    CenterPopupView(context) {
    private val binding: VersionUpAppPopupBinding by lazy {
        VersionUpAppPopupBinding.bind(popupImplView)
    }

    /**
     * Optional and read only at click time, so it can be set before or after show; when it is null
     * the cancel button just closes.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.version_up_app_popup
    }


    override fun onCreate() {
        super.onCreate()
        GlideApp.with(context).load(StringUtil.getHttpImage(mVersionBean.image)).into(binding.versionImage)
        binding.btnCancel.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener?.onItemClick(1)
            }
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            if (MarketUtils.getTools().startMarket(context)) {
                dismiss()
            } else {
                dismiss()
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
