/*
 * Shows a two-column grid of recommended books for the category name passed in the launch intent,
 * fetched page by page from the recommend list API. initView sets up the grid, how each card binds
 * its book, and the refresh and load-more handlers; initData then requests the first page behind a
 * progress dialog. getDataList and its callback share pageIndex with those handlers, and on each
 * response they replace or append items, enable or disable load-more, and switch the page between
 * content, empty and error views.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import com.drake.brv.utils.addModels
import com.drake.brv.utils.getModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.RecommendItemBinding
import com.belbedor.learn.databinding.RecommendListActivityBinding
import com.belbedor.learn.http.api.BookListApi
import com.belbedor.learn.http.api.RecommendListApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.GridSpaceDecoration
import okhttp3.Call

class RecommendListActivity             : BaseViewBindActivity<RecommendListActivityBinding>() {
    companion object {

        /**
         * The courseCateName extra becomes the title-bar text.
         */
        fun start(context: Context, courseCateName: String, showSwitch: Int) {
            context.startActivity(Intent(context, RecommendListActivity::class.java).putExtra("courseCateName", courseCateName).putExtra("showSwitch", showSwitch))
        }
    }

    /**
     * The 1-based page that the next getDataList call asks for.
     */
    private var pageIndex = 1

    private val courseCateName by lazy {
        intent.getStringExtra("courseCateName")
    }
    private var mListType: Int? = 0
    override fun initView() {
        mListType = intent?.getIntExtra("listType", 0)
        mBinding.titleBar.setTitle(courseCateName)
        // Card width is the screen width minus three 9dp gaps, halved. For example, a 1080px
        // screen with a 27px gap gives (1080 - 81) / 2 = 499px, which is then used to size the
        // image load.
        val itemWidth = (Resources.getSystem().displayMetrics.widthPixels - resources.getDimension(R.dimen.dp_9).toInt() * 3) / 2
        mBinding.rv.grid(2).setup {
            addType<BookListApi.Entity> { R.layout.recommend_item }
            onBind {
                getModel<BookListApi.Entity>().run {
                    // The item binding is created once per holder through the generated static
                    // bind(View) and stored with setViewBinding, so recycled holders reuse it.
                    val binding = if (viewBinding == null) {
                        val viewBinMethod = RecommendItemBinding::class.java.getMethod("bind", View::class.java)
                        val bindBean = viewBinMethod.invoke(null, itemView) as RecommendItemBinding
                        setViewBinding(bindBean)
                        bindBean
                    } else viewBinding as RecommendItemBinding
                    GlideApp.with(context).load(StringUtil.getHttpImage(banner_image)).override(itemWidth, resources.getDimension(R.dimen.dp_233).toInt()).into(binding.recommendItemImage)
                    binding.recommendItemTitle.text = book_name
                    binding.recommendItemPlayCount.text = "\uD83D\uDD25${play_num}播放"
                    // The else branch clears the text so a recycled card does not keep the
                    // previous book's vocabulary count.
                    if (word_stock > 0) {
                        binding.recommendItemChCount.text = "词汇量：$word_stock"
                    } else {
                        binding.recommendItemChCount.text = ""
                    }
                    binding.recommendItemContent.text = content
                    // The chapter count always comes first in the tips, followed by the non-blank
                    // suitable_arr entries in their original order.
                    val list = arrayListOf<String>()
                    list.add(0, "共${book_chapter_num}篇")
                    suitable_arr.forEach {
                        if (!it.isNullOrBlank()) list.add(it)
                    }
                    binding.recommendItemTips.tips = list

                }
            }
            onClick(R.id.recommend_item) {
                CourseDetailActivity.start(this@RecommendListActivity, getModel<BookListApi.Entity>().id)
            }

        }
        mBinding.rv.addItemDecoration(GridSpaceDecoration(resources.getDimension(R.dimen.dp_9).toInt()))
        // A refresh goes back to page 1, which makes onSucceed clear the old items before adding
        // the new ones.
        mBinding.page?.onRefresh {
            pageIndex = 1
            getDataList()
        }
        // pageIndex is raised before the request, and onFail lowers it again if the request fails.
        mBinding.page?.onLoadMore {
            pageIndex++
            getDataList()
        }

    }

    override fun initData() {
        showDialog()
        getDataList()
    }

    private fun getDataList() {
        EasyHttp.post(this).api(RecommendListApi().apply {
            page = pageIndex
        }).request(object : HttpCallback<HttpListData<BookListApi.Entity>>(this@RecommendListActivity) {
            override fun onStart(call: Call) {
            }

            override fun onEnd(call: Call) {
            }

            override fun onSucceed(data: HttpListData<BookListApi.Entity>?) {
                hideDialog()
                data?.data?.let {
                    // Load-more stays enabled until the page just loaded equals lastPage.
                    if (it.lastPage == pageIndex) {
                        mBinding.page?.setEnableLoadMore(false)
                    } else {
                        mBinding.page?.setEnableLoadMore(true)
                    }
                }
                // Only a first-page response replaces the list. Any later page is appended.
                if (pageIndex == 1) mBinding.rv?.setModels(null)
                data?.data?.items?.run {
                    if (size > 0) mBinding.rv?.addModels(this)
                }
                // The empty view appears only when no items are loaded at all, not just when the
                // latest page returned none.
                if ((mBinding.rv?.getModels()?.size ?: 0) > 0) {
                    mBinding.page?.showContent()
                } else {
                    mBinding.page?.showEmpty()
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                hideDialog()
                toast(e?.message)
                // Rolling back means the next load-more asks for the same page again, and page 1
                // is never decremented.
                if (pageIndex > 1) pageIndex -= 1
                // If items are already shown, only the refresh or load-more state is finished as
                // failed. The full error view appears only when the list is empty.
                if ((mBinding.rv?.getModels()?.size ?: 0) > 0) {
                    mBinding.page?.finish(false)
                } else {
                    mBinding.page?.showError()
                }


            }
        })
    }
}
