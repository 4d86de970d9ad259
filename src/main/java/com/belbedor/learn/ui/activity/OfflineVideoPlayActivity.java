/*
 * Plays a locally stored video with a scrollable list of paired English and Chinese subtitle
 * lines, and can loop one line, stop after one line or move through the other local files.
 * initData takes the OfflineMediaBean from the intent. setDetailData then reads that item's
 * caption JSON from MMKVUtils, parses it with Gson into two lists that share indexes, and hands
 * the file path to SuperPlayerView. getFileList finds the item's position in the local file list
 * for previous/next. Every resume registers the player listener. Its progress events move the
 * highlighted line, apply the repeat or single-line mode and, near the end, restart or advance
 * according to mCycleType. Seek bar drags, subtitle taps and option buttons all write the same
 * state: mVideoSubtitlesIndex, the mRepeatTime* window, mRepeatType, isSinglePlay and mCycleType.
 */
package com.belbedor.learn.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belbedor.learn.R;
import com.belbedor.learn.aop.SingleClick;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OfflineVideoPlayActivity extends AppActivity implements View.OnClickListener {
    /**
     * Popup labels for the play-order menu; setPlaySequence stores the chosen index as mCycleType,
     * so their order must match the 0/1/2 values read at the end of a video.
     */
    private static final String[] PLAY_ORDERS = new String[]{"顺序播放", "随机播放", "单篇循环"};
    private LinearLayout mOptionView;
    private TextView mSpeedBtn;
    private TextView mSwitchBtn;
    private TextView mSequenceBtn;
    private TextView mSingleBtn;
    private TextView mRepeatBtn;
    private ImageView mMenuShowBtn;
    private ImageView mVideoPlayBtn; //暂停/播放控制
    private RecyclerView mRecyclerView;
    private ImageView mVideoLastBtn,mVideoNextBtn;
    private ZimuListAdapter mRecyclerAdapter;
    private LinearLayoutManager mLayoutManager;
    private FrameLayout mVideoFrameView;
    private TextView mSubtitleEnTv, mSubtitleZhTv;
    private OfflineMediaBean mVideoData;
    /**
     * Media items found on local storage, refilled by getFileList; mPlayIndex points into this
     * list and switchBookChapter moves through it.
     */
    private List<OfflineMediaBean> mList = new ArrayList<>();
    private TextView mTitleNameTv, mVideoTimeTV;
    private int mPlayIndex; //当前播放的文件索引
    /**
     * Parsed from the item's stored JSON; read with the same index i as mVttEnList, so the two
     * lists must be the same length and in the same order.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> mVttZhList;
    private List<VideoYuanwenApi.EnVttUrlJson> mVttEnList;
    /**
     * mSubtitleType steps 0→1→2→3→0 in setVideoLanguage and also selects the adapter's visibility
     * mode.
     */
    private int mSubtitleType, mVideoSubtitlesIndex; //当前播放的字幕索引
    private SeekBar mVideoProgressView;
    private SuperPlayer mSuperPlayer;
    private SuperPlayerModel mSuperPlayerModel;
    private SuperPlayerView mSuperPlayerView;
    private String mCaptionsColor = "#0056FF";
    /**
     * Stored sizes 50, 66, 80 and 100 become adapter sizes 0–3 in setDetailData.
     */
    private Integer mCaptionsSize =66;//默认中号
    /**
     * Both are in seconds. videoAllTime stays 0 until a player event reports a positive duration,
     * and the seek bar ignores releases until then.
     */
    private float videoNowTime = 0f, videoAllTime = 0f;
    /**
     * mRepeatType is 0 for off, 1 to loop the current line without limit, or 2 for a counted
     * repeat that stops after mRepeatPlayNum passes (see setRepeatType).
     */
    private int mRepeatIndex = 0, mRepeatNum = 0, mRepeatType = 0, mRepeatPlayNum = 1;
    /**
     * Compared with the player's EVT_PLAY_PROGRESS_MS values, so these hold milliseconds from
     * TimePercentage.getTimeLong.
     */
    private long mRepeatTimeStart, mRepeatTimeEnd, mSinglePlayEndTime;
    /**
     * Seek target in seconds from parseFloatTime, used to jump back to the start of the repeated
     * line.
     */
    private float mRepeatTimeSeek;
    /**
     * When true, each progress event checks mRepeatTimeEnd and pauses once playback reaches the
     * end of the current line.
     */
    private boolean isSinglePlay = false;
    private int mCycleType = 0;//0 顺序播放，1随机播放，2单篇播放
    /**
     * When true, tapping a subtitle row only pauses playback instead of seeking to that line.
     */
    private boolean isItemClickEnabled=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_video_play;
    }

    @Override
    protected void initView() {
        // Binds views, sets up the subtitle list and wires every control; setDetailData later
        // depends on these views and the adapter existing.
        mVideoFrameView = findViewById(R.id.fl_top_video);
        mSuperPlayerView = findViewById(R.id.superPlayerView);
        // Reads the player out of the view's field, so mSuperPlayer and
        // mSuperPlayerView.mSuperPlayer are the same object, and pausing one pauses the other.
        mSuperPlayer = mSuperPlayerView.mSuperPlayer;
        mSuperPlayerModel = new SuperPlayerModel();
        mVideoTimeTV = findViewById(R.id.tv_video_time);
        mVideoProgressView = findViewById(R.id.seekbar_play_progress);
        mSubtitleEnTv = findViewById(R.id.tv_en_subtitle);
        mSubtitleZhTv = findViewById(R.id.tv_zh_subtitle);
        mTitleNameTv = findViewById(R.id.tv_chapter_name);
        mOptionView = findViewById(R.id.ll_play_option);
        mSpeedBtn = findViewById(R.id.tv_beisu_btn);
        mSequenceBtn = findViewById(R.id.tv_shunxu_btn);
        mSingleBtn = findViewById(R.id.tv_diandu_btn);
        mRepeatBtn = findViewById(R.id.tv_fudu_btn);
        mSwitchBtn = findViewById(R.id.tv_shuangyu_btn);
        mMenuShowBtn = findViewById(R.id.iv_shouqi);
        mVideoLastBtn = findViewById(R.id.iv_shangyige_btn);
        mVideoPlayBtn = findViewById(R.id.iv_play_control_btn);
        mVideoNextBtn = findViewById(R.id.id_video_xiayige_btn);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerAdapter = new ZimuListAdapter(getContext(), 1);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mSuperPlayerView.showOrHideBackBtn(false);
        mSuperPlayerView.mSubtitleView.setVisibility(View.VISIBLE);
        mSpeedBtn.setOnClickListener(this);
        mSequenceBtn.setOnClickListener(this);
        mSingleBtn.setOnClickListener(this);
        mRepeatBtn.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        mMenuShowBtn.setOnClickListener(this);
        mVideoPlayBtn.setOnClickListener(this);
        // The player's own up/down buttons use the same chapter codes as the bottom buttons: 1
        // goes to the previous file and 2 to the next.
        mSuperPlayerView.mWindowPlayer.superplayer_iv_pause_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(1);
            }
        });
        mSuperPlayerView.mWindowPlayer.superplayer_iv_pause_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(2);
            }
        });
        // The bottom previous/next buttons are registered through ButtonClickUtils with 1000L. The
        // window-player buttons above use plain listeners.
        ButtonClickUtils.setOnClickListener(mVideoLastBtn, 1000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(1);
            }
        });
        ButtonClickUtils.setOnClickListener(mVideoNextBtn, 1000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(2);
            }
        });
        mVideoProgressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the finger is released, and only after the duration is known and an
            // item is loaded. Progress is in seconds because the bar's max is set from the player
            // duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoAllTime != 0 && mVideoData != null) {
                    int progress = seekBar.getProgress();
                    setVideoSeekBar(progress);
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson item, int position) {
                // First branch: either pause, or seek to the start of the tapped line and select
                // it. mRepeatTimeEnd is updated so that single-line mode stops at the end of this
                // line.
                if (isItemClickEnabled) {
                    if (mSuperPlayer != null) {
                        mSuperPlayer.pause();
                        mVideoPlayBtn.setImageResource(R.drawable.bofang);
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                } else {
                    mVideoSubtitlesIndex = position;
                    long startTime = TimePercentage.getTimeLong(item.getStart_time());
                    long endTime = TimePercentage.getTimeLong(item.getEnd_time());
                    mRepeatTimeEnd = endTime;
                    // getTimeLong gives milliseconds and seek takes seconds, so a line starting at
                    // 12500 ms seeks to 12.5.
                    mSuperPlayerView.seek(startTime / 1000f);
                    mVideoPlayBtn.setImageResource(R.drawable.video_zanting);
                    mRecyclerAdapter.setSelectedPosition(mVideoSubtitlesIndex);
                }
                // The rest runs only in a repeat mode. It moves the repeat window (seek point,
                // start, end) to the tapped line so setRepeatType loops that line from now on.
                if (mRepeatType == 0) return;
                if (isItemClickEnabled){
                    if (mSuperPlayer != null) {
                        mSuperPlayer.pause();
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    return;
                }
                mVideoSubtitlesIndex = position;
                String timeStartStr = item.getStart_time();//开始时间
                String timeEndStr = item.getEnd_time(); //结束时间
                float newStartTime = TimePercentage.parseFloatTime(timeStartStr);
                long timeStartLong = TimePercentage.getTimeLong(timeStartStr);
                mSinglePlayEndTime = TimePercentage.getTimeLong(timeEndStr);
                mRepeatTimeSeek = newStartTime;
                mRepeatTimeStart = timeStartLong;
                mRepeatTimeEnd = mSinglePlayEndTime;
                mSuperPlayerView.seek(newStartTime);
                // Scrolls the tapped row into view at an offset from the top; a 1050 px tall list
                // gives (1050 - 250) / 2 = 400 px.
                int mOffHeight = (mRecyclerView.getHeight() - 250) / 2;
                mLayoutManager.scrollToPositionWithOffset(mVideoSubtitlesIndex, mOffHeight);
                mRecyclerAdapter.setSelectedPosition(mVideoSubtitlesIndex);
            }
        });
    }

    /**
     * Pauses first and then does the seek in a task posted to the main looper, so the seek runs
     * after the current touch handling has finished.
     */
    private void setVideoSeekBar(int progress) {
        mSuperPlayer.pause();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Within the last second counts as the end: with videoAllTime 300, progress 300
                // takes this path (300 > 299) but 299 does not.
                if (progress > videoAllTime - 1f) {
                    mSuperPlayer.pause();
                    // Captures the item id at the pause so that, a second later, sequential mode
                    // can tell whether something else already changed the item.
                    final int endedItemId = mVideoData.getItemId();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Mode 2 restarts the same video at 0. Modes 0 and 1 both advance with
                            // switchBookChapter(2), but only mode 0 checks the item id first.
                            if (mCycleType == 2) {
                                mSuperPlayerView.mSuperPlayer.seek(0);
                            } else {
                                // In sequential mode, nothing advances when the item has already
                                // changed since the pause.
                                if (mCycleType==0&&mVideoData.getItemId()!=endedItemId){
                                    return;
                                }
                                switchBookChapter(2);
                            }
                        }
                    }, 1000);
                    FloatWindowWidget.getInstance().setPlaying(false);
                    return;
                }
                // Dragging to the very start seeks to 0 and resumes at once, without looking for a
                // subtitle line.
                if (progress == 0) {
                    mSuperPlayerView.seek(0);
                    mSuperPlayer.resume();
                    return;
                }
                for (int i = 0; i < mVttEnList.size(); i++) {
                    float startTime = TimePercentage.parseFloatTime(mVttEnList.get(i).getStart_time());
                    int endTime = TimePercentage.parseTime(mVttEnList.get(i).getEnd_time());
                    long startTimeS = TimePercentage.getTimeLong(mVttEnList.get(i).getStart_time());
                    long endTimeS = TimePercentage.getTimeLong(mVttEnList.get(i).getEnd_time());
                    if (progress > startTime && progress < endTime) {
                        if (mRecyclerAdapter.getSelectPosition() != i) {
                            int mOffHeight = (mRecyclerView.getHeight() - 250) / 2;
                            mLayoutManager.scrollToPositionWithOffset(i, mOffHeight);
                            mRecyclerAdapter.setSelectedPosition(i);
                        }
                        // Only in a repeat mode does the dragged-to line replace the repeat
                        // window. In single-line mode only the stop time moves.
                        if (mRepeatType != 0) {
                            mRepeatTimeEnd = endTimeS;
                            mRepeatTimeStart = startTimeS;
                            mRepeatTimeSeek = startTime;
                        }
                        if (isSinglePlay) {
                            mSinglePlayEndTime = endTimeS;
                        }
                        mVideoSubtitlesIndex = i;
                        videoPlayById(mVideoSubtitlesIndex);
                    } else {
                        mSuperPlayer.seek(progress);
                    }
                }
            }
        });
        // The icon changes at once, before the posted seek runs.
        mVideoPlayBtn.setImageResource(R.drawable.video_zanting);
    }

    @Override
    protected void initData() {
        // setDetailData must run before getFileList, which uses the loaded item's id to find
        // mPlayIndex.
        mVideoData = (OfflineMediaBean) getIntent().getSerializableExtra("data");
        setDetailData();
        getFileList();
    }

    private void setDetailData() {
        // Closes the screen when there is no item, when either caption JSON is empty or when the
        // video path is empty. It reloads everything, because switchBookChapter calls it again for
        // each new item.
        if (mVideoData == null) {
            finish();
            return;
        }
        // Captions are stored per item under the item id followed by "captionsZH" or "captionsEN",
        // and the title under the id followed by "Name".
        String captionsZH = MMKVUtils.INSTANCE.getString(mVideoData.getItemId() + "captionsZH");
        String captionsEN = MMKVUtils.INSTANCE.getString(mVideoData.getItemId() + "captionsEN");
        if (captionsZH.isEmpty() || captionsEN.isEmpty() || mVideoData.getVideoPath().isEmpty()) {
            finish();
            return;
        }
        String name = MMKVUtils.INSTANCE.getString(mVideoData.getItemId() + "Name");
        mTitleNameTv.setText(name);
        Type zhUrlVttList = new TypeToken<List<VideoYuanwenApi.ZhVttUrlJson>>() {
        }.getType();
        Gson gson = new Gson();
        mVttZhList = gson.fromJson(captionsZH, zhUrlVttList);
        Type enUrlVttList = new TypeToken<List<VideoYuanwenApi.EnVttUrlJson>>() {
        }.getType();
        mVttEnList = gson.fromJson(captionsEN, enUrlVttList);

        // The adapter receives both lists together, so its rows line up with the indexes used by
        // the progress handler.
        mRecyclerAdapter.updateList(mVttEnList, mVttZhList);
        boolean b = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");
        String videoPath = mVideoData.getVideoPath();
        // The video area shows only for paths ending in "mp4" while the "hiddenVideo" flag is
        // false. In every other case the views are hidden, but the player below still receives the
        // path and starts.
        if (videoPath.endsWith("mp4") && !b) {
            mSuperPlayerView.setVisibility(View.VISIBLE);
            mSubtitleEnTv.setVisibility(View.VISIBLE);
            mSubtitleZhTv.setVisibility(View.VISIBLE);
            mVideoFrameView.setVisibility(View.VISIBLE);
        } else {
            mSuperPlayerView.setVisibility(View.GONE);
            mSubtitleEnTv.setVisibility(View.GONE);
            mSubtitleZhTv.setVisibility(View.GONE);
            mVideoFrameView.setVisibility(View.GONE);
        }
        mSuperPlayerModel.appId = 0; // 配置 AppId
        mSuperPlayerModel.url = videoPath; // 播放地址
        mSuperPlayerModel.playAction = 0;
        mSuperPlayerModel.isEnableCache=true;
        mSuperPlayerView.playWithModelNeedLicence(mSuperPlayerModel);
        mSuperPlayerView.mWindowPlayer.toggleCoverView(false);
        // The first time, with no stored colour, "#0056FF" is written back so later reads find it.
        mCaptionsColor = MMKVUtils.INSTANCE.getString("zimuTextColor");
        if (TextUtils.isEmpty(mCaptionsColor)) {
            MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");
            mCaptionsColor = "#0056FF";
        }
        mRecyclerAdapter.setWordColor(mCaptionsColor);
        // A stored 0 (never set) selects adapter size 1. A value other than 50, 66, 80 or 100
        // leaves the adapter's size unchanged.
        mCaptionsSize = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        if (mCaptionsSize != 0) {
            switch (mCaptionsSize) {
                case 50:
                    mRecyclerAdapter.setWordSize(0);
                    break;
                case 66:
                    mRecyclerAdapter.setWordSize(1);
                    break;
                case 80:
                    mRecyclerAdapter.setWordSize(2);
                    break;
                case 100:
                    mRecyclerAdapter.setWordSize(3);
                    break;
                default:
                    break;
            }
        } else {
            mRecyclerAdapter.setWordSize(1);
        }
    }

    /**
     * Registers the listener that drives most of the screen. It is called from onResume, so each
     * resume installs a new listener on the view.
     */
    private void initSuperPlayer() {
        mSuperPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                // Each event builds a new config with accurate seek and a progress interval of 1,
                // turns autoplay off and applies the config to the player again.
                final TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setEnableAccurateSeek(true);
                mPlayConfig.setProgressInterval(1);
                player.setAutoPlay(false);
                player.setConfig(mPlayConfig);
                // Duration is in seconds. It sets the seek bar's max and videoAllTime; a
                // non-positive value leaves both unchanged.
                float duration = player.getDuration();
                if (mVideoProgressView != null && duration > 0) {
                    mVideoProgressView.setMax((int) duration);
                    mVideoProgressView.setProgress((int) videoNowTime);
                    videoAllTime = (int) duration;
                }
                mVideoTimeTV.setText(getTimeStr((int) videoNowTime) + "/" + getTimeStr((int) duration));
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://开始播放
                        mVideoPlayBtn.setImageResource(R.drawable.video_zanting);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://播放中
                        // Both values arrive in milliseconds. videoNowTime keeps whole seconds
                        // because of the integer division, so 12900 ms gives 12.
                        int playDuration = bundle.getInt("EVT_PLAY_DURATION_MS");
                        int playProgress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                        int duration1 = playDuration / 1000;
                        videoNowTime = playProgress / 1000;
                        // Repeat handling runs before the subtitle scan, so a jump back to the
                        // line start takes effect on the same tick.
                        setRepeatType(playProgress);
                        if (mVttEnList==null){
                            return;
                        }
                        // Finds the line with start < progress ≤ end in milliseconds and shows its
                        // English and Chinese text. The list scrolls only while repeat is off, so
                        // a repeat mode keeps the list still. If several lines match, the last one
                        // becomes mVideoSubtitlesIndex.
                        for (int i = 0; i < mVttEnList.size(); i++) {
                            //获取的开始时间跟正在播放的时间
                            long startTimeS = TimePercentage.getTimeLong(mVttEnList.get(i).getStart_time());
                            long endTimeS = TimePercentage.getTimeLong(mVttEnList.get(i).getEnd_time());
                            if (playProgress > startTimeS && playProgress <= endTimeS) {
                                int position = mRecyclerAdapter.getSelectPosition();
                                mSubtitleEnTv.setText(mVttEnList.get(i).getText());
                                mSubtitleZhTv.setText(mVttZhList.get(i).getText());
                                if (position != i && mRepeatType == 0) {
                                    int mOffHeight = (mRecyclerView.getHeight() - 250) / 2;
                                    mLayoutManager.scrollToPositionWithOffset(i, mOffHeight);
                                    mRecyclerAdapter.setSelectedPosition(i);
                                }
                                mVideoSubtitlesIndex=i;
                            }
                        }
                        // Percentage played, with floating-point division: 297 of 300 s gives
                        // 99.0, which does not trigger the end path, while 298 gives about 99.3,
                        // which does. A duration1 of 0 gives Infinity or NaN here, not an
                        // exception.
                        double progress = (double) videoNowTime / duration1 * 100;
                        // Single-line mode: once the position reaches the end of the current line
                        // (ms), playback pauses.
                        if (isSinglePlay && playProgress >= mRepeatTimeEnd) {
                            setVideoSingle();
                        }
                        // Without a login every progress tick pauses the player again, so playback
                        // does not keep going.
                        if (!MMKVUtils.INSTANCE.isLogin()){
                            mSuperPlayer.pause();
                            mVideoPlayBtn.setImageResource(R.drawable.bofang);
                        }
                        // Near the end, playback pauses. One second later it either restarts at 0
                        // (mCycleType 2) or advances to the next chapter. Sequential mode skips
                        // the advance if the item has already changed since the pause.
                        if (progress > 99) {
                            mSuperPlayer.pause();
                            final int endedItemId = mVideoData.getItemId();
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mCycleType == 2) {
                                        mSuperPlayerView.mSuperPlayer.seek(0);
                                    } else {
                                        if (mCycleType==0&&mVideoData.getItemId()!=endedItemId){
                                            return;
                                        }
                                        switchBookChapter(2);
                                    }
                                }
                            }, 1000);
                            // The return skips the break, so the end handling happens once per
                            // event that crosses the threshold.
                            hideDialog();
                            return;
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END://播放结束
                        mVideoPlayBtn.setImageResource(R.drawable.bofang);
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED://准备好了要开始播放了
                        // Seeks to the saved position in seconds when the video is ready;
                        // switchBookChapter sets it to 0 for a new item. Track 0 is then selected.
                        mSuperPlayerView.seek(videoNowTime);
                        TXTrackInfo txTrackInfo = new TXTrackInfo();
                        txTrackInfo.name = "中文";
                        txTrackInfo.trackIndex = 0;
                        mSuperPlayer.selectTrack(txTrackInfo);
                        mSuperPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        if (!MMKVUtils.INSTANCE.isLogin()){
                            mSuperPlayer.pause();
                            mVideoPlayBtn.setImageResource(R.drawable.bofang);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION://视频分辨率改变
                        // Turns the new size into an aspect-ratio string and resizes the player
                        // view to match.
                        int videoWidth = player.getWidth();
                        int videoHeight = player.getHeight();
                        String widthAndHeight = VideoAspectRatioUtil.getAspectRatio(videoWidth, videoHeight);
                        setVideoViewSize(widthAndHeight);
                        break;
                    case TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC:
                        SuperPlayerModel playerModel = mSuperPlayerView.getCurrentSuperPlayerModel();
                        if (playerModel != null) {
                            SuperPlayerVideoId videoId = playerModel.videoId;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override public void onLiveNetStatus(Bundle bundle) {}
            @Override public void onLivePlayEvent(int event, Bundle bundle) {}
            @Override public void onVodNetStatus(TXVodPlayer player, Bundle bundle) {}
        });
    }

    /**
     * The height comes from the shorter screen side and the width always fills the parent. On a
     * 1080×2340 screen, 16:9 and unlisted ratios give 607 px (1080 × 0.5625), 4:3 gives 810 px,
     * and 1:1, 3:4 and 9:16 give the full 1080 px.
     */
    private void setVideoViewSize(String widthAndHeight) {
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        int standardSize = Math.min(screenWidth, screenHeight);
        FrameLayout.LayoutParams layoutParams;

        switch (widthAndHeight) {
            case "16:9":
                layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (standardSize * 0.5625)
                );
                break;
            case "1:1":
            case "3:4":
            case "9:16":
                layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        standardSize
                );
                break;
            case "4:3":
                layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (standardSize * 0.75)
                );
                break;
            default:
                layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (standardSize * 0.5625)
                );
                break;
        }
        mSuperPlayerView.setLayoutParams(layoutParams);
    }

    /**
     * Only pauses and shows the play icon. isSinglePlay stays on, so the next press of the play
     * button replays the current line through videoPlayById.
     */
    private void setVideoSingle() {
        mSuperPlayer.pause();
        mVideoPlayBtn.setImageResource(R.drawable.bofang);
    }

    /**
     * Called on each progress tick with milliseconds. Mode 1 jumps back once the position is past
     * the line end, with no limit. Mode 2 jumps back at or past the end, shows the pass count and
     * increments mRepeatNum. With mRepeatPlayNum 3 it jumps at counts 0, 1 and 2 (toasts 1, 2, 3),
     * then mRepeatNum is 3 and the mode drops to 0.
     */
    private void setRepeatType(long playProgress) {
        if (mRepeatType == 1) {
            if (playProgress > mRepeatTimeEnd) {
                mSuperPlayerView.seek(mRepeatTimeSeek);
            }
        } else if (mRepeatType == 2) {
            if (mRepeatPlayNum > 1 && mRepeatNum < mRepeatPlayNum) {
                if (playProgress >= mRepeatTimeEnd) {
                    mSuperPlayerView.seek(mRepeatTimeSeek);
                    toast("复读次数" + (mRepeatNum + 1));
                    mRepeatNum += 1;
                    mRepeatBtn.setTextColor(getContext().getColor(R.color.color_ff4501));
                    mRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fudu_s), null, null);
                }
            } else {
                // Reached in mode 2 when the count is already used up or mRepeatPlayNum is 1 or
                // less; it turns the mode off and resets the button.
                mRepeatType = 0;
                mRepeatBtn.setTextColor(getContext().getColor(R.color.black));
                mRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fudu), null, null);
            }
            if (mRepeatNum >= mRepeatPlayNum) {
                mRepeatType = 0;
            }
        }
    }

    /**
     * bookType 2 moves to the next item and any other value to the previous one; a null or empty
     * list does nothing. At the last item, "next" sets mPlayIndex to the list size and stops. With
     * 5 items at index 4, a "next" press leaves index 5, and a later "previous" then loads index
     * 4.
     */
    public void switchBookChapter(int bookType) {
        if (mList != null && mList.size() != 0) {
            if (bookType == 2) {
                if (mPlayIndex + 1 >= mList.size()) {
                    mPlayIndex = mList.size();
                    return;
                }
                mVideoData = mList.get(mPlayIndex + 1);
                mPlayIndex = (mPlayIndex + 1);
            } else {
                if (mPlayIndex - 1 < 0) return;
                mVideoData = mList.get(mPlayIndex - 1);
                mPlayIndex = (mPlayIndex - 1);
            }
            // Resets the position so the PREPARED event starts the new item at 0, and returns the
            // list to its first row before setDetailData loads the new captions and path.
            videoNowTime = 0;
            mVideoSubtitlesIndex = 0;
            int mOffHeight = (mRecyclerView.getHeight() - 250) / 2;
            mLayoutManager.scrollToPositionWithOffset(mVideoSubtitlesIndex, mOffHeight);
            mRecyclerAdapter.setSelectedPosition(mVideoSubtitlesIndex);
            setDetailData();
        }
    }

    /**
     * Rebuilds mList from the files under the storage directory and takes the first entry whose
     * item id matches the current item. With no match, mPlayIndex keeps its previous value, which
     * is 0 on first load.
     */
    private void getFileList() {
        mList.clear();
        mList.addAll(FileUtils.getAllFiles(FileUtils.getSdCardDir(getContext())));
        if (mList == null || mList.size() <= 0 || mVideoData == null) {
            return;
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getItemId() == mVideoData.getItemId()) {
                    mPlayIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible floating window is closed before this screen's player takes over.
        if (FloatWindowWidget.getInstance().isShowWindow()){
            FloatWindowWidget.getInstance().setCloseFloatWindow();
        }
        initSuperPlayer();
        if (mSuperPlayerView != null && mSuperPlayerView.mSuperPlayer != null) {
            mSuperPlayerView.mSuperPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player before releasing the view that owns it.
        if (mSuperPlayer != null) mSuperPlayer.stop();
        if (mSuperPlayerView != null) mSuperPlayerView.release();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_beisu_btn) {
            // The popup index, not the label text, goes to setPlayerRateView, so the case order
            // there follows this array.
            new XPopup.Builder(getContext()).hasStatusBarShadow(false).isViewMode(true).isCoverSoftInput(true).hasShadowBg(false).atView(view).asAttachList(new String[]{"2.0x", "1.5x", "1.25x", "1.0x", "0.8x", "0.5x"}, null,
                    new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            setPlayerRateView(position);
                        }
                    }, 0, 0).show();
        } else if (viewId == R.id.tv_shunxu_btn) {
            new XPopup.Builder(getContext()).hasStatusBarShadow(false).isViewMode(true).isCoverSoftInput(true).hasShadowBg(false).atView(view).asAttachList(PLAY_ORDERS, null, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    setPlaySequence(position);
                }
            }, 0, 0).show();
        } else if (viewId == R.id.tv_diandu_btn) {
            //单读
            String timeEndStr = mVttEnList.get(mVideoSubtitlesIndex).getEnd_time();
            mSinglePlayEndTime = TimePercentage.getTimeLong(timeEndStr);
            mRepeatTimeEnd = mSinglePlayEndTime;
            mRepeatType = 0;
            isSinglePlay = !isSinglePlay;
            if (isSinglePlay) {
                mSingleBtn.setTextColor(getContext().getColor(R.color.color_ff4501));
                mSingleBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.diandu_s), null, null);
            } else {
                mSingleBtn.setTextColor(getContext().getColor(R.color.black));
                mSingleBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.diandu), null, null);
            }
            mRepeatBtn.setTextColor(getContext().getColor(R.color.black));
            mRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fudu), null, null);
        } else if (viewId == R.id.tv_fudu_btn) {
            //复读
            isSinglePlay = false;
            setVideoRepeat();
            mSingleBtn.setTextColor(getContext().getColor(R.color.black));
            mSingleBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.diandu), null, null);
        } else if (viewId == R.id.tv_shuangyu_btn) {
            //双语
            setVideoLanguage();
            setSelectedLanguagePosition(4);
        } else if (viewId == R.id.iv_play_control_btn) {
            //开始 / 暂停按钮
            boolean videoPlaying = mSuperPlayerView.mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
            if (isSinglePlay){
                if (videoPlaying) {
                    mSuperPlayer.pause();
                    mVideoPlayBtn.setImageResource(R.drawable.bofang);
                } else {
                    videoPlayById(mVideoSubtitlesIndex);
                    mVideoPlayBtn.setImageResource(R.drawable.video_zanting);
                }
                return;
            }
            if (videoPlaying) {
                mSuperPlayer.pause();
                mVideoPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                mSuperPlayer.resume();
                mVideoPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        } else if (viewId == R.id.iv_shouqi) {
            //功能区的显示跟隐藏
            if (mOptionView.getVisibility() == View.VISIBLE) {
                mOptionView.setVisibility(View.GONE);
                mMenuShowBtn.setImageResource(R.drawable.shouqi_up);
            } else {
                mOptionView.setVisibility(View.VISIBLE);
                mMenuShowBtn.setImageResource(R.drawable.shouqi_down);
            }
        }
    }

    /**
     * The text is orange only when position is 4. The icon and label follow mSubtitleType: 0 "双语",
     * 1 "中文", 2 "英文", 3 "隐藏".
     */
    private void setSelectedLanguagePosition(int position) {
        mSwitchBtn.setTextColor(position == 4 ? getContext().getColor(R.color.color_ff4501) : getContext().getColor(R.color.black));
        switch (mSubtitleType) {
            case 0:
                mSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shuangyu_1), null, null);
                mSwitchBtn.setText("双语");
                break;
            case 1:
                mSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shuangyu_4), null, null);
                mSwitchBtn.setText("中文");
                break;
            case 2:
                mSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shuangyu_3), null, null);
                mSwitchBtn.setText("英文");
                break;
            case 3:
                mSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shuangyu_2), null, null);
                mSwitchBtn.setText("隐藏");
                break;
        }
    }

    /**
     * Each call selects the track or tracks for the current mode, then moves to the next mode and
     * passes that number to the adapter. Going from 2 to 3 selects both track 2 and track 3. Going
     * from 3 back to 0 selects track 3 under the superplayer_off label.
     */
    private void setVideoLanguage() {
        TXTrackInfo txTrackInfo = new TXTrackInfo();
        switch (mSubtitleType) {
            case 0:
                txTrackInfo.name = "中文";
                txTrackInfo.trackIndex = 0;
                mSuperPlayer.selectTrack(txTrackInfo);
                mSubtitleType = 1;
                mRecyclerAdapter.setVisiable(1);
                break;
            case 1:
                txTrackInfo.name = "英文";
                txTrackInfo.trackIndex = 1;
                mSuperPlayer.selectTrack(txTrackInfo);
                mSubtitleType = 2;
                mRecyclerAdapter.setVisiable(2);
                break;
            case 2:
                txTrackInfo.name = "中英文";
                txTrackInfo.trackIndex = 2;
                mSuperPlayer.selectTrack(txTrackInfo);
                TXTrackInfo trackInfo2 = new TXTrackInfo();
                trackInfo2.name = "中英文";
                trackInfo2.trackIndex = 3;
                mSuperPlayer.selectTrack(trackInfo2);
                mSubtitleType = 3;
                mRecyclerAdapter.setVisiable(3);
                break;
            case 3:
                txTrackInfo.name = getContext().getString(R.string.superplayer_off);
                txTrackInfo.trackIndex = 3;
                mSuperPlayer.selectTrack(txTrackInfo);
                mSubtitleType = 0;
                mRecyclerAdapter.setVisiable(0);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between 0 and 1; if the mode is 2, it stays 2. Either way the current line becomes
     * the repeat window and playback jumps to its start, even when repeat is being turned off.
     */
    private void setVideoRepeat() {
        if (mRepeatType == 0) {
            mRepeatType = 1;
            mRepeatBtn.setTextColor(getContext().getColor(R.color.color_ff4501));
            mRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fudu_s), null, null);
        } else if (mRepeatType == 1) {
            mRepeatType = 0;
            mRepeatBtn.setTextColor(getContext().getColor(R.color.black));
            mRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.fudu), null, null);
        }
        mRepeatIndex = mVideoSubtitlesIndex;
        mRepeatTimeSeek = TimePercentage.parseFloatTime(mVttEnList.get(mRepeatIndex).getStart_time());
        mRepeatTimeStart = TimePercentage.getTimeLong(mVttEnList.get(mRepeatIndex).getStart_time());
        mRepeatTimeEnd = TimePercentage.getTimeLong(mVttEnList.get(mRepeatIndex).getEnd_time());
        mSuperPlayer.seek(mRepeatTimeSeek);
    }

    /**
     * The chosen position is stored in mCycleType, which the end-of-video checks read.
     */
    private void setPlaySequence(int seqPosition) {
        // The button turns orange for any choice. An index outside 0–2 keeps the old label, but
        // the index is still stored.
        mSequenceBtn.setTextColor(getContext().getColor(R.color.color_ff4501));
        switch (seqPosition) {
            case 0:
                mSequenceBtn.setText("顺序");
                mSequenceBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shunxu_s), null, null);
                break;
            case 1:
                mSequenceBtn.setText("随机");
                mSequenceBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.suiji), null, null);
                break;
            case 2:
                mSequenceBtn.setText("单篇");
                mSequenceBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.danpianxunhuan), null, null);
                break;
            default:
                break;
        }
        mCycleType = seqPosition;
    }

    /**
     * Makes a line current: it stores its start and end in milliseconds, seeks to its start in
     * seconds, scrolls and highlights the row and shows the playing icon. mRepeatTimeSeek is not
     * changed here.
     */
    private void videoPlayById(int position) {
        mVideoSubtitlesIndex = position;
        String timeStartStr = mVttEnList.get(position).getStart_time();
        String timeEndStr = mVttEnList.get(mVideoSubtitlesIndex).getEnd_time();
        float newStartTime = TimePercentage.parseFloatTime(timeStartStr);
        mRepeatTimeStart = TimePercentage.getTimeLong(timeStartStr);
        mRepeatTimeEnd = TimePercentage.getTimeLong(timeEndStr);
        mSuperPlayerView.seek(newStartTime);
        int mOffHeight = (mRecyclerView.getHeight() - 250) / 2;
        mLayoutManager.scrollToPositionWithOffset(position, mOffHeight);
        mRecyclerAdapter.setSelectedPosition(position);
        mVideoPlayBtn.setImageResource(R.drawable.video_zanting);
    }

    /**
     * Maps popup positions 0–5 to rates from 2.0 down to 0.5. Any other position changes neither
     * rate nor icon, but the text still turns orange.
     */
    private void setPlayerRateView(int position) {
        Drawable mDrawable;
        switch (position) {
            case 0:
                setVideoSpeed(2.0f);
                mDrawable = getResources().getDrawable(R.drawable.beisu2_s);
                mSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 1:
                setVideoSpeed(1.5f);
                mDrawable = getResources().getDrawable(R.drawable.beisu15_s);
                mSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 2:
                setVideoSpeed(1.25f);
                mDrawable = getResources().getDrawable(R.drawable.beisu125_s);
                mSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 3:
                setVideoSpeed(1.0f);
                mDrawable = getResources().getDrawable(R.drawable.beisu1_s);
                mSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 4:
                setVideoSpeed(0.75f);
                mDrawable = getResources().getDrawable(R.drawable.beisu075_s);
                mSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            case 5:
                setVideoSpeed(0.5f);
                mDrawable = getResources().getDrawable(R.drawable.beisu05_s);
                mSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(null, mDrawable, null, null);
                break;
            default:
                break;
        }
        mSpeedBtn.setTextColor(getContext().getColor(R.color.color_ff4501));
    }

    /**
     * Does nothing until the player exists.
     */
    public void setVideoSpeed(Float speed) {
        if (mSuperPlayer != null) {
            mSuperPlayer.setRate(speed);
        }
    }

    /**
     * Shows the title bar when not fullscreen and hides it when fullscreen.
     */
    private void setFullscreen(boolean isFullscreen) {
        if (isFullscreen) {
            getTitleBar().setVisibility(View.GONE);
        } else {
            getTitleBar().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Takes whole seconds and adds the hour field only when needed: 3725 gives "01:02:05" and 125
     * gives "02:05".
     */
    private String getTimeStr(int time) {
        int sec = time % 60;
        int min = time % 3600 / 60;
        int hour = time / 3600;
        String result = "";
        if (hour > 0) {
            result = String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            result = String.format("%02d:%02d", min, sec);
        }
        return result;
    }


}
