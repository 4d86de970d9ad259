/*
 * Shows two fragment pages in a ViewPager under a RecyclerView tab strip and keeps the two in
 * step. Tapping a tab reaches onTabSelected, which moves the pager. Swiping the pager reaches
 * onPageSelected, which marks the matching tab and scrolls it into view. Tabs and fragments are
 * added in the same order, so a tab's position is also its page index.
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
import com.belbedor.learn.databinding.ActivityMyFavoriteBinding
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.MyFavoriteFragment
import com.belbedor.learn.ui.fragment.VideoJieXiBijiListFragment

class MyFavoriteActivity : BaseViewBindActivity<ActivityMyFavoriteBinding>(), TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    /**
     * Created lazily on first use in initView, when the activity can already serve as its Context.
     */
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            this,
            1,
            true,
            false,
            R.color.color_ff2900,
            R.color.color_666666,
            selectSize = 18f,
            normalSize = 18f
        )
    }

    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy { FragmentPagerAdapter<AppFragment<*>>(this) }

    override fun initView() {
        // Selected and normal text get the same sp_18 dimension, read as pixels.
        tabAdapter.setTextSize(
            resources.getDimension(R.dimen.sp_18),
            resources.getDimension(R.dimen.sp_18)
        )
        mBinding.run {
            ivBack.setOnClickListener {
                finish()
            }
            // 初始化分类标题
            tabAdapter.addItem("我的收藏")
            tabAdapter.addItem("笔记")

            pagerAdapter.addFragment(MyFavoriteFragment.newInstance(), "我的收藏")
            // With that ordering, tab 1 opens this page, which is created with all three arguments
            // set to zero.
            pagerAdapter.addFragment(VideoJieXiBijiListFragment.newInstance(0, 0, 0), "笔记")
            rvTab.adapter = tabAdapter
            // Both listeners are registered only after their adapters are attached, so callbacks
            // refer to positions that exist.
            tabAdapter.setOnTabListener(this@MyFavoriteActivity)
            viewPager.adapter = pagerAdapter
            viewPager.addOnPageChangeListener(this@MyFavoriteActivity)
        }
    }

    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyFavoriteActivity::class.java))
        }
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // Changing currentItem makes the ViewPager report onPageSelected, which then marks this
        // same tab.
        mBinding.viewPager.currentItem = position
        return true
    }

    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        // The smooth scroll keeps the selected tab visible when the strip is wider than the
        // screen.
        mBinding.rvTab.smoothScrollToPosition(position)
    }

    /**
     * Only the settled page matters, so drag states and offsets are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

}
