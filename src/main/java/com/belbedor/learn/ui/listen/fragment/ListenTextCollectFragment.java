/*
 * Book listening collection screen: a tab strip over a pager with a word-collection tab ("单词") and
 * a sentence-collection tab ("句子"). All set-up happens in initView; initData is empty because each
 * child fragment loads its own data.
 */
package com.belbedor.learn.ui.listen.fragment;

import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databinding.ListenTextCollectFragmentBinding;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

/**
 * 听力书籍收藏页面
 */
public class ListenTextCollectFragment extends BaseViewBindFragment<TabsActivity, ListenTextCollectFragmentBinding> {

    private ListenTextCollectFragmentBinding mBinding;

    @Override
    protected void initView() {
        mBinding = getMBinding();

        TabStatePagerAdapter mPagerAdapter = new TabStatePagerAdapter<>(this);
        mPagerAdapter.addFragment(new ListenTextCollectWordFragment(), "单词");
        mPagerAdapter.addFragment(new ListenTextCollectChapterFragment(), "句子");
        mBinding.listenTextCollectVp.setAdapter(mPagerAdapter);
        // The limit equals the page count, so both tab fragments stay in the retained range and
        // are not rebuilt or reloaded when the user switches tabs.
        mBinding.listenTextCollectVp.setOffscreenPageLimit(mPagerAdapter.getCount());
        // The tab strip is bound after the adapter is set, so it can read the page titles.
        mBinding.listenTextCollectTab.setViewPager(mBinding.listenTextCollectVp);

    }

    @Override
    protected void initData() {
    }

}
