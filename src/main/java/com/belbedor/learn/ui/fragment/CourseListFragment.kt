/*
 * Shows a paged list of books for a category and sub-category passed in as fragment arguments, as
 * either a multi-column grid or a single column. initView builds the adapter with two item layouts
 * chosen by mListType and wires the page layout's refresh and load-more to getDataList through the
 * shared pageIndex. Each response clears the models on page one, appends the new items and turns
 * load-more on or off by comparing lastPage with pageIndex. While the fragment is registered with
 * EventBus, between onStart and onDestroy, a CourseTypeEvent changes mListType and resets the span
 * count so that the items rebind in the other layout.
 */
package com.belbedor.learn.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.CourseTypeEvent
import com.belbedor.learn.databinding.CourseListFragmentBinding
import com.belbedor.learn.databinding.RecommendItemBinding
import com.belbedor.learn.databinding.RecommendLinearItemBinding
import com.belbedor.learn.http.api.BookListApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.GridSpaceDecoration
import com.belbedor.learn.ui.activity.CourseDetailActivity
import com.tencent.mmkv.MMKV

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课表
 */
class CourseListFragment : BaseViewBindFragment<AppActivity, CourseListFragmentBinding>() {
    /**
     * A value of 1 selects the single-column linear item. Any other value, including null, selects
     * the grid item.
     */
    var mListType: Int? = 0

    companion object {

        /**
         * The three ints are stored under keys that are read back elsewhere: course_type and
         * course_child_type by the lazy catId and catTwoId, and listType in initView.
         */
        fun newInstance(type: Int, childType: Int, listType: Int): CourseListFragment {
            val fragment = CourseListFragment()
            val bundle = Bundle()
            bundle.putInt("course_type", type)
            bundle.putInt("course_child_type", childType)
            bundle.putInt("listType", listType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is null if the fragment has no arguments, and getDataList then sends 0.
     */
    private val catId: Int? by lazy { arguments?.getInt("course_type", 0) }
    private val catTwoId: Int? by lazy { arguments?.getInt("course_child_type", 0) }
    /**
     * Refresh, load-more and onFail all modify this value, and getDataList reads it, so it must
     * always name the page being requested.
     */
    var pageIndex: Int = 1

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mListType = arguments?.getInt("listType", 0)
        val isPortrait =
            MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        val spanCount: Int = if (isPortrait) 4 else 2
        val rvPadding =
            if (isPortrait) resources.getDimension(R.dimen.dp_40).toInt() else 0
        // This is the total horizontal gap: spanCount + 1 gaps of dp_9, plus in portrait the
        // padding on both sides. If dp_9 were 18 px and dp_40 were 80 px in portrait, it would be
        // 18 × 5 + 160 = 250.
        val dpSpacing =
            if (isPortrait) resources.getDimension(R.dimen.dp_9)
                .toInt() * (spanCount + 1) + rvPadding * 2 else resources.getDimension(R.dimen.dp_9) // 水平方向上的间距
                .toInt() * (spanCount + 1)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The width comes from the whole screen, not from the RecyclerView. With a 1080 px screen
        // and the spacing above, integer division gives (1080 − 250) / 4 = 207.
        val itemWidth: Int = ((screenWidth - dpSpacing) / spanCount)

        val gridSpan = if (mListType == null || mListType != 1) {
            spanCount
        } else {
            1
        }

        getMBinding()?.rv?.setPadding(rvPadding, 0, rvPadding, 0)
        getMBinding()?.rv?.grid(gridSpan)?.setup {
            // The layout is chosen from the current mListType each time an item's type is
            // resolved, so a later CourseTypeEvent switches layouts once the adapter is notified.
            addType<BookListApi.Entity> {
                //可加条件
                if (mListType == null || mListType != 1) {
                    R.layout.recommend_item
                } else {
                    R.layout.recommend_linear_item
                }
            }

            onBind {
                val model = getModel<BookListApi.Entity>()
                if (mListType == null || mListType != 1) {
                    // The padding is reapplied on every bind because the linear branch adds bottom
                    // padding that the grid must drop again.
                    getMBinding()?.rv?.setPadding(rvPadding, 0, rvPadding, 0)
                    val binding = getBinding<RecommendItemBinding>()
                    GlideApp.with(context).load("http://img.cdn.example/" + model.banner_image)
                        .into(binding.recommendItemImage)
                    // The image area is 1.4 times the computed item width, so 207 px gives (207 ×
                    // 1.4).toInt() = 289.
                    val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (itemWidth * 1.4).toInt())
                    binding.recommendItemImageView.layoutParams = params
                    binding.recommendItemTitle.text = model.book_name
                    binding.recommendItemPlayCount.text = "🔥${model.play_num}播放"

                    if (model.word_stock > 0) {
                        binding.recommendItemChCount.text = "词汇量：${model.word_stock}"
                    } else {
                        binding.recommendItemChCount.text = ""
                    }
                    binding.recommendItemContent.text = model.content

                    // The chapter count always comes first, followed by the non-blank suitable
                    // entries. For example, 12 chapters with ["A", "", "B"] gives ["共12篇", "A",
                    // "B"].
                    val list = arrayListOf<String>()
                    list.add(0, "共" + model.book_chapter_num.toString() + "篇")
                    model.suitable_arr.forEach { it ->
                        if (!it.isNullOrBlank()) {
                            list.add(it)
                        }
                    }
                    binding.recommendItemTips.tips = list

                } else {
                    getMBinding()?.rv?.setPadding(
                        rvPadding,
                        0,
                        rvPadding,
                        resources.getDimension(R.dimen.dp_40).toInt()
                    )
                    val binding = getBinding<RecommendLinearItemBinding>()
                    GlideApp.with(binding.recommendItemImage)
                        .load("http://img.cdn.example/" + model.banner_image)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt())
                        )
                        .into(binding.recommendItemImage)

                    binding.recommendItemTitle.text = model.book_name
                    binding.recommendItemPlayCount.text = "🔥${model.play_num}播放"
                    // Counts of 10000 or more are shown in units of ten thousand using integer
                    // division, so 25600 becomes 2w and 9999 stays as is.
                    if (model.play_num >= 10000) {
                        binding.recommendItemPlayCountNum.text = "🔥${model.play_num / 10000}w播放"
                    } else {
                        binding.recommendItemPlayCountNum.text = "🔥${model.play_num}播放"
                    }

                    if (model.word_stock > 0) {
                        binding.recommendItemChCount.text = "词汇量：${model.word_stock}"
                    } else {
                        binding.recommendItemChCount.text = ""
                    }
                    binding.recommendItemContent.text = model.content
                    binding.recommendItemChapterCount.text = "共" + model.book_chapter_num + "篇"
                }
            }

            onClick(R.id.recommend_item) {
                // attachActivity!! throws if the fragment is no longer attached when the click
                // arrives.
                CourseDetailActivity.start(attachActivity!!, getModel<BookListApi.Entity>().id)
            }
        }

        // This uses the same dp_9 value that dpSpacing counts once per column gap.
        getMBinding()?.rv?.addItemDecoration(GridSpaceDecoration(resources.getDimension(R.dimen.dp_9).toInt()))

        getMBinding()?.page?.onRefresh {
            // Resetting to 1 makes onSucceed clear the old models, so a refresh replaces the list
            // instead of appending to it.
            pageIndex = 1
            getDataList()
        }

        getMBinding()?.page?.onLoadMore {
            // The page is incremented before the request is sent. onFail decrements it again, so
            // the next load-more retries the same page.
            pageIndex++
            getDataList()
        }

    }

    override fun initData() {
        showDialog()
        getDataList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getDataList() {
        EasyHttp.post(this).api(BookListApi().also {
            it.page = pageIndex
            it.video_cat_id = catId ?: 0
            it.video_cat_two_id = catTwoId ?: 0
        }).request(object :
            HttpCallback<HttpListData<BookListApi.Entity>>(this@CourseListFragment) {
            override fun onSucceed(data: HttpListData<BookListApi.Entity>?) {
                hideDialog()
                if (data?.data != null) {
                    // Load-more stays enabled while the last page differs from the one just
                    // loaded. With lastPage 3, loading page 3 disables it.
                    getMBinding()?.page?.setEnableLoadMore(data.data!!.lastPage != pageIndex)
                }
                if (pageIndex == 1) {
                    // The list is cleared only for page one, so later pages append to what is
                    // already there.
                    getMBinding()?.rv?.models = null
                }
                if (data?.data?.items != null && data.data?.items!!.size > 0) {
                    getMBinding()?.rv?.addModels(data.data?.items!!)
                }

                // The content or empty state depends on the total number of models held, not just
                // on this response, so an empty later page keeps the content visible.
                if (getMBinding()?.rv?.models != null && getMBinding()?.rv?.models!!.size > 0) {
                    getMBinding()?.page?.showContent()
                } else {
                    getMBinding()?.page?.showEmpty()
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                hideDialog()
                toast(e?.message)
                // Page one is never decremented. finish(false) ends the refresh or load-more
                // animation as failed.
                if (pageIndex > 1) {
                    pageIndex--
                }
                getMBinding()?.page?.finish(false)
            }

            // The loading dialog is handled by this fragment itself
            override fun onStart(call: Call) {
            }

            // Like onStart, this does nothing, so the callback neither shows nor hides any dialog.
            // hideDialog runs in onSucceed and onFail instead.
            override fun onEnd(call: Call) {
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps repeated onStart calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens only in onDestroy, so events are still received while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTypeEvent(event: CourseTypeEvent) {
        // The !! throws if the event arrives without a type.
        mListType = event.type!!
        setListViewType()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListViewType() {
        // Only the span count changes here. The padding is updated on the next bind.
        val layoutManager = getMBinding()?.rv?.layoutManager
        if (layoutManager != null) {
            // One column when the type is 1, otherwise four in portrait and two in landscape.
            val spanCount = if (mListType == null || mListType != 1) {
                if (MMKV.mmkvWithID("first").getBoolean("appPortrait", false)) 4 else 2
            } else {
                1
            }
            (layoutManager as HoverGridLayoutManager).spanCount = spanCount
            // A full rebind is needed because each item's layout type depends on mListType, not
            // only on the span count.
            getMBinding()?.rv?.adapter?.notifyDataSetChanged()
        }
    }
}
