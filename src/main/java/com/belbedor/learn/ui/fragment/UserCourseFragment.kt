/*
 * Shows a paged two-column grid of books for a user's courses, loaded from UserCourseApi. initView
 * binds each book to a card and wires pull-to-refresh and load-more so that each sets pageIndex
 * and then calls getDataList. initData shows a dialog and loads the first page. The request
 * callback replaces the list on page 1 and appends on later pages, turns load-more on or off by
 * comparing against the last page, and picks the content or empty state. pageIndex is the state
 * shared by the handlers and the callback, and a failed load-more puts it back so the same page is
 * asked for again.
 */
package com.belbedor.learn.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.RecommendItemBinding
import com.belbedor.learn.databinding.VoiceoverListFragmentBinding
import com.belbedor.learn.http.api.BookListApi
import com.belbedor.learn.http.api.UserCourseApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.GridSpaceDecoration
import com.belbedor.learn.ui.activity.UserCenterActivity
import com.belbedor.learn.utils.MMKVUtils
import okhttp3.Call

class UserCourseFragment : BaseViewBindFragment<UserCenterActivity, VoiceoverListFragmentBinding>() {

    /**
     * One-based page number. It is changed before each request and read again in the callback to
     * decide whether to replace or append.
     */
    var pageIndex = 1

    /**
     * Read lazily from the arguments set by newInstance. With no arguments it yields 0L, which
     * getDataList treats as no user passed.
     */
    private val userId by lazy {
        arguments?.getLong("userId") ?: 0L
    }

    override fun initView() {
        // Width of one cell in the two-column grid
        val mScreenWidth =
            (Resources.getSystem().displayMetrics.widthPixels - resources.getDimension(R.dimen.dp_9).toInt() * 3) / 2
        // Example cell width: with a screen 1080 px wide and dp_9 at 27 px, the width is (1080 - 3
        // × 27) / 2 = 499 px. Glide then resizes each banner to that width by the dp_233 height.
        mBinding?.rv?.grid(2)?.setup {
            addType<BookListApi.Entity> { R.layout.recommend_item }
            onBind {
                val book = getModel<BookListApi.Entity>()
                val binding = getBinding<RecommendItemBinding>()
                GlideApp.with(binding.recommendItemImage)
                    .load(StringUtil.getHttpImage(book.banner_image))
                    .override(
                        mScreenWidth,
                        resources.getDimension(R.dimen.dp_233).toInt()
                    )
                    .into(binding.recommendItemImage)
                binding.recommendItemTitle.text = book.book_name
                binding.recommendItemPlayCount.text = "🔥${book.play_num}播放"
                // The word-count label is left blank when word_stock is zero or negative.
                binding.recommendItemChCount.text = if (book.word_stock > 0) "词汇量：${book.word_stock}" else ""
                binding.recommendItemContent.text = book.content
                val list = arrayListOf<String>()
                // The chapter-count tag always comes first. Null or blank suitable_arr entries are
                // then skipped, so an item with no suitable tags shows only that one tag.
                list.add(0, "共${book.book_chapter_num}篇")
                book.suitable_arr.forEach {
                    if (!it.isNullOrBlank()) {
                        list.add(it)
                    }
                }
                binding.recommendItemTips.tips = list
            }
        }
        // Uses the same dp_9 spacing that the cell-width calculation subtracts three times.
        mBinding?.rv?.addItemDecoration(GridSpaceDecoration(resources.getDimension(R.dimen.dp_9).toInt()))
        mBinding?.page?.onRefresh {
            pageIndex = 1
            getDataList()
        }
        mBinding?.page?.onLoadMore {
            // The page is advanced before the request. onFail steps it back if the load fails.
            pageIndex += 1
            getDataList()
        }

    }

    override fun initData() {
        showDialog()
        getDataList()
    }

    private fun getDataList() {
        EasyHttp.post(this)
            .api(UserCourseApi().apply {
                this.page = pageIndex
                is_auth = 1
                // Uses the passed userId, else the stored user; sends 0 when neither is available.
                user_id = if (userId != 0L) userId else MMKVUtils.getUserInfo()?.id ?: 0
            })
            .request(object : HttpCallback<HttpListData<BookListApi.Entity>>(this) {
                override fun onStart(call: Call) {
                }

                override fun onSucceed(data: HttpListData<BookListApi.Entity>?) {
                    data?.let { listLoop ->
                        listLoop.data?.let {
                            // Example: when lastPage is 3 and page 3 has just loaded, load-more is
                            // turned off. On page 2 it stays on.
                            if (it.lastPage == pageIndex) {
                                mBinding?.page?.setEnableLoadMore(false)
                            } else {
                                mBinding?.page?.setEnableLoadMore(true)
                            }
                        }
                    }
                    if (pageIndex == 1) {
                        // Clearing the models on page 1 makes a refresh replace the list instead
                        // of appending duplicates.
                        mBinding?.rv?.models = null
                    }
                    data?.data?.items?.let {
                        if (it.size > 0)
                            mBinding?.rv?.addModels(it)
                    }
                    // The empty state depends on the total item count. A later page with no items
                    // keeps the content already shown.
                    if ((mBinding?.rv?.models?.size ?: 0) > 0) {
                        mBinding?.page?.showContent()
                    } else {
                        mBinding?.page?.showEmpty()
                    }
                    mBinding?.page?.finishRefresh()
                    mBinding?.page?.finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    // The check keeps the page from going below 1 when a first-page request fails.
                    if (pageIndex > 1)
                        pageIndex--
                    mBinding?.page?.finishRefresh()
                    mBinding?.page?.finishLoadMore()
                }

                override fun onEnd(call: Call) {
                    // Closes the dialog opened in initData whether the request succeeded or
                    // failed.
                    hideDialog()
                }

            })
    }

    companion object {
        /**
         * Puts userId into the arguments under the key that the lazy userId property reads.
         */
        fun newInstance(userId: Long): UserCourseFragment {
            return UserCourseFragment().apply {
                arguments = Bundle().apply {
                    putLong("userId", userId)
                }
            }
        }
    }

}
