/*
 * Shows two tabs in one pager under a tab strip: a favourite-words list and the user's vocabulary
 * book, built with arguments 0 and an empty string.
 */
package com.belbedor.learn.ui.word.activity;

import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databinding.VocabularyNotebookActivityBinding;
import com.belbedor.learn.ui.fragment.VocabularyBookFragment;
import com.belbedor.learn.ui.word.fragment.WordsCollectListFragment;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

/**
 * 生词本相关
 */
public class VocabularyNotebookActivity extends BaseViewBindActivity<VocabularyNotebookActivityBinding> {


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TabStatePagerAdapter mPagerAdapter = new TabStatePagerAdapter(this);

        mPagerAdapter.addFragment(new WordsCollectListFragment(), "超级同步单词收藏");

        mPagerAdapter.addFragment(VocabularyBookFragment.Companion.newInstance(0, ""), "我的生词本");

        mBinding.wordsCollectVp.setAdapter(mPagerAdapter);
        // The limit equals the page count, 2, so both pages stay created while switching tabs.
        mBinding.wordsCollectVp.setOffscreenPageLimit(mPagerAdapter.getCount());
        // Bound after the adapter is set, so the tab strip can read both page titles.
        mBinding.wordsCollectTab.setViewPager(mBinding.wordsCollectVp);

    }
}
