// Stand-in for com.drake.brv.PageRefreshLayout (BRV): a SmartRefreshLayout that pages a list. Refresh
// starts again at page 1, load-more asks for the next page (index), and addData/showContent/showEmpty/
// showError end the load and say whether more pages follow.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page to load, from 1. */
    var index = 1

    /** How many items before the end a load-more starts early; the pages here load on scroll to the end. */
    var preloadIndex = 3

    /** Whether pull-to-refresh stays on while the empty state shows. */
    private var refreshEnableWhenEmpty = true

    fun setRefreshEnableWhenEmpty(enable: Boolean) {
        refreshEnableWhenEmpty = enable
    }

    var isEnableLoadMore: Boolean
        get() = mEnableLoadMore
        @JvmName("putEnableLoadMore") set(value) {
            setEnableLoadMore(value)
        }

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private var refreshOffForEmpty = false

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                onRefresh?.invoke(this@PageRefreshLayout)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                index++
                (onLoadMore ?: onRefresh)?.invoke(this@PageRefreshLayout)
            }
        })
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    /**
     * Loads page 1 again. As SmartRefreshLayout does, it is ignored while a refresh or a load-more is under way;
     * showContent/showEmpty/showError end it.
     */
    fun refresh() {
        if (state != RefreshState.None) return
        notifyStateChanged(RefreshState.Refreshing)
        index = 1
        onRefresh?.invoke(this)
    }

    /** Shows the loading state; with refresh, loads page 1. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        // This stub only refreshes: no loading view appears and the tag is ignored. BRV's
        // showLoading also shows the StateLayout's loading layout.
        if (refresh) refresh()
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        if (refreshOffForEmpty) {
            refreshOffForEmpty = false
            setEnableRefresh(true)
        }
        finish(true, hasMore)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        // This stub shows no empty layout and ignores the tag. BRV's showEmpty also shows the
        // StateLayout's empty layout.
        finish(true, false)
        if (!refreshEnableWhenEmpty && mEnableRefresh) {
            refreshOffForEmpty = true
            setEnableRefresh(false)
        }
    }

    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        // This stub ignores tag and force and shows no error layout. BRV's showError shows the
        // StateLayout's error layout.
        finish(false, true)
    }

    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        finishRefresh(success)
        finishLoadMore(success)
        setNoMoreData(!hasMore)
    }

    /**
     * Puts a loaded page into the list's BindingAdapter: page 1 replaces the models, later pages are
     * appended. Then shows the empty state, or the content with hasMore telling whether pages follow.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: (() -> Boolean)? = null,
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView(this)?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout without a RecyclerView with a BindingAdapter")
        if (index == 1) target.models = data else target.addModels(data)
        if (isEmpty?.invoke() ?: target.models.isNullOrEmpty()) showEmpty() else showContent(target.hasMore())
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }
}
