package com.belbedor.learn.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.pelnemex.dlnasender.api.DLNASender;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.VideoJieXiPop;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.dialog.DlnaSwitchSubtitlesDialog;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.learn.widget.ResolveStatementPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Video details playback screen. It drives the SuperPlayer view, the subtitle-based click-read and
 * repeat modes, DLNA casting, and popups for chapters, sentences and speed.
 */
public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;


    private String mDlnaVideoUrl, mDlnaVideoName;//视频DLNA播放的地址

    private VideoYuanwenApi.Data mDetailsData;//视频数据
    private List<CatalogApi.Entity> mList = new ArrayList<>();//目录列表
    private int mBookChapterId;//当前章节ID
    private int mListPageIndex = 1;//目录分页码
    private String[] PLAY_ORDERS = new String[]{"顺序播放", "随机播放", "单篇循环"};//播放顺序数据源

    private long mRepeatStartTime;//视频循环开始时间
    private long mRepeatEndTime;//视频循环结束时间
    private float mRepeatStartSeek;//视频循环开始秒数
    private long mClickReadEndTime;//单句点读结束时间
    private float mVideoTime;//视频的总时长
    private float mStudyTime = 0;//学习时长
    private int mSubtitlesIndex;//字幕下标，用于单句点读与循环
    private long mVideoProgressMS;//视频的进度毫秒值
    private float mPlayProgress;//视频的进度

    /**
     * Click-read and repeat are kept mutually exclusive: turning click-read on clears mRepeatType
     * and resets the repeat icons.
     */
    private boolean mClickReadMode = false, mRepeatType = false;//单句点读模式  循环模式
    /**
     * Bound to the main looper, so progress runnables posted here can touch views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());//主线程Handle
    private boolean isDlnaOpen = false;//手机投屏TV功能

    //滑动选词
    private boolean isShowWord = false;//是否正在查询单词
    private int isBuy = 0;//是否已购买，0为否 1为是
    private int isStudy = 0;//0为否 1为是

    private boolean mIsFullScreens = false;//视频是否是全屏模式

    //DLNA设置字幕与模式
    private void setDlnaSwitchSubtitlesBtnDialog() {
        DlnaSwitchSubtitlesDialog dlnaSwitchSubtitlesDialog = new DlnaSwitchSubtitlesDialog(requireContext(), mDetailsData.getBook_chapter_animation());
        dlnaSwitchSubtitlesDialog.setOnDlnaSwitchSubtitlesListener(new DlnaSwitchSubtitlesDialog.OnDlnaSwitchSubtitlesListener() {
            @Override
            public void setDlnaData(String dlnaVideoUrl, String dlnaVideoName, int subtitlesType) {
                // Subtitle types 3 and 0 are swapped before saving, and other values are stored as
                // is. For example, 3 is stored as 0, 0 is stored as 3, and 1 stays 1.
                MMKVUtils.INSTANCE.put("dlnaSrtType", subtitlesType == 3 ? 0 : subtitlesType == 0 ? 3 : subtitlesType);
                // An empty URL from the dialog falls back to the chapter's m3u8 stream.
                mDlnaVideoUrl = StringUtil.isNullOrEmpty(dlnaVideoUrl) ? mDetailsData.getM3u8_url() : dlnaVideoUrl;
                mDlnaVideoName = dlnaVideoName;
                setDlnaVideo();
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).asCustom(dlnaSwitchSubtitlesDialog).show();
    }

    //显示章节目录
    private void showVideoChapterBottom() {
        VideoZhangjieBottomListPop bottomListPop = new VideoZhangjieBottomListPop(requireContext(), mBookChapterId, mDetailsData.getBook_name(), mDetailsData.getBook_id(), isBuy, mList, mListPageIndex);
        bottomListPop.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity data) {
                // Picking the chapter that is already playing does nothing, so its progress and
                // study time are kept.
                if (data.getId() == mBookChapterId) return;
                // Study time and progress are reset before the switch, so the new chapter does not
                // inherit the old chapter's counters.
                mStudyTime = 0;
                mPlayProgress = 0;
                mBookChapterId = data.getId();
                mBinding.superPlayerView.onPause();
                mBinding.superPlayerView.mSuperPlayer.pause();
                // The floating window is only updated for a logged-in user who has bought the
                // course or is studying it. The same check guards every setPlaying and
                // setVideoRate call below.
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                // The event carries the new chapter id and the casting flag. It is posted before
                // the details are reloaded.
                EventBus.getDefault().post(new SwitchChaptersEvent(data.getBook_id(), mBookChapterId, isDlnaOpen));
                getVideoDetails();//获取视频详情
            }
        });
        bottomListPop.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                CourseDetailActivity.Companion.start(requireContext(), mDetailsData.getBook_id());
                // Opens the course page and then closes this screen through the back action.
                requireActivity().onBackPressed();
            }
        });
        bottomListPop.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int data) {
                // Keeps the page the list was left on, so reopening it starts at the same page.
                mListPageIndex = data;
            }
        });
        // The popup is destroyed on dismiss, so each opening builds it with the current chapter
        // id, list and page.
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(true).asCustom(bottomListPop).show();
    }

    //显示弹窗列表
    private void setShowParseDialog(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
        // Playback is paused before the sentence popup is shown, and the play icons are switched
        // to match.
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        ResolveStatementPopupView resolveStatementPopupView = new ResolveStatementPopupView(requireContext(), enDataInfo);
        resolveStatementPopupView.setOnItemClickListener(new ResolveStatementPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                String content = zhDataInfo.getText();
                String enContent = enDataInfo.getText();
                String startTime = enDataInfo.getStart_time();
                String endTime = enDataInfo.getEnd_time();
                int vttId = enDataInfo.getId();
                switch (v.getId()) {
                    case R.id.tv_pop_shoucang:
                        // Collecting toggles: 0 adds the sentence, and any other value removes it
                        // by vtt id.
                        if (enDataInfo.getIs_collect() == 0) {
                            setCollectAddItem(enContent, content, startTime, endTime, vttId);
                        } else {
                            setCollectDelItem(vttId);
                        }
                        break;
                    case R.id.tv_pop_jiexi:
                        showBottomNotePop(enContent, vttId, 0);
                        break;
                    case R.id.tv_pop_biji:
                        // When is_hidden_analysis is 1, the note button opens type 0 instead of 1.
                        showBottomNotePop(enContent, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 0 : 1);
                        break;
                    case R.id.tv_pop_bijilist:
                        // When is_hidden_analysis is 1, the note-list button opens type 1 instead
                        // of 2.
                        showBottomNotePop(enContent, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 1 : 2);
                        break;
                    case R.id.tv_pop_copy:
                        // Empty text leaves the clipboard untouched and shows no toast.
                        if (StringUtil.isNullOrEmpty(enContent)) return;
                        //获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("copy content", enContent);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        setToastMessage(getString(R.string.share_platform_copy_hint));
                        break;
                }
            }
        });
        new XPopup.Builder(requireContext()).isViewMode(true).isDestroyOnDismiss(true).hasShadowBg(true).asCustom(resolveStatementPopupView).show();
    }

    //笔记收藏解析弹出层type ===0为解析 1为笔记 2为笔记列表
    private void showBottomNotePop(String enContent, int bookVttId, int type) {
        // The full-screen state is passed as 1 or 0.
        VideoJieXiPop jieXiPop = new VideoJieXiPop(requireContext(), getFragmentManager(), mIsFullScreens ? 1 : 0, bookVttId, enContent, mDetailsData.getBook_id(), mDetailsData.getId(), type);
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(true).asCustom(jieXiPop).show();
    }

    //单词
    private void setItemWordData(String content) {
        // Strips ASCII and full-width punctuation. For example, "word," becomes "word".
        String substring = content.replaceAll("[.,!?，。！？]", "");
        // The player is paused before the digit check, so a rejected word still leaves playback
        // paused.
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        String regEx = "\\d";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(substring);
        boolean rs = m.find();
        //剔除所有带数字的词语
        if (rs) {
            isShowWord = false;
            return;
        }
        getWordData(substring);
    }

    //点读
    private void setClickReadClick() {
        if (mDetailsData == null || !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            return;
        }
        // An index past the last subtitle leaves both modes unchanged.
        if (mSubtitlesIndex > mDetailsData.getEn_vtt_url_json().size() - 1) return;
        mRepeatType = false;
        String endTime = mDetailsData.getEn_vtt_url_json().get(mSubtitlesIndex).getEnd_time();//结束时间
        // The end time of the current sentence is recorded even when this click turns click-read
        // off.
        mClickReadEndTime = TimePercentage.getTimeLong(endTime);
        mClickReadMode = !mClickReadMode;
        mBinding.videoClickReadImg.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.diandu);
        mBinding.videoClickReadTv.setTextColor(mClickReadMode ? Color.parseColor("#ff4501") : Color.parseColor("#000000"));
        mBinding.videoFullClickReadBtn.setImageResource(!mClickReadMode ? R.drawable.video_click_read_icon : R.drawable.diandu_s);
        mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
        mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
        mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);
    }


    //播放按钮点击
    private void setVideoPlayState() {
        // The state is read once, and every branch below acts on this snapshot, not on the state
        // after pausing.
        SuperPlayerDef.PlayerState mPlayerState = mBinding.superPlayerView.mSuperPlayer.getPlayerState();//当前 SuperPlayer 的状态。
        if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) {
            // Leaving PLAYING stops the progress updates and reports the study time so far.
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        }
        if (mClickReadMode) {
            if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) {
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.superPlayerView.mSuperPlayer.pause(); //停止播放
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            } else {
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(true);
                }
                // In click-read mode, play replays the current sentence from its start instead of
                // resuming where it stopped.
                setVideoPlayByIndex(mSubtitlesIndex);
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
            }
        } else {
            if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) {
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.superPlayerView.mSuperPlayer.pause(); //停止播放
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            } else {
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(true);
                }

                if (mRepeatType) {//循环模式
                    // In repeat mode, play jumps back to the loop start only if that start is
                    // after 0 and progress has reached the click-read end time. Otherwise it
                    // resumes in place.
                    if (mRepeatStartSeek > 0 && mVideoProgressMS >= mClickReadEndTime) {
                        mBinding.superPlayerView.mSuperPlayer.seek(mRepeatStartSeek);
                    } else {
                        mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
                    }
                } else {
                    mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
            }
        }
    }

    //设置视频播放进度
    private void setProgressToVideo(int progress_i) {
        // While casting, only the DLNA receiver is seeked. The local player and the icons are left
        // as they are.
        if (isDlnaOpen) {
            DLNASender.getInstance().seekTo(progress_i);
            return;
        }
        // The local player is paused first. The seek logic runs later on the main looper.
        mBinding.superPlayerView.mSuperPlayer.pause(); //停止播放
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A position within one second of the total length counts as finished. For
                // example, with mVideoTime 120, any progress of 120 or more stops playback and
                // saves progress 0 with the finished flag.
                if (progress_i > mVideoTime - 1) {
                    mBinding.superPlayerView.mSuperPlayer.pause(); //停止播放
                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                    EventBus.getDefault().post(new NotificationEvent(8, 0, false));
                    mPlayProgress = 0f;
                    savaVideoProgress(mPlayProgress, true);
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                } else {
                    // Position 0 goes to the first subtitle and resets the repeat bounds to that
                    // sentence.
                    if (progress_i == 0) {
                        if (mDetailsData == null || !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()))
                            return;
                        String startTime = mDetailsData.getEn_vtt_url_json().get(0).getStart_time();//开始时间
                        String endTime = mDetailsData.getEn_vtt_url_json().get(0).getEnd_time();//结束时间
                        float startTime1 = TimePercentage.parseFloatTime(startTime);
                        long endTime1 = TimePercentage.getTimeLong(endTime);
                        mRepeatStartTime = TimePercentage.getTimeLong(startTime);
                        mRepeatEndTime = endTime1;
                        if (mRepeatType) {
                            // The loop start is only moved while repeat mode is on, and the
                            // click-read end only while click-read is on.
                            mRepeatStartSeek = startTime1;
                        }
                        if (mClickReadMode) {
                            mClickReadEndTime = endTime1;
                        }
                        mSubtitlesIndex = 0;
                        setRecyclerViewScroll(mSubtitlesIndex);
                        mBinding.superPlayerView.seek(0);
                        mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
                    } else {
                        if (mDetailsData == null || !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()))
                            return;
                        for (int i = 0; i < mDetailsData.getEn_vtt_url_json().size(); i++) {
                            float startTimes = TimePercentage.parseFloatTime(mDetailsData.getEn_vtt_url_json().get(i).getStart_time());
                            long endTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                            long endTime1 = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                            // A subtitle is chosen only when the position lies strictly inside its
                            // start and end. Landing exactly on a boundary does not select it.
                            if (progress_i > startTimes && progress_i < endTime) {
                                if (mRepeatType) {
                                    mRepeatStartSeek = startTimes;
                                }
                                if (mClickReadMode) {
                                    mClickReadEndTime = endTime1;
                                }
                                mSubtitlesIndex = i;
                                setVideoPlayByIndex(mSubtitlesIndex);
                            } else {
                                mBinding.superPlayerView.mSuperPlayer.seek(progress_i);
                            }
                        }
                    }
                }
            }
        });
        // The pause icons are set right away, before the posted seek runs, even if that seek ends
        // up stopping playback.
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
    }

    //根据 position 下标取对应视频时间
    private void setVideoPlayByIndex(int position) {
        if (mDetailsData == null || !StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            return;
        }
        // The list only scrolls when the index actually changes.
        if (mSubtitlesIndex != position) {
            setRecyclerViewScroll(position);
        }
        mSubtitlesIndex = position;
        String startTime = mDetailsData.getEn_vtt_url_json().get(position).getStart_time();//开始时间
        String endTime = mDetailsData.getEn_vtt_url_json().get(position).getEnd_time();//结束时间
        float startTime1 = TimePercentage.parseFloatTime(startTime);
        long startTime2 = TimePercentage.getTimeLong(startTime);
        long endTime1 = TimePercentage.getTimeLong(endTime);
        // The repeat bounds use the getTimeLong form of the times, while the seek uses the
        // parseFloatTime form of the start.
        mRepeatStartTime = startTime2;
        mRepeatEndTime = endTime1;
        mBinding.superPlayerView.seek(startTime1);
    }

    //播放播放顺序选择器
    private void setVideoSortDialog(View v) {
        //选择播放顺序
        new XPopup.Builder(requireContext()).isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false).atView(v)
                .asAttachList(PLAY_ORDERS, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The position indexes PLAY_ORDERS: 0 is sequential, 1 is random and 2 is
                        // single-episode loop.
                        setViewPlaySort(position);
                    }
                }, 0, 0).show();
    }

    //播放倍速选择器
    private void setVideoSpeedDialog(View v) {
        //选择播放速度
        new XPopup.Builder(requireContext()).isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false).atView(v)
                .asAttachList(new String[]{"2.0x", "1.5x", "1.25x", "1.0x", "0.8x", "0.5x"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The position indexes the speed list, so 0 is 2.0x and 5 is 0.5x. The
                        // same index goes to both the floating window and the player view.
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setVideoRate(position);
                        }
                        setPlayerRateView(position);
                    }
                }, 0, 0).show();
    }

}
