package com.belbedor.learn.ui.fragment;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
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
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.RecyclerViewCenterByOffsetHelper;
import com.belbedor.learn.utils.RecyclerViewScrollDetector;
import com.belbedor.learn.utils.VideoDlnaPlayManager;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPlayTwoFragment
        extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    private VideoYuanwenApi.Data mDetailsData;

    private float mVideoTime;
    private float mStudyTime = 0.0F;
    private float mPlayProgress;
    private int mStudyProgress;
    private int mSubtitlesIndex;
    private int mScrollPosition;
    private int mVideoSortType;
    private long mClickReadEndTime;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private String bookImage = "";
    private String mVideoRatio = "16:9";

    private TXVodPlayer mTXVodPlayer;

    private VideoDetailsPlayFragmentBinding mBinding;

    private ZimuListAdapter mRecyclerAdapter, mRecyclerFullAdapter;
    private RecyclerViewScrollDetector mScrollDetector, mFullScrollDetector;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mDlnaNetError = false;
    private boolean isCloseDlna = false;
    private boolean isDlnaOpen = false;
    private boolean isDlnaPlay = false;
    private boolean isDlnaNext = false;
    private boolean mIsFullScreens = false;
    private int isBuy = 0, isStudy = 0;

    private DeviceInfo mMLDeviceInfo;

    private VideoDlnaPlayManager mDLNACallbackManager;
    private int mDlnaType, mDlnaPercent, mPageIndex = 0;

    private FullScreenHelper mFullScreenHelper;

    /**
     * Binary search for the subtitle line that contains the given time (ms).
     * Falls back to the last line starting before that time, or to the line
     * whose start is closest to it.
     */
    private int findSubtitleIndex(long currentTime) {
        List<VideoYuanwenApi.EnVttUrlJson> mSubtitlesListEn = mDetailsData.getEn_vtt_url_json();
        int size = mSubtitlesListEn.size();
        if (size == 0) return -1;

        long baseline = Long.MAX_VALUE;
        int baseIndex = 0, lastBeforeIndex = -1, startIndex = 0, endIndex = size - 1;

        while (startIndex <= endIndex) {
            // Written this way so the midpoint cannot overflow int for large ranges.
            int mid = startIndex + (endIndex - startIndex) / 2;
            long start = TimePercentage.getTimeLong(mSubtitlesListEn.get(mid).getStart_time());
            long end = TimePercentage.getTimeLong(mSubtitlesListEn.get(mid).getEnd_time());

            long temp = Math.abs(start - currentTime);
            if (temp < baseline) {
                baseline = temp;
                baseIndex = mid;
            }

            if (currentTime >= start && currentTime < end) {
                return mid;
            } else if (currentTime < start) {
                endIndex = mid - 1;
            } else {
                startIndex = mid + 1;
                lastBeforeIndex = mid;
            }
        }
        // After the last line, lastBeforeIndex is size - 1, so this is skipped and the closest
        // start is used. Before the first line it stays -1, with the same result.
        if (lastBeforeIndex >= 0 && lastBeforeIndex < size - 1) {
            if (currentTime < TimePercentage.getTimeLong(mSubtitlesListEn.get(lastBeforeIndex + 1).getStart_time())) {
                return lastBeforeIndex;
            }
        }

        return baseIndex;
    }

    private void setRecyclerViewScroll(int selectIndex) {
        // Repeated requests for the same index do nothing. Since mScrollPosition starts at 0, a
        // first request for index 0 also returns here.
        if (mScrollPosition == selectIndex) return;
        mScrollPosition = selectIndex;
        // Detectors are created once and attached once to each list.
        if (mScrollDetector == null) {
            mScrollDetector = new RecyclerViewScrollDetector(mBinding.videoRecyclerView);
            mBinding.videoRecyclerView.addOnScrollListener(mScrollDetector);
        }
        if (mFullScrollDetector == null) {
            mFullScrollDetector = new RecyclerViewScrollDetector(mBinding.videoFullRecyclerView);
            mBinding.videoFullRecyclerView.addOnScrollListener(mFullScrollDetector);
        }
        // Auto-centering is skipped on each list independently while the user is scrolling it.
        if (!mScrollDetector.isUserScroll()) {
            RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoRecyclerView, selectIndex);
            mRecyclerAdapter.setSelectedPosition(selectIndex);
        }
        if (!mFullScrollDetector.isUserScroll()) {
            RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoFullRecyclerView, selectIndex);
            mRecyclerFullAdapter.setSelectedPosition(selectIndex);
        }
    }

    private void setDlnaVideo() {
        // Playback moves to the remote device, so the local player is paused and both play buttons
        // show the play icon.
        mBinding.superPlayerView.onPause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);

        // Type 1 uses the Lelink path, and any other value uses the DLNASender cast.
        if (mDlnaType == 1) {
            setStartLeLinkDlnaPlay();
        } else {
            setStartMLDLNACast();
        }
    }

    private void setIsFullScreen(boolean isFullScreen) {
        // Set first, because the bar handling below reads the field.
        mIsFullScreens = isFullScreen;
        setVideoViewSize(mVideoRatio);
        int height = ImmersionBar.getNavigationBarHeight(VideoDetailsPlayTwoFragment.this);
        mBinding.superPlayerView.setScreenLayoutBottomMargins(height / 2);

        mBinding.videoChapterTitleView.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);
        mBinding.videoRecyclerView.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);
        mBinding.videoBottomAllView.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);

        mBinding.videoSubtitlesOpenBtn.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);

        // Once the notice flag in the "first" store is true, the description stays hidden in both
        // modes.
        boolean isVideoNoticeShow = MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false);
        int visibility = isFullScreen || isVideoNoticeShow ? View.GONE : View.VISIBLE;
        mBinding.videoDescLay.setVisibility(visibility);

        if (!mIsFullScreens) {
            setShowBar();
        } else {
            setHideBar();
        }

        // Code 1 is posted for entering full screen and 2 for leaving it.
        MessageEvent messageEvent = new MessageEvent(isFullScreen ? 1 : 2);
        EventBus.getDefault().post(messageEvent);
    }

    private void setHideBar() {
        if (mFullScreenHelper == null) mFullScreenHelper = new FullScreenHelper(requireActivity());
        mFullScreenHelper.enterFullScreen();
    }

    private void setShowBar() {
        if (mFullScreenHelper == null)
            mFullScreenHelper = new FullScreenHelper(requireActivity());
        mFullScreenHelper.exitFullScreen();

        // The white bars need dark status-bar font to keep the icons visible.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void setDlnaListener() {
        // The Lelink path starts right away. The other path waits for the connect callback before
        // casting.
        if (mDlnaType == 1) {
            initDLNACallbackManager();
            mDLNACallbackManager.register();
            setStartLeLinkDlnaPlay();
        } else {
            initConnectDevice();
        }
    }

    private void initConnectDevice() {
        if (mMLDeviceInfo == null) {
            setToastMessage("请先选择投屏设备");
            return;
        }
        DLNASender.getInstance().connectDevice(mMLDeviceInfo, new DLNADeviceConnectListener() {
            @Override
            public void onConnect(DeviceInfo deviceInfo, int errorCode) {
                // Only errorCode 2000 counts as connected. The manager is registered before
                // casting starts, so the listener is in place for the first callbacks.
                if (errorCode == 2000) {
                    setDlnaVideoView();
                    initDLNACallbackManager();
                    mDLNACallbackManager.register();
                    setStartMLDLNACast();
                } else {
                    ToastUtil.show(getContext(), "连接错误：" + errorCode);
                }
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo, int errorCode) {
                setToastMessage("连接断开");
            }
        });
    }

    private void initDLNACallbackManager() {
        mDLNACallbackManager = new VideoDlnaPlayManager(mDlnaType, mHandler, new VideoDlnaPlayManager.OnDlnaPlayerListener() {

            @Override
            public void onStart() {
                isDlnaPlay = true;
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                if (mDlnaType == 1) {
                    setVideoDlnaRate();
                }
            }

            @Override
            public void onPause() {
                isDlnaPlay = false;
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }

            @Override
            public void onCompletion(int time) {
                isDlnaPlay = false;
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                if (mDlnaType == 1) {
                    // On this SDK, only a completion reporting time 0 moves on to the next
                    // chapter.
                    if (time == 0) {
                        setDLNANextVideo();
                    }
                } else {
                    // isDlnaNext and mDlnaPercent keep the next-chapter switch from firing twice
                    // when the position update has already triggered it.
                    if (!isDlnaNext && mDlnaPercent != 100) {
                        setDLNANextVideo();
                    }
                }
            }

            @Override
            public void onPositionUpdate(long duration, long position, int percent) {
                if (isDlnaPlay) {
                    setDlnaVideoPosition(duration, position);
                    if (mDlnaType == 0) {
                        if (position == 0) mDlnaPercent = percent;
                        if (position == 100 && !isDlnaNext && mDlnaPercent != 100) {
                            mDlnaPercent = 100;
                            setDLNANextVideo();
                        }
                    }
                }
            }

            @Override
            public void onStop() {
                if (mDlnaNetError) {
                    setToastMessage("网络异常，已和投屏设备断连");
                }
            }

            @Override
            public void onInfo(int what, String url) {
                if (what == 16 || what == 37) {
                    setVideoViewRate(url);
                }
            }

            @Override
            public void onError(int what, String des) {
                // The flag is remembered so that onStop shows the network-loss toast only after
                // error 3102.
                mDlnaNetError = (what == 3102);
                setToastMessage(des);
            }
        });
    }

    private void setStopDlnaPlay() {
        initService();
        // Progress is saved before the local player resumes, so the cast position is kept.
        savaVideoProgress(mStudyTime, false);
        EventBus.getDefault().post(new VideoKeyEvent(6));

        isCloseDlna = false;
        isDlnaOpen = false;
        mBinding.videoDlnaView.setVisibility(View.GONE);
        mBinding.videoDlnaFeedBackBtn.setVisibility(View.GONE);
        // MP3 sources show the mp3 button in place of the video view.
        if (mDetailsData != null && mDetailsData.getM3u8_url().endsWith("mp3")) {
            mBinding.topVideoView.setVisibility(View.GONE);
            mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
            mBinding.videoDlnaMp3Btn.setVisibility(View.VISIBLE);
        }
        mBinding.superPlayerView.onResume();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(true);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);

        if (mDetailsData != null && mTXVodPlayer != null) {
            EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage,
                    mStudyTime, (int) mVideoTime, mTXVodPlayer.isPlaying(), mDetailsData.getBook_name()));
        }
        if (mDLNACallbackManager != null) {
            // Unregistered and cleared so that later device callbacks no longer update this view,
            // and a fresh manager is built on the next cast.
            mDLNACallbackManager.unregister();
            mDLNACallbackManager = null;
        }
    }

    private void setToastMessage(String msg) {
        // requireContext throws IllegalStateException when the fragment is detached, so toasts
        // from late callbacks are dropped.
        if (!isAdded()) return;
        ToastUtil.show(requireContext(), msg);
    }

    private void setDLNANextVideo() {
        if (mVideoSortType != 2) {
            setToastMessage("播放完成，准备切换下一章");
        }
        mBinding.superPlayerView.mSuperPlayer.pause();
        mPlayProgress = 0;
        // Progress is reset to 0 before saving. isDlnaNext then blocks further triggers until it
        // is cleared.
        savaVideoProgress(0, true);
        mBinding.videoItemSubsectionEn.setText("");
        mBinding.videoItemSubsectionCn.setText("");
        isDlnaNext = true;
    }

    private void setDlnaVideoPosition(long duration, long position) {
        int selectIndex;
        mVideoTime = duration;
        mStudyTime = mPlayProgress = position;
        if (duration > 0)
            mStudyProgress = (int) ((double) position / duration * 100.0);
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setProgress_ms(mStudyTime);
        }

        if (mVideoTime > 0) {
            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);

            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
        }
        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));

        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) &&
                StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
            // Position is scaled by 1000 to the millisecond time the search expects. toIntExact
            // throws ArithmeticException once position exceeds 2,147,483.
            int mCurrentTime = Math.toIntExact(1000L * position);
            if ((selectIndex = findSubtitleIndex(mCurrentTime)) >= 0) {
                int currentIndex = mRecyclerAdapter.getSelectPosition();
                mBinding.videoItemSubsectionEn.setText(mDetailsData.getEn_vtt_url_json().get(selectIndex).getText());
                mBinding.videoItemSubsectionCn.setText(mDetailsData.getZh_vtt_url_json().get(selectIndex).getText());
                // The list is moved only when the selected line changes, and never in repeat mode.
                if (currentIndex != selectIndex && mSubtitlesIndex != selectIndex && !mRepeatType) {
                    setRecyclerViewScroll(selectIndex);
                }
                mSubtitlesIndex = selectIndex;
            }

            // Repeat mode takes over the playback check. Otherwise click-read stops at
            // mClickReadEndTime, and without login playback is paused on each update.
            if (mRepeatType) setRepeatType(mCurrentTime);
            else {
                if (mClickReadMode && mCurrentTime >= mClickReadEndTime) {
                    setVideoClickRead();
                } else {
                    if (!MMKVUtils.INSTANCE.isLogin()) {
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        EventBus.getDefault().post(new NotificationEvent(7));
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    }
                }
            }
        }
    }

    private void initService() {
        EventBus.getDefault().post(new NotificationEvent(1));
    }

    public void setPausePlay(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public void setStopPlay() {
        mBinding.superPlayerView.onPause();
        // Stops the progress runnable so that nothing updates the UI while stopped.
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (mBinding != null) {
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        }
    }

    public void setDlnaStopPlay() {
        // Does nothing unless casting is open. Local playback is restored before the SDK matching
        // mDlnaType is stopped.
        if (isDlnaOpen) {
            setStopDlnaPlay();
            if (mDlnaType == 1) {
                LelinkSourceSDK.getInstance().stopPlay();
            } else {
                DLNASender.getInstance().stopDLNA();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bars and the video size are reapplied after rotation or another configuration
        // change.
        ImmersionBar.with(VideoDetailsPlayTwoFragment.this).init();

        setSubtitlesSize();
        if (mBinding != null && !StringUtil.isNullOrEmpty(mVideoRatio)) {
            setVideoViewSize(mVideoRatio);
        }
    }

    private void pauseCurrentPagePlaybackForBackground() {
        if (mDetailsData == null) return;
        // Only the page currently shown is paused when going to the background.
        if (isCurrentPage()) {
            pauseVideoPlayback();
        }
    }

    private boolean isCurrentPage() {
        // With style 2 this page sits at index 1. Otherwise it sits at index 0.
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            return mPageIndex == 1;
        } else {
            return mPageIndex == 0;
        }
    }
}
