/*
 * Shows a paged list of schoolmates' follow-read entries, filtered by the type passed in the
 * fragment arguments, and lets the user open an entry's video or send a like for it. The page
 * layout drives loading: initData triggers a refresh, whose callback resets pageIndex to 1 and
 * calls loadData, while load-more increments pageIndex first. loadData posts
 * SchoolmateFollowReadApi, clears the list on page 1, then appends the returned items. A
 * successful like request refreshes the whole list from page 1 instead of updating the single row.
 */
package com.belbedor.learn.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.drake.brv.utils.addModels
import com.drake.brv.utils.getModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.FragmentSchoolmateFollowReadBinding
import com.belbedor.learn.databinding.ItemSchoolmateFollowReadBinding
import com.belbedor.learn.http.api.LikeFollowReadApi
import com.belbedor.learn.http.api.SchoolmateFollowReadApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity
import okhttp3.Call

class SchoolmateFollowReadFragment : BaseViewBindFragment<AppActivity, FragmentSchoolmateFollowReadBinding>() {
    /**
     * Both icons are given bounds in initView, because setCompoundDrawables draws a drawable only
     * with the bounds already set on it.
     */
    private val unlikeDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources, R.drawable.wei_dianzan_ic,
            null
        )
    }
    private val likeDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources, R.drawable.yi_dianzan_ic,
            null
        )
    }

    companion object {
        /**
         * The type is stored under the "type" key and read back in loadData as the request's
         * style, falling back to 0 when arguments are absent.
         */
        fun newInstance(type: Int): SchoolmateFollowReadFragment {
            val fragment = SchoolmateFollowReadFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // Bounds use each drawable's minimum size, or 0 when the drawable is null.
        unlikeDrawable?.setBounds(0, 0, unlikeDrawable?.minimumWidth ?: 0, unlikeDrawable?.minimumHeight ?: 0)
        likeDrawable?.setBounds(0, 0, likeDrawable?.minimumWidth ?: 0, likeDrawable?.minimumHeight ?: 0)
        mBinding?.rv?.linear()?.setup {
            addType<SchoolmateFollowReadApi.Entity>(R.layout.item_schoolmate_follow_read)
            onBind {
                val binding: ItemSchoolmateFollowReadBinding = getBinding()
                val item = getModel<SchoolmateFollowReadApi.Entity>()
                // The rank is 1-based, so the row at adapter position 0 shows "1".
                binding.tvNumber.text = "${(bindingAdapterPosition + 1).toString()}"
                binding.tvTitle.text = item?.user?.nickname ?: ""
                binding.tvContent.text = item?.user?.bio ?: ""
                binding.tvLikeNum.text = (item?.star_num).toString()
                val url = StringUtil.getHttpImage(item?.user?.avatar)
                GlideApp.with(requireContext())
                    .load(url)
                    .into(binding.ivAvatar)
                // Only is_star equal to 0 shows the grey unliked style; any other value, including
                // a null item, takes the red liked style.
                if (item?.is_star == 0) {
                    binding.tvLikeNum.setTextColor(Color.parseColor("#666666"))
                    binding.tvLikeNum.setCompoundDrawables(null, unlikeDrawable, null, null)
                } else {
                    binding.tvLikeNum.setTextColor(Color.parseColor("#FF0245"))
                    binding.tvLikeNum.setCompoundDrawables(null, likeDrawable, null, null)
                }
            }
            onClick(R.id.item_root) {
                val item = getModel<SchoolmateFollowReadApi.Entity>()
                SuperVideoGenduActivity.startAct(
                    requireContext(), item?.id, item?.book?.book_name, item?.book?.banner_image,
                    item?.book_chapter_id, item?.chapter?.chapter_name, item?.file_url, item?.status, 1
                )
            }
            onClick(R.id.tv_like_num) {
                val item = getModel<SchoolmateFollowReadApi.Entity>()
                // On success this request refreshes the page, so the new like count comes from the
                // server, not from local changes.
                toLikeFollowRead(item.id)
            }
        }
        // Refresh always restarts from page 1; showLoading shows the loading state until the first
        // response arrives.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            loadData()
        }?.showLoading()
        mBinding?.page?.onLoadMore {
            // pageIndex is raised before the request, so loadData asks for the next page; onFail
            // lowers it again.
            ++pageIndex
            loadData()
        }
    }

    private var pageIndex = 1
    private fun toLikeFollowRead(follow_along_id: Int) {
        val api = LikeFollowReadApi()
        api.follow_along_id = follow_along_id
        EasyHttp.post(this@SchoolmateFollowReadFragment)
            .api(api)
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onStart(call: Call) {
                }

                override fun onEnd(call: Call) {
                }

                override fun onSucceed(data: HttpData<Void>?) {
                    // refresh goes through onRefresh, so pageIndex returns to 1 and the list is
                    // rebuilt.
                    mBinding?.page?.refresh()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                }
            })
    }

    override fun initData() {
        mBinding?.page?.refresh()
    }

    private fun loadData() {
        val api = SchoolmateFollowReadApi()
        api.page = pageIndex
        api.style = arguments?.getInt("type") ?: 0
        EasyHttp.post(this@SchoolmateFollowReadFragment)
            .api(api)
            .request(object : HttpCallback<HttpListData<SchoolmateFollowReadApi.Entity>>(this) {
                override fun onStart(call: Call) {
                }

                override fun onEnd(call: Call) {
                }

                override fun onSucceed(data: HttpListData<SchoolmateFollowReadApi.Entity>?) {
                    // Only a page-1 response clears the list; later pages append to what is shown.
                    if (pageIndex == 1) {
                        mBinding?.rv?.setModels(null)
                    }
                    if (data?.data != null) {
                        // Load-more stays enabled while lastPage is greater than the current page:
                        // with lastPage 3, page 2 keeps it on and page 3 turns it off. A null
                        // lastPage leaves the setting unchanged.
                        data.data?.lastPage?.let {
                            mBinding?.page?.setEnableLoadMore(it > pageIndex)
                        }
                        if (StringUtil.isListNotEmpty(data.data?.items)) {
                            mBinding?.rv?.addModels(data.data?.items)
                        }
                    }
                    // Content or empty state depends on the total number of models in the list,
                    // not on this response alone.
                    if (mBinding?.rv?.getModels<Any>() != null && mBinding?.rv?.getModels<Any>()!!.size > 0) {
                        mBinding?.page?.showContent()
                    } else {
                        mBinding?.page?.showEmpty()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    // The error state is shown for a failed load-more too, not only for a failed
                    // refresh.
                    mBinding?.page?.showError()
                    // The increment from load-more is undone, so the next load-more asks for the
                    // same page again; page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                }
            })
    }
}
