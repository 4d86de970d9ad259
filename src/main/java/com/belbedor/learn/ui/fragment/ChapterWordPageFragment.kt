/*
 * Shows a chapter's words split into category tabs: a horizontal tab list above a ViewPager whose
 * pages are VocabularyBookFragment instances, one per category plus a leading tab with an empty
 * category id. initView reads the chapter id from the arguments and links the tab list and the
 * pager to each other. initData fetches the categories with WordsCateApi and fills both adapters
 * in the same order, so a tab's index equals its page's index. A tap on a tab moves the pager, and
 * a swipe moves the tab highlight. From onStart on, it listens on EventBus for
 * SwitchChaptersEvent, which replaces the chapter id and reloads the tabs and pages.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.SwitchChaptersEvent
import com.belbedor.learn.databinding.FragmentChapterWordPageBinding
import com.belbedor.learn.http.api.WordsCateApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.adapter.TabAdapter
import com.tencent.mmkv.MMKV
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChapterWordPageFragment : BaseViewBindFragment<AppActivity, FragmentChapterWordPageBinding>(),
    TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Stores the chapter id under "book_chapter_id", the same key initView reads back.
         */
        fun newInstance(bookChapterId: Int): ChapterWordPageFragment {
            val fragment = ChapterWordPageFragment()
            val bundle = Bundle()
            bundle.putInt("book_chapter_id", bookChapterId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Being lazy, it is first built in initView, after attachActivity is set; the !! throws if it
     * is still null then.
     */
    private val tabAdapter by lazy {
        TabAdapter(
            attachActivity!!,
            1,
            false,
            selectBgColor = R.color.color_65c08d,
            normalBgColor = R.color.color_333333,
            selectColor = R.color.color_e5f9f9,
            normalColor = R.color.color_edecec,
            radius = 12F,
            paddingStart = 10,
            paddingEnd = 10
        )
    }
    private val pagerAdapter by lazy {
        FragmentPagerAdapter<AppFragment<*>>(this)
    }

    /**
     * Nullable because arguments?.getInt gives null when there are no arguments; the value is
     * passed unchanged to every page.
     */
    private var bookChapterId: Int? = 0
    override fun initView() {
        tabAdapter.setTextSize(
            normalTextSize = resources.getDimension(R.dimen.sp_12),
            selectTextSize = resources.getDimension(R.dimen.sp_12)
        )
        // When the "appPortrait" flag in the "first" MMKV store is true, both horizontal sides get
        // dp_50 of padding, otherwise none.
        val appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        val dimensionPixelSize = resources.getDimension(R.dimen.dp_50).toInt()
        getMBinding()?.chapterWordView?.setPadding(if (appPortrait) dimensionPixelSize else 0,0,if (appPortrait) dimensionPixelSize else 0,0)
        bookChapterId = arguments?.getInt("book_chapter_id", 0)
        getMBinding()?.tabRv?.adapter = tabAdapter
        getMBinding()?.viewPager?.addOnPageChangeListener(this)
        tabAdapter.setOnTabListener(this)
    }

    override fun initData() {
        // Both adapters are emptied first, so a reload for another chapter does not append to the
        // previous tabs and pages.
        tabAdapter.clearData()
        pagerAdapter.removeAllFragment()
        EasyHttp.post(this)
            .api(WordsCateApi())
            .request(object : HttpCallback<HttpData<List<Map<String, String>>>>(this) {
                override fun onSucceed(data: HttpData<List<Map<String, String>>>) {
                    //加入全部
                    val wordsCateApi: MutableMap<String,String>? = hashMapOf()
                    wordsCateApi?.put("id","")
                    wordsCateApi?.put("cat_name","全部")
                    // The leading tab is added before the loop and gets an empty category id, so
                    // it always sits at index 0.
                    tabAdapter.addItem("全部")
                    pagerAdapter.addFragment(VocabularyBookFragment.newInstance(bookChapterId ,""))
                    // A null list leaves only the leading tab; each map must hold string
                    // "cat_name" and "id" entries, or the cast throws.
                    data.data?.forEach {
                        //加入分类数据
                        tabAdapter.addItem(it["cat_name"] as String)
                        pagerAdapter.addFragment(VocabularyBookFragment.newInstance(bookChapterId, it["id"] as String))
                    }
                    // The adapter is attached only after every page is added, so the pager sees
                    // the complete list.
                    getMBinding()?.viewPager?.adapter = pagerAdapter
                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                }
                override fun onEnd(call: Call) {
                }
                override fun onStart(call: Call) {
                }

            })
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        getMBinding()?.viewPager?.currentItem = position
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter and both listeners, so the pager and the tab adapter no longer point
        // back to this fragment.
        getMBinding()?.viewPager?.adapter = null
        getMBinding()?.viewPager?.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
        // Registration happens in onStart, which can run many times, and is undone only here; the
        // isRegistered checks stop a double register or unregister.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(data: SwitchChaptersEvent?) {
        data ?: return
        bookChapterId = data.chapterId
        setRefreshData()
    }

    private fun setRefreshData(){
        // With no view yet, only the chapter id changes and nothing is reloaded here.
        if(getMBinding()?.viewPager == null){return}
        // The pager is unbound before initData empties the adapter and while the new request is
        // running.
        getMBinding()?.viewPager?.adapter = null
        initData()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        getMBinding()?.tabRv?.smoothScrollToPosition(position)
    }
}
