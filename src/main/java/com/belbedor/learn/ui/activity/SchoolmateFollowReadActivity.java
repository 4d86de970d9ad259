/*
 * Shows a classmate follow-read leaderboard split into three tabs, each backed by a
 * SchoolmateFollowReadFragment created with that tab's index. The horizontal tab list and the
 * ViewPager are kept in step in both directions. Tapping a tab moves the pager through
 * onTabSelected, and swiping the pager updates and scrolls the tab list through onPageSelected.
 * initView builds both adapters before attaching listeners, and onDestroy detaches them again.
 */
package com.belbedor.learn.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppFragment;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databinding.ActivitySchoolmateFollowReadBinding;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.fragment.SchoolmateFollowReadFragment;

/**
 * 同学跟读榜
 */
public class SchoolmateFollowReadActivity extends BaseViewBindActivity<ActivitySchoolmateFollowReadBinding>
        implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    private FragmentPagerAdapter<AppFragment<?>> pagerAdapter;

    private TabAdapter tabAdapter;


    /**
     * The order of these titles matters: a title's array index is the index passed to its
     * fragment, so tabs and pages line up position for position.
     */
    private final static String[] TITLES = new String[]{"今日", "本周", "本月"};

    @Override
    public TitleBar getTitleBar() {
        return mBinding.titleBar;
    }

    @Override
    protected void initView() {
        // 选项卡：今日、本周、本月
        tabAdapter = new TabAdapter(this, 1, false, true,
                R.color.color_65c08d,
                R.color.color_333333,
                R.color.color_e5f9f9,
                R.color.color_edecec,
                R.color.transparent,
                R.color.transparent,
                R.color.color_00b7b6,
                12, 12,
                5, 5, 4, 4, 30);
        tabAdapter.setTextSize(getResources().getDimension(R.dimen.sp_12), getResources().getDimension(R.dimen.sp_12));
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // A single loop fills both adapters, so tab i and page i always refer to the same period;
        // adding to only one of them would misalign selection.
        for (int i = 0; i < TITLES.length; i++) {
            tabAdapter.addItem(TITLES[i]);
            pagerAdapter.addFragment(SchoolmateFollowReadFragment.newInstance(i));
        }
        tabAdapter.setOnTabListener(this);
        mBinding.tabRv.setAdapter(tabAdapter);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Returning true accepts the tap. The pager's page change then reaches onPageSelected, which
     * moves the tab highlight.
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        mBinding.viewPager.setCurrentItem(position);
        return true;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 同步选项卡的选中状态，并滚动到对应位置
        tabAdapter.setSelectedPosition(position);
        mBinding.tabRv.smoothScrollToPosition(position);
    }


    @Override
    protected void onDestroy() {
        // The adapter and listener references are cleared after the base teardown, so the pager
        // and the tab adapter stop calling back into this finished activity.
        super.onDestroy();
        // 解除适配器和监听器
        mBinding.viewPager.setAdapter(null);
        mBinding.viewPager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabListener(null);
    }

}
