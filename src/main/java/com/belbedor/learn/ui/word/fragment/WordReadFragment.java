/*
 * Lets the user practise one word, passed in through newInstance. initView builds the word
 * display, the star and per-sound result lists, one shared TXVodPlayer and an mp3 recorder, and
 * initialises the cloud scoring engine once per process. The follow button runs a cycle:
 * setStartRecording, then setStopRecording (on a second tap or after 60 s) converts the recording
 * to mp3 and hands it to SkEgnManager, whose onScore reaches showReadResultView. isEvaluating
 * spans the whole cycle and isRecording only its recording part; resetEvaluating ends every cycle,
 * whether scored, failed or timed out after 10 s.
 */
package com.belbedor.learn.ui.word.fragment;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.WordReadFragmentBinding;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.word.adapter.WordStudyTitleAdapter;
import com.belbedor.learn.ui.word.adapter.WordsReadResultAdapter;
import com.belbedor.learn.ui.word.adapter.WordsReadStarAdapter;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;
import com.belbedor.learn.ui.word.bean.WordIpaBean;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.audio.AudioRecorderPcmMp3;
import com.belbedor.learn.utils.audio.AudioTimeCountUtil;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * ................................................
 * 功   能：单词跟读：听标准发音，录音后评测打分（星级、每个音素的得分），回放自己的录音
 * ................................................
 */
public class WordReadFragment extends BaseViewBindFragment<AppActivity, WordReadFragmentBinding> {

    private final String appKey = "YOUR_APP_KEY";
    private final String secretKey = "YOUR_SECRET_KEY";

    /**
     * Cached from getMBinding in initView; every view access below uses this copy.
     */
    private WordReadFragmentBinding mBinding;
    /**
     * When the serialized word is missing this is null: the page then shows no word and the follow
     * button refuses to record.
     */
    private WordsBean mWordsBean;
    /**
     * Syllable pieces for the split title, filled once in setDataView and shared by reference with
     * the title adapter.
     */
    private final List<WordSplitBean> mTitleList = new ArrayList<>();
    /**
     * One entry per scored phonic, cleared and rebuilt for every new score.
     */
    private final List<WordIpaBean> mResultList = new ArrayList<>();
    private WordsReadStarAdapter mWordsReadStarAdapter;
    private WordsReadResultAdapter mWordsReadResultAdapter;
    /**
     * Shared by the standard British and American voices and by playback of the user's own
     * recording.
     */
    private TXVodPlayer mTXVodPlayer;
    private AudioRecorderPcmMp3 mAudioRecorder;
    private AudioTimeCountUtil mTimeCountUtil;
    private AnimationDrawable mRecordAnimation;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted when a recording is sent for scoring; resetEvaluating removes it, so it only fires
     * when neither a score nor an error arrives within 10 s.
     */
    private final Runnable mTimeoutRunnable = () -> resetEvaluating("评测超时，请检查网络后重新跟读");
    /**
     * setStartRecording refuses to record while this is still empty.
     */
    private String mRecordDir = "";
    /*自己的录音*/
    private String mVoicePath = "";
    /*正在录音或评测*/
    private boolean isEvaluating = false;
    /*正在录音*/
    private boolean isRecording = false;
    /*是否已自动播放过语音*/
    private boolean isPlayOver = false;

    public static WordReadFragment newInstance(WordsBean wordsBean) {
        WordReadFragment fragment = new WordReadFragment();
        Bundle bundle = new Bundle();
        // initView reads the word back from this "data" argument without a null check, so the
        // fragment must be created through this method.
        bundle.putSerializable("data", wordsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mWordsBean = (WordsBean) getArguments().getSerializable("data");
        // Only an animated drawable is kept; otherwise this is null and every start and stop of
        // the animation is skipped.
        mRecordAnimation = mBinding.wordsReadFollowImg.getDrawable() instanceof AnimationDrawable ? (AnimationDrawable) mBinding.wordsReadFollowImg.getDrawable() : null;

        mBinding.wordReadTitleRv.setLayoutManager(new FlexboxLayoutManager(requireContext()));
        mBinding.wordReadTitleRv.setAdapter(new WordStudyTitleAdapter(requireContext(), mTitleList));
        // Five empty slots make five stars.
        mBinding.wordsReadScoreRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mWordsReadStarAdapter = new WordsReadStarAdapter(requireContext(), new String[5]);
        mBinding.wordsReadScoreRv.setAdapter(mWordsReadStarAdapter);
        mBinding.wordsReadResultRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mWordsReadResultAdapter = new WordsReadResultAdapter(requireContext(), mResultList);
        mBinding.wordsReadResultRv.setAdapter(mWordsReadResultAdapter);
        // The result stays hidden (its space kept) until a recording has been scored.
        mBinding.wordsReadResultView.setVisibility(View.INVISIBLE);

        mTXVodPlayer = new TXVodPlayer(getContext());
        // With auto-play off, each startVodPlay below is followed by resume to begin playback.
        mTXVodPlayer.setAutoPlay(false);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // On normal end or a network disconnect the playback icon returns to its idle
                // image, undoing the pause icon set when playback started.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    mBinding.wordsReadAlongImg.setImageResource(R.drawable.wodegendu);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });
        setDataView();
        setBtnClickView();
        // The same directory is given to the recorder and later to the engine as the folder of the
        // file to score.
        mRecordDir = FileUtils.getAppSubDir(requireContext(), "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(requireContext(), mRecordDir);
        // At most 60 s of recording; then it is scored as on a second tap.
        mTimeCountUtil = new AudioTimeCountUtil(60 * 1000, 1000);
        // The timer's finish reuses setStopRecording, so a 60 s recording is scored exactly as if
        // the user had tapped again.
        mTimeCountUtil.setOnFinishListen(this::setStopRecording);
        // The engine is initialised only if none is active yet; the user id, or "0" when no user
        // info is stored, identifies the user to it.
        if (SkEgnManager.getInstance(getContext()).getCurrentEngineType() == null) {
            SkEgnManager.getInstance(getContext()).initCloudEngine(appKey, secretKey, MMKVUtils.INSTANCE.getUserInfo() != null ? MMKVUtils.INSTANCE.getUserInfo().getUser_id() + "" : "0", EngineSetting.getInstance(getContext()));
        }
    }

    private void setDataView() {
        // Without a word the labels keep their layout defaults.
        if (mWordsBean == null)
            return;
        // A word with syllables is shown split; otherwise as one text.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())) {
            mTitleList.addAll(mWordsBean.getEn_syllable_letterSplitDataList());
            mBinding.wordReadName.setVisibility(View.GONE);
        } else {
            mBinding.wordReadName.setText(mWordsBean.getWords());
            mBinding.wordReadTitleRv.setVisibility(View.GONE);
        }
        // Both symbol lines are always set; an empty symbol only hides its play button.
        mBinding.wordReadIpa.setText("英/" + mWordsBean.getWordSymbolEn() + "/");
        mBinding.wordReadIpaBtn.setVisibility(StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn()) ? View.GONE : View.VISIBLE);
        mBinding.wordReadUsIpa.setText("美/" + mWordsBean.getWordSymbolUs() + "/");
        mBinding.wordReadUsIpaBtn.setVisibility(StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs()) ? View.GONE : View.VISIBLE);
        String explain = StringUtil.isNullOrEmpty(mWordsBean.getAll_wordBookTranslate()) ? "" : mWordsBean.getAll_wordBookTranslate();
        // Meanings separated by "|" become separate lines, so "n. apple|adj. round" shows on two
        // lines.
        mBinding.wordsReadExplain.setText(explain.replace("|", "\n"));
    }

    private void setBtnClickView() {
        mBinding.wordReadIpaBtn.setOnClickListener(v -> playVoice(mWordsBean == null ? null : mWordsBean.getWordVoiceEn()));
        mBinding.wordReadUsIpaBtn.setOnClickListener(v -> playVoice(mWordsBean == null ? null : mWordsBean.getWordVoiceUs()));
        // The large play button plays the British voice, the same as the British symbol button.
        mBinding.wordsReadPlayBtn.setOnClickListener(v -> playVoice(mWordsBean == null ? null : mWordsBean.getWordVoiceEn()));

        //跟读：第一次点击开始录音，再次点击结束并评测
        mBinding.wordsReadFollowBtn.setOnClickListener(v -> {
            // Scoring needs the word as reference text, so recording is refused without it.
            if (mWordsBean == null || StringUtil.isNullOrEmpty(mWordsBean.getWords())) {
                ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                return;
            }
            // While a cycle runs, a tap during recording stops and scores it, and a tap during
            // scoring only shows a toast.
            if (isEvaluating) {
                if (isRecording) {
                    setStopRecording();
                } else {
                    ToastUtil.show(getContext(), "正在跟读评测，请先完成当前跟读评测");
                }
                return;
            }
            String[] perKey = {Manifest.permission.RECORD_AUDIO};
            // When the microphone is already allowed, recording starts at once without a
            // permission request.
            if (XXPermissions.isGranted(requireContext(), perKey)) {
                setStartRecording();
            } else {
                XXPermissions.with(getContext()).permission(perKey).request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Recording starts as soon as the permission is granted, with no second
                        // tap needed.
                        setStartRecording();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                });
            }
        });

        //播放自己的跟读
        mBinding.wordsReadAlongBtn.setOnClickListener(v -> {
            // mVoicePath is only set once a recording has been converted, so there is nothing to
            // play before the first scored attempt.
            if (StringUtil.isNullOrEmpty(mVoicePath)) {
                ToastUtil.show(getContext(), "请先进行跟读");
                return;
            }
            // The pause icon stays until the player listener sees the end of playback or a
            // disconnect.
            mBinding.wordsReadAlongImg.setImageResource(R.drawable.gendu_zanting);
            mTXVodPlayer.startVodPlay(mVoicePath);
            mTXVodPlayer.resume();
        });
    }

    private void playVoice(String path) {
        // Ignored while isEvaluating, that is from the start of recording until the cycle is
        // reset.
        if (StringUtil.isNullOrEmpty(path) || isEvaluating)
            return;
        mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(path));
        mTXVodPlayer.resume();
    }

    private void setStartRecording() {
        // Any playing voice is stopped so it does not overlap the recording.
        if (mTXVodPlayer.isPlaying())
            mTXVodPlayer.stopPlay(true);
        // If the directory is missing or the recorder fails to start, no flag is set and the
        // button stays idle.
        if (StringUtil.isNullOrEmpty(mRecordDir) || !mAudioRecorder.startRecording()) {
            ToastUtil.show(requireContext(), "录音启动失败，请重试");
            return;
        }
        // Both flags are set only after the recorder has really started, so a failed start leaves
        // no half-open cycle.
        isEvaluating = true;
        isRecording = true;
        // Starts the 60 s limit whose finish calls setStopRecording.
        mTimeCountUtil.start();
        if (mRecordAnimation != null)
            mRecordAnimation.start();
        mBinding.wordsReadFollowTv.setText("正在跟读");
    }

    private void setStopRecording() {
        // Cleared first so further taps fall into the scoring branch of the follow button instead
        // of stopping again.
        isRecording = false;
        // Cancelling the timer keeps its finish from calling this method a second time after a
        // manual stop.
        mTimeCountUtil.cancel();
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onStart() {
                // Conversion has begun, so the label changes from recording to scoring.
                mBinding.wordsReadFollowTv.setText("正在评测");
            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                // Kept even if scoring later fails, so the user can still play back this attempt.
                mVoicePath = filePath;
                // The engine scores the recording against the word; no answer in 10 s resets the button.
                mHandler.postDelayed(mTimeoutRunnable, 10 * 1000);
                RecordSetting recordSetting = new RecordSetting();
                // Text with a space is scored as a sentence, one without as a word: "ice cream"
                // uses sent.eval and "apple" uses word.eval.
                recordSetting.setCoreType(mWordsBean.getWords().contains(" ") ? "sent.eval" : "word.eval");
                recordSetting.setRefText(mWordsBean.getWords());
                // Directory and file name together point the engine at the mp3 just written; mp3
                // is declared as its audio type.
                recordSetting.setRecordFilePath(mRecordDir);
                recordSetting.setRecordName(fileName);
                recordSetting.setAudioType("mp3");
                SkEgnManager.getInstance(getContext()).existsAudioTrans(recordSetting, mOnRecorderListener);
            }

            @Override
            public void onError(String errorMsg) {
                // A conversion error ends the cycle with the recorder's message as a toast.
                resetEvaluating(errorMsg);
            }
        });
    }

    private void resetEvaluating(String msg) {
        // Removing the timeout first keeps a late timer from resetting a later cycle.
        mHandler.removeCallbacks(mTimeoutRunnable);
        isEvaluating = false;
        if (mRecordAnimation != null) {
            // The animation is rewound to its first frame before stopping, so the icon shows its
            // resting image.
            mRecordAnimation.selectDrawable(0);
            mRecordAnimation.stop();
        }
        // The flags and animation are reset even when the view is gone; only the label and toast
        // need the binding.
        if (mBinding == null)
            return;
        mBinding.wordsReadFollowTv.setText("点击跟读");
        // A null or empty message, as after a successful score or on pause, ends the cycle
        // silently.
        if (!StringUtil.isNullOrEmpty(msg))
            ToastUtil.show(getContext(), msg);
    }

    /**
     * Only a failed start and a score are acted on; the other engine callbacks are left empty.
     */
    private final OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStartRecordFail(String errMsg) {
            // The engine's error text is appended to a fixed failure prefix in the toast.
            resetEvaluating("评测录音失败：" + errMsg);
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
        public void onScore(String result) {
            showReadResultView(result);
        }
    };

    private void showReadResultView(String result) {
        // Any null bean, non-empty error or null result counts as a failed evaluation below.
        WordEvaluatingBean bean = new Gson().fromJson(result, WordEvaluatingBean.class);
        if (bean == null || !StringUtil.isNullOrEmpty(bean.getError()) || bean.getResult() == null) {
            // errId 40092 gets its own time-limit message; every other failure shares one generic
            // retry message.
            resetEvaluating(bean != null && bean.getErrId() == 40092 ? "超出评测时间限制，请重新评测" : "评测失败，请重新评测");
            return;
        }
        // The cycle ends before the result is drawn, which also cancels the 10 s timeout.
        resetEvaluating(null);
        int score = bean.getResult().getOverall();
        // 80 or more earns the great icon, less the keep-trying one.
        mBinding.wordsReadScoreImg.setImageResource(score >= 80 ? R.drawable.word_great_icon : R.drawable.word_read_keep_icon);
        mBinding.wordsReadScoreTv.setText("评分:" + score);
        // The star count is derived from the overall score inside the adapter, which is refreshed
        // below.
        mWordsReadStarAdapter.setStarNum(score);
        // One entry per phonic of every word, with its first phoneme.
        mResultList.clear();
        if (StringUtil.isListNotEmpty(bean.getResult().getWords())) {
            for (WordEvaluatingBean.WordPhonemesBean wordBean : bean.getResult().getWords()) {
                // A word without phonics adds no rows, so the list can end up empty while the
                // overall score still shows.
                if (wordBean.getPhonics() == null)
                    continue;
                for (WordEvaluatingBean.WordsResultBean phonic : wordBean.getPhonics()) {
                    WordIpaBean ipaBean = new WordIpaBean();
                    // Each row takes the phonic's own score and its letters as written in the
                    // word.
                    ipaBean.setReadNum(phonic.getOverall());
                    ipaBean.setReadSymbol(phonic.getSpell());
                    ipaBean.setSymbol(StringUtil.isListNotEmpty(phonic.getPhoneme()) ? "" : phonic.getPhoneme().get(0));
                    mResultList.add(ipaBean);
                }
            }
        }
        mWordsReadStarAdapter.notifyDataSetChanged();
        mWordsReadResultAdapter.notifyDataSetChanged();
        // The result area becomes visible only after a successful score; failures leave its
        // previous state.
        mBinding.wordsReadResultView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The word is read out once when the page is first shown; setPlayOver(false) re-arms it.
        if (isPlayOver)
            return;
        isPlayOver = true;
        if (mWordsBean != null)
            playVoice(mWordsBean.getWordVoiceEn());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the page is paused.
        if (mTXVodPlayer != null)
            mTXVodPlayer.stopPlay(true);
        // Leaving the page drops a recording in progress instead of scoring it.
        if (isRecording) {
            isRecording = false;
            mTimeCountUtil.cancel();
            mAudioRecorder.cancelRecording();
            // A recording already handed over for scoring is not touched here; its result or the
            // 10 s timeout ends that cycle.
            resetEvaluating(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the timeout from running resetEvaluating after the fragment is destroyed.
        mHandler.removeCallbacks(mTimeoutRunnable);
    }

    /**
     * Passing false makes the next onResume read the word out again.
     */
    public void setPlayOver(boolean playOver) {
        isPlayOver = playOver;
    }
}
