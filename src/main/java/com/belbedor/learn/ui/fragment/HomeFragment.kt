/*
 * Shows a home screen where a tab strip (a RecyclerView with TabAdapter) and a ViewPager are kept
 * in step, so tab index and page index always match. initData clears both adapters, adds two fixed
 * pages, then posts a category request whose reply appends one CourseTypeFragment per category. On
 * each resume or un-hide, getTextData fetches switches, stores them through MMKVUtils, and inserts
 * or removes a word page at index 2, sometimes after a word-VIP request. The pager adapter is
 * attached to the ViewPager only from those word-page paths, which share mPageSize, mPagePosition
 * and isUserLogin. EventBus messages 4 and 5 also set the login flag.
 */
package com.belbedor.learn.ui.fragment

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.TitleBarFragment
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.http.api.HomeCateApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.WordsVipApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.activity.LoginActivity
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.purchased.PurchasedFragment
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
 *    desc   : 首页
 */
class HomeFragment : TitleBarFragment<TabsActivity>(), TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {
    /**
     * View lookups are lazy and nullable, so every use goes through a safe call.
     */
    private val tabView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rv_home_tab) }
    private val viewPager: ViewPager? by lazy { findViewById(R.id.vp_home_pager) }
    private val page: PageRefreshLayout? by lazy { findViewById(R.id.page) }
    private val iv_drawer_menu: ImageView? by lazy { findViewById(R.id.iv_drawer_menu) }
    private val mHomeTopView: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.rv_home_top_view) }
    /**
     * Cached copy of the "appPortrait" flag in the "first" MMKV store; onConfigurationChanged
     * compares it with the stored value to see whether to relayout.
     */
    private var mAppPortrait: Boolean = false
    /**
     * Last page index seen by onPageSelected; it is restored after the pager adapter is
     * reattached, if still within the page count.
     */
    private var mPagePosition: Int = 0
    /**
     * Starts from the stored login state. setAddWord and setRemoveWord flip it, and receiveMsg
     * sets it; setRemoveWord reads it to decide whether to reattach the adapter.
     */
    private var isUserLogin: Boolean = MMKVUtils.isLogin()
    // Pages before the first category: 推荐 and 已购, plus 单词 while it shows.
    private var mPageSize: Int = 2
    /**
     * Needs attachActivity to be non-null when first used, which is in initView.
     */
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(attachActivity!!, 2, false, false, 0, 0, 0, 0, 0, 0, 0, 17f, 15f, 0, 0, 0, 0)

    }
    /**
     * One adapter instance is reused for the fragment's life; setFragment empties and refills it
     * instead of making a new one.
     */
    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy {
        val pagerAdapter2 = FragmentPagerAdapter<AppFragment<*>>(childFragmentManager)
        pagerAdapter2.setLazyMode(true)
        pagerAdapter2
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {

        }
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    override fun initView() {
        // Read before setTopViewParams, which uses it for the side margins.
        mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)

        setTopViewParams()

        tabView?.adapter = tabAdapter
        iv_drawer_menu?.setOnClickListener {
            val listDrawer = ListDrawerPopupView(requireActivity(), 0)
            XPopup.Builder(context).isCoverSoftInput(false).autoFocusEditText(false).isDestroyOnDismiss(true).isViewMode(true).popupPosition(PopupPosition.Right).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(listDrawer).show()
            // lineType counts from the first category, so it is offset by mPageSize; with the word
            // page shown, mPageSize is 3 and lineType 0 gives page 3.
            listDrawer.setOnConfirmClickListener { lineType, sortType ->
                val position = mPageSize + lineType
                // Only positions past the two fixed pages are used.
                if (position > 1) {
                    // Called directly so the tab highlight and mPagePosition change along with the
                    // page.
                    onPageSelected(position)
                    viewPager?.setCurrentItem(position)
                    val fragment: CourseTypeFragment? = pagerAdapter.getShowFragment() as CourseTypeFragment?
                    fragment?.sortType(sortType)
                }
            }
        }
        // Refresh rebuilds the pages and ends the spinner at once, without waiting for the
        // category reply; getHomeCate's onEnd then disables pull-to-refresh.
        page?.onRefresh {
            initData()
            page?.finishRefresh()
        }?.showContent()

    }

    private fun setTopViewParams() {
        // In portrait mode both side margins are 40dp; otherwise they are 0.
        val left = if (mAppPortrait) (resources.getDimension(R.dimen.dp_40)).toInt() else 0
        var top = ImmersionBar.getStatusBarHeight(this)
        // If the status bar height comes back as 0, the top margin falls back to 20dp (portrait
        // flag set) or 30dp.
        if (top == 0) top = if (MMKV.mmkvWithID("first").getBoolean("appPortrait", false))
            (resources.getDimension(R.dimen.dp_20)).toInt() else
            (resources.getDimension(R.dimen.dp_30)).toInt()
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(left, top, left, 0)
        mHomeTopView?.layoutParams = params
    }

    override fun initData() {
        // Pages are rebuilt before the listeners are attached.
        setFragment()
        viewPager?.addOnPageChangeListener(this)
        tabAdapter.setOnTabListener(this)
    }

    private fun setFragment() {
        // Both adapters are cleared together so their indexes stay aligned: 0 is 推荐, 1 is 已购,
        // categories start at 2, or at 3 once the word page is inserted.
        tabAdapter.clearData()
        pagerAdapter.removeAllFragment()

        tabAdapter.addItem("推荐")
        pagerAdapter.addFragment(RecommendFragment(), "推荐")
        tabAdapter.addItem("已购")
        pagerAdapter.addFragment(PurchasedFragment.newInstance(0), "已购")

        getHomeCate()
    }

    override fun onResume() {
        super.onResume()
        // Switches are fetched again each time the fragment resumes.
        getTextData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the switches are refreshed here as
        // well.
        if (!hidden) {
            getTextData()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change in the stored flag triggers new margins and a page rebuild.
        if (mAppPortrait != MMKV.mmkvWithID("first").getBoolean("appPortrait", false)) {
            mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
            setTopViewParams()
            initData()
        }
    }

    private fun getHomeCate() {
        EasyHttp.post(this).api(HomeCateApi()).request(object : HttpCallback<HttpData<MutableList<HomeCateApi.Entity>>>(this) {

            override fun onSucceed(result: HttpData<MutableList<HomeCateApi.Entity>>) {
                hideDialog();
                // With no categories, the drawer menu that jumps to category pages is hidden.
                if (result.data == null) {
                    iv_drawer_menu?.visibility = View.GONE
                    return
                }
                if (result.data?.isEmpty() == true) {
                    iv_drawer_menu?.visibility = View.GONE
                    return
                }
                result.data?.let {
                    for (category in it) {
                        tabAdapter.addItem(category.video_cat_name)
                        // Each category's tag list is saved as JSON under "CatTag" plus its id in
                        // the "first" MMKV store.
                        MMKV.mmkvWithID("first").encode("CatTag" + category.id, Gson().toJson(category.tag_list))
                        pagerAdapter.addFragment(CourseTypeFragment.newInstance(category.id, category.is_show_switch, category.banner_images), category.video_cat_name)
                    }
                }
            }

            override fun onStart(call: Call) {
            }

            // Runs after success or failure, so pull-to-refresh stays usable only until the first
            // category request ends.
            override fun onEnd(call: Call) {
                page?.showContent()
                page?.setEnableRefresh(false)
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                toast(e?.message)
                hideDialog()
            }
        })
    }

    private fun getTextData() {
        EasyHttp.post(this).api(TextDataApi()).request(object : HttpCallback<HttpData<TextDataApi.Entity>>(this) {

            override fun onSucceed(result: HttpData<TextDataApi.Entity>?) {
                if (result == null) return
                // The switch values and the screen-casting app id and secret are stored through
                // MMKVUtils before the word page is decided.
                MMKVUtils.put("showVipWord", result.data?.new_words_buy_switch)
                MMKVUtils.put("showWord", result.data?.new_words_switch)
                MMKVUtils.put("dlnaSwitch", result.data?.tou_ping_switch)
                MMKVUtils.put("dlnaAppId", result.data?.touping_android_appid)
                MMKVUtils.put("dlnaSecret", result.data?.touping_android_secret)
                // Word switch off removes the word page; on with the purchase switch off adds it;
                // both on means a VIP check when logged in, or else attaching the adapter once
                // without the word page.
                if (result.data?.new_words_switch == 1) {
                    if (result.data?.new_words_buy_switch == 1) {
                        if (MMKVUtils.isLogin()) {
                            getWordsVip()
                        } else {
                            if (viewPager?.adapter == null) {
                                // The offscreen limit equals the page count, so every page is kept
                                // alive.
                                viewPager?.offscreenPageLimit = pagerAdapter.getCount()
                                viewPager?.setAdapter(pagerAdapter)
                            }
                        }
                    } else {
                        setAddWord()
                    }
                } else {
                    setRemoveWord()
                }
            }

            override fun onStart(call: Call) {
            }

            override fun onEnd(call: Call) {
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }
        })
    }

    internal fun getWordsVip() {
        EasyHttp.post(this).api(WordsVipApi()).request(object : HttpCallback<HttpData<WordVipBean>>(this) {

            override fun onSucceed(result: HttpData<WordVipBean>) {
                // Null data leaves the pages as they are.
                if (result.data != null) {
                    MMKVUtils.put("wordVipStatus", result.data?.is_vip)
                    if (result.data?.is_vip == 1) {
                        setAddWord()
                    } else {
                        setRemoveWord()
                    }
                }
            }

            override fun onStart(call: Call) {
            }

            override fun onFail(e: Exception) {
                super.onFail(e)
                hideDialog()
            }
        })
    }

    //添加单词板块
    internal fun setAddWord() {
        // getFragmentIndex gives -1 when no WordFragment is present, so the page is never inserted
        // twice.
        if (pagerAdapter.getFragmentIndex(WordFragment::class.java) == -1) {
            // The word page sits before the categories, so mPageSize grows by 1 here, and
            // setRemoveWord lowers it by 1 again.
            mPageSize++
            tabAdapter.addItem(2, "单词")
            // The tab and the page both go in at index 2, and the adapter is set again so the
            // ViewPager picks up the new page.
            pagerAdapter.addFragment(WordFragment.newInstance(), "单词", 2)
            viewPager?.setAdapter(pagerAdapter)
            isUserLogin = !isUserLogin
            tabAdapter.notifyDataSetChanged()

            // Returns to the last page if it still exists; otherwise goes to page 0 and calls
            // onPageSelected so the tab and mPagePosition follow.
            if (mPagePosition < pagerAdapter.getCount()) {
                viewPager?.setCurrentItem(mPagePosition)
            } else {
                viewPager?.setCurrentItem(0)
                onPageSelected(0)
            }

        }
    }

    //移除单词板块
    internal fun setRemoveWord() {
        // The word page's index is used both to remove its fragment from the pager and its tab
        // from the strip.
        val wordsFragmentIndex = pagerAdapter.getFragmentIndex(WordFragment::class.java)
        if (wordsFragmentIndex != -1) {
            mPageSize--
            pagerAdapter.removeFragment(pagerAdapter.getItem(wordsFragmentIndex))
            tabAdapter.removeItem(wordsFragmentIndex)
            viewPager?.adapter = pagerAdapter
            isUserLogin = !isUserLogin
            // After removal the screen returns to the first page, with tab and pager updated.
            onPageSelected(0)
            tabAdapter.notifyDataSetChanged()
            viewPager?.currentItem = 0
        } else {
            // No word page here: the adapter is attached when none is set yet or when isUserLogin
            // is true, and the flag is flipped.
            if (viewPager?.adapter == null || isUserLogin) {
                isUserLogin = !isUserLogin

                viewPager?.adapter = pagerAdapter

                if (mPagePosition < pagerAdapter.getCount()) {
                    viewPager?.setCurrentItem(mPagePosition)
                } else {
                    viewPager?.setCurrentItem(0)
                    onPageSelected(0)
                }
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of the base class value.
        return !super.isStatusBarEnabled()
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // A tapped tab moves the pager; the page change then reaches onPageSelected.
        viewPager?.setCurrentItem(position)
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        mPagePosition = position
        tabAdapter.setSelectedPosition(position)
        tabView?.smoothScrollToPosition(position)
        // Landing on the word page while logged out launches the value from LoginActivity.start
        // through resultLauncher.
        if (!MMKVUtils.isLogin() && position == pagerAdapter.getFragmentIndex(WordFragment::class.java)) {
            val launch = LoginActivity.start(attachActivity!!)
            resultLauncher.launch(launch)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscribed in onStart and unsubscribed only here; the isRegistered checks make repeated
        // onStart calls harmless.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // The adapter and both listeners are detached so the pager and tab strip no longer call
        // back into this fragment.
        viewPager?.adapter = null
        viewPager?.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MessageEvent) {
        // Message 4 sets the login flag; message 5 clears it and returns to page 0, updating the
        // tab highlight.
        when (event.message) {
            4 -> isUserLogin = true
            5 -> {
                isUserLogin = false
                if (viewPager != null && tabView != null) {
                    viewPager?.currentItem = 0
                    onPageSelected(0)
                }
            }
        }
    }
}
