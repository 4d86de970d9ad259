/*
 * Shows one word's study page in two modes, spelling and detail, and plays all of its sounds
 * through a single TXVodPlayer. initView builds adapters over shared field lists and wires their
 * clicks, then setDataView fills those lists from the WordsBean passed to newInstance. A sequence
 * of clips is kept in mVoiceList, with mPlayPosition as the cursor, and mPlayType decides what the
 * player listener does when a clip ends: type 0 steps through the spelling clips via
 * setSplitAnimation, and type 2 steps through the phonics clips via setNatureAnimation. Fade
 * animators are prepared before a clip starts, and the PLAY_BEGIN event starts them and sets their
 * length. onResume auto-plays once, guarded by isPlayOver.
 */
package com.belbedor.learn.ui.word.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.AppFragment;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordStudyFragmentBinding;
import com.belbedor.learn.ui.word.adapter.WordSpellingTitleAdapter;
import com.belbedor.learn.ui.word.adapter.WordStudyIpaAdapter;
import com.belbedor.learn.ui.word.adapter.WordStudyNatureAdapter;
import com.belbedor.learn.ui.word.adapter.WordStudySpellingAdapter;
import com.belbedor.learn.ui.word.adapter.WordStudySyllableAdapter;
import com.belbedor.learn.ui.word.adapter.WordStudyTitleAdapter;
import com.belbedor.learn.ui.word.adapter.WordsCaseDotsAdapter;
import com.belbedor.learn.ui.word.bean.WordIpaBean;
import com.belbedor.learn.ui.word.bean.WordLetterSplitBean;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.bean.WordsSentencesBean;
import com.belbedor.learn.ui.word.popup.WordStudyCaseAssessPopup;
import com.belbedor.learn.ui.word.popup.WordVideoPopupView;
import com.belbedor.learn.utils.FileUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个单词详情
 */
public class WordStudyFragment extends BaseViewBindFragment<AppActivity, WordStudyFragmentBinding> {

    /**
     * Set from getMBinding() in initView; every method that touches views relies on initView
     * having run first.
     */
    private WordStudyFragmentBinding mBinding;
    /**
     * The word shown, read from the "data" argument. Most click handlers return early when it is
     * null, and setDataView then fills nothing.
     */
    private WordsBean mWordsBean;
    /*0拼读，1详解*/
    private int mStudyType = 0;
    /**
     * English syllable split, shared by the title, British IPA and spelling adapters, so refilling
     * it changes all three once they are notified. Its size also gates the chained spelling
     * playback in the player listener, which needs more than one entry.
     */
    private List<WordSplitBean> mList = new ArrayList<>();
    /**
     * American syllable split; only the US IPA adapter reads it.
     */
    private List<WordSplitBean> mUSList = new ArrayList<>();
    /**
     * Syllables for the bottom row; the tapped one also sets the footer's text and visibility and
     * chooses the video that setVideoPopup opens.
     */
    private List<WordIpaBean> ipaList = new ArrayList<>();
    /**
     * Example sentences; index mCasePosition picks the one that is played or assessed, and the
     * dots adapter draws one dot per entry.
     */
    private List<WordsSentencesBean> sentenceList = new ArrayList<>();

    /**
     * Phonics letters after entries containing "_" are split into pieces and all are sorted by
     * letter-list index. It backs the spelling title row and is the source of the phonics
     * playlist.
     */
    private List<WordLetterSplitBean> letterList = new ArrayList<>();
    /**
     * Phonics entries in the order received, before splitting, backing the phonics row.
     */
    private List<WordLetterSplitBean> natureLetterList = new ArrayList<>();

    private WordStudyTitleAdapter mWordStudyTitleAdapter;
    private WordSpellingTitleAdapter mWordSpellingTitleAdapter;
    private WordStudyIpaAdapter mWordStudyIpaAdapter;
    /**
     * A second instance of the same IPA adapter type, bound to the US list instead of the English
     * one.
     */
    private WordStudyIpaAdapter mWordStudyIpaUsAdapter;
    private WordStudySpellingAdapter mWordStudySpellingAdapter;
    private WordStudySyllableAdapter mWordStudySyllableAdapter;
    private WordStudyNatureAdapter mWordStudyNatureAdapter;

    /**
     * One player serves every sound on the page; starting a clip replaces whatever was playing,
     * and its listener drives every chained sequence.
     */
    private TXVodPlayer mTXVodPlayer;

    /**
     * Holds one WordStudyCaseFragment per example sentence; setDataView empties and refills it.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /*语音列表*/
    private List<String> mVoiceList = new ArrayList<>();
    /*当前播放语音*/
    private int mPlayPosition = 0;
    /*语音播放类型-1单个语音，0单词拼读，2韵律四拼，3韵律四拼单个音节*/
    private int mPlayType = -1;
    /*单词语音类型,0英音，1美音*/
    private int mIpaType = 0;
    /*例句当前位置*/
    private int mCasePosition = 0;
    /*拼读词*/
    private String spellingWord = "";
    /*韵律四拼动画*/
    private ObjectAnimator mObjectAnimator;
    /*音标动画*/
    private AnimationDrawable mIpaAnimation;
    /**
     * US counterpart of mIpaAnimation; it is started instead of mIpaAnimation when mIpaType is 1.
     */
    private AnimationDrawable mIpaUsAnimation;
    /*例句指示器adapter*/
    private WordsCaseDotsAdapter mWordsCaseDotsAdapter;

    /*当前播放视频位置*/
    private int mVideoPosition = 0;
    /*底部列表第三个adapter Footer View*/
    private View mFooterView;
    /*是否已自动播放过语音*/
    private boolean isPlayOver = false;

    /**
     * Kept so syllable taps can retitle and show or hide the footer without looking its views up
     * again.
     */
    private TextView mSyllableFooterTv;
    private ImageView mSyllableFooterImg;

    private int mItemId;


    /**
     * Stores the bean under "data", the key initView reads back, so the bean has to be
     * Serializable for putSerializable.
     */
    public static WordStudyFragment newInstance(WordsBean wordsBean) {
        WordStudyFragment fragment = new WordStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", wordsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives every list its layout manager and its adapter over the shared field lists, registers
     * their clicks, and sets up the sentence pager and dots. It then applies the mode styling, the
     * button listeners and finally the word data.
     */
    @Override
    protected void initView() {

        mBinding = getMBinding();
        mWordsBean = (WordsBean) getArguments().getSerializable("data");

        //初始化腾讯播放器
        initTXVodPlayer();
        //设置四拼标题适配器
        mBinding.wordStudyTitleRv.setLayoutManager(new FlexboxLayoutManager(requireContext()));
        // Title chips for the English syllables. A tap plays only that syllable's voice, using
        // type -1 so the end event does not chain, and fades the tapped chip.
        mWordStudyTitleAdapter = new WordStudyTitleAdapter(requireContext(), mList);
        mBinding.wordStudyTitleRv.setAdapter(mWordStudyTitleAdapter);
        mWordStudyTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                mPlayType = -1;
                String voicePath = StringUtil.getHttpImage(mList.get(position).getLetterVoice());

                // Type 0 makes setSplitItemAnimation look for the tapped view in the syllable
                // title row.
                setSplitItemAnimation(voicePath, position, 0);

            }
        });
        //设置拼写标题适配器
        mBinding.wordStudySpellingTitleRv.setLayoutManager(new FlexboxLayoutManager(requireContext()));
        // Spelling titles over letterList, visible only in detail mode.
        mWordSpellingTitleAdapter = new WordSpellingTitleAdapter(requireContext(), letterList);
        mBinding.wordStudySpellingTitleRv.setAdapter(mWordSpellingTitleAdapter);
        mWordSpellingTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                String format = ".mp3";
                // A tap on a letter whose symbol file fails StringUtil.isNumberInRange is ignored
                // before any state changes.
                if (!StringUtil.isNumberInRange(letterList.get(position).getLetterSymbolFile()))
                    return;
                mPlayType = -1;
                // Letter clips come from FileUtils.getAssetsCacheFile under "man", named by the
                // symbol file plus ".mp3".
                String voicePath = FileUtils.getAssetsCacheFile(requireContext(), "man", letterList.get(position).getLetterSymbolFile() + format);

                // Type 1 makes the fade target the spelling title row.
                setSplitItemAnimation(voicePath, position, 1);

            }
        });

        //初始化ipa适配器
        mBinding.wordStudySplitIpaRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
        // Tapping any British IPA chip plays the whole word's British voice, the same as tapping
        // the British IPA block.
        mWordStudyIpaAdapter = new WordStudyIpaAdapter(requireContext(), mList);
        mBinding.wordStudySplitIpaRv.setAdapter(mWordStudyIpaAdapter);
        mWordStudyIpaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mWordsBean == null)
                    return;
                // Emptying mVoiceList means PLAY_END finds no list to step through. PLAY_BEGIN
                // still sees position 0 with mPlayType 0, so it starts the British IPA animation
                // because mIpaType is 0.
                mIpaType = 0;
                mPlayPosition = 0;
                mPlayType = 0;
                mVoiceList.clear();
                // The darker fill marks the block that is playing; PLAY_END restores the idle
                // colour and radius for the current mode.
                mBinding.wordStudyIpaLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E8E8EA")).intoBackground();
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
                mTXVodPlayer.resume();
            }
        });
        //初始化ipa适配器(美音)
        mBinding.wordStudySplitUsIpaRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
        // The US chips mirror the British ones but play the US voice and set mIpaType to 1, so the
        // US animation runs.
        mWordStudyIpaUsAdapter = new WordStudyIpaAdapter(requireContext(), mUSList);
        mBinding.wordStudySplitUsIpaRv.setAdapter(mWordStudyIpaUsAdapter);
        mWordStudyIpaUsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mWordsBean == null)
                    return;
                mIpaType = 1;
                mPlayPosition = 0;
                mPlayType = 0;
                mVoiceList.clear();
                mBinding.wordStudyIpaUsLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E8E8EA")).intoBackground();
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mWordsBean.getWordVoiceUs()));
                mTXVodPlayer.resume();
            }
        });
        //初始化拼读适配器
        mBinding.wordStudySpellingRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Horizontal spelling row over mList, shown in detail mode.
        mWordStudySpellingAdapter = new WordStudySpellingAdapter(getContext(), mList);
        mBinding.wordStudySpellingRv.setAdapter(mWordStudySpellingAdapter);
        mWordStudySpellingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Plays the syllable's voice without touching mPlayType, so the end event treats
                // this clip according to whichever sequence type was set last.
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mList.get(position).getLetterVoice()));
                mTXVodPlayer.resume();
            }
        });
        //初始化音节适配器
        mBinding.wordStudySyllableRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Bottom syllable row; its footer is an extra item that opens the selected syllable's
        // video.
        mWordStudySyllableAdapter = new WordStudySyllableAdapter(getContext(), ipaList);
        mBinding.wordStudySyllableRv.setAdapter(mWordStudySyllableAdapter);
        // Inflated from the syllable item layout itself, then given green text and a visible icon.
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.words_syllable_item, mBinding.wordStudySyllableRv, false);
        mSyllableFooterTv = mFooterView.findViewById(R.id.words_syllable_item_tv);
        mSyllableFooterImg = mFooterView.findViewById(R.id.words_syllable_item_img);
        mSyllableFooterTv.setTextColor(Color.parseColor("#00CD7D"));
        mSyllableFooterImg.setVisibility(View.VISIBLE);
        // Added at index ipaList.size(), which is 0 here because the list is still empty. The
        // footer stays hidden until setDataView or a tap finds a syllable with a video.
        mWordStudySyllableAdapter.addFooterView(mFooterView, ipaList.size(), LinearLayout.HORIZONTAL);
        mFooterView.setVisibility(View.GONE);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoPopup();

            }
        });
        mWordStudySyllableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stored for setVideoPopup, which opens the video of this syllable.
                mVideoPosition = position;
                //底部第三个列表View文字显示视频音节
                if (mSyllableFooterTv != null)
                    mSyllableFooterTv.setText(ipaList.get(position).getSymbol());
                //设置FooterView是否显示
                if (mFooterView != null)
                    mFooterView.setVisibility(!StringUtil.isNullOrEmpty(ipaList.get(position).getVideo()) ? View.VISIBLE : View.GONE);
                //播放对应音节语音
                String format = ".mp3";
                // The clip plays only if a non-empty path comes back, but the selection moves
                // either way.
                String voicePath = FileUtils.getAssetsCacheFile(requireContext(), "man", ipaList.get(position).getSymbolFile() + format);

                if (!voicePath.isEmpty()) {
                    mPlayType = -1;
                    mTXVodPlayer.startVodPlay(voicePath);
                    mTXVodPlayer.resume();
                }
                //设置音节选中标识
                mWordStudySyllableAdapter.setCheckItem(position);
                mWordStudySyllableAdapter.notifyDataSetChanged();
            }
        });

        //初始化词性适配器,韵律四拼
        mBinding.wordStudyNatureRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Phonics row over natureLetterList. A tap plays one letter with mPlayType 3, which makes
        // PLAY_BEGIN refresh this adapter and PLAY_END clear its checked item.
        mWordStudyNatureAdapter = new WordStudyNatureAdapter(getContext(), natureLetterList);
        mBinding.wordStudyNatureRv.setAdapter(mWordStudyNatureAdapter);
        mWordStudyNatureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!StringUtil.isNumberInRange(natureLetterList.get(position).getLetterSymbolFile()))
                    return;
                if (!StringUtil.isNumberInRange(natureLetterList.get(position).getLetterSymbolFile()))
                    return;
                //播放对应音节语音
                String format = ".mp3";
                String voicePath = FileUtils.getAssetsCacheFile(requireContext(), "man", natureLetterList.get(position).getLetterSymbolFile() + format);
                // Type 3 is set only when there is a path to play, so a failed lookup leaves the
                // previous type in place.
                if (!StringUtil.isNullOrEmpty(voicePath)) {
                    mPlayType = 3;
                    mTXVodPlayer.startVodPlay(voicePath);
                    mTXVodPlayer.resume();
                }

                //设置选中韵律四拼点
                mWordStudyNatureAdapter.setCheckItem(position);
            }
        });
        //初始化例句适配器
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Each page is a WordStudyCaseFragment that setDataView adds, one per sentence.
        mPagerAdapter.setLazyMode(true);
        mBinding.wordStudyCaseVp.setAdapter(mPagerAdapter);
        mBinding.wordStudyCaseVp.initIndexList();
        mBinding.wordStudyCaseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mCasePosition follows the visible page, so the play, slow and assess buttons act
                // on the sentence on screen.
                mBinding.wordStudyCaseVp.updateHeight(position);
                mCasePosition = position;
                //设置例句指示器
                mWordsCaseDotsAdapter.setItemItem(position);
                // The dots adapter is created below this listener; the listener reads it only when
                // a page is selected, after initView has finished.
                mWordsCaseDotsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Row of dots over sentenceList, one per example sentence.
        mBinding.wordStudyDotsVp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mWordsCaseDotsAdapter = new WordsCaseDotsAdapter(getContext(), sentenceList);
        mBinding.wordStudyDotsVp.setAdapter(mWordsCaseDotsAdapter);
        //获取播放ipa动画
        mIpaAnimation = (AnimationDrawable) mBinding.wordStudyIpaImg.getDrawable();
        mIpaUsAnimation = (AnimationDrawable) mBinding.wordStudyUsIpaImg.getDrawable();
        // Order matters: setStudyTypeView runs while mList and mUSList are still empty and writes
        // the full symbols, then setDataView rewrites the IPA texts from the bean.
        setStudyTypeView();
        setBtnClickView();
        setDataView();
    }

    /**
     * Wires the sentence, mode-switch and IPA buttons. Each handler returns when mWordsBean is
     * null; the assess button does so only after stopping playback.
     */
    private void setBtnClickView() {
        //例句标准语音
        mBinding.wordStudyCasePlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null)
                    return;
                mPlayType = -1;
                // The rate persists on the shared player. Only these two buttons call setRate, so
                // after slow playback every later clip plays at half speed until the normal button
                // is pressed.
                mTXVodPlayer.setRate(1);
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(sentenceList.get(mCasePosition).getWordRelatedSentencesVoiceUs()));
                mTXVodPlayer.resume();

            }
        });

        //例句慢速语音
        mBinding.wordStudyCaseSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null)
                    return;
                mPlayType = -1;
                // 0.5 plays the same sentence clip at half speed.
                mTXVodPlayer.setRate(0.5f);
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(sentenceList.get(mCasePosition).getWordRelatedSentencesVoiceUs()));
                mTXVodPlayer.resume();

            }
        });

        //例句跟读评测
        mBinding.wordStudyCaseReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops first, so no clip keeps sounding while the assessment popup is
                // open.
                if (mTXVodPlayer != null)
                    mTXVodPlayer.stopPlay(true);
                if (mWordsBean == null)
                    return;
                setShowAssessDialog();
            }
        });

        //韵律四拼按钮
        mBinding.wordStudyNatureBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                if (mWordsBean == null)
                    return;

                // The view is restyled only when the mode actually changes; the phonics sequence
                // replays on every tap.
                if (mStudyType != 1) {
                    //设置详解View
                    mStudyType = 1;
                    setStudyTypeView();
                }
                setNaturePlay();
            }
        });
        //拼读切换
        mBinding.wordStudySplitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null)
                    return;

                if (mStudyType != 0) {
                    //设置拼读View
                    mStudyType = 0;
                    setStudyTypeView();
                }
                // Type 0 makes each PLAY_END step to the next spelling clip.
                mPlayType = 0;
                setPlaySplitVoice();
            }
        });

        //单词ipa点击(英音)
        mBinding.wordStudyIpaLay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                if (mWordsBean == null)
                    return;
                // Same state reset and highlight as the British IPA chips in initView.
                mIpaType = 0;
                mPlayPosition = 0;
                mPlayType = 0;
                mVoiceList.clear();
                mBinding.wordStudyIpaLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E8E8EA")).intoBackground();
                mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
                mTXVodPlayer.resume();
            }
        });
        //单词US ipa点击(美音)
        mBinding.wordStudyIpaUsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null)
                    return;
                // Same state reset and highlight as the US IPA chips in initView.
                mIpaType = 1;
                mPlayPosition = 0;
                mPlayType = 0;
                mVoiceList.clear();
                mBinding.wordStudyIpaUsLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E8E8EA")).intoBackground();
                String voicePath = StringUtil.getHttpImage(mWordsBean.getWordVoiceUs());
                mTXVodPlayer.startVodPlay(voicePath);
                mTXVodPlayer.resume();
            }
        });

    }

    //跟读评测
    private void setShowAssessDialog() {

        // The popup receives the sentence at mCasePosition under "data".
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sentenceList.get(mCasePosition));

        WordStudyCaseAssessPopup wordsReadDialogFragment  = new WordStudyCaseAssessPopup();
        wordsReadDialogFragment.setArguments(bundle);
        wordsReadDialogFragment.show(getChildFragmentManager(), "wordDialog");

    }

    //韵律四拼切换
    @SuppressLint("NotifyDataSetChanged")
    private void setNaturePlay() {
        // Clears the spelling row's split selection first; setNatureAnimation sets it back to true
        // when the sequence begins.
        mWordStudySpellingAdapter.setSplitSelect(false);
        mWordStudySpellingAdapter.notifyDataSetChanged();
        // A no-argument Handler binds to the calling thread's looper, here the main thread, so the
        // sequence starts on the UI thread 200 ms after this refresh.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mPlayType changes only inside the delayed run, so a clip that ends during those
                // 200 ms is still handled under the earlier type.
                mPlayType = 2;
                setPlayNatureVoice();
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlayOver)
            return;
        isPlayOver = true;
        if (mWordsBean == null)
            return;
        if (mStudyType == 0) {
            mPlayType = 0;
            setPlaySplitVoice();
        } else {
            setNaturePlay();
        }
    }

    /**
     * 设置单词view
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setDataView() {
        // Every list and the pager are emptied before the null check, so stale entries from an
        // earlier fill never survive.
        mList.clear();
        mUSList.clear();
        ipaList.clear();
        sentenceList.clear();
        letterList.clear();
        natureLetterList.clear();
        mPagerAdapter.removeAllFragment();

        if (mWordsBean == null)
            return;
        //首先判断包含集合是否为空，不为空就说明此条是拼读，否则用单词ipa
        int[] splitIndex = {};

        // Parts of the translation separated by "|" go on separate lines, e.g. "n. a|v. b" becomes
        // two lines.
        mBinding.wordsStudyExplain.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace("|", "\n") : mWordsBean.getAll_wordBookTranslate());

        // With a syllable split, the chip list draws the IPA between bare "/" marks and the plain
        // title hides. Without one, the word title shows, the whole symbol goes into the left
        // text, and the IPA block hides when there is no symbol.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())) {
            splitIndex = new int[mWordsBean.getEn_syllable_letterSplitDataList().size()];
            mList.addAll(mWordsBean.getEn_syllable_letterSplitDataList());
            for (int i = 0; i < mList.size(); i++) {
                splitIndex[i] = mList.get(i).getMaxLetterIndex();
            }
            mBinding.wordStudyIpaLeftTv.setText("/");
            mBinding.wordStudyIpaRightTv.setText("/");
            mBinding.wordStudyTitleTv.setVisibility(View.GONE);
            mBinding.wordStudyIpaLeftTag.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaLeftTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaRightTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordStudyTitleTv.setText(mWordsBean.getWords());
            mBinding.wordStudyIpaLeftTv.setText("/" + mWordsBean.getWordSymbolEn() + "/");
            mBinding.wordStudyIpaLeftTag.setVisibility(View.VISIBLE);
            mBinding.wordStudyTitleTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaLeftTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaRightTv.setVisibility(View.GONE);
            mBinding.wordStudyIpaLay.setVisibility(StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn()) ? View.GONE : View.VISIBLE);
        }
        //首先判断US包含集合是否为空，不为空就说明此条是拼读，否则用单词ipa
        if (StringUtil.isListNotEmpty(mWordsBean.getSyllable_letterSplitDataList())) {
            mUSList.addAll(mWordsBean.getSyllable_letterSplitDataList());
            mBinding.wordStudyIpaUsLeftTv.setText("/");
            mBinding.wordStudyIpaUsRightTv.setText("/");
            mBinding.wordStudyIpaUsLeftTag.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaUsLeftTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaUsRightTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaUsLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordStudyIpaUsLeftTv.setText("/" + mWordsBean.getWordSymbolUs() + "/");
            mBinding.wordStudyIpaUsLeftTag.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaUsLeftTv.setVisibility(View.VISIBLE);
            mBinding.wordStudyIpaUsRightTv.setVisibility(View.GONE);
            mBinding.wordStudyIpaUsLay.setVisibility(StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs()) ? View.GONE : View.VISIBLE);
        }

        //设置音节列表
        if (StringUtil.isListNotEmpty(mWordsBean.getEnIpaDataList())) {
            // The footer starts out showing the first syllable and appears only if that syllable
            // has a video.
            ipaList.addAll(mWordsBean.getEnIpaDataList());
            //设置footer文字和是否显示
            mSyllableFooterTv.setText(ipaList.get(0).getSymbol());
            if (mFooterView != null)
                mFooterView.setVisibility(!StringUtil.isNullOrEmpty(ipaList.get(0).getVideo()) ? View.VISIBLE : View.GONE);
            mBinding.wordStudySyllableRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordStudySyllableRv.setVisibility(View.GONE);
        }
        //设置例句内容
        if (StringUtil.isListNotEmpty(mWordsBean.getLi_ju())) {
            // One pager page per sentence, titled by its index and given the word itself.
            sentenceList.addAll(mWordsBean.getLi_ju());
            for (int i = 0; i < mWordsBean.getLi_ju().size(); i++) {
                WordStudyCaseFragment wordStudyCaseFragment = WordStudyCaseFragment.newInstance(mWordsBean.getLi_ju().get(i), mWordsBean.getWords());
                mPagerAdapter.addFragment(wordStudyCaseFragment, i + "");
            }
            mBinding.wordStudyCaseView.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordStudyCaseView.setVisibility(View.GONE);
        }


        //设置自然拼读单词

        if (StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())) {
            // natureLetterList takes the entries as given; letterList is rebuilt below, with "_"
            // entries split into pieces and each piece tagged with a letter-list index so the sort
            // can move it into place.
            natureLetterList.addAll(mWordsBean.getPhonics_letterSplitDataList());
            for (int i = 0; i < mWordsBean.getPhonics_letterSplitDataList().size(); i++) {
                // For an entry "a_e" with letter indexes [1, 3], the entry itself becomes "a" with
                // index 1 and keeps its old text, while a new bean "e" gets index 3, symbol file
                // "144", symbol "empty" and a grey colour. With no second letter index, the new
                // piece gets the list size, which sorts it after every original entry.
                if (mWordsBean.getPhonics_letterSplitDataList().get(i).getWordsLetter().contains("_")) {
                    String oldWordLetter = mWordsBean.getPhonics_letterSplitDataList().get(i).getWordsLetter();
                    String[] split = mWordsBean.getPhonics_letterSplitDataList().get(i).getWordsLetter().split("_");
                    for (int j = 0; j < split.length; j++) {
                        if (j == 0) {
                            mWordsBean.getPhonics_letterSplitDataList().get(i).setWordsLetter(split[j]);
                            mWordsBean.getPhonics_letterSplitDataList().get(i).setWordsLetterOld(oldWordLetter);
                            // The fallback j is 0 here, so a first piece with no letter index
                            // sorts as index 0.
                            mWordsBean.getPhonics_letterSplitDataList().get(i).setLetterListIndex(StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex()) ? mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex().get(0) : j);
                            letterList.add(mWordsBean.getPhonics_letterSplitDataList().get(i));
                        } else {
                            WordLetterSplitBean wordLetterSplitBean = new WordLetterSplitBean();
                            wordLetterSplitBean.setWordsLetterOld(oldWordLetter);
                            wordLetterSplitBean.setWordsLetter(split[j]);
                            wordLetterSplitBean.setLetterSymbolFile("144");
                            wordLetterSplitBean.setLetterSymbol("empty");
                            wordLetterSplitBean.setWordsSymbolColor("#666666");
                            wordLetterSplitBean.setLetterListIndex(StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex()) && mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex().size() > 1 ? mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex().get(1) : mWordsBean.getPhonics_letterSplitDataList().size());
                            letterList.add(wordLetterSplitBean);
                        }
                    }

                } else {
                    //是否是分割后的合起来字母
                    if (StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex())) {

                        // Unsplit entries use their first letter index, or their position in the
                        // list when they have none.
                        mWordsBean.getPhonics_letterSplitDataList().get(i).setLetterListIndex(mWordsBean.getPhonics_letterSplitDataList().get(i).getLetterIndex().get(0));
                    } else {
                        mWordsBean.getPhonics_letterSplitDataList().get(i).setLetterListIndex(i);
                    }
                    letterList.add(mWordsBean.getPhonics_letterSplitDataList().get(i));
                }
            }
            // Sorting by letter-list index puts the pieces in word order. With m [0], a_e [1, 3],
            // k [2] the result is m, a, k, e. List.sort is stable, so equal indexes keep their
            // insertion order.
            letterList.sort(new Comparator<WordLetterSplitBean>() {
                @Override
                public int compare(WordLetterSplitBean o1, WordLetterSplitBean o2) {
                    return Integer.compare(o1.getLetterListIndex(), o2.getLetterListIndex());
                }
            });
            //设置切割点
            for (int index : splitIndex) {
                for (int i = 0; i < letterList.size(); i++) {
                    if (StringUtil.isListNotEmpty(letterList.get(i).getLetterIndex()) && letterList.get(i).getLetterIndex().get(0) == index) {
                        letterList.get(i).setShowDot(true);
                        break;
                    }
                }
            }
            // The bean's phonics list is replaced by a copy of the split, sorted list, so later
            // reads of the bean see the pieces instead of the "_" entries.
            mWordsBean.setPhonics_letterSplitDataList(new ArrayList<>(letterList));
            mBinding.wordStudyNatureBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordStudyNatureBtn.setVisibility(View.GONE);
        }

        // Every list was replaced above, so every adapter and the pager are notified here; the
        // spelling title adapter also receives the split indexes.
        mWordSpellingTitleAdapter.setSplitIndex(splitIndex);
        mWordStudyTitleAdapter.notifyDataSetChanged();
        mWordSpellingTitleAdapter.notifyDataSetChanged();
        mWordStudyIpaAdapter.notifyDataSetChanged();
        mWordStudyIpaUsAdapter.notifyDataSetChanged();
        mWordStudySyllableAdapter.notifyDataSetChanged();
        mWordStudySpellingAdapter.notifyDataSetChanged();
        mWordStudyNatureAdapter.notifyDataSetChanged();
        mPagerAdapter.notifyDataSetChanged();
        mWordsCaseDotsAdapter.notifyDataSetChanged();
    }

    /**
     * 学习类型view
     */
    private void setStudyTypeView() {
        // Mode 0 (spelling) uses "/" marks and radius 40 IPA blocks and shows the title and
        // syllable rows. Mode 1 (detail) uses square brackets and radius 4 and shows the spelling
        // rows and the phonics section. When a split list is empty, the marks wrap the full symbol
        // and the right text hides.
        switch (mStudyType) {
            case 0:
                //拼读
                mBinding.wordStudySplitBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordStudyNatureBtn.setTextColor(Color.parseColor("#46D394"));
                mBinding.wordStudySplitBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
                mBinding.wordStudyNatureBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3FFFA")).intoBackground();
                // These colour and radius pairs are the idle IPA styles that PLAY_END restores for
                // the same mode.
                mBinding.wordStudyIpaLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3F3F5")).setRadius(40).intoBackground();
                mBinding.wordStudyIpaUsLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3F3F5")).setRadius(40).intoBackground();

                if (StringUtil.isListNotEmpty(mList)) {
                    mBinding.wordStudyIpaLeftTv.setText("/");
                    mBinding.wordStudyIpaRightTv.setText("/");
                    mBinding.wordStudyIpaRightTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.wordStudyIpaLeftTv.setText("/" + mWordsBean.getWordSymbolEn() + "/");
                    mBinding.wordStudyIpaRightTv.setVisibility(View.GONE);
                }
                //美式音标
                if (StringUtil.isListNotEmpty(mUSList)) {
                    mBinding.wordStudyIpaUsLeftTv.setText("/");
                    mBinding.wordStudyIpaUsRightTv.setText("/");
                    mBinding.wordStudyIpaUsRightTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.wordStudyIpaUsLeftTv.setText("/" + mWordsBean.getWordSymbolUs() + "/");
                    mBinding.wordStudyIpaUsRightTv.setVisibility(View.GONE);
                }


                mBinding.wordStudyTitleRv.setVisibility(View.VISIBLE);
                mBinding.wordStudySyllableRv.setVisibility(View.VISIBLE);
                mBinding.wordStudySpellingTitleRv.setVisibility(View.GONE);
                mBinding.wordStudySpellingRv.setVisibility(View.GONE);

                mBinding.wordStudyNatureRel.setVisibility(View.GONE);
                break;
            case 1:
                //详解
                mBinding.wordStudyNatureBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordStudySplitBtn.setTextColor(Color.parseColor("#46D394"));
                mBinding.wordStudyNatureBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
                mBinding.wordStudySplitBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3FFFA")).intoBackground();
                mBinding.wordStudyIpaLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F9F8FB")).setRadius(4).intoBackground();
                mBinding.wordStudyIpaUsLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F9F8FB")).setRadius(4).intoBackground();

                if (StringUtil.isListNotEmpty(mList)) {
                    mBinding.wordStudyIpaLeftTv.setText("[");
                    mBinding.wordStudyIpaRightTv.setText("]");
                    mBinding.wordStudyIpaRightTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.wordStudyIpaLeftTv.setText("[" + mWordsBean.getWordSymbolEn() + "]");
                    mBinding.wordStudyIpaRightTv.setVisibility(View.GONE);
                }
                if (StringUtil.isListNotEmpty(mUSList)) {
                    mBinding.wordStudyIpaUsLeftTv.setText("[");
                    mBinding.wordStudyIpaUsRightTv.setText("]");
                    mBinding.wordStudyIpaUsRightTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.wordStudyIpaUsLeftTv.setText("[" + mWordsBean.getWordSymbolUs() + "]");
                    mBinding.wordStudyIpaUsRightTv.setVisibility(View.GONE);
                }

                mBinding.wordStudyTitleRv.setVisibility(View.GONE);
                mBinding.wordStudySyllableRv.setVisibility(View.GONE);
                mBinding.wordStudySpellingRv.setVisibility(View.VISIBLE);
                mBinding.wordStudyNatureRel.setVisibility(View.VISIBLE);
                mBinding.wordStudySpellingTitleRv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stops any playing clip and clears the title split highlight before opening the video for
     * syllable mVideoPosition; nothing opens when that position lies outside ipaList.
     */
    private void setVideoPopup() {
        if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.stopPlay(true);
            mWordStudyTitleAdapter.setSplitItem(false);
            mWordStudyTitleAdapter.notifyDataSetChanged();

        }
        if (StringUtil.isListNotEmpty(ipaList)) {
            if (mVideoPosition < ipaList.size()) {
                WordVideoPopupView wordVideoPopupView = new WordVideoPopupView(requireActivity(), ipaList.get(mVideoPosition).getVideo());
                new XPopup.Builder(requireActivity())
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isViewMode(false)
                        .asCustom(wordVideoPopupView)
                        .show();
            }
        }

    }

    /**
     * 播放拼读语音
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setPlaySplitVoice() {
        // Clears the title highlight; PLAY_END turns it on again after the first clip when there
        // are syllables to walk.
        mWordStudyTitleAdapter.setSplitItem(false);
        mWordStudyTitleAdapter.notifyDataSetChanged();
        // The playlist is just the word voice, or, for two or more English syllables, the word,
        // each syllable, then the word again. Three syllables give five clips, indexes 0 to 4;
        // only clip 0 starts here, and PLAY_END steps through the rest.
        mVoiceList.clear();
        mVoiceList.add(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
        if (mWordsBean.getEn_syllable_letterSplitDataList() != null && mWordsBean.getEn_syllable_letterSplitDataList().size() > 1) {
            for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                mVoiceList.add(StringUtil.getHttpImage(mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterVoice()));
            }
            mVoiceList.add(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
        }
        // Any current clip is stopped and the cursor reset before the first entry plays.
        if (mTXVodPlayer.isPlaying())
            mTXVodPlayer.stopPlay(true);
        mPlayPosition = 0;
        mTXVodPlayer.startVodPlay(mVoiceList.get(0));
        mTXVodPlayer.resume();

    }

    /**
     * 播放韵律四拼切换语音
     */
    private void setPlayNatureVoice() {
        // One asset clip per letterList entry, then the English word voice. If any entry fails
        // isNumberInRange, the letter clips are dropped and only the word plays. Three valid
        // letters give four clips; setNatureAnimation plays index 0, and PLAY_END continues while
        // the cursor stays inside the list.
        mVoiceList.clear();
        if (StringUtil.isListNotEmpty(letterList)) {
            for (int i = 0; i < letterList.size(); i++) {
                if (!StringUtil.isNumberInRange(letterList.get(i).getLetterSymbolFile())) {

                    mVoiceList.clear();
                    break;
                }
                String format = ".mp3";
                String voicePath = FileUtils.getAssetsCacheFile(requireContext(), "man", letterList.get(i).getLetterSymbolFile() + format);
                mVoiceList.add(voicePath);
            }
        }

        mVoiceList.add(StringUtil.getHttpImage(mWordsBean.getWordVoiceEn()));
        if (mTXVodPlayer.isPlaying())
            mTXVodPlayer.stopPlay(true);
        mPlayPosition = 0;
        setNatureAnimation();
    }

    /**
     * Reads the user agent and referer from MMKV store "first", falling back to the given
     * defaults, appends "/" and the app version name to the agent, and puts both in the play
     * config as HTTP headers.
     */
    private void initTXVodPlayer() {
        //从mmkv取出userAgent和referer
        String userAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "DemoAppHttp") + "/" + FileUtils.getAppVersionName(requireContext());
        String referer = MMKV.mmkvWithID("first").getString("appReferer", "https://study.example");
        // Autoplay is switched off next, so every startVodPlay in this class is followed by
        // resume() to start the sound.
        mTXVodPlayer = new TXVodPlayer(getContext());
        //关闭自动播放
        mTXVodPlayer.setAutoPlay(false);
        //设置播放器播放点播视频的配置
        TXVodPlayConfig config = new TXVodPlayConfig();
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        headers.put("User-Agent", userAgent);
        config.setHeaders(headers);
        //开启精准seek，进度回调间隔设置为200ms
        config.setEnableAccurateSeek(true);
        config.setProgressInterval(200);
        mTXVodPlayer.setConfig(config);
        // One listener handles every clip. PLAY_BEGIN starts the prepared fade and the IPA
        // animation; PLAY_END resets the visuals and, for types 0 and 2, starts the next clip in
        // mVoiceList.
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(final TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // getDuration is in seconds, hence the multiply by 1000, so the fade
                        // prepared before this clip runs over the whole clip.
                        float duration = mTXVodPlayer.getDuration();
                        if (mObjectAnimator != null) {
                            mObjectAnimator.setDuration((long) (duration * 1000));
                            mObjectAnimator.start();
                        }
                        if (mPlayType == 3) {
                            mWordStudyNatureAdapter.notifyDataSetChanged();
                        }
                        // The IPA animation runs only on the first or last clip of a spelling
                        // sequence, both of which are the whole-word voice. With an emptied list
                        // the last index is -1, so position 0 still qualifies.
                        if (mPlayPosition == 0 || mPlayPosition == mVoiceList.size() - 1) {
                            if (mPlayType == 0) {
                                if (mIpaType == 1) {
                                    if (mIpaUsAnimation != null)
                                        mIpaUsAnimation.start();
                                } else {
                                    if (mIpaAnimation != null)
                                        mIpaAnimation.start();
                                }
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:


                        // mIpaType falls back to British after every clip, so the US animation
                        // plays only for the clip a US click started.
                        mIpaType = 0;
                        if (mStudyType == 1)
                            mBinding.wordStudyIpaLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F9F8FB")).setRadius(4).intoBackground();
                        else
                            mBinding.wordStudyIpaLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3F3F5")).setRadius(40).intoBackground();
                        if (mStudyType == 1) {
                            mBinding.wordStudyIpaUsLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F9F8FB")).setRadius(4).intoBackground();
                        } else {
                            mBinding.wordStudyIpaUsLay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F3F3F5")).setRadius(40).intoBackground();
                        }

                        if (mPlayType == 3) {
                            mWordStudyNatureAdapter.setCheckItem(-1);
                            mWordStudyNatureAdapter.notifyDataSetChanged();
                        }
                        // Both IPA animations rewind to their first frame, so the icon returns to
                        // its idle look.
                        if (mIpaAnimation != null) {
                            mIpaAnimation.selectDrawable(0);
                            mIpaAnimation.stop();
                        }
                        if (mIpaUsAnimation != null) {
                            mIpaUsAnimation.selectDrawable(0);
                            mIpaUsAnimation.stop();
                        }

                        // The animator is dropped after each clip, so PLAY_BEGIN of a clip that
                        // has no new fade starts nothing.
                        if (mObjectAnimator != null) {
                            mObjectAnimator.cancel();
                            mObjectAnimator = null;
                        }



                        // Spelling chaining continues only while the cursor is before the last
                        // clip and mList has more than one syllable. With five clips, the ends at
                        // positions 0 to 3 each call setSplitAnimation, and the end at 4 stops.
                        // The title highlight turns on as the first syllable starts.
                        if (mPlayType == 0) {
                            if (mVoiceList != null && mVoiceList.size() > 1) {
                                if (mPlayPosition < mVoiceList.size() - 1) {
                                    if (mList.size() > 1) {
                                        if (mPlayPosition == 0) {
                                            mWordStudyTitleAdapter.setSplitItem(true);
                                            mWordStudyTitleAdapter.notifyDataSetChanged();
                                        }

                                        setSplitAnimation();


                                    }
                                }
                            }
                        }


                        // setNatureAnimation has already advanced the cursor, so here it points at
                        // the next clip. With four clips, the end after clip 3 leaves it at 4 and
                        // the sequence stops.
                        if (mPlayType == 2) {

                            if (StringUtil.isListNotEmpty(letterList)) {
                                if (StringUtil.isListNotEmpty(mVoiceList)) {
                                    if (mPlayPosition <= mVoiceList.size() - 1) {
                                        setNatureAnimation();
                                    }
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {


            }


        });
    }

    //拼读动画
    @SuppressLint("NotifyDataSetChanged")
    private void setSplitAnimation() {
        // The cursor advances before playing. Clip N is syllable N-1's voice, because clip 0 is
        // the word, so its title chip is item N-1.
        mPlayPosition++;
        mTXVodPlayer.startVodPlay(mVoiceList.get(mPlayPosition));
        // A fade is prepared only when the chip's view is laid out, and it starts at PLAY_BEGIN.
        // The listener resets alpha to 1 whether the fade finishes or is cancelled, since cancel
        // also ends the animation.
        if (mPlayPosition - 1 <= mBinding.wordStudyTitleRv.getChildCount()) {
            if (mBinding.wordStudyTitleRv.getLayoutManager() != null) {
                View item = mBinding.wordStudyTitleRv.getLayoutManager().findViewByPosition(mPlayPosition - 1);
                if (item != null) {
                    TextView textView = item.findViewById(R.id.words_child_item_tv);
                    mObjectAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);//文字渐隐动画，结束后恢复透明度
                    mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            textView.setAlpha(1f);
                        }
                    });
                }
            }

        }
        mTXVodPlayer.resume();
    }

    //拼读点击动画
    private void setSplitItemAnimation(String voicePath, int position, int type) {
        // Starts the clip, prepares a fade for the tapped chip if its view exists, then resumes.
        // Type 1 searches the spelling title row, type 0 the syllable title row.
        mTXVodPlayer.startVodPlay(voicePath);
        if (position <= (type == 1 ? mBinding.wordStudySpellingTitleRv.getChildCount() : mBinding.wordStudyTitleRv.getChildCount())) {
            View item = null;
            if (type == 1) {
                if (mBinding.wordStudySpellingTitleRv.getLayoutManager() != null)
                    item = mBinding.wordStudySpellingTitleRv.getLayoutManager().findViewByPosition(position);
            } else if (type == 0) {
                if (mBinding.wordStudyTitleRv.getLayoutManager() != null)
                    item = mBinding.wordStudyTitleRv.getLayoutManager().findViewByPosition(position);
            }
            if (item != null) {
                TextView textView = item.findViewById(R.id.words_child_item_tv);
                mObjectAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);//文字渐隐动画，结束后恢复透明度
                mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textView.setAlpha(1f);
                    }
                });
            }
        }
        mTXVodPlayer.resume();
    }

    //韵律四拼对应标题和音标动画
    @SuppressLint("NotifyDataSetChanged")
    private void setNatureAnimation() {
        // Plays clip mPlayPosition and only then advances the cursor, the reverse of
        // setSplitAnimation. Positions below the spelling title row's child count fade that letter
        // chip; any position past them, such as the closing word clip, starts the IPA animation
        // instead.
        mWordStudySpellingAdapter.setSplitSelect(true);

        mTXVodPlayer.startVodPlay(mVoiceList.get(mPlayPosition));
        if (mPlayPosition < mBinding.wordStudySpellingTitleRv.getChildCount()) {
            if (mBinding.wordStudySpellingTitleRv.getLayoutManager() != null) {
                View item = mBinding.wordStudySpellingTitleRv.getLayoutManager().findViewByPosition(mPlayPosition);
                if (item != null) {
                    TextView textView = item.findViewById(R.id.words_child_item_tv);
                    mObjectAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);//文字渐隐动画，结束后恢复透明度
                    mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            textView.setAlpha(1f);
                        }
                    });
                }
            }

        } else {
            if (mIpaType == 1) {
                if (mIpaUsAnimation != null)
                    mIpaUsAnimation.start();
            } else {
                if (mIpaAnimation != null)
                    mIpaAnimation.start();
            }
        }
        mTXVodPlayer.resume();
        mPlayPosition++;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTXVodPlayer != null)
            mTXVodPlayer.stopPlay(true);
        if (mIpaAnimation != null)
            mIpaAnimation.stop();
        if (mIpaUsAnimation != null)
            mIpaUsAnimation.stop();
        if (mObjectAnimator != null)
            mObjectAnimator.cancel();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lets the host rearm auto-play: passing false makes the next onResume play the word again.
     */
    public void setPlayOver(boolean playOver) {
        isPlayOver = playOver;
    }
}
