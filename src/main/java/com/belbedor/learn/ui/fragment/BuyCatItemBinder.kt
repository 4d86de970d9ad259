/*
 * Binds one purchased-category row by reading the holder's BuyCatListApi.Entity and writing its
 * category name and expiry time (with the suffix "到期", "expires") into the row's views.
 */
package com.belbedor.learn.ui.fragment

import com.drake.brv.BindingAdapter
import com.belbedor.learn.databinding.MeCourseVipItemBinding
import com.belbedor.learn.http.api.BuyCatListApi

object BuyCatItemBinder:(BindingAdapter.BindingViewHolder)->Unit{
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val itemBean = holder.getModel<BuyCatListApi.Entity>()
        // The binding is created once and cached in holder.viewBinding, so a recycled holder
        // reuses it instead of binding again.
        val viewBind= if(holder.viewBinding==null) MeCourseVipItemBinding.bind(holder.itemView).apply { holder.viewBinding=this } else holder.viewBinding as MeCourseVipItemBinding
        viewBind.apply {
            meCourseVipItemTitle.text=itemBean.video_cat_name
            meCourseVipItemTime.text="${itemBean.expires_time}到期"
        }
    }
}
