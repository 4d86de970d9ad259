/*
 * Builds a tab pager holding at most two VideoQuestionWebFragment pages for one video chapter. The
 * chapter name, URLs and PDF values come from the arguments set in newInstance and are read in
 * onAttach. initView adds the "阅读答题" tab with mode 1 only when the url is non-empty, and the
 * "答题下载" tab with mode 2 only when the questions H5 url is non-empty. It then attaches the adapter
 * to the pager and links the pager to the tab layout.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.VideoChapterQuestionFragmentBinding;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

public class VideoChapterQuestionFragment
        extends BaseViewBindFragment<VideoDetailsActivity, VideoChapterQuestionFragmentBinding> {

    public static VideoChapterQuestionFragment newInstance(String chapterName,
                                                           String url,
                                                           String questionsH5Url,
                                                           String answerPdf,
                                                           String noAnswerPdf) {
        VideoChapterQuestionFragment fragment = new VideoChapterQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("chapterName", chapterName);
        // The key "twoQuestionsH5Url" differs from the parameter name, and onAttach must read back
        // exactly this key.
        bundle.putString("twoQuestionsH5Url", questionsH5Url);
        bundle.putString("answerPdf", answerPdf);
        bundle.putString("noAnswerPdf", noAnswerPdf);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mWebUrl;
    private String mChapterName;
    private String mQuestionsH5Url;
    private String mAnswerPdf;
    private String mNoAnswerPdf;
    private TabStatePagerAdapter<Fragment> mTabPagerAdapter;
    private VideoChapterQuestionFragmentBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mWebUrl = getArguments().getString("url");
            mChapterName = getArguments().getString("chapterName");
            mQuestionsH5Url = getArguments().getString("twoQuestionsH5Url");
            mAnswerPdf = getArguments().getString("answerPdf");
            mNoAnswerPdf = getArguments().getString("noAnswerPdf");
        }
    }

    /**
     * Left empty because all setup happens in initView, using values already read in onAttach.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        // Both tabs receive the same five values; only the leading mode number differs between
        // them. If both strings are empty, the adapter ends up with no pages.
        if (!StringUtil.isNullOrEmpty(mWebUrl)) {
            mTabPagerAdapter.addFragment(
                    VideoQuestionWebFragment.newInstance(1, mWebUrl, mQuestionsH5Url, mAnswerPdf, mNoAnswerPdf,
                            mChapterName),
                    "阅读答题"
            );
        }
        if (!StringUtil.isNullOrEmpty(mQuestionsH5Url)) {
            mTabPagerAdapter.addFragment(
                    VideoQuestionWebFragment.newInstance(2, mWebUrl, mQuestionsH5Url, mAnswerPdf, mNoAnswerPdf,
                            mChapterName),
                    "答题下载"
            );
        }

        // The pager gets its adapter before the tab layout is linked to it.
        mBinding.chapterWordsPager.setAdapter(mTabPagerAdapter);
        mBinding.chapterQuestionTabLayout.setViewPager(mBinding.chapterWordsPager);
        // The limit equals the number of tabs, so with two tabs the page not on screen stays
        // within the offscreen limit instead of being rebuilt on each switch.
        mBinding.chapterWordsPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
    }

}
