package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pelnemex.dlnasender.api.DLNASender;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.MarketUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    private VideoYuanwenApi.Data mDetailsData;
    private int mVideoSortType, mSubtitlesIndex, mVideoRepeatIndex;
    private boolean mVideoRepeatType;
    private ZimuListAdapter mRecyclerAdapter, mRecyclerFullAdapter;
    /**
     * Bound to the main looper, so progress runnables run on the UI thread and can touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private LelinkServiceInfo mLelinkServiceInfo;
    private int mDlnaType;
    private boolean isDlnaOpen = false;
    private int isBuy = 0, isStudy = 0;
    private long mVideoProgressMS, mClickReadEndTime;
    private String mVideoRatio = "16:9";
    private int mRepeatNum, mRepeatNowNum;//重复次数
    private float mRepeatStartSeek;//重复开始秒
    /**
     * The repeat start is held twice: mRepeatStartSeek in seconds for seeking, and
     * mRepeatStartTime and mRepeatEndTime in milliseconds for comparing against playback progress.
     */
    private long mRepeatStartTime, mRepeatEndTime;//重复开始结束毫秒
    private boolean mRepeatLast;
    private float mStudyTime = 0.0F;
    private float mVideoRate = 1.0F;
    private boolean mRepeatType = false;

    private boolean mIsFullScreens = false;

    private void setVideoDlnaRate() {
        // A rate other than 1 is sent only when the receiver reports rate support. Otherwise the
        // rate falls back to 1 and the rate view is reset, with a toast only if a non-1 rate was
        // refused.
        if (mVideoRate == 1 || !LelinkSourceSDK.getInstance().isSupportRate(mLelinkServiceInfo)) {
            if (mVideoRate != 1) {
                setToastMessage("\u5f53\u524d\u63a5\u6536\u8bbe\u5907\u4e0d\u652f\u6301\u500d\u901f\u8bbe\u7f6e");
            }
            mVideoRate = 1;
            setPlayerRateView(3);
        } else {
            LelinkSourceSDK.getInstance().setRate(mVideoRate);
        }
    }

    /**
     * 设置重复播放
     */
    private void setVideoRepeat() {
        if (!mRepeatType) {//打开
            mRepeatType = true;
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu_s);
            mBinding.videoRepeatTv.setTextColor(Color.parseColor("#ff4501"));
            mBinding.videoFullRepeatImg.setImageResource(R.drawable.fudu_s);
        } else {
            mRepeatType = false;
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
            mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);
        }
        // Toggling recomputes the repeat window from the current subtitle index, so repeat starts
        // on the cue now playing.
        setVideoRepeatTime();
    }

    /**
     * 单句重复时的开始跟点秒
     */
    private void setVideoRepeatTime() {
        // Like setRepeatType, this reads the cue list only when isListNullOrEmpty returns true.
        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            // The index is clamped to the last cue. Index 12 with 10 cues gives 9.
            mVideoRepeatIndex = mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size() ? mSubtitlesIndex :
                    mDetailsData.getEn_vtt_url_json().size() - 1;
            String startTime = mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getStart_time();
            mRepeatStartSeek = TimePercentage.parseFloatTime(startTime);
            mRepeatStartTime = TimePercentage.getTimeLong(startTime);
            mRepeatEndTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getEnd_time());
        }
    }

    /**
     * 设置播放顺序
     */
    private void setViewPlaySort(int playType) {
        switch (playType) {
            case 0:
                mBinding.videoSortTv.setText("\u987a\u5e8f");
                mBinding.videoSortImg.setImageResource(R.drawable.shunxu);
                mBinding.videoSortTv.setTextColor(Color.parseColor("#000000"));
                mBinding.videoFullSortBtn.setImageResource(R.drawable.video_sort_icon);
                break;
            case 1:
                mBinding.videoSortTv.setText("\u968f\u673a");
                mBinding.videoSortImg.setImageResource(R.drawable.suiji);
                mBinding.videoSortTv.setTextColor(Color.parseColor("#FF4501"));
                mBinding.videoFullSortBtn.setImageResource(R.drawable.suiji);
                break;
            case 2:
                mBinding.videoSortTv.setText("\u5355\u7bc7");
                mBinding.videoSortImg.setImageResource(R.drawable.danpianxunhuan);
                mBinding.videoSortTv.setTextColor(Color.parseColor("#FF4501"));
                mBinding.videoFullSortBtn.setImageResource(R.drawable.danpianxunhuan);
                break;
        }
        // Any playType is saved and kept, but only 0, 1 and 2 change the views.
        MMKVUtils.INSTANCE.put("videoOrder", playType);
        mVideoSortType = playType;
        // The float window follows the play order only for logged-in users with isBuy or isStudy
        // equal to 1.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlayOrder(playType);
        }
    }

    /**
     * 设置字幕尺寸
     */
    private void setSubtitlesSize() {
        // getResources throws when the fragment is detached, so this returns early in that case.
        if (!isAdded()) return;
        int word = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        // Stored sizes map to adapter levels: 14 to 0, 0 or 16 to 1, 18 to 2, 22 to 3. Any other
        // value leaves every size as it was.
        switch (word) {
            case 0:
            case 16:
                mRecyclerFullAdapter.setWordSize(1);
                mRecyclerAdapter.setWordSize(1);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX. The pixel size from getDimensionPixelSize
                // is applied as-is, so it is not scaled a second time.
                mBinding.videoItemSubsectionEn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_26) :
                        getResources().getDimensionPixelSize(R.dimen.sp_16));
                mBinding.videoItemSubsectionCn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_22) :
                        getResources().getDimensionPixelSize(R.dimen.sp_14));
                break;
            case 18:
                mRecyclerFullAdapter.setWordSize(2);
                mRecyclerAdapter.setWordSize(2);
                mBinding.videoItemSubsectionEn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_28) :
                        getResources().getDimensionPixelSize(R.dimen.sp_18));
                mBinding.videoItemSubsectionCn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_24) :
                        getResources().getDimensionPixelSize(R.dimen.sp_16));
                break;
            case 14:
                mRecyclerFullAdapter.setWordSize(0);
                mRecyclerAdapter.setWordSize(0);
                mBinding.videoItemSubsectionEn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_24) :
                        getResources().getDimensionPixelSize(R.dimen.sp_14));
                mBinding.videoItemSubsectionCn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_20) :
                        getResources().getDimensionPixelSize(R.dimen.sp_12));
                break;
            case 22:
                mRecyclerFullAdapter.setWordSize(3);
                mRecyclerAdapter.setWordSize(3);
                mBinding.videoItemSubsectionEn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_30) :
                        getResources().getDimensionPixelSize(R.dimen.sp_22));
                mBinding.videoItemSubsectionCn.setTextSize(0, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_26) :
                        getResources().getDimensionPixelSize(R.dimen.sp_18));
                break;
        }
    }

    /**
     * 内容点击后，进行视频跳转
     */
    private void setItemPlay(VideoYuanwenApi.EnVttUrlJson bean, int index) {
        // The bounds check uses index, but the times come from bean, so callers must pass the bean
        // at that index.
        if (mDetailsData == null || index < 0 || index >= mDetailsData.getEn_vtt_url_json().size()) return;
        mSubtitlesIndex = index;
        String startTime = bean.getStart_time();
        String endTime = bean.getEnd_time();
        long startLong = TimePercentage.getTimeLong(startTime);
        float startF = TimePercentage.parseFloatTime(startTime);
        // This is recorded in both branches, so the click-read pause point always follows the last
        // clicked cue.
        mClickReadEndTime = TimePercentage.getTimeLong(endTime);
        // In repeat mode the clicked cue becomes the repeat window, and the list selection and
        // play icons are left unchanged.
        if (mRepeatType) {//单句重复
            mRepeatStartTime = startLong;
            mRepeatStartSeek = startF;
            mRepeatEndTime = mClickReadEndTime;
            if (isDlnaOpen) {
                if (mDlnaType == 1) {
                    // Seeks sent to a cast device are truncated to whole seconds, so 12.8 becomes
                    // 12. The local player gets the float value.
                    LelinkSourceSDK.getInstance().seekTo((int) startF);
                    LelinkSourceSDK.getInstance().resume();
                } else {
                    DLNASender.getInstance().seekTo((long) startF);
                    DLNASender.getInstance().play();
                }
            } else {
                mBinding.superPlayerView.seek(startF);
            }
        } else {
            mRecyclerAdapter.setSelectedPosition(mSubtitlesIndex);
            mRecyclerFullAdapter.setSelectedPosition(mSubtitlesIndex);
            if (isDlnaOpen) {
                if (mDlnaType == 1) {
                    LelinkSourceSDK.getInstance().seekTo((int) startF);
                    LelinkSourceSDK.getInstance().resume();
                } else {
                    DLNASender.getInstance().seekTo((long) startF);
                    DLNASender.getInstance().play();
                }
            } else {
                mBinding.superPlayerView.seek(startF);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
        }
        setRecyclerViewScroll(mSubtitlesIndex);
    }

    /**
     * 监听视频播放，单句重复、
     *
     * @param seekLong 当前播放数毫秒
     */
    private void setRepeatType(long seekLong) {
        // Progress is tracked only when isListNullOrEmpty returns true, the same condition
        // setVideoRepeatTime needs before it indexes the cue list.
        if (mDetailsData == null ||
                !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) return;
        mVideoProgressMS = seekLong;
        if (mRepeatType) {//单句循环
            if (mVideoProgressMS >= mRepeatEndTime) {//时间到了，进行播放跳转
                // A cue plays mRepeatNum times in all. With mRepeatNum 3, replays happen while
                // mRepeatNowNum is 0 and 1, so the cue runs once plus two replays. With mRepeatNum
                // 0 there are no replays, and this moves straight on to advancing or pausing.
                if (mRepeatNum > 0 && mRepeatNowNum + 1 < mRepeatNum) {
                    if (isDlnaOpen) {
                        if (mDlnaType == 1) {
                            LelinkSourceSDK.getInstance().seekTo((int) mRepeatStartSeek);
                            LelinkSourceSDK.getInstance().resume();
                        } else {
                            DLNASender.getInstance().seekTo((long) mRepeatStartSeek);
                            DLNASender.getInstance().play();
                        }
                    } else {
                        mBinding.superPlayerView.seek(mRepeatStartSeek);
                    }
                    mRepeatNowNum += 1;
                } else {
                    // mRepeatLast is true when the current cue is the last in the list. With 10
                    // cues, index 9 gives 9 + 1 >= 10.
                    mRepeatLast = mSubtitlesIndex + 1 >= mDetailsData.getEn_vtt_url_json().size();
                    // Playback pauses instead of moving to the next cue either on the last cue or
                    // when mVideoRepeatType is false.
                    if (mRepeatLast || !mVideoRepeatType) {//循环到结尾 关闭重复或者关闭单击播放
                        mRepeatNowNum = 0;
                        if (isDlnaOpen) {
                            if (mDlnaType == 1) {
                                LelinkSourceSDK.getInstance().pause();
                            } else {
                                DLNASender.getInstance().pause();
                            }
                        } else {
                            // Only the local player needs its progress callback removed and the
                            // NotificationEvent posted. The cast branches just pause.
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            mHandler.removeCallbacks(mUpdateProgressRunnable);
                            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                        }
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setPlaying(false);
                        }
                    } else {//下一句
                        if (mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size()) {
                            mRepeatNowNum = 0;
                            mSubtitlesIndex += 1;
                            // The index is incremented before this call, so the new window comes
                            // from the next cue. setVideoRepeatTime also clamps the index to the
                            // last cue.
                            setVideoRepeatTime();
                            if (isDlnaOpen) {
                                if (mDlnaType == 1) {
                                    LelinkSourceSDK.getInstance().seekTo((int) mRepeatStartSeek);
                                    LelinkSourceSDK.getInstance().resume();
                                } else {
                                    DLNASender.getInstance().seekTo((long) mRepeatStartSeek);
                                    DLNASender.getInstance().play();
                                }
                            } else {
                                mBinding.superPlayerView.seek(mRepeatStartSeek);
                            }
                            setRecyclerViewScroll(mSubtitlesIndex);
                        } else {
                            mRepeatNowNum = 0;
                            if (isDlnaOpen) {
                                if (mDlnaType == 1) {
                                    LelinkSourceSDK.getInstance().pause();
                                } else {
                                    DLNASender.getInstance().pause();
                                }
                            } else {
                                mBinding.superPlayerView.mSuperPlayer.pause();
                                mHandler.removeCallbacks(mUpdateProgressRunnable);
                                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                        }
                    }
                }
            }
        } else {
            // Leaving repeat mode resets the count, so re-enabling it gives the next cue a full
            // set of plays.
            mRepeatNowNum = 0;
        }
    }

    /**
     * 阅读跟读 意思就是点是视频到点后暂停
     */
    private void setVideoClickRead() {
        if (isDlnaOpen) {
            if (mDlnaType == 1) {
                LelinkSourceSDK.getInstance().pause();
            } else {
                DLNASender.getInstance().pause();
            }
        } else {
            mBinding.superPlayerView.mSuperPlayer.pause();
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
    }

    /**
     * 根据视频，设置比例
     *
     * @param scaleValue 16:9
     */
    private void setVideoViewSize(String scaleValue) {
        if (!isAdded()) return;
        // An empty ratio is stored as "19:6". That matches no case, so it takes the 16:9 branch.
        mVideoRatio = StringUtil.isNullOrEmpty(scaleValue) ? "19:6" : scaleValue;
        // In full screen only the ratio is stored, and the layout is left unchanged.
        if (mIsFullScreens) return;
        // In small-screen landscape the two ScreenUtil readings are swapped before the height is
        // worked out.
        boolean mIsFullScreen = MarketUtils.isLandscapeMode(requireActivity());//小屏横屏显示
        Context mContext = requireContext();
        //获取屏幕宽(像素)
        int windowWidth = mIsFullScreen ? ScreenUtil.getScreenHeight(mContext) : ScreenUtil.getScreenWidth(mContext);
        //获取屏幕高(像素)
        int p = mIsFullScreen ? ScreenUtil.getScreenWidth(requireContext()) : ScreenUtil.getScreenHeight(requireContext());
        FrameLayout.LayoutParams params;
        switch (mVideoRatio) {
            case "4:3":
                int mW = (int) (windowWidth * 0.75);
                // For 4:3 the height is three quarters of the width. Width 1080 gives 810, and it
                // is halved if it reaches the screen height p.
                params = new FrameLayout.LayoutParams(-1, mW >= p ? mW / 2 : mW);
                break;
            case "1:1":
                // 1:1, 9:16 and 3:4 all get a square box, height equal to the width, halved if
                // that reaches p.
                params = new FrameLayout.LayoutParams(-1, windowWidth >= p ? windowWidth / 2 : windowWidth);
                break;
            case "9:16":
                params = new FrameLayout.LayoutParams(-1, windowWidth >= p ? windowWidth / 2 : windowWidth);
                break;
            case "3:4":
                params = new FrameLayout.LayoutParams(-1, windowWidth >= p ? windowWidth / 2 : windowWidth);
                break;
            case "16:9":
            default:
                // For 16:9 the height is 9/16 of the width. Width 1080 gives 607, halved if it
                // reaches p.
                int mH = (int) (windowWidth * 0.5625);
                params = new FrameLayout.LayoutParams(-1, mH >= p ? mH / 2 : mH);
                break;
        }
        mBinding.superPlayerView.setLayoutParams(params);
    }

}
