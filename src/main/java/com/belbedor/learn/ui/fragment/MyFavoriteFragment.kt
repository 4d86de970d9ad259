/*
 * Builds a favorites screen: a horizontal tab strip kept in step with a pager of three child
 * pages, plus a search box. Tab taps move the pager, and page changes highlight the matching tab
 * and scroll the strip to it, so the two stay in sync whichever one the user moves. Search text is
 * broadcast as a SearchFavoriteEvent on the default EventBus rather than handed to a page
 * directly.
 */
package com.belbedor.learn.ui.fragment

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.SearchFavoriteEvent
import com.belbedor.learn.databinding.FragmentMyFavoriteBinding
import com.belbedor.learn.ui.adapter.TabAdapter
import org.greenrobot.eventbus.EventBus

class MyFavoriteFragment : BaseViewBindFragment<AppActivity, FragmentMyFavoriteBinding>() ,
    TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener{

    /**
     * Built on first use in initView; requireContext throws if the fragment is not attached, so
     * this must not be read earlier.
     */
    private val tabAdapter  by lazy {
        TabAdapter(requireContext(),
            1,
            false,
            false,
            R.color.color_00b7b6,
            R.color.color_333333,
            R.color.color_e5f9f9,
            0,
            0,
            0,
            0,
            12f,
            12f)
    }

    private  val  pagerAdapter by lazy {
        FragmentPagerAdapter<AppFragment<*>>(this)
    }

    companion object{
        fun newInstance(): MyFavoriteFragment =
            MyFavoriteFragment()
    }


    override fun initView() {
        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_12),resources.getDimension(R.dimen.sp_12))
        // DONE and SEARCH behave the same. Text that is blank or only whitespace posts nothing,
        // but the action is still consumed by returning true. Other actions return false, so their
        // default handling runs.
        mBinding?.etSearch?.setOnEditorActionListener(TextView.OnEditorActionListener { view, i, keyEvent ->
            when(i){
                EditorInfo.IME_ACTION_DONE ->{
                    val text = view.text.toString()
                    if (!StringUtils.isTrimEmpty(text)){
                        EventBus.getDefault().post(SearchFavoriteEvent(text))
                    }
                    true
                }
                EditorInfo.IME_ACTION_SEARCH ->{
                    val text = view.text.toString()
                    if (!StringUtils.isTrimEmpty(text)){
                        EventBus.getDefault().post(SearchFavoriteEvent(text))
                    }
                    true
                }
                else ->{
                    false
                }
            }

        })
        // Tabs and pages are added in the same order because a tab index is used directly as a
        // pager index, and the other way round.
        tabAdapter.addItem("全部")
        tabAdapter.addItem("章节")
        tabAdapter.addItem("语句")
        pagerAdapter.addFragment(MyFavoriteChildFragment.newInstance(-1),"全部")
        pagerAdapter.addFragment(MyFavoriteChildFragment.newInstance(1),"章节")
        pagerAdapter.addFragment(MyFavoriteChildFragment.newInstance(0),"语句")

        mBinding?.rvTab?.adapter = tabAdapter
        tabAdapter.setOnTabListener(this)
        mBinding?.viewPager?.adapter = pagerAdapter
        mBinding?.viewPager?.addOnPageChangeListener(this)
    }

    override fun initData() {

    }

    /**
     * For example, tapping tab 1 shows page 1. onPageSelected then also runs and sets the
     * highlight.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        mBinding?.viewPager?.currentItem = position
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * This runs for swipes and for tab taps alike, so the highlight stays correct either way.
     */
    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        mBinding?.rvTab?.smoothScrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
