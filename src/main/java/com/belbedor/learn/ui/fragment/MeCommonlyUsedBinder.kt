/*
 * Binds one row of a BRV BindingAdapter list. It reads the row's CommonlyUsedEntity model and
 * shows its image resource and name in the row's view binding.
 */
package com.belbedor.learn.ui.fragment

import com.drake.brv.BindingAdapter
import com.belbedor.learn.databean.CommonlyUsedEntity
import com.belbedor.learn.databinding.MeCommonlyUsedItemBinding

object MeCommonlyUsedBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.binding<MeCommonlyUsedItemBinding>()
        // The model at this position must be a CommonlyUsedEntity, or the cast in getModel fails.
        holder.getModel<CommonlyUsedEntity>().run {
            binding.meCommonlyUsedIv.setImageResource(img)
            binding.meCommonlyUsedTv.text = name
        }
    }
}
