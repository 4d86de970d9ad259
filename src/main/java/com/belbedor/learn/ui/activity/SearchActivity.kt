/*
 * Runs a search screen: the user types a keyword or taps a saved history entry, and two
 * independent requests fetch matching books and matching chapters, each filling its own list
 * section. Search history is kept in MMKV as a string set under the "history" key and mirrored in
 * a wrapping list, where a repeated keyword is moved to the end. Each response clears its list
 * before refilling it, then calls setEmptyData, which reads both lists to choose between the empty
 * status page and hiding the status layout. The StatusAction overrides send every status change to
 * the binding's StatusLayout.
 */
package com.belbedor.learn.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.action.KeyboardAction
import com.belbedor.base.manager.UiManager
import com.belbedor.learn.R
import com.belbedor.learn.action.StatusAction
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.EventVideoStickyBean
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.ItemSearchBookChapterBinding
import com.belbedor.learn.databinding.SearchActivityBinding
import com.belbedor.learn.databinding.SearchBookItemBinding
import com.belbedor.learn.databinding.SearchHistoryItemBinding
import com.belbedor.learn.http.api.BookListApi
import com.belbedor.learn.http.api.CatalogApi
import com.belbedor.learn.http.api.UserBookListApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.GridSpaceDecoration
import com.belbedor.learn.widget.StatusLayout
import com.tencent.mmkv.MMKV
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

@SuppressLint("NonConstantResourceId")
class SearchActivity : BaseViewBindActivity<SearchActivityBinding>(), KeyboardAction, StatusAction {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, so the keyword always comes from
         * typing or from a history entry.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        // This button runs the same path as the keyboard's search action, saving the keyword to
        // history before searching.
        mBinding.cancelBtn.setOnClickListener { setSearchData() }
        // The on-screen list and the stored set are cleared separately, so both must change here
        // to stay in step.
        mBinding.clearHistory.setOnClickListener {
            mBinding.historyRecyclerView.mutable.clear()
            mBinding.historyRecyclerView.bindingAdapter.notifyDataSetChanged()
            clearSearchHistory()
        }
        mBinding.inputEt.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(mBinding.inputEt, InputMethodManager.SHOW_IMPLICIT)
        // Returning true consumes only the IME search action; any other action falls through to
        // the default handling.
        mBinding.inputEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setSearchData()
                true
            } else {
                false
            }
        }
        // The flexbox manager lays history entries out in rows that wrap, so short keywords sit
        // side by side.
        val layoutManager = FlexboxLayoutManager(this)
        mBinding.historyRecyclerView.layoutManager = layoutManager
        // History is loaded once from MMKV when the view is built. Tapping an entry searches it
        // directly, so it is neither saved again nor moved in the list.
        mBinding.historyRecyclerView.setup {
            addType<String>(R.layout.search_history_item)
            onBind {
                val viewBinding = getBinding<SearchHistoryItemBinding>()
                val item = getModel<String>()
                viewBinding.tvContent.text = item
            }

            onClick(R.id.tv_content) {
                val item: String = getModel()
                mBinding.inputEt.setText(item)
                hideKeyboard(mBinding.inputEt)
                search(item)
            }
        }.models = getSearchHistory().toList()

        // Books appear in two columns; at most four reach this list, because search trims the
        // response.
        mBinding.bookRv.grid(2).setup {
            addType<BookListApi.Entity>(R.layout.search_book_item)
            onBind {
                val viewBinding = getBinding<SearchBookItemBinding>()
                val item = getModel<BookListApi.Entity>()
                val url = StringUtil.getHttpImage(item.banner_image)

                GlideApp.with(viewBinding.searchBookItem)
                        .load(url)
                        .transform(
                                CenterCrop(),
                                RoundedCorners(10)
                        )
                        .into(viewBinding.searchItemImage)
                viewBinding.searchItemTitle.text = item.book_name
                viewBinding.searchItemPlayCount.text = "🔥${item.play_num}播放"
                // The word count is shown only when it is positive; zero or a negative value
                // leaves the text empty.
                if (item.word_stock > 0) {
                    viewBinding.searchItemChCount.text = "词汇量：${item.word_stock}"
                } else {
                    viewBinding.searchItemChCount.text = ""
                }
                viewBinding.searchItemContent.text = item.content

                // The chapter count label always goes first, then only the non-blank suitable
                // entries. For example, with 12 chapters and suitable entries a, blank and b, the
                // tips read as the count label, a, b.
                val suitableArr = ArrayList<String>()
                suitableArr.add(0, "共${item.book_chapter_num}篇")
                item.suitable_arr.forEach {
                    if (!it.isNullOrBlank()) {
                        suitableArr.add(it)
                    }
                }
                viewBinding.searchItemTips.tips = suitableArr
            }

            onClick(R.id.search_book_item) {
                val item = getModel<BookListApi.Entity>()
                CourseDetailActivity.start(this@SearchActivity, item.id)
            }
        }
        // getDimension returns pixels as a float, and toInt truncates it before it is used as the
        // grid spacing.
        mBinding.bookRv.addItemDecoration(GridSpaceDecoration(resources.getDimension(R.dimen.dp_9).toInt()))

        mBinding.catalogRv.linear().setup {
            addType<CatalogApi.Entity>(R.layout.item_search_book_chapter)

            onBind {
                val viewBinding = getBinding<ItemSearchBookChapterBinding>()
                val item = getModel<CatalogApi.Entity>()
                val url = StringUtil.getHttpImage(item.banner_image)
                GlideApp.with(this@SearchActivity.getContext())
                        .load(url)
                        .transform(
                                CenterCrop(),
                                RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt())
                        )
                        .into(viewBinding.ivCover)
                viewBinding.ivCover.visibility = View.INVISIBLE
                viewBinding.tvTitle.text = item.chapter_name
            }

            onClick(R.id.search_book_chapter_root_view) {
                val model = getModel<CatalogApi.Entity>()
                // The event is posted sticky so that it stays available to a subscriber that
                // registers after VideoDetailsActivity starts.
                EventBus.getDefault().postSticky(EventVideoStickyBean(1, model.book_id, model.id, 0.0f, 1.0f, null))
                UiManager.switcher(context, VideoDetailsActivity::class.java)
            }
        }

        // Every result section starts hidden, and only a response with items makes it visible.
        mBinding.bookRoot.visibility = View.GONE
        mBinding.tvBookChapterLabel.visibility = View.GONE
        mBinding.catalogRv.visibility = View.GONE

        // Unlike setSearchData, which only rejects empty text, this check also rejects input made
        // only of whitespace.
        mBinding.seeMoreTv.setOnClickListener {
            val s = mBinding.inputEt.text.toString()
            if (!StringUtils.isTrimEmpty(s)) {
                SearchBookResultActivity.startAct(this, s)
            }
        }

    }

    /**
     * A duplicate keyword moves to the end of the visible history. With history a, b, c, searching
     * a removes it at index 0, notifies the removal, then appends it, giving b, c, a. The stored
     * set ignores the duplicate add.
     */
    private fun setSearchData() {
        val searchText = mBinding.inputEt.text.toString()

        if (searchText.isNotEmpty()) {
            saveSearchHistory(searchText)
            search(searchText)
            hideKeyboard(mBinding.inputEt)
            if (mBinding.historyRecyclerView.models?.contains(searchText) == true) {
                val index = mBinding.historyRecyclerView.models?.indexOf(searchText) ?: 0
                mBinding.historyRecyclerView.mutable.removeAt(index)
                mBinding.historyRecyclerView.bindingAdapter.notifyItemRemoved(index)
            }
            mBinding.historyRecyclerView.addModels(mutableListOf(searchText))

        } else {
            toast("请输入关键字")
        }
    }

    /**
     * 删除搜索历史记录
     */
    private fun clearSearchHistory() {
        // An empty set is written under the key rather than removing it, so getSearchHistory
        // returns no entries afterwards.
        MMKV.defaultMMKV().encode("history", mutableSetOf<String>())
    }

    /**
     * 保存搜索历史记录
     */
    private fun saveSearchHistory(query: String) {
        val mmkv = MMKV.defaultMMKV()
        // decodeStringSet falls back to a new empty set when the key is missing, so the first save
        // creates the entry.
        val history = mmkv.decodeStringSet("history", mutableSetOf())
        history?.add(query)
        mmkv.encode("history", history)
    }

    /**
     * 获取搜索历史记录
     */
    private fun getSearchHistory(): Set<String> {
        val mmkv = MMKV.defaultMMKV()
        // A null result from MMKV becomes an empty set, so callers never receive null.
        return mmkv.decodeStringSet("history", mutableSetOf()) ?: emptySet()
    }

    /**
     * Sends the book and chapter requests at the same time. Their callbacks may arrive in either
     * order, and each one updates only its own section before rechecking the status page.
     */
    fun search(keywords: String) {
        EasyHttp.post(this)
                .api(UserBookListApi().apply {
                    page = 1
                    book_name = keywords
                })
                .request(object : HttpCallback<HttpListData<BookListApi.Entity?>?>(this) {
                    // Both overrides skip super, so the base callback's start and end handling
                    // does not run for these requests.
                    override fun onStart(call: Call) {}
                    override fun onEnd(call: Call) {}
                    override fun onSucceed(data: HttpListData<BookListApi.Entity?>?) {
                        // Clearing first means a search with no books leaves no results from an
                        // earlier search on screen.
                        mBinding.bookRv.models = null
                        val list = data?.data?.items
                        if (list.isNullOrEmpty()) {
                            mBinding.bookRoot.visibility = View.GONE
                        } else {
                            val chapterList = ArrayList<BookListApi.Entity?>()
                            // Only the first four books are kept. A list of 7 is cut with
                            // subList(0, 4), which keeps indices 0 to 3, and a list of 3 is copied
                            // whole.
                            if (list.size > 4) {
                                chapterList.addAll(list.subList(0, 4))
                            } else {
                                chapterList.addAll(list)
                            }
                            mBinding.bookRv.models = chapterList
                            mBinding.bookRoot.visibility = View.VISIBLE
                        }
                        setEmptyData()
                    }

                    // On failure the message is shown as a toast and the book section is emptied,
                    // then setEmptyData re-runs so that chapter results alone can still decide the
                    // page.
                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        toast(e?.message)
                        mBinding.bookRv.models = null
                        mBinding.bookRoot.visibility = View.GONE
                        setEmptyData()
                    }
                })

        EasyHttp.post(this)
                .api(CatalogApi().apply {
                    page = 1
                    book_id = 0L
                    book_cat_id = 0
                    chapter_name = keywords
                })
                .request(object : HttpCallback<HttpListData<CatalogApi.Entity?>?>(this) {
                    override fun onStart(call: Call) {}
                    override fun onEnd(call: Call) {}
                    override fun onSucceed(data: HttpListData<CatalogApi.Entity?>?) {
                        // The list stays null when the response has no items, and setEmptyData
                        // treats null the same as an empty list.
                        mBinding.catalogRv.models = null
                        val list = data?.data?.items
                        if (list.isNullOrEmpty()) {
                            mBinding.tvBookChapterLabel.visibility = View.GONE
                            mBinding.catalogRv.visibility = View.GONE
                        } else {
                            mBinding.catalogRv.models = list
                            mBinding.tvBookChapterLabel.visibility = View.VISIBLE
                            mBinding.catalogRv.visibility = View.VISIBLE
                        }

                        // Both the book and catalog responses update the status layout, so the
                        // later one decides it with both sections in place.
                        setEmptyData()
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        hideDialog()
                    }
                })
    }

    /**
     * Any books hide the status page at once. Otherwise the page is empty when the chapter list is
     * null or has size 0, and hidden when it has items. For example, no books with 3 chapters
     * hides the page.
     */
    fun setEmptyData() {
        mBinding.apply {
            if (bookRv.models != null && bookRv.models?.size != 0) {
                showComplete()
                return
            }

            if (catalogRv.models == null) {
                showEmpty()
                return
            }

            if (catalogRv.models?.size == 0) {
                showEmpty()
                return
            }

            showComplete()
        }
    }

    /**
     * hide is called only while the layout is showing, so repeated calls do nothing.
     */
    override fun showComplete() {
        val statusLayout = getStatusLayout()!!
        if (!statusLayout.isShow()) {
            return
        }
        getStatusLayout()!!.hide()
    }

    override fun showEmpty() {
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null)
    }

    /**
     * The show methods unwrap this value with !!, so it must return the binding's status layout.
     */
    override fun getStatusLayout(): StatusLayout? {
        return mBinding.statusLayout
    }

    /**
     * Resolves the resource ids into a drawable and a string, then passes them to the drawable
     * overload.
     */
    override fun showLayout(drawableId: Int, stringId: Int, listener: StatusLayout.OnRetryListener?) {
        showLayout(ContextCompat.getDrawable(getContext(), drawableId), getContext().getString(stringId), listener)
    }

    /**
     * The layout is made visible before its icon, hint and retry listener are set; showEmpty
     * passes a null listener.
     */
    override fun showLayout(drawable: Drawable?, hint: CharSequence?, listener: StatusLayout.OnRetryListener?) {
        getStatusLayout()!!.show()
        getStatusLayout()!!.setIcon(drawable)
        getStatusLayout()!!.setHint(hint)
        getStatusLayout()!!.setOnRetryListener(listener)
    }

    override fun initData() {

    }

    /**
     * The error and loading states draw nothing, so on this screen only showEmpty and showComplete
     * change the status layout.
     */
    override fun showError(listener: StatusLayout.OnRetryListener?) {

    }

    override fun showLoading(id: Int) {

    }
}
