package com.belbedor.learn.ui.fragment;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.RecyclerViewCenterByOffsetHelper;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayer;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    private VideoDetailsPlayFragmentBinding mBinding;

    private TXVodPlayer mTXVodPlayer;
    private FullScreenHelper mFullScreenHelper;
    private ZimuListAdapter mRecyclerAdapter;
    private ZimuListAdapter mRecyclerFullAdapter;
    private TextDoubleClickHelper mTextDoubleClickHelper;
    //章节详情接口回调数据
    private VideoYuanwenApi.Data mDetailsData;
    private String mVideoRatio;
    private float mVideoTime;
    private float mPlayProgress;
    private String mDlnaVideoName;
    private String mDlnaVideoUrl;

    private String bookImage = "";
    //上次播放到时间
    private float mStudyTime = 0;
    private float mVideoRate = 1.0f;
    private int mSubtitlesIndex;
    private long mClickReadEndTime;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private boolean mDlnaNetError = false;
    private boolean isCloseDlna = false;
    private boolean isLoad = false;
    private boolean isDlnaOpen = false;
    private boolean isDlnaNext = false;
    private int mPageIndex = 0;
    private int mTimingType;
    private int isBuy = 0;
    private int isStudy = 0;
    private boolean mIsFullScreens = false;



    /**
     * The main subtitle's last cue may have no end time, or "00:00:000". It is given the total
     * duration so the final line can still be matched. Only the English list is patched.
     */
    private void setVideoEndTime(float totalDuration) {
        String totalTime = TimePercentage.setSecondsToTime(totalDuration);
        if (mDetailsData != null) {
            if (mDetailsData.getEn_vtt_url_json() != null && !mDetailsData.getEn_vtt_url_json().isEmpty()) {
                // 主字幕最后一行结束时间为空时，用总时长补全
                if (StringUtil.isNullOrEmpty(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time())
                        || "00:00:000".equals(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time())) {
                    mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).setEnd_time(totalTime);
                }
            }
        }
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setVideoEndTime(totalTime);
        }
    }

    /**
     * Both the normal and the full-screen lists move together, so toggling full screen shows the
     * same cue. Both adapters must already exist.
     */
    private void setRecyclerViewScroll(int position) {
        RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoRecyclerView, position);
        RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoFullRecyclerView, position);
        mRecyclerAdapter.setSelectedPosition(position);
        mRecyclerFullAdapter.setSelectedPosition(position);

    }

    /**
     * Credentials come from MMKV when stored, otherwise the built-in values are used. Success
     * chains into initDlnaService and then setDlnaVideo.
     */
    private void initDlna() {
        String dlnaAppId;
        String dlnaSecret;
        if (!StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("dlnaAppId"))) {
            dlnaAppId = MMKVUtils.INSTANCE.getString("dlnaAppId");
        } else {
            dlnaAppId = "YOUR_DLNA_APP_ID";
        }
        if (!StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("dlnaSecret"))) {
            dlnaSecret = MMKVUtils.INSTANCE.getString("dlnaSecret");
        } else {
            dlnaSecret = "YOUR_DLNA_SECRET";
        }
        DLNASender.init(requireActivity().getApplication(), dlnaAppId, dlnaSecret, new WxDlnaSenderInitCallback() {
            @Override
            public void onSuccess() {
                initDlnaService();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                setToastMessage("投屏服务加载失败：" + errorMsg + errorCode);
            }
        });
    }

    /**
     * 启动 dlna 服务
     */
    private void initDlnaService() {
        DLNASender.getInstance().initService(new DLNASender.DLNAInitCallback() {
            @Override
            public void onSuccess(int errorCode) {
                setDlnaVideo();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                setToastMessage("投屏服务加载失败：" + errorMsg);
            }
        });
    }

    /**
     * 选择设备投屏逻辑
     */
    private void setDlnaVideo() {
        // Local playback is paused first, so the phone and the cast device do not play at once.
        mBinding.superPlayerView.onPause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        // With no active cast, the device picker opens with the URL and title. With a cast already
        // open, the new source is sent to the same device directly.
        if (!isDlnaOpen) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dlnaUrl", StringUtil.getHttpDlna(mDlnaVideoUrl));
            map.put("dlnaName", mDlnaVideoName);
            UiManager.switcher(requireActivity(), map, VideoDlnaDeviceActivity.class);
        } else {
            // Remove-then-add keeps exactly one copy of the callback before a new cast starts.
            if (mDLNASenderCallback != null) {
                DLNASender.getInstance().removeCallback(mDLNASenderCallback);
                DLNASender.getInstance().addCallback(mDLNASenderCallback);
            }
            DLNASender.getInstance().setDataSource(StringUtil.getHttpDlna(mDlnaVideoUrl), mDlnaVideoName).startDLNACast();
            setDlnaListener();
        }
    }


    /**
     * MessageEvent 1 means full screen was entered and 2 means it was left. The player's bottom
     * margin is half the navigation bar height.
     */
    private void setIsFullScreen(boolean isFullScreen) {
        mIsFullScreens = isFullScreen;
        setVideoViewSize(mVideoRatio);
        int height = ImmersionBar.getNavigationBarHeight(this);
        mBinding.superPlayerView.setScreenLayoutBottomMargins(height / 2);
        mBinding.videoChapterTitleView.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mBinding.videoRecyclerView.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mBinding.videoBottomAllView.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mBinding.videoSubtitlesOpenBtn.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        // The notice stays hidden in full screen, and also once "isVideoNoticeShow" is set in the
        // "first" store.
        mBinding.videoDescLay.setVisibility(isFullScreen || MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false) ? View.GONE : View.VISIBLE);

        if (!mIsFullScreens) {
            setShowBar();
        } else {
            setHideBar();
        }
        MessageEvent messageEvent = new MessageEvent(mIsFullScreens ? 1 : 2);
        EventBus.getDefault().post(messageEvent);
    }

    private void setHideBar() {
        if (mFullScreenHelper == null) {
            mFullScreenHelper = new FullScreenHelper(requireActivity());
        }
        mFullScreenHelper.enterFullScreen();
    }

    private void setShowBar() {
        if (mFullScreenHelper == null) {
            mFullScreenHelper = new FullScreenHelper(requireActivity());
        }
        mFullScreenHelper.exitFullScreen();
        ImmersionBar.with(this).navigationBarColor(R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true).init();

    }


    private void setDlnaListener() {
        if (DLNASender.getInstance().isInitFinished()) {
            if (mDLNASenderCallback != null) {
                DLNASender.getInstance().removeCallback(mDLNASenderCallback);
            }
            // Removing first keeps a single registration. Position callbacks are only requested
            // once the sender has finished init.
            DLNASender.getInstance().addCallback(mDLNASenderCallback).setNeedPositionCallback(true).setRequestInterval(1);
        }
    }

    /**
     * 停止投屏
     */
    private void setStopDlnaPlay() {
        // Resets cast state and restores local views. VideoKeyEvent(6) has no case in
        // onVideoKeyEvent, so this fragment ignores its own post.
        EventBus.getDefault().post(new VideoKeyEvent(6));
        isCloseDlna = false;
        isDlnaOpen = false;
        mBinding.videoDlnaView.setVisibility(View.GONE);
        mBinding.videoDlnaFeedBackBtn.setVisibility(View.GONE);
        if (mDetailsData != null) {
            // Audio-only sources (ending in "mp3") hide the top video area again.
            if (mDetailsData.getM3u8_url().endsWith("mp3")) {
                mBinding.topVideoView.setVisibility(View.GONE);
            }
        }
        if (mDetailsData != null && mTXVodPlayer != null) {
            EventBus.getDefault().post(new NotificationEvent(6,mDetailsData.getChapter_name(), bookImage, mStudyTime,(int) mVideoTime, mTXVodPlayer.isPlaying()));
        }
        // No "cast ended" toast when the stop came from a network error.
        if (!mDlnaNetError) {
            setToastMessage("投屏结束");
        }
    }

    /**
     * DLNA callbacks can arrive after the fragment is detached. requireContext would throw then,
     * so the toast is dropped.
     */
    private void setToastMessage(String message) {
        if (!isAdded()) {
            return;
        }
        ToastUtil.show(requireContext(), message);
    }

    /**
     * Progress is saved as 0 with the flag set, and isDlnaNext marks that the next chapter should
     * follow while casting.
     */
    private void setDLNANextVideo() {
        setToastMessage("播放完成，准备切换下一章");
        mBinding.superPlayerView.mSuperPlayer.pause();
        mPlayProgress = 0;
        savaVideoProgress(0, true);
        mBinding.videoItemSubsectionEn.setText("");
        mBinding.videoItemSubsectionCn.setText("");
        isDlnaNext = true;

    }

    /**
     * Converts the cast position into player state. totalDuration is in seconds and
     * currentDuration in milliseconds, so a relative time of 65.5 s gives currentDuration 65500
     * and mStudyTime 65, with the fraction truncated by integer division.
     */
    private void setDlnaVideoPosition(PositionInfo positionInfo) {
        int totalDuration = TimePercentage.getTimeHoursToSecondsInt(positionInfo.getTrackDuration());
        int currentDuration = TimePercentage.getTimeHoursToMillisecondsInt(positionInfo.getRelTime());
        mVideoTime = totalDuration;
        long progress_ms = currentDuration / 1000;
        mPlayProgress = positionInfo.getTrackDurationSeconds();
        mStudyTime = progress_ms;
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)) {
            FloatWindowWidget.getInstance().setProgress_ms(mStudyTime);
        }
        // With a zero duration the seek bars keep their old range instead of getting max 0.
        if (mVideoTime > 0) {
            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);
            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
        }
        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));
        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));
        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
            for (int i = 0; i < mDetailsData.getEn_vtt_url_json().size(); i++) {
                long startTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getStart_time());
                long endTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                // A cue matches when the position is after its start and at or before its end. The
                // loop does not break, so if cues overlap, the last matching one wins.
                if (currentDuration > startTime && currentDuration <= endTime) {
                    int selectPosition = mRecyclerAdapter.getSelectPosition();
                    mBinding.videoItemSubsectionEn.setText(mDetailsData.getEn_vtt_url_json().get(i).getText());
                    // The Chinese list is read with the English index, so both lists must be
                    // aligned and the Chinese list at least as long as the English one.
                    mBinding.videoItemSubsectionCn.setText(mDetailsData.getZh_vtt_url_json().get(i).getText());
                    // In repeat mode the list is not auto-scrolled, so the highlighted line stays
                    // on the repeated cue.
                    if (selectPosition != i && !mRepeatType) {
                        setRecyclerViewScroll(i);
                    }
                    mSubtitlesIndex = i;
                }
            }
            // Repeat mode takes priority over click-read mode. Click-read ends once the position
            // reaches mClickReadEndTime.
            if (mRepeatType) {
                setRepeatType(currentDuration);
            } else {
                if (mClickReadMode && (currentDuration >= mClickReadEndTime)) {
                    setVideoClickRead();
                } else {
                    // A user who is not logged in is paused on every position update, and the
                    // notification is told to show the paused state.
                    if (!MMKVUtils.INSTANCE.isLogin()){
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        EventBus.getDefault().post(new NotificationEvent(7));
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    }
                }
            }
        }
    }



    /**
     * 投屏启动新的本地通知服务
     */
    private void initService() {
        EventBus.getDefault().post(new NotificationEvent(1));
    }

    /**
     * Only records the current page. onPause and onHiddenChanged compare it to decide whether to
     * pause.
     */
    public void setPausePlay(int position) {
        mPageIndex = position;
    }

    public void setStopPlay() {
        if (mBinding != null) {
            mBinding.superPlayerView.onPause();
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        }
    }

    /**
     * Does nothing unless a cast is open. The UI is reset before the sender is told to stop.
     */
    public void setDlnaStopPlay() {
        if (isDlnaOpen) {
            setStopDlnaPlay();
            DLNASender.getInstance().stopDLNA();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
        setSubtitlesSize();
        if (mBinding != null) {
            if (!StringUtil.isNullOrEmpty(mVideoRatio)) {
                setVideoViewSize(mVideoRatio);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            boolean isBackGround = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
            // Style 2 keeps playing only while page 1 is current, other styles only on page 0. The
            // "backgroundPause" setting forces a pause either way.
            if (mDetailsData != null && mDetailsData.getStyle() == 2) {
                if (mPageIndex != 1 || isBackGround) {
                    mBinding.superPlayerView.onPause();
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                }
            } else {
                if (mPageIndex != 0 || isBackGround) {
                    mBinding.superPlayerView.onPause();
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                }
            }
        } else {
            // The view data is built lazily on the first time the fragment is shown, and only
            // once.
            if (!isLoad) {
                isLoad = true;
                initViewData();
            }
            mBinding.videoDlnaView.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
            mBinding.videoDlnaFeedBackBtn.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isBackGround = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
        // Same pause rule as onHiddenChanged, applied when the host pauses.
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            if (mPageIndex != 1 || isBackGround) {
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }
        } else {
            if (mPageIndex != 0 || isBackGround) {
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While casting, progress is not saved here. The cast position updates mStudyTime instead.
        if (!isDlnaOpen) {
            savaVideoProgress(mStudyTime, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTextDoubleClickHelper != null) {
            mTextDoubleClickHelper.release();
        }
        // Registration is kept across stop and start and only dropped here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //停止播放
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.stop();
        }
        mBinding.superPlayerView.resetPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Events are ignored until the binding and chapter data exist. 0 toggles play, 1 and 2 switch
     * chapter, 3 marks a cast as started, 4 drops the position callback, and 5 clears the timer
     * and pauses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoKeyEvent(VideoKeyEvent event) {
        if (event == null || mBinding == null || mDetailsData == null) {
            return;
        }
        switch (event.getType()) {
            case 0:
                setVideoPlayState();
                break;
            case 1:
                switchBookChapter(1);
                break;
            case 2:
                switchBookChapter(2);
                break;
            case 3:
                EventBus.getDefault().post(new NotificationEvent(7));
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                // A non-default speed is reset through setPlayerRateView before casting begins.
                if (mVideoRate != 1.0) {
                    setPlayerRateView(3);
                }
                isDlnaOpen = true;
                mBinding.videoDlnaView.setVisibility(View.VISIBLE);
                mBinding.videoDlnaFeedBackBtn.setVisibility(View.VISIBLE);
                setDlnaListener();
                break;
            case 4:
                EventBus.getDefault().post(new VideoKeyEvent(6));
                isDlnaOpen = false;
                mBinding.videoDlnaView.setVisibility(View.VISIBLE);
                mBinding.videoDlnaFeedBackBtn.setVisibility(View.VISIBLE);
                DLNASender.getInstance().removeCallback(mDLNASenderCallback);
                break;
            case 5:
                mTimingType = 0;
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                break;
        }

    }
}
