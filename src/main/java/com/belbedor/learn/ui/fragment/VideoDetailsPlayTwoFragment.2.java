package com.belbedor.learn.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VideoAnimationBean;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.adapter.VideoSubsectionAdapter;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one chapter's details: the player, the subtitle lists in window and full-screen form, the
 * section lists, the float-window record and DLNA casting. It holds the per-chapter state that
 * setDetailsData resets on each load.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    private VideoYuanwenApi.Data mDetailsData;

    private String mSubtitlesColor;
    private AllVideoSettingPop mAllVideoSettingDialog;

    private ZimuListAdapter mRecyclerAdapter;
    private ZimuListAdapter mRecyclerFullAdapter;
    private VideoSubsectionAdapter mVideoFullSubsectionAdapter;
    private VideoSubsectionAdapter mVideoSubsectionAdapter;
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>();

    private int mBookChapterId;
    private float mPlayProgress;
    private float mStudyTime = 0.0F;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private boolean mIsFullScreens = false;

    private boolean isDlnaOpen = false;
    private boolean isDlnaNext = false;
    private int mDlnaType;
    private String mDlnaVideoUrl;
    private String mDlnaVideoName;


    private int isBuy = 0;
    private int isStudy = 0;

    /**
     * Rebuilds the whole screen from mDetailsData. Both subtitle adapters are cleared first, so
     * even when the data is rejected no captions from the previous chapter remain.
     */
    private void setDetailsData() {
        mRecyclerAdapter.clear();
        mRecyclerFullAdapter.clear();
        // A missing binding or a detached fragment is treated like missing data: show a toast,
        // reset the time labels if the binding still exists, then close.
        if (mDetailsData == null || mBinding==null||!isAdded()) {
            setToastMessage("数据异常，请稍后重试");
            if (mBinding!=null){
                mBinding.videoTimeTv.setText("00:00/00:00");
                mBinding.videoFullPlayTime.setText("00:00");
            }
            finish();
        } else {

            // Per-chapter state goes back to its start here, before any new data is applied, so
            // nothing from the previous chapter carries over.
            isDlnaNext = false;
            mBinding.videoSbPlayerViewProgress.setProgress(0);
            mSectionList.clear();
            setRecyclerViewScroll(-1);

            mBinding.videoHideCollectBtn.setImageResource(mDetailsData.getIs_collect() == 1
                    ? R.drawable.shoucang : R.drawable.wei_shoucang_ic);

            if (!StringUtil.isListNullOrEmpty(mDetailsData.getBook_chapter_animation())) {
                List<VideoAnimationBean> mAnimationBeans = new ArrayList<>();
                VideoAnimationBean mAnimationBean = new VideoAnimationBean();
                mAnimationBean.setIs_not_vtt(1);
                mAnimationBean.setName(mDetailsData.getChapter_name());
                mAnimationBean.setM3u8_url(mDetailsData.getM3u8_url());
                mAnimationBeans.add(mAnimationBean);
                mDetailsData.setBook_chapter_animation(mAnimationBeans);
            }

            mBinding.videoFullDetailsTitle.setText(!StringUtil.isNullOrEmpty(mDetailsData.getChapter_name())
                    ? mDetailsData.getChapter_name() : "");
            mBinding.videoDetailsChapterTitle.setText(!StringUtil.isNullOrEmpty(mDetailsData.getChapter_name())
                    ? mDetailsData.getChapter_name() : "");
            mBinding.videoDetailsTitle.setText(!StringUtil.isNullOrEmpty(mDetailsData.getChapter_name())
                    ? mDetailsData.getChapter_name() : "");

            mBookChapterId = mDetailsData.getId();
            // A pending mPlayProgress wins over the server value and is then consumed. For
            // example, 42.5 starts this chapter at 42.5, and the next load falls back to
            // getPlayer_progress() because the field is now 0.
            mStudyTime = mPlayProgress > 0 ? mPlayProgress : mDetailsData.getPlayer_progress();
            mPlayProgress = 0;


            // Click-read and repeat modes always start off for a new chapter, and their window and
            // full-screen icons are reset to match.
            mClickReadMode = false;
            mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
            mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
            mRepeatType = false;
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
            mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);


            // An empty URL only gets a toast and zeroed time labels; the rest of the setup still
            // runs.
            if (StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url())) {
                setToastMessage("播放地址异常，无法播放！");
                mBinding.videoTimeTv.setText("00:00/00:00");
                mBinding.videoFullPlayTime.setText("00:00");
            }

            if (mDetailsData.getVtt_arr() != null && !mDetailsData.getVtt_arr().isEmpty()) {
                mSectionList.addAll(mDetailsData.getVtt_arr());
            }
            mVideoFullSubsectionAdapter.notifyDataSetChanged();
            mVideoSubsectionAdapter.notifyDataSetChanged();
            mBinding.videoRvSubsectionView.setVisibility(StringUtil.isListNullOrEmpty(mSectionList) ? View.VISIBLE : View.GONE);
            mBinding.videoFullRvSubsectionView.setVisibility(StringUtil.isListNullOrEmpty(mSectionList) ? View.VISIBLE : View.GONE);
            //设置字幕
            if (StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
                mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                mRecyclerFullAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
            } else {
                mRecyclerAdapter.notifyDataSetChanged();
                mRecyclerFullAdapter.notifyDataSetChanged();
            }

            String mPlayUrl = mDetailsData.getM3u8_url();
            if (!StringUtil.isNullOrEmpty(mPlayUrl) && mPlayUrl.contains("https://media-host.example/")) {
                mPlayUrl = mPlayUrl.replace("https://media-host.example/", "");
            }


            SuperPlayerModel mPlayerModel = new SuperPlayerModel();
            mPlayerModel.title = !StringUtil.isNullOrEmpty(mDetailsData.getChapter_name())?mDetailsData.getChapter_name():"";
            mPlayerModel.appId = 1325648794;
            mPlayerModel.url = StringUtil.getHttpVoice(mPlayUrl);
            mPlayerModel.playAction = 0;


            // 播放
            mBinding.superPlayerView.setStartTime(mStudyTime);
            // The start time must be set before this call so playback opens at mStudyTime. The
            // player is then paused straight away, so a new chapter never starts playing by
            // itself.
            mBinding.superPlayerView.playWithModelNeedLicence(mPlayerModel);
            mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
            mBinding.superPlayerView.mSuperPlayer.pause();
            mBinding.superPlayerView.onPause();


            //字幕颜色
            mSubtitlesColor = MMKVUtils.INSTANCE.getString("zimuTextColor");
            // The default colour is written back on first use, so later reads, including the
            // settings pop-up, see the same value. The Chinese caption colour has no default and
            // is passed through as stored.
            if (TextUtils.isEmpty(mSubtitlesColor)) {
                MMKVUtils.INSTANCE.put("zimuTextColor","#0056FF");
                mSubtitlesColor = "#0056FF";
            }
            String mSubtitlesZHColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");

            mRecyclerAdapter.setWordZHColor(mSubtitlesZHColor);
            mRecyclerAdapter.setWordColor(mSubtitlesColor);
            mRecyclerAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));

            mRecyclerFullAdapter.setWordZHColor(mSubtitlesZHColor);
            mRecyclerFullAdapter.setWordColor(mSubtitlesColor);
            mRecyclerFullAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));

            setSubtitlesSize();
            //设置悬浮窗播放记录
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setBookChapterId(mBookChapterId);
                FloatWindowWidget.getInstance().setPlayUrl(mDetailsData.getM3u8_url());
                FloatWindowWidget.getInstance().setBookChapterName(mDetailsData.getChapter_name());
                FloatWindowWidget.getInstance().setBookName(mDetailsData.getBook_name());
            }


            // The DLNA URL and name are refreshed on every load. If a cast is already open, the
            // new chapter is sent to it; type 1 uses the LeLink path.
            mDlnaVideoUrl = getDlnaVideoUrl();
            mDlnaVideoName = mDetailsData.getChapter_name();

            if (isDlnaOpen) {
                if (mDlnaType == 1) setStartLeLinkDlnaPlay();
                else setStartDlnaPlay();
            } else{
                boolean hiddenVideo = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");
                // Only an mp4 URL with the hidden-video preference off shows the video view.
                // Anything else shows the audio layout with the DLNA mp3 button instead.
                if (mDetailsData.getM3u8_url().endsWith("mp4") && !hiddenVideo){
                    mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
                    mBinding.superPlayerView.setVisibility(View.VISIBLE);
                    mBinding.topVideoView.setVisibility(View.VISIBLE);
                    mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
                }else {
                    mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
                    mBinding.superPlayerView.setVisibility(View.GONE);
                    mBinding.topVideoView.setVisibility(View.GONE);
                    mBinding.videoDlnaMp3Btn.setVisibility(View.VISIBLE);
                    // The player view has just been hidden, so full screen is left as well: the
                    // settings pop-up is closed, the full-screen player is removed and the mode
                    // switches to WINDOW.
                    if (mIsFullScreens){
                        if (mAllVideoSettingDialog != null && mAllVideoSettingDialog.isShow()) {
                            mAllVideoSettingDialog.dismiss();
                        }
                        if (mBinding.superPlayerView.mControllerCallback != null){
                            mBinding.superPlayerView.removeView(mBinding.superPlayerView.mFullScreenPlayer);
                            mBinding.superPlayerView.mControllerCallback.onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                        }
                        setIsFullScreen(false);
                    }
                }
            }

            //dlna
            mBinding.superPlayerView.mWindowPlayer.mIvDlna.setVisibility(MMKVUtils.INSTANCE.getInt("dlnaSwitch") == 1?View.VISIBLE:View.GONE);
            // This has to run after the branch above, because turning the switch off overrides the
            // mp3 button that the branch may have made visible.
            if (MMKVUtils.INSTANCE.getInt("dlnaSwitch") == 0) {
                mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
            }
            // A true preference hides the subtitle view.
            mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
        }
    }

    // Picks the animation url matching the saved DLNA subtitle type, else the first one not flagged 1
    private String getDlnaVideoUrl() {
        // The chapter's own m3u8 URL is the fallback when no animation entry matches.
        int srtType = MMKVUtils.INSTANCE.getInt("dlnaSrtType");
        String playUrl = mDetailsData.getM3u8_url();
        if (StringUtil.isListNullOrEmpty(mDetailsData.getBook_chapter_animation())) {
            // First pass: skip entries with an empty URL. Saved type 0 matches flag 3, type 2
            // matches flag 0, and any other type matches an equal flag.
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
                if (!StringUtil.isNullOrEmpty(mDetailsData.getBook_chapter_animation().get(i).getM3u8_url())) {
                    if (srtType == 0 && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() == 3)
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    else if (srtType == 2 && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() == 0)
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    else if (srtType == mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt())
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                }
            }
            // Second pass: take the first non-empty entry not flagged 1.
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
                if (!StringUtil.isNullOrEmpty(mDetailsData.getBook_chapter_animation().get(i).getM3u8_url())
                        && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() != 1) {
                    return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                }
            }
        }
        return playUrl;
    }

}
