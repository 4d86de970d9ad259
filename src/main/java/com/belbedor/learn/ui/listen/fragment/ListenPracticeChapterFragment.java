/*
 * Runs the practice page for one sentence of a listening chapter, in one of two modes held in
 * mModelType. In dictation mode the sentence is split into word slots, the slots are filled from
 * outside through addItemInputData, and they are checked against the original words. In read-aloud
 * mode (mode 1) the user's voice is recorded, converted to MP3 and scored by a cloud evaluation
 * engine. The sentence comes from an activity-scoped LargeDataViewModel keyed by the page index,
 * and scores, mastery and collect state are written back onto that same ListenSubtitlesBean. The
 * host screen is kept in step through EventBus: ListenPlayEvent is posted for selection, playback
 * and results, and ListenModelEvent switches mode. Two flags, isEvaluating and mIsStartConvert,
 * are set and cleared by the start, stop, timeout and failure paths, and they gate the buttons.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.listen.ListenTextChapterActivity;
import com.belbedor.learn.ui.listen.adapter.ListenTextInputAdapter;
import com.belbedor.learn.ui.listen.adapter.ListenTextReadWordAdapter;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.bean.ListenSubtitlesBean;
import com.belbedor.learn.ui.listen.bean.ListenTextInputWordBean;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.audio.AudioRecorderPcmMp3;
import com.belbedor.learn.utils.audio.AudioTimeCountUtil;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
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
 * The generic arguments tie the fragment to ListenTextChapterActivity as host and to the generated
 * layout binding. mBinding is cached in initView and used by nearly every method, so view-touching
 * methods assume initView has already run.
 */
public class ListenPracticeChapterFragment extends BaseViewBindFragment<ListenTextChapterActivity, ListenPracticeFragmentBinding> {
    private ListenPracticeFragmentBinding mBinding;
    /**
     * Passed to initCloudEngine in initEvaluating, and only when the shared engine reports no
     * current engine type.
     */
    private String appKey = "YOUR_APP_KEY";
    private String secretKey = "YOUR_SECRET_KEY";

    private FlexboxLayoutManager mFlexboxLayoutManager;
    private ListenTextInputAdapter mListenTextInputAdapter;
    /**
     * Holds one entry per token that splitListenSentence returns, punctuation included.
     * Punctuation entries are skipped by selection, navigation and checking, and mInputPosition is
     * an index into this list.
     */
    private List<ListenTextInputWordBean> mList = new ArrayList<>();

    /**
     * mIndex becomes the suffix of the ViewModel key in initData. mItemId is sent with both
     * collect and uncollect requests.
     */
    private int mIndex, mItemId;

    private ListenTextReadWordAdapter mFlexboxAdapter;
    /**
     * Backs the read-result word grid. It is rebuilt from evaluation word scores when present;
     * otherwise it holds plain tokens with a score of -1.
     */
    private List<EnWordBean> enWordList = new ArrayList<>();

    private TXVodPlayer mTXVodPlayer;
    private GifDrawable mGifDrawable;
    private AnimationDrawable mRecordAnimation, mPlayAnimation;//录制语音动画
    private ListenSubtitlesBean mSubtitlesData;
    /**
     * Stays zero until the first global layout after setDetailsData measures the prompt view.
     * getSentenceAnswerLocationY subtracts it.
     */
    private int mPromptDialogHeight;//单词提示框高度

    /**
     * The keys written here must match the ones onAttach reads back. onAttach reads every key
     * except "type".
     */
    public static ListenPracticeChapterFragment newInstance(int number, int type, int model, long bookid, int itemId) {
        ListenPracticeChapterFragment fragment = new ListenPracticeChapterFragment();
        Bundle args = new Bundle();
        args.putInt("index", number);
        args.putInt("type", type);
        args.putInt("model", model);
        args.putLong("bookId", bookid);
        args.putInt("itemId", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    private long mBookId;
    private int mModelType;
    private int mPracticeModel;

    /**
     * When arguments are null, every field keeps its Java default. "model" falls back to 1 when
     * the key is missing, so the title stays visible unless 2 is passed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index");
            mBookId = getArguments().getLong("bookId");
            mItemId = getArguments().getInt("itemId");
            mPracticeModel = getArguments().getInt("model", 1);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Sets the starting mode from stored preferences. It can change later through
        // ListenModelEvent or setSwitchModel.
        mModelType = MMKVUtils.INSTANCE.getInt("practiceType");
        // These casts require the layout to supply a GifDrawable and AnimationDrawables; any other
        // drawable type throws ClassCastException here.
        mGifDrawable = (GifDrawable) mBinding.listenPracticeGreatImg.getDrawable();
        // Model 2 hides the Chinese title line that setDetailsData fills.
        mBinding.listenPracticeTitle.setVisibility(mPracticeModel == 2 ? View.GONE : View.VISIBLE);
        mRecordAnimation = (AnimationDrawable) mBinding.listenPracticeReadFollowImg.getDrawable(); // 获取AnimationDrawable对象
        mPlayAnimation = (AnimationDrawable) mBinding.listenChapterReadPlayImg.getDrawable(); // 获取AnimationDrawable对象
        mFlexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        mFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.recyclerView.setLayoutManager(mFlexboxLayoutManager);
        // With no item animator, the notifyItemChanged calls made on each typed word redraw the
        // slot in place without a change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mListenTextInputAdapter = new ListenTextInputAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mListenTextInputAdapter);
        mListenTextInputAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Tapping a punctuation token neither moves the selection nor posts an event.
                if (mList.get(position).isPunctuation()) {
                    return;
                }
                // A tap goes through type 0, so the event carries -500. Programmatic moves use
                // type 1.
                setCheckAdapterItem(position, 0);
            }
        });

        // This needs its own FlexboxLayoutManager because a RecyclerView LayoutManager cannot be
        // attached to two RecyclerViews.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.CENTER);
        manager.setAlignItems(AlignItems.CENTER);
        mBinding.readResultRecyclerView.setLayoutManager(manager);
        mFlexboxAdapter = new ListenTextReadWordAdapter(requireContext(), enWordList);
        // Show type 0 is the initial word display. setEvaluatingView switches to type 1 once
        // scores exist.
        mFlexboxAdapter.setWordShowType(0);
        mBinding.readResultRecyclerView.setAdapter(mFlexboxAdapter);

        setTypeShowView();
        initViewClickBtn();
        initAudioUtils();
        initEvaluating();
    }

    /**
     * Makes position the current slot and announces its typed text plus its submit and correct
     * flags to subscribers, with code -500 when type is 0 and -100 otherwise. Only then does it
     * move the adapter highlight. For example, tapping slot 3 sets mInputPosition to 3 and posts
     * ListenPlayEvent(-500, text of slot 3, ...).
     */
    private void setCheckAdapterItem(int position, int type) {
        mInputPosition = position;
        EventBus.getDefault().post(new ListenPlayEvent(
                type == 0 ? -500 : -100,
                mList.get(position).getInputWord(),
                mList.get(position).isSubmit(),
                mList.get(position).isCorrect()));
        mListenTextInputAdapter.setCheckPosition(position);
    }

    private void initViewClickBtn() {
        mBinding.listenChapterNotMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSubtitlesData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // If the sentence is already in the requested mastery state, nothing happens, so
                // no redundant request is sent. The mastered button below mirrors this with state
                // 1.
                if (mSubtitlesData.getIs_master() == 0) {
                    return;
                }
                setSentenceMasteredType(0);
            }
        });
        mBinding.listenChapterMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSubtitlesData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                if (mSubtitlesData.getIs_master() == 1) {
                    return;
                }
                setSentenceMasteredType(1);
            }
        });

        mBinding.listenChapterReadPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay is refused while a recording is being converted or scored.
                if (mIsStartConvert) {
                    ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                    return;
                }
                // Resets the play animation to its first frame before asking for playback.
                // stopPlayAnimation restarts it when the host calls back.
                if (mPlayAnimation != null) {
                    mPlayAnimation.selectDrawable(0);
                    mPlayAnimation.stop();
                }
                if (mSubtitlesData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // This fragment does not play the sentence itself; it posts the subtitle id, and
                // the subscriber does the playback.
                EventBus.getDefault().post(new ListenPlayEvent(mSubtitlesData.getId()));
            }
        });

        mBinding.listenChapterCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSubtitlesData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // The current is_collect value picks the request. The local flag and icon change
                // only in the request's success callback.
                if (mSubtitlesData.getIs_collect() == 0) {
                    //未收藏
                    setCollectAddSubtitles();
                } else {
                    //取消收藏
                    setCollectDelSubtitles();
                }
            }
        });

        mBinding.listenPracticeReadFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This posts -400 before any check, so the event goes out even when the tap is
                // then refused.
                EventBus.getDefault().post(new ListenPlayEvent(-400));

                if (mIsStartConvert) {
                    ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                    return;
                }

                // The button works as a toggle. A second tap while recording cancels the 60 s
                // countdown and ends the recording, which starts conversion and then scoring.
                if (isEvaluating) {
                    //正在评测
                    if (mTimeCountUtil != null) {
                        mTimeCountUtil.cancel();
                    }
                    setStopRecording();
                    return;
                }
                checkPermissions();
            }
        });

        mBinding.listenPracticeReadAlongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ListenPlayEvent(-400));
                // getRadioUrl is filled with the local recording path only after a successful
                // evaluation in showReadResultView, so this refuses until the user has read once.
                String url = mSubtitlesData != null ? mSubtitlesData.getRadioUrl() : "";
                if (StringUtil.isNullOrEmpty(url)) {
                    ToastUtils.show("请先进行跟读");
                    return;
                }

                // Swaps in the pause icon. The player listener restores the other icon on
                // PLAY_EVT_PLAY_END.
                mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.gendu_zanting);
                // Relies on mTXVodPlayer having been created in initData.
                mTXVodPlayer.setAudioPlayoutVolume(100);
                mTXVodPlayer.startVodPlay(mSubtitlesData.getRadioUrl());
                mTXVodPlayer.resume();
            }
        });
    }

    /**
     * Mode 1 shows the read-aloud views; any other mode shows the dictation slots. The result
     * panel uses INVISIBLE rather than GONE when there is no recording, so it still takes up its
     * space in the layout.
     */
    private void setTypeShowView() {
        if (mModelType == 1) {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.readResultRecyclerView.setVisibility(View.VISIBLE);
            mBinding.listenPracticeReadView.setVisibility(View.VISIBLE);
            mBinding.listenPracticeReadResultView.setVisibility((mSubtitlesData == null || StringUtil.isNullOrEmpty(mSubtitlesData.getRadioUrl())) ? View.INVISIBLE : View.VISIBLE);
        } else {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.readResultRecyclerView.setVisibility(View.GONE);
            mBinding.listenPracticeReadView.setVisibility(View.GONE);
            mBinding.listenPracticeReadResultView.setVisibility(View.GONE);
        }
    }


    /**
     * Marks each slot as submitted in order, up to and including the first wrong word. Comparison
     * drops all whitespace and ignores case. For example, original "Hello" with input "he llo"
     * becomes "hello" and passes. On the first empty or mismatching word it flags the slot wrong,
     * selects it with type 1 and returns false, leaving later slots untouched. It returns true
     * only when every word slot matches.
     */
    private boolean checkInputData() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSubmit(true);
            if (!mList.get(i).isPunctuation()) {
                if (StringUtil.isNullOrEmpty(mList.get(i).getInputWord())
                        || !mList.get(i).getInputWord().replaceAll("\\s+", "").equalsIgnoreCase(mList.get(i).getOriginalWord())) {
                    mList.get(i).setCorrect(false);
                    setCheckAdapterItem(i, 1);
                    return false;
                }
                mList.get(i).setCorrect(true);
            }
        }
        return true;
    }

    /**
     * The key is "subtitles" plus the page index; index 2 reads "subtitles2". If nothing is stored
     * there, mSubtitlesData stays null, setDetailsData returns early, and the buttons show their
     * error toast.
     */
    @Override
    protected void initData() {
        LargeDataViewModel viewModel = new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class);
        mSubtitlesData = (ListenSubtitlesBean) viewModel.getData("subtitles" + mIndex);
        initTXVodPlayer();
        setDetailsData();
    }

    /**
     * Holds the result of the last full check. onResume uses it to decide whether the success GIF
     * resumes.
     */
    private boolean isAllRight = false;

    /**
     * On return to this page, re-announces the selected slot's state with code -100 without
     * changing the selection, then restarts or stops the GIF to match the last check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StringUtil.isListNotEmpty(mList)) {
            EventBus.getDefault().post(new ListenPlayEvent(
                    -100,
                    mList.get(mInputPosition).getInputWord(),
                    mList.get(mInputPosition).isSubmit(),
                    mList.get(mInputPosition).isCorrect()));
        }
        if (isAllRight) {
            loadGif();
        } else {
            stopGif();
        }
    }

    /**
     * Leaving the page stops the GIF and any playing audio, and cancels any recording or
     * conversion in progress through setCloseRecording.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopGif();
        if (mTXVodPlayer != null) {
            if (mTXVodPlayer.isPlaying()) {
                mTXVodPlayer.stopPlay(false);
            }
        }
        setCloseRecording();
    }

    private void loadGif() {
        if (mGifDrawable != null) {
            if (!mGifDrawable.isPlaying()) {
                mGifDrawable.start();
            }
        }
    }

    private void stopGif() {
        if (mGifDrawable != null) {
            if (mGifDrawable.isPlaying()) {
                mGifDrawable.stop();
            }
        }
    }

    /**
     * Acts only while a recording or conversion is active. It clears both flags, cancels the
     * countdown and recorder, resets the record animation to its first frame, and puts the button
     * back to its idle text and enabled state.
     */
    private void setCloseRecording() {
        if (mIsStartConvert || isEvaluating) {
            mIsStartConvert = false;
            isEvaluating = false;
            if (mTimeCountUtil != null) {
                mTimeCountUtil.cancel();
            }
            if (mAudioRecorder != null) {
                mAudioRecorder.cancelRecording();
            }
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            mBinding.listenPracticeReadFollowBtn.setEnabled(true);
        }
    }

    /**
     * Appends to mList and enWordList without clearing them first, so it expects both lists to be
     * empty on entry.
     */
    private void setDetailsData() {
        if (mSubtitlesData == null) {
            return;
        }
        mBinding.listenChapterCollectBtn.setImageResource(mSubtitlesData.getIs_collect() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);
        setSentenceMasteredViewStatus();
        // The same token list feeds the dictation slots here and, when no previous scores exist,
        // the read-result grid below.
        List<String> array = StringUtil.splitListenSentence(mSubtitlesData.getText());
        Log.e("TTTTTTT", new Gson().toJson(array));
        for (String s : array) {
            mList.add(new ListenTextInputWordBean(mSubtitlesData.getId(), s, StringUtil.isAllEnglishPunctuation(s)));
        }
        // Selects the first non-punctuation token. If every token is punctuation, mInputPosition
        // stays 0 and nothing is highlighted.
        if (StringUtil.isListNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isPunctuation()) {
                    mInputPosition = i;
                    mListenTextInputAdapter.setCheckPosition(i);
                    break;
                }
            }
        }
        mBinding.wordPromptName.setText(mSubtitlesData.getText());
        mBinding.wordPromptChinese.setText(mSubtitlesData.getZh_text());

        // Previous evaluation results, if the bean carries any, are shown with their overall
        // scores. Otherwise each token gets score -1 and its punctuation flag.
        if (StringUtil.isListNotEmpty(mSubtitlesData.getEvaluateWord())) {
            for (int i = 0; i < mSubtitlesData.getEvaluateWord().size(); i++) {
                WordEvaluatingBean.WordPhonemesBean worBean = mSubtitlesData.getEvaluateWord().get(i);
                EnWordBean pBean = new EnWordBean(worBean.getWord(), worBean.getScores().getOverall());
                enWordList.add(pBean);
            }
        } else {
            for (String s : array) {
                EnWordBean pBean = new EnWordBean(s, -1, StringUtil.isAllEnglishPunctuation(s));
                enWordList.add(pBean);
            }
        }

        mFlexboxAdapter.notifyDataSetChanged();
        mListenTextInputAdapter.notifyDataSetChanged();
        mBinding.listenPracticeTitle.setText(!StringUtil.isNullOrEmpty(mSubtitlesData.getZh_text()) ? mSubtitlesData.getZh_text() : "");

        // The prompt's height is known only after layout. The listener removes itself on its first
        // call, so the height is measured once.
        mBinding.wordPromptView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.wordPromptView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPromptDialogHeight = mBinding.wordPromptView.getHeight();
            }
        });
    }

    /**
     * An is_master of 0 highlights the not-mastered button, 1 highlights the mastered button, and
     * any other value greys both.
     */
    private void setSentenceMasteredViewStatus() {
        mBinding.listenChapterNotMasteredBtn.getShapeDrawableBuilder().setSolidColor(mSubtitlesData.getIs_master() == 0 ? Color.parseColor("#FFF4E5") : Color.parseColor("#F3F3F3")).intoBackground();
        mBinding.listenChapterNotMasteredBtn.getTextColorBuilder().setTextColor(mSubtitlesData.getIs_master() == 0 ? Color.parseColor("#FE9805") : Color.parseColor("#ADAEB0")).intoTextColor();

        mBinding.listenChapterMasteredBtn.getShapeDrawableBuilder().setSolidColor(mSubtitlesData.getIs_master() == 1 ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3F3F3")).intoBackground();
        mBinding.listenChapterMasteredBtn.getTextColorBuilder().setTextColor(mSubtitlesData.getIs_master() == 1 ? Color.parseColor("#34A853") : Color.parseColor("#ADAEB0")).intoTextColor();
    }

    /**
     * Rebuilds the result panel from the scores that showReadResultView just stored. Each of
     * fluency, accuracy and completion takes the first color at 75 or above, the second from 25 to
     * 74, and the third below 25; a fluency of 60 gets the second.
     */
    private void setEvaluatingView() {
        mBinding.listenPracticeReadFollowTv.setText("点击跟读");
        if (mSubtitlesData == null) {
            return;
        }
        enWordList.clear();

        mBinding.listenPracticeReadScore.setText(mSubtitlesData.getScore() + "分");
        mBinding.listenPracticeReadFluency.setText(mSubtitlesData.getFluency() + "%");
        mBinding.listenPracticeReadFluency.setTextColor(mSubtitlesData.getFluency() >= 75 ? Color.parseColor("#12BD61") : (mSubtitlesData.getFluency() >= 25 ? Color.parseColor("#FFAD00") : Color.parseColor("#FF2900")));

        mBinding.listenPracticeReadAccuracy.setText(mSubtitlesData.getAccuracy() + "%");
        mBinding.listenPracticeReadAccuracy.setTextColor(mSubtitlesData.getAccuracy() >= 75 ? Color.parseColor("#12BD61") : (mSubtitlesData.getAccuracy() >= 25 ? Color.parseColor("#FFAD00") : Color.parseColor("#FF2900")));

        mBinding.listenPracticeReadCompletion.setText(mSubtitlesData.getCompletion() + "%");
        mBinding.listenPracticeReadCompletion.setTextColor(mSubtitlesData.getCompletion() >= 75 ? Color.parseColor("#12BD61") : (mSubtitlesData.getCompletion() >= 25 ? Color.parseColor("#FFAD00") : Color.parseColor("#FF2900")));

        // An overall score of 80 or more plays the success sound and GIF. Lower scores play
        // nothing here.
        if (mSubtitlesData.getScore() >= 80) {
            setPlaySplitVoice(0);
        }

        if (StringUtil.isListNotEmpty(mSubtitlesData.getEvaluateWord())) {
            for (int i = 0; i < mSubtitlesData.getEvaluateWord().size(); i++) {
                WordEvaluatingBean.WordPhonemesBean worBean = mSubtitlesData.getEvaluateWord().get(i);
                EnWordBean pBean = new EnWordBean(worBean.getWord(), worBean.getScores().getOverall());
                enWordList.add(pBean);
            }
        } else {
            // This fallback splits on single whitespace characters and sets no punctuation flag,
            // unlike the splitListenSentence tokens used in setDetailsData.
            for (String s : mSubtitlesData.getText().split("\\s")) {
                EnWordBean pBean = new EnWordBean(s, -1);
                enWordList.add(pBean);
            }
        }

        mFlexboxAdapter.setWordShowType(1);
        mFlexboxAdapter.notifyDataSetChanged();

        // Only in read-aloud mode do the replay button and result panel appear. In dictation mode
        // the panel stays hidden.
        if (mModelType == 1) {
            mBinding.listenPracticeReadAlongBtn.setVisibility(View.VISIBLE);
            mBinding.listenPracticeReadResultView.setVisibility(View.VISIBLE);
        }
    }

    //分数来区分  好的，不好的文字语音
    private void setPlaySplitVoice(int type) {
        // Type 0 starts the success GIF and any other type stops it. The type then picks good.mp3
        // or wrong.mp3 from the "man" asset folder through FileUtils.getAssetsCacheFile, and an
        // empty path skips playback.
        if (type == 0) {
            loadGif();
        } else {
            stopGif();
        }
        // This uses the same player as the read-along replay, so a feedback sound is started on
        // the player the replay also uses.
        String vdioPath = FileUtils.getAssetsCacheFile(requireContext(), "man", type == 0 ? "good.mp3" : "wrong.mp3");
        if (!StringUtil.isNullOrEmpty(vdioPath)) {
            mTXVodPlayer.startVodPlay(vdioPath);
            mTXVodPlayer.resume();
        }
    }


    //播放
    private void initTXVodPlayer() {
        // With auto-play off, startVodPlay does not start playback by itself. Every caller
        // therefore follows it with resume.
        mTXVodPlayer = new TXVodPlayer(getContext());
        //设置自动播放
        mTXVodPlayer.setAutoPlay(false);
        //设置播放参数
        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        playConfig.setHeaders(SuperPlayerGlobalConfig.getInstance().headers);
        playConfig.setEnableAccurateSeek(true);
        playConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(playConfig);
        //播放事件
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            //事件通知
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // Only the end-of-play event is handled; it restores the read-along icon swapped
                // in by the replay button.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.wodegendu);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    /**
     * Index in mList of the slot that receives typed text. It starts at 0, is moved to the first
     * word slot in setDetailsData, and is changed afterwards only through setCheckAdapterItem.
     */
    private int mInputPosition = 0;

    /**
     * Replaces the current slot's whole text with the value from the host and clears its submitted
     * flag, so the previous right or wrong marking no longer applies. An index beyond the list is
     * ignored.
     */
    public void addItemInputData(String conversionProspelling) {
        if (mInputPosition < mList.size()) {
            mList.get(mInputPosition).setSubmit(false);
            mList.get(mInputPosition).setInputWord(conversionProspelling);
            mListenTextInputAdapter.notifyItemChanged(mInputPosition);
        }
    }

    //当前输入为空时回到上一个输入框
    public void delItemInputData() {
        // Moves back only when the current slot is empty and is not the first. It skips
        // punctuation backwards: with [I, am, ",", here] and slot 3 empty, index 2 is skipped and
        // slot 1 becomes current.
        if (mInputPosition > 0 && mInputPosition < mList.size()) {
            if (StringUtil.isNullOrEmpty(mList.get(mInputPosition).getInputWord())) {
                for (int i = mInputPosition - 1; i >= 0; i--) {
                    if (!mList.get(i).isPunctuation()) {
                        setCheckAdapterItem(i, 1);
                        break;
                    }
                }
            }
        }
    }

    //跳到下一个输入框，最后一个时提交检查
    public void addInputLastCharSpace() {
        // The check fires when the current slot is the last word slot. If the list ends with
        // punctuation, that slot is size - 2: for ["Hi", "there", "."], reaching index 1 gives 1 +
        // 1 == 2 and triggers the check. Only a single trailing punctuation token is allowed for.
        boolean endsWithPunctuation = !mList.isEmpty() && mList.get(mList.size() - 1).isPunctuation();
        if (mInputPosition + 1 == (endsWithPunctuation ? mList.size() - 1 : mList.size())) {
            mListenTextInputAdapter.setInputOver(true);
            // This runs the same check and feedback as setSubmitData: a success event (-200), the
            // all-right adapter state, the sound, and the great image made opaque or transparent.
            isAllRight = checkInputData();
            if (isAllRight) {//全部正确
                EventBus.getDefault().post(new ListenPlayEvent(-200));
                mListenTextInputAdapter.setInputAllRight(true);
                setPlaySplitVoice(0);
                mBinding.listenPracticeGreatImg.setAlpha(1.0f);
            } else {
                mListenTextInputAdapter.setInputAllRight(false);
                setPlaySplitVoice(1);
                mBinding.listenPracticeGreatImg.setAlpha(0.0f);
            }
            mListenTextInputAdapter.notifyDataSetChanged();
        } else if ((mInputPosition + 1) < mList.size()) {
            for (int i = mInputPosition + 1; i < mList.size(); i++) {
                if (!mList.get(i).isPunctuation()) {
                    setCheckAdapterItem(i, 1);
                    break;
                }
            }
        }
    }

    //切换到上一个(0)或下一个(1)输入框
    public void switchInputLastCharSpace(int type) {
        // Type 0 searches backwards and type 1 forwards for the nearest non-punctuation slot. Any
        // other type, or no such slot, leaves the selection unchanged.
        if (type == 0) {
            if (mInputPosition - 1 >= 0) {
                for (int i = mInputPosition - 1; i >= 0; i--) {
                    if (!mList.get(i).isPunctuation()) {
                        setCheckAdapterItem(i, 1);
                        break;
                    }
                }
            }
        } else if (type == 1) {
            if (mInputPosition + 1 < mList.size()) {
                for (int i = mInputPosition + 1; i < mList.size(); i++) {
                    if (!mList.get(i).isPunctuation()) {
                        setCheckAdapterItem(i, 1);
                        break;
                    }
                }
            }
        }
    }

    //播放动画
    public void stopPlayAnimation(int type) {
        // Type 0 starts the play animation. Any other value rewinds it to the first frame and
        // stops it.
        if (mPlayAnimation != null) {
            if (type == 0) {//启动
                mPlayAnimation.start();
            } else {
                mPlayAnimation.selectDrawable(0);
                mPlayAnimation.stop();
            }
        }
    }

    /**
     * Stores the mode and shows the great image only outside read-aloud mode. Visibility of the
     * two lists is not changed here; ListenModelEvent handles that. Any active recording is
     * cancelled.
     */
    public void setSwitchModel(int type) {
        mModelType = type;
        if (mModelType == 1) {
            mBinding.listenPracticeGreatImg.setVisibility(View.INVISIBLE);
        } else {
            mBinding.listenPracticeGreatImg.setVisibility(View.VISIBLE);
        }
        setCloseRecording();
    }

    /**
     * The on-demand version of the last-slot check. It does nothing until initView has created the
     * adapter.
     */
    public void setSubmitData() {
        if (mListenTextInputAdapter != null) {
            mListenTextInputAdapter.setInputOver(true);
            isAllRight = checkInputData();
            if (isAllRight) {
                EventBus.getDefault().post(new ListenPlayEvent(-200));
                mListenTextInputAdapter.setInputAllRight(true);
                setPlaySplitVoice(0);
                mBinding.listenPracticeGreatImg.setAlpha(1.0f);
            } else {
                mListenTextInputAdapter.setInputAllRight(false);
                setPlaySplitVoice(1);
                mBinding.listenPracticeGreatImg.setAlpha(0.0f);
            }
            mListenTextInputAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the screen Y of the visible answer list, minus the measured prompt height, minus 13
     * dp. For example, a list top at 800 px, a prompt of 200 px and 13 dp at density 3 (39 px)
     * give 561.
     */
    public int getSentenceAnswerLocationY() {
        int[] location = new int[2];
        if (mModelType == 1) {
            mBinding.readResultRecyclerView.getLocationOnScreen(location);
        } else {
            mBinding.recyclerView.getLocationOnScreen(location);
        }
        return location[1] - mPromptDialogHeight - ScreenUtil.dp2px(requireContext(), 13);
    }

    /**
     * True only when no recording, conversion or scoring is in progress.
     */
    public boolean getSentenceReadState() {
        return !isEvaluating && !mIsStartConvert;
    }

    /**
     * The local is_master value and the button colors change only when the server reports success.
     * A failed request leaves both as they were.
     */
    private void setSentenceMasteredType(int type) {
        EasyHttp.post(this).api(new ListenBookChapterMasterApi().setData(mSubtitlesData.getId(), mSubtitlesData.getBook_chapter_id(), type)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                if (mSubtitlesData != null) {
                    mSubtitlesData.setIs_master(type);
                    setSentenceMasteredViewStatus();
                }
            }
        });
    }

    /**
     * The book id is narrowed to int for the request. On success, an empty SearchFavoriteEvent is
     * posted, and the local flag and icon switch to collected.
     */
    public void setCollectAddSubtitles() {
        ShuoCangItemApi mShuoCangItemApi = new ShuoCangItemApi();
        mShuoCangItemApi.setSentenceParams(mSubtitlesData.getText(),
                mSubtitlesData.getZh_text(),
                (int) mBookId,
                mSubtitlesData.getStart_time(),
                mSubtitlesData.getEnd_time(),
                mSubtitlesData.getId(), mItemId);
        EasyHttp.post(this).api(mShuoCangItemApi).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                EventBus.getDefault().post(new SearchFavoriteEvent(""));
                ToastUtil.show(requireContext(), "收藏成功");
                if (mSubtitlesData != null) {
                    mSubtitlesData.setIs_collect(1);
                }
                mBinding.listenChapterCollectBtn.setImageResource(R.drawable.word_details_collect_sel_icon);
            }
        });
    }

    /**
     * The counterpart of adding: it sends the subtitle id and item id, then resets the flag and
     * icon on success.
     */
    public void setCollectDelSubtitles() {
        ShuoCangItemCancleApi mShuoCangItemLatterCancleApi = new ShuoCangItemCancleApi();
        mShuoCangItemLatterCancleApi.setChapterParams(mSubtitlesData.getId(), mItemId);
        EasyHttp.post(this).api(mShuoCangItemLatterCancleApi).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                EventBus.getDefault().post(new SearchFavoriteEvent(""));
                ToastUtil.show(requireContext(), "取消成功");
                if (mSubtitlesData != null) {
                    mSubtitlesData.setIs_collect(0);
                }
                mBinding.listenChapterCollectBtn.setImageResource(R.drawable.word_details_collect_nol_icon);
            }
        });
    }

    /**
     * Registration happens in onStart but unregistration only in onDestroy, so events keep
     * arriving while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Cancels the recorder and removes any pending evaluation timeout, so neither fires after
     * destruction. The GIF is recycled and detached from its view, so the view no longer holds the
     * recycled drawable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopGif();
        if (mAudioRecorder != null) {
            mAudioRecorder.cancelRecording();
        }
        // 清理评测超时任务
        if (mEvaluatingTimeoutHandler != null && mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        if (mGifDrawable != null) {
            mGifDrawable.recycle();
            mBinding.listenPracticeGreatImg.setImageDrawable(null);
            mGifDrawable = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The mode can be stored before the binding exists. In that case the layout is left alone and
     * follows the stored mode later.
     */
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
    /**
     * Records into mRecordDir and converts to MP3 on stop. Its conversion callbacks drive the
     * evaluation flow.
     */
    private AudioRecorderPcmMp3 mAudioRecorder;
    private AudioTimeCountUtil mTimeCountUtil;
    //是否正在评测录音
    private boolean isEvaluating = false;
    /**
     * Holds the path of the latest converted recording. showReadResultView copies it into the bean
     * as radioUrl after a successful score.
     */
    private String voicePath = "";//保存当前的音频地址

    // 录音转码是否已开始
    private boolean mIsStartConvert = false;

    /**
     * Bound to the main looper, so the timeout runnable always runs on the UI thread, even though
     * it is posted from a worker thread.
     */
    private final Handler mEvaluatingTimeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable mEvaluatingTimeoutRunnable;

    /**
     * The countdown runs for 60 s with 1 s ticks. When it finishes, recording stops exactly as if
     * the user had tapped the button a second time.
     */
    private void initAudioUtils() {
        mRecordDir = FileUtils.getAppSubDir(requireContext(), "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(requireContext(), mRecordDir);
        mTimeCountUtil = new AudioTimeCountUtil(60 * 1000, 1000);
        mTimeCountUtil.setOnFinishListen(new AudioTimeCountUtil.OnFinishListen() {
            @Override
            public void setFinish() {
                ToastUtil.show(getContext(), "跟读结束，最长支持60秒跟读,，开始评测");
                setStopRecording();
            }
        });
    }

    //权限
    private void checkPermissions() {
        // Recording starts at once only when all three permissions are already granted. Otherwise
        // an explanation dialog comes first.
        String[] permArray = new String[]{Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        if (!XXPermissions.isGranted(getContext(), permArray)) {
            //请求权限
            showRequestPermissionDialog();
        } else {
            setStartRecording();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose confirm or
     * cancel. Cancelling only shows a toast.
     */
    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(requireContext()).setTitle("存储、录音权限说明").setMessage("便于您使用‘语音跟读’功能存储、记录、对比、合成您的跟读语音信息，请您确认授权，否则无法使用该功能").setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setCancelable(false).setListener(new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                setRequestPermissions();
            }
        }).show();
    }

    //请求权限
    private void setRequestPermissions() {
        String[] permArray = new String[]{Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        // Recording starts from the grant callback. A denial shows a toast after the base
        // callback's own handling.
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

    /**
     * isEvaluating is set before startRecording and cleared again if the recorder refuses. Without
     * an app recording directory nothing starts.
     */
    private void setStartRecording() {
        if (StringUtil.isNullOrEmpty(mRecordDir)) {
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            ToastUtil.show(requireContext(), "录音启动失败，系统存储状态异常, 请重试");
            return;
        }
        isEvaluating = true;
        if (!mAudioRecorder.startRecording()) {
            isEvaluating = false;
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            ToastUtil.show(requireContext(), "录音启动失败，请重试");
            return;
        }
        // The countdown is started from a new thread, and the animation and label changes are
        // passed back to the UI thread. If the fragment is detached by then, the UI update is
        // skipped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mTimeCountUtil != null) {
                    mTimeCountUtil.start();
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRecordAnimation.start();
                            mBinding.listenPracticeReadFollowTv.setText("正在跟读");
                        }
                    });
                }
            }
        }).start();
    }

    //结束录音进行评测
    private void setStopRecording() {
        //结束录音，保存录音文件，开始评测
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            // From the start of conversion, mIsStartConvert blocks the play and read-follow
            // buttons until scoring finishes, fails or times out.
            @Override
            public void onStart() {
                mIsStartConvert = true;
            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                // The path is stored, and the evaluation request is made off the callback's
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        voicePath = filePath;
                        startSoundRecording(fileName);
                    }
                }).start();
            }

            @Override
            public void onError(String error) {
                // A conversion failure clears the timeout, both flags, the countdown and the
                // animation, then restores the button and shows the error on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 转码失败，清理超时任务
                        if (mEvaluatingTimeoutRunnable != null) {
                            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
                        }
                        mIsStartConvert = false;
                        isEvaluating = false;
                        if (mTimeCountUtil != null) {
                            mTimeCountUtil.cancel();
                        }
                        if (mRecordAnimation != null) {
                            mRecordAnimation.selectDrawable(0);
                            mRecordAnimation.stop();
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.listenPracticeReadFollowTv.setText("点击跟读");
                                    mBinding.listenPracticeReadFollowBtn.setEnabled(true);
                                    ToastUtil.show(requireContext(), error);
                                }
                            });
                        }
                    }
                }).start();

            }
        });
    }


    /**
     * This runs on a worker thread, so the label change is posted to the UI thread. The flags, the
     * timeout and the engine call happen here directly.
     */
    private void startSoundRecording(String filename) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.listenPracticeReadFollowTv.setText("正在评测");
                }
            });
        }
        isEvaluating = true;
        // 启动评测超时计时器
        // 清理之前的定时任务
        if (mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        // 创建新的超时任务
        mEvaluatingTimeoutRunnable = () -> {
            // 如果还在评测中，说明超时了
            if (isEvaluating) {
                isEvaluating = false;
                mIsStartConvert = false;
                ToastUtil.show(getContext(), "评测超时，请检查网络后重新跟读");
            }
        };
        // 设置10秒后执行超时任务
        mEvaluatingTimeoutHandler.postDelayed(mEvaluatingTimeoutRunnable, 10 * 1000);

        // 设置评测参数并开始评测
        RecordSetting setting = new RecordSetting();
        // Sentence scoring against the subtitle text, using the converted MP3 identified by
        // directory and file name. The result arrives through mOnRecorderListener.
        setting.setCoreType("sent.eval");
        setting.setRefText(mSubtitlesData.getText());
        setting.setRecordFilePath(mRecordDir);
        setting.setRecordName(filename);
        setting.setAudioType("mp3");
        SkEgnManager.getInstance(getContext()).existsAudioTrans(setting, mOnRecorderListener);
    }


    /**
     * The engine listener callbacks are empty. The cloud engine is initialised only when no engine
     * type is set, with the stored user id, or "0" when there is no user info.
     */
    private void initEvaluating() {
        EngineSetting mEngineSetting = EngineSetting.getInstance(getContext());
        mEngineSetting.setOnInitEngineListener(new OnInitEngineListener() {
            @Override
            public void onStartInitEngine() {
            }

            @Override
            public void onInitEngineSuccess() {
            }

            //SDK初始化失败
            @Override
            public void onInitEngineFailed(String info) {
            }
        });

        //初始化云端评测引擎
        if (SkEgnManager.getInstance(getContext()).getCurrentEngineType() == null) {
            SkEgnManager.getInstance(getContext()).initCloudEngine(appKey, secretKey, MMKVUtils.INSTANCE.getUserInfo() != null ? "" + MMKVUtils.INSTANCE.getUserInfo().getUser_id() : "0", mEngineSetting);
        }
    }


    //评测录音监听
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onScore(String score) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showReadResultView(score));
            }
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


        //启动录音失败
        @Override
        public void onStartRecordFail(String info) {
            // Clears both flags so the buttons work again. requireActivity throws if the fragment
            // is no longer attached.
            isEvaluating = false;
            mIsStartConvert = false;  // 录音启动失败，清除启动中状态
            requireActivity().runOnUiThread(() -> ToastUtil.show(getContext(), "评测录音失败：" + info));
        }
    };

    /**
     * The timeout, flags and animation are reset first, so every exit below leaves the fragment
     * idle. A null parse, an engine error (with 40092 getting its own message) and a missing
     * result each restore the label and return. On success, overall becomes score, pronunciation
     * becomes accuracy and integrity becomes completion, and the word list and recording path are
     * stored before setEvaluatingView redraws the panel.
     */
    private void showReadResultView(String readResultJson) {
        // 评测返回结果，清理超时任务
        if (mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }

        mIsStartConvert = false;
        // 停止录音动画
        if (mRecordAnimation != null) {
            mRecordAnimation.selectDrawable(0);
            mRecordAnimation.stop();
        }
        isEvaluating = false;
        WordEvaluatingBean evaluatingBean = new Gson().fromJson(readResultJson, WordEvaluatingBean.class);
        if (evaluatingBean == null) {
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            ToastUtil.show(getContext(), "评测失败，请重新评测");
            return;
        }
        if (!StringUtil.isNullOrEmpty(evaluatingBean.getError())) {
            // 40092：超出评测时间限制
            if (evaluatingBean.getErrId() == 40092) {
                ToastUtil.show(getContext(), "超出评测时间限制，请重新评测");
            } else {
                ToastUtil.show(getContext(), "评测失败，请重新评测");
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            return;
        }
        if (evaluatingBean.getResult() == null) {
            ToastUtil.show(getContext(), "评测失败，请重新评测");
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            return;
        }
        mSubtitlesData.setScore(evaluatingBean.getResult().getOverall());
        mSubtitlesData.setFluency(evaluatingBean.getResult().getFluency());
        mSubtitlesData.setAccuracy(evaluatingBean.getResult().getPronunciation());
        mSubtitlesData.setCompletion(evaluatingBean.getResult().getIntegrity());
        mSubtitlesData.setEvaluateWord(evaluatingBean.getResult().getWords());
        // Storing the local path makes the read-along button usable and the result panel visible
        // in setTypeShowView.
        mSubtitlesData.setRadioUrl(voicePath);
        setEvaluatingView();
    }
}
