/*
 * Shows the explanation video of a chapter: newInstance stores the chapter name and url in the
 * arguments, and initView hides the cast views and the back button and wires the play image. The
 * player gets a model only when that image is tapped. Hiding the tab or pausing the fragment
 * pauses the player, and destroying the view releases it.
 */
package com.belbedor.learn.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.VideojingjiangFragmentBinding;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

/**
 * 精讲 tab of a chapter: the explanation video. It starts when the play button is tapped and
 * pauses when the tab is hidden. The file is played by its url whatever its storage (yunStyle).
 */
public class VideoJIngjiangFragment extends BaseViewBindFragment<AppActivity, VideojingjiangFragmentBinding> {

    /**
     * Set in initView and used by the later lifecycle calls.
     */
    private VideojingjiangFragmentBinding mBinding;

    public static VideoJIngjiangFragment newInstance(String chapterName, String url, int yunStyle) {
        VideoJIngjiangFragment fragment = new VideoJIngjiangFragment();
        Bundle args = new Bundle();
        args.putString("chapterName", chapterName);
        args.putString("url", url);
        // Arguments are kept when the fragment is recreated, so the play tap can still read them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.videoDlnaView.setVisibility(View.GONE);
        mBinding.videoDlnaBtn.setVisibility(View.GONE);
        mBinding.superVodPlayerView.showOrHideBackBtn(false);
        mBinding.ivVideoBofang.setOnClickListener(v -> {
            // The play image hides on the first tap, so the model is built and started once.
            mBinding.ivVideoBofang.setVisibility(View.GONE);
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = getArguments().getString("chapterName", "");
            model.url = StringUtil.getHttpVoice(getArguments().getString("url"));
            mBinding.superVodPlayerView.playWithModelNeedLicence(model);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mBinding is null until initView has run, hence the check.
        if (hidden && mBinding != null) {
            mBinding.superVodPlayerView.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.superVodPlayerView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView, while the binding still holds the player view.
        mBinding.superVodPlayerView.release();
        super.onDestroyView();
    }
}
