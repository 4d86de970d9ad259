package com.belbedor.learn.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.RecyclerViewScrollDetector;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.belbedor.learn.utils.lebo.DeviceManager;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    private float mPlayProgress;
    private int mPageIndex = 0;
    private VideoDetailsPlayFragmentBinding mBinding;
    private VideoYuanwenApi.Data mDetailsData;
    private RecyclerViewScrollDetector mScrollDetector;
    private RecyclerViewScrollDetector mFullScrollDetector;
    private TextDoubleClickHelper mTextDoubleClickHelper;
    private DownloadUtil mDownloadUtil;
    private float mStudyTime = 0.0F;
    private float mVideoRate = 1.0F;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isLoad = false;
    private boolean isDlnaOpen = false;
    private int isBuy = 0;
    private int isStudy = 0;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private boolean mApplicationLifecycleCallbackRegistered = false;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // With style 2 playback is left running when page 1 is showing, otherwise when page 0
            // is showing. A null mDetailsData takes the page 0 rule.
            if (mDetailsData != null && mDetailsData.getStyle() == 2) {
                if (mPageIndex != 1) {
                    pauseVideoPlayback();
                }
            } else {
                if (mPageIndex != 0) {
                    pauseVideoPlayback();
                }
            }
        } else {
            // initViewData runs only the first time the fragment is shown, not when it is created.
            if (!isLoad) {
                isLoad = true;
                initViewData();
            }
            // Casting views are refreshed on every show so they match isDlnaOpen even if it
            // changed while the fragment was hidden.
            mBinding.videoDlnaView.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
            mBinding.videoDlnaFeedBackBtn.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 暂停视频播放，停止进度更新并刷新播放按钮状态
     */
    private void pauseVideoPlayback() {
        // Can be called before the binding exists, so it does nothing then.
        if (mBinding == null) return;
        mBinding.superPlayerView.onPause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        // The float window only tracks playback for a logged-in user with isBuy or isStudy equal
        // to 1.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget widget = FloatWindowWidget.getInstance();
            widget.setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same page rule as onHiddenChanged.
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            if (mPageIndex != 1) {
                pauseVideoPlayback();
            }
        } else {
            if (mPageIndex != 0) {
                pauseVideoPlayback();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is not saved from here while casting is on.
        if (!isDlnaOpen) {
            savaVideoProgress(mStudyTime, false);
        }
    }

    @Override
    public void onDestroy() {
        // Registration is undone here, not in onStop, so the callback stays live across stop and
        // start. The flag keeps it registered only once.
        if (mApplicationLifecycleCallbackRegistered) {
            ActivityManager.Companion.getInstance()
                    .unregisterApplicationLifecycleCallback(mApplicationLifecycleCallback);
            mApplicationLifecycleCallbackRegistered = false;
        }
        // Cancel pending translations before teardown so no reply arrives for a gone fragment.
        cancelWordTranslateRequests();
        super.onDestroy();
        //取消下载
        if (mDownloadUtil != null) mDownloadUtil.cancelDownload();
        if (mTextDoubleClickHelper != null) mTextDoubleClickHelper.release();
        if (mScrollDetector != null) mScrollDetector.release();
        if (mFullScrollDetector != null) mFullScrollDetector.release();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.stop();
        }
        // The progress runnable is removed so it does not post again after the player is reset.
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.resetPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so both registrations are guarded
        // against doubling.
        if (!mApplicationLifecycleCallbackRegistered) {
            ActivityManager.Companion.getInstance()
                    .registerApplicationLifecycleCallback(mApplicationLifecycleCallback);
            mApplicationLifecycleCallbackRegistered = true;
        }
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private int mTimingType;
    private LelinkServiceInfo mLelinkServiceInfo;
    private DeviceInfo mMLDeviceInfo;
    private int mDlnaType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoKeyEvent(VideoKeyEvent videoKeyEvent) {
        if (videoKeyEvent == null || mBinding == null || mDetailsData == null) return;
        switch (videoKeyEvent.getType()) {
            case 0:
                //切换播放状态
                setVideoPlayState();
                break;
            case 1:
                switchBookChapter(1);
                break;
            case 2:
                switchBookChapter(2);
                break;
            case 3:
                //选择投屏
                mMLDeviceInfo = null;
                mLelinkServiceInfo = null;
                mDlnaType = videoKeyEvent.getDlnaType();
                mLelinkServiceInfo = DeviceManager.getInstance().getSelectInfo();
                // Only type 0 takes its device from the event and adjusts the rate when it is not
                // 1.0.
                if (mDlnaType == 0) {
                    mMLDeviceInfo = videoKeyEvent.getDeviceInfo();
                    if (mVideoRate != 1) {
                        setPlayerRateView(3);
                    }
                }
                setDlnaListener();
                break;
            case 4:
                //停止投屏
                setStopDlnaPlay();

                break;
            case 5:
                //定时暂停视频
                mTimingType = 0;
                // Same steps as pauseVideoPlayback, and it also pauses the cast device when
                // casting is on.
                mBinding.superPlayerView.onPause();
                if (isDlnaOpen) LelinkSourceSDK.getInstance().pause();
                mHandler.removeCallbacks(mUpdateProgressRunnable);
                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget widget = FloatWindowWidget.getInstance();
                    widget.setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                break;
            case 7:
                //跳转到指定进度
                mStudyTime = videoKeyEvent.getProgress();
                mPlayProgress = videoKeyEvent.getProgress();
                if (mBinding != null) {
                    mBinding.superPlayerView.seek(mStudyTime);
                }
                break;
        }
    }

    private boolean canShowWordPopup() {
        // A popup needs an attached fragment and a live context.
        return isAdded() && !isDetached() && getContext() != null;
    }

    private void cancelWordTranslateRequests() {
        // Both queued and running calls are checked, because a request may still be waiting or
        // already sent. Only calls made through this fragment's own client are seen, and a call
        // with no tag is never cancelled.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if ("word_translate_tag".equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if ("word_translate_tag".equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    @Override
    protected void initData() {

    }
}
