/*
 * Shows three pages of the same fragment type in a ViewPager under a RecyclerView tab strip, with
 * the layout's title bar given to the base class. A tab tap reaches onTabSelected, which moves the
 * pager. A page change reaches onPageSelected, which marks and scrolls to the matching tab. Titles
 * and fragments are added in one order, so a tab's position and its page index always match.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.bar.TitleBar
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ActivityMyFavoriteFollowReadBinding
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.MyFavoriteFollowReadFragment

class MyFavoriteFollowReadActivity : BaseViewBindActivity<ActivityMyFavoriteFollowReadBinding>(),
    TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            this,
            1,
            false,
            false,
            R.color.color_00b7b6,
            R.color.color_333333,
            R.color.color_e5f9f9
        )
    }

    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy { FragmentPagerAdapter<AppFragment<*>>(this) }

    /**
     * Supplies the bound layout's title bar through the base class hook.
     */
    override fun getTitleBar(): TitleBar {
        return mBinding.titleBar
    }

    override fun initView() {
        // getDimension returns pixels already scaled for the device.
        tabAdapter.setTextSize(
            resources.getDimension(R.dimen.sp_12),
            resources.getDimension(R.dimen.sp_12)
        )
        // 初始化分类标题
        tabAdapter.addItem("全部")
        tabAdapter.addItem("章节")
        tabAdapter.addItem("语句")

        // The pages differ only by the integer they are created with. Positions 0, 1 and 2 get -1,
        // 1 and 0, so that value is not the page position.
        pagerAdapter.addFragment(MyFavoriteFollowReadFragment.newInstance(-1), "全部")
        pagerAdapter.addFragment(MyFavoriteFollowReadFragment.newInstance(1), "章节")
        pagerAdapter.addFragment(MyFavoriteFollowReadFragment.newInstance(0), "语句")
        mBinding.run {
            rvTab.adapter = tabAdapter
            // The listener is set after the tabs are added and the adapter attached, so the first
            // tap already finds all three tabs.
            tabAdapter.setOnTabListener(this@MyFavoriteFollowReadActivity)
            viewPager.adapter = pagerAdapter
            viewPager.addOnPageChangeListener(this@MyFavoriteFollowReadActivity)
        }
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyFavoriteFollowReadActivity::class.java))
        }
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // Changing currentItem makes the ViewPager call onPageSelected, which in turn updates the
        // tab strip.
        mBinding.viewPager.currentItem = position
        return true
    }

    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        // The smooth scroll brings the chosen tab into view when the strip is wider than the
        // screen.
        mBinding.rvTab.smoothScrollToPosition(position)
    }

    /**
     * Drag states and scroll offsets are not needed, only the settled page.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

}
