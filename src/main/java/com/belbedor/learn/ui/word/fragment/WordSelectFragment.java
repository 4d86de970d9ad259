/*
 * Runs one multiple-choice question for a single word: it shows the word's phonetics and options,
 * plays pronunciation audio, and plays a right or wrong cue when an option is tapped. initView
 * binds the word and both lists, and initData builds the single TXVodPlayer that the pronunciation
 * buttons and the answer cue share, so the buttons depend on initData having run. mPlayType marks
 * what the player is playing. Only a correct cue (1) makes the end-of-play event call the jump
 * listener, which is how the host moves to the next question. A wrong pick locks the options for 3
 * seconds; a correct pick locks them for good.
 */
package com.belbedor.learn.ui.word.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordSelectFragmentBinding;
import com.belbedor.learn.other.FragmentJumpListener;
import com.belbedor.learn.ui.word.adapter.WordStudySelectAdapter;
import com.belbedor.learn.ui.word.adapter.WordStudyTitleAdapter;
import com.belbedor.learn.ui.word.bean.WordOptionsBean;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.FileUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ................................................
 * 功   能：选择题
 * ................................................
 */
public class WordSelectFragment extends BaseViewBindFragment<AppActivity, WordSelectFragmentBinding> {
    private WordSelectFragmentBinding mBinding;
    private WordsBean mWordsBean;
    private Handler mHandler;
    /**
     * Options shown by the selection adapter, refilled from the word's options list in
     * setDataView.
     */
    private List<WordOptionsBean> mList = new ArrayList<>();
    private WordStudySelectAdapter mRecyclerAdapter;
    /**
     * isCheck blocks taps while a wrong pick is shown. mRightFlg stays true once the right option
     * is tapped, so no further pick is taken.
     */
    private boolean isCheck = false, mRightFlg;// 是否是正确答案
    private TXVodPlayer mTXVodPlayer;// 点播
    /**
     * 1 while the correct-answer cue plays, -1 for pronunciation and for the wrong cue; read by
     * the end-of-play handler.
     */
    private int mPlayType = -1;
    private AnimationDrawable mIpaAnimation, mIpaUsAnimation;
    /**
     * Syllable pieces of the British split, shown by the title adapter in place of the plain word.
     */
    private List<WordSplitBean> mWords = new ArrayList<>();
    private WordStudyTitleAdapter mWordStudyTitleAdapter;
    /**
     * Called when the correct cue finishes; while it is null, the fragment stays on this question.
     */
    private FragmentJumpListener mOnSelectJumpListener;
    /**
     * True when onPause stopped the correct-answer cue, so onResume plays it again.
     */
    private boolean mReplayOnResume = false;

    /**
     * The word travels as a Serializable under "data", which initView reads back.
     */
    public static WordSelectFragment newInstance(WordsBean aWordsBean) {
        WordSelectFragment aFragment = new WordSelectFragment();
        Bundle aBundle = new Bundle();
        aBundle.putSerializable("data", aWordsBean);
        aFragment.setArguments(aBundle);
        return aFragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mWordsBean = (WordsBean) getArguments().getSerializable("data");
        // 单词标题适配器
        mBinding.wordSelectTitleRv.setLayoutManager(new FlexboxLayoutManager(requireContext()));
        mWordStudyTitleAdapter = new WordStudyTitleAdapter(requireContext(), mWords);
        mBinding.wordSelectTitleRv.setAdapter(mWordStudyTitleAdapter);
        // 选择适配器
        mBinding.wordSelectRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerAdapter = new WordStudySelectAdapter(requireContext(), mList);
        mBinding.wordSelectRv.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored after a correct pick and during the 3-second window after a
                // wrong one.
                if (mRightFlg || isCheck) return;
                isCheck = true;
                // The tapped option decides correctness, and the adapter highlights it before the
                // cue plays.
                mRightFlg = mList.get(position).isRightFlg();
                mRecyclerAdapter.setCheckItem(position);
                mRecyclerAdapter.notifyDataSetChanged();
                setPlayVoice();
                setHandlerStart();// 选错3秒回归原始状态
            }
        });
        // 播放音频
        mBinding.wordSelectIpaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) return;
                mBinding.wordSelectIpaBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E8E8EA")).intoBackground();
                if (mIpaAnimation != null) mIpaAnimation.start();
                mPlayType = -1;
                // mPlayType is reset to -1 above so that this pronunciation's end does not trigger
                // the jump. The player has auto play off, so resume is what starts playback.
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
                mTXVodPlayer.resume();
            }
        });
        // 播放音频
        mBinding.wordSelectUsIpaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) return;
                mBinding.wordSelectUsIpaBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E8E8EA")).intoBackground();
                if (mIpaUsAnimation != null) mIpaUsAnimation.start();
                mPlayType = -1;
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mWordsBean.getWordVoiceUs()));
                mTXVodPlayer.resume();
            }
        });
        // The icons' drawables are cast to AnimationDrawable, so the layout must give them
        // animation-list drawables or this cast throws.
        mIpaAnimation = (AnimationDrawable) mBinding.wordSelectIpaImg.getDrawable();
        mIpaUsAnimation = (AnimationDrawable) mBinding.wordSelectUsIpaImg.getDrawable();
        setDataView();
    }

    /**
     * 播放提示音
     */
    private void setPlayVoice() {
        // A correct pick sets 1 so the cue's end advances the question; a wrong pick sets -1 so it
        // does not.
        mPlayType = mRightFlg ? 1 : -1;
        String aFile = FileUtils.getAssetsCacheFile(requireContext(), "man", mRightFlg ? "good.mp3" : "wrong.mp3");
        // If the asset copy yields no path, no cue plays, and after a correct pick nothing calls
        // the jump listener.
        if (!StringUtil.isNullOrEmpty(aFile)) {
            mTXVodPlayer.startVodPlay(aFile);
            mTXVodPlayer.resume();
        }
    }

    /**
     * 设置视图数据
     */
    private void setDataView() {
        // Both lists are cleared first so a repeated call does not append duplicates; a null word
        // leaves both adapters empty.
        mList.clear();
        mWords.clear();
        if (mWordsBean == null) {
            mRecyclerAdapter.notifyDataSetChanged();
            mWordStudyTitleAdapter.notifyDataSetChanged();
            return;
        }
        // 英标
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())) {
            mWords.addAll(mWordsBean.getEn_syllable_letterSplitDataList());
            StringBuilder aLetter = new StringBuilder();
            for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                aLetter.append(mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol());
            }
            mBinding.wordSelectIpa.setText("/" + aLetter + "/");
            mBinding.wordSelectIpaBtn.setVisibility(View.VISIBLE);
            mBinding.wordSelectName.setVisibility(View.GONE);
            mBinding.wordSelectTitleRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordSelectName.setText(mWordsBean.getWords());
            mBinding.wordSelectIpa.setText("/" + mWordsBean.getWordSymbolEn() + "/");
            mBinding.wordSelectIpaBtn.setVisibility(!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn()) ? View.VISIBLE : View.GONE);
            mBinding.wordSelectName.setVisibility(View.VISIBLE);
            mBinding.wordSelectTitleRv.setVisibility(View.GONE);
        }
        // 美标
        if (StringUtil.isListNotEmpty(mWordsBean.getSyllable_letterSplitDataList())) {
            StringBuilder aLetter = new StringBuilder();
            for (int i = 0; i < mWordsBean.getSyllable_letterSplitDataList().size(); i++) {
                aLetter.append(mWordsBean.getSyllable_letterSplitDataList().get(i).getLetterSymbol());
            }
            mBinding.wordSelectUsIpa.setText("/" + aLetter + "/");
            mBinding.wordSelectUsIpaBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordSelectUsIpa.setText("/" + mWordsBean.getWordSymbolUs() + "/");
            mBinding.wordSelectUsIpaBtn.setVisibility(!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs()) ? View.VISIBLE : View.GONE);
        }
        if (mWordsBean.getOptionsList() != null && mWordsBean.getOptionsList().size() > 0)
            mList.addAll(mWordsBean.getOptionsList());
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        initTXVodPlayer();
    }

    /**
     * 选错3秒后回归原始状态
     */
    private void setHandlerStart() {
        // Only a wrong pick schedules the reset; a correct pick keeps the options locked.
        if (mRightFlg) return;
        mHandler = new Handler();
        // After 3000 ms the lock clears and setCheckItem(-1) removes the highlight, so another
        // option can be tried.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isCheck = false;
                mRecyclerAdapter.setCheckItem(-1);
                mRecyclerAdapter.notifyDataSetChanged();
                mHandler = null;
            }
        }, 3000);
    }

    private void initTXVodPlayer() {
        MMKV mmkvWithID = MMKV.mmkvWithID("first");
        String aUserAgent = mmkvWithID.getString("appUserAgent", "SampleAppHttp");
        // The player's User-Agent is the stored agent, or a default when none is stored, followed
        // by a slash and the app version name.
        String aPlayAgent = aUserAgent + "/" + FileUtils.getAppVersionName(requireContext());
        String aPlayReferer = mmkvWithID.getString("appReferer", "https://web.sample.example");

        mTXVodPlayer = new TXVodPlayer(getContext());
        // With auto play off, startVodPlay only loads the source, so each caller follows it with
        // resume.
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig config = new TXVodPlayConfig();
        Map<String, String> header = new HashMap<>();
        // These Referer and User-Agent headers are attached to the player's audio requests through
        // the config.
        header.put("Referer", aPlayReferer);
        header.put("User-Agent", aPlayAgent);
        config.setHeaders(header);
        config.setEnableAccurateSeek(true);
        config.setProgressInterval(200);
        mTXVodPlayer.setConfig(config);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: // 开始播放
                        mTXVodPlayer.getDuration();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END: { // 播放结束
                        // Whichever source ended, both buttons and both animations are reset to
                        // their first frame, since this handler does not check which one played.
                        mBinding.wordSelectIpaBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3F3F5")).intoBackground();
                        mBinding.wordSelectUsIpaBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3F3F5")).intoBackground();

                        if (mIpaAnimation != null) {
                            mIpaAnimation.selectDrawable(0);
                            mIpaAnimation.stop();
                        }
                        if (mIpaUsAnimation != null) {
                            mIpaUsAnimation.selectDrawable(0);
                            mIpaUsAnimation.stop();
                        }
                        // 提示音:正确跳转下一题
                        if (mPlayType == 1 && mOnSelectJumpListener != null) {
                            mOnSelectJumpListener.onFragmentJump();
                        }
                        break;
                    }
                }

            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) mHandler = null;
        // This must be read before stopPlay ends playback; it records whether a correct cue was
        // cut short.
        if (mTXVodPlayer != null) mReplayOnResume = mPlayType == 1 && mTXVodPlayer.isPlaying();
        if (mTXVodPlayer != null) mTXVodPlayer.stopPlay(false);
        if (mIpaAnimation != null) mIpaAnimation.stop();
        if (mIpaUsAnimation != null) mIpaUsAnimation.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cue's end is what moves on to the next question, so a stopped cue is played again.
        if (mReplayOnResume && mTXVodPlayer != null) {
            mReplayOnResume = false;
            // mRightFlg is still true here, so setPlayVoice replays the correct cue and sets
            // mPlayType back to 1, letting its end advance the question.
            setPlayVoice();
        }
    }

    /**
     * The host sets this listener to learn when a correctly answered question should advance.
     */
    public void setOnSelectJumpListener(FragmentJumpListener aOnSelectJumpListener) {
        mOnSelectJumpListener = aOnSelectJumpListener;
    }

}
