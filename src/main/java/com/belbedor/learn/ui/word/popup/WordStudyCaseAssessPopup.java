/*
 * Runs a read-aloud assessment for one sentence inside a dialog. The sentence from the arguments
 * is split into word chips, and the user can hear the model recording, record their own reading
 * and replay it. The recording is converted to MP3 and scored by the cloud speech engine. Two
 * flags drive the record button: isRecording covers the time the microphone is open, and
 * isEvaluating runs from the start of recording until resetEvaluating ends it with a score, an
 * error or the ten-second timeout. The score callback fills in the totals and gives each chip the
 * score of the word at the same index.
 */
package com.belbedor.learn.ui.word.popup;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.EnWordBean;
import com.belbedor.learn.databean.FlexboxAdapter;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.WordStudyCaseAssessFragmentBinding;
import com.belbedor.learn.databinding.WordStudyCaseAssessPopupViewBinding;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;
import com.belbedor.learn.ui.word.bean.WordsSentencesBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.audio.AudioRecorderPcmMp3;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 例句跟读评测：听例句，录音后评测，显示总分、准确度、完整度、流利度和每个单词的得分，回放自己的录音。
 * The sentence comes as a Serializable under "data".
 */
public class WordStudyCaseAssessPopup extends BaseDialogFragment<AppActivity, WordStudyCaseAssessPopupViewBinding> {

    private final String appKey = "YOUR_APP_KEY";
    private final String secretKey = "YOUR_SECRET_KEY";

    /**
     * The single page shown in the pager; every control used below lives in it, not in mBinding.
     */
    private WordStudyCaseAssessFragmentBinding mPage;
    private WordsSentencesBean mSentence;
    /**
     * One entry per whitespace-separated token of the sentence, each starting at point -1; the
     * adapter reads this same list, so scores are written into it in place.
     */
    private final List<EnWordBean> mWords = new ArrayList<>();
    private FlexboxAdapter mWordsAdapter;
    private TXVodPlayer mTXVodPlayer;
    private AudioRecorderPcmMp3 mAudioRecorder;
    private String mRecordDir = "";
    /**
     * Path of the last converted recording; it stays empty until a conversion succeeds, and the
     * replay button checks for that.
     */
    private String mVoicePath = "";
    private boolean isRecording = false;
    /**
     * True from a successful recording start until resetEvaluating; it blocks the model audio and
     * a new recording, so two attempts can never overlap while a score is pending.
     */
    private boolean isEvaluating = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires when no score or error has come back ten seconds after the MP3 was handed to the
     * engine.
     */
    private final Runnable mTimeoutRunnable = () -> resetEvaluating("评测超时，请检查网络后重新跟读");

    @Override
    protected WordStudyCaseAssessPopupViewBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return WordStudyCaseAssessPopupViewBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onInitView() {
        // With no arguments or no "data" entry, mSentence stays null, the word list stays empty
        // and the record button refuses to start.
        mSentence = getArguments() == null ? null : (WordsSentencesBean) getArguments().getSerializable("data");
        mPage = WordStudyCaseAssessFragmentBinding.inflate(LayoutInflater.from(mContext));
        // A one-page adapter that always hands out the same mPage root, adding it on instantiate
        // and removing it on destroy.
        mBinding.wordAssessDialogPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(mPage.getRoot());
                return mPage.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mTXVodPlayer = new TXVodPlayer(mContext);
        // Auto-play is off, so play() resumes explicitly after starting each source.
        mTXVodPlayer.setAutoPlay(false);
        mRecordDir = FileUtils.getAppSubDir(mContext, "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(mContext, mRecordDir);
        // The engine instance is shared and is initialised only while no engine type is set; the
        // user id goes in as a string, or "0" when no user is stored.
        if (SkEgnManager.getInstance(mContext).getCurrentEngineType() == null) {
            SkEgnManager.getInstance(mContext).initCloudEngine(appKey, secretKey, MMKVUtils.INSTANCE.getUserInfo() != null ? MMKVUtils.INSTANCE.getUserInfo().getUser_id() + "" : "0", EngineSetting.getInstance(mContext));
        }

        if (mSentence != null && !StringUtil.isNullOrEmpty(mSentence.getWordRelatedSentences())) {
            for (String w : mSentence.getWordRelatedSentences().trim().split("\\s+")) {
                mWords.add(new EnWordBean(w, -1));
            }
            mPage.wordCaseAssessCn.setText(mSentence.getWordRelatedSentencesMean());
        }
        mPage.wordCaseAssessEn.setLayoutManager(new FlexboxLayoutManager(mContext));
        mWordsAdapter = new FlexboxAdapter(mContext, mWords);
        mPage.wordCaseAssessEn.setAdapter(mWordsAdapter);
        mPage.wordCaseAssessResultView.setVisibility(View.GONE);

        mPage.wordCaseAssessCloseBtn.setOnClickListener(v -> dismiss());
        // Taps on the card itself do not close the dialog.
        mPage.wordCaseAssessViewBtn.setOnClickListener(v -> {
        });
        //显示/隐藏中文
        mPage.wordCaseAssessLookBtn.setOnClickListener(v ->
                mPage.wordCaseAssessCn.setVisibility(mPage.wordCaseAssessCn.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
        //例句标准语音
        mPage.wordCaseAssessPlayBtn.setOnClickListener(v -> {
            // Model audio is blocked while a recording or evaluation is pending.
            if (mSentence == null || isEvaluating)
                return;
            play(StringUtil.getHttpImage(mSentence.getWordRelatedSentencesVoiceUs()));
        });
        //回放自己的录音
        mPage.wordCaseAssessListenBtn.setOnClickListener(v -> {
            if (StringUtil.isNullOrEmpty(mVoicePath)) {
                ToastUtil.show(mContext, "请先进行跟读");
                return;
            }
            play(mVoicePath);
        });
        //跟读：第一次点击开始录音，再次点击结束并评测
        mPage.wordCaseAssessRecordBtn.setOnClickListener(v -> {
            // An empty list means there is no sentence text; it also ensures mSentence is non-null
            // when onSuccess reads it.
            if (mWords.isEmpty()) {
                ToastUtil.show(mContext, "数据异常，请刷新后重试");
                return;
            }
            // The stop branch comes before the isEvaluating check because isEvaluating is already
            // true while recording.
            if (isRecording) {
                setStopRecording();
                return;
            }
            if (isEvaluating) {
                ToastUtil.show(mContext, "正在跟读评测，请先完成当前跟读评测");
                return;
            }
            String[] perKey = {Manifest.permission.RECORD_AUDIO};
            // Records at once if the microphone permission is held; otherwise recording starts
            // only from the granted callback.
            if (XXPermissions.isGranted(mContext, perKey)) {
                setStartRecording();
            } else {
                XXPermissions.with(mContext).permission(perKey).request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        setStartRecording();
                    }
                });
            }
        });
    }

    private void play(String path) {
        mTXVodPlayer.startVodPlay(path);
        mTXVodPlayer.resume();
    }

    private void setStartRecording() {
        // The model audio is stopped first so it does not play into the microphone.
        mTXVodPlayer.stopPlay(true);
        // When the folder is missing or the recorder refuses, both flags stay false, so the next
        // tap tries again.
        if (StringUtil.isNullOrEmpty(mRecordDir) || !mAudioRecorder.startRecording()) {
            ToastUtil.show(mContext, "录音启动失败，请重试");
            return;
        }
        isRecording = true;
        isEvaluating = true;
        mPage.wordCaseAssessRecordTv.setText("正在跟读");
    }

    private void setStopRecording() {
        // Cleared before conversion, so a tap during conversion or scoring gets the "evaluating"
        // toast instead of stopping a second time.
        isRecording = false;
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onStart() {
                mPage.wordCaseAssessRecordTv.setText("正在评测");
            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                mVoicePath = filePath;
                // The timeout starts only once the MP3 exists, so conversion time does not count
                // toward the ten seconds.
                mHandler.postDelayed(mTimeoutRunnable, 10 * 1000);
                RecordSetting recordSetting = new RecordSetting();
                recordSetting.setCoreType("sent.eval");
                // The reference text is the whole sentence, and the engine finds the converted
                // file by folder and name as MP3.
                recordSetting.setRefText(mSentence.getWordRelatedSentences());
                recordSetting.setRecordFilePath(mRecordDir);
                recordSetting.setRecordName(fileName);
                recordSetting.setAudioType("mp3");
                SkEgnManager.getInstance(mContext).existsAudioTrans(recordSetting, mOnRecorderListener);
            }

            @Override
            public void onError(String errorMsg) {
                resetEvaluating(errorMsg);
            }
        });
    }

    private void resetEvaluating(String msg) {
        // Every way an evaluation ends passes through here, so the timeout is always cancelled and
        // the button can start again.
        mHandler.removeCallbacks(mTimeoutRunnable);
        isEvaluating = false;
        // Once the view is destroyed, only the timeout and the flag are reset.
        if (mBinding == null)
            return;
        mPage.wordCaseAssessRecordTv.setText("点击跟读");
        if (!StringUtil.isNullOrEmpty(msg))
            ToastUtil.show(mContext, msg);
    }

    private final OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStartRecordFail(String errMsg) {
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
            // An error text or a missing result in the parsed JSON counts as a failed evaluation.
            WordEvaluatingBean bean = new Gson().fromJson(result, WordEvaluatingBean.class);
            if (bean == null || !StringUtil.isNullOrEmpty(bean.getError()) || bean.getResult() == null) {
                resetEvaluating("评测失败，请重新评测");
                return;
            }
            // A null message resets the state without a toast.
            resetEvaluating(null);
            if (mBinding == null)
                return;
            WordEvaluatingBean.ResultBean r = bean.getResult();
            mPage.wordCaseAssessScore.setText(r.getOverall() + "");
            mPage.wordCaseAssessAccuracy.setText("准确度 " + r.getPronunciation());
            mPage.wordCaseAssessCompletion.setText("完整度 " + r.getIntegrity());
            mPage.wordCaseAssessFluency.setText("流利度 " + r.getFluency());
            // Each word of the sentence takes the score of the evaluated word at its place.
            if (r.getWords() != null) {
                // The index mapping stops at the shorter list; for example, with 4 chips and 3
                // scored words the fourth chip keeps its earlier point, and a word without scores
                // gets 0.
                for (int i = 0; i < mWords.size() && i < r.getWords().size(); i++) {
                    WordEvaluatingBean.WordPhonemesBean w = r.getWords().get(i);
                    mWords.get(i).setPoint(w.getScores() == null ? 0 : w.getScores().getOverall());
                }
            }
            mWordsAdapter.notifyDataSetChanged();
            mPage.wordCaseAssessResultView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onDestroyView() {
        // A recording still open is cancelled rather than converted, so no evaluation starts after
        // the view is gone.
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (mTXVodPlayer != null)
            mTXVodPlayer.stopPlay(true);
        if (isRecording) {
            isRecording = false;
            mAudioRecorder.cancelRecording();
        }
        super.onDestroyView();
    }
}
