/*
 * Shows one page-by-page list of books for the category ids passed in through newInstance, as
 * either a multi-column grid of cards or a one-column list. initView sizes the cells and wires the
 * adapter, click handling and the refresh and load-more callbacks. initData fetches page 1.
 * getDataList posts BookListApi for the current pageIndex and then replaces or appends models,
 * switches load-more on or off and picks the content or empty state. A CourseTypeEvent, received
 * while the fragment is registered with EventBus between onStart and onDestroy, changes mListType
 * and re-lays the list in place.
 */
package com.belbedor.learn.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.getModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.CourseTypeEvent
import com.belbedor.learn.databean.StringUtil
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
 * 课程列表
 */
class CourseListDataFragment :  BaseViewBindFragment<AppActivity, CourseListFragmentBinding>() {

    /**
     * Read lazily from the "course_type" argument with a default of 0; it is null only when there
     * are no arguments, and getDataList then sends 0.
     */
    private val cat_id : Int? by lazy { arguments?.getInt("course_type",0) }
    private val cat_two_id : Int? by lazy { arguments?.getInt("course_child_type",0) }

    /**
     * The 1-based page to request next: refresh resets it to 1, load-more increments it before the
     * request, and a failed request above page 1 steps it back.
     */
    var pageIndex = 1

    /**
     * A value of 1 selects the one-column linear item; any other value, null included, selects the
     * grid card.
     */
    var mListType : Int? = 0

    companion object {
        /**
         * The three keys written here must match the keys read by cat_id, cat_two_id and initView.
         */
        fun newInstance(type : Int,childType : Int,listType : Int) : CourseListDataFragment{
            return CourseListDataFragment().apply {
                arguments = Bundle().apply {
                    putInt("course_type",type)
                    putInt("course_child_type",childType)
                    putInt("listType",listType)
                }
            }

        }
    }

    override fun initView() {
        mListType = arguments?.getInt("listType",0)

        // Reads the "appPortrait" flag from the "first" MMKV store, defaulting to false; it picks
        // both the column count and the side padding.
        val isV = MMKV.mmkvWithID("first").getBoolean("appPortrait",false)

        var spanCount = 4
        if (!isV){
            spanCount = 2
        }

        var padding = 0
        if (isV){
            padding = resources.getDimension(R.dimen.dp_40).toInt()
        }
        var spaceAll = 0
        if (isV){
            // Total horizontal space taken by padding and gaps: both side paddings plus one gap on
            // each side of every column. For example, with dp_40 as 40 px, dp_9 as 9 px and 4
            // columns, this is 80 + 45 = 125.
            spaceAll = padding*2+resources.getDimension(R.dimen.dp_9).toInt()*(spanCount+1)

        }else{
            spaceAll = resources.getDimension(R.dimen.dp_9).toInt()*(spanCount+1)
        }
        // Based on the whole screen width, not the RecyclerView width. For example, (1080 − 125) /
        // 4 = 238 px, so the card cover is (238 × 1.4).toInt() = 333 px tall.
        var recommendItemWidth = (Resources.getSystem().displayMetrics.widthPixels - spaceAll) / spanCount

        // Applied after the width is computed, so a linear list keeps the grid cell width for its
        // cover math.
        if (mListType != null && mListType == 1){
            spanCount = 1
        }

        mBinding?.rv?.setPadding(padding,0,padding,0)

        mBinding?.rv?.grid(spanCount = spanCount)?.setup {

            // The layout is chosen each time an item's type is looked up, so a later change of
            // mListType followed by notifyDataSetChanged switches layouts.
            addType<BookListApi.Entity>{ if (mListType != null && mListType == 1){ R.layout.recommend_linear_item }else{ R.layout.recommend_item } }

            onBind {
                val entity = getModel<BookListApi.Entity>()
                when {
                    mListType != 1 -> {
                        // Resets the bottom padding to 0, undoing the bottom padding the linear
                        // branch adds.
                        mBinding?.rv?.setPadding(padding,0,padding,0)
                        val binding = getBinding<RecommendItemBinding>()
                        GlideApp.with(context).load(StringUtil.getHttpImage(entity.banner_image)).into(binding.recommendItemImage)
                        // cover height follows the computed grid item width
                        val layoutParams =
                            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(recommendItemWidth*1.4).toInt())
                        binding.recommendItemImageView.layoutParams = layoutParams
                        binding.recommendItemTitle.text = entity.book_name
                        binding.recommendItemPlayCount.text =
                            "\uD83D\uDD25" + entity.play_num + "播放"
                        // An explicit empty string is needed so a recycled view does not show the
                        // previous item's count.
                        if (entity.word_stock > 0){
                            binding.recommendItemChCount.text = "词汇量：" + entity.word_stock
                        }else{
                            binding.recommendItemChCount.text = ""
                        }
                        binding.recommendItemContent.text = entity.content
                        // The chapter-count label is always the first tip; after it come only
                        // non-null, non-blank suitable_arr entries, in their original order.
                        val list = arrayListOf<String>()
                        list.add(0, "共" + entity.book_chapter_num + "篇")
                        for (item in entity.suitable_arr) {
                            if (item != null && item.isNotBlank()) {
                                list.add(item)
                            }
                        }
                        binding.recommendItemTips.tips = list
                    }
                    else -> {

                        // Linear mode sets bottom padding on the whole RecyclerView during every
                        // bind.
                        mBinding?.rv?.setPadding(padding,0,padding, resources.getDimension(R.dimen.dp_40).toInt())

                        val binding = getBinding<RecommendLinearItemBinding>()
                        GlideApp.with(binding.recommendItemImage).load(StringUtil.getHttpImage(entity.banner_image))
                            .transform(
                                CenterCrop(),RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt())).into(binding.recommendItemImage)
                        binding.recommendItemTitle.text = entity.book_name
                        binding.recommendItemPlayCount.text =
                            "\uD83D\uDD25" + entity.play_num + "播放"

                        // Counts of 10000 or more use integer division with a "w" suffix. For
                        // example, 25600 becomes 2 and 9999 stays 9999.
                        if (entity.play_num>=10000){
                            binding.recommendItemPlayCountNum.text =
                                "\uD83D\uDD25" + (entity.play_num/10000)+"w"+ "播放"
                        }else{
                            binding.recommendItemPlayCountNum.text =
                                "\uD83D\uDD25" + entity.play_num + "播放"
                        }
                        if (entity.word_stock > 0){
                            binding.recommendItemChCount.text = "词汇量：" + entity.word_stock
                        }else{
                            binding.recommendItemChCount.text = ""
                        }
                        binding.recommendItemContent.text = entity.content
                        binding.recommendItemChapterCount.text = "共" + entity.book_chapter_num + "篇"
                    }
                }
            }

            // Opens the detail screen with the tapped item's id; attachActivity!! throws if the
            // fragment is no longer attached.
            R.id.recommend_item.onClick {
                val entity = getModel<BookListApi.Entity>() as BookListApi.Entity
                CourseDetailActivity.start(attachActivity!!,entity.id)
            }
        }
        // Uses the same dp_9 gap that went into the spaceAll width math.
        mBinding?.rv?.addItemDecoration(GridSpaceDecoration(resources.getDimension(R.dimen.dp_9).toInt()))

        // Resetting to page 1 makes onSucceed clear the old models, so a refresh replaces the list
        // instead of appending to it.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            getDataList()
        }

        mBinding?.page?.onLoadMore {
            pageIndex++
            getDataList()
        }

    }

    /**
     * The request is bound to this fragment, and it reads pageIndex when it is built, so callers
     * must set the page first.
     */
    private fun getDataList(){
        EasyHttp.post(this)
            .api(BookListApi().apply {
                this.page = pageIndex
                this.video_cat_id = cat_id ?: 0
                this.video_cat_two_id = cat_two_id ?: 0
            })
            .request(object : HttpCallback<HttpListData<BookListApi.Entity>>(this){

                override fun onStart(call: Call) {
                }

                override fun onSucceed(data: HttpListData<BookListApi.Entity>?) {
                    hideDialog()
                    // Load-more is disabled once the returned lastPage equals the requested page.
                    // For example, lastPage 3 after loading page 3 turns it off. If data.data is
                    // null, the load-more setting stays as it was.
                    if (data?.data != null) {
                        if (data?.data?.lastPage == pageIndex){
                            mBinding?.page?.setEnableLoadMore(false)
                        }else{
                            mBinding?.page?.setEnableLoadMore(true)
                        }
                    }

                    // Clearing before appending makes page 1 a full replacement, while later pages
                    // only add items.
                    if (pageIndex == 1){
                        mBinding?.rv?.setModels(null)
                    }

                    if (data?.data?.items != null && data?.data?.items?.size!! > 0) {
                        mBinding?.rv?.addModels(data.data!!.items)
                    }

                    // The check uses every model now in the adapter, not just this response, so an
                    // empty later page still shows content.
                    if (mBinding?.rv?.getModels() != null && mBinding?.rv?.getModels()!!.size > 0) {
                        mBinding?.page?.showContent();
                    } else {
                        mBinding?.page?.showEmpty();
                    }
                }

                // finish(false) ends the running refresh or load-more as failed, and stepping the
                // page back makes the next load-more request the same page again.
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                    mBinding?.page?.finish(false)
                    if (pageIndex > 1){
                        pageIndex--
                    }
                }

                override fun onEnd(call: Call) {

                }
            })
    }


    /**
     * The dialog shown here is hidden by getDataList in either onSucceed or onFail.
     */
    override fun initData() {
        showDialog()
        getDataList()


    }

    /**
     * The isRegistered guard is needed because onStart can run many times. Unregistering happens
     * only in onDestroy, so events still arrive while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because it touches views. event.type!! throws if the event carries
     * no type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTypeEvent(event: CourseTypeEvent) {
        mListType = event.type!!
        setListViewType()
        // A full rebind makes addType pick the new layout and lets onBind reset the padding for
        // the new mode.
        mBinding?.rv?.adapter?.notifyDataSetChanged()
    }

    /**
     * Only the span count of the existing layout manager changes: 1 for list type 1, otherwise 4
     * in portrait (appPortrait) and 2 without it, as initView sets it.
     * The cast requires a HoverGridLayoutManager.
     */
    private fun setListViewType(){
        if (mBinding?.rv != null){
            if (mBinding?.rv?.layoutManager != null){
                if (mListType != null && mListType == 1){
                    (mBinding?.rv?.layoutManager as HoverGridLayoutManager).setSpanCount(1)
                }else{
                    (mBinding?.rv?.layoutManager as HoverGridLayoutManager).setSpanCount(if (MMKV.mmkvWithID("first").getBoolean("appPortrait",false)) 4 else 2)
                }
            }
        }
    }
}
