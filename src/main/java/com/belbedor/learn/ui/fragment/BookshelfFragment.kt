/*
 * Builds a bookshelf screen with two pages: a ViewPager holding two child fragments and a
 * RecyclerView tab strip above it. Selection is kept in step both ways: swiping a page highlights
 * the matching tab, and tapping a tab moves the pager. The pages are added in initView and the tab
 * labels in initData, so both lists must keep the same order for positions to match. onDestroy
 * detaches the pager adapter and both listeners.
 */
package com.belbedor.learn.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databinding.BookshelfFragmentBinding
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.purchased.PurchasedFragment

/**
 * 书架
 */
class BookshelfFragment :
    BaseViewBindFragment<TabsActivity, BookshelfFragmentBinding>(),
    ViewPager.OnPageChangeListener,
    TabAdapter.OnTabListener {

    companion object {
        fun newInstance(): BookshelfFragment {
            return BookshelfFragment()
        }
    }

    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    /** 顶部导航栏 */
    private val tabAdapter: TabAdapter by lazy {
        // Lazy, so it is built on first use in initView; attachActivity!! throws if the fragment
        // is not attached by then.
        TabAdapter(
            attachActivity!!, 2, false, false,
            R.color.color_00b7b6
        )
    }

    override fun initView() {
        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_17), resources.getDimension(R.dimen.sp_15))

        // 设置适配器
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
            addFragment(MyListenerFragment.newInstance(), "我听")
            // Pager index 0 is "我听" and index 1 is "已兑换", matching the tab order added in
            // initData.
            addFragment(PurchasedFragment.newInstance(0), "已兑换")
        }

        mBinding?.vpBookshelfPager?.adapter = pagerAdapter
        mBinding?.vpBookshelfPager?.addOnPageChangeListener(this)


        ///  顶部导航
        mBinding?.rvBookshelfTab?.adapter = tabAdapter
        ImmersionBar.setTitleBar(attachActivity, mBinding?.llBookshelfTab)
    }

    override fun initData() {
        // 添加新标签
        tabAdapter.addItem("我听")
        tabAdapter.addItem("已兑换")

        // 设置标签点击监听
        tabAdapter.setOnTabListener(this)
    }


    /**
     * [ViewPager.OnPageChangeListener]
     */

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Keeps the tab highlight in step when the user swipes pages.
        tabAdapter.setSelectedPosition(position)
    }

    override fun isStatusBarEnabled(): Boolean {
        // Inverts the base class result for this fragment.
        return !super.isStatusBarEnabled()
    }

    /**
     * [TabAdapter.OnTabListener]
     */

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // Tab position is used directly as the pager index, which relies on tabs and pages having
        // the same order.
        mBinding?.vpBookshelfPager?.currentItem = position
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解除适配器
        mBinding?.vpBookshelfPager?.adapter = null
        // 移除页面切换监听
        mBinding?.vpBookshelfPager?.removeOnPageChangeListener(this)
        // Clears the tab listener so tab taps no longer call back into this destroyed fragment.
        tabAdapter.setOnTabListener(null)
    }

}
