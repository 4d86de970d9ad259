package com.belbedor.learn.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.BaiduTokenBean;
import com.belbedor.learn.databean.BaiduTranslateUtils;
import com.belbedor.learn.databean.EnWordInfoBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.WordSelectPop;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.QueryEnWordsApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXVodPlayer;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TXVodPlayer mTXVodPlayer;
    private VideoYuanwenApi.Data mDetailsData;

    private String bookImage = "";
    private float mStudyTime = 0;
    private long mClickReadEndTime;
    private int mSubtitlesIndex;
    private float mVideoTime;
    private float mPlayProgress;
    private ZimuListAdapter mRecyclerAdapter;
    private int mStudyProgress;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private boolean isDlnaOpen = false;
    private boolean isShowWord = false;

    private int isBuy = 0; //是否购买
    private int isStudy = 0;
    private boolean mIsFullScreens = false;
    private boolean isPlayOver = false;


    /**
     * Shows the word details dialog for data after pausing the video.
     */
    private void setWordPopup(WordsBean data) {
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();

        // Playback and the progress ticker are stopped before the dialog opens, so the video does
        // not keep running behind it.
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(data));
        WordDetailsDialogFragment wordDialog = new WordDetailsDialogFragment();
        wordDialog.setArguments(bundle);
        wordDialog.show(getChildFragmentManager(), "wordDialog");
        wordDialog.setWordCloseClickListener(new WordDetailsDialogFragment.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                // isShowWord is cleared when the dialog closes, the same as in the other close and
                // failure paths.
                isShowWord = false;
            }
        });
        hideDialog();
    }

    //百度翻译
    public void translate(String data) {
        // An empty selection clears isShowWord so a later tap can open a popup.
        if (StringUtil.isNullOrEmpty(data)) {
            isShowWord = false;
            return;
        }
        // Uri.encode keeps spaces and punctuation in the selected text from breaking the query
        // string. mAccessToken is filled asynchronously by textTrans and is used as it stands when
        // this runs.
        String url = "https://aip.baidubce.com/rpc/2.0/mt/texttrans-with-dict/v1?q=" + Uri.encode(data) + "&from=en&to=zh&access_token=" + mAccessToken;
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .addHeader("Content-Type", "charset=utf-8")
                .url(url)
                .build();

        // OkHttp runs these callbacks on a background thread, so the popup is posted to the main
        // looper.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                isShowWord = false;
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    // 解析翻译结果
                    if (BaiduTranslateUtils.parseTranslationResponse(responseData) != null) {
                        // 处理翻译结果
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showWordSelect(responseData, "", "");
                            }
                        });
                    } else {
                        isShowWord = false;
                        // 解析失败
                        System.out.println("解析失败");
                    }
                }
            }
        });
    }

    private void showWordSelect(String zhJson, String imgVal, String wavVal) {
        // requireContext throws if the fragment is no longer attached. This method can run after a
        // network callback returns.
        WordSelectPop wordSelectPop = new WordSelectPop(requireContext(), zhJson, imgVal, wavVal);
        wordSelectPop.setFullScreens(mIsFullScreens);
        wordSelectPop.setWordCloseClickListener(new WordSelectPop.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });

        // isDestroyOnDismiss(false) keeps the popup view after dismissal. A new WordSelectPop is
        // still built on every call.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(wordSelectPop)
                .show();
    }

    private void getWordsInfo(String data) {
        EasyHttp.post(this)
                .api(new QueryEnWordsApi().setParams(data))
                .request(new HttpCallback<HttpData<EnWordInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<EnWordInfoBean> bean) {
                        if (bean == null || bean.getData() == null) {
                            translate(data);
                            return;
                        }
                        // Dictionary data is used only when both audio fields are non-blank and
                        // zhJson has no error_code. Any other case, a null body, or a failed
                        // request falls back to translate.
                        if (!StringUtils.isTrimEmpty(bean.getData().getUkMp3()) && !StringUtils.isTrimEmpty(bean.getData().getUsaMp3()) && !bean.getData().getZhJson().contains("error_code")) {
                            // 单词信息完整直接弹窗显示
                            String onImg = "https://media.example/" + bean.getData().getUkMp3();
                            String onWav = "https://media.example/" + bean.getData().getUsaMp3();
                            String onJson = bean.getData().getZhJson();
                            showWordSelect(onJson, onImg, onWav);
                        } else {
                            translate(data);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        translate(data);
                    }
                });
    }

    /**
     * Handles VOD player events by code. The case comments name each code.
     */
    private void setSuperPlayerListener() {
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                switch (event) {
                    case 2017:  // 获取视频总时长
                        mTXVodPlayer = player;
                        mVideoTime = mTXVodPlayer.getDuration();
                        setVideoEndTime(mVideoTime);
                        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
                        // 总时长
                        if (mVideoTime > 0) {
                            // Seek bars are sized only when the duration is positive, so a zero
                            // duration keeps their previous max.
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);
                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }

                        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));
                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        // Floating-window updates happen only for logged-in users with isBuy or
                        // isStudy equal to 1. Every FloatWindowWidget call here uses the same
                        // check.
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setVideoAllTime(mVideoTime);
                        }
                        if (mDetailsData != null && mTXVodPlayer != null) {
                            // 当前播放课程名称 视频每秒播放进度 视频总时长
                            EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage, mStudyTime, (int) mVideoTime, false));
                        }
                        break;
                    case 2005:  //视频进度
                        // While DLNA is on, local progress ticks are ignored. The return leaves
                        // the listener method, not just the switch.
                        if (isDlnaOpen) {
                            return;
                        }
                        int duration = bundle.getInt("EVT_PLAY_DURATION_MS"); // 总时长(毫秒)
                        int playInt = bundle.getInt("EVT_PLAY_PROGRESS_MS"); // 播放进度
                        // Both values are truncated to whole seconds. mStudyTime and mPlayProgress
                        // use the same second units as mVideoTime.
                        int progress = duration / 1000;
                        long playSecond = playInt / 1000;
                        mPlayProgress = playSecond;
                        mStudyTime = playSecond;
                        if (mVideoTime > 0) {
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);
                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }

                        mBinding.videoTimeTv.setText( TimePercentage.getTimeStr((int) mStudyTime)+ "/" + TimePercentage.getTimeStr((int) mVideoTime));

                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setProgress_ms(mStudyTime);
                        }

                        // 英语字幕是否有数据
                        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
                            for (int i = 0; i < mDetailsData.getEn_vtt_url_json().size(); i++) {
                                long startTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getStart_time());
                                long endTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                                // A cue matches when the position is after its start and up to its
                                // end, both in milliseconds. The Chinese list is read at the same
                                // index, so it must hold at least as many cues as the English
                                // list.
                                if (playInt > startTime && playInt <= endTime) {
                                    int pos = mRecyclerAdapter.getSelectPosition();
                                    // 给英语字幕赋值
                                    mBinding.videoItemSubsectionEn.setText(mDetailsData.getEn_vtt_url_json().get(i).getText());
                                    // 给中文字幕赋值
                                    mBinding.videoItemSubsectionCn.setText(mDetailsData.getZh_vtt_url_json().get(i).getText());

                                    // In repeat mode the list is not scrolled, and mSubtitlesIndex
                                    // stays on the repeated cue.
                                    if (!mRepeatType) {
                                        if (pos != i) {
                                            setRecyclerViewScroll(i);
                                        }
                                        mSubtitlesIndex = i;
                                    }
                                }
                            }

                            // progress is the reported duration in whole seconds, so 120000 ms
                            // gives 120, and a play position of 60500 ms gives 60 s and a studyRes
                            // of 50. A duration under 1000 ms makes progress 0, and the double
                            // division then gives Infinity or NaN instead of throwing.
                            double ab = (double) mPlayProgress / (double) progress;
                            double studyRes = ab * 100;
                            mStudyProgress = (int) studyRes;
                            if (mRepeatType) {
                                setRepeatType(playInt);
                            } else {
                                if (studyRes < 99) {
                                    isPlayOver = false;
                                }
                                if (mClickReadMode) {  // 点读模式
                                    // Click-read stops 100 ms before the sentence end: with
                                    // mClickReadEndTime at 5000, the jump happens once playInt
                                    // reaches 4900. The return skips the login and completion
                                    // checks for this tick.
                                    if (playInt >= (mClickReadEndTime - 100)) {
                                        setVideoClickRead();
                                        return;
                                    }
                                }
                                // Logged-out users are paused on every progress tick, so playback
                                // stops at the first tick after a resume.
                                if (!MMKVUtils.INSTANCE.isLogin()) {
                                    mBinding.superPlayerView.mSuperPlayer.pause();
                                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                }

                                // isPlayOver makes this completion block run once. It is cleared
                                // only when studyRes drops below 99, so positions between 99 and
                                // 99.9 neither repeat the block nor re-arm it.
                                if ((studyRes >= 99.9) && !isDlnaOpen) {
                                    if (!isPlayOver) {
                                        isPlayOver = true;
                                        mBinding.superPlayerView.onPause();
                                        mBinding.superPlayerView.mSuperPlayer.pause();
                                        mHandler.removeCallbacks(mUpdateProgressRunnable);
                                        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                        mPlayProgress = 0;
                                        // mPlayProgress is zeroed and 0 is saved, so the stored
                                        // position restarts at the beginning.
                                        savaVideoProgress(0, true);
                                        mBinding.videoItemSubsectionEn.setText("");
                                        mBinding.videoItemSubsectionCn.setText("");
                                        hideDialog();
                                    }
                                }
                            }
                        }
                        break;
                    case 2006: //视频播放结束
                        if (mRepeatType) {
                            setRepeatType(bundle.getInt("EVT_PLAY_PROGRESS_MS"));
                        } else {
                            mBinding.superPlayerView.onPause();
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        }
                        break;
                    case 2013:// 跳转到学习进度
                        // A saved position at or past the end restarts from 0 instead of seeking
                        // to the end.
                        mStudyTime = mStudyTime >= mVideoTime ? 0 : mStudyTime;
                        mBinding.superPlayerView.seek(mStudyTime);
                        mBinding.superPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                    case 2009:  //视频分辨率改变
                        String mVideoRatio = VideoAspectRatioUtil.getAspectRatio(player.getWidth(), player.getHeight());
                        setVideoViewSize(mVideoRatio);
                        break;
                    case 2004:  //视频继续播放
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setPlaying(true);
                        }

                        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, true));
                        // The ticker is started first and cancelled right after if DLNA is on, the
                        // user is not logged in, or neither isBuy nor isStudy is 1. In that case
                        // the resume is turned back into a pause.
                        mHandler.postDelayed(mUpdateProgressRunnable, 1000);
                        if (isDlnaOpen || !MMKVUtils.INSTANCE.isLogin() || (isBuy == 0 && isStudy == 0)) {
                            EventBus.getDefault().post(new NotificationEvent(7));
                            mHandler.removeCallbacks(mUpdateProgressRunnable);
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        }
                        break;
                }
            }

            @Override
            public void onLiveNetStatus(Bundle bundle) {
            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle bundle) {
            }

            @Override
            public void onLivePlayEvent(int event, Bundle bundle) {
            }
        });
    }

    /**
     * Fetches the access token that translate appends to its request URL. A failure only logs and
     * leaves mAccessToken unchanged.
     */
    private void textTrans() {
        String url = "https://aip.baidubce.com/oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials";
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    BaiduTokenBean data = GsonUtils.fromJson(responseData, BaiduTokenBean.class);
                    mAccessToken = data.getAccessToken();
                }
            }
        });
    }

    /**
     * Stays null until textTrans succeeds.
     */
    private String mAccessToken;
}
