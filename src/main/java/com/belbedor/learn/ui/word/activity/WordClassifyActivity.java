/*
 * Hosts WordStackFragment and WordBookCollectFragment in a ViewPager, with a TabAdapter strip kept
 * in sync both ways. Selecting a tab moves the pager, and a page change, including a swipe,
 * selects the matching tab and scrolls it into view. The search button opens
 * WordBookSearchActivity, and onActivityResult closes this screen when that search returns
 * RESULT_OK for request 2.
 */
package com.belbedor.learn.ui.word.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databinding.WordClassifyActivityBinding;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.word.fragment.WordBookCollectFragment;
import com.belbedor.learn.ui.word.fragment.WordStackFragment;

public class WordClassifyActivity extends BaseViewBindActivity<WordClassifyActivityBinding> {

    private FragmentPagerAdapter mPagerAdapter;

    private TabAdapter mTabAdapter;


    @Override
    protected void initView() {
        mBinding.wordClassifyBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.wordClassifySearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 2 passed here must stay equal to the requestCode tested in onActivityResult,
                // or a pick on the search page would not close this screen.
                UiManager.switcher(WordClassifyActivity.this, WordBookSearchActivity.class, 2);
            }
        });
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mTabAdapter = new TabAdapter(this, 2, true, false
                , R.color.color_0d0d0d, R.color.color_666666
                , R.color.transparent
                , R.color.transparent, R.color.transparent
                , R.color.transparent, R.color.transparent
                , 20.f, 15);

        mTabAdapter.setTextSize(getResources().getDimension(R.dimen.sp_17)
                , getResources().getDimension(R.dimen.sp_15));

        // Labels here and fragments below are added in the same order, so tab position i and pager
        // page i refer to the same content.
        mTabAdapter.addItem("单词书库");
        mTabAdapter.addItem("我的书架");

        mPagerAdapter.addFragment(new WordStackFragment(), "单词书库");
        mPagerAdapter.addFragment(new WordBookCollectFragment(), "我的书架");

        mBinding.wordClassifyTab.setAdapter(mTabAdapter);

        mBinding.viewPager.setAdapter(mPagerAdapter);

        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {

                // Tab taps drive the pager; onPageSelected then feeds the position back to the tab
                // adapter.
                mBinding.viewPager.setCurrentItem(position);
                return true;
            }
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight right when the page changes by swipe, and scrolls the
                // strip so the selected tab is visible.
                mTabAdapter.setSelectedPosition(i);
                mBinding.wordClassifyTab.smoothScrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A book was picked on the search page, so close this page as well
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
