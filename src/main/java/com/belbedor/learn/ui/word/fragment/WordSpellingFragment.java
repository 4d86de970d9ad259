/*
 * Runs a spelling exercise for one word. The word's phonics pieces become an ordered row of empty
 * slots and a shuffled grid of choices. Tapping a choice puts its letters into the first free
 * slot, and the delete button empties the rightmost filled slot. After every tap, setSelectAllView
 * checks the row: once all slots are filled, the joined choices are compared with the joined
 * target letters, ignoring case. A wrong answer clears everything, while a right answer locks
 * input and plays a chain of sounds on the one shared player that ends in the jump listener.
 */
package com.belbedor.learn.ui.word.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.belbedor.learn.ui.word.adapter.WordSpellingIpaAdapter;
import com.belbedor.learn.ui.word.adapter.WordSpellingWordAdapter;
import com.belbedor.learn.ui.word.bean.WordLetterSplitBean;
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

public class WordSpellingFragment extends BaseViewBindFragment<AppActivity, WordWriteFragmentBinding> {

    /**
     * Slots in the word's own order; each slot's spellingSelectWord holds the letters placed
     * there, and null or empty means the slot is free.
     */
    private List<WordLetterSplitBean> mList = new ArrayList<>();
    /**
     * Choices shown in the grid, in shuffled order; spellingSelect marks a tapped choice and
     * spellingNum records the slot it went into, or -1.
     */
    private List<WordLetterSplitBean> mIpaList = new ArrayList<>();
    private WordSpellingWordAdapter mWordSpellingWordAdapter;
    private WordSpellingIpaAdapter mWordSpellingIpaAdapter;
    private WordsBean mWordsBean;

    /**
     * Set only after a correct full answer; both click handlers return early while it is true, so
     * the finished row cannot be changed.
     */
    private boolean mSelectAll = false;
    /**
     * Slot whose phonetic sound is played as a hint; setSelectItem moves it and onResume replays
     * it.
     */
    private int mPlayIndex = 0;
    /**
     * Tells the end event what just finished: -1 a slot sound, 0 the good sound, 1 the wrong
     * sound, 2 the word's voice; only 0 and 2 lead to a follow-up.
     */
    private int mPlayType = -1;

    private TXVodPlayer mTXVodPlayer;
    /**
     * Lets onResume play the hint once; onPause clears it and onStop sets it, so coming back after
     * a full stop does not replay the hint.
     */
    private boolean isPlayOver = false;
    private DividerItemDecoration mDividerItemDecoration;
    private WordWriteFragmentBinding mBinding; //绑定实体类
    private FragmentJumpListener mOnSplitJumpListener;

    /**
     * The word is passed in the arguments under "data" and read back in initView, so the fragment
     * needs to be built through this method.
     */
    public static WordSpellingFragment newInstance(WordsBean wordsBean) {
        WordSpellingFragment fragment = new WordSpellingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", wordsBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        mBinding = getMBinding();
        // This must be set before getListSize runs below, because the grid's column count depends
        // on the word.
        mWordsBean = (WordsBean) getArguments().getSerializable("data");
        mBinding.wordWriteRv.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_50), 0, (int) getResources().getDimension(R.dimen.dp_28));
        mBinding.wordWriteBottomView.setLayoutParams(params);
        mBinding.wordWriteRv.setItemAnimator(null);
        mBinding.wordWriteRv.setLayoutManager(new FlexboxLayoutManager(requireContext()));
        mWordSpellingWordAdapter = new WordSpellingWordAdapter(requireContext(), mList);
        mBinding.wordWriteRv.setAdapter(mWordSpellingWordAdapter);
        mDividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL);
        mDividerItemDecoration.setDrawable(requireContext().getDrawable(R.drawable.shape_divider_white6_bg));
        mBinding.wordWriteRv.addItemDecoration(mDividerItemDecoration);

        mBinding.wordWriteIpaRv.setLayoutManager(new GridLayoutManager(requireContext(), getListSize()));
        mWordSpellingIpaAdapter = new WordSpellingIpaAdapter(requireContext(), mIpaList);
        mBinding.wordWriteIpaRv.setAdapter(mWordSpellingIpaAdapter);
        mWordSpellingIpaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) { //Ipa音标
                if (mSelectAll) {
                    return;
                }
                // The flag is toggled first because setSelectItem reads the new value to decide
                // between filling and clearing a slot.
                mIpaList.get(position).setSpellingSelect(!mIpaList.get(position).isSpellingSelect());
                setSelectItem(mIpaList.get(position));
                mWordSpellingIpaAdapter.notifyItemChanged(position);
            }
        });
        mBinding.wordWritePromptBtn.setOnClickListener(new View.OnClickListener() { //提示
            @Override
            public void onClick(View view) { //显示详情
                setPromptDialog();
            }
        });
        mBinding.wordWriteGreatDel.setOnClickListener(new View.OnClickListener() { //移除选中音标
            @Override
            public void onClick(View view) {
                if (mSelectAll) {
                    return;
                }
                // Walks backwards so each tap clears only the rightmost filled slot;
                // setCancelSpelling then frees the choice that filled it.
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (mList.get(i).getSpellingSelectWord() == null || mList.get(i).getSpellingSelectWord().isEmpty()) {
                        continue;
                    }
                    setCancelSpelling(mList.get(i).getSpellingSelectWord(), i);
                    mList.get(i).setSpellingSelectWord("");
                    mList.get(i).setSpellingLetterIndex(new ArrayList<>());
                    mWordSpellingWordAdapter.notifyItemChanged(i);
                    break;
                }
            }
        });

        // The adapters are already attached, so filling the lists afterwards only needs the notify
        // calls inside setDataView.
        setDataView();
    }

    /**
     * Matches on both the letters and the stored slot number, so if two choices carry the same
     * letters, only the one placed in spellingPos is released.
     */
    private void setCancelSpelling(String spellingSelectWord, int spellingPos) {
        for (int i = 0; i < mIpaList.size(); i++) {
            if (spellingSelectWord.equals(mIpaList.get(i).getWordsLetter()) && spellingPos == mIpaList.get(i).getSpellingNum()) {
                mIpaList.get(i).setSpellingSelect(false);
                mWordSpellingIpaAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void setDataView() {
        if (mWordsBean == null) {
            mWordSpellingWordAdapter.notifyDataSetChanged();
            mWordSpellingIpaAdapter.notifyDataSetChanged();
            return;
        }
        //原数据拼接为音标
        String phonetic = "";
        // Joins the symbol of each syllable piece and wraps the result in slashes, for example
        // symbols "a" and "b" become "/ab/"; the prompt popup shows this string.
        if (mWordsBean.getEn_syllable_letterSplitDataList() != null && mWordsBean.getEn_syllable_letterSplitDataList().size() > 0) {
            for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                phonetic += mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol();
            }
        }
        mWordsBean.setPhonetic("/" + phonetic + "/");
        //设置翻译 有的可能有多个
        mBinding.wordWriteExplainTv.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace("|", "\n") : mWordsBean.getAll_wordBookTranslate());
        // 拼写'音标'
        if (mWordsBean != null && mWordsBean.getPhonics_letterSplitDataList() != null && mWordsBean.getPhonics_letterSplitDataList().size() > 0) {
            mList.addAll(mWordsBean.getPhonics_letterSplitDataList());
            mIpaList.addAll(mWordsBean.getPhonics_letterSplitDataList());
            // Only the choice list is shuffled; mList keeps the word's order because the final
            // check joins its letters in sequence.
            Collections.shuffle(mIpaList);
        }
        mWordSpellingWordAdapter.notifyDataSetChanged();
        mWordSpellingIpaAdapter.notifyDataSetChanged();
    }

    /**
     * When selecting, puts the choice into the first free slot, stores that slot in spellingNum,
     * and points mPlayIndex at the next slot, or at the last slot if it is already there. When
     * deselecting, clears the first slot holding the same letters, sets spellingNum to -1, and
     * moves mPlayIndex one slot back, but not below 0. For example, with three slots and slot 0
     * free, selecting fills slot 0 and plays slot 1's sound as the next hint; deselecting the
     * choice in slot 1 leaves mPlayIndex at 0.
     */
    private void setSelectItem(WordLetterSplitBean wordLetterSplitBean) {
        // Stops the current sound so it does not overlap the new hint.
        if (mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.stopPlay(false);
        }
        for (int i = 0; i < mList.size(); i++) {
            if (wordLetterSplitBean.isSpellingSelect()) {
                mPlayIndex = i + 1 == mList.size() ? i : i + 1;
                wordLetterSplitBean.setSpellingNum(i);
                //选中音标添加到数据源中未选中音标的其中一个
                if (mList.get(i).getSpellingSelectWord() == null || mList.get(i).getSpellingSelectWord().isEmpty()) {
                    mList.get(i).setSpellingSelectWord(wordLetterSplitBean.getWordsLetter());
                    mList.get(i).setSpellingLetterIndex(wordLetterSplitBean.getLetterIndex());
                    mWordSpellingWordAdapter.notifyItemChanged(i);
                    break;
                }
            } else {
                mPlayIndex = i - 1 < 0 ? 0 : i - 1;
                wordLetterSplitBean.setSpellingNum(-1);
                //取消选中则从选中的音标中清除
                if (wordLetterSplitBean.getWordsLetter().equals(mList.get(i).getSpellingSelectWord())) {
                    mList.get(i).setSpellingSelectWord("");
                    mList.get(i).setSpellingLetterIndex(new ArrayList<>());
                    mWordSpellingWordAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // The completeness check runs after the hint and may start the good or wrong sound right
        // away.
        setPlayIpaVoice(mPlayIndex);
        setSelectAllView();
    }

    //播放音标
    private void setPlayIpaVoice(int playIndex) {
        if (!StringUtil.isListNotEmpty(mList)) {
            return;
        }
        // Resets the type so the end of a slot sound triggers nothing.
        mPlayType = -1;
        // Each piece's sound file is its symbol file name plus ".mp3" in the "man" asset folder;
        // if the path is empty, nothing plays.
        String assetsCacheFile = FileUtils.getAssetsCacheFile(requireContext(), "man", mList.get(playIndex).getLetterSymbolFile() + ".mp3");
        if (!StringUtil.isNullOrEmpty(assetsCacheFile)) {
            mTXVodPlayer.startVodPlay(assetsCacheFile);
            // Autoplay is turned off in initTXVodPlayer, so resume() is what starts playback after
            // loading.
            mTXVodPlayer.resume();
        }
    }

    //设置选中数量不同的状态
    private void setSelectAllView() {
        // The delete button shows while at least one slot is filled.
        mBinding.wordWriteGreatDel.setVisibility(setSelectWord() ? View.VISIBLE : View.GONE);
        mSelectAll = setSelectAllWord();
        if (mSelectAll) {
            // Removes the divider so the filled pieces read as one word; the wrong-answer branch
            // adds it back.
            mBinding.wordWriteRv.removeItemDecoration(mDividerItemDecoration);
            String wordLetters = "";
            String selectWords = "";
            for (int i = 0; i < mList.size(); i++) {
                wordLetters += mList.get(i).getWordsLetter();
                selectWords += mList.get(i).getSpellingSelectWord();
            }
            // Compares the whole joined strings rather than slot by slot, so target pieces
            // "c","at" with choices "ca","t" also count as right, because both join to "cat".
            if (selectWords.equalsIgnoreCase(wordLetters)) { //正确
                mBinding.wordWriteGreatDel.setVisibility(View.GONE);
                //语音播放
                mBinding.wordWriteGreatImg.setAlpha(1f);
                // Type 0 makes the end event play the word's voice next.
                setPlaySplitVoice(0);
            } else { //错误时重置
                // Type 1 has no follow-up, so the reset below happens while the wrong sound is
                // still playing.
                setPlaySplitVoice(1);
                mSelectAll = false;
                mBinding.wordWriteRv.addItemDecoration(mDividerItemDecoration);
                mBinding.wordWriteGreatDel.setVisibility(View.GONE);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSpellingSelectWord("");
                    mList.get(i).setSpellingLetterIndex(new ArrayList<>());
                }
                for (int i = 0; i < mList.size(); i++) {
                    // mIpaList and mList are filled from the same source list, so their sizes match
                    // and mList.size() bounds mIpaList here.
                    mIpaList.get(i).setSpellingSelect(false);
                }
                mWordSpellingWordAdapter.notifyDataSetChanged();
                mWordSpellingIpaAdapter.notifyDataSetChanged();
            }
        }
    }

    //播放对错的语音
    private void setPlaySplitVoice(int playType) {
        // Any type other than 0 picks the wrong sound.
        mPlayType = playType;
        String post = "good.mp3";
        if (playType != 0) {
            post = "wrong.mp3";
        }
        String assetsCacheFile = FileUtils.getAssetsCacheFile(getContext(), "man", post);
        if (assetsCacheFile != null && !assetsCacheFile.isEmpty()) {
            mTXVodPlayer.startVodPlay(assetsCacheFile);
            mTXVodPlayer.resume();
        }
    }

    private void setPlayVoice() {
        if (mWordsBean == null) {
            return;
        }
        // Type 2 makes the end event call the jump listener, but only while mSelectAll is still
        // true.
        mPlayType = 2;
        mTXVodPlayer.startVodPlay(StringUtil.getHttpVoice(mWordsBean.getWordVoiceEn()));
        mTXVodPlayer.resume();
    }

    //音标是否全部选中
    private boolean setSelectAllWord() {
        // Starts as true, so an empty list counts as complete.
        boolean selectAll = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSpellingSelectWord() == null || mList.get(i).getSpellingSelectWord().isEmpty()) {
                selectAll = false;
            }
        }
        return selectAll;
    }

    //音标是否有选中 这个是有一些选中的状态则显示清楚选中
    private boolean setSelectWord() {
        boolean selectWord = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSpellingSelectWord() != null && !mList.get(i).getSpellingSelectWord().isEmpty()) {
                selectWord = true;
            }
        }
        return selectWord;
    }

    @Override
    protected void initData() {
        initTXVodPlayer();
    }

    private void initTXVodPlayer() {
        // Both header values come from the MMKV store "first" and fall back to built-in defaults;
        // the user agent also gets "/" plus the app's version name.
        String userAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "LearnAppHttp") + "/" + FileUtils.getAppVersionName(requireContext());
        String referer = MMKV.mmkvWithID("first").getString("appReferer", "https://study.learnapp.example");
        mTXVodPlayer = new TXVodPlayer(getContext());
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        headers.put("User-Agent", userAgent);
        mPlayConfig.setHeaders(headers);
        mPlayConfig.setEnableAccurateSeek(true);
        mPlayConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(mPlayConfig);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        mTXVodPlayer.getDuration();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        // Chains the sounds: the good sound (0) finishes into the word's voice
                        // (2), which finishes into the jump; a slot sound (-1) or the wrong sound
                        // (1) stops the chain.
                        switch (mPlayType) {
                            case 0:
                                setPlayVoice();
                                break;
                            case 2:
                                if (mSelectAll && mOnSplitJumpListener != null) {
                                    mOnSplitJumpListener.onFragmentJump(); //全部匹配完成后 跳转下一个
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the hint when mPlayIndex is on the last slot; for a one-piece word this is true
        // from the start, so no hint plays when it first appears.
        if (mPlayIndex + 1 == mList.size()) {
            return;
        }
        if (isPlayOver) {
            return;
        }
        // mPlayIndex starts at 0, so the first resume plays the first piece's sound.
        setPlayIpaVoice(mPlayIndex);
        isPlayOver = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTXVodPlayer != null) {
            // Stops the sound while the fragment is not in the foreground; clearing isPlayOver
            // lets the next onResume replay the hint after a pause alone.
            mTXVodPlayer.stopPlay(false);
        }
        isPlayOver = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a stop, the following onResume plays nothing until another onPause clears the
        // flag.
        isPlayOver = true;
    }


    private void setPromptDialog() {
        // The popup's vertical offset is the row's top on screen minus its height plus 15 dp; for
        // example, a row at y=600 px that is 120 px tall, with 15 dp as 45 px, gives 435.
        int heightValue = mBinding.wordWriteRv.getMeasuredHeight() + XPopupUtils.dp2px(getContext(), 15f);
        int[] location = new int[2];
        mBinding.wordWriteRv.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        int screenY = location[1];//屏幕内的纵坐标
        WordPromptPopupView promptPopupView = new WordPromptPopupView(requireActivity(), mWordsBean.getWords(), mWordsBean.getPhonetic());
        new XPopup.Builder(requireActivity()).hasShadowBg(false).moveUpToKeyboard(false).isViewMode(false)
                .isCenterHorizontal(true).isLightStatusBar(true).offsetY(screenY - heightValue).asCustom(promptPopupView)
                .show();
    }

    /**
     * Column count for the choice grid: the number of pieces for words with one to four pieces,
     * otherwise 5 (so 3 pieces give 3 columns and 7 pieces give 5).
     */
    private int getListSize() {
        if (mWordsBean != null && mWordsBean.getPhonics_letterSplitDataList() != null && mWordsBean.getPhonics_letterSplitDataList().size() > 0 && mWordsBean.getPhonics_letterSplitDataList().size() < 5) {
            return mWordsBean.getPhonics_letterSplitDataList().size();
        }
        return 5;
    }

    /**
     * The listener is called after the word's voice finishes on a correct answer; if it is null,
     * the fragment stays on the finished word.
     */
    public void setOnSplitJumpListener(FragmentJumpListener onSplitJumpListener) {
        mOnSplitJumpListener = onSplitJumpListener;
    }

}
