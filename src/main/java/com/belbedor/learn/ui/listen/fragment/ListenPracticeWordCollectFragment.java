/*
 * Shows one word or phrase from the activity's shared LargeDataViewModel and lets the user either
 * type it cell by cell or read it aloud for a pronunciation score; mModelType 1 selects the
 * read-aloud layout and any other value the typing layout. The host activity drives typing through
 * the public methods addItemInputData, delItemInputData, addInputLastCharSpace,
 * switchInputLastCharSpace and setSubmitData, which move a cursor over mList and check answers.
 * Each cursor move posts a ListenPlayEvent so the host can echo the cell. Read-aloud runs
 * permission check, PCM recording with an MP3 conversion, SkEgnManager evaluation and Gson parsing
 * into the result adapters, while isEvaluating and mIsStartConvert gate the follow-read button
 * throughout.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.EnWordBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.ListenPracticeFragmentBinding;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.listen.ListenTextChapterActivity;
import com.belbedor.learn.ui.listen.adapter.ListenTextInputAdapter;
import com.belbedor.learn.ui.listen.adapter.ListenTextReadWordAdapter;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.bean.ListenTextInputWordBean;
import com.belbedor.learn.ui.word.adapter.WordsReadResultAdapter;
import com.belbedor.learn.ui.word.adapter.WordsReadStarAdapter;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;
import com.belbedor.learn.ui.word.bean.WordIpaBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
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
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Typed to its host activity and view binding through the base class; the host calls the public
 * input and mode methods below and talks back through EventBus.
 */
public class ListenPracticeWordCollectFragment extends BaseViewBindFragment<ListenTextChapterActivity, ListenPracticeFragmentBinding> {

    /**
     * Cached from getMBinding in initView; every view access goes through it, so methods that
     * touch views must not run before initView.
     */
    private ListenPracticeFragmentBinding mBinding;
    /**
     * Word record read from the activity-scoped ViewModel under the key "wordData" plus mItemId;
     * it can be null, in which case each button shows a toast and setDetailsData leaves both token
     * lists empty.
     */
    private WordsBean mWordsBean;
    private int mItemId;
    /**
     * Value 1 selects the read-aloud layout, any other value the typing layout; it is read from
     * MMKV on attach and later replaced by setSwitchModel or a ListenModelEvent.
     */
    private int mModelType;
    /**
     * Value 2 hides the translation title in initView; other values show it.
     */
    private int mPracticeModel;
    private ListenTextInputAdapter mListenTextInputAdapter;
    private ListenTextReadWordAdapter mFlexboxAdapter;
    private FlexboxLayoutManager mFlexboxLayoutManager;
    private AnimationDrawable mRecordAnimation, mPlayAnimation;
    private GifDrawable mGifDrawable;

    /**
     * Height of the prompt view, measured once after layout; it stays 0 until then, so
     * getWordAnswerLocationY subtracts nothing for the prompt before the first layout pass.
     */
    private int mPromptDialogHeight;

    /**
     * Stores the item id, type and model in the arguments; onAttach reads the item id and model
     * from them but takes the practice mode from MMKV's "practiceType" key rather than from
     * "type".
     */
    public static ListenPracticeWordCollectFragment newInstance(int itemId, int type, int model) {
        ListenPracticeWordCollectFragment fragment = new ListenPracticeWordCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("model", model);
        bundle.putInt("itemId", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments, mItemId and mPracticeModel keep their default 0, so the title stays
        // visible and the ViewModel key becomes "wordData0".
        if (getArguments() != null) {
            mItemId = getArguments().getInt("itemId");
            mModelType = MMKVUtils.INSTANCE.getInt("practiceType");
            // The default of 1 applies only when the "model" key is absent from the bundle.
            mPracticeModel = getArguments().getInt("model", 1);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The celebration GIF is kept so loadGif and stopGif can toggle it and onDestroy can
        // recycle it.
        mGifDrawable = (GifDrawable) mBinding.listenPracticeGreatImg.getDrawable();
        mBinding.listenPracticeTitle.setVisibility(mPracticeModel == 2 ? View.GONE : View.VISIBLE);

        // The recording animation runs while the microphone is open; the play animation is driven
        // from the host through stopPlayAnimation.
        mRecordAnimation = (AnimationDrawable) mBinding.listenPracticeReadFollowImg.getDrawable();
        mPlayAnimation = (AnimationDrawable) mBinding.listenChapterReadPlayImg.getDrawable();

        // Word cells wrap into centered rows, so a multi-word phrase lays out like a sentence
        // instead of a single scrolling line.
        mFlexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方向
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);//项目在主轴上居中对齐
        mFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);//单词整体上下居中对齐

        mBinding.recyclerView.setLayoutManager(mFlexboxLayoutManager);
        // The list and the RecyclerView itself do not take focus, and with no item animator each
        // keystroke's notifyItemChanged redraws the cell without a change animation.
        mBinding.recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mBinding.recyclerView.setFocusable(false);
        mBinding.recyclerView.setFocusableInTouchMode(false);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        mListenTextInputAdapter = new ListenTextInputAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mListenTextInputAdapter);
        // A tap selects the cell with isInput 0, which posts code -500 instead of the -100 used
        // when the cursor moves from typing.
        mListenTextInputAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                setCheckAdapterItem(position, 0);
            }
        });

        // A separate layout manager is needed because one LayoutManager instance can be attached
        // to only one RecyclerView.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方向
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);//项目在主轴上居中对齐
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);//单词整体上下居中对齐
        mBinding.readResultRecyclerView.setLayoutManager(flexboxLayoutManager);
        mFlexboxAdapter = new ListenTextReadWordAdapter(requireContext(), enWordList);
        // Show type 0 draws the plain tokens; showReadResultView switches it to 1 after a score
        // arrives.
        mFlexboxAdapter.setWordShowType(0);
        mBinding.readResultRecyclerView.setAdapter(mFlexboxAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);//水平
        mBinding.listenPracticeWordsReadScoreRv.setLayoutManager(layoutManager);
        // The star adapter gets a fixed five-slot array; setStarNum later fills it from the
        // overall score.
        mWordsReadStarAdapter = new WordsReadStarAdapter(requireContext(), new String[5]);
        mBinding.listenPracticeWordsReadScoreRv.setAdapter(mWordsReadStarAdapter);
        mBinding.listenPracticeWordsReadResultRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mWordsReadResultAdapter = new WordsReadResultAdapter(requireContext(), readResultList);
        mBinding.listenPracticeWordsReadResultRv.setAdapter(mWordsReadResultAdapter);

        // Runs after all adapters exist, because setTypeShowView reads mVoicePath and the player,
        // recorder and engine must be ready before any button can fire.
        setTypeShowView();
        initViewClickBtn();
        initTXVodPlayer();
        initAudioUtils();
        initEvaluating();
    }

    /**
     * Moves the cursor and posts the cell's current input with its submit and correct flags so the
     * host can echo them; isInput 0 posts code -500, any other value -100. The position must be a
     * valid index into mList.
     */
    private void setCheckAdapterItem(int position, int isInput) {
        mInputPosition = position;
        EventBus.getDefault().post(new ListenPlayEvent(isInput == 0 ? -500 : -100, mList.get(position).getInputWord(), mList.get(position).isSubmit(), mList.get(position).isCorrect()));
        //点击回显输入的单词和光标位置
        mListenTextInputAdapter.setCheckPosition(position);
    }

    private void initViewClickBtn() {
        //还没学会
        mBinding.listenChapterNotMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // Pressing the button for the status already stored sends no request; for example,
                // with status 0 only the mastered button sends, with status 1.
                if (mWordsBean.getWords_study_log_status() == 0) return;
                setWordsAddStudy(0);
            }
        });
        //已经学会
        mBinding.listenChapterMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                if (mWordsBean.getWords_study_log_status() == 1) return;
                setWordsAddStudy(1);
            }
        });
        //单词播放
        mBinding.listenChapterReadPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the play animation to its first frame before asking the host to play the
                // word by id; the host can restart it through stopPlayAnimation(0).
                if (mPlayAnimation != null) {
                    mPlayAnimation.selectDrawable(0);
                    mPlayAnimation.stop();
                }
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                EventBus.getDefault().post(new ListenPlayEvent(mWordsBean.getId()));
            }
        });
        //单词收藏
        mBinding.listenChapterCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                setCollectAddWord();
            }
        });
        //跟读录音评分
        mBinding.listenPracticeReadFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code -400 is posted first, even when the tap is then rejected below.
                EventBus.getDefault().post(new ListenPlayEvent(-400));
                // mIsStartConvert stays true from the converter's onStart until a score, an error,
                // the timeout or setCloseRecording, so taps during conversion only show a toast.
                if (mIsStartConvert) {
                    ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                    return;
                }
                // While recording, a second tap cancels the 60-second timer and converts and
                // evaluates; otherwise the tap goes through the permission check to start
                // recording.
                if (isEvaluating) {
                    if (mTimeCountUtil != null) {
                        mTimeCountUtil.cancel();
                    }
                    setStopRecording();
                } else {
                    checkPermissions();
                }
            }
        });
        //播放跟读的值
        mBinding.listenPracticeReadAlongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ListenPlayEvent(-400));
                // mVoicePath is filled only after a successful MP3 conversion, so there is nothing
                // to replay before the first follow-read.
                if (StringUtil.isNullOrEmpty(mVoicePath)) {
                    ToastUtils.show("请先进行跟读");
                    return;
                }
                mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.gendu_zanting);
                // Plays the user's own MP3 at full volume; the icon returns to its idle image when
                // the player reports PLAY_EVT_PLAY_END.
                mTXVodPlayer.setAudioPlayoutVolume(100);
                mTXVodPlayer.startVodPlay(mVoicePath);
                mTXVodPlayer.resume();
            }
        });

    }

    /**
     * Sends status 0 or 1 for the word's new_words_id, which is parsed with Integer.valueOf. On
     * success it posts a WordEvent, stores the status locally and recolors both buttons; the
     * dialog shown in onStart is hidden on success or failure.
     */
    private void setWordsAddStudy(int type) {
        EasyHttp.post(ListenPracticeWordCollectFragment.this)
                .api(new WordAddStudyApi().setId(Integer.valueOf(mWordsBean.getNew_words_id())).setStatus(type).setCatId(0))
                .request(new HttpCallback<HttpData<WordsBean>>(ListenPracticeWordCollectFragment.this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        EventBus.getDefault().post(new WordEvent(mWordsBean.getNew_words_id(), type));
                        mWordsBean.setWords_study_log_status(type);
                        setWordMasteredViewStatus();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Posts the word id and text; on success a WordEvent with code 5 is posted so other screens
     * can react.
     */
    private void setCollectAddWord() {
        EasyHttp.post(ListenPracticeWordCollectFragment.this)
                .api(new WordCollectApi().setId(Integer.valueOf(mWordsBean.getNew_words_id())).setWords(mWordsBean.getWords()))
                .request(new HttpCallback<HttpData<WordsBean>>(ListenPracticeWordCollectFragment.this) {

                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        EventBus.getDefault().post(new WordEvent(mWordsBean.getNew_words_id(), 5));
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Mode 1 shows the read-result words and the read panel, with the score view INVISIBLE (still
     * taking its space) until a recording exists; any other mode shows only the typing grid.
     */
    private void setTypeShowView() {
        if (mModelType == 1) {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.readResultRecyclerView.setVisibility(View.VISIBLE);
            mBinding.listenPracticeReadView.setVisibility(View.VISIBLE);
            mBinding.listenPracticeWordsReadResultView.setVisibility(StringUtil.isNullOrEmpty(mVoicePath) ? View.INVISIBLE : View.VISIBLE);
        } else {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.readResultRecyclerView.setVisibility(View.GONE);
            mBinding.listenPracticeReadView.setVisibility(View.GONE);
            mBinding.listenPracticeWordsReadResultView.setVisibility(View.GONE);
        }
    }

    /**
     * Outcome of the last full answer check; onResume uses it to decide whether the GIF should
     * play.
     */
    private boolean isAllRight = false;

    /**
     * Walks the cells in order, marking each as submitted and skipping punctuation. The first
     * empty or mismatched cell is marked wrong, receives the cursor (code -100) and ends the check
     * with false; cells after it keep their earlier flags. Matching strips all whitespace and
     * ignores case, so "Hel lo" matches "hello".
     */
    private boolean checkInputData() {
        int i = 0;
        for (; i < mList.size(); i++) {
            mList.get(i).setSubmit(true);
            if (mList.get(i).isPunctuation()) continue;
            if (StringUtil.isNullOrEmpty(mList.get(i).getInputWord())) {
                mList.get(i).setCorrect(false);
                setCheckAdapterItem(i, 1);
                return false;
            }
            if (mList.get(i).getInputWord().replaceAll("\\s+", "").equalsIgnoreCase(mList.get(i).getOriginalWord())) {
                mList.get(i).setCorrect(true);
                continue;
            } else {
                mList.get(i).setCorrect(false);
                setCheckAdapterItem(i, 1);
                return false;
            }
        }
        return true;
    }

    /**
     * One bean per token of the word or phrase, built in the same loop as enWordList, so the two
     * lists share indexes.
     */
    private List<ListenTextInputWordBean> mList = new ArrayList<>();
    /**
     * Cursor into mList; setDetailsData points it at the first non-punctuation token.
     */
    private int mInputPosition = 0;
    private String mWordPhonetic;

    @Override
    protected void initData() {
        // The ViewModel is scoped to the activity, so data stored there by the activity is visible
        // here; the key includes mItemId so each page gets its own word.
        mWordsBean = (WordsBean) new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class).getData("wordData" + mItemId);
        setDetailsData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, the current cell is re-posted with code -100 so the host's input shows this
        // page's text.
        if (StringUtil.isListNotEmpty(mList)) {
            EventBus.getDefault().post(new ListenPlayEvent(-100, mList.get(mInputPosition).getInputWord(), mList.get(mInputPosition).isSubmit(), mList.get(mInputPosition).isCorrect()));
        }
        // The GIF resumes only if the last full check passed.
        if (isAllRight) {
            loadGif();
        } else {
            stopGif();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the GIF and any playback and aborts an open recording, so the
        // recorder does not keep running in the background.
        stopGif();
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
     * Does nothing unless recording or converting; otherwise clears both flags, cancels the timer
     * and recorder, rewinds the animation and re-enables the follow-read button.
     */
    private void setCloseRecording() {
        if (mIsStartConvert || isEvaluating) {
            mIsStartConvert = false;
            isEvaluating = false;
            if (mTimeCountUtil != null) {
                mTimeCountUtil.cancel();//关闭计时器
            }
            if (mAudioRecorder != null) mAudioRecorder.cancelRecording();
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            mBinding.listenPracticeReadFollowBtn.setEnabled(true);
        }
    }

    private void setDetailsData() {
        // Both lists are cleared before the null check, so a missing word leaves the grids empty
        // instead of showing stale tokens.
        enWordList.clear();
        mList.clear();
        if (mWordsBean == null) return;
        // "wordPlayType" 1 uses the Us symbol fields and any other value the En ones; when the
        // whole-word symbol is empty, the letterSymbol of each syllable split is concatenated
        // instead.
        int type = MMKVUtils.INSTANCE.getInt("wordPlayType");
        // The collect icon is always set to its selected image here, whatever the word's state.
        mBinding.listenChapterCollectBtn.setImageResource(R.drawable.word_details_collect_sel_icon);
        setWordMasteredViewStatus();
        //单词
        mBinding.listenPracticeWordTitle.setText(mWordsBean.getWords());
        //单词音标
        StringBuilder sb = new StringBuilder();
        if (type == 1) {
            if (!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs())) {
                sb.append(mWordsBean.getWordSymbolUs());
            } else {
                if (StringUtil.isListNotEmpty(mWordsBean.getSyllable_letterSplitDataList())) {
                    for (int i = 0; i < mWordsBean.getSyllable_letterSplitDataList().size(); i++) {
                        sb.append(mWordsBean.getSyllable_letterSplitDataList().get(i).getLetterSymbol());
                    }
                }
            }
        } else {
            if (!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn())) {
                sb.append(mWordsBean.getWordSymbolEn());
            } else {
                if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())) {
                    for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                        sb.append(mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol());
                    }
                }
            }
        }
        // The result is kept for the prompt view and for the host through getWordPhonetic.
        mWordPhonetic = StringUtil.getSymbolLabels(sb.toString());

        // Each token from splitListenSentence becomes one input cell and one EnWordBean with score
        // -1, both flagged as punctuation when isAllEnglishPunctuation says so.
        List<String> strings = StringUtil.splitListenSentence(mWordsBean.getWords());
        for (String w : strings) {
            ListenTextInputWordBean bean = new ListenTextInputWordBean(mWordsBean.getId(), w, StringUtil.isAllEnglishPunctuation(w));
            mList.add(bean);
            EnWordBean enWordBean = new EnWordBean(w, -1, StringUtil.isAllEnglishPunctuation(w));
            enWordList.add(enWordBean);
        }
        //默认可输入位置
        if (StringUtil.isListNotEmpty(mList)) {
            // The cursor starts on the first typeable token; if every token is punctuation,
            // mInputPosition keeps its previous value.
            for (int j = 0; j < mList.size(); j++) {
                if (!mList.get(j).isPunctuation()) {
                    mInputPosition = j;
                    mListenTextInputAdapter.setCheckPosition(j);
                    break;
                }
            }
        }

        mBinding.wordPromptName.setText(mWordsBean.getWords());
        mBinding.wordPromptIpa.setText(mWordPhonetic);
        mBinding.wordPromptIpa.setVisibility(StringUtil.isNullOrEmpty(mWordPhonetic) ? View.GONE : View.VISIBLE);
        // Only the " | " separator with spaces around it becomes a line break, so "n. book | v.
        // reserve" shows as two lines.
        mBinding.wordPromptChinese.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace(" | ", "\n") : mWordsBean.getAll_wordBookTranslate());
        mFlexboxAdapter.notifyDataSetChanged();
        mListenTextInputAdapter.notifyDataSetChanged();
        mBinding.listenPracticeTitle.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace(" | ", "\n") : mWordsBean.getAll_wordBookTranslate());
        // The prompt's height is known only after layout; the listener removes itself on first
        // call so it measures just once.
        mBinding.wordPromptView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.wordPromptView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPromptDialogHeight = mBinding.wordPromptView.getHeight();
            }
        });

    }

    /**
     * Status 0 highlights the not-mastered button, 1 highlights the mastered one, and any other
     * value gives both the neutral colors; callers reach it only with a non-null mWordsBean.
     */
    private void setWordMasteredViewStatus() {
        mBinding.listenChapterNotMasteredBtn.getShapeDrawableBuilder().setSolidColor(mWordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FFF4E5") : Color.parseColor("#F3F3F3")).intoBackground();
        mBinding.listenChapterNotMasteredBtn.getTextColorBuilder().setTextColor(mWordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FE9805") : Color.parseColor("#ADAEB0")).intoTextColor();
        mBinding.listenChapterMasteredBtn.getShapeDrawableBuilder().setSolidColor(mWordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3F3F3")).intoBackground();
        mBinding.listenChapterMasteredBtn.getTextColorBuilder().setTextColor(mWordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#34A853") : Color.parseColor("#ADAEB0")).intoTextColor();
    }

    /**
     * Type 0 starts the GIF and plays good.mp3, any other value stops it and plays wrong.mp3; if
     * the asset cannot be cached to a path, the GIF still changes but nothing plays.
     */
    private void setPlaySplitVoice(int type) {
        if (type == 0) {
            loadGif();
        } else {
            stopGif();
        }
        String voicePath = FileUtils.getAssetsCacheFile(requireContext(), "man", type == 0 ? "good.mp3" : "wrong.mp3");
        if (!StringUtil.isNullOrEmpty(voicePath)) {
            mTXVodPlayer.startVodPlay(voicePath);
            mTXVodPlayer.resume();
        }
    }

    private TXVodPlayer mTXVodPlayer;

    /**
     * With autoplay off, each caller follows startVodPlay with resume to start output. One player
     * serves the feedback sounds and the user's recording, so starting one replaces the other.
     */
    private void initTXVodPlayer() {
        mTXVodPlayer = new TXVodPlayer(getContext());
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
        // Requests carry the global player headers, seeking is accurate, and progress is reported
        // every 200 ms.
        txVodPlayConfig.setHeaders(SuperPlayerGlobalConfig.getInstance().headers);
        txVodPlayConfig.setEnableAccurateSeek(true);
        txVodPlayConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(txVodPlayConfig);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // Any playback end resets the read-along icon, including the end of the feedback
                // sounds; other events are ignored.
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
     * Called by the host: 0 starts the speaker animation, any other value rewinds it to the first
     * frame and stops it.
     */
    public void stopPlayAnimation(int show) {
        if (mPlayAnimation != null) {
            if (show == 0) {
                mPlayAnimation.start();
            } else {
                mPlayAnimation.selectDrawable(0);
                mPlayAnimation.stop();
            }
        }
    }

    /**
     * 切换练习模式
     */
    public void setSwitchModel(int modelType) {
        // Mode 1 hides the GIF view while keeping its space; the layout switch itself comes
        // through ListenModelEvent and setTypeShowView. Switching also aborts any recording in
        // progress.
        mModelType = modelType;
        if (modelType == 1) {
            mBinding.listenPracticeGreatImg.setVisibility(View.INVISIBLE);
        } else {
            mBinding.listenPracticeGreatImg.setVisibility(View.VISIBLE);
        }
        setCloseRecording();
    }

    /**
     * 检查结果
     */
    public void setSubmitData() {
        // A null adapter means the view has not been built yet, so the call does nothing.
        if (mListenTextInputAdapter != null) {
            mListenTextInputAdapter.setInputOver(true);
            // On full success, code -200 is posted, the GIF is shown through alpha and the good
            // sound plays; otherwise the image is hidden with alpha 0 and the wrong sound plays.
            if (checkInputData()) {
                isAllRight = true;
                EventBus.getDefault().post(new ListenPlayEvent(-200));
                mListenTextInputAdapter.setInputAllRight(true);
                setPlaySplitVoice(0);
                mBinding.listenPracticeGreatImg.setAlpha(1.0f);
            } else {
                isAllRight = false;
                mListenTextInputAdapter.setInputAllRight(false);
                setPlaySplitVoice(1);
                mBinding.listenPracticeGreatImg.setAlpha(0f);
            }
            mListenTextInputAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 接收中间键盘消息
     */
    public void addItemInputData(String valueStr) {
        // Stores the host's text in the current cell and clears its submitted flag so the old
        // verdict is not shown; only that cell is redrawn, and an out-of-range cursor is ignored.
        if (mInputPosition < mList.size()) {
            mList.get(mInputPosition).setSubmit(false);
            mList.get(mInputPosition).setInputWord(valueStr);
            mListenTextInputAdapter.notifyItemChanged(mInputPosition);
        }
    }

    /**
     * 接收中间键盘删除消息
     */
    public void delItemInputData() {
        // Moves back only when the current cell is already empty and not the first, skipping
        // punctuation; with cells [I][am][.][ok] and an empty cell 3, the cursor goes to 1.
        if (mInputPosition > 0 && mInputPosition < mList.size() && StringUtil.isNullOrEmpty(mList.get(mInputPosition).getInputWord())) {
            for (int j = mInputPosition - 1; j >= 0; j--) {
                if (!mList.get(j).isPunctuation()) {
                    setCheckAdapterItem(j, 1);
                    break;
                }
            }
        }
    }

    public void addInputLastCharSpace() {
        // A single trailing punctuation token is not typed, so the last input cell is size-2; for
        // "Hello , world !" (4 tokens) the check runs when the cursor is at 2.
        boolean isPunctuation = !mList.isEmpty() && mList.get(mList.size() - 1).isPunctuation();
        if (mInputPosition + 1 == (isPunctuation ? mList.size() - 1 : mList.size())) {
            //输入完成,检查结果
            mListenTextInputAdapter.setInputOver(true);
            if (checkInputData()) {
                isAllRight = true;
                EventBus.getDefault().post(new ListenPlayEvent(-200));
                mListenTextInputAdapter.setInputAllRight(true);
                setPlaySplitVoice(0);
                mBinding.listenPracticeGreatImg.setAlpha(1.0f);
            } else {
                isAllRight = false;
                mListenTextInputAdapter.setInputAllRight(false);
                setPlaySplitVoice(1);
                mBinding.listenPracticeGreatImg.setAlpha(0f);
            }
            mListenTextInputAdapter.notifyDataSetChanged();
        } else if (mInputPosition + 1 < mList.size()) {
            for (int x = mInputPosition + 1; x < mList.size(); x++) {
                if (!mList.get(x).isPunctuation()) {
                    int nextPosition = x;
                    setCheckAdapterItem(nextPosition, 1);
                    break;
                }
            }
        }
    }

    /**
     * Type 0 moves to the previous and type 1 to the next non-punctuation cell; at either end, or
     * with only punctuation beyond, nothing changes.
     */
    public void switchInputLastCharSpace(int type) {
        if (type == 0) {
            if (mInputPosition - 1 >= 0) {
                for (int j = mInputPosition - 1; j >= 0; j--) {
                    if (!mList.get(j).isPunctuation()) {
                        setCheckAdapterItem(j, 1);
                        break;
                    }
                }
            }
        } else if (type == 1) {
            if (mInputPosition + 1 < mList.size()) {
                for (int j = mInputPosition + 1; j < mList.size(); j++) {
                    if (!mList.get(j).isPunctuation()) {
                        setCheckAdapterItem(j, 1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Screen Y at which the host can place the prompt: the top of the title in mode 1 or of the
     * input grid otherwise, minus the prompt height and a 13dp gap. For example, a top of 800 px,
     * a prompt of 300 px and 13dp at density 3 (39 px) give 461.
     */
    public int getWordAnswerLocationY() {
        int[] tLocation = new int[2];
        if (mModelType == 1) {
            mBinding.listenPracticeWordTitle.getLocationOnScreen(tLocation);//获取title距离顶部的高度
        } else {
            mBinding.recyclerView.getLocationOnScreen(tLocation);//获取输入列表距离顶部的高度
        }
        return tLocation[1] - mPromptDialogHeight - ScreenUtil.dp2px(requireContext(), 13);
    }

    public String getWordPhonetic() {
        return mWordPhonetic;
    }

    /**
     * True only when neither recording nor conversion or evaluation is in progress.
     */
    public boolean getSentenceReadState() {
        return !isEvaluating && !mIsStartConvert;
    }

    /**
     * Registered in onStart but unregistered only in onDestroy, so mode events still arrive while
     * the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopGif();
        //销毁时移除评测超时任务
        if (mEvaluatingTimeoutHandler != null && mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        // Recycling frees the GIF's native memory; the ImageView is cleared first so it never
        // draws the recycled drawable.
        if (mGifDrawable != null) {
            mGifDrawable.recycle();
            mBinding.listenPracticeGreatImg.setImageDrawable(null);
            mGifDrawable = null;
        }

        if (mAudioRecorder != null) {
            mAudioRecorder.cancelRecording();
        }

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the binding check covers events that arrive before initView
     * has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenModelEvent(ListenModelEvent event) {
        if (event != null) {
            mModelType = event.getType();
            if (mBinding != null) setTypeShowView();
        }
    }

    //Record Voice
    private AudioRecorderPcmMp3 mAudioRecorder;
    private AudioTimeCountUtil mTimeCountUtil;
    private String mRecordDir = "";
    private String mVoicePath = "";
    private String appKey = "YOUR_APP_KEY";
    private String secretKey = "YOUR_SECRET_KEY";
    /**
     * True from a successful recorder start, through conversion and scoring, until a score, an
     * error, the timeout or setCloseRecording.
     */
    private boolean isEvaluating = false;
    /**
     * Set by the converter's onStart and cleared on error, score, failure, timeout or
     * setCloseRecording.
     */
    private boolean mIsStartConvert = false;
    /**
     * Per-phoneme results flattened from the score JSON and shown by mWordsReadResultAdapter.
     */
    private List<WordIpaBean> readResultList = new ArrayList<>();//音标解析
    /**
     * Token list for the read-result grid, parallel to mList.
     */
    private List<EnWordBean> enWordList = new ArrayList<>();

    private WordsReadStarAdapter mWordsReadStarAdapter;
    private WordsReadResultAdapter mWordsReadResultAdapter;


    /**
     * An empty recording directory makes setStartRecording refuse to start. The timer caps a
     * follow-read at 60 seconds with 1-second ticks and, on finishing, stops the recording and
     * evaluates it automatically.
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

    /**
     * The cloud engine is initialized only when no engine type is set yet, using the logged-in
     * user id or "0" without user info; the init callbacks are left empty.
     */
    private void initEvaluating() {
        EngineSetting setting = EngineSetting.getInstance(getContext());
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            @Override
            public void onStartInitEngine() {

            }

            @Override
            public void onInitEngineSuccess() {

            }

            @Override
            public void onInitEngineFailed(String str) {

            }
        });
        if (SkEgnManager.getInstance(getContext()).getCurrentEngineType() == null) {
            SkEgnManager.getInstance(getContext()).initCloudEngine(appKey, secretKey, MMKVUtils.INSTANCE.getUserInfo() != null ? "" + MMKVUtils.INSTANCE.getUserInfo().getUser_id() : "0", setting);
        }
    }

    private void checkPermissions() {
        // All three permissions must already be granted; otherwise an explanation dialog comes
        // first and recording starts only after a grant.
        String[] permissionS = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!XXPermissions.isGranted(getContext(), permissionS)) {
            showRequestPermissionDialog();
        } else {
            setStartRecording();
        }
    }

    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(requireContext())
                .setTitle("存储、录音权限说明")
                .setMessage("便于您使用‘语音跟读’功能存储、记录、对比、合成您的跟读语音信息，请您确认授权，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel).setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming launches the system request; cancelling only shows a toast,
                        // so no recording starts.
                        setRequestPermissions();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                }).show();
    }

    private void setRequestPermissions() {
        String[] permissionS = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        XXPermissions.with(getContext()).permission(permissionS).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // On grant, recording starts at once without a second tap.
                setStartRecording();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                super.onDenied(permissions, never);
                ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
            }
        });
    }

    private void setStartRecording() {
        // A missing directory aborts before the recorder is touched, resetting the animation and
        // label.
        if (StringUtil.isNullOrEmpty(mRecordDir)) {
            //释放动画
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            ToastUtil.show(requireContext(), "录音启动失败，系统存储状态异常, 请重试");
            return;
        }
        // A failed start clears isEvaluating so the next tap tries again.
        if (!mAudioRecorder.startRecording()) {
            isEvaluating = false;
            //释放动画
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            ToastUtil.show(requireContext(), "录音启动失败，请重试");
        } else {
            isEvaluating = true;
            // The 60-second timer starts on a worker thread, while the animation and label change
            // on the UI thread, and only while an activity is attached.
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
                                //set animation view
                                mRecordAnimation.start();
                                mBinding.listenPracticeReadFollowTv.setText("正在跟读");

                            }
                        });
                    }
                }
            }).start();
        }
    }

    private void setStopRecording() {
        // The converter's onStart sets mIsStartConvert so taps are rejected during conversion;
        // success hands the MP3 to the evaluator on a new thread, and an error clears all state,
        // the timeout and the UI.
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onSuccess(String mp3FilePath, String fileName) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The path is stored before evaluation, so the user can replay the
                        // recording even if scoring fails.
                        mVoicePath = mp3FilePath;
                        startSoundRecording(fileName);
                    }
                }).start();
            }

            @Override
            public void onError(String errorMsg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mEvaluatingTimeoutRunnable != null) {
                            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
                        }
                        mIsStartConvert = false;
                        isEvaluating = false;
                        if (mTimeCountUtil != null) mTimeCountUtil.cancel();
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
                                    ToastUtil.show(requireContext(), errorMsg);
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onStart() {
                mIsStartConvert = true;
            }
        });
    }

    /**
     * Bound to the main looper, so the timeout runnable always runs on the UI thread.
     */
    private final Handler mEvaluatingTimeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable mEvaluatingTimeoutRunnable;

    /**
     * 提交录音进行评测
     **/
    private void startSoundRecording(String fileName) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.listenPracticeReadFollowTv.setText("正在评测");
                }
            });
        }
        // A score that arrives after the 10-second timeout is still shown, since
        // showReadResultView does not check these flags.
        isEvaluating = true;
        // 启动超时计时器
        if (mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        mEvaluatingTimeoutRunnable = () -> {
            if (isEvaluating) {
                isEvaluating = false;
                mIsStartConvert = false;
                ToastUtil.show(getContext(), "评测超时，请检查网络后重新跟读");
            }
        };
        mEvaluatingTimeoutHandler.postDelayed(mEvaluatingTimeoutRunnable, 10000);//设置10秒

        // Any space selects sentence scoring, so "good morning" uses "sent.eval" and "apple" uses
        // "word.eval"; the word text is the reference.
        String coreType = mWordsBean.getWords().contains(" ") ? "sent.eval" : "word.eval";
        RecordSetting setting = new RecordSetting();
        setting.setCoreType(coreType);
        setting.setRefText(mWordsBean.getWords());
        // Points the engine at the converted file in the recording directory; results come back
        // through mOnRecorderListener.
        setting.setRecordFilePath(mRecordDir);
        setting.setRecordName(fileName);
        setting.setAudioType("mp3");
        SkEgnManager.getInstance(getContext()).existsAudioTrans(setting, mOnRecorderListener);
    }

    /**
     * 录音监听
     **/
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onRecording(int duration, int volume) {

        }

        @Override
        public void onRecordEnd() {

        }

        @Override
        public void onTick(long tick, double v) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStartRecordFail(String str) {
            // Clears both flags so the follow-read button works again after a failed evaluation.
            isEvaluating = false;
            mIsStartConvert = false;
            requireActivity().runOnUiThread(() -> ToastUtil.show(getContext(), "评测录音失败：" + str));
        }

        @Override
        public void onScore(String str) {
            // The raw JSON score is handed to showReadResultView on the UI thread, and only while
            // an activity is attached.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showReadResultView(str));
            }
        }
    };

    /**
     * Cancels the timeout, clears both flags and rewinds the animation, then parses the JSON. A
     * null parse, an error field (one specific errId gets its own message) or a missing result
     * each end with a toast and the idle label.
     */
    private void showReadResultView(String result) {
        if (mEvaluatingTimeoutRunnable != null) mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        mIsStartConvert = false;
        if (mRecordAnimation != null) {
            mRecordAnimation.selectDrawable(0);
            mRecordAnimation.stop();
        }
        isEvaluating = false;
        WordEvaluatingBean wordEvaluatingBean = new Gson().fromJson(result, WordEvaluatingBean.class);
        if (wordEvaluatingBean == null) {
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            ToastUtil.show(getContext(), "评测失败，请重新评测");
            return;
        }
        if (!StringUtil.isNullOrEmpty(wordEvaluatingBean.getError())) {
            if (wordEvaluatingBean.getErrId() == 40092) {
                ToastUtil.show(getContext(), "超出评测时间限制，请重新评测");
            } else {
                ToastUtil.show(getContext(), "评测失败，请重新评测");
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            return;
        }
        if (wordEvaluatingBean.getResult() == null) {
            ToastUtil.show(getContext(), "评测失败，请重新评测");
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            return;
        }

        // Cleared only after the failure checks, so a failed attempt leaves the previous result on
        // screen.
        readResultList.clear();
        // An overall score of at least 80 shows the great icon and plays good.mp3; 85 does both,
        // while 79 shows the other icon with no sound.
        if (wordEvaluatingBean.getResult().getOverall() >= 80) {
            mBinding.listenPracticeWordsReadScoreImg.setImageResource(R.drawable.word_great_icon);
        } else {
            mBinding.listenPracticeWordsReadScoreImg.setImageResource(R.drawable.word_read_keep_icon);
        }
        mBinding.listenPracticeWordsReadScoreTv.setText("评分:" + wordEvaluatingBean.getResult().getOverall());
        if (wordEvaluatingBean.getResult().getOverall() >= 80) {
            setPlaySplitVoice(0);
        }
        mWordsReadStarAdapter.setStarNum(wordEvaluatingBean.getResult().getOverall());

        // Filled only when the first word has phonics. Then every phonic of every word becomes one
        // entry with its score, spelling and first phoneme.
        if (StringUtil.isListNotEmpty(wordEvaluatingBean.getResult().getWords()) && StringUtil.isListNotEmpty(wordEvaluatingBean.getResult().getWords().get(0).getPhonics())) {
            for (int i = 0; i < wordEvaluatingBean.getResult().getWords().size(); i++) {
                for (int j = 0; j < wordEvaluatingBean.getResult().getWords().get(i).getPhonics().size(); j++) {
                    WordIpaBean wordIpaBean = new WordIpaBean();
                    wordIpaBean.setReadNum(wordEvaluatingBean.getResult().getWords().get(i).getPhonics().get(j).getOverall());
                    wordIpaBean.setReadSymbol(wordEvaluatingBean.getResult().getWords().get(i).getPhonics().get(j).getSpell());
                    wordIpaBean.setSymbol(wordEvaluatingBean.getResult().getWords().get(i).getPhonics().get(j).getPhoneme().get(0));
                    readResultList.add(wordIpaBean);
                }
            }
        }

        // Switches the token grid to its scored display before all three adapters are refreshed.
        mFlexboxAdapter.setWordShowType(1);

        mFlexboxAdapter.notifyDataSetChanged();
        mWordsReadStarAdapter.notifyDataSetChanged();
        mWordsReadResultAdapter.notifyDataSetChanged();

        mBinding.listenPracticeReadFollowTv.setText("点击跟读");
        // The replay button and score view are revealed only in read-aloud mode.
        if (mModelType == 1) {
            mBinding.listenPracticeReadAlongBtn.setVisibility(View.VISIBLE);
            mBinding.listenPracticeWordsReadResultView.setVisibility(View.VISIBLE);
        }
    }
}
