/*
 * Shows the questions of one book chapter as swipeable pages, with one ChapterQuestionListFragment
 * per entry returned by a ChapterQuestionApi POST request. initView wires the previous and next
 * buttons, the page counter and the pager listener, and initData then loads the list. mPageNum is
 * 1-based and is kept in step with the pager's 0-based index by the listener, the buttons and the
 * popup callback. EventBus events either update the answer state in mList or switch to another
 * chapter and reload it. The fragment registers for events in onStart and unregisters in
 * onDestroy.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.ChapterQuestionEvent
import com.belbedor.learn.databean.SwitchChaptersEvent
import com.belbedor.learn.databinding.FragmentChapterQuestionPageBinding
import com.belbedor.learn.http.api.ChapterQuestionApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.dialog.ChapterQuestionAllDialog
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 章节作业 答题列表
 */
class ChapterQuestionPageFragment : BaseViewBindFragment<AppActivity, FragmentChapterQuestionPageBinding>() {

    /**
     * Set from the arguments in initView and replaced by SwitchChaptersEvent; a null value is sent
     * as 0.
     */
    private var bookChapterId: Int? = 0
    /**
     * 1-based page number, so the pager index is always mPageNum - 1.
     */
    private var mPageNum: Int = 1
    /**
     * Equals mList.size after a load, and stays 0 until the first load finishes.
     */
    private var mPageSize: Int = 0
    /**
     * Holds entries in the same order as the pages; onEvent changes these objects in place.
     */
    val mList = mutableListOf<ChapterQuestionApi.Entity?>()
    private val mPagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy { FragmentPagerAdapter<AppFragment<*>>(this) }

    companion object {
        fun newInstance(bookChapterId: Int): ChapterQuestionPageFragment {
            val fragment = ChapterQuestionPageFragment()
            val bundle = Bundle()
            bundle.putInt("book_chapter_id", bookChapterId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        val pagePadding = if (MMKV.mmkvWithID("first").getBoolean("appPortrait", false)) {
            resources.getDimension(R.dimen.dp_50).toInt()
        } else {
            0
        }
        mBinding?.questionsView?.setPadding(pagePadding, 0, pagePadding, 0)
        // Reads the key written by newInstance, falling back to 0 if it is absent.
        bookChapterId = arguments?.getInt("book_chapter_id", 0)
        mBinding?.questionsNowPage?.text = "" + mPageNum
        mBinding?.questionsNextBtn?.setOnClickListener {
            // Since the index is mPageNum - 1, setting currentItem to mPageNum moves forward one
            // page: page 3 becomes index 3, which is page 4.
            if (mPageNum == mPageSize) return@setOnClickListener
            mBinding?.questionsPager?.currentItem = mPageNum
        }
        mBinding?.questionsLastBtn?.setOnClickListener {
            if (mPageNum == 1) return@setOnClickListener
            // Page 3 becomes index 1, which is page 2.
            mBinding?.questionsPager?.currentItem = mPageNum - 2
        }
        mBinding?.questionsAllPageBtn?.setOnClickListener {
            showAllPopupView()
        }

        mBinding?.questionsPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Converts the 0-based position to the 1-based page number, so swipes and button
                // moves update the counter the same way.
                mPageNum = position + 1
                mBinding?.questionsNowPage?.text = "" + mPageNum
                setPageBtnView()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
    }

    override fun initData() {
        getDataList()
    }

    private fun getDataList() {
        // Resets to the first page and empties the list before requesting, so a chapter switch
        // starts from page 1.
        mPageNum = 1
        mList.clear()
        mBinding?.questionsPager?.currentItem = mPageNum - 1
        EasyHttp.post(this).api(ChapterQuestionApi().also {
            it.book_chapter_id = bookChapterId ?: 0
        }).request(object : HttpCallback<HttpData<List<ChapterQuestionApi.Entity?>?>>(this) {
            override fun onSucceed(data: HttpData<List<ChapterQuestionApi.Entity?>?>) {
                hideDialog()
                mList.clear()
                // Clearing both before adding keeps repeated loads from duplicating pages or
                // entries.
                mPagerAdapter.removeAllFragment()
                // With an empty result this returns before mPageSize, the adapter and the total
                // text are updated, so these keep their earlier values.
                if (data.getData()?.isEmpty() == true) {
                    return
                }
                data.getData()?.let {
                    mList.addAll(it)
                }
                data.getData()?.run {
                    forEach {
                        // Adds one page per entry, null entries included, which keeps pages
                        // aligned with mList indexes.
                        mPagerAdapter.addFragment(ChapterQuestionListFragment.newInstance(it))
                    }
                }
                mPageSize = mList.size
                mBinding?.questionsPager?.adapter = mPagerAdapter
                // Keeps every page alive, so swiping back does not recreate answered pages.
                mBinding?.questionsPager?.offscreenPageLimit = mList.size
                mBinding?.questionsAllPage?.text = "/${mPageSize}"
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                toast(e?.message)
                // Because getDataList emptied mList, this normally shows "/0".
                mPageSize = mList.size
                mBinding?.questionsPager?.run {
                    adapter = mPagerAdapter
                }
                mBinding?.questionsAllPage?.text = "/${mPageSize}"
                hideDialog()
            }

            override fun onStart(call: Call) {
            }

            override fun onEnd(call: Call) {
            }
        })
    }

    private fun setPageBtnView() {
        // Changes only transparency; the click guards in initView stop movement past either end.
        if (mPageNum == 1) {
            //上一页按钮置灰
            mBinding?.questionsLastBtn?.alpha = 0.5f
        } else if (mPageNum == mPageSize) {
            //下一页按钮置灰
            mBinding?.questionsNextBtn?.alpha = 0.5f
        } else {
            //恢复上一页/下一页按钮
            mBinding?.questionsLastBtn?.alpha = 1f
            mBinding?.questionsNextBtn?.alpha = 1f
        }
    }

    /**
     * 显示全部题目弹窗
     */
    private fun showAllPopupView() {
        (mPagerAdapter.showFragment as ChapterQuestionListFragment).getPageItemBean()
        // The popup can be closed only from inside itself, not with back or an outside touch.
        XPopup.Builder(getAttachActivity()).run {
            isViewMode(true)
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ChapterQuestionAllDialog(getAttachActivity()!!, mList.filterNotNull()) {
                    // The chosen index is used directly as the pager index, and mPageNum is set to
                    // the index + 1.
                    mBinding?.questionsPager?.currentItem = it
                    mPageNum = it + 1
                    mBinding?.questionsNowPage?.text = "" + mPageNum
                    setPageBtnView()
                }).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChapterQuestionEvent) {
        // Every entry with a matching id is updated in place, so a popup built later from mList
        // shows the new state.
        mList.forEach {
            if (it?.id == event.id) {
                it?.correct = event.isCorrect
                it?.isCheck = event.isCheck
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(data: SwitchChaptersEvent?) {
        if (data == null) return
        // Replaces the chapter, then reloads from page 1.
        this.bookChapterId = data.chapterId
        setRefreshData()
    }

    private fun setRefreshData() {
        getDataList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onStop, lets events still arrive while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mBinding?.questionsPager?.run {
            // Detaches the adapter from the pager when the fragment is destroyed.
            adapter = null
        }
    }
}
