package com.belbedor.learn.ui.fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import com.pelnemex.dlnasender.api.DLNASender;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that shows video details with playback.
 * Wires up the click, seek-bar and player callbacks of the video detail view,
 * covering playback, speed, subtitles, repeat, sharing, collection and DLNA casting.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    // 视频内容数据
    private VideoYuanwenApi.Data mDetailsData;
    private TextDoubleClickHelper mTextDoubleClickHelper;

    /**
     * Index of the subtitle sentence currently shown. It is passed to follow-read as "position".
     */
    private int mSubtitlesIndex;

    private boolean isShowWord = false; // 防止单词弹窗重复弹出

    /**
     * Installs every listener of the detail view. Most handlers first check that mDetailsData is
     * non-null, because the details can still be loading when a button is tapped. Portrait and
     * landscape controls share the same handlers, so they keep one playback state.
     */
    private void setViewClickBtn() {

        // 点击反馈
        mBinding.videoDlnaFeedBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), FeedBackListActivity.class);
            }
        });

        // 点击关闭视频提示
        mBinding.videoDescCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal is stored as true under "isVideoNoticeShow" in the "first" MMKV store,
                // so the notice stays hidden after the app restarts.
                MMKV.mmkvWithID("first").putBoolean("isVideoNoticeShow", true);
                mBinding.videoDescLay.setVisibility(View.GONE);
            }
        });

        // 横屏控件显示或隐藏时同步横屏底部栏
        mBinding.superPlayerView.mFullScreenPlayer.setViewShowOrHideListener(new FullScreenPlayer.OnViewShowOrHideListener() {
            @Override
            public void onViewShowOrHide(boolean isShow) {
                // The landscape bottom bar follows the full-screen controls, so both are shown or
                // hidden together.
                mBinding.videoFullBottomView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });

        // 初始化文本双击帮助类
        mTextDoubleClickHelper = new TextDoubleClickHelper(requireContext(), mBinding.videoItemSubsectionEn);
        mTextDoubleClickHelper.setOnTextExtractListener(new TextDoubleClickHelper.OnTextExtractListener() {
            @Override
            public void onTextExtracted(String content) {
                // Only one word popup may be open. The flag is set before setItemWordData, so a
                // second double tap during that call, or any tap until the flag is cleared again,
                // is ignored.
                if (isShowWord) {
                    return;
                }
                isShowWord = true;
                setItemWordData(content);
            }
        });

        mBinding.videoPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                // While casting, the play buttons drive the remote receiver and leave the local
                // player alone. isDlnaPlay chooses between pause and resume. mDlnaType 1 selects
                // the Lelink SDK; any other value selects DLNASender, which resumes through play()
                // rather than resume().
                if (isDlnaOpen) {
                    if (isDlnaPlay) {
                        if (mDlnaType == 1) {
                            LelinkSourceSDK.getInstance().pause();
                        } else {
                            DLNASender.getInstance().pause();
                        }
                    } else {
                        if (mDlnaType == 1) {
                            LelinkSourceSDK.getInstance().resume();
                        } else {
                            DLNASender.getInstance().play();
                        }
                    }
                } else {
                    setVideoPlayState();
                }
            }
        });

        mBinding.videoFullPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                if (isDlnaOpen) {
                    if (isDlnaPlay) {
                        if (mDlnaType == 1) {
                            LelinkSourceSDK.getInstance().pause();
                        } else {
                            DLNASender.getInstance().pause();
                        }
                    } else {
                        if (mDlnaType == 1) {
                            LelinkSourceSDK.getInstance().resume();
                        } else {
                            DLNASender.getInstance().play();
                        }
                    }
                } else {
                    setVideoPlayState();
                }
            }
        });

        // 点击上一个按钮
        ButtonClickUtils.setOnClickListener(mBinding.videoFrontBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(1);
            }
        });

        // 点击下一个按钮
        ButtonClickUtils.setOnClickListener(mBinding.videoNextBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(2);
            }
        });

        // 点击横屏上一个按钮
        ButtonClickUtils.setOnClickListener(mBinding.videoFullFrontBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(1);
            }
        });

        // 点击横屏下一个按钮
        ButtonClickUtils.setOnClickListener(mBinding.videoFullNextBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(2);
            }
        });

        mBinding.videoSbPlayerViewProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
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
                // A zero mVideoTime means no duration is known yet. The drag is dropped here, so
                // setProgressToVideo only runs with a non-zero length.
                if (mVideoTime == 0) {
                    return;
                }
                int progress = seekBar.getProgress();
                setProgressToVideo(progress);
            }
        });
        mBinding.videoFullSbPlayerViewProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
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
                if (mVideoTime == 0) {
                    return;
                }
                int progress = seekBar.getProgress();
                setProgressToVideo(progress);
            }
        });

        // 点击关闭横屏字幕
        mBinding.videoFullSubtitlesCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the landscape subtitles reveals the open button. Opening them hides it
                // again, so exactly one of the two is visible.
                mBinding.videoFullSubtitlesView.setVisibility(View.GONE);
                mBinding.videoSubtitlesOpenBtn.setVisibility(View.VISIBLE);
            }
        });

        // 点击打开横屏字幕
        mBinding.videoSubtitlesOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.videoFullSubtitlesView.setVisibility(View.VISIBLE);
                mBinding.videoSubtitlesOpenBtn.setVisibility(View.GONE);
            }
        });

        // 点击倍速设置
        mBinding.videoSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While casting, speed depends on the receiver. A Lelink target is asked about
                // rate support for the device in mLelinkServiceInfo. The DLNASender path always
                // refuses. The return keeps the local speed dialog from opening during a cast.
                if (isDlnaOpen) {
                    if (mDlnaType == 1) {
                        if (!LelinkSourceSDK.getInstance().isSupportRate(mLelinkServiceInfo)) {
                            setToastMessage("当前接收设备不支持倍速设置");
                        } else {
                            setVideoSpeedDialog(view);
                        }
                    } else {
                        setToastMessage("当前接收设备不支持倍速设置");
                    }
                    return;
                }
                setVideoSpeedDialog(view);
            }
        });

        // 横屏点击倍速设置
        mBinding.videoFullSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDlnaOpen) {
                    if (mDlnaType == 1) {
                        if (!LelinkSourceSDK.getInstance().isSupportRate(mLelinkServiceInfo)) {
                            setToastMessage("当前接收设备不支持倍速设置");
                        } else {
                            setVideoSpeedDialog(view);
                        }
                    } else {
                        setToastMessage("当前接收设备不支持倍速设置");
                    }
                    return;
                }
                setVideoSpeedDialog(view);
            }
        });

        // 点击句子排序
        mBinding.videoSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVideoSortDialog(view);
            }
        });

        // 点击横屏句子排序
        mBinding.videoFullSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVideoSortDialog(view);
            }
        });

        // 点击点读开关
        mBinding.videoClickReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                    setClickReadClick();
                } else {
                    setToastMessage("数据异常，请稍后重试");
                }
            }
        });

        // 横屏点击点读开关
        mBinding.videoFullClickReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                    setClickReadClick();
                } else {
                    setToastMessage("数据异常，请稍后重试");
                }
            }
        });

        // 点击循环播放Btn
        mBinding.videoRepeatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                    // Repeat and click-read are exclusive. Click-read is switched off, and its
                    // portrait icon, portrait text colour and landscape icon are reset before or
                    // after starting repeat, so both modes never appear active together.
                    mClickReadMode = false;
                    setVideoRepeat();
                    mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
                    mBinding.videoClickReadTv.setTextColor(Color.parseColor("#000000"));
                    mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
                } else {
                    setToastMessage("数据异常，请稍后重试");
                }
            }
        });

        // 横屏点击循环播放
        mBinding.videoFullRepeatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                    mClickReadMode = false;
                    setVideoRepeat();
                    mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
                    mBinding.videoClickReadTv.setTextColor(Color.parseColor("#000000"));
                    mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
                } else {
                    setToastMessage("数据异常，请稍后重试");
                }
            }
        });

        // 点击切换字幕
        mBinding.videoChangeSubtitlesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                setChangeSubtitles();
            }
        });

        // 点击横屏切换字幕
        mBinding.videoFullChangeSubtitlesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                setChangeSubtitles();
            }
        });

        // 点击竖屏设置
        mBinding.videoSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                setShowSettingPop(0);
            }
        });

        // 点击横屏设置
        mBinding.videoFullSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                setShowSettingPop(1);
            }
        });

        // 跟读
        mBinding.videoReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                    // Local playback is paused before follow-read opens. The play icons in both
                    // orientations are set to the paused image so they match the player.
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    // The floating window is updated only for a logged-in user whose isBuy or
                    // isStudy is 1. The same gate is used wherever playback stops in this class.
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    // Posts the accumulated study time and stops the periodic progress runnable,
                    // so progress updates do not keep running while the follow-read screen is on
                    // top.
                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                    mHandler.removeCallbacks(mUpdateProgressRunnable);

                    Intent intent = new Intent(getContext(), FollowReadActivity.class);
                    intent.putExtra("floatType", 1);
                    intent.putExtra("book_chapter_id", mDetailsData.getId());
                    // Follow-read receives the chapter id, the current subtitle index and the
                    // video duration, so it can start at the sentence being shown.
                    intent.putExtra("position", mSubtitlesIndex);
                    intent.putExtra("videoTime", mVideoTime);
                    requireActivity().startActivity(intent);
                } else {
                    setToastMessage("数据异常，请稍后重试");
                }
            }
        });

        // 横屏跟读
        mBinding.videoFullReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }

                    Intent intent = new Intent(getContext(), FollowReadActivity.class);
                    intent.putExtra("floatType", 1);
                    intent.putExtra("book_chapter_id", mDetailsData.getId());
                    intent.putExtra("position", mSubtitlesIndex);
                    intent.putExtra("videoTime", mVideoTime);
                    requireActivity().startActivity(intent);
                } else {
                    setToastMessage("数据异常，请稍后重试");
                }
            }
        });

        // 点击隐藏属性配置面板
        mBinding.videoHideOperateViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the settings panel and flips the arrow icon to match its new visibility.
                if (mBinding.videoOperateView.getVisibility() == View.VISIBLE) {
                    mBinding.videoOperateView.setVisibility(View.GONE);
                    mBinding.videoHideOperateViewBtn.setImageResource(R.drawable.shouqi_up);
                } else {
                    mBinding.videoOperateView.setVisibility(View.VISIBLE);
                    mBinding.videoHideOperateViewBtn.setImageResource(R.drawable.shouqi_down);
                }
            }
        });

        // 点击隐藏播放视频面板
        mBinding.videoHidePlayViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null) {
                    // Collapsing the player area is allowed only when the media URL ends in "mp4".
                    // For any other URL the tap does nothing, and the arrow icon keeps its state.
                    if (mDetailsData.getM3u8_url().endsWith("mp4")) {
                        if (mBinding.topVideoView.getVisibility() == View.VISIBLE) {
                            mBinding.topVideoView.setVisibility(View.GONE);
                            mBinding.videoHidePlayViewBtn.setImageResource(R.drawable.shouqi_down);
                        } else {
                            mBinding.topVideoView.setVisibility(View.VISIBLE);
                            mBinding.videoHidePlayViewBtn.setImageResource(R.drawable.shouqi_up);
                        }
                    }
                }
            }
        });

        // 点击分享
        mBinding.videoShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        // 点击收藏章节按钮
        mBinding.videoHideCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }

                // An is_collect value of 1 means the chapter is already collected, so the tap
                // cancels the collection. Any other value collects it.
                if (mDetailsData.getIs_collect() == 1) {
                    setCancelCollectBookChapter();
                } else {
                    setCollectBookChapter();
                }
            }
        });

        // 点击弹出剧集列表弹窗
        mBinding.videoDetailsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                showVideoChapterBottom();
            }
        });

        // 点击窗口播放器上一个按钮
        ButtonClickUtils.setOnClickListener(mBinding.superPlayerView.mWindowPlayer.mIvPrev, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(1);
            }
        });

        // 点击窗口播放器下一个按钮
        ButtonClickUtils.setOnClickListener(mBinding.superPlayerView.mWindowPlayer.mIvNext, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(2);
            }
        });

        mBinding.superPlayerView.mWindowPlayer.mIvDlna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast switch data is loaded on demand. The first tap shows a loading dialog
                // and starts the fetch, then returns without calling setSwitchDlnaData. Later taps
                // use the cached mSwitchData.
                if (mSwitchData == null) {
                    showDialog();
                    getSwitchData();
                    return;
                }
                setSwitchDlnaData();
            }
        });

        mBinding.superPlayerView.mFullScreenPlayer.mIvDlna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 点击投屏按钮
        mBinding.videoDlnaMp3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSwitchData == null) {
                    showDialog();
                    getSwitchData();
                    return;
                }
                setSwitchDlnaData();
            }
        });

        // 点击DLNA视频外部播放转换，去切换设备界面
        mBinding.videoDlnaSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the device picker opens, local playback is paused, the progress runnable
                // is removed, the study time is posted and both play icons show the paused image.
                // This way the phone is not still playing when casting resumes on another device.
                mBinding.superPlayerView.onPause();

                mHandler.removeCallbacks(mUpdateProgressRunnable);
                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);

                // 切换到选取接收设备界面
                HashMap<String, Object> hashMap = new HashMap<>();
                // The picker receives the cast URL after StringUtil.getHttpDlna has converted it,
                // together with the title to show on the receiver.
                hashMap.put("dlnaUrl", StringUtil.getHttpDlna(mDlnaVideoUrl));
                hashMap.put("dlnaName", mDlnaVideoName);
                UiManager.switcher(requireContext(), hashMap, VideoDlnaDeviceActivity.class);
            }
        });

        // 点击DLNA视频外部播放关闭按钮，关闭投屏
        mBinding.videoDlnaCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close flag is set before the SDK stop call, so it already reads true while
                // the stop is handled. The stop call matches the SDK chosen by mDlnaType.
                isCloseDlna = true;
                if (mDlnaType == 1) {
                    LelinkSourceSDK.getInstance().stopPlay();
                } else {
                    DLNASender.getInstance().stopDLNA();
                }
                // Runs after the remote stop, then setStopDlnaPlay restores the local state.
                initService();
                setStopDlnaPlay();
            }
        });

        // DLNA点击切换字幕
        mBinding.videoDlnaSwitchSubtitlesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                setDlnaSwitchSubtitlesBtnDialog();
            }
        });

        // 退出横屏
        mBinding.videoFullReduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full-screen player view is removed from SuperPlayerView before switching to
                // WINDOW mode. Without a controller callback no mode switch happens, but the
                // fragment's own layout still leaves full screen.
                if (mBinding.superPlayerView.mControllerCallback != null) {
                    mBinding.superPlayerView.removeView(mBinding.superPlayerView.mFullScreenPlayer);
                    mBinding.superPlayerView.mControllerCallback.onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
                setIsFullScreen(false);
            }
        });

        // SuperPlayView回调接口
        mBinding.superPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                setIsFullScreen(true);
            }

            @Override
            public void onStopFullScreenPlay() {
                // 停止播放横屏
                mBinding.videoFullSubtitlesView.setVisibility(View.GONE);
                setIsFullScreen(false);
            }

            @Override
            public void onStartFloatWindowPlay() {
            }

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onPlaying() {
            }

            @Override
            public void onShowCacheListClick() {
            }

            @Override
            public void onPlayStop() {
                // A stop reported by the player is handled like a user pause. Both play icons, the
                // floating window, the progress runnable and the study-time event are all brought
                // to the stopped state.
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);

                mHandler.removeCallbacks(mUpdateProgressRunnable);
                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
            }

            @Override
            public void onError(int i) {
            }
        });
    }

    // 投屏方式
    private int mDlnaType; // 1.乐播，其他.DLNA投屏
    private String mDlnaVideoUrl; // 当前视频
    private String mDlnaVideoName; // 当前视频
    /**
     * Video duration. While it is zero, seek-bar drags are ignored.
     */
    private float mVideoTime;
    private boolean isCloseDlna = false;
    /**
     * isDlnaOpen routes the play and speed buttons to the receiver. isDlnaPlay picks pause or
     * resume for the receiver.
     */
    private boolean isDlnaOpen = false;
    private boolean isDlnaPlay = false;

    private boolean mClickReadMode = false; // 点读模式

    /**
     * A value of 1 in either field allows floating-window play-state updates for a logged-in user.
     */
    private int isBuy = 0;
    private int isStudy = 0;
    private float mStudyTime = 0;
    private LelinkServiceInfo mLelinkServiceInfo;
    /**
     * The handler is bound to the main looper, so the progress runnable runs on the UI thread and
     * can touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the first cast tap fetches it. Cast taps check it to decide whether to
     * fetch first.
     */
    private TextDataApi.Entity mSwitchData;
}
