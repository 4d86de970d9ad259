package com.belbedor.learn.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a video chapter for VideoDetailsActivity and drives the normal and full-screen progress
 * bars, the time labels and the subtitle list from player events.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    private long mClickReadEndTime;
    private float mVideoTime;
    private float mStudyTime = 0;
    private float mPlayProgress;
    private int mStudyProgress;
    private String bookImage = "";
    private VideoYuanwenApi.Data mDetailsData;
    private int mSubtitlesIndex;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private ZimuListAdapter mRecyclerAdapter;
    private TXVodPlayer mTXVodPlayer;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isDlnaOpen = false;
    private int mPageIndex = 0;
    private int isBuy = 0;
    private int isStudy = 0;
    private boolean isPlayOver = false;
    /**
     * Handles all video events; live events are ignored.
     */
    private void setSuperPlayerListener() {
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle status) {
            }

            @Override
            public void onLiveNetStatus(Bundle status) {
            }

            @Override
            public void onLivePlayEvent(int event, Bundle param) {
            }

            @Override
            public void onVodPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                // While mPageIndex is not 0, every player event pauses playback, stops the
                // progress runnable and posts event 8 with a paused flag, then returns before any
                // event is handled.
                if (mPageIndex!=0){
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    return;
                }
                // Takes the duration from the first event if it is still 0, so the bars have a
                // maximum before PREPARED arrives.
                if (mVideoTime==0){mVideoTime = txVodPlayer.getDuration();}
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        mTXVodPlayer = txVodPlayer;
                        mVideoTime = mTXVodPlayer.getDuration();
                        // 记录的播放时间不小于总时长时从头开始播放
                        mStudyTime = mStudyTime>=mVideoTime?0:mStudyTime;
                        // Patches the last subtitle end time before the bars and labels are drawn.
                        setVideoEndTime(mVideoTime);
                        if (mVideoTime > 0) {
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);

                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }
                        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));

                        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        // The float window is updated only for logged-in users with isBuy or
                        // isStudy equal to 1.
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setVideoAllTime(mVideoTime);
                        }


                        if (mDetailsData != null && mTXVodPlayer != null)
                            EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage, mStudyTime, (int) mVideoTime, false, mDetailsData.getBook_name()));
                        // 跳转到上次的播放位置，并显示为暂停状态
                        mBinding.superPlayerView.seek(mStudyTime);
                        mBinding.superPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                    // Resizes the player view to the aspect ratio of the new resolution.
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION: // 获取宽高
                        String aspectRatio = VideoAspectRatioUtil.getAspectRatio(txVodPlayer.getWidth(), txVodPlayer.getHeight());
                        setVideoViewSize(aspectRatio);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // While isDlnaOpen is true, local progress ticks are ignored and
                        // mStudyTime is not updated.
                        if (isDlnaOpen)return;
                        // 获取视频总时间和当前播放的时间
                        int mVideoTotalDurationMS = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        int mVideoProgressMS = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        // Integer division truncates to whole seconds, e.g. 83950 ms becomes 83 s,
                        // so the bars and the study time move in whole seconds.
                        int mVideoTotalDurationS = mVideoTotalDurationMS / 1000;
                        long mVideoProgressS = mVideoProgressMS / 1000;
                        mPlayProgress = mVideoProgressS;
                        mStudyTime = mPlayProgress ;
                        if (mVideoTime > 0) {// 更新进度条的最大值和当前值
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);
                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }
                        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));

                        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setProgress_ms(mStudyTime);
                        }

                        // Every subtitle index below is bounds-checked against each list
                        // separately, since the English and Chinese lists may differ in length.
                        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
                            // mClickReadEndTime is compared with the raw millisecond position;
                            // reaching it hands over to setVideoClickRead and skips the subtitle
                            // and progress updates for this tick.
                            if (mClickReadMode && mVideoProgressMS >= mClickReadEndTime) {//点读模式下播放到结束时间
                                setVideoClickRead();
                                return;
                            }
                            int index = findSubtitleIndex(mVideoProgressMS);// 查找当前的字幕索引
                            if (index >= 0) {
                                int selectedItemData = mRecyclerAdapter.getSelectPosition();
                                if (index < mDetailsData.getEn_vtt_url_json().size()) {
                                    String textEn = mDetailsData.getEn_vtt_url_json().get(index).getText();
                                    mBinding.videoItemSubsectionEn.setText(textEn);
                                }
                                if (index < mDetailsData.getZh_vtt_url_json().size()) {
                                    String textCh = mDetailsData.getZh_vtt_url_json().get(index).getText();
                                    mBinding.videoItemSubsectionCn.setText(textCh);
                                }
                                // In repeat mode neither the list selection nor mSubtitlesIndex
                                // moves, so the repeated line stays selected.
                                if (!mRepeatType) {
                                    if (selectedItemData != (index)) {// 只有当前字幕和选中的不一致的时候才会执行
                                        // A selection the user moved by hand is kept until the
                                        // current subtitle index changes; only then does the list
                                        // scroll again.
                                        if (mSubtitlesIndex == 0) {
                                            setRecyclerViewScroll(index);// 滚动到指定位置并选中该索引处的文本
                                        } else {
                                            if (mSubtitlesIndex != index) {// mSubtitlesIndex索引发生变化，
                                                setRecyclerViewScroll(index);// 则滚动到指定位置并选中该索引处的文本
                                            }
                                        }
                                    }
                                    mSubtitlesIndex = index;
                                }
                            }
                            // 计算视频当前播放的位置占总视频时间的百分比，并将结果保存到学习进度中
                            double videocompleteProgress = ((double) mPlayProgress / (double) mVideoTotalDurationS) * 100;
                            mStudyProgress = (int) videocompleteProgress;
                            if (mRepeatType) {
                                setRepeatType(mVideoProgressMS);
                            } else {
                                // Dropping below 99% clears isPlayOver so the end handling can run
                                // again on the next finish.
                                if (videocompleteProgress < 99) isPlayOver = false;
                                // A user who is not logged in is paused again on every progress
                                // tick.
                                if (!MMKVUtils.INSTANCE.isLogin()) {
                                    mBinding.superPlayerView.mSuperPlayer.pause();
                                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                }
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        //重复模式
                        if (mRepeatType) {
                            // Repeat mode restarts the loop from the end position instead of
                            // stopping.
                            setRepeatType(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS));
                        } else {
                            mBinding.superPlayerView.onPause();
                            mBinding.superPlayerView.mSuperPlayer.pause();

                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                            // isPlayOver lets the reset below run once per finish, until progress
                            // drops under 99% again.
                            if (!isDlnaOpen&&!isPlayOver){
                                isPlayOver = true;
                                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                mHandler.removeCallbacks(mUpdateProgressRunnable);
                                //清空播放进度，清除字幕显示内容，更新视频进度为0，关闭加载对话框等
                                mPlayProgress = 0.0f;
                                // The saved progress is reset to 0, so the next open starts from
                                // the beginning.
                                savaVideoProgress(0.0F, true);
                                mBinding.videoItemSubsectionEn.setText("");
                                mBinding.videoItemSubsectionCn.setText("");
                                hideDialog();
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // Playback may continue only when isDlnaOpen is false, the user is logged
                        // in, isBuy or isStudy is nonzero, and VideoDetailsActivity is on top (or
                        // no top activity is known); every other case falls through to the pause
                        // block below.
                        if (!isDlnaOpen && MMKVUtils.INSTANCE.isLogin() && (isBuy != 0 || isStudy != 0)) {
                            if (ActivityManager.Companion.getInstance().getTopActivity() == null ||
                                    "ui.activity.VideoDetailsActivity".equals(ActivityManager.Companion.getInstance().getTopActivity().getLocalClassName())) {
                                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, true));
                                // The progress runnable starts one second later; every pause path
                                // in this listener removes it.
                                mHandler.postDelayed(mUpdateProgressRunnable, 1000);
                                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                    FloatWindowWidget.getInstance().setPlaying(true);
                                }
                                // This break is the only way out that skips the pause block.
                                break;
                            }
                        }
                        // 不满足播放条件时暂停播放
                        EventBus.getDefault().post(new NotificationEvent(7));
                        mHandler.removeCallbacks(mUpdateProgressRunnable);
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setPlaying(false);
                        }
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        setToastMessage("网络异常，音视频加载失败，请重试");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 用视频总时长补全最后一条英文字幕的结束时间
     * @param videoTime 视频总时长
     */
    private void setVideoEndTime(float videoTime) {
        String videoEndTime = TimePercentage.setSecondsToTime(videoTime);
        // Only the last English cue is patched, and only when its end time is empty or
        // "00:00:000"; a real end time is kept.
        if (mDetailsData != null && mDetailsData.getEn_vtt_url_json() != null && !mDetailsData.getEn_vtt_url_json().isEmpty() && (StringUtil.isNullOrEmpty(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time()) || "00:00:000".equals(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time()))) {
            mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).setEnd_time(videoEndTime);
        }
        // The adapter receives the end time even when the list was not patched.
        if (mRecyclerAdapter != null) mRecyclerAdapter.setVideoEndTime(videoEndTime);
    }

}
