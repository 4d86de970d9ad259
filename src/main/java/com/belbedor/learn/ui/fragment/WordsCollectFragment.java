/*
 * Builds the collected-words screen: a pager with two tabs, WordsCollectListFragment first and a
 * VocabularyBookFragment created with 0 and an empty string second, with the tab strip bound to
 * that pager.
 */
package com.belbedor.learn.ui.fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.belbedor.base.BaseFragment;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databinding.WordsCollectFragmentBinding;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.word.fragment.WordsCollectListFragment;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

public class WordsCollectFragment extends BaseViewBindFragment<TabsActivity, WordsCollectFragmentBinding> {

    private WordsCollectFragmentBinding mBinding;
    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;

    public static WordsCollectFragment newInstance() {
        return new WordsCollectFragment();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        ImmersionBar.setTitleBar(requireActivity(), mBinding.wordsCollectTab);

        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        mTabPagerAdapter.addFragment(new WordsCollectListFragment(),"超级同步单词收藏");
        mTabPagerAdapter.addFragment(VocabularyBookFragment.Companion.newInstance(0,""),"我的生词本");
        // Setting the offscreen limit to the page count, which is 2, keeps both tab fragments
        // alive while the user switches between tabs.
        mBinding.wordsCollectVp.setOffscreenPageLimit(mTabPagerAdapter.getCount());
        mBinding.wordsCollectVp.setAdapter(mTabPagerAdapter);
        // The tab strip is bound last, once the pager already has its adapter and both pages.
        mBinding.wordsCollectTab.setViewPager(mBinding.wordsCollectVp);
    }

    @Override
    protected void initData() {

    }
}
