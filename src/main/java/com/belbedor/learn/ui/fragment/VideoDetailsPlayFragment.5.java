package com.belbedor.learn.ui.fragment;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.pelnemex.dlnasender.api.DLNASender;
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
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Player screen that keeps the normal and full-screen controls in step for speed, subtitle
 * language, line repeat and play order. Playback goes to DLNASender while isDlnaOpen is true, and
 * to superPlayerView otherwise.
 */
public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    private VideoDetailsPlayFragmentBinding mBinding;

    private VideoYuanwenApi.Data mDetailsData;
    private float mStudyTime = 0f;//学习时长
    private boolean mVideoRepeatType;//重复播放方式
    private float mRepeatStartSeek; //开始读的时间戳
    /**
     * In milliseconds, as the /1000 conversions for seeking show.
     */
    private long mRepeatStartTime; //开始读的时间
    private long mRepeatEndTime; //重复播放 结束时间
    private long mVideoProgressMS; // 播放进度
    private ZimuListAdapter mRecyclerAdapter; //双语列表
    private ZimuListAdapter mRecyclerFullAdapter; //双语列表
    private float mVideoRate = 1f;
    private int mSubtitlesIndex;
    private int mVideoRepeatIndex;
    private int mVideoSortType;//播放顺序
    private boolean mRepeatType = false; //重复播放
    private int mRepeatNum;//播放次数
    private int mRepeatNowNum;//当前播放次数
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mVideoRatio;
    private boolean isDlnaOpen = false;
    private int isBuy = 0;
    private int isStudy = 0;
    private ArrayList<Integer> mLanguageType = new ArrayList<>(); //可显示的语言
    private long mClickReadEndTime; //单句单播 结束时间
    private boolean mRepeatLast;
    private boolean mIsFullScreens = false;

    //更换字幕
    private void setChangeSubtitles() {
        if (!StringUtil.isListNullOrEmpty(mLanguageType)) {
            String videoLanguageType = MMKVUtils.INSTANCE.getString("videoLanguageType");
            if (StringUtil.isNullOrEmpty(videoLanguageType)) {
                MMKVUtils.INSTANCE.put("videoLanguageType", "0,1,2,3");
                videoLanguageType = "0,1,2,3";
            }
            // Every comma-separated token must be an integer, or parseInt throws
            // NumberFormatException. For example, "0,1,2,3" gives [0,1,2,3].
            int[] array = Arrays.stream(videoLanguageType.split(","))
                    .mapToInt(s -> Integer.parseInt(s))
                    .toArray();
            if (array != null) {
                for (int i : array) {
                    mLanguageType.add(i);
                }
            }
        }
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        // mLanguageType must be non-empty here, since get(0) throws on an empty list.
        if (mLanguageType.size() == 1 || !mLanguageType.contains(videoLanguage)) {
            MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
            setSelectedPosition();
            return;
        }//只有一种语言或当前语言不可用 回到第一项
        // Cycles to the next allowed language and wraps around. For example, with [0,1,2,3], 1
        // goes to 2 and 3 goes back to 0.
        for (int i = 0; i < mLanguageType.size(); i++) {
            if (videoLanguage == mLanguageType.get(i)) {
                int j = i + 1;
                //是否越界 回到第一项
                if (j < mLanguageType.size()) {
                    MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(j));
                } else {
                    MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
                }
                setSelectedPosition();
                return;
            }
        }
    }

    private void setRepeatNumType() {
        // A count above 1000 is shown as unlimited. Otherwise the count is stacked over the
        // advance/stop mode.
        if (mRepeatNum > 1000) {
            mBinding.videoRepeatNumType.setText("无限");
            mBinding.videoFullRepeatNumType.setText("无限");
        } else {
            mBinding.videoRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
            mBinding.videoFullRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }
    }


    /**
     * Language codes are 0 bilingual, 1 Chinese, 2 English, 3 hidden. Any other value updates the
     * adapters but leaves the buttons and subtitle views as they are.
     */
    private void setSelectedPosition() {
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        mRecyclerAdapter.setVisiable(videoLanguage);
        mRecyclerFullAdapter.setVisiable(videoLanguage);
        switch (videoLanguage) {
            case 0: //双语
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_1);
                mBinding.videoChangeSubtitlesTv.setText("双语");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_1);
                mBinding.videoItemSubsectionEn.setVisibility(View.VISIBLE);
                mBinding.videoItemSubsectionCn.setVisibility(View.VISIBLE);
                // The overlay subtitle view is shown only while isVideoSubtitleShow is false.
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 1: //中文
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_4);
                mBinding.videoChangeSubtitlesTv.setText("中文");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_4);
                mBinding.videoItemSubsectionEn.setVisibility(View.GONE);
                mBinding.videoItemSubsectionCn.setVisibility(View.VISIBLE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 2: //英语
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_3);
                mBinding.videoChangeSubtitlesTv.setText("英文");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_3);
                mBinding.videoItemSubsectionEn.setVisibility(View.VISIBLE);
                mBinding.videoItemSubsectionCn.setVisibility(View.GONE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 3: //隐藏
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_2);
                mBinding.videoChangeSubtitlesTv.setText("隐藏");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.video_change_subtitles_icon);
                mBinding.videoItemSubsectionEn.setVisibility(View.GONE);
                mBinding.videoItemSubsectionCn.setVisibility(View.GONE);
                mBinding.videoSubtitleView.setVisibility(View.GONE);
                break;
        }
    }


    private void setPlayerRate() {
        // Matches on Float.toString output. 2.0f prints "2.0", and 1.0f or any unlisted rate falls
        // to default, which is normal speed (index 3).
        switch (String.valueOf(mVideoRate)) {
            case "1.25":
                setPlayerRateView(2);
                break;
            case "1.5":
                setPlayerRateView(1);
                break;
            case "2.0":
                setPlayerRateView(0);
                break;
            case "0.5":
                setPlayerRateView(5);
                break;
            case "0.8":
                setPlayerRateView(4);
                break;
            default:
                setPlayerRateView(3);
                break;
        }
    }

    /**
     * Index order runs from fastest to slowest: 0=2.0, 1=1.5, 2=1.25, 3=1.0, 4=0.8, 5=0.5. Every
     * call also saves the rate through setVideoSpeed.
     */
    private void setPlayerRateView(int index) {
        // Only normal speed is drawn in black. Any other speed is highlighted.
        mBinding.videoSpeedTv.setTextColor(Color.parseColor(index == 3 ? "#000000" : "#ff4501"));
        switch (index) {
            case 0: //2.0
                setVideoSpeed(2.0f);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu2_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu2_s);
                break;
            case 1: //1.5
                setVideoSpeed(1.5f);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu15_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu15_s);
                break;
            case 2: //1.25
                setVideoSpeed(1.25f);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu125_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu125_s);
                break;
            case 3: //1.0
                setVideoSpeed(1f);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.video_beisu1_icon);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu10_d);
                break;
            case 4: //0.8
                setVideoSpeed(0.8f);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu075_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu075_s);
                break;
            case 5: //0.5
                setVideoSpeed(0.5f);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu05_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu05_s);
                break;
        }
    }


    // 设置播放倍数
    private void setVideoSpeed(Float rate) {
        // The rate is saved even when no player exists yet. In that case setRate is simply
        // skipped.
        MMKVUtils.INSTANCE.put("videoRate", rate);
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.setRate(rate);
        }
    }

    //重复播放
    private void setVideoRepeat() {
        // Toggles the mode, then recomputes the repeat bounds from the current subtitle line.
        if (!mRepeatType) {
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
        //更新开始重复播放的内容
        setVideoRepeatTime();
    }

    // 更新开始重复播放的内容
    private void setVideoRepeatTime() {
        if (mDetailsData == null || !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()))
            return;
        // Clamps the index to the last subtitle. For example, with 5 entries and index 7, line 4
        // is used.
        mVideoRepeatIndex = mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size() ? mSubtitlesIndex : mDetailsData.getEn_vtt_url_json().size() - 1;
        // The seek position is float seconds for seek(). The start and end times are longs in the
        // same unit as playback progress, which is compared against mRepeatEndTime.
        mRepeatStartSeek = TimePercentage.parseFloatTime(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getStart_time());
        mRepeatStartTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getStart_time());
        mRepeatEndTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getEnd_time());
    }

    //设置播放顺序icon
    private void setViewPlaySort(int type) {
        switch (type) {
            case 0: //顺序
                mBinding.videoSortTv.setText("顺序");
                mBinding.videoSortImg.setImageResource(R.drawable.shunxu);
                mBinding.videoSortTv.setTextColor(Color.parseColor("#000000"));
                mBinding.videoFullSortBtn.setImageResource(R.drawable.video_sort_icon);
                break;
            case 1: //随机
                mBinding.videoSortTv.setText("随机");
                mBinding.videoSortImg.setImageResource(R.drawable.suiji);
                mBinding.videoSortTv.setTextColor(Color.parseColor("#FF4501"));
                mBinding.videoFullSortBtn.setImageResource(R.drawable.suiji);
                break;
            case 2: //单篇
                mBinding.videoSortTv.setText("单篇");
                mBinding.videoSortImg.setImageResource(R.drawable.danpianxunhuan);
                mBinding.videoSortTv.setTextColor(Color.parseColor("#FF4501"));
                mBinding.videoFullSortBtn.setImageResource(R.drawable.danpianxunhuan);
                break;
        }
        mVideoSortType = type;
        // The floating window is only told about the order for a logged-in user with isBuy or
        // isStudy set to 1. The same gate guards the setPlaying(false) calls.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlayOrder(type);
        }
    }

    private void setSubtitlesSize() {
        // getResources needs an attached fragment, so nothing is resized while detached.
        if (!isAdded()) return;
        // Stored sizes 14/16/18/22 map to adapter sizes 0–3, and an unset value of 0 counts as
        // medium. Any other value changes nothing. Full screen uses larger dimens; for example,
        // medium English is sp_26 instead of sp_16.
        switch (MMKVUtils.INSTANCE.getInt("zimuTextSize")) {
            case 14: //小
                mRecyclerFullAdapter.setWordSize(0);
                mRecyclerAdapter.setWordSize(0);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_24) : getResources().getDimensionPixelSize(R.dimen.sp_14));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_20) : getResources().getDimensionPixelSize(R.dimen.sp_12));
                break;
            case 0: //默认
            case 16: //中（默认）
                mRecyclerFullAdapter.setWordSize(1);
                mRecyclerAdapter.setWordSize(1);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_26) : getResources().getDimensionPixelSize(R.dimen.sp_16));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_22) : getResources().getDimensionPixelSize(R.dimen.sp_14));
                break;
            case 18: //大
                mRecyclerFullAdapter.setWordSize(2);
                mRecyclerAdapter.setWordSize(2);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_28) : getResources().getDimensionPixelSize(R.dimen.sp_18));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_24) : getResources().getDimensionPixelSize(R.dimen.sp_16));
                break;
            case 22: //特大
                mRecyclerFullAdapter.setWordSize(3);
                mRecyclerAdapter.setWordSize(3);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_30) : getResources().getDimensionPixelSize(R.dimen.sp_22));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_26) : getResources().getDimensionPixelSize(R.dimen.sp_18));
                break;
            default:
        }
    }

    //点击列表播放
    private void setItemPlay(VideoYuanwenApi.EnVttUrlJson item, int position) {
        mSubtitlesIndex = position;
        String startTime = item.getStart_time();
        String endTime = item.getEnd_time();
        long lStart = TimePercentage.getTimeLong(startTime);
        float fStart = TimePercentage.parseFloatTime(startTime);
        long lEnd = TimePercentage.getTimeLong(endTime);
        // Recorded in both modes as the end point for single-line playback.
        mClickReadEndTime = lEnd;
        if (mRepeatType) {
            //重复播放
            mRepeatStartTime = lStart;
            mRepeatStartSeek = fStart;
            mRepeatEndTime = lEnd;
            if (isDlnaOpen) {
                // DLNA seeks take whole seconds. Here the fraction of fStart is dropped, and the
                // non-repeat branch divides milliseconds by 1000.
                DLNASender.getInstance().seekTo((long) fStart);
            } else {
                mBinding.superPlayerView.seek(fStart);
            }
        } else {
            //非重复播放  点击列表跳转——转播放
            if (isDlnaOpen) {
                DLNASender.getInstance().seekTo(lStart / 1000);
            } else {
                // The local player takes fractional seconds. For example, 12345 ms becomes 12.345.
                mBinding.superPlayerView.seek(lStart / 1000f);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
            // The highlighted row is only moved outside repeat mode. The list still scrolls in
            // both modes.
            mRecyclerAdapter.setSelectedPosition(mSubtitlesIndex);
            mRecyclerFullAdapter.setSelectedPosition(mSubtitlesIndex);
        }
        //列表滑动焦点定位
        setRecyclerViewScroll(mSubtitlesIndex);
    }

    private void setRepeatType(long progress) {
        if (mDetailsData == null || !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()))
            return;
        mVideoProgressMS = progress;
        //重复播放
        if (mRepeatType) {
            if (progress >= mRepeatEndTime) {
                // mRepeatNum counts total plays of a line. With 3, the first two ends seek back
                // (mRepeatNowNum becomes 1, then 2), and the third end finishes the line. A value
                // of 0 or less finishes after a single play.
                if (mRepeatNum <= 0 || (mRepeatNowNum + 1) >= mRepeatNum) {
                    //播放结束
                    mRepeatLast = mSubtitlesIndex + 1 >= mDetailsData.getEn_vtt_url_json().size();
                    // mVideoRepeatType true means advance to the next line ("跳") and false means
                    // stop ("停"). The last line always stops, whatever the mode.
                    if (mRepeatLast || !mVideoRepeatType) {
                        mRepeatNowNum = 0;
                        if (isDlnaOpen) {
                            DLNASender.getInstance().pause();
                        } else {
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            // Only the local player path stops the progress runnable and posts
                            // event 8 with the study time. The DLNA path only pauses the receiver.
                            mHandler.removeCallbacks(mUpdateProgressRunnable);
                            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                        }
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setPlaying(false);
                        }
                        return;
                    } else {
                        if (mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size()) {
                            //跳转下一条
                            mRepeatNowNum = 0;
                            // The index must move before setVideoRepeatTime, so the new start and
                            // end bounds are read from the next line.
                            mSubtitlesIndex++;
                            //更新开始重复播放的内容
                            setVideoRepeatTime();
                            if (isDlnaOpen) {
                                DLNASender.getInstance().seekTo((long) mRepeatStartSeek);
                            } else {
                                mBinding.superPlayerView.seek(mRepeatStartSeek);
                            }
                            setRecyclerViewScroll(mSubtitlesIndex);
                            return;
                        } else {
                            mRepeatNowNum = 0;
                            if (isDlnaOpen) {
                                DLNASender.getInstance().pause();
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
                            return;
                        }
                    }
                } else {
                    //重复播放
                    if (isDlnaOpen) {
                        DLNASender.getInstance().seekTo((long) mRepeatStartSeek);
                    } else {
                        mBinding.superPlayerView.seek(mRepeatStartSeek);
                    }
                    // The count goes up only after the seek back, so it holds completed replays of
                    // the current line.
                    mRepeatNowNum += 1;
                }
            }
        } else {
            //未开启 重复播放
            mRepeatNowNum = 0;
        }
    }

    //点击阅读播放结束
    private void setVideoClickRead() {
        // Uses the same stop sequence as the end of a repeat run: pause, reset both play buttons,
        // and notify the floating window.
        if (isDlnaOpen) {
            DLNASender.getInstance().pause();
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

    //视频尺寸
    private void setVideoViewSize(String ratio) {
        if (!isAdded()) return;
        mVideoRatio = ratio;
        // The ratio is stored even in full screen, but the layout is only changed outside it.
        if (mIsFullScreens) {
            return;
        }
        // Width and height are swapped in landscape before the player height is computed.
        boolean isLandscape = MarketUtils.isLandscapeMode(requireActivity());
        int width = isLandscape ? ScreenUtil.getScreenHeight(requireContext()) : ScreenUtil.getScreenWidth(requireContext());
        int height = isLandscape ? ScreenUtil.getScreenWidth(requireContext()) : ScreenUtil.getScreenHeight(requireContext());
        FrameLayout.LayoutParams params;
        switch (ratio) {
            case "1:1":
            case "3:4":
            case "9:16":
                // Square and portrait videos get a height equal to the width, for example 1080 on
                // a 1080×2340 screen. The height is halved when the width is not smaller than the
                // height.
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width >= height ? (int) width / 2 : width));
                break;
            case "4:3":
                // A 4:3 height is the width × 0.75, for example 1080 → 810. It is halved if that
                // would reach the screen height.
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((int) (width * 0.75) >= height ? (int) (width * 0.75) / 2 : (int) (width * 0.75))));
                break;
            case "16:9":
            default:
                // 16:9 and any unknown ratio use the width × 0.5625, for example 1080 → 607. It is
                // halved if that would reach the screen height.
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((int) (width * 0.5625) >= height ? (int) (width * 0.5625) / 2 : (int) (width * 0.5625))));
                break;
        }
        //播放器尺寸
        mBinding.superPlayerView.setLayoutParams(params);
    }

}
