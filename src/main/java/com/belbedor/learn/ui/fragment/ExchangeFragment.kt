/*
 * Shows a tab strip over a ViewPager of category pages fetched from the server, plus an optional
 * word tab whose presence depends on server switches and the user's word VIP status. initView
 * wires the tab strip, drawer menu, refresh and page listeners; initData loads categories for
 * logged-in users; loadCate builds one tab and one page per category except id 44, whose list
 * position and name are kept for the word tab. After loading, getTextData (and possibly
 * getWordsVip) adds or removes the word page, which is also where the ViewPager adapter gets
 * attached. Tab index and pager index must stay equal, because each side moves the other by
 * position.
 */
package com.belbedor.learn.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.ExchangeFragmentBinding
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.UserBookCateApi
import com.belbedor.learn.http.api.WordsVipApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.word.bean.WordVipBean
import com.belbedor.learn.ui.word.fragment.WordFragment
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.widget.ListDrawerPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tencent.mmkv.MMKV
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tab clicks drive the pager through onTabSelected, and pager changes drive the tab highlight
 * through onPageSelected.
 */
class ExchangeFragment : BaseViewBindFragment<TabsActivity, ExchangeFragmentBinding>(),
    TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {
    /**
     * Defaults to 0 when absent; 1 hides the drawer menu, and the value is passed to every
     * ExchangeTypeFragment page.
     */
    internal val jumpType: Int by lazy {
        arguments?.getInt("jump_type", 0) ?: 0
    }
    /**
     * Category id to open first; loadCate matches it against the server list to compute mPageNum.
     */
    internal val itemId: Int by lazy {
        arguments?.getInt("itemId", 0) ?: 0
    }
    /**
     * On RESULT_OK, "index" selects the tab and pager page and "index_t" scrolls inside the page
     * now shown; both default to 0.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val index = result.data?.getIntExtra("index", 0) ?: 0
            val index_t = result.data?.getIntExtra("index_t", 0) ?: 0
            onPageSelected(index)
            mBinding?.vpHomePager?.setCurrentItem(index)
            (pagerAdapter.showFragment as ExchangeTypeFragment?)?.scroll(index_t)
        }
    }
    private var mScrollIndex = -1
    /**
     * Lazy and needs attachActivity, so it must not be touched before the fragment is attached;
     * initView is its first use.
     */
    internal val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            attachActivity!!,
            tabMode = 2,
            fixed = false,
            selectSize = 17f,
            normalSize = 14f
        )
    }
    /**
     * Pages are kept in the same order as tab items, since positions are shared between them.
     */
    internal val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy {
        FragmentPagerAdapter(this)
    }
    /**
     * Name and raw server-list position of category 44; mWordIndex -1 means the list had no such
     * entry, so the word tab is appended at the end.
     */
    internal var mWordText: String = ""
    internal var mWordIndex: Int = -1
    /**
     * Target page index; set by loadCate, sortType and every onPageScrolled call.
     */
    internal var mPageNum: Int = 0
    override fun initView() {
        // Resource dimensions override the 17f/14f given to the constructor, so sizes follow the
        // device's density settings.
        tabAdapter.setTextSize(
            resources.getDimension(R.dimen.sp_17),
            resources.getDimension(R.dimen.sp_14)
        )
        // The check avoids registering twice when the view is recreated, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The "appPortrait" flag in the "first" MMKV store adds 50dp of side padding to the tab
        // strip.
        if (MMKV.mmkvWithID("first")
                .getBoolean("appPortrait", false)
        ) {
            val padding = resources.getDimension(R.dimen.dp_50).toInt()
            mBinding?.rvHomeTab?.setPadding(padding, 0, padding, 0)
        } else {
            mBinding?.rvHomeTab?.setPadding(0, 0, 0, 0)
        }
        mBinding?.rvHomeTab?.adapter = tabAdapter
        if (jumpType == 1) {
            mBinding?.ivDrawerMenu?.visibility = View.GONE
        } else {
            mBinding?.ivDrawerMenu?.visibility = View.VISIBLE
            mBinding?.ivDrawerMenu?.setOnClickListener {
                // The popup is built once on first click and the same instance is shown on later
                // clicks.
                if (mListDrawerPopupView == null) {
                    mListDrawerPopupView =
                        ListDrawerPopupView(requireActivity(), 1)
                }
                XPopup.Builder(context)
                    .isViewMode(true)
                    .isCoverSoftInput(false)
                    .autoFocusEditText(false) //输入框自动弹出
                    .isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Right)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(mListDrawerPopupView).show()
                // position picks the pager page; childPosition -1 means no sub-item, so no scroll
                // inside the page.
                mListDrawerPopupView!!.setOnConfirmClickListener { position, childPosition ->
                    mScrollIndex = childPosition
                    mBinding?.vpHomePager?.setCurrentItem(position)
                    if (childPosition != -1) {
                        (pagerAdapter.showFragment as ExchangeTypeFragment?)?.scroll(
                            childPosition
                        )
                    }
                }
            }
        }
        // Pull-to-refresh reloads the whole category list.
        mBinding?.page?.setRefreshEnableWhenEmpty(false)
        mBinding?.page?.onRefresh { loadCate() }
        mBinding?.vpHomePager?.addOnPageChangeListener(this)
        tabAdapter.setOnTabListener(this)
    }

    private fun loadCate() {
        // Tabs and pages are cleared first so that a reload does not duplicate them.
        tabAdapter.clearData()
        pagerAdapter.removeAllFragment()
        EasyHttp.post(this@ExchangeFragment)
            .api(UserBookCateApi())
            .request(object : HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(this@ExchangeFragment) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onEnd(call: Call) {

                }

                override fun onSucceed(data: HttpData<List<UserBookCateApi.Entity>>?) {
                    hideDialog()
                    val list: List<UserBookCateApi.Entity>? = data?.data
                    // Example: ids [10, 44, 12] with itemId 12 give i=2, and the prefix [10, 44]
                    // holds one non-44 entry, so mPageNum=1, the pager index of 12.
                    if (!list.isNullOrEmpty()) {
                        val x = jumpType
                        if (x == 0)
                            mBinding?.ivDrawerMenu?.visibility = View.VISIBLE
                        for ((i, it) in list.withIndex()) {
                            if (itemId == it.id) {
                                // mPageNum is the page index, which skips the word category
                                // because it gets no page here.
                                mPageNum = list.subList(0, i).count { c -> c.id != 44 }
                            }
                            // the category with id 44 is the word tab, added separately
                            if (it.id != 44) {
                                // Each category is cached as JSON under "exchange" plus its id.
                                MMKVUtils.put(
                                    "exchange${it.id}", Gson().toJson(it)
                                )
                                tabAdapter.addItem(it.video_cat_name)
                                pagerAdapter.addFragment(
                                    ExchangeTypeFragment.newInstance(x, it.id),
                                    it.video_cat_name
                                )
                            } else {
                                mWordIndex = i
                                mWordText = it.video_cat_name
                            }
                        }
                        // Page 0 is shown by default, so only a nonzero target needs moving.
                        if (mPageNum != 0) {
                            tabAdapter.setSelectedPosition(mPageNum)
                            mBinding?.vpHomePager?.currentItem = mPageNum
                            mBinding?.rvHomeTab?.scrollToPosition(mPageNum)
                        }
                        // The adapter is not set here; getTextData's branches attach it.
                        getTextData()
                        mBinding?.page?.showContent()
                    } else {
                        mBinding?.page?.showEmpty()
                        mBinding?.ivDrawerMenu?.visibility = View.GONE
                    }
                }

                // Even on failure getTextData runs, so the word-tab check can still set up the
                // pager.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    mBinding?.page?.showEmpty()
                    toast(e?.message)
                    hideDialog()
                    getTextData()
                }

            })
    }

    /**
     * Logged-out users see the empty state and no request is made.
     */
    override fun initData() {
        if (MMKVUtils.isLogin()) {
            loadCate()
        } else {
            mBinding?.page?.showEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // A zero count means categories have not loaded yet, so the word check waits for loadCate.
        if (pagerAdapter.count > 0) {
            /** 单词 */
            getTextData()
        }
    }

    private var mListDrawerPopupView: ListDrawerPopupView? = null
    /**
     * Saves both switches, then decides: new_words_switch not 1 removes the word tab; it is added
     * when the buy switch is not 1; when both are 1, logged-in users go through getWordsVip and
     * others only get an adapter attached.
     */
    internal fun getTextData() {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object :
                HttpCallback<HttpData<TextDataApi.Entity>>(this@ExchangeFragment) {
                override fun onSucceed(result: HttpData<TextDataApi.Entity>?) {
                    // A null result leaves the pages unchanged.
                    result ?: return
                    MMKVUtils.put("showVipWord", result.data?.new_words_buy_switch)
                    MMKVUtils.put("showWord", result.data?.new_words_switch)
                    if (result.data?.new_words_switch == 1) {
                        if (result.data?.new_words_buy_switch == 1) {
                            if (MMKVUtils.isLogin()) {
                                getWordsVip()
                            } else {
                                // The Elvis call sets the adapter only when the pager has none
                                // yet.
                                mBinding?.vpHomePager?.adapter ?: mBinding?.vpHomePager?.setAdapter(pagerAdapter)
                            }
                        } else {
                            setAddWord()
                        }
                    } else {
                        setRemoveWord()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }
            })
    }

    /**
     * is_vip 1 adds the word tab and any other value removes it; null data changes nothing.
     */
    internal fun getWordsVip() {
        EasyHttp.post(this)
            .api(WordsVipApi())
            .request(object :
                HttpCallback<HttpData<WordVipBean>>(this@ExchangeFragment) {
                override fun onSucceed(data: HttpData<WordVipBean>) {
                    data.data?.let {
                        MMKVUtils.put("wordVipStatus", it.is_vip)
                        if (it.is_vip == 1) {
                            setAddWord()
                        } else {
                            setRemoveWord()
                        }
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    hideDialog()
                }

                override fun onStart(call: Call) {
                }
            })
    }

    internal fun setAddWord() {
        // Does nothing when a WordFragment is already present, so repeated onResume checks add it
        // at most once.
        if (pagerAdapter.getFragmentIndex(WordFragment::class.java) == -1) {
            if (mWordIndex != -1) {
                // Inserting at the raw server position keeps server order: ids [10, 44, 12] give
                // mWordIndex 1 and pages [10, word, 12].
                pagerAdapter.addFragment(WordFragment.newInstance(), "单词", mWordIndex)
                tabAdapter.addItem(
                    mWordIndex, if (StringUtil.isNullOrEmpty(mWordText)) "单词" else mWordText)
            } else {
                pagerAdapter.addFragment(WordFragment.newInstance(), "单词")
                tabAdapter.addItem(
                    if (StringUtil.isNullOrEmpty(mWordText)) "单词" else mWordText
                )
            }
            // Setting the adapter again makes the pager rebuild with the new page, then the first
            // tab is selected.
            mBinding?.vpHomePager?.setAdapter(pagerAdapter)
            onPageSelected(0)
            tabAdapter.notifyDataSetChanged()
            mBinding?.vpHomePager?.currentItem = 0
        }
    }

    internal fun setRemoveWord() {
        val wordIndex = pagerAdapter.getFragmentIndex(WordFragment::class.java)
        if (wordIndex != -1) {
            // Page and tab are removed at the same index so both lists stay aligned.
            pagerAdapter.removeFragment(pagerAdapter.getItem(wordIndex))
            tabAdapter.removeItem(wordIndex)
            mBinding?.vpHomePager?.setAdapter(pagerAdapter)
        } else {
            mBinding?.vpHomePager?.adapter ?: mBinding?.vpHomePager?.setAdapter(pagerAdapter)
        }
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // Moving the pager triggers onPageSelected, which updates the tab highlight.
        mBinding?.vpHomePager?.setCurrentItem(position)
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Tracks the leftmost visible page while the pager scrolls.
        mPageNum = position
    }

    override fun onPageSelected(position: Int) {
        // Also called directly by the result handler and setAddWord to sync the tab highlight
        // without a swipe.
        tabAdapter.setSelectedPosition(position)
        mBinding?.rvHomeTab?.smoothScrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter and both listeners so neither side calls the other after
        // destruction.
        mBinding?.vpHomePager?.setAdapter(null)
        mBinding?.vpHomePager?.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        /** 解除订阅 */
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Jumps to a tab and optionally scrolls inside its page; a position above the tab count is
     * ignored.
     */
    fun sortType(position: Int, childPosition: Int) {
        if (position <= tabAdapter.count) {
            mPageNum = position
            tabAdapter.setSelectedPosition(mPageNum)
            mBinding?.vpHomePager?.currentItem = mPageNum
            mBinding?.rvHomeTab?.scrollToPosition(mPageNum)
            if (childPosition != -1) {
                (pagerAdapter.showFragment as ExchangeTypeFragment?)?.scroll(childPosition)
            }
        }
    }

    /****  信息更新 start */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MessageEvent) {
        // Message 4 reloads categories only when this fragment is nested in a parent fragment;
        // message 5 shows the empty state.
        when (event.message) {
            4 -> {
                if (parentFragment != null)
                    loadCate()
            }
            5 -> {
                mBinding?.page?.showEmpty()
            }
        }

    }

    /****  信息更新 end */


    companion object {
        /**
         * The argument keys match those read by the lazy jumpType and itemId.
         */
        fun newInstance(jump_type: Int, itemId: Int): ExchangeFragment =
            Bundle().apply {
                putInt("jump_type", jump_type)
                putInt("itemId", itemId)
            }.let {
                ExchangeFragment().apply { arguments = it }
            }

        /**
         * With no arguments, jumpType and itemId both fall back to 0.
         */
        fun newInstance(): ExchangeFragment {
            return ExchangeFragment()
        }
    }

}
