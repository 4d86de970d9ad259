/*
 * Shows a user's voiceover items as a vertical list of cards, using the BRV setup extension on the
 * binding's RecyclerView. The factory puts the user id into the fragment arguments. Each time a
 * row is bound, the row's cover is loaded through Glide, its text fields are filled in, and its
 * like and collect states are applied.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.VoiceoverItemBinding
import com.belbedor.learn.databinding.VoiceoverListFragmentBinding
import com.belbedor.learn.http.api.VoiceoverListApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.ui.activity.UserCenterActivity

class VoiceoverListFragment : BaseViewBindFragment<UserCenterActivity, VoiceoverListFragmentBinding>() {

    companion object {
        /**
         * The id is stored under the key "userId", so any reader must use that exact key.
         */
        fun newInstance(userId: Int): VoiceoverListFragment {
            return VoiceoverListFragment().apply {
                arguments = Bundle().apply {
                    putInt("userId", userId)
                }
            }
        }
    }

    override fun initView() {
        // Every call is null-safe, so if the view binding is not ready, no layout manager or
        // adapter is attached.
        mBinding?.rv?.linear()?.setup {
            addType<VoiceoverListApi.Entity>(R.layout.voiceover_item)
            onBind {
                val model = getModel<VoiceoverListApi.Entity>()
                val binding = getBinding<VoiceoverItemBinding>()

                // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                // cropped image. The radius is the dp_10 dimension in pixels, truncated by toInt.
                GlideApp.with(binding.voiceoverImg)
                    .load(StringUtil.getHttpImage(model.cover))
                    .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_10).toInt()))
                    .into(binding.voiceoverImg)

                binding.voiceoverTitle.text = model.name
                binding.voiceoverTime.text = model.time
                // The play count is shown after a fire emoji prefix.
                binding.voiceoverPlayCount.text = "🔥${model.playCount}"
                binding.tvLike.text = model.likeCount.toString()
                // Both branches set the icon and the count color. Rows are recycled, so a branch
                // that skipped either value would leave the previous item's state showing.
                if (model.isLike)
                {
                    binding.ivLike.setImageResource(R.drawable.yi_dianzan_ic)
                    binding.tvLike.setTextColor(resources.getColor(R.color.color_ff394d))
                }else{
                    binding.ivLike.setImageResource(R.drawable.wei_dianzan_ic)
                    binding.tvLike.setTextColor(resources.getColor(R.color.color_333333))
                }
                // Here too, both branches set the icon and the label, for the same recycling
                // reason.
                if (model.isCollect) {
                    binding.ivCollect.setImageResource(R.drawable.yi_shoucang_ic)
                    binding.tvCollect.text = "已收藏"
                }else{
                    binding.ivCollect.setImageResource(R.drawable.wei_shoucang_ic)
                    binding.tvCollect.text = "收藏"
                }
            }
        }

    }

    override fun initData() {

    }
}
