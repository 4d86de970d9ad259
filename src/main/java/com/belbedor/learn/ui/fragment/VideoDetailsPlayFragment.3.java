package com.belbedor.learn.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import com.pelnemex.dlnasender.api.DLNASender;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;

/**
 * Play page of the video details screen. setViewClickBtn wires the buttons for both the normal and
 * the full-screen layout.
 */
public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;

    //详情数据
    private VideoYuanwenApi.Data mDetailsData;

    //当前字幕下标
    private int mSubtitlesIndex;
    //当前播放时间
    private float mVideoTime;
    //模式 true 点读模式，false 全局跟读
    private boolean mClickReadMode = false;
    private boolean isCloseDlna = false;

    /**
     * When true, playback controls go to the DLNA receiver instead of the local player.
     */
    private boolean isDlnaOpen = false;
    /**
     * Whether the DLNA receiver is playing. The play buttons use it to choose pause or play.
     */
    private boolean isDlnaPlay = false;
    /**
     * Name and address handed to the DLNA device picker.
     */
    private String mDlnaVideoName, mDlnaVideoUrl;
    //点读相关
    private TextDoubleClickHelper mTextDoubleClickHelper;
    private boolean isShowWord = false;

    /**
     * 1 means bought. isStudy uses the same 1 test to unlock float-window updates.
     */
    private int isBuy = 0;//是否购买
    private int isStudy = 0;


    //初始化view
    private void setViewClickBtn() {
        //投屏问题反馈
        mBinding.videoDlnaFeedBackBtn.setOnClickListener(v -> UiManager.switcher(requireContext(), FeedBackListActivity.class));

        //引导提示
        mBinding.videoDescCloseBtn.setOnClickListener(v -> {
            // Storing true under this key in the "first" store records that the guide tip was
            // dismissed.
            MMKV.mmkvWithID("first").putBoolean("isVideoNoticeShow", true);
            mBinding.videoDescLay.setVisibility(View.GONE);
        });

        // With no details loaded, only the feedback and guide-close buttons get listeners. Every
        // control below stays without a handler until this method runs again with data.
        if (null == mDetailsData) {
            return;
        }

        //原文字幕列表不为空时不设置以下事件
        if (!StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            // On this return mTextDoubleClickHelper stays null, so any other use of it has to
            // null-check.
            return;
        }

        //全屏界面显示/隐藏
        mBinding.superPlayerView.mFullScreenPlayer.setViewShowOrHideListener(visible -> {
            // The full-screen bottom bar shows and hides together with the player's own controls.
            mBinding.videoFullBottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
        });

        //设置文本双击取词事件
        mTextDoubleClickHelper = new TextDoubleClickHelper(requireContext(), mBinding.videoItemSubsectionEn);
        mTextDoubleClickHelper.setOnTextExtractListener(text -> {
            // isShowWord lets only one word lookup run at a time. Nothing here sets it back to
            // false, so later double-clicks are dropped until something else clears it.
            if (isShowWord) return;
            isShowWord = true;
            setItemWordData(text);
        });

        //视频播放、暂停
        mBinding.videoPlayBtn.setOnClickListener(v -> {
            // The check is repeated in every handler because mDetailsData can be reassigned after
            // the listeners are set.
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            // While casting, play and pause go to the DLNA receiver instead of the local player.
            // isDlnaPlay decides whether this click pauses or resumes.
            if (isDlnaOpen) {
                if (isDlnaPlay) DLNASender.getInstance().pause();
                else DLNASender.getInstance().play();
                return;
            }
            setVideoPlayState();
        });
        //全屏视频播放、暂停
        mBinding.videoFullPlayBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            if (isDlnaOpen) {
                if (isDlnaPlay) DLNASender.getInstance().pause();
                else DLNASender.getInstance().play();
                return;
            }
            setVideoPlayState();
        });

        //点击上一個/下一個
        ButtonClickUtils.setOnClickListener(mBinding.videoFrontBtn, 1000, v -> switchBookChapter(1));
        ButtonClickUtils.setOnClickListener(mBinding.videoNextBtn, 1000, v -> switchBookChapter(2));

        //点击上一個/下一個
        ButtonClickUtils.setOnClickListener(mBinding.videoFullFrontBtn, 1000, v -> switchBookChapter(1));
        ButtonClickUtils.setOnClickListener(mBinding.videoFullNextBtn, 1000, v -> switchBookChapter(2));

        //拖动进度条
        mBinding.videoSbPlayerViewProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                // While mVideoTime is 0 the seek is dropped, and the bar keeps the dragged
                // position without moving playback.
                if (mVideoTime == 0) return;
                int pos = seekBar.getProgress();
                // The raw seek bar progress is passed on unscaled, so setProgressToVideo must do
                // any mapping to a time.
                setProgressToVideo(pos);
            }
        });

        mBinding.videoFullSbPlayerViewProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                if (mVideoTime == 0) return;
                int pos = seekBar.getProgress();
                setProgressToVideo(pos);
            }
        });

        //点击隐藏字幕
        mBinding.videoFullSubtitlesCloseBtn.setOnClickListener(v -> {
            // These two buttons switch each other, so exactly one of the subtitle view and its
            // open button is visible.
            mBinding.videoFullSubtitlesView.setVisibility(View.GONE);
            mBinding.videoSubtitlesOpenBtn.setVisibility(View.VISIBLE);
        });
        mBinding.videoSubtitlesOpenBtn.setOnClickListener(v -> {
            mBinding.videoFullSubtitlesView.setVisibility(View.VISIBLE);
            mBinding.videoSubtitlesOpenBtn.setVisibility(View.GONE);
        });

        //点击视频倍数
        mBinding.videoSpeedBtn.setOnClickListener(v -> {
            // Speed cannot be changed while casting, because playback runs on the receiver.
            if (isDlnaOpen) {
                setToastMessage("投屏状态下无法设置倍速");
                return;
            }
            setVideoSpeedDialog(v);
        });
        mBinding.videoFullSpeedBtn.setOnClickListener(v -> {
            if (isDlnaOpen) {
                setToastMessage("投屏状态下无法设置倍速");
                return;
            }
            setVideoSpeedDialog(v);
        });

        //点击选集
        mBinding.videoSortBtn.setOnClickListener(this::setVideoSortDialog);
        mBinding.videoFullSortBtn.setOnClickListener(this::setVideoSortDialog);
        //点击点读
        mBinding.videoClickReadBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            setClickReadClick();
        });
        mBinding.videoFullClickReadBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            setClickReadClick();
        });
        //点击循环
        mBinding.videoRepeatBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            // Turning on repeat always leaves click-read mode. The flag and all three click-read
            // icons are reset together so both layouts show the same state.
            mClickReadMode = false;//取消点读模式
            setVideoRepeat();
            mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
            mBinding.videoClickReadTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
        });
        mBinding.videoFullRepeatBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            mClickReadMode = false;//取消点读模式
            setVideoRepeat();
            mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
            mBinding.videoClickReadTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
        });
        //切换字幕
        mBinding.videoChangeSubtitlesBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            setChangeSubtitles();
        });
        mBinding.videoFullChangeSubtitlesBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            setChangeSubtitles();
        });
        //点击设置
        mBinding.videoSetBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            // 0 opens the settings for the normal layout and 1 for full-screen.
            setShowSettingPop(0);
        });
        mBinding.videoFullSetBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            setShowSettingPop(1);
        });
        //点击跟读
        mBinding.videoReadBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            // Before opening follow-read, the local player is paused and both play icons show the
            // paused state, so the screen matches on return.
            mBinding.superPlayerView.mSuperPlayer.pause();
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            // The float window is only told to stop when the user is logged in and has bought or
            // is studying the course, where 1 means yes.
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            Intent intent = new Intent(getContext(), FollowReadActivity.class);
            // FollowReadActivity reads these extras by these key names. videoTime is sent as a
            // float.
            intent.putExtra("book_chapter_id", mDetailsData.getId());
            intent.putExtra("position", mSubtitlesIndex);
            intent.putExtra("videoTime", mVideoTime);
            requireActivity().startActivity(intent);
        });
        mBinding.videoFullReadBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            mBinding.superPlayerView.mSuperPlayer.pause();
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            Intent intent = new Intent(getContext(), FollowReadActivity.class);
            intent.putExtra("book_chapter_id", mDetailsData.getId());
            intent.putExtra("position", mSubtitlesIndex);
            intent.putExtra("videoTime", mVideoTime);
            requireActivity().startActivity(intent);
        });
        //展开/缩起 操作栏
        mBinding.videoHideOperateViewBtn.setOnClickListener(v -> {
            if (mBinding.videoOperateView.getVisibility() == View.VISIBLE) {
                mBinding.videoOperateView.setVisibility(View.GONE);
                mBinding.videoHideOperateViewBtn.setImageResource(R.drawable.shouqi_up);
            } else {
                mBinding.videoOperateView.setVisibility(View.VISIBLE);
                mBinding.videoHideOperateViewBtn.setImageResource(R.drawable.shouqi_down);
            }
        });
        //展开/缩起 播放界面
        mBinding.videoHidePlayViewBtn.setOnClickListener(v -> {
            // Collapsing the player only works for URLs ending in "mp4". Other streams ignore the
            // click.
            if (mDetailsData == null || !mDetailsData.getM3u8_url().endsWith("mp4")) {
                return;
            }
            if (mBinding.topVideoView.getVisibility() == View.VISIBLE) {
                mBinding.topVideoView.setVisibility(View.GONE);
                mBinding.videoHidePlayViewBtn.setImageResource(R.drawable.shouqi_down);
            } else {
                mBinding.topVideoView.setVisibility(View.VISIBLE);
                mBinding.videoHidePlayViewBtn.setImageResource(R.drawable.shouqi_up);
            }
        });
        //分享
        mBinding.videoShareBtn.setOnClickListener(v -> {
            showShareDialog();
        });
        //收藏
        mBinding.videoHideCollectBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            // is_collect 1 means already collected, so the click removes it. Any other value adds
            // it.
            if (mDetailsData.getIs_collect() == 1) {
                setCancelCollectBookChapter();
            } else {
                setCollectBookChapter();
            }
        });
        //选章
        mBinding.videoDetailsTitle.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            showVideoChapterBottom();
        });
        //小窗口上一集/下一集
        ButtonClickUtils.setOnClickListener(mBinding.superPlayerView.mWindowPlayer.superplayer_iv_pause_up, 1000, v -> switchBookChapter(1));
        ButtonClickUtils.setOnClickListener(mBinding.superPlayerView.mWindowPlayer.superplayer_iv_pause_down, 1000, v -> switchBookChapter(2));

        //小窗口打开dlna功能
        mBinding.superPlayerView.mWindowPlayer.mIvDlna.setOnClickListener(v -> {
            // The stored "dlnaInit" flag picks between starting the service and the first-time
            // DLNA setup.
            if (MMKVUtils.INSTANCE.getBoolean("dlnaInit")) {
                initDlnaService();
            } else {
                initDlna();
            }
        });
        //全屏dlna按钮点击不做处理
        mBinding.superPlayerView.mFullScreenPlayer.mIvDlna.setOnClickListener(v -> {

        });

        //播放界面点击一键投屏
        mBinding.videoDlnaSwitchBtn.setOnClickListener(v -> {
            // The local player is paused before the device picker opens, so the phone and the
            // receiver do not play at once.
            mBinding.superPlayerView.onPause();
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            HashMap<String, Object> map = new HashMap<>();
            // The URL is passed through getHttpDlna before the device picker gets it. The picker
            // reads it under "dlnaUrl", and the name under "dlnaName".
            map.put("dlnaUrl", StringUtil.getHttpDlna(mDlnaVideoUrl));
            map.put("dlnaName", mDlnaVideoName);
            UiManager.switcher(requireContext(), map, VideoDlnaDeviceActivity.class);
        });
        //关闭投屏服务
        mBinding.videoDlnaCloseBtn.setOnClickListener(v -> {
            // The close flag is raised before the service and playback teardown run, and the
            // sender is stopped last.
            isCloseDlna = true;
            initService();
            setStopDlnaPlay();
            DLNASender.getInstance().stopDLNA();
        });
        //投屏时点击切换字幕
        mBinding.videoDlnaSwitchSubtitlesBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            setDlnaSwitchSubtitlesBtnDialog();
        });

        //全屏时返回小窗口模式
        mBinding.videoFullReduceBtn.setOnClickListener(v -> {
            // The player leaves full-screen only when a controller callback exists. The fragment's
            // own layout still leaves full-screen either way.
            if (mBinding.superPlayerView.mControllerCallback != null) {
                mBinding.superPlayerView.removeView(mBinding.superPlayerView.mFullScreenPlayer);
                mBinding.superPlayerView.mControllerCallback.onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
            setIsFullScreen(false);
        });


        mBinding.superPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                setIsFullScreen(true);
            }

            @Override
            public void onStopFullScreenPlay() {
                // The full-screen subtitle overlay is hidden on exit so it does not stay over the
                // normal layout.
                mBinding.videoFullSubtitlesView.setVisibility(View.GONE);
                setIsFullScreen(false);
            }

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
            }

            @Override
            public void onStartFloatWindowPlay() {
            }

            @Override
            public void onPlaying() {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onError(int code) {
            }

            @Override
            public void onPlayStop() {
                // Playback stopping resets the same state as a manual pause: player paused, float
                // window stopped and both icons set to play.
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }

            @Override
            public void onShowCacheListClick() {
            }
        });
    }
}
