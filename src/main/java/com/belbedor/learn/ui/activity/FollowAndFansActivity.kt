/*
 * Pairs a two-tab strip (a RecyclerView with TabAdapter) with a ViewPager that holds a follow list
 * and a fans list, both FollowFansFragment instances created with 1 and 2. The two stay in sync
 * both ways: tapping a tab sets the pager's page, and a page change marks that tab selected and
 * scrolls the strip to it. The starting page comes from the "type" extra. onDestroy detaches the
 * pager adapter and both listeners.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.FollowAndFansActivityBinding
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.FollowFansFragment

/**
 *    desc   : 关注&粉丝
 */
class FollowAndFansActivity : BaseViewBindActivity<FollowAndFansActivityBinding>(),
    TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {

    companion object {
        /**
         * type picks the page to open: 0 for follow, 1 for fans, following the addFragment order
         * in initData.
         */
        fun start(context: Context, type: Int = 0) {
            context.startActivity(
                Intent(context, FollowAndFansActivity::class.java)
                    .putExtra("type", type)
            )
        }

    }

    //本地type，用来显示第几页，默认选中第一页
    private val type by lazy { intent.getIntExtra("type", 0) }

    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(this, 2, false, false, R.color.black, R.color.color_666666, 0, 0, 0, 0, R.color.black, 15f,15f,0, 0, 0, 0, 0f)
    }
    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy {
        FragmentPagerAdapter(this)
    }

    override fun initView() {
        mBinding.rvTab.adapter = tabAdapter
    }

    override fun initData() {
        // Sets both text sizes from the sp_15 dimension, which getDimension converts to pixels.
        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_15),resources.getDimension(R.dimen.sp_15))

        // Tabs and pages must be added in the same order, because a tab position is used directly
        // as a pager index and the reverse.
        tabAdapter.addItem("关注")
        tabAdapter.addItem("粉丝")
        pagerAdapter.addFragment(FollowFansFragment.newInstance(1),"关注")
        pagerAdapter.addFragment(FollowFansFragment.newInstance(2),"粉丝")

        mBinding.viewPager.adapter = pagerAdapter

        mBinding.viewPager.addOnPageChangeListener(this)
        tabAdapter.setOnTabListener(this)
        // The start page is set last, after both listeners are attached, so a change of page can
        // reach onPageSelected; ViewPager clamps a type past the last page.
        mBinding?.viewPager?.currentItem = type
    }

    /**
     * Setting currentItem makes the pager call onPageSelected, which then updates the tab
     * selection.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        mBinding.viewPager.currentItem = position
        return true
    }
    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        mBinding.rvTab.smoothScrollToPosition(position)
    }

    /**
     * Clears the pager adapter and both listeners, so neither side calls back into this activity
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.adapter = null
        mBinding.viewPager.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
