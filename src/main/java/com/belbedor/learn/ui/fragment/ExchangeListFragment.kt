/*
 * Shows a paged list of books for one category and sub-category, fetched with EasyHttp and drawn
 * in a BRV grid that switches between one-column linear rows and multi-column cards. initView
 * builds the adapter and wires refresh and load-more on the page view to getDataList. getDataList
 * posts UserBookListApi with the current pageIndex and category ids, then replaces or appends
 * models and updates the empty/content and load-more state. initData shows a dialog and loads the
 * first page. An ExchangeTypeEvent whose itemId matches cat_id changes mListType, resets the span
 * count and rebinds every row; the EventBus subscription lasts from onStart to onDestroy.
 */
package com.belbedor.learn.ui.fragment

import android.content.res.Resources
import android.os.Bundle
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
import com.belbedor.base.manager.UiManager
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.ExchangeTypeEvent
import com.belbedor.learn.databinding.CourseListFragmentBinding
import com.belbedor.learn.databinding.RecommendItemBinding
import com.belbedor.learn.databinding.RecommendLinearItemBinding
import com.belbedor.learn.http.api.UserBookListApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.GridSpaceDecoration
import com.belbedor.learn.ui.book.BookDetailsActivity
import com.tencent.mmkv.MMKV
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeListFragment : BaseViewBindFragment<AppActivity, CourseListFragmentBinding>() {

    companion object {

        /**
         * The argument keys written here must match the ones read by the lazy properties and by
         * initView.
         */
        fun newInstance(type: Int, childType: Int, listType: Int): ExchangeListFragment {
            val fragment = ExchangeListFragment();

            val bundle = Bundle();
            bundle.putInt("course_type", type);
            bundle.putInt("course_child_type", childType);
            bundle.putInt("listType", listType); // 1 linear view  2  grid view
            fragment.arguments = bundle
            return fragment;
        }

    }


    /**
     * Read once, on first use; a missing key gives 0, and null comes only when the fragment has no
     * arguments. The value is sent to the API and compared with ExchangeTypeEvent.itemId.
     */
    private val cat_id: Int? by lazy {
        arguments?.getInt("course_type", 0)
    }

    private val cat_two_id: Int? by lazy {
        arguments?.getInt("course_child_type", 0);
    }


    /**
     * The value 1 selects the one-column linear layout and any other value selects the grid. It is
     * read at bind time, so a change from onTypeEvent takes effect when the rows are rebound.
     */
    var mListType: Int? = 0;


    /**
     * A 1-based page number: refresh resets it, load-more raises it before requesting, and a
     * failed load lowers it again.
     */
    @JvmField
    var pageIndex: Int = 1


    override fun initView() {

        mListType = arguments?.getInt("listType", 0);

        // The stored "appPortrait" flag selects the wide layout: 4 columns and dp_40 side padding,
        // otherwise 2 columns with no padding.
        val isTablet = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)

        val columnCount = if (isTablet) 4 else 2

        val left = if (isTablet) {
            resources.getDimension(R.dimen.dp_40).toInt()
        } else {
            (0)
        }

        // Subtracts both paddings and the 9dp gaps: five gaps for 4 columns, three for 2. Example
        // on a phone: 1080px wide with dp_9 = 27px gives 1080 - 81 = 999.
        val screenWidth = if (isTablet) {
            Resources.getSystem().displayMetrics.widthPixels - (left * 2) - (resources.getDimension(R.dimen.dp_9) * 5).toInt()
        } else {
            Resources.getSystem().displayMetrics.widthPixels - resources.getDimension(R.dimen.dp_9).toInt() * 3
        }

        val realColumnCount = if (mListType == 1) 1 else columnCount
        // Divides by columnCount, not realColumnCount, so it stays the grid card width even in
        // linear mode; only the grid rows use it. Example: 999 / 2 = 499 by integer division.
        val itemWidth = screenWidth / columnCount

        mBinding?.rv?.setPadding(left, 0, left, 0)
        mBinding?.rv?.grid(realColumnCount)?.setup {
            // The lambda reads mListType each time it runs, so the layout follows the current list
            // type.
            addType<UserBookListApi.Entity> { if (mListType != 1) R.layout.recommend_item else (R.layout.recommend_linear_item) }
            onBind {
                val mData = getModel<UserBookListApi.Entity>();

                if (mListType != 1) {
                    val mBinding = if (viewBinding == null) {
                        // 缓存绑定对象
                        RecommendItemBinding.bind(itemView).apply {
                            viewBinding = this
                        }
                    } else {
                        // 获取绑定对象
                        viewBinding as RecommendItemBinding
                    }

                    mBinding.run {
                        GlideApp.with(context).load(mData.banner_image).into(this.recommendItemImage)

                        // The image height is 1.4 times the card width; for example, 499 gives
                        // 698px.
                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            (itemWidth * 1.4).toInt()
                        )
                        this.recommendItemImageView.setLayoutParams(params)
                        recommendItemTitle.text = mData.book_name
                        recommendItemPlayCount.text = "\uD83D\uDD25" + mData.play_num + "播放"
                        // Vocabulary text is written only for a positive word_stock; zero or less
                        // clears the view's text.
                        if (mData.word_stock > 0) {
                            recommendItemChCount.text = "词汇量：" + mData.word_stock
                        } else {
                            recommendItemChCount.text = ""
                        }
                        recommendItemContent.text = mData.content

                        // The chapter count always comes first, followed by the non-blank
                        // suitable_arr entries in their original order.
                        val list = ArrayList<String>()

                        list.add(0, "共" + mData.chapter_num + "篇")
                        mData.suitable_arr.forEach { entity ->
                            if (!entity.isNullOrBlank()) {
                                list.add(entity)
                            }
                        }
                        recommendItemTips.tips = list

                    }
                } else {

                    val mBinding = if (viewBinding == null) {
                        // 缓存绑定对象
                        val bind = RecommendLinearItemBinding.bind(itemView).apply {
                            viewBinding = this
                        }

                        bind
                    } else {
                        // 获取绑定对象
                        viewBinding as RecommendLinearItemBinding
                    }


                    mBinding.run {

                        // Linear rows center-crop the banner and round its corners by dp_5; grid
                        // rows load it without a transform.
                        GlideApp.with(recommendItemImage).load(mData.banner_image)
                            .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt()))
                            .into(this.recommendItemImage)

                        recommendItemTitle.text = mData.book_name
                        recommendItemPlayCount.text = "\uD83D\uDD25" + mData.play_num + "播放"
                        recommendItemPlayCountNum.text = "\uD83D\uDD25" + mData.play_num + "播放"
                        if (mData.word_stock > 0) {
                            recommendItemChCount.text = "词汇量：" + mData.word_stock
                        } else {
                            recommendItemChCount.text = ""
                        }
                        recommendItemContent.text = mData.content
                        // Linear rows take their count from book_chapter_num, while grid rows use
                        // chapter_num.
                        recommendItemChapterCount.text = "共" + mData.book_chapter_num + "篇"
                    }

                }


            }
            // Only the child with id recommend_item reacts to clicks. It opens BookDetailsActivity
            // with the item id under "itemId".
            R.id.recommend_item.onClick {

                val mData = getModel<UserBookListApi.Entity>();


                val param = HashMap<String, Any>();

                param["itemId"] = mData.id;


                UiManager.switcher(requireContext(), param, BookDetailsActivity::class.java)
            }
        }

        // The gap is the same dp_9 that the width calculation subtracts per column gap.
        mBinding?.rv?.addItemDecoration(
                GridSpaceDecoration(
                        (resources.getDimension(R.dimen.dp_9)).toInt()
                )
        )

        // Resetting to page 1 makes the success handler clear the old models before adding new
        // ones.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            getDataList()
        }

        mBinding?.page?.onLoadMore {
            pageIndex++;
            getDataList()
        }
    }

    /**
     * Sends the current pageIndex and the category ids, using 0 when an id is null. The callback
     * is tied to this fragment and the response is handled by the overrides below.
     */
    private fun getDataList() {

        EasyHttp.post(this)
                .api(UserBookListApi().apply {
                    page = pageIndex
                    video_cat_id = cat_id ?: 0
                    video_cat_two_id = cat_two_id ?: 0
                })
                .request(object : HttpCallback<HttpListData<UserBookListApi.Entity>>(this@ExchangeListFragment) {
                    override fun onStart(call: Call) {

                    }

                    override fun onSucceed(result: HttpListData<UserBookListApi.Entity>?) {


                        // Closes the dialog opened in initData; onFail does the same, so it is
                        // closed on either outcome.
                        hideDialog()
                        // 返回已经是成功了，判断是否是一个空集合
                        if (null != result?.data) {
                            // Load-more stops once the page just loaded is the last one, for
                            // example lastPage 3 after loading page 3. When data is null, the
                            // load-more state stays as it was.
                            if (result.data?.lastPage == pageIndex) {
                                mBinding?.page?.setEnableLoadMore(false)
                            } else {
                                mBinding?.page?.setEnableLoadMore(true)
                            }
                        }
                        // Only a first-page result replaces the list; later pages are appended.
                        if (pageIndex == 1) mBinding?.rv?.models = null

                        result?.data?.items?.let {
                            if (it.size > 0) {
                                mBinding?.rv?.addModels(it)
                            }
                        }

                        val models = mBinding?.rv?.models
                        // The empty view is chosen from the merged list, not from this response,
                        // so an empty later page keeps the earlier content.
                        if (null == models || models.size <= 0) {
                            mBinding?.page?.showEmpty()
                        } else {
                            mBinding?.page?.showContent()
                        }

                        mBinding?.page?.finishRefresh()
                        mBinding?.page?.finishLoadMore()
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        super.onFail(e)
                        hideDialog()
                        toast(e?.message)
                        mBinding?.page?.finishRefresh()
                        mBinding?.page?.finishLoadMore()
                        // Lowering the number makes the next load-more retry the same page; page 1
                        // is never lowered.
                        if (pageIndex > 1) pageIndex--
                    }

                    override fun onEnd(call: Call) {

                    }
                })
    }

    override fun initData() {
        showDialog()
        getDataList()
    }


    override fun onStart() {
        super.onStart()
        // onStart can run many times, so the check prevents a second registration. Unregistering
        // happens only in onDestroy, so events still arrive while the fragment is stopped.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTypeEvent(event: ExchangeTypeEvent) {

        // Only the fragment for the matching category reacts. A null type throws at the !!
        // operator.
        if (event.itemId == cat_id) {
            mListType = event.type!!
            setListViewType()
        }
    }

    private fun setListViewType() {
        // The layout manager exists only after initView has called grid(). The cast assumes grid()
        // installed a HoverGridLayoutManager, and the span choice repeats the logic in initView.
        if (mBinding?.rv != null && mBinding?.rv?.layoutManager != null) {
            if (mListType == 1) {
                (mBinding?.rv?.layoutManager as HoverGridLayoutManager).setSpanCount(1)
            } else {
                (mBinding?.rv?.layoutManager as HoverGridLayoutManager).setSpanCount(if (MMKV.mmkvWithID("first").getBoolean("appPortrait", false)) 4 else 2)
            }
            // Rebinding all rows lets each row pick up the new mListType for its layout and
            // binding.
            mBinding?.rv?.adapter?.notifyDataSetChanged()
        }
    }

}
