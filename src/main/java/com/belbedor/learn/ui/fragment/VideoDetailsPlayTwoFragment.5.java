package com.belbedor.learn.ui.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    private String[] PLAY_ORDERS = {"顺序播放", "随机播放", "单篇循环"};
    /**
     * Compared directly with seek progress, so this is in seconds.
     */
    private float mVideoTime;
    private float mVideoRate = 1f;//播放速率
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private float mRepeatStartSeek;
    private long mRepeatStartTime;
    private long mRepeatEndTime;
    private long mClickReadEndTime;
    private int mRepeatNum;
    private boolean mVideoRepeatType;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private float mPlayProgress;
    private int isBuy = 0;
    private int isStudy = 0;
    /**
     * 1 selects the Lelink SDK, and any other value selects DLNASender.
     */
    private int mDlnaType;//投屏类型
    private LelinkServiceInfo mLelinkServiceInfo;
    private boolean isDlnaOpen = false;
    /**
     * Index into the cue list, set together with the repeat bounds.
     */
    private int mSubtitlesIndex;//当前字幕的位置
    private VideoYuanwenApi.Data mDetailsData;
    private ZimuListAdapter mRecyclerAdapter;
    private ZimuListAdapter mRecyclerFullAdapter;
    private ArrayList<Integer> mLanguageType = new ArrayList<>();


    private void setProgressToVideo(int progress) {
        mBinding.superPlayerView.mSuperPlayer.pause();
        // The work is posted to the main looper, so it runs after this method returns. The pause
        // above and the icon changes below take effect first.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // The check treats anything within the final second as the end. For example, with
                // mVideoTime 120.0, progress 120 ends playback but 119 does not. Reaching the end
                // stops the progress updates, posts event 8 and saves progress 0.
                if (progress > mVideoTime - 1) {
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                    EventBus.getDefault().post(new NotificationEvent(8, 0F, false));
                    mPlayProgress = 0f;
                    savaVideoProgress(0, true);
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)){
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                } else if (progress == 0) {
                    // Progress 0 resets the repeat window to the first cue, scrolls the list to it
                    // and restarts from 0 on the active output.
                    if (mDetailsData == null) return;
                    if (!StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) return;
                    String s = mDetailsData.getEn_vtt_url_json().get(0).getStart_time();
                    String s1 = mDetailsData.getEn_vtt_url_json().get(0).getEnd_time();
                    float v = TimePercentage.parseFloatTime(s);
                    long timeLong = TimePercentage.getTimeLong(s1);
                    mRepeatStartTime = TimePercentage.getTimeLong(s);
                    mRepeatEndTime = timeLong;
                    if (mRepeatType) mRepeatStartSeek = v;
                    if (mClickReadMode) mClickReadEndTime = timeLong;
                    mSubtitlesIndex = 0;
                    setRecyclerViewScroll(mSubtitlesIndex);
                    if (isDlnaOpen){
                        // A type of 1 routes through the Lelink SDK. Every other value uses
                        // DLNASender.
                        if (mDlnaType == 1){
                            LelinkSourceSDK.getInstance().seekTo(0);
                            LelinkSourceSDK.getInstance().resume();
                        } else {
                            DLNASender.getInstance().seekTo(0);
                            DLNASender.getInstance().play();
                        }
                    } else {
                        mBinding.superPlayerView.seek(0);
                        mBinding.superPlayerView.mSuperPlayer.resume();
                    }
                } else {
                    if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                        // progress is in seconds and is scaled by 1000 for the lookup. An index of
                        // -1 falls back to a plain seek. Any other out-of-range index does
                        // nothing, so the player stays paused from the call above.
                        int index = findSubtitleIndex(progress * 1000L);
                        if (index >= 0 && index < mDetailsData.getEn_vtt_url_json().size()) {
                            if (mRepeatType) {
                                mRepeatStartSeek = TimePercentage.parseFloatTime(mDetailsData.getEn_vtt_url_json().get(index).getStart_time());
                            }
                            if (mClickReadMode) {
                                mClickReadEndTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(index).getEnd_time());
                            }
                            setVideoPlayByIndex(index);
                        } else if (index == -1) {
                            if (isDlnaOpen){
                                if (mDlnaType == 1){
                                    LelinkSourceSDK.getInstance().seekTo(progress);
                                    LelinkSourceSDK.getInstance().resume();
                                } else {
                                    DLNASender.getInstance().seekTo(progress);
                                    DLNASender.getInstance().play();
                                }
                            } else {
                                mBinding.superPlayerView.seek(progress);
                                mBinding.superPlayerView.mSuperPlayer.resume();
                            }
                        }
                    }
                }
            }
        });
        // Both buttons show the pause icon as soon as the request is made, before the posted seek
        // has run.
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
    }

    private void setVideoPlayByIndex(int index) {
        if (mDetailsData == null) return;
        if (!StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) return;
        // The list scrolls only when the cue changes, so repeated seeks within one cue do not jump
        // it.
        if (mSubtitlesIndex != index) setRecyclerViewScroll(index);
        mSubtitlesIndex = index;
        String s = mDetailsData.getEn_vtt_url_json().get(index).getStart_time();
        String s1 = mDetailsData.getEn_vtt_url_json().get(index).getEnd_time();
        float v = TimePercentage.parseFloatTime(s);
        // Two time forms are kept here. The parseFloatTime value drives the seek, and the
        // getTimeLong values bound the repeat window.
        long timeLong = TimePercentage.getTimeLong(s);
        long timeLong1 = TimePercentage.getTimeLong(s1);
        mRepeatStartTime = timeLong;
        mRepeatEndTime = timeLong1;
        if (isDlnaOpen){
            if (mDlnaType == 1) {
                // Lelink takes an int and DLNA a long, so any fractional seconds in v are dropped
                // on cast devices. The local player receives the full float.
                LelinkSourceSDK.getInstance().seekTo((int) v);
                LelinkSourceSDK.getInstance().resume();
            } else {
                DLNASender.getInstance().seekTo((long) v);
                DLNASender.getInstance().play();
            }
        } else {
            mBinding.superPlayerView.mSuperPlayer.seek(v);
        }
    }

    private void setVideoSortDialog(View view) {
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view).asAttachList(PLAY_ORDERS,
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The position is the index into PLAY_ORDERS, from 0 to 2.
                                setViewPlaySort(position);
                            }
                        },
                        0, 0)
                .show();
    }

    private void setVideoSpeedDialog(View view) {
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view).asAttachList(new String[]{"2.0x", "1.5x", "1.25x", "1.0x", "0.8x", "0.5x"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The float window gets the dialog position only for a logged-in
                                // user with isBuy or isStudy set to 1. The local view is updated
                                // either way.
                                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                    FloatWindowWidget.getInstance().setVideoRate(position);
                                }
                                setPlayerRateView(position);
                            }
                        },
                        0, 0)
                .show();
    }

    private void setChangeSubtitles() {
        if (!StringUtil.isListNullOrEmpty(mLanguageType)) {
            mLanguageType.clear();
            String string = MMKVUtils.INSTANCE.getString("videoLanguageType");
            if (StringUtil.isNullOrEmpty(string)) {
                MMKVUtils.INSTANCE.put("videoLanguageType", "0,1,2,3");
                string = "0,1,2,3";
            }
            // This must be a comma list of integers. Any other token makes Integer.parseInt throw
            // NumberFormatException. An empty stored value is replaced by "0,1,2,3" first.
            int[] ints = Arrays.stream(string.split(",")).mapToInt(s -> Integer.parseInt(s)).toArray();
            if (ints != null) {
                for (int anInt : ints) {
                    mLanguageType.add(anInt);
                }
            }
        }
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        // This cycles to the next stored language and wraps to the first. For example, with list
        // [0,1,2,3] and current 3, the next is 0. A single-entry list, or a current value not in
        // the list, resets to the first entry.
        if (mLanguageType.size() != 1 && mLanguageType.contains(videoLanguage)) {
            for (int i = 0; i < mLanguageType.size(); i++) {
                if (videoLanguage == mLanguageType.get(i)) {
                    int index = i + 1;
                    if (index < mLanguageType.size()) {
                        MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(index));
                    } else {
                        MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
                    }
                    break;
                }
            }
            setSelectedPosition();
        } else {
            // get(0) throws IndexOutOfBoundsException if the list is empty.
            MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
            setSelectedPosition();
        }

    }

    private void setRepeatNumType() {
        // Any count above 1000 is shown as unlimited. Otherwise the label shows the count over 跳
        // or 停, depending on mVideoRepeatType.
        if (mRepeatNum > 1000) {
            mBinding.videoRepeatNumType.setText("无限");
            mBinding.videoFullRepeatNumType.setText("无限");
        } else {
            mBinding.videoRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
            mBinding.videoFullRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }
    }

    private void setSelectedPosition() {
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        mRecyclerAdapter.setVisiable(videoLanguage);
        mRecyclerFullAdapter.setVisiable(videoLanguage);
        // Values 0 to 3 are bilingual, Chinese, English and hidden. Other values still reach both
        // adapters but leave these views unchanged.
        switch (videoLanguage) {
            case 0:
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_1);
                mBinding.videoChangeSubtitlesTv.setText("双语");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_1);
                mBinding.videoItemSubsectionEn.setVisibility(View.VISIBLE);
                mBinding.videoItemSubsectionCn.setVisibility(View.VISIBLE);
                // A true isVideoSubtitleShow hides the overlay, and false shows it.
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 1:
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_4);
                mBinding.videoChangeSubtitlesTv.setText("中文");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_4);
                mBinding.videoItemSubsectionEn.setVisibility(View.GONE);
                mBinding.videoItemSubsectionCn.setVisibility(View.VISIBLE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 2:
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_3);
                mBinding.videoChangeSubtitlesTv.setText("英文");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_3);
                mBinding.videoItemSubsectionEn.setVisibility(View.VISIBLE);
                mBinding.videoItemSubsectionCn.setVisibility(View.GONE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 3:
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
        // String.valueOf on a float yields forms such as "2.0", "1.25" and "0.8", so the cases use
        // that form. The default case covers 1.0 and any unlisted rate, mapping them to position
        // 3. It sits mid-switch, but Java still treats it as the fallback.
        switch (String.valueOf(mVideoRate)) {
            case "0.5":
                setPlayerRateView(5);
                break;
            case "0.8":
                setPlayerRateView(4);
                break;
            default:
                setPlayerRateView(3);
                break;
            case "1.25":
                setPlayerRateView(2);
                break;
            case "1.5":
                setPlayerRateView(1);
                break;
            case "2.0":
                setPlayerRateView(0);
                break;
        }
    }

    /**
     * Positions 0 to 5 follow the order of the speed dialog list, from 2.0x down to 0.5x. Only
     * position 3 (1.0x) uses black text. A position outside 0 to 5 changes only the colour.
     */
    private void setPlayerRateView(int position) {
        mBinding.videoSpeedTv.setTextColor(Color.parseColor(position == 3 ? "#000000" : "#ff4501"));
        switch (position) {
            case 0:
                setVideoSpeed(2F);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu2_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu2_s);
                break;
            case 1:
                setVideoSpeed(1.5F);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu15_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu15_s);
                break;
            case 2:
                setVideoSpeed(1.25F);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu125_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu125_s);
                break;
            case 3:
                setVideoSpeed(1F);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.video_beisu1_icon);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu10_d);
                break;
            case 4:
                setVideoSpeed(0.8F);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu075_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu075_s);
                break;
            case 5:
                setVideoSpeed(0.5F);
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu05_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu05_s);
                break;
        }
    }

    private boolean isDlnaPlay = false;

    private void setVideoSpeed(Float rate) {
        mVideoRate = rate;
        // The rate is pushed to a cast receiver only for Lelink, while casting is active and
        // playing, and when the receiver reports rate support. DLNASender gets no rate here.
        if (isDlnaOpen && isDlnaPlay && LelinkSourceSDK.getInstance().isSupportRate(mLelinkServiceInfo)) {
            LelinkSourceSDK.getInstance().setRate(mVideoRate);
        }
        // The chosen rate is persisted under "videoRate". The local player is updated only if it
        // exists.
        MMKVUtils.INSTANCE.put("videoRate", rate);
        if (mBinding.superPlayerView.mSuperPlayer != null)
            mBinding.superPlayerView.mSuperPlayer.setRate(rate);
    }

    private void setVideoViewRate(String rate) {
        // The list has no 0.75 entry, so 0.75 is shown and played as 0.8. The 0.8 option uses the
        // beisu075 icons.
        if (rate.equals("0.75")) rate = "0.8";
        // A non-numeric rate makes Float.parseFloat throw. Unlike setVideoSpeed, this path neither
        // persists the rate nor sends it to a cast device.
        mVideoRate = Float.parseFloat(rate);//倍速播放
        setPlayerRateView(rate);
        if (mBinding.superPlayerView.mSuperPlayer != null)
            mBinding.superPlayerView.mSuperPlayer.setRate(mVideoRate);
    }

    /**
     * The rate must be in float-string form such as "1.0", not "1". An unmatched value changes
     * only the text colour and leaves the icons as they are.
     */
    private void setPlayerRateView(String rate) {
        mBinding.videoSpeedTv.setTextColor(Color.parseColor(rate.equals("1.0") ? "#000000" : "#ff4501"));
        switch (rate) {
            case "2.0":
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu2_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu2_s);
                break;
            case "1.5":
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu15_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu15_s);
                break;
            case "1.25":
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu125_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu125_s);
                break;
            case "1.0":
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.video_beisu1_icon);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu10_d);
                break;
            case "0.8":
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu075_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu075_s);
                break;
            case "0.5":
                mBinding.videoFullSpeedBtn.setImageResource(R.drawable.beisu05_s);
                mBinding.videoSpeedImg.setImageResource(R.drawable.beisu05_s);
                break;
        }
    }

}
