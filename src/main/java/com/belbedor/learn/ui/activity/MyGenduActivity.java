/*
 * Shows a user's follow-along recordings as four tabbed list pages in a swipeable pager, with one
 * GenDuLogList0Fragment per tab. A page-change listener keeps mPageIndex in step with the visible
 * page. The title bar's right button toggles an edit mode, and the left button then acts as delete
 * instead of back. Both edit and delete are forwarded only to the fragment at mPageIndex. While
 * editing, swiping and tab clicks are locked so that index cannot change. showPop lets the user
 * pick a sort position and shows a matching icon on the title bar.
 */
package com.belbedor.learn.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.belbedor.learn.action.ToastAction;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.CourseDetailListPop;
import com.belbedor.learn.databean.OnTabSelectListener;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.learn.ui.fragment.GenDuLogList0Fragment;
import com.belbedor.learn.widget.MyViewPager;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

/**
 * 我的跟读
 * */
public class MyGenduActivity extends AppActivity implements ToastAction {

    private TitleBar mTitleBar;
    private SlidingTabLayout mSlidingTabLayout;
    private MyViewPager mViewPager;
    /**
     * Order must match TABS, because setViewPager pairs titles and fragments by position and
     * mPageIndex is used directly as an index here.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private static final String[] TABS = {"全部", "已发布", "未发布", "合成中"};


    /**
     * Flipped only by the right title button; decides whether the left button deletes or closes
     * the screen.
     */
    private boolean isEdit = false;
    /**
     * Starts at 0 to agree with setCurrentItem(0); changed only in onPageSelected.
     */
    private int mPageIndex = 0;
    /**
     * Last sort position chosen in showPop, handed back to the popup so it opens with that choice;
     * positions 0 to 4 each map to a right-bar icon.
     */
    private int paixuPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.mygendu_activity;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.super_video_title);
        mSlidingTabLayout = findViewById(R.id.order_tab_layout);
        mViewPager = findViewById(R.id.vp_home_pager);


        // Each tab's fragment gets its own int argument by position: tab 0 gets -2, tab 1 gets 1,
        // tab 2 gets 0 and tab 3 gets -1.
        GenDuLogList0Fragment genDuLogList0Fragment1 = GenDuLogList0Fragment.newInstance(-2);
        GenDuLogList0Fragment genDuLogList0Fragment2 = GenDuLogList0Fragment.newInstance(1);
        GenDuLogList0Fragment genDuLogList0Fragment3 = GenDuLogList0Fragment.newInstance(0);
        GenDuLogList0Fragment genDuLogList0Fragment4 = GenDuLogList0Fragment.newInstance(-1);
        mFragments.add(genDuLogList0Fragment1);
        mFragments.add(genDuLogList0Fragment2);
        mFragments.add(genDuLogList0Fragment3);
        mFragments.add(genDuLogList0Fragment4);

        // With exactly four pages, a limit of 4 keeps every page inside the off-screen range, so
        // none is torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        mSlidingTabLayout.setViewPager(mViewPager, TABS, getSupportFragmentManager(), mFragments);


        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only moves the pager; mPageIndex is then updated by the page listener below, not
                // here.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only writer of mPageIndex, which setFragmentEdit and setFragmentDeleteData
                // read.
                mPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // In edit mode the left button, relabelled as delete, asks the current page to
                // delete instead of leaving.
                if (isEdit) {
                    setFragmentDeleteData();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //编辑
                isEdit = !isEdit;
                // Entering edit mode locks both pager swiping and tab clicks, so the page told to
                // start editing is the same page later told to delete or stop editing.
                if (isEdit) {
                    mTitleBar.setRightTitle("完成");
                    mTitleBar.setLeftTitle("删除");
                    mTitleBar.setLeftIcon(R.drawable.tv_white_background);
                    //禁止滑动
                    mViewPager.setItemTouchHandling(true);
                    mSlidingTabLayout.setTabIsClick(false);
                } else {
                    mTitleBar.setRightTitle("编辑");
                    mTitleBar.setLeftTitle("");
                    mTitleBar.setLeftIcon(R.drawable.fanhui);
                    //可以滑动
                    mViewPager.setItemTouchHandling(false);
                    mSlidingTabLayout.setTabIsClick(true);
                }
                // Runs after isEdit has been flipped, so the fragment receives the new state.
                setFragmentEdit();

            }
        });


    }

    @Override
    protected void initData() {

    }

    private void setFragmentDeleteData() {

        // The cast holds because initView only ever adds GenDuLogList0Fragment instances to
        // mFragments.
        GenDuLogList0Fragment genDuLogList0Fragment = (GenDuLogList0Fragment) mFragments.get(mPageIndex);
        genDuLogList0Fragment.setFragmentDeleteData();
    }

    private void setFragmentEdit() {

        GenDuLogList0Fragment genDuLogList0Fragment = (GenDuLogList0Fragment) mFragments.get(mPageIndex);
        genDuLogList0Fragment.setEditData(isEdit);
    }

    // 条目排序位置选择，按所选位置切换右侧图标
    public void showPop() {
        // The popup is built with the current paixuPosition and the value 2. On a click it stores
        // the new position and swaps the right icon, for example position 1 sets time_jiu. A
        // position outside 0 to 4 is still stored but leaves the icon unchanged.
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new CourseDetailListPop(MyGenduActivity.this, paixuPosition, 2).setOnItemClickListener((position, contentType) -> {
                    paixuPosition = position;

                    switch (position) {
                        case 0:
                            mTitleBar.setRightIcon(R.drawable.tuijianpaixu_icon);
                            break;
                        case 1:
                            mTitleBar.setRightIcon(R.drawable.time_jiu);
                            break;
                        case 2:
                            mTitleBar.setRightIcon(R.drawable.xin);
                            break;
                        case 3:
                            mTitleBar.setRightIcon(R.drawable.item_a);
                            break;
                        case 4:
                            mTitleBar.setRightIcon(R.drawable.item_z);
                            break;
                    }


                }))
                .show();
    }

}
