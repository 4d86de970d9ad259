/*
 * Shows a paged list of favorited follow-read entries fetched from FavoriteFollowReadApi, with
 * pull-to-refresh and load-more. initData triggers the page's refresh, whose listener resets
 * pageIndex to 1 and calls loadData. The load-more listener increments pageIndex before calling
 * loadData. loadData's callback either replaces the list (page 1) or appends to it, and sets
 * whether more pages can be loaded.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.FragmentMyFavoriteFollowReadBinding
import com.belbedor.learn.databinding.ItemMyFavoriteFollowReadBinding
import com.belbedor.learn.http.api.FavoriteFollowReadApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity
import okhttp3.Call

class MyFavoriteFollowReadFragment :
    BaseViewBindFragment<AppActivity, FragmentMyFavoriteFollowReadBinding>() {

    companion object {
        /**
         * The type is placed in the arguments bundle under the key "type".
         */
        fun newInstance(type: Int): MyFavoriteFollowReadFragment {
            val fragment = MyFavoriteFollowReadFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var pageType = 0
    /**
     * This is the page number of the request in flight or last sent. It is 1 after a refresh and
     * grows by one per load-more.
     */
    var pageIndex = 1

    override fun initView() {
        mBinding?.run {
            // Each row binds an Entity. User, book and chapter may be null, so the text fields
            // fall back to an empty string.
            rv.linear().setup {
                addType<FavoriteFollowReadApi.Entity> { R.layout.item_my_favorite_follow_read }
                onBind {
                    val itemMyFavoriteFollowReadBinding =
                        getBinding<ItemMyFavoriteFollowReadBinding>()
                    val bean = getModel<FavoriteFollowReadApi.Entity>()
                    itemMyFavoriteFollowReadBinding.run {
                        tvTitle.text = bean.user?.nickname ?: ""
                        tvContent.text = bean.book?.book_name ?: ""
                        // createtime is multiplied by 1000, so the code treats it as seconds and
                        // passes milliseconds to the formatter.
                        tvTime.text = "${TimeUtils.millis2String(bean.createtime * 1000L, "yyyy.MM.dd HH:mm:ss")}"
                        GlideApp.with(requireContext()).load(StringUtil.getHttpImage(bean.user?.avatar))
                            .into(ivAvatar)
                        // Glide applies the transforms in order, so the image is center-cropped
                        // first and then given 10-pixel rounded corners.
                        GlideApp.with(requireContext()).load(StringUtil.getHttpImage(bean.book?.banner_image))
                            .transform(CenterCrop(), RoundedCorners(10)).into(ivImage)
                    }
                }
                onClick(R.id.item_root) {
                    val bean = getModel<FavoriteFollowReadApi.Entity>()
                    // Opens the follow-read video screen with the entry's id, book, chapter, file
                    // URL and status, plus a fixed 1.
                    SuperVideoGenduActivity.startAct(
                        requireContext(),
                        bean.id,
                        bean.book?.book_name,
                        bean.book?.banner_image,
                        bean.book_chapter_id,
                        bean.chapter?.chapter_name,
                        bean.file_url,
                        bean.status, 1
                    )
                }
            }
        }
        // Refresh starts over from page 1. showLoading makes the loading state visible until the
        // first response arrives.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            loadData()
        }?.showLoading()
        // pageIndex is advanced before the request, so the request asks for the next page.
        mBinding?.page?.onLoadMore {
            pageIndex += 1
            loadData()
        }
    }

    override fun initData() {
        // This runs the refresh listener above, so the first load goes through the same page-1
        // path.
        mBinding?.page?.refresh()
    }

    private fun loadData() {
        EasyHttp.post(this)
            .api(FavoriteFollowReadApi().apply { page = pageIndex })
            .request(object : HttpCallback<HttpListData<FavoriteFollowReadApi.Entity>>(this) {
                // onStart and onEnd are overridden with empty bodies, so any base-class behaviour
                // for them does not run.
                override fun onStart(call: Call) {
                }

                override fun onEnd(call: Call) {
                }

                override fun onSucceed(data: HttpListData<FavoriteFollowReadApi.Entity>?) {
                    //刷新
                    //加载更多：返回的数据非空
                    if (pageIndex == 1) {
                        // A page-1 response clears the old rows before new ones are added, so a
                        // refresh never duplicates entries.
                        mBinding?.rv?.run {
                            setModels(null)
                        }
                    }
                    // With lastPage 3, pages 1 and 2 keep load-more enabled, and page 3 disables
                    // it.
                    data?.data?.let { result ->
                        mBinding?.page?.setEnableLoadMore(result.lastPage > pageIndex)
                        if (StringUtil.isListNotEmpty(result.items)) {
                            mBinding?.rv?.addModels(result.items)
                        }
                    }
                    // Content or empty is chosen only from the items in this response, not from
                    // rows already in the list.
                    if (StringUtil.isListNotEmpty(data?.data?.items)) {
                        mBinding?.page?.showContent()
                    } else {
                        mBinding?.page?.showEmpty()
                    }
                }

                // After the base handling, the error message is shown as a toast and the page
                // switches to its error state.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    mBinding?.page?.showError()
                }
            })
    }

}
