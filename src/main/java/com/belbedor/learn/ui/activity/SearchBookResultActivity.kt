/*
 * Shows a two-column grid of books that match a search keyword, loaded one page at a time.
 * startAct passes the keyword in the intent, and the activity reads it lazily when a request is
 * built. initView binds each book entity to a grid cell and wires the page container's refresh and
 * load-more events to loadData. initData then triggers the first refresh. loadData posts the
 * current page index and keyword, turns load-more on or off against the reported last page, and
 * hands the items to the page container.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.LayoutPageListBinding
import com.belbedor.learn.databinding.SearchBookItemBinding
import com.belbedor.learn.http.api.BookListApi
import com.belbedor.learn.http.api.UserBookListApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.GridSpaceDecoration
import okhttp3.Call

class SearchBookResultActivity : BaseViewBindActivity<LayoutPageListBinding>() {

    companion object {
        /**
         * The extra key used here must match the one read by keywords below.
         */
        fun startAct(context: Context, keywords: String) {
            context.startActivity(Intent(context, SearchBookResultActivity::class.java).apply {
                putExtra("keywords", keywords)
            })
        }
    }

    /**
     * A missing extra becomes an empty keyword rather than null, so the request is still sent.
     */
    private val keywords by lazy { intent.getStringExtra("keywords") ?: "" }

    override fun initView() {
        mBinding.titleBar.title = "更多书籍"
        // Each cell shows its cover image, title, play count and description, plus a word count
        // only when word_stock is above zero.
        mBinding.rv.grid(2).setup {
            addType<BookListApi.Entity>(R.layout.search_book_item)
            onBind {
                val model = getModel<BookListApi.Entity>()
                val binding = getBinding<SearchBookItemBinding>()
                GlideApp.with(binding.searchBookItem)
                    .load(StringUtil.getHttpImage(model.banner_image))
                    .transform(
                        CenterCrop(), RoundedCorners(
                            resources.getDimension(R.dimen.dp_10)
                                .toInt()
                        )
                    )
                    .into(binding.searchItemImage)
                binding.searchItemTitle.text = model.book_name
                binding.searchItemPlayCount.text = "\uD83D\uDD25${model.play_num}播放"
                binding.searchItemChCount.text = if (model.word_stock > 0) "词汇量：${model.word_stock}" else ""
                binding.searchItemContent.text = model.content

                // Chapter count first, then every non-blank suitability tag
                val tips = arrayListOf<String>().apply {
                    // The list is empty at this point, so index 0 simply makes the chapter count
                    // the first tip. For example, 12 chapters and tags ["A", "", "B"] give the
                    // chapter-count tip, then "A", then "B".
                    add(0, "共${model.book_chapter_num}篇")
                    model.suitable_arr.forEach {
                        if (!it.isNullOrBlank())
                            add(it)
                    }
                }
                binding.searchItemTips.tips = tips
            }
            // The click reads the model bound to the tapped cell, so each cell opens its own
            // book's detail page.
            R.id.search_book_item.onClick {
                CourseDetailActivity.start(
                    this@SearchBookResultActivity,
                    getModel<BookListApi.Entity>().id
                )
            }
        }
        mBinding.rv.addItemDecoration(
            GridSpaceDecoration(
                resources.getDimension(R.dimen.dp_9)
                    .toInt()
            )
        )

        // Refresh and load-more both call loadData. The page container's index decides which page
        // is fetched.
        mBinding.page.apply {
            onRefresh { loadData() }
                .showLoading()
            onLoadMore { loadData() }
        }
    }

    override fun initData() {
        // Refresh fires the onRefresh callback above, which loads the first page.
        mBinding.page.refresh()
    }

    private fun loadData() {
        EasyHttp.post(this)
            .api(UserBookListApi().apply {
                page = mBinding.page.index
                book_name = keywords
            })
            .request(object : HttpCallback<HttpListData<BookListApi.Entity>>(this) {
                override fun onSucceed(data: HttpListData<BookListApi.Entity>?) {
                    // With index 3 and lastPage 3, load-more is turned off. With index 2 and
                    // lastPage 3, it stays on.
                    if (mBinding.page.index >= data?.data?.lastPage!!) {
                        mBinding.page.setEnableLoadMore(false)
                    } else {
                        mBinding.page.setEnableLoadMore(true)
                    }
                    mBinding.page.addData(data?.data?.items)
                }

                // After the default handling, the failure message is toasted and the page switches
                // to its error state.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    mBinding.page.showError()
                }

                override fun onStart(call: Call) {
                }

                override fun onEnd(call: Call) {
                }
            })
    }
}
