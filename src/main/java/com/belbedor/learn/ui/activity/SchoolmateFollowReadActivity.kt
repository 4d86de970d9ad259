/*
 * Shows three pages, one SchoolmateFollowReadFragment for each title, under a row of tabs. The tab
 * list and the ViewPager stay in step both ways. Picking a tab sets the pager's current item. A
 * page change marks that tab as selected and scrolls the list to it. onDestroy detaches the
 * pager's adapter and both listeners.
 */
package com.belbedor.learn.ui.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.bar.TitleBar
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ActivitySchoolmateFollowReadBinding
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.SchoolmateFollowReadFragment

class SchoolmateFollowReadActivity : BaseViewBindActivity<ActivitySchoolmateFollowReadBinding>(),
    TabAdapter.OnTabListener, ViewPager.OnPageChangeListener{
    override fun getTitleBar(): TitleBar {
        return mBinding.titleBar
    }

    /**
     * Colours are resource ids. In initView the sizes are then set again with setTextSize, using
     * the sp_12 dimension read as pixels.
     */
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            this,
            1,
            false,
            colorSelected = R.color.color_65c08d,
            colorUnselected = R.color.color_333333,
            colorBgSelected = R.color.color_e5f9f9,
            colorBgUnselected = R.color.color_edecec,
            tsUnselected = 12f,
            tsSelected = 12f,
            radius = 30f
        )
    }
    private val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy {
        FragmentPagerAdapter(this)
    }
    private val titles = mutableListOf("今日", "本周", "本月")
    override fun initView() {
        tabAdapter.setTextSize(
            resources.getDimension(R.dimen.sp_12),
            resources.getDimension(R.dimen.sp_12)
        )
        // Tab i and page i share the same index, so fragment 0 pairs with the first title, 1 with
        // the second and 2 with the third.
        titles.forEachIndexed { index, s ->
            tabAdapter.addItem(s)
            pagerAdapter.addFragment(SchoolmateFollowReadFragment.newInstance(index))
        }
        // Listeners and adapters are attached only after all three items are added.
        tabAdapter.setOnTabListener(this)
        mBinding.tabRv.adapter = tabAdapter
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.addOnPageChangeListener(this)
    }

    override fun initData() {
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // Setting the current item fires onPageSelected, which then updates the tab selection and
        // the scroll.
        mBinding.viewPager.currentItem = position
        return true
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Runs both for swipes and for tab taps routed through onTabSelected.
     */
    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        mBinding?.tabRv?.smoothScrollToPosition(position)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the adapter and removing the listeners drops the pager's and the tab adapter's
        // references back to this activity.
        mBinding.viewPager.adapter = null
        mBinding.viewPager.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }
}
