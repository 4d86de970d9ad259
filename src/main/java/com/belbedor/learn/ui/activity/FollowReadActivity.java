/*
 * Runs a follow-read session over a chapter's sentences. Each EnVttUrlJson entry keeps its own
 * reading and scores, and the adapter's click callbacks drive the chapter player, a second player
 * for readings, and the recorder. mRecordIndex, mListenIndex, mPlayIndex and isEvaluating form a
 * small state machine: a recording or a scoring in progress blocks listening, new recordings and
 * making the record, and starting any player or recording stops the others. A finished recording
 * is converted to mp3, scored by SkEgnManager, uploaded, and then saved with
 * SaveUserVideoFollowLogApi. The follow id the save returns is what setSendDub gathers.
 */
package com.belbedor.learn.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoFollowLog;
import com.belbedor.learn.databinding.FollowReadActivityBinding;
import com.belbedor.learn.http.api.SaveUserVideoFollowLogApi;
import com.belbedor.learn.http.api.UpDateImageApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.api.followalongadnewmp3Api;
import com.belbedor.learn.http.api.followalongadnewmp4Api;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.adapter.FollowAlongAdapter;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.audio.AudioRecorderPcmMp3;
import com.belbedor.learn.utils.audio.AudioTimeCountUtil;
import com.lxj.xpopup.XPopup;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 跟读: the sentences of a chapter ("book_chapter_id"), starting at "position". Each sentence can
 * be heard from the chapter's media, read aloud and recorded, scored per word by the speech
 * evaluation engine, played back and deleted; every scored reading is uploaded and saved. "生成"
 * makes one follow-read record of the saved readings (follow_along/addMp4 for a video chapter,
 * addMp3 otherwise) and opens it. "videoTime" is the media length in seconds, the end of a last
 * sentence that has none.
 */
public class FollowReadActivity extends BaseViewBindActivity<FollowReadActivityBinding>
        implements FollowAlongAdapter.OnItemClickListener, FollowAlongAdapter.OnItemChildClickListener, ISuperPlayerListener {

    /**
     * These credentials are passed to initCloudEngine only when no engine type is set yet.
     */
    private final String appKey = "YOUR_APP_KEY";
    private final String secretKey = "YOUR_SECRET_KEY";

    private FollowReadActivityBinding mBinding;
    private int mBookChapterId;
    private int mPosition;
    private float mVideoTime;
    private VideoYuanwenApi.Data mDetailsData;
    /**
     * mENList and mCHList stay index-aligned because setDetailsView pads mCHList to mENList's
     * size. The adapter holds these same list objects, so clearing and refilling them updates it
     * without a new adapter.
     */
    private final List<VideoYuanwenApi.EnVttUrlJson> mENList = new ArrayList<>();
    private final List<VideoYuanwenApi.ZhVttUrlJson> mCHList = new ArrayList<>();
    private FollowAlongAdapter mAdapter;
    /** 0 follow-read, 1 preview: recorded sentences show their play bar. */
    private int mDubType = 0;

    private String mRecordDir;
    private AudioRecorderPcmMp3 mAudioRecorder;
    private AudioTimeCountUtil mTimeCountUtil;
    /** The sentence being recorded, being heard in the chapter media, whose reading plays; -1 none. */
    private int mRecordIndex = -1;
    private int mListenIndex = -1;
    private int mPlayIndex = -1;
    /**
     * This is the end of the sentence being heard, in milliseconds of media time. onVodPlayEvent
     * pauses the chapter player once progress reaches it.
     */
    private long mListenEndMs;
    /** True from the end of a recording until its score arrives or fails. */
    private boolean isEvaluating = false;
    /**
     * The index and dub file of the reading being scored are kept in fields because the shared
     * mOnRecorderListener receives no index from the engine.
     */
    private int mEvaluateIndex = -1;
    private String mEvaluateDubPath;
    /**
     * Plays back the user's own readings, separate from the chapter player so each can be stopped
     * on its own.
     */
    private TXVodPlayer mRecordPlayer;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBookChapterId = getIntent().getIntExtra("book_chapter_id", 0);
        mPosition = getIntent().getIntExtra("position", 0);
        mVideoTime = getIntent().getFloatExtra("videoTime", 0);

        mAdapter = new FollowAlongAdapter(this, TimePercentage.getSecondsToTime(mVideoTime), mENList, mCHList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mBinding.rlZimuRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Without this, every notifyItemChanged from playback progress would run the default
        // change animation on the row.
        mBinding.rlZimuRecyclerView.setItemAnimator(null);
        mBinding.rlZimuRecyclerView.setAdapter(mAdapter);
        mBinding.superVodPlayerView.setSuperPlayerListener(this);
        // The schoolmates' follow-reads are not reached from here.
        mBinding.tvTongxue.setVisibility(View.GONE);

        // The chosen position, 0 to 3, goes straight to setVisibility, so the order of the four
        // labels is the order the adapter expects.
        mBinding.tvSuperVideoSetting.setOnClickListener(v -> new XPopup.Builder(this)
                .asBottomList("字幕设置", new String[]{"中英文", "中文", "英文", "隐藏字幕"}, (position, text) -> mAdapter.setVisibility(position))
                .show());
        mBinding.tvYulan.setOnClickListener(v -> {
            // The mode toggles between 0 and 1, and the label then names the mode the next tap
            // returns to.
            mDubType = mDubType == 0 ? 1 : 0;
            mBinding.tvYulan.setText(mDubType == 1 ? "返回跟读" : "预览");
            mAdapter.setDubType(mDubType);
        });
        mBinding.dubSendView.setOnClickListener(v -> setSendDub());

        // Recordings and converted mp3 files go into this directory. startEvaluating also gives it
        // to the engine as the place to read the recording from.
        mRecordDir = FileUtils.getAppSubDir(this, "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(this, mRecordDir);
        mRecordPlayer = new TXVodPlayer(this);
        mRecordPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                onRecordPlayEvent(event, param);
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });
        // The engine is set up when the screen starts, so it is ready before the first scoring.
        initEvaluating();
    }

    @Override
    protected void initData() {
        // There is no onFail override, so a failed request leaves the sentence list empty and
        // mDetailsData null.
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mBookChapterId))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        setDetailsView(result.getData());
                    }
                });
    }

    private void setDetailsView(VideoYuanwenApi.Data data) {
        // Without English sentences there is nothing to read: the list stays empty and
        // mDetailsData stays null, which setSendDub checks.
        if (data == null || !StringUtil.isListNotEmpty(data.getEn_vtt_url_json())) {
            toast("该章节暂无跟读内容");
            return;
        }
        mDetailsData = data;
        setTitle(data.getChapter_name());
        mENList.clear();
        mCHList.clear();
        mENList.addAll(data.getEn_vtt_url_json());
        // The adapter reads the translation at the sentence's index, so a missing one is blank.
        List<VideoYuanwenApi.ZhVttUrlJson> zh = data.getZh_vtt_url_json() == null ? Collections.emptyList() : data.getZh_vtt_url_json();
        for (int i = 0; i < mENList.size(); i++) {
            if (i < zh.size()) {
                mCHList.add(zh.get(i));
            } else {
                VideoYuanwenApi.ZhVttUrlJson blank = new VideoYuanwenApi.ZhVttUrlJson();
                blank.setText("");
                mCHList.add(blank);
            }
        }
        // Clamps the requested start into the list: position 7 with 5 sentences selects 4, and a
        // negative one selects 0.
        int select = Math.max(0, Math.min(mPosition, mENList.size() - 1));
        mAdapter.setSelectedPosition(select);
        mAdapter.notifyDataSetChanged();
        mBinding.rlZimuRecyclerView.scrollToPosition(select);

        SuperPlayerModel model = new SuperPlayerModel();
        model.url = StringUtil.getHttpVoice(data.getM3u8_url());
        model.playAction = 0;
        mBinding.superVodPlayerView.playWithModelNeedLicence(model);
        // The media is loaded and paused at once, so it only sounds when a sentence's listen
        // button resumes it.
        mBinding.superVodPlayerView.onPause();
    }

    // ---------------------------------------------------------------- the sentence list

    @Override
    public void onItemClick(int position) {
        // Only moves the highlight; no playback starts.
        mAdapter.setSelectedPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemTwoClick(String str) {
    }

    /** Plays the sentence in the chapter media, at its speed, and stops at its end. */
    @Override
    public void onItemChildListenClick(int position) {
        // Listening is refused while recording or scoring, so the chapter audio does not play into
        // a reading.
        if (mRecordIndex != -1 || isEvaluating) {
            toast("正在跟读，请稍后");
            return;
        }
        // My own reading is stopped first, so only one player sounds.
        stopRecordPlay();
        VideoYuanwenApi.EnVttUrlJson en = mENList.get(position);
        long startMs = TimePercentage.getTimeLong(en.getStart_time());
        mListenEndMs = TimePercentage.getTimeLong(en.getEnd_time());
        // A sentence whose end is at or before its start, for example both parsing to 0 ms, has
        // nothing to play.
        if (mListenEndMs <= startMs) {
            toast("该句暂无音频");
            return;
        }
        mListenIndex = position;
        // The seek takes seconds, so startMs is divided by 1000: 12500 ms becomes 12.5. The end is
        // still checked in milliseconds against progress.
        mBinding.superVodPlayerView.mSuperPlayer.setRate(en.getSpeedNum());
        mBinding.superVodPlayerView.seek(startMs / 1000f);
        mBinding.superVodPlayerView.onResume();
    }

    /** The first tap records the sentence, the second (or the end of its time) stops and scores it. */
    @Override
    public void onItemChildRecordClick(int position) {
        // A tap on the sentence being recorded ends it early. This check comes before the busy
        // check, which would otherwise refuse that tap.
        if (mRecordIndex == position) {
            setStopRecording();
            return;
        }
        if (mRecordIndex != -1 || isEvaluating) {
            toast("正在跟读，请稍后");
            return;
        }
        // With the permission already held, recording starts at once. Otherwise an explanation
        // dialog comes before the system request.
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            setStartRecording(position);
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("录音权限说明")
                .setMessage("便于您使用‘语音跟读’功能录制、评测您的跟读语音，请您确认授权，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        XXPermissions.with(FollowReadActivity.this)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new PermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Only onGranted is overridden here; without the grant the
                                        // sentence is simply not recorded.
                                        setStartRecording(position);
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        toast("请授权APP录音权限才能使用此功能");
                    }
                })
                .show();
    }

    /** Plays my reading of the sentence at its speed; a second tap stops it. */
    @Override
    public void onItemChildPlayClick(int position) {
        // Only recording blocks playback. A scoring in progress does not, unlike listening.
        if (mRecordIndex != -1) {
            toast("正在跟读，请稍后");
            return;
        }
        // This is read before stopRecordPlay resets mPlayIndex, so tapping the sentence that is
        // playing only stops it.
        boolean again = mPlayIndex == position;
        stopRecordPlay();
        if (again) return;
        // The chapter player is paused too, so only my reading is heard.
        stopListen();
        VideoYuanwenApi.EnVttUrlJson en = mENList.get(position);
        mPlayIndex = position;
        mAdapter.setPlayRecording(position);
        mRecordPlayer.setRate(en.getSpeedNum());
        // For a reading made on this screen, radioUrl is the local dub file that showScore stored.
        mRecordPlayer.startVodPlay(en.getRadioUrl());
    }

    /** Drops my reading of the sentence; it is then left out of the record made by "生成". */
    @Override
    public void onItemChildDelClick(int position) {
        // Playback is stopped first, so onRecordPlayEvent writes no progress to an entry that is
        // being cleared.
        if (mPlayIndex == position) stopRecordPlay();
        VideoYuanwenApi.EnVttUrlJson en = mENList.get(position);
        // Clearing radioUrl also makes an upload or save still running for this reading discard
        // its reply, since both compare against it.
        en.setRadioUrl("");
        en.setFollowId(0);
        en.setScore(0);
        en.setFluency(0);
        en.setAccuracy(0);
        en.setCompletion(0);
        en.setEvaluateWord(new ArrayList<>());
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildSpeedClick(int position, float speedNum) {
        // A new speed reaches a player only if that player is on this sentence; otherwise nothing
        // changes here.
        if (mPlayIndex == position) mRecordPlayer.setRate(speedNum);
        if (mListenIndex == position) mBinding.superVodPlayerView.mSuperPlayer.setRate(speedNum);
    }

    // ---------------------------------------------------------------- recording and scoring

    private void initEvaluating() {
        EngineSetting setting = EngineSetting.getInstance(this);
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            @Override
            public void onStartInitEngine() {
            }

            @Override
            public void onInitEngineSuccess() {
            }

            @Override
            public void onInitEngineFailed(String info) {
                toast("评测引擎启动失败：" + info);
            }
        });
        // The engine is reached through SkEgnManager.getInstance and is started only while no
        // engine type is set. The stored user id goes with it, or "0" when there is no user.
        if (SkEgnManager.getInstance(this).getCurrentEngineType() == null) {
            SkEgnManager.getInstance(this).initCloudEngine(appKey, secretKey,
                    MMKVUtils.INSTANCE.getUserInfo() != null ? "" + MMKVUtils.INSTANCE.getUserInfo().getUser_id() : "0", setting);
        }
    }

    private void setStartRecording(int position) {
        stopListen();
        stopRecordPlay();
        // If the recorder fails to start, no state changes, so the sentence can be tried again.
        if (!mAudioRecorder.startRecording()) {
            toast("录音启动失败，请重试");
            return;
        }
        // This is set only after a successful start, so setStopRecording's -1 check skips a
        // recorder that never ran.
        mRecordIndex = position;
        setRecordText(position, "正在跟读，点击结束");
        // The reading may take the sentence's time at its speed and three seconds more.
        VideoYuanwenApi.EnVttUrlJson en = mENList.get(position);
        long span = TimePercentage.getTimeLong(en.getEnd_time()) - TimePercentage.getTimeLong(en.getStart_time());
        // The limit is the sentence span divided by its speed, plus 3000 ms. A 4000 ms sentence at
        // speed 0.5 allows 8000 + 3000 = 11000 ms, and a negative span gives 3000. The timer ticks
        // each second.
        mTimeCountUtil = new AudioTimeCountUtil(Math.max(0, (long) (span / en.getSpeedNum())) + 3000, 1000);
        mTimeCountUtil.setOnFinishListen(this::setStopRecording);
        mTimeCountUtil.start();
    }

    /**
     * Stops the recording. At a slower speed the reading is also squeezed to the sentence's own
     * length for the dub; the reading as spoken is what gets scored.
     */
    private void setStopRecording() {
        // Returns at once when nothing is recording, so a tap and the timer finishing together
        // stop only once.
        if (mRecordIndex == -1) return;
        if (mTimeCountUtil != null) mTimeCountUtil.cancel();
        // mRecordIndex is freed and isEvaluating is set before conversion. Until a score or a
        // failure arrives, listening, recording and making the record stay blocked.
        int index = mRecordIndex;
        mRecordIndex = -1;
        isEvaluating = true;
        setRecordText(index, "正在评测");
        mAudioRecorder.stopRecordingAndConvertToMp3(mENList.get(index).getSpeedNum(), new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String filePath, String fileName) {
                // Both files are handed over in onSuccessWithOriginal.
            }

            @Override
            public void onSuccessWithOriginal(String interestFilePath, String interestFileName, String sourceFilePath,
                                              String sourceFileName, String tempFilePath, String tempFileName) {
                // The source file as spoken is what gets scored; the speed-fitted interest file
                // becomes the dub.
                startEvaluating(index, sourceFileName, interestFilePath);
            }

            @Override
            public void onError(String errorMessage) {
                setEvaluatingFail(index, errorMessage);
            }
        });
    }

    private void startEvaluating(int index, String sourceFileName, String dubPath) {
        String text = mENList.get(index).getText();
        if (StringUtil.isNullOrEmpty(text)) {
            setEvaluatingFail(index, "数据异常，请刷新后重试");
            return;
        }
        mEvaluateIndex = index;
        mEvaluateDubPath = dubPath;
        RecordSetting setting = new RecordSetting();
        // Text with an inner space is scored as a sentence and a single word as a word: "good
        // morning" uses sent.eval, and " hello " after trimming uses word.eval.
        setting.setCoreType(text.trim().contains(" ") ? "sent.eval" : "word.eval");
        setting.setRefText(text);
        setting.setRecordFilePath(mRecordDir);
        setting.setRecordName(sourceFileName);
        setting.setAudioType("mp3");
        // The engine is pointed at the converted file by directory and name, and its answers come
        // back through mOnRecorderListener.
        SkEgnManager.getInstance(this).existsAudioTrans(setting, mOnRecorderListener);
    }

    private void setEvaluatingFail(int index, String msg) {
        // Clears the busy flag and rebinds the row, replacing the text that setRecordText wrote on
        // it.
        isEvaluating = false;
        mAdapter.notifyItemChanged(index);
        toast(msg);
    }

    /**
     * One listener serves every scoring, so it finds the sentence through mEvaluateIndex. Only a
     * start failure and a score are acted on.
     */
    private final OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStartRecordFail(String info) {
            setEvaluatingFail(mEvaluateIndex, "评测录音失败：" + info);
        }

        @Override
        public void onRecordEnd() {
        }

        @Override
        public void onRecording(int recordedByteNum, int volume) {
        }

        @Override
        public void onTick(long allTime, double rmsDb) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onScore(String result) {
            showScore(mEvaluateIndex, mEvaluateDubPath, result);
        }
    };

    /** Shows the scores on the sentence, each word with its own, then saves the reading. */
    private void showScore(int index, String dubPath, String result) {
        // An empty reply, an error field or a missing result all count as failure. Error id 40092
        // gets its own message.
        WordEvaluatingBean bean = StringUtil.isNullOrEmpty(result) ? null : new Gson().fromJson(result, WordEvaluatingBean.class);
        if (bean == null || !StringUtil.isNullOrEmpty(bean.getError()) || bean.getResult() == null) {
            setEvaluatingFail(index, bean != null && bean.getErrId() == 40092 ? "超出评测时间限制，请重新跟读" : "评测失败，请重新跟读");
            return;
        }
        // The busy flag is cleared before the upload, so the next reading may start while this one
        // is still being saved.
        isEvaluating = false;
        VideoYuanwenApi.EnVttUrlJson en = mENList.get(index);
        en.setScore(bean.getResult().getOverall());
        en.setFluency(bean.getResult().getFluency());
        en.setAccuracy(bean.getResult().getPronunciation());
        en.setCompletion(bean.getResult().getIntegrity());
        en.setEvaluateWord(bean.getResult().getWords() == null ? new ArrayList<>() : bean.getResult().getWords());
        en.setRadioUrl(dubPath);
        // The old follow id is dropped at once, so setSendDub leaves this sentence out until the
        // new save returns an id.
        en.setFollowId(0);
        mAdapter.notifyItemChanged(index);
        uploadReading(en, dubPath, result);
    }

    private void uploadReading(VideoYuanwenApi.EnVttUrlJson en, String dubPath, String result) {
        List<File> files = new ArrayList<>();
        // The speed-fitted dub is uploaded, not the source file that was scored.
        files.add(new File(dubPath));
        EasyHttp.post(this)
                .api(new UpDateImageApi().setData(files))
                .request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpDateImageApi.Entity> data) {
                        // Read again meanwhile: this upload is of an older reading.
                        if (dubPath.equals(en.getRadioUrl()) && data.getData() != null) {
                            // The server URL from the upload is what gets saved; radioUrl keeps
                            // the local path.
                            saveReading(en, data.getData().getUrl(), result);
                        }
                    }
                });
    }

    private void saveReading(VideoYuanwenApi.EnVttUrlJson en, String radioUrl, String result) {
        // Captured before the request, so the reply can tell whether the sentence was read again
        // or deleted meanwhile.
        String dubPath = en.getRadioUrl();
        // Times go to the server in seconds, so an end of 3500 ms is sent as 3.5. The raw engine
        // JSON is saved along with the scores.
        EasyHttp.post(this)
                .api(new SaveUserVideoFollowLogApi().setData(mDetailsData.getBook_id(), radioUrl, en.getAccuracy(), en.getCompletion(),
                        en.getFluency(), en.getScore(), en.getId(), mBookChapterId,
                        TimePercentage.getTimeLong(en.getStart_time()) / 1000f, TimePercentage.getTimeLong(en.getEnd_time()) / 1000f, result))
                .request(new HttpCallback<HttpData<SaveUserVideoFollowLogApi.FollowData>>(this) {
                    @Override
                    public void onSucceed(HttpData<SaveUserVideoFollowLogApi.FollowData> data) {
                        if (dubPath.equals(en.getRadioUrl()) && data.getData() != null) {
                            // Only this id makes the sentence count for setSendDub.
                            en.setFollowId(data.getData().getId());
                        }
                    }
                });
    }

    private void setRecordText(int position, String text) {
        // Writes the label straight onto the visible row. A row off screen has no holder and is
        // skipped.
        RecyclerView.ViewHolder holder = mBinding.rlZimuRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            ((TextView) holder.itemView.findViewById(R.id.btn_record_tv)).setText(text);
        }
    }

    // ---------------------------------------------------------------- making the record

    private void setSendDub() {
        if (mDetailsData == null) {
            toast("数据异常，请稍后重试");
            return;
        }
        // Refused while a reading is being recorded or scored, so it is not left out of the record
        // without notice.
        if (mRecordIndex != -1 || isEvaluating) {
            toast("正在跟读，请稍后");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (VideoYuanwenApi.EnVttUrlJson en : mENList) {
            // Ids are joined with commas and no leading one, so ids 12, 0 and 15 give "12,15".
            if (en.getFollowId() > 0) ids.append(ids.length() == 0 ? "" : ",").append(en.getFollowId());
        }
        if (ids.length() == 0) {
            toast("请先进行跟读录音");
            return;
        }
        HttpCallback<HttpData<VideoFollowLog>> callback = new HttpCallback<HttpData<VideoFollowLog>>(this) {
            @Override
            public void onSucceed(HttpData<VideoFollowLog> data) {
                VideoFollowLog log = data.getData();
                if (log == null) return;
                toast(data.getMessage());
                // The new record is opened with the chapter details the next screen takes, and
                // this screen closes.
                SuperVideoGenduActivity.startAct(FollowReadActivity.this, log.getId(), mDetailsData.getBook_name(), mDetailsData.getBanner_image(),
                        mBookChapterId, mDetailsData.getChapter_name(), log.getFile_url(), log.getStatus(), 0);
                finish();
            }
        };
        // The choice rests on the URL after getHttpVoice: one ending in "mp4" uses the mp4
        // endpoint and any other uses the mp3 one. The two take the ids and the chapter id in
        // opposite order.
        if (StringUtil.getHttpVoice(mDetailsData.getM3u8_url()).endsWith("mp4")) {
            EasyHttp.post(this).api(new followalongadnewmp4Api().setData(ids.toString(), mBookChapterId)).request(callback);
        } else {
            EasyHttp.post(this).api(new followalongadnewmp3Api(mBookChapterId, ids.toString())).request(callback);
        }
    }

    // ---------------------------------------------------------------- players

    private void stopListen() {
        // Pauses rather than stops, so the chapter media stays loaded for the next sentence.
        if (mListenIndex != -1) {
            mListenIndex = -1;
            mBinding.superVodPlayerView.onPause();
        }
    }

    private void stopRecordPlay() {
        if (mPlayIndex == -1) return;
        int index = mPlayIndex;
        mPlayIndex = -1;
        // The row's progress and the adapter's playing marker are reset, so its play bar returns
        // to the start.
        mRecordPlayer.stopPlay(true);
        mENList.get(index).setProgressNum(0);
        mAdapter.setPlayRecording(-1);
        mAdapter.notifyItemChanged(index);
    }

    private void onRecordPlayEvent(int event, Bundle param) {
        // Events that arrive after stopRecordPlay are ignored, since mPlayIndex is then -1.
        if (mPlayIndex == -1) return;
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            if (duration > 0) {
                // Progress is a whole percentage: 1500 ms of 4000 ms gives 150000 / 4000 = 37.
                mENList.get(mPlayIndex).setProgressNum(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) * 100 / duration);
                mAdapter.notifyItemChanged(mPlayIndex);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event < 0) {
            stopRecordPlay();
        }
    }

    @Override
    public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // The chapter media is paused once its reported progress reaches the sentence's end time.
        if (mListenIndex != -1 && event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS
                && param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) >= mListenEndMs) {
            stopListen();
        }
    }

    @Override
    public void onVodNetStatus(TXVodPlayer player, Bundle status) {
    }

    @Override
    public void onLivePlayEvent(int event, Bundle param) {
    }

    @Override
    public void onLiveNetStatus(Bundle status) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops both players, but not a recording or scoring in progress.
        stopListen();
        stopRecordPlay();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so it cannot call setStopRecording on a closing screen. An
        // unfinished recording is discarded, not scored.
        if (mTimeCountUtil != null) mTimeCountUtil.cancel();
        if (mRecordIndex != -1) mAudioRecorder.cancelRecording();
        mRecordPlayer.stopPlay(true);
        mBinding.superVodPlayerView.resetPlayer();
        super.onDestroy();
    }
}
