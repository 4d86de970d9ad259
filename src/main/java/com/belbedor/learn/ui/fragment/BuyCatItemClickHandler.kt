/*
 * Handles a tap on a purchased-category row by starting ExchangeListActivity from MeFragment, with
 * the tapped entity's id passed as the "itemId" extra.
 */
package com.belbedor.learn.ui.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.belbedor.learn.http.api.BuyCatListApi
import com.belbedor.learn.ui.activity.ExchangeListActivity

class BuyCatItemClickHandler(private val fragment: MeFragment):(BindingAdapter.BindingViewHolder,Int)->Unit{
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val itemBean = holder.getModel<BuyCatListApi.Entity>()
        fragment.startActivity(Intent(fragment.context,ExchangeListActivity::class.java).apply {
            this.putExtra("itemId",itemBean.id)
        })
    }
}
