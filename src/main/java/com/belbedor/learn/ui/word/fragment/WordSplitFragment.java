/*
 * Runs a spelling exercise for the one word passed in the arguments. The word's pieces appear in
 * answer order as slots and, shuffled, as tappable tiles. A tile tap toggles the tile and fills or
 * clears a slot. Once every slot is filled, the joined slot text is compared with the joined
 * pieces, ignoring case. A wrong fill plays a wrong cue and resets everything; a right fill locks
 * the tiles and plays a good cue. The player's end event then moves on by mPlayType: from the good
 * cue to the word's voice, and from there to the jump listener, with pause and resume restarting a
 * cut-off chain.
 */
package com.belbedor.learn.ui.word.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordWriteFragmentBinding;
import com.belbedor.learn.other.FragmentJumpListener;
import com.belbedor.learn.ui.word.adapter.WordSplitIpaAdapter;
import com.belbedor.learn.ui.word.adapter.WordSplitWordAdapter;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordPromptPopupView;
import com.belbedor.learn.utils.FileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Spelling exercise. The word's syllable pieces appear in order as empty slots (mList) and
 * shuffled as tiles (mIpaList). Tapping tiles fills the slots. A complete, matching fill plays a cue,
 * then the word, then asks the host to move on.
 */
public class WordSplitFragment extends BaseViewBindFragment<AppActivity, WordWriteFragmentBinding> {

    /**
     * Bundle key under which newInstance stores the WordsBean and initView reads it back.
     */
    private static final String DATA = "data";

    private WordWriteFragmentBinding mBinding;
    /**
     * Word under test; when the bundle holds nothing under DATA it is null, setDataView leaves
     * both lists empty and the prompt button does nothing.
     */
    private WordsBean mWordsBean;

    /**
     * mList and mIpaList hold the same WordSplitBean objects, so a slot's selected text and a tile's
     * selected flag live on one shared bean; only the order differs.
     */
    private List<WordSplitBean> mList = new ArrayList<>();
    private WordSplitWordAdapter mWordSplitWordAdapter;
    /**
     * Gap drawn between slots; it is removed while all slots are filled and added back when a
     * wrong fill resets them.
     */
    private DividerItemDecoration mDividerItemDecoration;

    /**
     * Tiles in shuffled order; same size as mList because both are filled from one source list.
     */
    private List<WordSplitBean> mIpaList = new ArrayList<>();
    private WordSplitIpaAdapter mWordSplitIpaAdapter;

    // 是否选择完毕
    private boolean mSelectAll = false;

    // 0.答对后播放提示音 1.答错后播放提示音 2.播放单词发音
    private int mPlayType = 0;

    /**
     * One player serves the good cue, the wrong cue and the word voice, so each start replaces the
     * source that was loaded before.
     */
    private TXVodPlayer mTXVodPlayer;

    // 答对后的播放在暂停时被停止，恢复时需重新播放
    private boolean mReplayOnResume = false;

    /**
     * Receives onFragmentJump when the word voice after a right answer ends; the end handler
     * checks it for null.
     */
    private FragmentJumpListener mOnSplitJumpListener;

    public WordSplitFragment(){
    }

    /**
     * The word travels in the arguments bundle, which Android keeps when it recreates the fragment
     * through the no-argument constructor.
     */
    public static WordSplitFragment newInstance(WordsBean wordsBean) {
        WordSplitFragment fragment = new WordSplitFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, wordsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Must be read before getListSize further down, which sizes the tile grid from this bean's
        // piece count.
        mWordsBean = (WordsBean) getArguments().getSerializable(DATA);

        // Full width, with the two dimension resources as top and bottom margins, replacing the
        // bottom view's layout params.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, (int) getResources().getDimension(R.dimen.dp_50), 0, (int) getResources().getDimension(R.dimen.dp_28));
        mBinding.wordWriteBottomView.setLayoutParams(param);

        // With no item animator, notifyItemChanged on a single slot redraws it in place without a
        // change animation.
        mBinding.wordWriteRv.setItemAnimator(null);
        // Flexbox lets the slots wrap onto further rows when the pieces do not fit on one line.
        mBinding.wordWriteRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mWordSplitWordAdapter = new WordSplitWordAdapter(getContext(), mList);
        mBinding.wordWriteRv.setAdapter(mWordSplitWordAdapter);
        mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        mDividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.shape_divider_white6_bg));
        mBinding.wordWriteRv.addItemDecoration(mDividerItemDecoration);

        // Column count from getListSize: 2 pieces give 2 columns, 5 pieces give 4.
        mBinding.wordWriteIpaRv.setLayoutManager(new GridLayoutManager(getContext(), getListSize()));
        mWordSplitIpaAdapter = new WordSplitIpaAdapter(getContext(), mIpaList);
        mBinding.wordWriteIpaRv.setAdapter(mWordSplitIpaAdapter);
        mWordSplitIpaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // After a right answer mSelectAll stays true, so taps are ignored while the cue,
                // the word voice and the jump run.
                if (mSelectAll) {
                    return;
                }
                // The flag is toggled first because setSelectItem reads the new value to choose
                // between filling and clearing a slot.
                mIpaList.get(position).setSplitSelect(!mIpaList.get(position).isSplitSelect());
                setSelectItem(mIpaList.get(position));
                mWordSplitIpaAdapter.notifyItemChanged(position);
            }
        });

        mBinding.wordWriteRv.setVisibility(View.VISIBLE);
        mBinding.wordWriteIpaRv.setVisibility(View.VISIBLE);

        mBinding.wordWritePromptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWordsBean == null){
                    return;
                }
                // The popup shows the word together with the phonetic that setDataView built.
                setPromptDialog();
            }
        });

        setDataView();
    }

    private void setDataView() {
        // Both lists are emptied first, so a reload never appends to pieces from an earlier word.
        mList.clear();
        mIpaList.clear();

        if (mWordsBean == null) {
            mWordSplitWordAdapter.notifyDataSetChanged();
            mWordSplitIpaAdapter.notifyDataSetChanged();
            return;
        }

        // The phonetic is the word's own symbol followed by each piece's letter symbol, in
        // slashes: symbol "x" with piece symbols "a" and "b" gives "/xab/".
        String wordSymbolEn = mWordsBean.getWordSymbolEn();
        if (mWordsBean.getEn_syllable_letterSplitDataList() != null && mWordsBean.getEn_syllable_letterSplitDataList().size() > 0) {
            for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                wordSymbolEn = wordSymbolEn + mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol();
            }
        }
        // 添加音标
        mWordsBean.setPhonetic("/" + wordSymbolEn + "/");
        // A "|" in the translation marks a line break, so "a|b" is shown on two lines.
        mBinding.wordWriteExplainTv.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace("|", "\n") : mWordsBean.getAll_wordBookTranslate());
        if (mWordsBean.getEn_syllable_letterSplitDataList() != null && mWordsBean.getEn_syllable_letterSplitDataList().size() > 0) {
            // Both lists get the same bean objects; only the tile list is shuffled, so slot order
            // stays the answer order.
            mList.addAll(mWordsBean.getEn_syllable_letterSplitDataList());
            mIpaList.addAll(mWordsBean.getEn_syllable_letterSplitDataList());
            Collections.shuffle(mIpaList);
        }
        mWordSplitWordAdapter.notifyDataSetChanged();
        mWordSplitIpaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        initTXVodPlayer();
    }

    private void setPlayVoice() {
        if (mWordsBean == null) {
            return;
        }
        // Plays the word's English voice from the address StringUtil.getHttpImage builds from the
        // bean's voice field.
        mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
        // Autoplay is off, so startVodPlay only loads the source and resume() starts the sound.
        mTXVodPlayer.resume();
    }

    /**
     * A selected tile writes its letter into the leftmost empty slot. A deselected tile clears the
     * leftmost slot whose text equals its letter, so with two equal tiles either one empties that
     * leftmost slot.
     */
    private void setSelectItem(WordSplitBean data) {
        for (int i = 0; i < mList.size(); i++) {
            if (data.isSplitSelect()) {
                if (mList.get(i).getSplitSelectWord() == null || mList.get(i).getSplitSelectWord().isEmpty()) {
                    mList.get(i).setSplitSelectWord(data.getWordsLetter());
                    mWordSplitWordAdapter.notifyItemChanged(i);
                    break;
                }
            } else {
                if (data.getWordsLetter().equals(mList.get(i).getSplitSelectWord())) {
                    mList.get(i).setSplitSelectWord("");
                    mWordSplitWordAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Runs after every toggle, so the answer is checked exactly when the last empty slot gets
        // filled.
        setSelectAllView();
    }

    // 全部选择后判断答案是否正确
    private void setSelectAllView() {
        mSelectAll = setSelectAllWord();
        if (mSelectAll) {
            // With the gaps removed, the filled pieces are drawn side by side while the result
            // plays.
            mBinding.wordWriteRv.removeItemDecoration(mDividerItemDecoration);
            StringBuilder builderSelect = new StringBuilder();
            StringBuilder builderList = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                builderList.append(mList.get(i).getWordsLetter());
                builderSelect.append(mList.get(i).getSplitSelectWord());
            }
            // Joined strings are compared, case ignored. Filling "py" then "hap" gives "pyhap"
            // against "happy", which counts as wrong. Two pieces with equal text may go in either
            // order.
            if (builderSelect.toString().equalsIgnoreCase(builderList.toString())) {
                mBinding.wordWriteGreatImg.setAlpha(1f);
                // Type 0 makes the end handler follow the good cue with the word voice.
                mPlayType = 0;
                setPlaySplitVoice(1);
            } else {
                // Type 1 makes the end handler stop after the wrong cue.
                mPlayType = 1;
                setPlaySplitVoice(2);
                // Clearing the flag re-enables tile taps for the next try.
                mSelectAll = false;
                // 重置数据
                mBinding.wordWriteRv.addItemDecoration(mDividerItemDecoration);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSplitSelectWord("");
                }
                // mIpaList has the same size as mList, since both are filled from one list.
                for (int i = 0; i < mList.size(); i++) {
                    mIpaList.get(i).setSplitSelect(false);
                }

                mWordSplitWordAdapter.notifyDataSetChanged();
                mWordSplitIpaAdapter.notifyDataSetChanged();
            }
        }
    }

    // 播放语音
    private void setPlaySplitVoice(int result) {
        // A result of 1 picks the good cue and any other value the wrong cue, both taken as cached
        // asset files from the "man" folder.
        String voicePath = FileUtils.getAssetsCacheFile(requireContext(), "man", result == 1 ? "good.mp3" : "wrong.mp3");
        // With no path nothing plays, so no end event arrives and the chain toward the word voice
        // and the jump does not start.
        if (StringUtil.isNullOrEmpty(voicePath))
            return;
        // 播放语音
        mTXVodPlayer.startVodPlay(voicePath);
        mTXVodPlayer.resume();
    }

    // 判断是否选择完毕
    private boolean setSelectAllWord() {
        // True only when every slot holds non-empty text; a single empty or null slot makes it
        // false.
        boolean selectAll = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSplitSelectWord() == null || mList.get(i).getSplitSelectWord().isEmpty()) {
                selectAll = false;
            }
        }
        return selectAll;
    }

    /**
     * Tile grid width: the piece count when it is 1 to 3, otherwise 4, including when there is no
     * word or no pieces.
     */
    private int getListSize() {
        if (mWordsBean != null && mWordsBean.getEn_syllable_letterSplitDataList() != null && mWordsBean.getEn_syllable_letterSplitDataList().size() > 0 && mWordsBean.getEn_syllable_letterSplitDataList().size() < 4) {
            return mWordsBean.getEn_syllable_letterSplitDataList().size();
        }
        return 4;
    }

    // 显示提示弹窗
    private void setPromptDialog() {
        // The list's measured height is 0 until it has been laid out.
        int mHeight = mBinding.wordWriteRv.getMeasuredHeight();
        int y = XPopupUtils.dp2px(getContext(), 15f) + mHeight;
        int[] iv = new int[2];
        mBinding.wordWriteRv.getLocationOnScreen(iv);
        int y1 = iv[1];
        // The offset is the list's top on screen minus its height and 15dp: a top at 600px, a
        // height of 100 and 15dp as 45px give 455.
        WordPromptPopupView attachView = new WordPromptPopupView(requireActivity(), mWordsBean.getWords(), mWordsBean.getPhonetic());
        new XPopup.Builder(requireActivity())
                .hasShadowBg(false)
                .moveUpToKeyboard(false)
                .isViewMode(false)
                .isCenterHorizontal(true)
                .isLightStatusBar(true)
                .offsetY(y1 - y)
                .asCustom(attachView)
                .show();
    }

    private void initTXVodPlayer() {
        // User-Agent and Referer come from the MMKV store with id "first", with defaults; the
        // agent gets "/" and the app's version name appended.
        String userAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "LearnAppHttp") + "/" + FileUtils.getAppVersionName(requireContext());
        String referer = MMKV.mmkvWithID("first").getString("appReferer", "https://www.learnapp.example");
        mTXVodPlayer = new TXVodPlayer(getContext());
        // Autoplay off means every play call must pair startVodPlay with resume().
        mTXVodPlayer.setAutoPlay(false);

        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        Map<String, String> header = new HashMap<>();
        header.put("Referer", referer);
        header.put("User-Agent", userAgent);

        // These headers go with the player's requests for each source it loads.
        playConfig.setHeaders(header);
        playConfig.setEnableAccurateSeek(true);
        playConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(playConfig);

        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: // 开始播放
                        mTXVodPlayer.getDuration();
                        break;

                    case TXLiveConstants.PLAY_EVT_PLAY_END: // 播放结束
                        // PLAY_END drives the chain. Type 0, the good cue, switches to 2 and plays
                        // the word voice. Type 1, the wrong cue, stops there. Type 2, the word
                        // voice, tells the host to move on.
                        switch (mPlayType) {
                            case 0:
                                mPlayType = 2;
                                setPlayVoice();
                                break;

                            case 1:
                                break;

                            case 2:
                                if (mOnSplitJumpListener != null) {
                                    mOnSplitJumpListener.onFragmentJump();
                                }
                                break;
                        }
                        break;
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
        if (mTXVodPlayer != null) {
            // Only a right-answer chain that is still sounding is marked for replay; a wrong cue
            // or an idle player is just stopped.
            mReplayOnResume = mSelectAll && mTXVodPlayer.isPlaying();
            mTXVodPlayer.stopPlay(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mReplayOnResume && mTXVodPlayer != null) {
            mReplayOnResume = false;
            // Type 0 means the good cue was cut, so the chain restarts from it; otherwise the type
            // is 2, and the word voice replays and its end still triggers the jump.
            if (mPlayType == 0) {
                setPlaySplitVoice(1);
            } else {
                setPlayVoice();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * If the host sets no listener, the chain ends silently after the word voice.
     */
    public void setOnSplitJumpListener(FragmentJumpListener onSplitJumpListener) {
        this.mOnSplitJumpListener = onSplitJumpListener;
    }
}
