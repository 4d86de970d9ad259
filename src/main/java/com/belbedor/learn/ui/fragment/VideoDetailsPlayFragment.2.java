package com.belbedor.learn.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import com.pelnemex.dlnasender.api.DLNASender;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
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

public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    private VideoYuanwenApi.Data mDetailsData; // 视频数据
    private int mBookChapterId; // 章节id
    private float mPlayProgress; // 上一节播放进度
    private String mSubtitlesColor; //字幕颜色
    private String mDlnaVideoUrl; //dlna投屏url
    private String mDlnaVideoName; //dlna名称
    private float mStudyTime = 0;  //当前视频学习进度
    private VideoSubsectionAdapter mVideoFullSubsectionAdapter; //全屏视频分节的适配器
    private VideoSubsectionAdapter mVideoSubsectionAdapter; //竖屏视频分节的适配器
    private ZimuListAdapter mRecyclerFullAdapter; // 全屏字幕列表Adapter
    private ZimuListAdapter mRecyclerAdapter; // 字幕列表Adapter
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>(); // 小节列表
    private boolean mClickReadMode = false; //点读模式 true 开 false 关
    private boolean mRepeatType = false; //单句复读 true 开 false 关
    private boolean isDlnaOpen = false; //dlna投屏开关
    private boolean isDlnaNext = false;
    private int isBuy = 0; //是否购买
    private int isStudy = 0; //是否学习
    private boolean mIsFullScreens = false; // 是否是全屏

    /**
     * 选中当前集
     */
    private void setDetailsData() {
        // Per-chapter state is reset before the null check, so the progress bar, time text and
        // section list are cleared even when the fragment finishes.
        isDlnaNext = false;
        mBinding.videoSbPlayerViewProgress.setProgress(0);
        mBinding.videoTimeTv.setText("00:00/00:00");
        mSectionList.clear();
        setRecyclerViewScroll(-1);
        if (mDetailsData == null) {
            setToastMessage("数据异常，请稍后重试");
            finish();
            return;
        }
        if (!StringUtil.isListNullOrEmpty(mDetailsData.getBook_chapter_animation())) {
            List<VideoAnimationBean> videoAnimationList = new ArrayList<>();
            VideoAnimationBean videoAnimationBean = new VideoAnimationBean();
            videoAnimationBean.setIs_not_vtt(1);
            videoAnimationBean.setName(mDetailsData.getChapter_name());
            videoAnimationBean.setM3u8_url(mDetailsData.getM3u8_url());
            videoAnimationList.add(videoAnimationBean);
            mDetailsData.setBook_chapter_animation(videoAnimationList);
        }

        mBinding.videoFullDetailsTitle.setText(StringUtil.isNullOrEmpty(mDetailsData.getChapter_name()) ? "" : mDetailsData.getChapter_name());
        mBinding.videoDetailsChapterTitle.setText(StringUtil.isNullOrEmpty(mDetailsData.getChapter_name()) ? "" : mDetailsData.getChapter_name());
        mBinding.videoDetailsTitle.setText(StringUtil.isNullOrEmpty(mDetailsData.getChapter_name()) ? "" : mDetailsData.getChapter_name());
        mBookChapterId = mDetailsData.getId();
        // 设置播放进度
        mStudyTime = mPlayProgress > 0 ? mPlayProgress : mDetailsData.getPlayer_progress();
        mPlayProgress = 0;
        //点读重置到关
        mClickReadMode = false;
        mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
        mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
        //单句复读重置到关
        mRepeatType = false;
        mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
        mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
        mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);
        if (StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url())) {
            setToastMessage("播放地址异常，无法播放！");
        }
        if (mDetailsData.getVtt_arr() != null && !mDetailsData.getVtt_arr().isEmpty()) {
            mSectionList.addAll(mDetailsData.getVtt_arr());
        }
        mVideoFullSubsectionAdapter.notifyDataSetChanged();
        mVideoSubsectionAdapter.notifyDataSetChanged();
        // 小节按钮显示状态
        mBinding.videoRvSubsectionView.setVisibility(StringUtil.isListNullOrEmpty(mSectionList) ? View.VISIBLE : View.GONE);
        mBinding.videoFullRvSubsectionView.setVisibility(StringUtil.isListNullOrEmpty(mSectionList) ? View.VISIBLE : View.GONE);

        // The floating window state is only read or written for a logged-in user who has bought or
        // is studying this book.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1))
            setViewPlaySort(FloatWindowWidget.getInstance().getPlayOrder());

        if (StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
            mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
            mRecyclerFullAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
        }

        String url = mDetailsData.getM3u8_url();
        String playUrl = url.contains("https://vod-app.example/") ? url.replace("https://vod-app.example/", "") : url;
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = StringUtil.isNullOrEmpty(mDetailsData.getChapter_name()) ? "" : mDetailsData.getChapter_name();
        model.appId = 0; // 腾讯云点播 AppId
        model.url = StringUtil.getHttpVoice(playUrl);
        model.playAction = 0;
        // The start time is set before the model is handed to the player, so it applies to this
        // chapter's source.
        mBinding.superPlayerView.setStartTime(mStudyTime);
        mBinding.superPlayerView.playWithModelNeedLicence(model);
        // 隐藏播放器封面
        mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
        //默认不播放
        mBinding.superPlayerView.mSuperPlayer.pause();
        mBinding.superPlayerView.onPause();

        // 初始化字幕颜色
        mSubtitlesColor = MMKVUtils.INSTANCE.getString("zimuTextColor");
        // Only the main subtitle color gets a stored default. The Chinese color and fonts are
        // passed on as read.
        if (TextUtils.isEmpty(mSubtitlesColor)) {
            MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");
            mSubtitlesColor = "#0056FF";
        }

        // 设置字幕颜色
        String mSubtitlesZHColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");
        mRecyclerAdapter.setWordZHColor(mSubtitlesZHColor);
        mRecyclerAdapter.setWordColor(mSubtitlesColor);
        mRecyclerAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));

        mRecyclerFullAdapter.setWordZHColor(mSubtitlesZHColor);
        mRecyclerFullAdapter.setWordColor(mSubtitlesColor);
        mRecyclerFullAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));

        setSubtitlesSize();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            // 记录章节开关数据
            FloatWindowWidget.getInstance().setBookChapterId(mBookChapterId);
            FloatWindowWidget.getInstance().setPlayUrl(mDetailsData.getM3u8_url());
            FloatWindowWidget.getInstance().setBookChapterName(mDetailsData.getChapter_name());
            FloatWindowWidget.getInstance().setBookName(mDetailsData.getBook_name());
        }
        // The cast URL and name must be computed before the DLNA branch, because the cast below
        // uses them.
        mDlnaVideoUrl = getDlnaVideoUrl();
        mDlnaVideoName = mDetailsData.getChapter_name();
        if (isDlnaOpen) {
            // 投屏服务已初始化则直接推送，否则先初始化
            if (DLNASender.getInstance().isInitFinished()) {
                // Local playback is paused and both play buttons show the play icon while the
                // chapter is sent to the cast target.
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                // 推送投屏
                if (mDLNASenderCallback != null) {
                    // The callback is removed before it is added, so repeated chapter switches
                    // keep a single registration where removeCallback drops the existing entry.
                    DLNASender.getInstance().removeCallback(mDLNASenderCallback);
                    DLNASender.getInstance().addCallback(mDLNASenderCallback);
                }
                DLNASender.getInstance().setDataSource(StringUtil.getHttpDlna(mDlnaVideoUrl), mDlnaVideoName).startDLNACast();
            } else initDlnaService();
        } else {
            boolean hiddenVideo = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");
            // 判断是否是mp4格式
            if (mDetailsData.getM3u8_url().endsWith("mp4") && !hiddenVideo) {
                mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
                mBinding.superPlayerView.setVisibility(View.VISIBLE);
                mBinding.topVideoView.setVisibility(View.VISIBLE);
            } else {
                mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
                mBinding.superPlayerView.setVisibility(View.GONE);
                mBinding.topVideoView.setVisibility(View.GONE);
                // With the player hidden, fullscreen is left. The fullscreen view is removed
                // before switching to window mode.
                if (mIsFullScreens) {
                    if (mBinding.superPlayerView.mControllerCallback != null) {
                        mBinding.superPlayerView.removeView(mBinding.superPlayerView.mFullScreenPlayer);
                        mBinding.superPlayerView.mControllerCallback.onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                    setIsFullScreen(false);
                }
            }
        }
    }

    // 获取DLNA 投屏地址
    private String getDlnaVideoUrl() {
        // The stored cast type picks a variant by its is_not_vtt value. Type 0 takes is_not_vtt 3,
        // type 2 takes is_not_vtt 0, and any type also matches an equal is_not_vtt. Entries are
        // checked in list order, so the first matching entry wins. With type 2 and entries [2, 0],
        // the entry with is_not_vtt 2 is returned.
        int dlnaSrtType = MMKVUtils.INSTANCE.getInt("dlnaSrtType");
        String dlnaVideoUrl = mDetailsData.getM3u8_url();
        if (StringUtil.isListNullOrEmpty(mDetailsData.getBook_chapter_animation())) {
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
                // Entries with a blank URL are never returned, in either pass.
                if (!StringUtil.isNullOrEmpty(mDetailsData.getBook_chapter_animation().get(i).getM3u8_url())) {
                    if (dlnaSrtType == 0 && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() == 3) {
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    }
                    if (dlnaSrtType == 2 && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() == 0) {
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    }
                    if (dlnaSrtType == mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt()) {
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    }
                }
            }
            // 没有匹配的类型时取第一个可用且 is_not_vtt 不为 1 的地址
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
                if (!StringUtil.isNullOrEmpty(mDetailsData.getBook_chapter_animation().get(i).getM3u8_url()) && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() != 1) {
                    return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                }
            }
        }
        // With no usable animation entry, the cast falls back to the chapter's own URL.
        return dlnaVideoUrl;
    }
}
