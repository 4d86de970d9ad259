/*
 * Practises one saved sentence by splitting it into word slots. In dictation mode the host feeds
 * text through addItemInputData, delItemInputData and addInputLastCharSpace, and setSubmitData
 * checks every slot. In read-along mode (mModelType 1) the fragment records the voice to mp3,
 * sends the file to the SkEgnManager cloud evaluator and writes the scores back into
 * mSentenceData. The fragment and its host talk over EventBus: the fragment posts ListenPlayEvent
 * codes and SearchFavoriteEvent, and it receives ListenModelEvent. The flags isEvaluating and
 * mIsStartConvert are shared by the record, play and pause paths, and they keep a second recording
 * from starting while one is still in progress.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.EnWordBean;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.ListenPracticeFragmentBinding;
import com.belbedor.learn.http.api.ListenBookChapterMasterApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.listen.ListenTextChapterCollectActivity;
import com.belbedor.learn.ui.listen.adapter.ListenTextInputAdapter;
import com.belbedor.learn.ui.listen.adapter.ListenTextReadWordAdapter;
import com.belbedor.learn.ui.listen.bean.ListenChapterCollectBean;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.bean.ListenTextInputWordBean;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.audio.AudioRecorderPcmMp3;
import com.belbedor.learn.utils.audio.AudioTimeCountUtil;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 收藏句子练习页：一句收藏的句子，听写输入逐词检查，或跟读评测；可标记掌握、取消收藏。
 * 句子数据由宿主按 "sentence" + id 存在 LargeDataViewModel 中。
 */
public class ListenPracticeSentenceFragment extends BaseViewBindFragment<ListenTextChapterCollectActivity, ListenPracticeFragmentBinding> {
    /**
     * Cached from getMBinding() in initView; code reached before initView, such as the
     * ListenModelEvent handler, checks it for null first.
     */
    private ListenPracticeFragmentBinding mBinding;
    private String appKey = "YOUR_APP_KEY";
    private String secretKey = "YOUR_SECRET_KEY";

    /**
     * The adapters are built around these same list instances, so the code mutates the lists and
     * then calls notify to redraw.
     */
    private ListenTextInputAdapter mListenTextInputAdapter;
    private final List<ListenTextInputWordBean> mList = new ArrayList<>();
    private ListenTextReadWordAdapter mFlexboxAdapter;
    private final List<EnWordBean> enWordList = new ArrayList<>();

    /**
     * mItemId builds the view-model key, mBookChapterId is sent when cancelling the favourite,
     * mModelType 1 selects the read-along layout, and mPracticeModel 2 hides the title.
     */
    private int mItemId, mBookChapterId, mModelType, mPracticeModel;
    /**
     * Index into mList of the slot that receives input. It is always checked against mList.size(),
     * because mList stays empty until setDetailsData runs.
     */
    private int mInputPosition = 0;
    /**
     * Measured once after the prompt view is first laid out; it stays 0 until then.
     */
    private int mPromptDialogHeight;//单词提示框高度
    /**
     * Result of the last setSubmitData; onResume uses it to restart or stop the celebration gif.
     */
    private boolean isAllRight = false;
    /**
     * Null when the view model has no entry; mastered toggling and evaluation results change this
     * object in place.
     */
    private ListenChapterCollectBean mSentenceData;
    private TXVodPlayer mTXVodPlayer;
    private GifDrawable mGifDrawable;
    /**
     * Both are cast from the image views' drawables, so the layout must supply AnimationDrawable
     * instances or initView throws ClassCastException.
     */
    private AnimationDrawable mRecordAnimation, mPlayAnimation;

    /**
     * The arguments are read back in onAttach; putting them in a Bundle lets them survive the
     * fragment being re-created.
     */
    public static ListenPracticeSentenceFragment newInstance(int itemId, int type, int model, int bookChapterId) {
        ListenPracticeSentenceFragment fragment = new ListenPracticeSentenceFragment();
        Bundle args = new Bundle();
        args.putInt("itemId", itemId);
        args.putInt("type", type);
        args.putInt("model", model);
        args.putInt("bookChapterId", bookChapterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mItemId = getArguments().getInt("itemId");
            mBookChapterId = getArguments().getInt("bookChapterId");
            // When no model argument is present it defaults to 1, and the other ints default to 0.
            mPracticeModel = getArguments().getInt("model", 1);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The mode is read from persisted storage, so the fragment opens in the mode last chosen.
        mModelType = MMKVUtils.INSTANCE.getInt("practiceType");
        // The layout must hold a GifDrawable here; it is recycled and set to null in onDestroy.
        mGifDrawable = (GifDrawable) mBinding.listenPracticeGreatImg.getDrawable();
        mBinding.listenPracticeTitle.setVisibility(mPracticeModel == 2 ? View.GONE : View.VISIBLE);
        mRecordAnimation = (AnimationDrawable) mBinding.listenPracticeReadFollowImg.getDrawable();
        mPlayAnimation = (AnimationDrawable) mBinding.listenChapterReadPlayImg.getDrawable();
        mBinding.recyclerView.setLayoutManager(newFlexboxManager());
        // With no item animator, the notifyItemChanged call on each keystroke redraws the slot
        // without the default change fade.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mListenTextInputAdapter = new ListenTextInputAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mListenTextInputAdapter);
        mListenTextInputAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Punctuation slots are shown but cannot be selected for input.
                if (!mList.get(position).isPunctuation()) {
                    setCheckAdapterItem(position, 0);
                }
            }
        });
        mBinding.readResultRecyclerView.setLayoutManager(newFlexboxManager());
        mFlexboxAdapter = new ListenTextReadWordAdapter(requireContext(), enWordList);
        // Type 0 shows the plain tokens; setEvaluatingView switches to type 1 once scores exist.
        mFlexboxAdapter.setWordShowType(0);
        mBinding.readResultRecyclerView.setAdapter(mFlexboxAdapter);

        // setTypeShowView tolerates a null mSentenceData. initAudioUtils must run before any
        // follow click, since that path uses mAudioRecorder and mTimeCountUtil.
        setTypeShowView();
        initViewClickBtn();
        initAudioUtils();
        initEvaluating();
    }

    /**
     * Each RecyclerView gets its own manager because one LayoutManager instance cannot be attached
     * to two lists.
     */
    private FlexboxLayoutManager newFlexboxManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.CENTER);
        manager.setAlignItems(AlignItems.CENTER);
        return manager;
    }

    @Override
    protected void initData() {
        // The key is "sentence" plus the item id; for example, item 42 reads "sentence42". A
        // missing entry gives null, and checkSentenceData or null checks guard the later use.
        mSentenceData = (ListenChapterCollectBean) new ViewModelProvider(requireActivity())
                .get(LargeDataViewModel.class).getData("sentence" + mItemId);
        // The player must exist before any sound is played; setDetailsData then fills both word
        // lists.
        initTXVodPlayer();
        setDetailsData();
    }

    /** 点击单词 type 0 发 -500，其它（键盘切换、检查）发 -100，携带该词的输入与结果 */
    private void setCheckAdapterItem(int position, int type) {
        // The position is stored before posting, so the next addItemInputData call writes into
        // this slot.
        mInputPosition = position;
        EventBus.getDefault().post(new ListenPlayEvent(type == 0 ? -500 : -100,
                mList.get(position).getInputWord(), mList.get(position).isSubmit(), mList.get(position).isCorrect()));
        mListenTextInputAdapter.setCheckPosition(position);
    }

    private boolean checkSentenceData() {
        if (mSentenceData == null) {
            ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
            return false;
        }
        return true;
    }

    private void initViewClickBtn() {
        mBinding.listenChapterNotMasteredBtn.setOnClickListener(v -> {
            // The request is sent only when the tapped state differs from the current one; for
            // example, tapping "not mastered" while is_master is already 0 does nothing.
            if (checkSentenceData() && mSentenceData.getIs_master() != 0) {
                setSentenceMasteredType(0);
            }
        });
        mBinding.listenChapterMasteredBtn.setOnClickListener(v -> {
            if (checkSentenceData() && mSentenceData.getIs_master() != 1) {
                setSentenceMasteredType(1);
            }
        });
        mBinding.listenChapterReadPlayImg.setOnClickListener(v -> {
            // Replay is refused while a recording is being converted or evaluated.
            if (mIsStartConvert) {
                ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                return;
            }
            // The play animation is reset to its first frame; it is started only when
            // stopPlayAnimation(0) is called from outside.
            stopPlayAnimation(1);
            if (checkSentenceData()) {
                // 宿主收到句子 id 后从句子开头重播
                EventBus.getDefault().post(new ListenPlayEvent(mSentenceData.getId()));
            }
        });
        // 这里的句子都已收藏，点击即取消收藏
        mBinding.listenChapterCollectBtn.setImageResource(R.drawable.word_details_collect_sel_icon);
        mBinding.listenChapterCollectBtn.setOnClickListener(v -> {
            if (checkSentenceData()) {
                setCollectDelSentence();
            }
        });
        mBinding.listenPracticeReadFollowBtn.setOnClickListener(v -> {
            // This event is posted before the busy check, so it goes out even when the click is
            // then rejected.
            EventBus.getDefault().post(new ListenPlayEvent(-400));
            if (mIsStartConvert) {
                ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                return;
            }
            // A second tap while recording ends the recording and starts evaluation. The timer is
            // cancelled so that its finish callback does not call setStopRecording again.
            if (isEvaluating) {
                if (mTimeCountUtil != null) {
                    mTimeCountUtil.cancel();
                }
                setStopRecording();
                return;
            }
            checkPermissions();
        });
        mBinding.listenPracticeReadAlongBtn.setOnClickListener(v -> {
            EventBus.getDefault().post(new ListenPlayEvent(-400));
            // After a successful evaluation, radioUrl holds the local mp3 path written in
            // showReadResultView; it is empty until then.
            String url = mSentenceData != null ? mSentenceData.getRadioUrl() : "";
            if (StringUtil.isNullOrEmpty(url)) {
                ToastUtils.show("请先进行跟读");
                return;
            }
            mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.gendu_zanting);
            // Autoplay is off, so resume() must follow startVodPlay for the sound to start. The
            // player's end event sets the icon back to wodegendu.
            mTXVodPlayer.setAudioPlayoutVolume(100);
            mTXVodPlayer.startVodPlay(url);
            mTXVodPlayer.resume();
        });
    }

    /** 模式 1 为跟读评测布局，其它为听写输入 */
    private void setTypeShowView() {
        // The result panel uses INVISIBLE rather than GONE while no recording exists, so it keeps
        // its space in the layout.
        boolean read = mModelType == 1;
        mBinding.recyclerView.setVisibility(read ? View.GONE : View.VISIBLE);
        mBinding.readResultRecyclerView.setVisibility(read ? View.VISIBLE : View.GONE);
        mBinding.listenPracticeReadView.setVisibility(read ? View.VISIBLE : View.GONE);
        mBinding.listenPracticeReadResultView.setVisibility(!read ? View.GONE
                : (mSentenceData == null || StringUtil.isNullOrEmpty(mSentenceData.getRadioUrl())) ? View.INVISIBLE : View.VISIBLE);
    }

    /** 逐词检查，停在第一个错误或空的词上；忽略空白与大小写，标点不检查 */
    private boolean checkInputData() {
        // Slots up to and including the first wrong one are marked as submitted, and later slots
        // keep their earlier flags. For example, the input "he llo" against "Hello" has its
        // whitespace removed to "hello" and passes equalsIgnoreCase, while an empty input fails.
        for (int i = 0; i < mList.size(); i++) {
            ListenTextInputWordBean bean = mList.get(i);
            bean.setSubmit(true);
            // Each slot is marked correct first and flipped only on failure, so punctuation slots
            // always count as correct.
            bean.setCorrect(true);
            if (!bean.isPunctuation() && (StringUtil.isNullOrEmpty(bean.getInputWord())
                    || !bean.getInputWord().replaceAll("\\s+", "").equalsIgnoreCase(bean.getOriginalWord()))) {
                bean.setCorrect(false);
                // The failing slot is selected and posted with code -100, so the host shows its
                // text for correction.
                setCheckAdapterItem(i, 1);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current slot is posted again on resume so the host's input shows its text and marks.
        if (mInputPosition < mList.size()) {
            EventBus.getDefault().post(new ListenPlayEvent(-100, mList.get(mInputPosition).getInputWord(),
                    mList.get(mInputPosition).isSubmit(), mList.get(mInputPosition).isCorrect()));
        }
        if (isAllRight) {
            loadGif();
        } else {
            stopGif();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopGif();
        // Playback and any recording are stopped on pause; setCloseRecording cancels the recording
        // rather than converting it, so nothing is evaluated.
        if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.stopPlay(false);
        }
        setCloseRecording();
    }

    private void loadGif() {
        if (mGifDrawable != null && !mGifDrawable.isPlaying()) {
            mGifDrawable.start();
        }
    }

    private void stopGif() {
        if (mGifDrawable != null && mGifDrawable.isPlaying()) {
            mGifDrawable.stop();
        }
    }

    /**
     * selectDrawable(0) is called before stop() so the animation rests on its first frame instead
     * of wherever it stopped.
     */
    private void resetRecordView() {
        if (mRecordAnimation != null) {
            mRecordAnimation.selectDrawable(0);
            mRecordAnimation.stop();
        }
        mBinding.listenPracticeReadFollowTv.setText("点击跟读");
        mBinding.listenPracticeReadFollowBtn.setEnabled(true);
    }

    private void setCloseRecording() {
        // This only acts when something is in progress. It cancels the recorder and timer without
        // converting, and clears both flags so the buttons work again.
        if (mIsStartConvert || isEvaluating) {
            mIsStartConvert = false;
            isEvaluating = false;
            if (mTimeCountUtil != null) {
                mTimeCountUtil.cancel();
            }
            if (mAudioRecorder != null) {
                mAudioRecorder.cancelRecording();
            }
            resetRecordView();
        }
    }

    private void setDetailsData() {
        if (mSentenceData == null) {
            return;
        }
        setSentenceMasteredViewStatus();
        // The tokens come from splitListenSentence, and each token that isAllEnglishPunctuation
        // accepts becomes a read-only slot.
        List<String> array = StringUtil.splitListenSentence(mSentenceData.getEn_sentence());
        for (String s : array) {
            mList.add(new ListenTextInputWordBean(mSentenceData.getId(), s, StringUtil.isAllEnglishPunctuation(s)));
        }
        // The first non-punctuation slot is selected. If every token is punctuation,
        // mInputPosition keeps its starting value of 0.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isPunctuation()) {
                mInputPosition = i;
                mListenTextInputAdapter.setCheckPosition(i);
                break;
            }
        }
        mBinding.wordPromptName.setText(mSentenceData.getEn_sentence());
        mBinding.wordPromptChinese.setText(mSentenceData.getZh_sentence());
        // Word scores from an earlier evaluation are shown when present; otherwise each token gets
        // the score -1, meaning unscored.
        if (StringUtil.isListNotEmpty(mSentenceData.getEvaluateWord())) {
            for (WordEvaluatingBean.WordPhonemesBean word : mSentenceData.getEvaluateWord()) {
                enWordList.add(new EnWordBean(word.getWord(), word.getScores().getOverall()));
            }
        } else {
            for (String s : array) {
                enWordList.add(new EnWordBean(s, -1, StringUtil.isAllEnglishPunctuation(s)));
            }
        }
        mFlexboxAdapter.notifyDataSetChanged();
        mListenTextInputAdapter.notifyDataSetChanged();
        mBinding.listenPracticeTitle.setText(!StringUtil.isNullOrEmpty(mSentenceData.getZh_sentence()) ? mSentenceData.getZh_sentence() : "");
        // The height is only known after layout. The listener removes itself so it runs once, and
        // getSentenceAnswerLocationY uses the result.
        mBinding.wordPromptView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.wordPromptView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPromptDialogHeight = mBinding.wordPromptView.getHeight();
            }
        });
    }

    private void setSentenceMasteredViewStatus() {
        // Only is_master 1 counts as mastered; any other value is styled as not mastered.
        boolean master = mSentenceData.getIs_master() == 1;
        mBinding.listenChapterNotMasteredBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor(master ? "#F3F3F3" : "#FFF4E5")).intoBackground();
        mBinding.listenChapterNotMasteredBtn.getTextColorBuilder().setTextColor(Color.parseColor(master ? "#ADAEB0" : "#FE9805")).intoTextColor();
        mBinding.listenChapterMasteredBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor(master ? "#EDF7ED" : "#F3F3F3")).intoBackground();
        mBinding.listenChapterMasteredBtn.getTextColorBuilder().setTextColor(Color.parseColor(master ? "#34A853" : "#ADAEB0")).intoTextColor();
    }

    /**
     * Scores of 75 and above are green, 25 to 74 are amber, and anything lower is red; for
     * example, 80 gives #12BD61, 50 gives #FFAD00 and 10 gives #FF2900.
     */
    private static int percentColor(int value) {
        return Color.parseColor(value >= 75 ? "#12BD61" : (value >= 25 ? "#FFAD00" : "#FF2900"));
    }

    private void setEvaluatingView() {
        mBinding.listenPracticeReadFollowTv.setText("点击跟读");
        if (mSentenceData == null) {
            return;
        }
        // The score list is rebuilt from scratch so the new scores replace the ones from
        // setDetailsData.
        enWordList.clear();
        mBinding.listenPracticeReadScore.setText(mSentenceData.getScore() + "分");
        mBinding.listenPracticeReadFluency.setText(mSentenceData.getFluency() + "%");
        mBinding.listenPracticeReadFluency.setTextColor(percentColor(mSentenceData.getFluency()));
        mBinding.listenPracticeReadAccuracy.setText(mSentenceData.getAccuracy() + "%");
        mBinding.listenPracticeReadAccuracy.setTextColor(percentColor(mSentenceData.getAccuracy()));
        mBinding.listenPracticeReadCompletion.setText(mSentenceData.getCompletion() + "%");
        mBinding.listenPracticeReadCompletion.setTextColor(percentColor(mSentenceData.getCompletion()));
        // A score of 80 or more plays the "good" sound and the gif; lower scores play no sound
        // here.
        if (mSentenceData.getScore() >= 80) {
            setPlaySplitVoice(0);
        }
        if (StringUtil.isListNotEmpty(mSentenceData.getEvaluateWord())) {
            for (WordEvaluatingBean.WordPhonemesBean word : mSentenceData.getEvaluateWord()) {
                enWordList.add(new EnWordBean(word.getWord(), word.getScores().getOverall()));
            }
        } else {
            // This fallback splits on single whitespace characters, so punctuation stays attached
            // to words, unlike the splitListenSentence tokens.
            for (String s : mSentenceData.getEn_sentence().split("\\s")) {
                enWordList.add(new EnWordBean(s, -1));
            }
        }
        mFlexboxAdapter.setWordShowType(1);
        mFlexboxAdapter.notifyDataSetChanged();
        // The playback button and result panel are revealed only while in read mode.
        if (mModelType == 1) {
            mBinding.listenPracticeReadAlongBtn.setVisibility(View.VISIBLE);
            mBinding.listenPracticeReadResultView.setVisibility(View.VISIBLE);
        }
    }

    /** 0 播放“好”的提示音并播放动图，其它播放“错”的提示音 */
    private void setPlaySplitVoice(int type) {
        // The gif follows the sound: it plays with "good" and stops with "wrong".
        if (type == 0) {
            loadGif();
        } else {
            stopGif();
        }
        // The sound file is an asset copied to a cache path, and an empty path skips the sound.
        // These sounds share mTXVodPlayer with read-along playback.
        String path = FileUtils.getAssetsCacheFile(requireContext(), "man", type == 0 ? "good.mp3" : "wrong.mp3");
        if (!StringUtil.isNullOrEmpty(path)) {
            mTXVodPlayer.startVodPlay(path);
            mTXVodPlayer.resume();
        }
    }

    private void initTXVodPlayer() {
        mTXVodPlayer = new TXVodPlayer(getContext());
        // Autoplay is off, so every startVodPlay in this class is followed by resume().
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        playConfig.setHeaders(SuperPlayerGlobalConfig.getInstance().headers);
        playConfig.setEnableAccurateSeek(true);
        playConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(playConfig);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // The getMBinding() check keeps an end event that arrives after the view is gone
                // from touching views. The event also fires after the good and wrong sounds, which
                // sets the same icon again.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END && getMBinding() != null) {
                    mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.wodegendu);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    /**
     * The host sends the whole current text of the slot, which replaces the stored input. Clearing
     * the submit flag removes the old right or wrong mark until the next check.
     */
    public void addItemInputData(String input) {
        if (mInputPosition < mList.size()) {
            mList.get(mInputPosition).setSubmit(false);
            mList.get(mInputPosition).setInputWord(input);
            mListenTextInputAdapter.notifyItemChanged(mInputPosition);
        }
    }

    //当前输入为空时回到上一个输入框
    public void delItemInputData() {
        // This never deletes characters itself; it only moves back to the previous input slot when
        // the current one is empty and is not the first.
        if (mInputPosition > 0 && mInputPosition < mList.size()
                && StringUtil.isNullOrEmpty(mList.get(mInputPosition).getInputWord())) {
            switchInputLastCharSpace(0);
        }
    }

    //跳到下一个输入框，最后一个时提交检查
    public void addInputLastCharSpace() {
        if (mList.isEmpty()) {
            return;
        }
        // The last input slot is size-1, or size-2 when the final token is punctuation. For
        // example, with the tokens [I, am, fine, .], pressing space at index 2 submits, while at
        // index 1 it moves to index 2.
        boolean endsWithPunctuation = mList.get(mList.size() - 1).isPunctuation();
        if (mInputPosition + 1 == (endsWithPunctuation ? mList.size() - 1 : mList.size())) {
            setSubmitData();
        } else {
            switchInputLastCharSpace(1);
        }
    }

    //切换到上一个(0)或下一个(1)输入框
    public void switchInputLastCharSpace(int type) {
        int step = type == 0 ? -1 : 1;
        // The loop walks one step at a time in the chosen direction and skips punctuation. When no
        // input slot is left before the list edge, the selection does not move.
        for (int i = mInputPosition + step; i >= 0 && i < mList.size(); i += step) {
            if (!mList.get(i).isPunctuation()) {
                setCheckAdapterItem(i, 1);
                break;
            }
        }
    }

    //播放动画：0 启动，其它停在第一帧
    public void stopPlayAnimation(int type) {
        // Public so the host can start the play animation when its playback begins and reset it
        // when playback ends.
        if (mPlayAnimation != null) {
            if (type == 0) {
                mPlayAnimation.start();
            } else {
                mPlayAnimation.selectDrawable(0);
                mPlayAnimation.stop();
            }
        }
    }

    /**
     * Switching mode cancels any recording. The layout itself is switched by the ListenModelEvent
     * handler, not here.
     */
    public void setSwitchModel(int type) {
        mModelType = type;
        mBinding.listenPracticeGreatImg.setVisibility(mModelType == 1 ? View.INVISIBLE : View.VISIBLE);
        setCloseRecording();
    }

    /** 检查整句；全对时通知宿主 -200（记录全对并进入下一句） */
    public void setSubmitData() {
        // This returns early when initView has not yet built the adapter.
        if (mListenTextInputAdapter == null) {
            return;
        }
        // setInputOver marks the sentence as submitted for the adapter's drawing, together with
        // the per-slot flags that checkInputData sets.
        mListenTextInputAdapter.setInputOver(true);
        isAllRight = checkInputData();
        if (isAllRight) {
            // Code -200 is posted before the view updates, and only when every slot is right.
            EventBus.getDefault().post(new ListenPlayEvent(-200));
        }
        mListenTextInputAdapter.setInputAllRight(isAllRight);
        setPlaySplitVoice(isAllRight ? 0 : 1);
        // Alpha, not visibility, shows or hides the celebration image here, so the layout does not
        // shift.
        mBinding.listenPracticeGreatImg.setAlpha(isAllRight ? 1.0f : 0.0f);
        mListenTextInputAdapter.notifyDataSetChanged();
    }

    /** 答案提示框应在的屏幕 Y：答案列表顶部减提示框高度再减 13dp */
    public int getSentenceAnswerLocationY() {
        // The result is the top of the visible answer list minus the prompt height minus 13dp. For
        // example, with a list top at 900, a height of 300 and 13dp equal to 39px, it gives 561.
        // Before the first layout the height is 0, so only the 13dp is subtracted.
        int[] location = new int[2];
        (mModelType == 1 ? mBinding.readResultRecyclerView : mBinding.recyclerView).getLocationOnScreen(location);
        return location[1] - mPromptDialogHeight - ScreenUtil.dp2px(requireContext(), 13);
    }

    private void setSentenceMasteredType(int type) {
        // The chapter id goes as a string. The local state and button colours change only on
        // success, so a failed request leaves the old state shown.
        EasyHttp.post(this).api(new ListenBookChapterMasterApi().setData(mSentenceData.getVtt_id(), String.valueOf(mSentenceData.getBook_chapter_id()), type))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        mSentenceData.setIs_master(type);
                        setSentenceMasteredViewStatus();
                    }
                });
    }

    /** 取消收藏成功后发出带本句 id 的事件，宿主与收藏列表据此移除这一句 */
    private void setCollectDelSentence() {
        // The cancel request uses mBookChapterId from the arguments, not the sentence's own
        // book_chapter_id.
        ShuoCangItemCancleApi api = new ShuoCangItemCancleApi().setChapterParams(mSentenceData.getVtt_id(), mBookChapterId);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                // The event carries an empty string and this sentence's id, and receivers use it
                // to drop the sentence from their lists.
                EventBus.getDefault().post(new SearchFavoriteEvent("", mSentenceData.getId()));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because onStart runs again after each stop; with
        // registration kept until onDestroy, events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any recording is cancelled and pending timeouts are cleared so no delayed callback runs
        // after destroy. Setting mGifDrawable to null turns loadGif and stopGif into no-ops.
        if (mAudioRecorder != null) {
            mAudioRecorder.cancelRecording();
        }
        mEvaluatingTimeoutHandler.removeCallbacksAndMessages(null);
        if (mGifDrawable != null) {
            mGifDrawable.recycle();
            mGifDrawable = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenModelEvent(ListenModelEvent event) {
        if (event != null) {
            mModelType = event.getType();
            if (mBinding != null) {
                setTypeShowView();
            }
        }
    }

    //语音评测===========================================================================================================
    private String mRecordDir = "";
    private String voicePath = "";
    private AudioRecorderPcmMp3 mAudioRecorder;
    private AudioTimeCountUtil mTimeCountUtil;
    /**
     * isEvaluating is true from the start of recording until a result, error or timeout;
     * mIsStartConvert is true from the start of conversion until then. Together they block
     * replaying and starting a second recording.
     */
    private boolean isEvaluating = false;
    private boolean mIsStartConvert = false;
    /**
     * Uses the main looper so the timeout callback can touch views and flags on the UI thread.
     */
    private final Handler mEvaluatingTimeoutHandler = new Handler(Looper.getMainLooper());

    private void initAudioUtils() {
        mRecordDir = FileUtils.getAppSubDir(requireContext(), "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(requireContext(), mRecordDir);
        // 最长 60 秒，到时如同再次点击：结束录音并评测
        mTimeCountUtil = new AudioTimeCountUtil(60 * 1000, 1000);
        mTimeCountUtil.setOnFinishListen(() -> {
            ToastUtil.show(getContext(), "跟读结束，最长支持60秒跟读,，开始评测");
            setStopRecording();
        });
    }

    private void checkPermissions() {
        // All three permissions must be granted. When they already are, recording starts at once;
        // otherwise an explanation dialog is shown before the system request.
        String[] permArray = {Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        if (XXPermissions.isGranted(getContext(), permArray)) {
            setStartRecording();
            return;
        }
        // The dialog cannot be dismissed without a choice, so the user must either confirm and go
        // to the request or cancel.
        new MessageDialog.Builder(requireContext()).setTitle("存储、录音权限说明").setMessage("便于您使用‘语音跟读’功能存储、记录、对比、合成您的跟读语音信息，请您确认授权，否则无法使用该功能").setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setCancelable(false).setListener(new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                XXPermissions.with(getContext()).permission(permArray).request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        setStartRecording();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                });
            }
        }).show();
    }

    private void setStartRecording() {
        if (StringUtil.isNullOrEmpty(mRecordDir)) {
            ToastUtil.show(requireContext(), "录音启动失败，系统存储状态异常, 请重试");
            return;
        }
        // The flag is set before starting the recorder and cleared again if startRecording returns
        // false.
        isEvaluating = true;
        if (!mAudioRecorder.startRecording()) {
            isEvaluating = false;
            ToastUtil.show(requireContext(), "录音启动失败，请重试");
            return;
        }
        // The timer and animation start only after the recorder has actually started.
        mTimeCountUtil.start();
        mRecordAnimation.start();
        mBinding.listenPracticeReadFollowTv.setText("正在跟读");
    }

    //结束录音，转码后评测
    private void setStopRecording() {
        // onSuccess and onError hop to the main thread through runOnUi; onSuccess stores the path
        // before handing the file name on for evaluation.
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onStart() {
                mIsStartConvert = true;
            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                voicePath = filePath;
                runOnUi(() -> startSoundRecording(fileName));
            }

            @Override
            public void onError(String error) {
                runOnUi(() -> {
                    mEvaluatingTimeoutHandler.removeCallbacksAndMessages(null);
                    mIsStartConvert = false;
                    isEvaluating = false;
                    if (mTimeCountUtil != null) {
                        mTimeCountUtil.cancel();
                    }
                    resetRecordView();
                    ToastUtil.show(requireContext(), error);
                });
            }
        });
    }

    /**
     * The runnable is dropped when the fragment has no activity or its binding is gone, so late
     * callbacks do not touch dead views.
     */
    private void runOnUi(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getMBinding() != null) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * The file is evaluated as a whole sentence against the English text. The score arrives
     * through mOnRecorderListener.onScore.
     */
    private void startSoundRecording(String filename) {
        mBinding.listenPracticeReadFollowTv.setText("正在评测");
        isEvaluating = true;
        // 10 秒内没有评测结果即超时
        mEvaluatingTimeoutHandler.removeCallbacksAndMessages(null);
        mEvaluatingTimeoutHandler.postDelayed(() -> {
            if (isEvaluating) {
                isEvaluating = false;
                mIsStartConvert = false;
                ToastUtil.show(getContext(), "评测超时，请检查网络后重新跟读");
            }
        }, 10 * 1000);
        RecordSetting setting = new RecordSetting();
        setting.setCoreType("sent.eval");
        setting.setRefText(mSentenceData.getEn_sentence());
        setting.setRecordFilePath(mRecordDir);
        setting.setRecordName(filename);
        setting.setAudioType("mp3");
        SkEgnManager.getInstance(getContext()).existsAudioTrans(setting, mOnRecorderListener);
    }

    private void initEvaluating() {
        // The engine is set up only when none is active yet; the user id, or "0" when there is no
        // user info, goes with the keys.
        if (SkEgnManager.getInstance(getContext()).getCurrentEngineType() == null) {
            SkEgnManager.getInstance(getContext()).initCloudEngine(appKey, secretKey,
                    MMKVUtils.INSTANCE.getUserInfo() != null ? "" + MMKVUtils.INSTANCE.getUserInfo().getUser_id() : "0",
                    EngineSetting.getInstance(getContext()));
        }
    }

    /**
     * Only onScore and onStartRecordFail act; both go through runOnUi before touching state or
     * views.
     */
    private final OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onScore(String score) {
            runOnUi(() -> showReadResultView(score));
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onRecordEnd() {
        }

        @Override
        public void onRecording(int recordedByteNum, int volume) {
        }

        @Override
        public void onTick(long allTime, double rms_db) {
        }

        @Override
        public void onStartRecordFail(String info) {
            runOnUi(() -> {
                isEvaluating = false;
                mIsStartConvert = false;
                ToastUtil.show(getContext(), "评测录音失败：" + info);
            });
        }
    };

    private void showReadResultView(String readResultJson) {
        // The timeout and flags are cleared and the record view reset before parsing, so the
        // controls work again even when the result is rejected.
        mEvaluatingTimeoutHandler.removeCallbacksAndMessages(null);
        mIsStartConvert = false;
        isEvaluating = false;
        resetRecordView();
        WordEvaluatingBean evaluatingBean = new Gson().fromJson(readResultJson, WordEvaluatingBean.class);
        // The result is rejected when the JSON is empty, has no result, or carries an error; error
        // id 40092 gets its own message.
        if (evaluatingBean == null || evaluatingBean.getResult() == null || !StringUtil.isNullOrEmpty(evaluatingBean.getError())) {
            ToastUtil.show(getContext(), evaluatingBean != null && evaluatingBean.getErrId() == 40092 ? "超出评测时间限制，请重新评测" : "评测失败，请重新评测");
            return;
        }
        // 成绩写回句子数据，再回到本页时仍在
        mSentenceData.setScore(evaluatingBean.getResult().getOverall());
        // Pronunciation is stored as accuracy and integrity as completion, and setEvaluatingView
        // then reads these fields to draw the scores.
        mSentenceData.setFluency(evaluatingBean.getResult().getFluency());
        mSentenceData.setAccuracy(evaluatingBean.getResult().getPronunciation());
        mSentenceData.setCompletion(evaluatingBean.getResult().getIntegrity());
        mSentenceData.setEvaluateWord(evaluatingBean.getResult().getWords());
        mSentenceData.setRadioUrl(voicePath);
        setEvaluatingView();
    }
}
