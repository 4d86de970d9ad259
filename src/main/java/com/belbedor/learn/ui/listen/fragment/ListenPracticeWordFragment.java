/*
 * Runs one word page of a listening practice screen in one of two modes. In dictation mode the
 * user types each token of the word or phrase into a wrapped list of input slots. In self-test
 * mode the user records reading the text aloud and a cloud speech engine scores it. Outside
 * callers feed typed text, deletions, moves and submits through public methods. The selected
 * slot's state goes back out as ListenPlayEvent posts on EventBus, and mode changes arrive as
 * ListenModelEvent. Recording goes through a permission check, a 60-second timer, MP3 conversion
 * and engine scoring, with progress tracked by the isEvaluating and mIsStartConvert flags. Mastery
 * and favourite toggles update local state and the view only after the server request succeeds.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.Manifest;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * @Description 听力练习单词详情
 */
public class ListenPracticeWordFragment extends BaseViewBindFragment<ListenTextChapterActivity, ListenPracticeFragmentBinding> {
    /**
     * 评测引擎 APP KEY
     */
    private String appKey = "YOUR_APP_KEY";
    /**
     * 评测引擎 APP SECRET
     */
    private String secretKey = "YOUR_SECRET_KEY";
    private ListenPracticeFragmentBinding mBinding;
    private WordsBean mWordsBean;//数据
    /**
     * Sent as the category id with every mastery request.
     */
    private int mBookId;//当前章节ID
    private int mItemId;// item条目ID
    /**
     * Comes from the "model" argument and defaults to 1 when absent; the value 2 hides the
     * translation title in initView.
     */
    private int mPracticeModel; //听力练习模式
    /**
     * onAttach overwrites this default with the stored "practiceType" value. Only 1 selects
     * self-test; any other value is treated as dictation.
     */
    private int mModelType = 0;  //默认练习模式 0：默写  1：自测
    private ListenTextReadWordAdapter mFlexboxAdapter;
    private FlexboxLayoutManager mFlexboxLayoutManager;
    private ListenTextInputAdapter mListenTextInputAdapter;
    private WordsReadResultAdapter mWordsReadResultAdapter;
    private WordsReadStarAdapter mWordsReadStarAdapter;
    /**
     * Holds one slot per token of the word text, in the same order as enWordList. Punctuation
     * tokens stay in the list so the layout keeps them, but cursor moves and answer checks skip
     * them.
     */
    private List<ListenTextInputWordBean> mList = new ArrayList<>();
    /**
     * Index into mList of the slot that receives typed text. The public input methods bound-check
     * it before use, because mList can be empty when mWordsBean is null.
     */
    private int mInputPosition = 0;
    private String mRecordDir = ""; //保存录音文件夹
    /**
     * Path of the last successfully converted recording. It stays empty until the first recording
     * succeeds, and while empty it blocks playback and keeps the self-test result view invisible.
     */
    private String mVoicePath = ""; //跟读拼接语音路径
    private AudioRecorderPcmMp3 mAudioRecorder;
    private GifDrawable mGifDrawable; //评测动画
    private AnimationDrawable mRecordAnimation;//录音动画
    private AnimationDrawable mPlayAnimation;//收听动画
    /**
     * Set when recording starts and cleared on a score, an error, a reset or the 10-second
     * timeout. A follow-button tap during this state stops the recording instead of starting a new
     * one.
     */
    private boolean isEvaluating = false; //是否正在跟读评测中
    /**
     * Set when MP3 conversion begins. While it is true, a follow-button tap is refused with a
     * toast.
     */
    private boolean mIsStartConvert = false;//是否正在转码
    private TXVodPlayer mTXVodPlayer; //语音播放
    private AudioTimeCountUtil mTimeCountUtil;  //计时器，跟读计入时间，时长控制
    /**
     * Per-phoneme scores from the last evaluation, cleared and rebuilt by every successful score.
     */
    private List<WordIpaBean> readResultList = new ArrayList<WordIpaBean>();
    private List<EnWordBean> enWordList = new ArrayList<EnWordBean>();
    private String mWordPhonetic; //单词音标
    /**
     * Result of the last answer check. onResume uses it to decide whether the success animation
     * should run.
     */
    private boolean isAllRight = false;//是否全部正确
    /**
     * Measured once after the prompt view is first laid out. It stays 0 until then, so an early
     * getWordAnswerLocationY call subtracts nothing.
     */
    private int mPromptDialogHeight; //提示框高度
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread even when it is
     * posted from the worker thread that starts evaluation.
     */
    private final Handler mEvaluatingTimeoutHandler = new Handler(Looper.getMainLooper()); // 跟读评测超时 Handler
    private Runnable mEvaluatingTimeoutRunnable;

    /**
     * The index selects the shared data key. For example, index 3 makes onAttach read the
     * "wordData3" entry from LargeDataViewModel.
     */
    public static ListenPracticeWordFragment newInstance(int index, int textType, int practiceModel, int bookId, int item) {
        ListenPracticeWordFragment fragment = new ListenPracticeWordFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("type", textType);
        args.putInt("model", practiceModel);
        args.putInt("bookId", bookId);
        args.putInt("itemId", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            int index = getArguments().getInt("index");
            mBookId = getArguments().getInt("bookId");
            mItemId = getArguments().getInt("itemId");
            mModelType = MMKVUtils.INSTANCE.getInt("practiceType");
            mPracticeModel = getArguments().getInt("model", 1);
            // The ViewModel is scoped to the activity, so the bean is looked up from data the
            // activity stored earlier. It is null when no entry exists, which is why every click
            // handler checks it.
            mWordsBean = (WordsBean) new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class).getData("wordData" + index);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The translation title is hidden only when the practice model argument is 2.
        mBinding.listenPracticeTitle.setVisibility(mPracticeModel == 2 ? View.GONE : View.VISIBLE);
        // These casts require the layout's drawables to be an AnimationDrawable for the follow and
        // play images and a GifDrawable for the success image; any other type throws here.
        mRecordAnimation = (AnimationDrawable) mBinding.listenPracticeReadFollowImg.getDrawable();//跟读动画
        mPlayAnimation = (AnimationDrawable) mBinding.listenChapterReadPlayImg.getDrawable();//收听动画
        mGifDrawable = (GifDrawable) mBinding.listenPracticeGreatImg.getDrawable();

        //录入
        mFlexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);//设置项目内容居中排列
        mFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.recyclerView.setLayoutManager(mFlexboxLayoutManager);
        // Children may take focus, but the list itself may not, so focus moves to the slot views
        // instead of the container.
        mBinding.recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mBinding.recyclerView.setFocusable(false);
        mBinding.recyclerView.setFocusableInTouchMode(false);
        //如果RecyclerView有一些整体改变的操作，把这个设置为null，会导致RecyclerView全部重绘
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        mListenTextInputAdapter = new ListenTextInputAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mListenTextInputAdapter);
        mListenTextInputAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Code 0 marks a direct tap, which setCheckAdapterItem turns into a -500 event
                // instead of -100.
                setCheckAdapterItem(position, 0);
            }
        });

        //发音
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        layoutManager.setJustifyContent(JustifyContent.CENTER);//设置项目内容居中排列
        layoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.readResultRecyclerView.setLayoutManager(layoutManager);
        mFlexboxAdapter = new ListenTextReadWordAdapter(requireContext(), enWordList);
        // Type 0 shows the plain tokens. showReadResultView switches it to 1 once a score exists.
        mFlexboxAdapter.setWordShowType(0);
        mBinding.readResultRecyclerView.setAdapter(mFlexboxAdapter);

        //跟读评测
        mBinding.listenPracticeWordsReadScoreRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The array provides five star positions; the actual count is set later from the score by
        // setStarNum.
        mWordsReadStarAdapter = new WordsReadStarAdapter(requireContext(), new String[5]);
        mBinding.listenPracticeWordsReadScoreRv.setAdapter(mWordsReadStarAdapter);

        //跟读评测
        mBinding.listenPracticeWordsReadResultRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mWordsReadResultAdapter = new WordsReadResultAdapter(requireContext(), readResultList);
        mBinding.listenPracticeWordsReadResultRv.setAdapter(mWordsReadResultAdapter);

        // Runs after all adapters exist because setTypeShowView and the later data load only
        // toggle visibility and notify them. The recorder and engine are prepared last, before any
        // recording is possible.
        setTypeShowView();
        initViewClickBtn();
        initAudioUtils();
        initEvaluating();
    }

    /*点击听写输入View*/
    private void setCheckAdapterItem(int position, int myHearCode) {
        mInputPosition = position;
        // Sends the slot's typed text and its submit and correct flags so the listener can rebuild
        // its input state. The code is -500 for a tap and -100 for moves the code makes itself.
        // The position must be a valid index into mList.
        EventBus.getDefault().post(new ListenPlayEvent(myHearCode == 0 ? -500 : -100, mList.get(position).getInputWord(), mList.get(position).isSubmit(), mList.get(position).isCorrect()));
        mListenTextInputAdapter.setCheckPosition(position);
    }

    private void initViewClickBtn() {
        mBinding.listenChapterNotMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // Skips the request when the word is already in the wanted state, so repeated taps
                // send nothing.
                if (mWordsBean.getWords_study_log_status() == 0) //未掌握
                    return;
                //设置未掌握
                setWordsAddStudy(0);
            }
        });

        mBinding.listenChapterMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                if (mWordsBean.getWords_study_log_status() == 1) //已掌握
                    return;
                //设置掌握
                setWordsAddStudy(1);
            }
        });

        //听写单词、例句朗读
        mBinding.listenChapterReadPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                if (mPlayAnimation != null) { //停止闪动
                    // Resets the play animation to its first frame before asking for playback; the
                    // actual audio is played by whoever receives the word-id event.
                    mPlayAnimation.selectDrawable(0);
                    mPlayAnimation.stop();
                }
                //通知播放该单词语音
                EventBus.getDefault().post(new ListenPlayEvent(mWordsBean.getId()));
            }
        });

        //收藏
        mBinding.listenChapterCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // The collect request has no onStart hook, so the loading dialog is shown here;
                // both of its callbacks hide it.
                showDialog();
                setCollectAddWord();
            }
        });

        //跟读开始录音
        mBinding.listenPracticeReadFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The -400 event is posted before any validation, so it goes out even when the tap
                // is then rejected.
                EventBus.getDefault().post(new ListenPlayEvent(-400));
                if (mWordsBean == null || StringUtil.isNullOrEmpty(mWordsBean.getWords())) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                // The checks make the button a toggle. A tap during conversion is refused, a tap
                // during recording cancels the timer and stops recording, and only an idle tap
                // goes on to the permission check and a new recording.
                if (mIsStartConvert) {
                    ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                    return;
                }
                if (isEvaluating) {
                    if (mTimeCountUtil != null) {
                        mTimeCountUtil.cancel();
                    }
                    setStopRecording();
                    return;
                }
                checkPermissions();
            }
        });

        //播放拼接跟读语音
        mBinding.listenPracticeReadAlongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ListenPlayEvent(-400));
                if (StringUtil.isNullOrEmpty(mVoicePath)) {
                    ToastUtils.show("请先进行跟读");
                    return;
                }
                // Sets the pause icon; the player listener sets the normal icon back when playback
                // ends.
                mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.gendu_zanting);
                mTXVodPlayer.setAudioPlayoutVolume(100);
                mTXVodPlayer.startVodPlay(mVoicePath);
                // Auto-play is off on this player, so startVodPlay only loads the file and resume
                // starts playback.
                mTXVodPlayer.resume();
            }
        });

    }

    /*设置单词掌握状态*/
    private void setWordsAddStudy(int status) {
        // Local status, the WordEvent and the button colours change only after the server accepts
        // the request; a failure just closes the dialog.
        EasyHttp.post(this)
                .api(new WordAddStudyApi()
                        .setId(mWordsBean.getNew_words_id()).setStatus(status).setCatId(mBookId))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        // Mastery events carry status 0 or 1, while the collect request reuses
                        // WordEvent with 4 or 5.
                        EventBus.getDefault().post(new WordEvent(mWordsBean.getNew_words_id(), status));
                        mWordsBean.setWords_study_log_status(status);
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

    /*收藏添加单词*/
    private void setCollectAddWord() {
        EasyHttp.post(this)
                .api(new WordCollectApi()
                        .setId(mWordsBean.getNew_words_id()).setWords(mWordsBean.getWords()))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        //5:取消  4：收藏
                        EventBus.getDefault().post(new WordEvent(mWordsBean.getNew_words_id(), mWordsBean.getWords_collect_status() == 1 ? 5 : 4));
                        mWordsBean.setWords_collect_status(mWordsBean.getWords_collect_status() == 1 ? 0 : 1);
                        mBinding.listenChapterCollectBtn.setImageResource(
                                mWordsBean.getWords_collect_status() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    //设置显示模式
    private void setTypeShowView() {
        // Self-test shows the pronunciation word list and the recording panel. The result panel
        // stays INVISIBLE, keeping its space, until a recording path exists.
        if (mModelType == 1) { //自测
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.readResultRecyclerView.setVisibility(View.VISIBLE);
            mBinding.listenPracticeReadView.setVisibility(View.VISIBLE);
            mBinding.listenPracticeWordsReadResultView.setVisibility(StringUtil.isNullOrEmpty(mVoicePath) ? View.INVISIBLE : View.VISIBLE);
        } else {
            // Dictation shows only the input slots and hides every self-test view.
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.readResultRecyclerView.setVisibility(View.GONE);
            mBinding.listenPracticeReadView.setVisibility(View.GONE);
            mBinding.listenPracticeWordsReadResultView.setVisibility(View.GONE);
        }
    }

    /***
     * 检测录入是否全部输入正确
     * */
    private boolean checkInputData() {
        // Walks the slots in order and stops at the first wrong one. Slots after it keep their
        // previous submit and correct flags. An empty list returns true.
        for (int i = 0; i < mList.size(); i++) {
            // Every slot reached, punctuation included, is marked submitted so the adapter shows
            // its verdict.
            mList.get(i).setSubmit(true);
            if (!mList.get(i).isPunctuation()) { //除标点以外的文字
                // All whitespace is removed and case is ignored. For example, typed "He llo"
                // matches "hello", while an empty slot always fails.
                if (StringUtil.isNullOrEmpty(mList.get(i).getInputWord()) ||
                        !mList.get(i).getInputWord().replaceAll("\\s+", "").equalsIgnoreCase(mList.get(i).getOriginalWord())) {
                    mList.get(i).setCorrect(false);//录入第几个不正确
                    // Moves the cursor onto the first wrong slot, posting -100 so the listener
                    // loads that slot's text.
                    setCheckAdapterItem(i, 1);
                    return false;
                }
                mList.get(i).setCorrect(true);
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        // The player is created before the data is loaded, so the sound-effect and playback paths
        // find it already set.
        initTXVodPlayer();
        setDetailsData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return the current slot is posted again with -100 so the shared input controller
        // shows this page's text and flags; the bounds check covers an empty list.
        if (StringUtil.isListNotEmpty(mList) && mInputPosition >= 0 && mInputPosition < mList.size()) {//重新加载控制器 并重新加载数据
            EventBus.getDefault().post(new ListenPlayEvent(-100, mList.get(mInputPosition).getInputWord(), mList.get(mInputPosition).isSubmit(), mList.get(mInputPosition).isCorrect()));
        }
        // The success GIF follows the last check result, so it only runs again for a page answered
        // fully right.
        if (isAllRight) {
            loadGif();
        } else {
            stopGif();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops any sound and aborts an active recording or conversion through
        // setCloseRecording.
        stopGif();
        if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.stopPlay(false);
        }
        setCloseRecording();
    }

    private void setCloseRecording() {
        // Does nothing when idle. Otherwise it clears both flags, cancels the timer and recorder,
        // and puts the follow button back to its start text.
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
     * Both lists are cleared first so a repeated call rebuilds them. When the bean is null they
     * stay empty and the views keep their old text.
     */
    private void setDetailsData() {//用于初始化数据 用于刷新数据
        enWordList.clear();
        mList.clear();
        if (mWordsBean == null)
            return;
        // A stored value of 1 selects the American symbols; any other value selects the British
        // ones.
        int playType = MMKVUtils.INSTANCE.getInt("wordPlayType");
        // 1:美音，其他：英音
        mBinding.listenChapterCollectBtn.setImageResource(mWordsBean.getWords_collect_status() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);
        setWordMasteredViewStatus();
        mBinding.listenPracticeWordTitle.setText(mWordsBean.getWords());
        StringBuilder mSymbol = new StringBuilder();
        // The full symbol string is used when present. Otherwise each syllable's symbol is
        // appended in order with no separator, so syllable parts "a" and "b" give "ab".
        if (playType == 1) {
            if (!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs())) {
                mSymbol.append(mWordsBean.getWordSymbolUs());
            } else {
                if (StringUtil.isListNotEmpty(mWordsBean.getSyllable_letterSplitDataList())) {
                    //拼音数据组装
                    for (int i = 0; i < mWordsBean.getSyllable_letterSplitDataList().size(); i++) {
                        mSymbol.append(mWordsBean.getSyllable_letterSplitDataList().get(i).getLetterSymbol());
                    }
                }
            }
        } else {
            if (!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn())) {
                mSymbol.append(mWordsBean.getWordSymbolEn());
            } else {
                if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())) {
                    //拼音数据组装
                    for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                        mSymbol.append(mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol());
                    }
                }
            }
        }
        mWordPhonetic = StringUtil.getSymbolLabels(mSymbol.toString());
        // Each token becomes an input slot and a display word with score -1, and both get the same
        // punctuation flag so the two lists stay in step.
        List<String> wordsList = StringUtil.splitListenSentence(mWordsBean.getWords());
        for (String word : wordsList) {
            ListenTextInputWordBean inputWordBean = new ListenTextInputWordBean(mWordsBean.getId(), word, StringUtil.isAllEnglishPunctuation(word));
            mList.add(inputWordBean);
            EnWordBean mEnWordBean = new EnWordBean(word, -1, StringUtil.isAllEnglishPunctuation(word));
            enWordList.add(mEnWordBean);
        }

        // The cursor starts on the first non-punctuation token. When every token is punctuation,
        // mInputPosition keeps whatever value it already had.
        if (StringUtil.isListNotEmpty(mList)) {//用于指定输入开始位置
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isPunctuation()) { //除标点以外的文字
                    mInputPosition = i;//用于指定输入开始位置
                    mListenTextInputAdapter.setCheckPosition(i);
                    break;
                }
            }
        }

        mBinding.wordPromptName.setText(mWordsBean.getWords());
        mBinding.wordPromptIpa.setText(mWordPhonetic);
        mBinding.wordPromptIpa.setVisibility(StringUtil.isNullOrEmpty(mWordPhonetic) ? View.GONE : View.VISIBLE);
        // The code checks for "|" but replaces only " | ", so "n. bank | v. save" shows on two
        // lines while "a|b" stays unchanged.
        mBinding.wordPromptChinese.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace(" | ", "\n") : mWordsBean.getAll_wordBookTranslate());
        mFlexboxAdapter.notifyDataSetChanged();
        mListenTextInputAdapter.notifyDataSetChanged();
        mBinding.listenPracticeTitle.setText(mWordsBean.getAll_wordBookTranslate().contains("|") ? mWordsBean.getAll_wordBookTranslate().replace(" | ", "\n") : mWordsBean.getAll_wordBookTranslate());

        // The height is known only after layout. The listener removes itself on its first call, so
        // the height is stored once per data load.
        mBinding.wordPromptView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.wordPromptView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPromptDialogHeight = mBinding.wordPromptView.getHeight();
            }
        });
    }

    private void setWordMasteredViewStatus() {
        // Status 0 highlights the not-mastered button and status 1 the mastered one; any other
        // value leaves both in the neutral colours.
        mBinding.listenChapterNotMasteredBtn.getShapeDrawableBuilder().setSolidColor(mWordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FFF4E5") : Color.parseColor("#F3F3F3")).intoBackground();
        mBinding.listenChapterNotMasteredBtn.getTextColorBuilder().setTextColor(mWordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FE9805") : Color.parseColor("#ADAEB0")).intoTextColor();
        mBinding.listenChapterMasteredBtn.getShapeDrawableBuilder().setSolidColor(mWordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3F3F3")).intoBackground();
        mBinding.listenChapterMasteredBtn.getTextColorBuilder().setTextColor(mWordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#34A853") : Color.parseColor("#ADAEB0")).intoTextColor();
    }

    /***
     * 对勾或错号，播放用音
     * type   0：对.mp3     1：错.mp3
     * */
    private void setPlaySplitVoice(int type) {
        // Type 0 starts the success GIF and picks good.mp3; any other type stops it and picks
        // wrong.mp3. Both come from the "man" asset folder.
        if (type == 0) {
            loadGif();
        } else {
            stopGif();
        }
        //播放正误音效
        String rowFilePath = FileUtils.getAssetsCacheFile(requireContext(), "man", type == 0 ? "good.mp3" : "wrong.mp3");
        // An empty path skips the sound. Otherwise the effect uses the same player as recording
        // playback, so it replaces whatever that player was playing.
        if (!StringUtil.isNullOrEmpty(rowFilePath)) {
            //开始播放
            mTXVodPlayer.startVodPlay(rowFilePath);
            mTXVodPlayer.resume();
        }
    }

    //播放动画
    private void loadGif() {
        if (mGifDrawable != null && !mGifDrawable.isPlaying()) {
            mGifDrawable.start();
        }
    }

    //停止动画
    private void stopGif() {
        if (mGifDrawable != null && mGifDrawable.isPlaying()) {
            mGifDrawable.stop();
        }
    }

    /**
     * 初始化音频播放器
     */
    private void initTXVodPlayer() {
        // Created in initData, so every player call below depends on initData having already run.
        mTXVodPlayer = new TXVodPlayer(getContext());
        /*关闭自动播放，startVodPlay 之后需调用 resume 开始播放。*/
        mTXVodPlayer.setAutoPlay(false);
        //初始化 playConfig 对象，并调用 setConfig 接口传给播放组件
        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        playConfig.setHeaders(SuperPlayerGlobalConfig.getInstance().headers); //设置网络播放的 HTTP/HTTPS 请求携带的 header 头部信息
        playConfig.setEnableAccurateSeek(true);//精准seek功能
        // Progress callbacks every 200 ms; the listener below ignores them and only reacts to the
        // end event.
        playConfig.setProgressInterval(200);//进度的回调间隔
        mTXVodPlayer.setConfig(playConfig);

        //监听播放结束事件
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // Resets the playback button icon when any file on this player finishes, the
                    // sound effects included.
                    mBinding.listenPracticeReadAlongImg.setImageResource(R.drawable.wodegendu);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
    }

    /**
     * 单词听写实现-------start
     */
    //获取输入内容
    public void addItemInputData(String inputWord) {
        // Writing into the slot clears its submit flag, so the old right or wrong mark disappears
        // until the next check. An index past the end is ignored.
        if (mInputPosition < mList.size()) {
            mList.get(mInputPosition).setSubmit(false);
            mList.get(mInputPosition).setInputWord(inputWord);
            mListenTextInputAdapter.notifyItemChanged(mInputPosition);
        }
    }

    //当前输入为空时跳到上一个输入位置
    public void delItemInputData() {
        // Only acts when the current slot is already empty. It then moves back to the nearest
        // earlier non-punctuation slot; at index 0 nothing happens.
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


    /**
     * 自动跳空
     */
    public void addInputLastCharSpace() {
        // The last slot that can be filled is index size-1 when the final token is punctuation and
        // index size otherwise. For tokens "Hi", ",", "Tom", "." (size 4) the final token is
        // punctuation, so input finishes when mInputPosition+1 equals 3, at "Tom". For an empty
        // list neither branch runs.
        boolean isPunctuation = !mList.isEmpty() && mList.get(mList.size() - 1).isPunctuation();
        if (mInputPosition + 1 == (isPunctuation ? mList.size() -1 : mList.size())) {//全部输入完成
            mListenTextInputAdapter.setInputOver(true);
            // On the final slot the whole answer is checked. Full success posts -200, plays the
            // good sound and makes the success image opaque; any miss plays the wrong sound and
            // hides the image with alpha 0.
            isAllRight = checkInputData();
            if (isAllRight) {
                EventBus.getDefault().post(new ListenPlayEvent(-200));
                mListenTextInputAdapter.setInputAllRight(true);
                setPlaySplitVoice(0);//播放绘画及声音
                mBinding.listenPracticeGreatImg.setAlpha(1f);
            } else {
                mListenTextInputAdapter.setInputAllRight(false);
                setPlaySplitVoice(1);//播放绘画及声音
                mBinding.listenPracticeGreatImg.setAlpha(0f);
            }
            mListenTextInputAdapter.notifyDataSetChanged();
        } else if (mInputPosition + 1 < mList.size()) {
            // Otherwise the cursor moves forward to the next non-punctuation slot. If only
            // punctuation follows, it stays put.
            for (int i = mInputPosition + 1; i < mList.size(); i++) {
                if (!mList.get(i).isPunctuation()) {
                    setCheckAdapterItem(i, 1);
                    break;
                }
            }
        }
    }

    /*前后切换*/
    public void switchInputLastCharSpace(int position) {
        // 0 moves back and 1 moves forward, always to the nearest non-punctuation slot. The cursor
        // does not wrap at either end, and other values do nothing.
        if (position == 0) {
            if (mInputPosition - 1 >= 0) {
                for (int i = mInputPosition - 1; i >= 0; i--) {
                    if (!mList.get(i).isPunctuation()) {
                        setCheckAdapterItem(i, 1);
                        break;
                    }
                }
            }
        } else if (position == 1) {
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
    /**
     * 单词听写实现-------end
     */


    //设置播放动画
    public void stopPlayAnimation(int type) {
        if (mPlayAnimation != null) {
            // Type 0 starts the play animation; any other type stops it on its first frame.
            if (type == 0) {
                mPlayAnimation.start();
            } else {
                mPlayAnimation.selectDrawable(0);
                mPlayAnimation.stop();
            }
        }
    }

    //设置练习模式
    public void setSwitchModel(int type) {
        mModelType = type;
        // Self-test hides the success image; setTypeShowView is not called here, so the other
        // panels change only when a ListenModelEvent arrives.
        if (mModelType == 1) {
            mBinding.listenPracticeGreatImg.setVisibility(View.INVISIBLE);
        } else {
            mBinding.listenPracticeGreatImg.setVisibility(View.VISIBLE);
        }
        // Switching modes aborts any recording in progress so it cannot finish in the wrong mode.
        setCloseRecording();
    }

    //点击提交
    public void setSubmitData() {
        // Submits the same way as finishing the last slot, but without the position check, so a
        // partial answer is checked as it stands.
        if (mListenTextInputAdapter != null) {
            mListenTextInputAdapter.setInputOver(true);
            isAllRight = checkInputData();
            if (isAllRight) {
                EventBus.getDefault().post(new ListenPlayEvent(-200));
                mListenTextInputAdapter.setInputAllRight(true);
                setPlaySplitVoice(0);//播放绘画及声音
                mBinding.listenPracticeGreatImg.setAlpha(1f);
            } else {
                mListenTextInputAdapter.setInputAllRight(false);
                setPlaySplitVoice(1);//播放绘画及声音
                mBinding.listenPracticeGreatImg.setAlpha(0f);
            }
            mListenTextInputAdapter.notifyDataSetChanged();
        }
    }

    //获取答案View Y位置
    public int getWordAnswerLocationY() {
        int[] listenAnswerLocation = new int[2];
        // Self-test measures from the word title and dictation from the input list. Both give
        // screen coordinates, status bar included.
        if (mModelType == 1) {
            //获取该 View 在屏幕中的位置（相对应整个屏幕区域，所以statusbar高度会自动计算在内,单位：px）
            mBinding.listenPracticeWordTitle.getLocationOnScreen(listenAnswerLocation);
        } else {
            //获取该 View 在屏幕中的位置
            mBinding.recyclerView.getLocationOnScreen(listenAnswerLocation);
        }
        // The prompt height is subtracted so a prompt can sit just above the answer. For example,
        // a top of 600 px with a 180 px prompt gives 420. The value can be negative near the top
        // of the screen.
        return listenAnswerLocation[1] - mPromptDialogHeight;
    }

    public String getWordPhonetic() {
        return mWordPhonetic;
    }

    //单词跟读状态
    public boolean getSentenceReadState() {
        // True only when neither recording nor conversion or evaluation is active.
        return !isEvaluating && !mIsStartConvert;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents double registration across repeated onStart calls. Unregistering
        // happens only in onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopGif();
        // The pending timeout is removed first so it cannot run after the fragment is gone.
        if (mEvaluatingTimeoutHandler != null && mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        if (mGifDrawable != null) {
            // The GIF is recycled and detached from its view, and the field is nulled so loadGif
            // and stopGif become no-ops afterwards.
            mGifDrawable.recycle();
            mBinding.listenPracticeGreatImg.setImageDrawable(null);
            mGifDrawable = null;
        }

        if (mAudioRecorder != null) {
            mAudioRecorder.cancelRecording();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenModelEvent(ListenModelEvent event) {//文章练习模式切换处理
        if (event != null) {
            // The mode is stored even before the view exists; panels refresh only once binding is
            // set, and initView applies the stored mode later.
            mModelType = event.getType();
            if (mBinding != null) {
                setTypeShowView();
            }
        }
    }

    /***
     * 跟读评测method--------------------------------------------
     * */
    private void initAudioUtils() {
        mRecordDir = FileUtils.getAppSubDir(requireContext(), "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(requireContext(), mRecordDir);
        // Recording is capped at 60 seconds with one-second ticks. When the time runs out, the
        // finish callback shows a toast and stops recording, which starts conversion and scoring.
        final long totalTime = 60 * 1000;// 60000 毫秒==60秒==1分钟
        mTimeCountUtil = new AudioTimeCountUtil(totalTime, 1 * 1000);
        mTimeCountUtil.setOnFinishListen(new AudioTimeCountUtil.OnFinishListen() {
            @Override
            public void setFinish() {
                ToastUtil.show(getContext(), "跟读结束，最长支持60秒跟读,，开始评测");
                setStopRecording();
            }
        });
    }

    private void initEvaluating() {
        EngineSetting engineInitSetting = EngineSetting.getInstance(getContext());
        engineInitSetting.setOnInitEngineListener(new OnInitEngineListener() {
            @Override
            public void onInitEngineSuccess() {

            }

            @Override
            public void onInitEngineFailed(String e) {

            }

            @Override
            public void onStartInitEngine() {

            }
        });
        // The cloud engine is set up only when the manager reports no current engine type. The
        // user id is sent as text, or "0" when there is no stored user info.
        if (SkEgnManager.getInstance(getContext()).getCurrentEngineType()==null){
            SkEgnManager.getInstance(getContext()).initCloudEngine(appKey, secretKey,MMKVUtils.INSTANCE.getUserInfo()!=null?MMKVUtils.INSTANCE.getUserInfo().getUser_id()+"":"0", engineInitSetting);
        }
    }

    /*检查权限申请*/
    private void checkPermissions() {
        String[] perKey;
        // All three permissions are needed. If any is missing, an explanation dialog appears
        // before the system request.
        perKey = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!XXPermissions.isGranted(getContext(), perKey)) {
            showRequestPermissionDialog();
        } else {
            setStartRecording();
        }
    }

    private void showRequestPermissionDialog() {
        // The dialog cannot be dismissed by tapping outside. Cancel only shows a toast, and
        // Confirm starts the system permission request.
        new MessageDialog.Builder(requireContext())
                .setTitle("存储、录音权限说明")
                .setMessage("便于您使用‘语音跟读’功能存储、记录、对比、合成您的跟读语音信息，请您确认授权，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }
                })
                .show();
    }

    private void setRequestPermissions() {
        String[] perKey;
        perKey = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        XXPermissions.with(getContext())//Acquire permission application
                .permission(perKey)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A grant goes straight to recording, so the user does not need to tap
                        // again.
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
        // An empty recording folder means no storage is available, so the UI is reset and no
        // recorder is started.
        if (StringUtil.isNullOrEmpty(mRecordDir)) {
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            ToastUtil.show(requireContext(), "录音启动失败，系统存储状态异常, 请重试");
        } else {
            // When the recorder fails to start, the flag and animation are reset so the button is
            // ready for another try.
            if (!mAudioRecorder.startRecording()) {
                isEvaluating = false;
                if (mRecordAnimation != null) {
                    mRecordAnimation.selectDrawable(0);
                    mRecordAnimation.stop();
                }
                mBinding.listenPracticeReadFollowTv.setText("点击跟读");
                ToastUtil.show(requireContext(), "录音启动失败，请重试");
            } else {
                // The flag is set before the timer starts. The animation and the label change are
                // posted back to the UI thread.
                isEvaluating = true;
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
        }
    }

    private void setStopRecording() {
        // Stopping hands the audio to conversion. onStart sets the conversion flag, onSuccess
        // stores the playback path and starts evaluation, and onError clears all state.
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onStart() {
                mIsStartConvert = true;
            }

            @Override
            public void onSuccess(final String filePath, final String fileName) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // mVoicePath is set before evaluation, so playback works as soon as
                        // conversion has finished.
                        mVoicePath = filePath;
                        startSoundRecording(fileName);
                    }
                }).start();
            }

            @Override
            public void onError(final String errorMsg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The error path removes the timeout, clears both flags and the timer,
                        // stops the animation, and then restores the button and shows the message
                        // on the UI thread.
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
                                    ToastUtil.show(requireContext(), errorMsg);
                                }
                            });
                        }
                    }
                }).start();
            }
        });

    }

    private void startSoundRecording(String newFileName) {
        // Text to score is the word itself. A null bean or empty text resets the state instead of
        // calling the engine.
        String evaluationText = mWordsBean == null ? "" : mWordsBean.getWords();
        if (StringUtil.isNullOrEmpty(evaluationText)) {
            resetEvaluatingState("数据异常，请刷新后重试");
            return;
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.listenPracticeReadFollowTv.setText("正在评测");
                }
            });
        }
        // A new 10-second timeout replaces any earlier one. If no score arrives in time it clears
        // both flags and shows a toast; the button label and animation are left as they are.
        isEvaluating = true;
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
        mEvaluatingTimeoutHandler.postDelayed(mEvaluatingTimeoutRunnable, 10 * 1000);
        // Text containing a space is scored as a sentence, otherwise as a word. "ice cream" uses
        // sent.eval and "apple" uses word.eval.
        String coreType = evaluationText.contains(" ") ? "sent.eval" : "word.eval";
        RecordSetting recordSetting = new RecordSetting();
        recordSetting.setCoreType(coreType);
        recordSetting.setRefText(evaluationText);
        // The engine reads the converted MP3 named by the converter from the recording folder, and
        // its results go to mOnRecorderListener.
        recordSetting.setRecordFilePath(mRecordDir);
        recordSetting.setRecordName(newFileName);
        recordSetting.setAudioType("mp3");
        SkEgnManager.getInstance(getContext()).existsAudioTrans(recordSetting, mOnRecorderListener);
    }

    private void resetEvaluatingState(String msg) {
        // The shared failure reset: cancel the timeout, clear both flags, stop the timer, then
        // restore the button and show the message on the UI thread.
        if (mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        mIsStartConvert = false;
        isEvaluating = false;
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRecordAnimation != null) {
                        mRecordAnimation.selectDrawable(0);
                        mRecordAnimation.stop();
                    }
                    mBinding.listenPracticeReadFollowTv.setText("点击跟读");
                    mBinding.listenPracticeReadFollowBtn.setEnabled(true);
                    ToastUtil.show(requireContext(), msg);
                }
            });
        }
    }

    /**
     * Only two callbacks act: a failed start clears the flags, and a score is passed to
     * showReadResultView on the UI thread.
     */
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStartRecordFail(String errMsg) {
            isEvaluating = false;
            mIsStartConvert = false;
            // The flags are cleared on the engine's thread, and only the toast is posted to the UI
            // thread.
            requireActivity().runOnUiThread(() -> ToastUtil.show(getContext(), "评测录音失败：" + errMsg));
        }

        @Override
        public void onRecordEnd() {

        }

        @Override
        public void onRecording(int i, int i1) {

        }

        @Override
        public void onTick(long l, double v) {

        }

        @Override
        public void onPause() {
        }

        @Override
        public void onScore(final String result) {
            // The score is dropped when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showReadResultView(result));
            }
        }
    };



    private void showReadResultView(String result) {
        // Clears the timeout and both flags before parsing, so every exit below leaves the page
        // idle and ready for another try.
        if (mEvaluatingTimeoutRunnable != null) {
            mEvaluatingTimeoutHandler.removeCallbacks(mEvaluatingTimeoutRunnable);
        }
        mIsStartConvert = false;
        if (mRecordAnimation != null) {
            mRecordAnimation.selectDrawable(0);
            mRecordAnimation.stop();
        }
        isEvaluating = false;
        // Gson returns null for empty input, which the null check below turns into a failure
        // toast.
        WordEvaluatingBean bean = new Gson().fromJson(result, WordEvaluatingBean.class);
        if (bean == null) {
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            ToastUtil.show(getContext(), "评测失败，请重新评测");
            return;
        }
        if (!StringUtil.isNullOrEmpty(bean.getError())) {
            // An error reply with id 40092 gets the time-limit message; any other error gets the
            // generic failure message.
            if (bean.getErrId() == 40092) {
                ToastUtil.show(getContext(), "超出评测时间限制，请重新评测");
            } else {
                ToastUtil.show(getContext(), "评测失败，请重新评测");
            }
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            return;
        }
        if (bean.getResult() == null) {
            ToastUtil.show(getContext(), "评测失败，请重新评测");
            mBinding.listenPracticeReadFollowTv.setText("点击跟读");
            return;
        }
        readResultList.clear();
        int score = bean.getResult().getOverall();
        // Scores of 80 and above show the great icon and play the good sound. For example, 85
        // plays it and 79 shows only the keep-trying icon.
        mBinding.listenPracticeWordsReadScoreImg.setImageResource(score >= 80 ? R.drawable.word_great_icon : R.drawable.word_read_keep_icon);
        mBinding.listenPracticeWordsReadScoreTv.setText("评分:" + bean.getResult().getOverall());
        if (score >= 80) {
            setPlaySplitVoice(0);
        }
        // The star adapter computes its stars from the raw overall score.
        mWordsReadStarAdapter.setStarNum(score);
        //音标
        if (StringUtil.isListNotEmpty(bean.getResult().getWords()) && StringUtil.isListNotEmpty(bean.getResult().getWords().get(0).getPhonics()))
            for (int i = 0; i < bean.getResult().getWords().size(); i++) {
                // Runs only when the first word has phonics. Each phonic of every word then
                // becomes one entry, using the phonic's spelling, its score and the first item of
                // its phoneme list.
                WordEvaluatingBean.WordPhonemesBean wordBean = bean.getResult().getWords().get(i);
                for (int j = 0; j < wordBean.getPhonics().size(); j++) {
                    WordEvaluatingBean.WordsResultBean phonic = wordBean.getPhonics().get(j);
                    WordIpaBean ipaBean = new WordIpaBean();
                    ipaBean.setReadNum(phonic.getOverall());
                    ipaBean.setReadSymbol(phonic.getSpell());
                    ipaBean.setSymbol(phonic.getPhoneme().get(0));
                    readResultList.add(ipaBean);
                }
            }
        // Display type 1 switches the word list to its scored view.
        mFlexboxAdapter.setWordShowType(1);

        mFlexboxAdapter.notifyDataSetChanged();
        mWordsReadStarAdapter.notifyDataSetChanged();
        mWordsReadResultAdapter.notifyDataSetChanged();
        mBinding.listenPracticeReadFollowTv.setText("点击跟读");
        // Playback and the result panel are shown only in self-test, so a score that arrives after
        // a switch to dictation stays hidden.
        if (mModelType == 1) {
            mBinding.listenPracticeReadAlongBtn.setVisibility(View.VISIBLE);
            mBinding.listenPracticeWordsReadResultView.setVisibility(View.VISIBLE);
        }
    }


}
