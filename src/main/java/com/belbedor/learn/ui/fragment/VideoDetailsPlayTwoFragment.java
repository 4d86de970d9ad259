/*
 * Plays one book chapter's video or audio and keeps two subtitle lists (window and full-screen)
 * and a single-line subtitle overlay in step with playback. Chapter data comes from the activity's
 * ChapterDataViewModel or from chapter-switch requests, and each load runs through setDetailsData.
 * setDetailsData resets per-chapter modes and starts the player paused at the saved second. The
 * player's VOD events, or cast position updates, then drive the progress bars, findSubtitleIndex,
 * click-read pauses and setRepeatType, all of which share mSubtitlesIndex and the repeat and
 * click-read millisecond windows. Casting goes either through the Lelink SDK or through
 * DLNASender, chosen by mDlnaType. Study progress, favourites, word lookups and offline caching
 * are sent over EasyHttp, OkHttp or DownloadUtil, and the results are applied back to the views in
 * the callbacks.
 */
package com.belbedor.learn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databean.utils.ChapterDataViewModel;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.adapter.VideoSubsectionAdapter;
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.RecyclerViewScrollDetector;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.VideoDlnaPlayManager;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayer;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.text.TextUtils;
import com.belbedor.learn.databean.VideoAnimationBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import android.content.Intent;
import android.widget.SeekBar;
import com.pelnemex.dlnasender.api.DLNASender;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import java.util.HashMap;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.VideoJieXiPop;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.dialog.DlnaSwitchSubtitlesDialog;
import com.belbedor.learn.widget.ResolveStatementPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import java.util.Arrays;
import android.widget.FrameLayout;
import com.belbedor.learn.utils.MarketUtils;
import com.belbedor.learn.utils.ScreenUtil;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.VideoSettingBottomListPop;
import com.belbedor.learn.ui.dialog.InputDialog;
import com.belbedor.learn.ui.mine.feedback.FeedBackPushActivity;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.http.AppSwitchApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.download.DownloadCallback;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.io.File;
import okhttp3.Call;
import android.net.Uri;
import android.util.Base64;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.request.PostRequest;
import com.belbedor.learn.databean.BaiduTokenBean;
import com.belbedor.learn.databean.BaiduTranslateUtils;
import com.belbedor.learn.databean.EnWordInfoBean;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.WordSelectPop;
import com.belbedor.learn.http.api.QueryEnWordsApi;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.ui.popup.WordFullScreensPopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import java.io.IOException;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import android.content.res.Configuration;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.utils.RecyclerViewCenterByOffsetHelper;
import com.belbedor.learn.utils.lebo.DeviceManager;
import com.belbedor.learn.other.AppConfig;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video play page for a chapter with subtitle lists, section picking, repeat and casting. Chapter
 * data is read from the activity-scoped ChapterDataViewModel.
 *
 * Shows one chapter's details: the player, the subtitle lists in window and full-screen form, the
 * section lists, the float-window record and DLNA casting. It holds the per-chapter state that
 * setDetailsData resets on each load.
 *
 * Fragment that shows video details with playback.
 * Wires up the click, seek-bar and player callbacks of the video detail view,
 * covering playback, speed, subtitles, repeat, sharing, collection and DLNA casting.
 *
 * Video player screen with subtitle tools, chapter list, casting, click-read and repeat modes.
 *
 * Player-page fragment that builds the settings popups for subtitles, repeat count and timed stop.
 * Most choices are written to MMKV first and then pushed to both subtitle adapters, so the normal
 * and full-screen lists stay in step.
 *
 * Plays one chapter's video or audio, with casting, sharing, feedback and offline caching of the
 * media together with its cover image and subtitles.
 *
 * Plays a book chapter's video with its subtitle list, and handles chapter switching, casting,
 * favourites and word lookups from the subtitles.
 *
 * Plays a video chapter for VideoDetailsActivity and drives the normal and full-screen progress
 * bars, the time labels and the subtitle list from player events.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private static final String WORD_TRANSLATE_TAG = "word_translate_tag";
    /**
     * Written by the response callback in textTrans, which runs on an OkHttp worker thread, and
     * read by translate when it builds the query string. Each initViewData call requests a fresh
     * value.
     */
    private String mAccessToken;
    // Video settings popup.
    private AllVideoSettingPop mAllVideoSettingDialog;
    // Root binding for the video detail player layout.
    private VideoDetailsPlayFragmentBinding mBinding;
    /**
     * Only the list page index starts at 1; chapter id and subtitle index start at 0.
     */
    // Current book chapter on which the player operates.
    // 章ID
    private int mBookChapterId;
    /************* 点读*********/
    private long mClickReadEndTime;//点读结束时间
    /**
     * Created by initDLNACallbackManager and registered in setDlnaListener or after a successful
     * DLNASender connect. setStopDlnaPlay unregisters it and sets it to null, so a new instance is
     * built for every cast session.
     */
    private VideoDlnaPlayManager mDLNACallbackManager;
    // 视频内容数据
    // Video detail data (m3u8 url, book id).
    private VideoYuanwenApi.Data mDetailsData;
    /**
     * Used only on the DLNASender path. It records the percent reported at position 0, and it is
     * set to 100 once a next-chapter switch has fired, so that onPositionUpdate and onCompletion
     * do not both advance the chapter. resetPlaybackStateForRefresh puts it back to 0.
     */
    private int mDlnaPercent;
    // 投屏方式
    /**
     * 1 selects the Lelink SDK, and any other value selects DLNASender.
     */
    //投屏类型
    private int mDlnaType; // 1.乐播，其他.DLNA投屏
    // 投屏播放的资源名称
    private String mDlnaVideoName; // 当前视频
    // 投屏播放的资源链接
    private String mDlnaVideoUrl; // 当前视频
    // 下载Utils
    private DownloadUtil mDownloadUtil;
    /**
     * Taken from end_chapter_id in a switch response. In sequential order (mVideoSortType 0),
     * setNextVideo stops when the current chapter id equals it. It stays 0 until the first switch
     * response arrives.
     */
    private int mEndChapterId;
    /**
     * Created lazily by setHideBar or setShowBar the first time full screen is entered or left. It
     * is then reused for every later toggle.
     */
    private FullScreenHelper mFullScreenHelper;
    /**
     * Watches the full-screen subtitle list. While the user is dragging it, setRecyclerViewScroll
     * neither centres that list nor moves its selection.
     */
    private RecyclerViewScrollDetector mFullScrollDetector;
    /**
     * 投屏
     */
    private LelinkServiceInfo mLelinkServiceInfo;
    /**
     * Device picked for DLNASender casting, taken from a type 3 VideoKeyEvent when mDlnaType is 0.
     * initConnectDevice refuses to connect while it is null.
     */
    private DeviceInfo mMLDeviceInfo;
    /**
     * Playback position in seconds. A positive value from the arguments overrides the server's
     * saved position on the next setDetailsData, which then sets it back to 0 so that the override
     * applies to one load only.
     */
    private float mPlayProgress;
    // Subtitle list adapters for normal and full screen mode.
    private ZimuListAdapter mRecyclerAdapter;
    /**
     * Full-screen twin of mRecyclerAdapter. Every colour, font, size, visibility and selection
     * change is pushed to both adapters so that switching modes shows the same state.
     */
    private ZimuListAdapter mRecyclerFullAdapter;
    private long mRepeatEndTime;
    /**
     * Set by setRepeatType when the cue that has just finished its repeats is the last cue. In
     * that case repeat stops playback instead of moving on.
     */
    private boolean mRepeatLast;
    /**
     * Counts the extra plays of the current cue. With mRepeatNum 3 it goes 0 then 1 then 2,
     * seeking back twice, so the cue is heard three times before setRepeatType resets the count to
     * 0 and moves on or stops.
     */
    private int mRepeatNowNum;
    //重复次数
    // Repeat playback count and repeat mode for chapter playback.
    private int mRepeatNum;
    //复读起始位置
    private float mRepeatStartSeek;//重复开始秒
    /**
     * The repeat start is held twice: mRepeatStartSeek in seconds for seeking, and
     * mRepeatStartTime and mRepeatEndTime in milliseconds for comparing against playback progress.
     */
    //重复开始结束毫秒
    private long mRepeatStartTime;
    /**
     * Watches the window subtitle list so that auto-scrolling does not fight a user drag. It is
     * released in onDestroy.
     */
    private RecyclerViewScrollDetector mScrollDetector;
    /**
     * Last index handed to setRecyclerViewScroll, and a repeat of the same index returns early.
     * setDetailsData passes -1 so that index 0 of a newly loaded chapter is not skipped as a
     * repeat.
     */
    private int mScrollPosition;
    /**
     * Whole-number percent of the chapter played, for example 45 s of 180 s gives 25. It is sent
     * with VideoStudyProgressEvent and with SaveUserStudyProgressLogApi.
     */
    private int mStudyProgress;
    // Subtitle text color used across subtitle views.
    private String mSubtitlesColor;
    /**
     * Zero-based cue index shared by click-read, repeat, follow-read and the progress handlers.
     * Any code that indexes the English cue list with it must check it against the list size
     * first.
     */
    private int mSubtitlesIndex;//当前字幕的位置
    /**
     * Switch configuration loaded lazily by getSwitchData on the first cast tap. Once it is set,
     * later cast taps go straight to setSwitchDlnaData without a network call.
     */
    private TextDataApi.Entity mSwitchData;
    /**
     * Captured on PLAY_EVT_VOD_PLAY_PREPARED. mUpdateProgressRunnable checks isPlaying on it, so
     * study-time posts only start after the first prepare.
     */
    private TXVodPlayer mTXVodPlayer;
    private TextDoubleClickHelper mTextDoubleClickHelper;
    /**
     * Row index of the timed-stop list, restored from MMKV "videoTimeType". The value 7 makes
     * switchBookChapter pause and reset it to 0 instead of loading another chapter.
     */
    private int mTimingType;
    /**
     * Built on the same mSectionList instance as mVideoSubsectionAdapter, so clearing or filling
     * that list changes both strips, and each only needs a notify.
     */
    private VideoSubsectionAdapter mVideoFullSubsectionAdapter;
    /**
     * Last progress in milliseconds as recorded by setRepeatType. The PLAY_PROGRESS handler
     * declares a local variable with the same name, so only setRepeatType writes this field, and
     * setVideoPlayState compares it with mClickReadEndTime.
     */
    private long mVideoProgressMS;
    /**
     * Cue index used by setVideoRepeatTime. It is mSubtitlesIndex clamped to the last cue, so an
     * index past the end repeats the final sentence.
     */
    private int mVideoRepeatIndex;
    /**
     * Loaded from MMKV "videoRepeatType" or set by the repeat-count popup. When true, repeat moves
     * on to the next cue after the count is reached; when false, it stops there. setRepeatNumType
     * shows which one applies.
     */
    private boolean mVideoRepeatType;
    /**
     * Play order: 0 sequential, 1 random, 2 single-chapter loop, in the same order as PLAY_ORDERS.
     * It is sent with SwitchBookChapterApi, and with 2 setNextVideo restarts the current chapter
     * instead.
     */
    private int mVideoSortType;
    private VideoSubsectionAdapter mVideoSubsectionAdapter;
    /**
     * Duration in seconds, where 0 means not yet known. Seek-bar releases are ignored while it is
     * 0. The first VOD event, PREPARED and cast position updates all set it.
     */
    private float mVideoTime;
    /**
     * Catalog entries copied from the view model. They feed the chapter list popup and the float
     * window's chapter list, together with mListPageIndex.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    /**
     * Section strip data, shared by both subsection adapters. Each entry's id is a 1-based cue
     * number, so a click subtracts 1 to get the cue index.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>();
    /**
     * Cover image address from the arguments. Offline caching refuses to start while it is empty,
     * and setDownImage rewrites it through StringUtil.getHttpImage before downloading.
     */
    private String bookImage = "";
    /**
     * Page of mList currently loaded. The chapter popup reports the page it reached when it
     * closes, and the next popup and the float window reuse that page.
     */
    private int mListPageIndex = 1;
    /**
     * Index order matches the mVideoSortType values, so the row picked in setVideoSortDialog is
     * passed unchanged to setViewPlaySort.
     */
    private String[] PLAY_ORDERS = {"顺序播放", "随机播放", "单篇循环"};
    //学习时长
    private float mStudyTime = 0f;
    //播放速率
    private float mVideoRate = 1.0f;
    //点读
    private boolean mClickReadMode = false; // 点读模式
    /************* 复读***********/
    private boolean mRepeatType = false;//复读
    // Countdown (seconds) and timing mode for the timed stop feature.
    private long mCountDownTime = -1L;
    /**
     * Main-thread handler that carries mUpdateProgressRunnable, the delayed section clicks and the
     * seek work in setProgressToVideo.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the cast callback's onError when it reports code 3102, and cleared by any other code.
     * onStop shows the disconnect toast only while it is true.
     */
    private boolean mDlnaNetError = false;
    private boolean isCloseDlna = false;
    /**
     * isDlnaOpen routes the play and speed buttons to the receiver. isDlnaPlay picks pause or
     * resume for the receiver.
     */
    // 是否开启乐联投屏的动作
    private boolean isLoad = false, isDlnaOpen = false;
    /**
     * Updated by the cast callbacks onStart, onPause and onCompletion. setVideoSpeed pushes a rate
     * to the receiver, and onPositionUpdate updates progress, only while it is true.
     */
    private boolean isDlnaPlay = false;
    // 是否开启乐联投屏的下一个动作
    private boolean isDlnaNext = false;
    /**
     * Set before any lookup starts and cleared by each popup close listener and by each failure or
     * early-return path. While it is true, word taps and subtitle item clicks are ignored.
     */
    private boolean isShowWord = false; // 防止单词弹窗重复弹出
    /**
     * Pager position set from outside through setPausePlay. Every VOD event pauses playback while
     * it is not 0, and isCurrentPage compares it with 1 for style 2 chapters and with 0 for all
     * others.
     */
    private int mPageIndex = 0;
    /**
     * Flags where 1 means yes. Float-window updates run only for logged-in users with either flag
     * at 1, savaVideoProgress does nothing when isBuy is 0, and PLAY_BEGIN lets playback run when
     * either flag is non-zero.
     */
    private int isBuy = 0, isStudy = 0;
    // Subtitle language type list used by subtitle toggling.
    private ArrayList<Integer> mLanguageType = new ArrayList<>();
    /**
     * Last aspect-ratio string applied. It is reapplied when the screen mode or configuration
     * changes, so the window player keeps its shape.
     */
    private String mVideoRatio = "16:9";
    /**
     * isPlayOver makes the end-of-play save and advance run once per pass, and progress below 99
     * percent clears it. padLandscape is handed to SuperPlayerView on every load.
     */
    private boolean mIsFullScreens = false, isPlayOver = false, padLandscape = false;
    /**
     * Time of the last accepted subtitle item click. A second click within 500 ms is dropped, so a
     * click at 1000 ms followed by one at 1400 ms seeks only once.
     */
    private long lastCheckTime = 0L;
    /**
     * Used only by translate, so that cancelWordTranslateRequests can find the tagged calls in its
     * dispatcher. textTrans builds a client of its own.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Guards against registering the lifecycle callback twice when onStart runs repeatedly.
     * onDestroy unregisters it and clears the flag.
     */
    private boolean mApplicationLifecycleCallbackRegistered = false;
    // 应用切到后台时按设置暂停当前页播放
    private final ActivityManager.ApplicationLifecycleCallback mApplicationLifecycleCallback = new ActivityManager.ApplicationLifecycleCallback() {
        @Override
        public void onApplicationBackground(Activity activity) {
            // The setting is read on every background event, so changing it takes effect without
            // registering again.
            if (MMKVUtils.INSTANCE.getBoolean("backgroundPause")) {
                pauseCurrentPagePlaybackForBackground();
            }
        }

        @Override
        public void onApplicationCreate(Activity activity) {
        }

        @Override
        public void onApplicationDestroy(Activity activity) {
        }

        @Override
        public void onApplicationForeground(Activity activity) {
        }
    };
    /**
     * Wall-clock time of the last study-time post, used by mUpdateProgressRunnable to throttle
     * posts.
     */
    private long lastPostTime = 0L;
    // 每秒检查一次，播放中最多每3秒发送一次学习时长
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Paused ticks post nothing but still reschedule, so the chain stays alive until a
            // pause path removes it.
            if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
                long currentTime = System.currentTimeMillis();
                // lastPostTime starts at 0, so the first playing tick posts at once. After a post
                // at 10 000 ms, ticks at 11 000 and 12 000 are skipped and the tick at 13 000
                // posts again.
                if (currentTime - lastPostTime >= 3000) {
                    EventBus.getDefault().post(new NotificationEvent(5, mStudyTime));
                    lastPostTime = currentTime;
                }
            }
            // The runnable always reposts itself and stops only through removeCallbacks.
            // PLAY_BEGIN removes it before posting it again, so only one chain is ever pending.
            mHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Packs the chapter context into arguments that onAttach reads back. "pageIndex" here is the
     * chapter-list page that ends up in mListPageIndex, not the pager position held in mPageIndex.
     */
    public static VideoDetailsPlayTwoFragment newInstance(String image, int isBuy, int isStudy, boolean isLoad, boolean isFull,
                                                          boolean isDlna, float playProgress, float rate, int pageIndex, boolean isLandscape) {
        VideoDetailsPlayTwoFragment fragment = new VideoDetailsPlayTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLoad", isLoad);
        bundle.putBoolean("isFull", isFull);
        bundle.putBoolean("isDlna", isDlna);
        bundle.putString("image", image);
        bundle.putInt("buy", isBuy);
        bundle.putInt("isStudy", isStudy);
        bundle.putFloat("playProgress", playProgress);
        bundle.putFloat("rate", rate);
        bundle.putInt("pageIndex", pageIndex);
        bundle.putBoolean("isLandscape", isLandscape);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        // Arguments are absent only when the fragment is created without newInstance, and then
        // every field keeps its declared default.
        if (getArguments() != null) {
            bookImage = getArguments().getString("image");
            isBuy = getArguments().getInt("buy");
            isStudy = getArguments().getInt("isStudy");
            isLoad = getArguments().getBoolean("isLoad", false);
            isDlnaOpen = getArguments().getBoolean("isDlna", false);
            mIsFullScreens = getArguments().getBoolean("isFull", false);
            mPlayProgress = getArguments().getFloat("playProgress");
            // This is the chapter-list page. The pager position stays 0 until setPausePlay is
            // called.
            mListPageIndex = getArguments().getInt("pageIndex");
            padLandscape = getArguments().getBoolean("isLandscape");
        }
    }

    public void refreshData(String image, int isBuy, int isStudy, boolean isLoad, boolean isFull, boolean isDlna,
                            float playProgress, float rate, int pageIndex, boolean isLandscape) {
        // Captured before isDlnaOpen is overwritten below, so that a cast opened under the old
        // arguments is stopped even when the new arguments leave casting off.
        boolean needStopPreviousDlna = isDlnaOpen;
        if (mBinding != null) {
            // 停止当前播放
            setStopPlay();
            if (needStopPreviousDlna) {
                setDlnaStopPlay();
            }
            if (mBinding.superPlayerView.mSuperPlayer != null) {
                mBinding.superPlayerView.mSuperPlayer.stop();
            }
        }
        // Drops pending or running translate calls so that a word popup for the previous chapter
        // cannot open after the refresh.
        cancelWordTranslateRequests();
        bookImage = image;
        this.isBuy = isBuy;
        this.isStudy = isStudy;
        this.isLoad = isLoad;
        isDlnaOpen = isDlna;
        mIsFullScreens = isFull;
        mPlayProgress = playProgress;
        mVideoRate = rate;
        mListPageIndex = pageIndex;
        padLandscape = isLandscape;
        // reset playback/progress
        resetPlaybackStateForRefresh();
        // requireActivity throws when the fragment is detached, so the view model is read only
        // while it is added.
        if (isAdded()) {
            ChapterDataViewModel chapterDataViewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
            if (chapterDataViewModel.getDataValue() != null) {
                mDetailsData = chapterDataViewModel.getDataValue().getChapterBean();
                // The list is cleared before copying, so repeated refreshes never accumulate
                // catalog entries.
                mList.clear();
                if (StringUtil.isListNotEmpty(chapterDataViewModel.getDataValue().getList())) {
                    mList.addAll(chapterDataViewModel.getDataValue().getList());
                }
            }
        }
        if (mBinding != null) {
            mBinding.superPlayerView.setPadLandscape(padLandscape);
            // A hidden fragment that was not asked to load keeps its data until onHiddenChanged
            // shows it, and isLoad is set so that the show does not load a second time.
            if (this.isLoad || !isHidden()) {
                this.isLoad = true;
                initViewData();
            }
        }
    }

    /**
     * Resets only per-chapter playback state. Saved preferences such as the rate, play order and
     * repeat count survive a refresh.
     */
    private void resetPlaybackStateForRefresh() {
        // The study-time chain is removed first, so it cannot post the zeroed study time that the
        // following lines set.
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        mStudyTime = 0;
        mSubtitlesIndex = 0;
        mStudyProgress = 0;
        mVideoProgressMS = 0;
        mVideoRepeatIndex = 0;
        mRepeatStartSeek = 0;
        mRepeatStartTime = 0;
        mRepeatEndTime = 0;
        mVideoTime = 0f;
        mCountDownTime = -1;
        mClickReadMode = false;
        mRepeatType = false;
        isPlayOver = false;
        isDlnaPlay = false;
        isDlnaNext = false;
        mDlnaPercent = 0;
        mDlnaNetError = false;
        isCloseDlna = false;
        isShowWord = false;
        // Both subsection adapters hold this same list, so they see it empty until setDetailsData
        // refills it and notifies them.
        mSectionList.clear();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // First-time read of the chapter. Unlike refreshData it does not clear mList, because this
        // runs once per view.
        ChapterDataViewModel chapterDataViewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
        if (chapterDataViewModel.getDataValue() != null) {
            mDetailsData = chapterDataViewModel.getDataValue().getChapterBean();
            if (StringUtil.isListNotEmpty(chapterDataViewModel.getDataValue().getList())) {
                mList.addAll(chapterDataViewModel.getDataValue().getList());
            }
        }
        // 初始化默认1.0最好
        mVideoRate = MMKV.defaultMMKV().getFloat("videoRate", 1.0f);
        // Restores the timed-stop row so that the timing popup preselects it. Only row 7 also
        // changes what switchBookChapter does.
        mTimingType = MMKV.defaultMMKV().getInt("videoTimeType", 0);
        int videoOrder = MMKVUtils.INSTANCE.getInt("videoOrder");
        // setViewPlaySort also writes the order back to MMKV and to the float window, so the
        // window shows the same order as this page.
        setViewPlaySort(videoOrder);
        initService();
        mBinding.superPlayerView.setPadLandscape(padLandscape);
        // 隐藏全屏播放器的底部区域
        mBinding.superPlayerView.mFullScreenPlayer.setLayoutFullBottomHide(true);
        // Kept in the separate "first" MMKV store. Once the notice is closed it stays hidden,
        // including when leaving full screen in setIsFullScreen.
        boolean showView = MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false);
        mBinding.videoDescLay.setVisibility(showView ? View.GONE : View.VISIBLE);
        mBinding.superPlayerView.mWindowPlayer.mIvDlna.setImageResource(R.drawable.video_dlna_icon);
        mBinding.superPlayerView.mFullScreenPlayer.mIvDlna.setVisibility(View.GONE);
        mBinding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Without item animations, the selection changes made on every progress tick redraw in
        // place rather than playing change animations.
        mBinding.videoRecyclerView.setItemAnimator(null);
        mRecyclerAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoRecyclerView.setAdapter(mRecyclerAdapter);
        // The detector is also attached as a scroll listener, so it can tell setRecyclerViewScroll
        // whether the user is dragging the list.
        mScrollDetector = new RecyclerViewScrollDetector(mBinding.videoRecyclerView);
        mBinding.videoRecyclerView.addOnScrollListener(mScrollDetector);
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(enDataInfo, zhDataInfo);
            }
        });
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson dataInfo, int position) {
                // A word lookup in progress blocks seeking, so a tap that lands on a word does not
                // also jump the video.
                if (isShowWord) return;
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCheckTime < 500) return;
                lastCheckTime = currentTime;
                setItemPlay(dataInfo, position);
            }
        });
        mRecyclerAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String word) {
                // The flag is set before the lookup starts, so a second selection arriving during
                // the network request is ignored.
                if (isShowWord) return;
                isShowWord = true;
                setItemWordData(word);
            }
        });
        mBinding.videoFullRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.videoFullRecyclerView.setItemAnimator(null);
        mRecyclerFullAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoFullRecyclerView.setAdapter(mRecyclerFullAdapter);
        mFullScrollDetector = new RecyclerViewScrollDetector(mBinding.videoFullRecyclerView);
        mBinding.videoFullRecyclerView.addOnScrollListener(mFullScrollDetector);
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerFullAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(enDataInfo, zhDataInfo);
            }
        });
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerFullAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson dataInfo, int position) {
                if (isShowWord) return;
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCheckTime < 500) return;
                lastCheckTime = currentTime;
                setItemPlay(dataInfo, position);
            }
        });
        mRecyclerFullAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String word) {
                if (isShowWord) return;
                isShowWord = true;
                setItemWordData(word);
            }
        });
        // 选集
        mBinding.videoRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoRvSubsectionView.setAdapter(mVideoSubsectionAdapter);
        mVideoSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Section ids are 1-based cue numbers, so section id 3 seeks to cue index 2.
                int getId = mSectionList.get(position).getId() - 1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                // The seek runs 200 ms after the strip highlight changes. The chapter data may
                // have been replaced in that time, so the bounds are checked inside the runnable.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A computed index of -1, from a section id of 0, or one past the cue
                        // list, is dropped silently.
                        if (getId >= 0 && mDetailsData != null &&
                                StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && getId < mDetailsData.getEn_vtt_url_json().size()) {
                            VideoYuanwenApi.EnVttUrlJson dataInfo = mDetailsData.getEn_vtt_url_json().get(getId);
                            setItemPlay(dataInfo, getId);
                        }
                    }
                }, 200);
            }
        });

        mBinding.videoFullRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoFullSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoFullRvSubsectionView.setAdapter(mVideoFullSubsectionAdapter);
        mVideoFullSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int getId = mSectionList.get(position).getId() - 1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                // Same 200 ms delay and bounds check as the window strip, so both strips seek to
                // the same cue.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getId >= 0 && mDetailsData != null &&
                                StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && getId < mDetailsData.getEn_vtt_url_json().size()) {
                            VideoYuanwenApi.EnVttUrlJson dataInfo = mDetailsData.getEn_vtt_url_json().get(getId);
                            setItemPlay(dataInfo, getId);
                        }
                    }
                }, 200);
            }
        });
        // 事件监听器
        setSuperPlayerListener();
        // 点击事件回调
        setViewClickBtn();
        // When isLoad is false, loading waits for onHiddenChanged(false) or refreshData, so pages
        // that are never shown make no requests.
        if (isLoad) {
            initViewData();
        }
    }

    private void initViewData() {
        // Requests a translation token on every load. translate uses whatever token has arrived by
        // the time a lookup falls through to it.
        textTrans();
        // A stored 0 is treated as 10000, which setRepeatNumType shows as unlimited because it is
        // above 1000. Any stored count from 1 to 1000 is shown as a number.
        mRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");
        setRepeatNumType();
        // The chapter is loaded before the rate, so setPlayerRate applies the saved rate after the
        // new model has been handed to the player.
        setDetailsData();
        setPlayerRate();
        setSelectedPosition();
        // The float window is only given the catalog for logged-in users who bought or are
        // studying the book, the same rule used for every other float-window update.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setBookChapterList(mList, mListPageIndex);
        }
    }

    /**
     * Rebuilds the page for the chapter in mDetailsData. Both subtitle adapters are emptied before
     * the checks, so old cues never stay on screen, even on the error path.
     */
    private void setDetailsData() {
        mRecyclerAdapter.clear();
        mRecyclerFullAdapter.clear();
        // A null chapter, a missing binding or a detached fragment shows a toast, zeroes the time
        // labels and calls finish instead of playing.
        if (mDetailsData == null || mBinding==null||!isAdded()) {
            setToastMessage("数据异常，请稍后重试");
            if (mBinding!=null){
                mBinding.videoTimeTv.setText("00:00/00:00");
                mBinding.videoFullPlayTime.setText("00:00");
            }
            finish();
        } else {

            // Clearing the flag lets the cast path advance again after this chapter ends.
            isDlnaNext = false;
            mBinding.videoSbPlayerViewProgress.setProgress(0);
            mSectionList.clear();
            // Passing -1 resets the de-duplication in setRecyclerViewScroll, so the first progress
            // tick can select cue 0.
            setRecyclerViewScroll(-1);

            mBinding.videoHideCollectBtn.setImageResource(mDetailsData.getIs_collect() == 1
                    ? R.drawable.shoucang : R.drawable.wei_shoucang_ic);

            // When there is no animation list, one entry is made from the chapter's own url with
            // is_not_vtt 1. The cast subtitle dialog and getDlnaVideoUrl then always have at least
            // one entry to work with.
            if (!StringUtil.isListNotEmpty(mDetailsData.getBook_chapter_animation())) {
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
            // The argument progress wins when it is positive. An argument of 42 starts playback at
            // 42 s, while an argument of 0 uses the server's player_progress.
            mStudyTime = mPlayProgress > 0 ? mPlayProgress : mDetailsData.getPlayer_progress();
            // Zeroed so that a later chapter switch starts from its own saved or zero position
            // rather than reusing the argument.
            mPlayProgress = 0;


            // Click-read and repeat are switched off on every load, because their millisecond
            // windows belong to the previous chapter's cues.
            mClickReadMode = false;
            mBinding.videoClickReadImg.setImageResource(R.drawable.diandu);
            mBinding.videoFullClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
            mRepeatType = false;
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
            mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);


            // An empty play address only shows a toast and resets the time labels, and the rest of
            // the setup still runs.
            if (StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url())) {
                setToastMessage("播放地址异常，无法播放！");
                mBinding.videoTimeTv.setText("00:00/00:00");
                mBinding.videoFullPlayTime.setText("00:00");
            }

            // Sections are appended after the clear above, so the strips show only this chapter's
            // sections.
            if (mDetailsData.getVtt_arr() != null && !mDetailsData.getVtt_arr().isEmpty()) {
                mSectionList.addAll(mDetailsData.getVtt_arr());
            }
            mVideoFullSubsectionAdapter.notifyDataSetChanged();
            mVideoSubsectionAdapter.notifyDataSetChanged();
            mBinding.videoRvSubsectionView.setVisibility(StringUtil.isListNotEmpty(mSectionList) ? View.VISIBLE : View.GONE);
            mBinding.videoFullRvSubsectionView.setVisibility(StringUtil.isListNotEmpty(mSectionList) ? View.VISIBLE : View.GONE);
            //设置字幕
            if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
                mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                mRecyclerFullAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
            } else {
                mRecyclerAdapter.notifyDataSetChanged();
                mRecyclerFullAdapter.notifyDataSetChanged();
            }

            String mPlayUrl = mDetailsData.getM3u8_url();
            // A known host prefix is stripped from the address, and the remainder is passed
            // through StringUtil.getHttpVoice to build the url the player uses.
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
            mBinding.superPlayerView.playWithModelNeedLicence(mPlayerModel);
            mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
            mBinding.superPlayerView.mSuperPlayer.pause();
            mBinding.superPlayerView.onPause();


            //字幕颜色
            mSubtitlesColor = MMKVUtils.INSTANCE.getString("zimuTextColor");
            // An unset colour is stored as the blue default, so the colour popup, which switches
            // on mSubtitlesColor, preselects blue.
            if (TextUtils.isEmpty(mSubtitlesColor)) {
                MMKVUtils.INSTANCE.put("zimuTextColor","#0056FF");
                mSubtitlesColor = "#0056FF";
            }
            // The Chinese colour is not defaulted and is passed on as stored, possibly empty.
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


            // The cast url follows the saved cast subtitle type, so a cast keeps the subtitle
            // choice from earlier chapters.
            mDlnaVideoUrl = getDlnaVideoUrl();
            mDlnaVideoName = mDetailsData.getChapter_name();

            // When a cast is already open, for example after a chapter switch while casting, the
            // new chapter is sent straight to the receiver instead of updating the local layout.
            if (isDlnaOpen) {
                if (mDlnaType == 1) setStartLeLinkDlnaPlay();
                else setStartDlnaPlay();
            } else{
                boolean hiddenVideo = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");
                // Only mp4 addresses show the video area, and only when the user has not hidden
                // video. Everything else gets the audio layout with the cast button.
                if (mDetailsData.getM3u8_url() != null && mDetailsData.getM3u8_url().endsWith("mp4") && !hiddenVideo){
                    mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
                    mBinding.superPlayerView.setVisibility(View.VISIBLE);
                    mBinding.topVideoView.setVisibility(View.VISIBLE);
                    mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
                }else {
                    mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
                    mBinding.superPlayerView.setVisibility(View.GONE);
                    mBinding.topVideoView.setVisibility(View.GONE);
                    mBinding.videoDlnaMp3Btn.setVisibility(View.VISIBLE);
                    // The audio layout cannot stay in full screen. The settings popup is
                    // dismissed, the full-screen view is removed and the player switches back to
                    // window mode.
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
            if (MMKVUtils.INSTANCE.getInt("dlnaSwitch") == 0) {
                mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
            }
            // "isVideoSubtitleShow" true means hidden, so the overlay is GONE when the flag is
            // set.
            mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
        }
    }

    // Picks the animation url matching the saved DLNA subtitle type, else the first one not flagged 1
    private String getDlnaVideoUrl() {
        // Entries are checked in list order. The first one with a url whose is_not_vtt equals
        // srtType wins, where srtType 0 also accepts is_not_vtt 3 and srtType 2 also accepts 0.
        int srtType = MMKVUtils.INSTANCE.getInt("dlnaSrtType");
        String playUrl = mDetailsData.getM3u8_url();
        if (StringUtil.isListNotEmpty(mDetailsData.getBook_chapter_animation())) {
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
                if (!StringUtil.isNullOrEmpty(mDetailsData.getBook_chapter_animation().get(i).getM3u8_url())) {
                    // Worked example: srtType 0 with entries [is_not_vtt 1, is_not_vtt 3] passes
                    // over the first and returns the second. The cast subtitle dialog stores its
                    // type 3 as 0, so that choice comes back here as the entry flagged 3.
                    if (srtType == 0 && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() == 3)
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    else if (srtType == 2 && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() == 0)
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                    else if (srtType == mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt())
                        return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                }
            }
            // The fallback skips entries flagged 1. The synthesized entry from setDetailsData
            // carries that flag, so it is skipped here.
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
                if (!StringUtil.isNullOrEmpty(mDetailsData.getBook_chapter_animation().get(i).getM3u8_url())
                        && mDetailsData.getBook_chapter_animation().get(i).getIs_not_vtt() != 1) {
                    return mDetailsData.getBook_chapter_animation().get(i).getM3u8_url();
                }
            }
        }
        // Reached when there is no animation list or no entry qualifies, so casting uses the
        // chapter's play address.
        return playUrl;
    }

    /**
     * Called once from initView. Each window control has a full-screen twin wired to the same
     * helper, so both modes behave alike.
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
                MMKV.mmkvWithID("first").putBoolean("isVideoNoticeShow", true);
                mBinding.videoDescLay.setVisibility(View.GONE);
            }
        });

        // 横屏控件显示或隐藏时同步横屏底部栏
        mBinding.superPlayerView.mFullScreenPlayer.setViewShowOrHideListener(new FullScreenPlayer.OnViewShowOrHideListener() {
            @Override
            public void onViewShowOrHide(boolean isShow) {
                // The full-screen bottom bar follows the player's own controller, showing and
                // hiding with it.
                mBinding.videoFullBottomView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });

        // 初始化文本双击帮助类
        mTextDoubleClickHelper = new TextDoubleClickHelper(requireContext(), mBinding.videoItemSubsectionEn);
        mTextDoubleClickHelper.setOnTextExtractListener(new TextDoubleClickHelper.OnTextExtractListener() {
            @Override
            public void onTextExtracted(String content) {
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
                // While casting, the button drives the receiver: isDlnaPlay picks pause or resume.
                // Lelink resumes with resume(), while DLNASender resumes with play().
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
                // Same routing as the window play button, so both buttons act on the receiver
                // while casting.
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
                // Type 1 is the previous chapter and 2 the next. switchBookChapter saves progress
                // for both before asking the server.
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
                // Only the release of a drag seeks. The bar's maximum is the duration in seconds,
                // so its progress value is the target second.
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                // Until the duration is known the bar has no real scale, so releases are ignored.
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
                // Hiding the full-screen subtitle panel shows the button that brings it back, and
                // the next handler does the reverse.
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
                // While casting, speed can only be changed through Lelink on a receiver that
                // supports rate. DLNASender casting always refuses with a toast.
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
                // Click-read needs the English cue list, because it pauses at the current cue's
                // end time.
                if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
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
                if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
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
                if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
                    // Repeat switches click-read off first, because both modes act on cue end
                    // times and only one may run at a time.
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
                if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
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
                // Follow-read pauses local playback, stops the study-time chain and passes the
                // chapter id, current cue index and duration to FollowReadActivity.
                if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                    mHandler.removeCallbacks(mUpdateProgressRunnable);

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

        // 横屏跟读
        mBinding.videoFullReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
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
                // Toggles the operation panel and flips the arrow icon to match.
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
                    // Only mp4 chapters have a video area to collapse, so the button does nothing
                    // for audio.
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

                // The stored is_collect value decides between adding and cancelling. The icon
                // changes only in the request's success callback.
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
                // The first cast tap shows a loading dialog and fetches the switch configuration.
                // getSwitchData's success continues into setSwitchDlnaData, so the user does not
                // need to tap again.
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
                // Changing the receiver pauses local playback and passes the current cast url and
                // name to the device activity.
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
                hashMap.put("dlnaUrl", StringUtil.getHttpDlna(mDlnaVideoUrl));
                hashMap.put("dlnaName", mDlnaVideoName);
                UiManager.switcher(requireContext(), hashMap, VideoDlnaDeviceActivity.class);
            }
        });

        // 点击DLNA视频外部播放关闭按钮，关闭投屏
        mBinding.videoDlnaCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver is stopped first, and then setStopDlnaPlay restores the local
                // layout, saves progress and resumes local playback.
                isCloseDlna = true;
                if (mDlnaType == 1) {
                    LelinkSourceSDK.getInstance().stopPlay();
                } else {
                    DLNASender.getInstance().stopDLNA();
                }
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
                // The full-screen view is removed before switching to window mode, the same
                // sequence setDetailsData uses for the audio layout.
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
                // Full-screen changes started by the player's own controls go through
                // setIsFullScreen too, so the page layout and bars follow.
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
                // A stop from the player view is handled like a user pause: icons, float window
                // and study-time chain are all updated.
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


    // dlna投屏
    private void setSwitchDlnaData() {
        // With both switches on, the user picks a type. With one on, that type is used directly.
        // With neither on, nothing happens.
        if (mSwitchData == null) return;
        // 乐播和幕连 都开启时
        if (mSwitchData.getLebo_switch() == 1 && mSwitchData.getMulian_switch() == 1) {
            setSwitchDlna();
        } else if (mSwitchData.getLebo_switch() == 1) {
            mDlnaType = 1;
            setJumpToDlna();
        } else {
            if (mSwitchData.getMulian_switch() == 1) {
                mDlnaType = 0;
                setJumpToDlna();
            }
        }
    }

    // 投屏选择
    private void setSwitchDlna() {
        new XPopup.Builder(getContext())
                .asBottomList("选择投屏", new String[]{"幕连投屏", "乐播投屏"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The chooser's row order matches mDlnaType, so row 0 selects DLNASender
                        // and row 1 selects Lelink.
                        mDlnaType = position;
                        setJumpToDlna();
                    }
                })
                .show();
    }


    private void setJumpToDlna() {
        // Local playback is paused before the picker opens. onVideoKeyEvent type 3 is where a
        // chosen device is taken in.
        mBinding.superPlayerView.onPause();
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isBuy == 1 || isStudy == 1) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        HashMap<String, Object> map = new HashMap<>();
        // 投屏类型 0：幕连投屏 1：乐播投屏
        map.put("dlnaType", mDlnaType);

        if (mSwitchData != null) {
            map.put("dlnaImage", mSwitchData.getTou_ping_image());
            map.put("dlnaImageUrl", mSwitchData.getTou_ping_image_url());
        }
        UiManager.switcher(requireActivity(), map, VideoDlnaDeviceActivity.class);
    }


    // 点击dlna
    private void setDlnaSwitchSubtitlesBtnDialog() {
        // The dialog lists the chapter's animation entries, which setDetailsData guarantees are
        // present.
        DlnaSwitchSubtitlesDialog builder = new DlnaSwitchSubtitlesDialog(requireContext(), mDetailsData.getBook_chapter_animation());
        builder.setOnDlnaSwitchSubtitlesListener(new DlnaSwitchSubtitlesDialog.OnDlnaSwitchSubtitlesListener() {
            @Override
            public void setDlnaData(String vttUrl, String subtitlesName, int dlnaSrtType) {
                // 类型 3 与 0 互换后保存
                MMKVUtils.INSTANCE.put("dlnaSrtType", dlnaSrtType == 3 ? 0 : (dlnaSrtType == 0 ? 3 : dlnaSrtType));
                // An entry without a url falls back to the chapter's play address.
                if (StringUtil.isNullOrEmpty(vttUrl)) {
                    vttUrl = mDetailsData.getM3u8_url();
                }
                mDlnaVideoUrl = vttUrl;
                mDlnaVideoName = subtitlesName;
                // setDlnaVideo restarts the cast on the current receiver with the new url and
                // name.
                setDlnaVideo();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .asCustom(builder)
                .show();
    }


    //集数
    private void showVideoChapterBottom() {
        VideoZhangjieBottomListPop builder = new VideoZhangjieBottomListPop(requireContext(), mBookChapterId, mDetailsData.getBook_name(), mDetailsData.getBook_id(), isBuy, mList, mListPageIndex);
        builder.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity bean) {
                // Picking the chapter already playing does nothing.
                if (bean.getId() == mBookChapterId) return;
                // savaVideoProgress reads mBookChapterId and mStudyTime while it builds the
                // request, so it must run before they are replaced below.
                savaVideoProgress(mStudyTime, false);
                mStudyTime = 0f;
                mPlayProgress = 0f;
                mBookChapterId = bean.getId();
                mBinding.superPlayerView.onPause();
                mHandler.removeCallbacks(mUpdateProgressRunnable);
                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                mBinding.superPlayerView.mSuperPlayer.pause();
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                // Other listeners learn of the switch before the details request starts, and the
                // request's success runs setDetailsData.
                EventBus.getDefault().post(new SwitchChaptersEvent(bean.getBook_id(), mBookChapterId, isDlnaOpen));
                getVideoDetails();
            }
        });
        builder.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请刷新后重试");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", mDetailsData.getBook_id());
                UiManager.switcher(requireContext(), map, BookDetailsActivity.class);
                // Opening book details also backs out of this screen, so the player does not stay
                // behind it.
                requireActivity().onBackPressed();
            }
        });
        builder.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int pageCount) {
                // Remembers the page the popup reached, so the next popup and the float window
                // start there.
                mListPageIndex = pageCount;
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(builder)
                .show();
    }


    // 句子解析弹窗
    private void setShowParseDialog(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
        // Every playback path is paused before the popup opens, so the sentence can be studied
        // without the video running on.
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isBuy == 1 || isStudy == 1) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        ResolveStatementPopupView builder = new ResolveStatementPopupView(requireContext(), enDataInfo);
        builder.setOnItemClickListener(new ResolveStatementPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                // The Chinese cue may be null. An empty string is then sent with a favourite.
                String zhText = zhDataInfo != null ? zhDataInfo.getText() : "";
                String enText = enDataInfo.getText();
                String startTime = enDataInfo.getStart_time();
                String endTime = enDataInfo.getEnd_time();
                int vttId = enDataInfo.getId();
                switch (view.getId()) {
                    case R.id.tv_pop_biji:
                        // The type passed depends on the "is_hidden_analysis" flag: with the flag
                        // at 1 the note row sends 0 and the note-list row 1, otherwise 1 and 2.
                        // The analysis row always sends 0.
                        showBottomNotePop(enText, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 0 : 1);
                        break;
                    case R.id.tv_pop_bijilist:
                        showBottomNotePop(enText, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 1 : 2);
                        break;
                    case R.id.tv_pop_copy:
                        if (StringUtil.isNullOrEmpty(enText)) {
                            return;
                        }
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("copy content", enText);
                        // Only the English text is copied. A copy of an empty sentence returns
                        // before touching the clipboard.
                        cm.setPrimaryClip(mClipData);
                        setToastMessage(getString(R.string.share_platform_copy_hint));
                        break;
                    case R.id.tv_pop_jiexi:
                        showBottomNotePop(enText, vttId, 0);
                        break;
                    case R.id.tv_pop_shoucang:
                        // The cue's is_collect value decides between adding and removing, and the
                        // callbacks update both language lists to match.
                        if (enDataInfo.getIs_collect() == 0) {
                            setCollectAddItem(enText, zhText, startTime, endTime, vttId);
                        } else {
                            setCollectDelItem(vttId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asCustom(builder)
                .show();
    }


    // 显示弹框
    private void showBottomNotePop(String enText, int vttId, int type) {
        // Full screen is passed as 1 and window mode as 0, together with the cue id, the book and
        // the chapter.
        VideoJieXiPop builder = new VideoJieXiPop(requireContext(), getParentFragmentManager(), mIsFullScreens ? 1 : 0, vttId, enText, mDetailsData.getBook_id(), mDetailsData.getId(), type);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(builder)
                .show();
    }


    // 单词弹窗
    private void setItemWordData(String text) {
        text = StringUtil.removeEdgePunctuation(text);
        String regex = "^[\\p{Punct}]+";
        // After the edge clean-up, any leading run of ASCII punctuation still present is removed,
        // so "'hello" becomes "hello".
        String result = text.replaceAll(regex, "");
        if (isDlnaOpen) {
            // While casting, both receiver SDKs are paused whatever mDlnaType is.
            DLNASender.getInstance().pause();
            LelinkSourceSDK.getInstance().pause();
        }
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isBuy == 1 || isStudy == 1) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        // Text that is not a single word clears the guard at once, so the next tap can start a
        // lookup.
        if (!StringUtil.isWord(result)) {
            isShowWord = false;
            return;
        }
        getWordData(result);
    }


    // 点击点读
    private void setClickReadClick() {
        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            // The guard stops an index past the end from reading the cue list, for example after a
            // chapter switch to a shorter list.
            if (mSubtitlesIndex > mDetailsData.getEn_vtt_url_json().size() - 1) return;
            mRepeatType = false;
            // The end time is taken before the toggle, so switching on arms the pause at the
            // current cue's end. If that cue ends at 5200 ms, the first progress event at or after
            // 5200 ms pauses playback.
            mClickReadEndTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mSubtitlesIndex).getEnd_time());
            mClickReadMode = !mClickReadMode;
            mBinding.videoClickReadImg.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.diandu);
            mBinding.videoClickReadTv.setTextColor(mClickReadMode ? Color.parseColor("#ff4501") : Color.parseColor("#000000"));
            mBinding.videoFullClickReadBtn.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.video_click_read_icon);
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
            mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);
        }
    }


    // 切换播放/暂停
    private void setVideoPlayState() {
        SuperPlayerDef.PlayerState playerState = mBinding.superPlayerView.mSuperPlayer.getPlayerState();
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            // Any pause from here also stops the study-time chain and posts the paused
            // notification.
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        }
        if (mClickReadMode) {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                }
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            } else {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(true);
                    }
                }
                // In click-read mode, resuming restarts the current cue from its start instead of
                // continuing from the paused position.
                setVideoPlayByIndex(mSubtitlesIndex);
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);

            }
        } else {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                }
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);

            } else {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(true);
                    }
                }
                // 复读时播放到句尾则跳回复读起点
                if (mRepeatType && mRepeatStartSeek > 0 && mVideoProgressMS >= mClickReadEndTime) {
                    mBinding.superPlayerView.mSuperPlayer.seek((int) mRepeatStartSeek);
                } else {
                    mBinding.superPlayerView.mSuperPlayer.resume();
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);

            }
        }
    }


    /**
     * progress is a second from the seek bar. The local player is paused at once and the seek runs
     * in a posted task on the main thread.
     */
    private void setProgressToVideo(int progress) {
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // Within one second of the end counts as finished. With a 300.0 s duration, a drop
                // at 300 s triggers the save-and-advance path, while a drop at 299 s does not.
                if (progress > mVideoTime - 1) {
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                    EventBus.getDefault().post(new NotificationEvent(8, 0F, false));
                    mPlayProgress = 0f;
                    // Saving with isXiayi true lets savaVideoProgress call setNextVideo when the
                    // request ends.
                    savaVideoProgress(0, true);
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)){
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                } else if (progress == 0) {
                    if (mDetailsData == null) return;
                    if (!StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) return;
                    String startTime = mDetailsData.getEn_vtt_url_json().get(0).getStart_time();
                    String endTime = mDetailsData.getEn_vtt_url_json().get(0).getEnd_time();
                    float startSeek = TimePercentage.parseFloatTime(startTime);
                    long timeLong = TimePercentage.getTimeLong(endTime);
                    mRepeatStartTime = TimePercentage.getTimeLong(startTime);
                    mRepeatEndTime = timeLong;
                    if (mRepeatType) mRepeatStartSeek = startSeek;
                    if (mClickReadMode) mClickReadEndTime = timeLong;
                    mSubtitlesIndex = 0;
                    setRecyclerViewScroll(mSubtitlesIndex);
                    if (isDlnaOpen){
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
                    if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
                        // Other positions snap to the start of the cue found for that second. A
                        // drop at 12 s inside a cue that starts at 10.5 s plays from 10.5 s.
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
        // The icons switch to the pause state straight away, before the posted task runs.
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
    }

    /**
     * Moves to cue index and sets the repeat window to that cue. Callers must pass an index within
     * the English list.
     */
    private void setVideoPlayByIndex(int index) {
        if (mDetailsData == null) return;
        if (!StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) return;
        // Scrolling only when the index changes keeps a restart of the same cue from re-centring
        // the list.
        if (mSubtitlesIndex != index) setRecyclerViewScroll(index);
        mSubtitlesIndex = index;
        String startTime = mDetailsData.getEn_vtt_url_json().get(index).getStart_time();
        String endTime = mDetailsData.getEn_vtt_url_json().get(index).getEnd_time();
        float startSeek = TimePercentage.parseFloatTime(startTime);
        long timeLong = TimePercentage.getTimeLong(startTime);
        long timeLong1 = TimePercentage.getTimeLong(endTime);
        mRepeatStartTime = timeLong;
        mRepeatEndTime = timeLong1;
        if (isDlnaOpen){
            if (mDlnaType == 1) {
                // Lelink takes an int and DLNA a long, so any fractional seconds in startSeek are
                // dropped on cast devices. The local player receives the full float.
                LelinkSourceSDK.getInstance().seekTo((int) startSeek);
                LelinkSourceSDK.getInstance().resume();
            } else {
                DLNASender.getInstance().seekTo((long) startSeek);
                DLNASender.getInstance().play();
            }
        } else {
            mBinding.superPlayerView.mSuperPlayer.seek(startSeek);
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
                                // The row index goes straight to setViewPlaySort, which stores it
                                // and updates labels and icons.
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
                                // The float window is sent the row index, not the rate value.
                                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                    FloatWindowWidget.getInstance().setVideoRate(position);
                                }
                                // Rows 0 to 5 map to 2.0, 1.5, 1.25, 1.0, 0.8 and 0.5 in
                                // setPlayerRateView.
                                setPlayerRateView(position);
                            }
                        },
                        0, 0)
                .show();
    }

    private void setChangeSubtitles() {
        // The list is rebuilt from MMKV only when empty. An unset preference is stored as all four
        // languages, 0 to 3.
        if (!StringUtil.isListNotEmpty(mLanguageType)) {
            mLanguageType.clear();
            String videoLanguageType = MMKVUtils.INSTANCE.getString("videoLanguageType");
            if (StringUtil.isNullOrEmpty(videoLanguageType)) {
                MMKVUtils.INSTANCE.put("videoLanguageType", "0,1,2,3");
                videoLanguageType = "0,1,2,3";
            }
            int[] ints = Arrays.stream(videoLanguageType.split(",")).mapToInt(s -> Integer.parseInt(s)).toArray();
            if (ints != null) {
                for (int anInt : ints) {
                    mLanguageType.add(anInt);
                }
            }
        }
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        // Moves to the next language in the list and wraps around. With [0,1,2,3], language 2 goes
        // to 3 and 3 goes back to 0.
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
            // A one-entry list, or a current language that is not in the list, falls back to the
            // first entry.
            MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
            setSelectedPosition();
        }

    }

    private void setRepeatNumType() {
        // Counts above 1000, including the 10000 used for an unset value, are shown as unlimited.
        // Smaller counts show the number together with the jump-or-stop mode.
        if (mRepeatNum > 1000) {
            mBinding.videoRepeatNumType.setText("无限");
            mBinding.videoFullRepeatNumType.setText("无限");
        } else {
            mBinding.videoRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
            mBinding.videoFullRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }
    }

    private void setSelectedPosition() {
        // Values 0 to 3 follow the language dialog's row order: bilingual, Chinese, English,
        // hidden. Both adapters switch before the overlay.
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        mRecyclerAdapter.setVisiable(videoLanguage);
        mRecyclerFullAdapter.setVisiable(videoLanguage);
        switch (videoLanguage) {
            case 0:
                mBinding.videoChangeSubtitlesImg.setImageResource(R.drawable.shuangyu_1);
                mBinding.videoChangeSubtitlesTv.setText("双语");
                mBinding.videoFullChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_1);
                mBinding.videoItemSubsectionEn.setVisibility(View.VISIBLE);
                mBinding.videoItemSubsectionCn.setVisibility(View.VISIBLE);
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
                // Hidden mode hides the overlay whatever "isVideoSubtitleShow" says.
                mBinding.videoSubtitleView.setVisibility(View.GONE);
                break;
        }
    }

    private void setPlayerRate() {
        // The float is matched by its string form, so 1.0f gives "1.0" and takes the default row
        // 3. A value not listed, such as 0.75, also falls back to 1.0.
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

    private void setPlayerRateView(int position) {
        // The speed label is black only for 1.0x. Every other row highlights it.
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

    private void setVideoSpeed(Float rate) {
        // The rate is stored in the field and in MMKV, so the next initView restores it.
        mVideoRate = rate;
        // A cast receiver gets the rate only while it is playing and supports rate.
        if (isDlnaOpen && isDlnaPlay && LelinkSourceSDK.getInstance().isSupportRate(mLelinkServiceInfo)) {
            LelinkSourceSDK.getInstance().setRate(mVideoRate);
        }
        MMKVUtils.INSTANCE.put("videoRate", rate);
        if (mBinding.superPlayerView.mSuperPlayer != null)
            mBinding.superPlayerView.mSuperPlayer.setRate(rate);
    }

    private void setVideoViewRate(String rate) {
        // A receiver report of "0.75" is shown as the 0.8 row, because the list has no 0.75 entry.
        if (rate.equals("0.75")) rate = "0.8";
        // Only the field, the icons and the local player change, while MMKV keeps the user's saved
        // rate.
        mVideoRate = Float.parseFloat(rate);//倍速播放
        setPlayerRateView(rate);
        if (mBinding.superPlayerView.mSuperPlayer != null)
            mBinding.superPlayerView.mSuperPlayer.setRate(mVideoRate);
    }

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

    private void setVideoDlnaRate() {
        // Called when a Lelink cast starts. Without rate support, a rate such as 1.5 raises a
        // toast and falls back to 1.0, and setPlayerRateView(3) also stores 1.0 in MMKV and on the
        // local player.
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
        // Toggles repeat and its icons, then re-arms the window from the current cue, so turning
        // repeat on mid-cue repeats that cue.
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
        setVideoRepeatTime();
    }

    /**
     * 单句重复时的开始跟点秒
     */
    private void setVideoRepeatTime() {
        // Like setRepeatType, this reads the cue list only when isListNotEmpty returns true.
        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            // Clamped to the last cue, so with 10 cues an index of 12 repeats cue 9.
            mVideoRepeatIndex = mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size() ? mSubtitlesIndex :
                    mDetailsData.getEn_vtt_url_json().size() - 1;
            String startTime = mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getStart_time();
            // The start is kept twice: as float seconds for seeking and as milliseconds for
            // comparing with progress.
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
        // Stored even for a value outside 0 to 2, for which the labels are left as they were.
        MMKVUtils.INSTANCE.put("videoOrder", playType);
        mVideoSortType = playType;
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlayOrder(playType);
        }
    }

    /**
     * 设置字幕尺寸
     */
    private void setSubtitlesSize() {
        if (!isAdded()) return;
        // Stored sizes 14, 16, 18 and 22 map to adapter levels 0 to 3, and an unset 0 behaves like
        // 16. Full screen uses the larger dimension set, so this runs again after a configuration
        // change.
        int zimuTextSize = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        switch (zimuTextSize) {
            case 0:
            case 16:
                mRecyclerFullAdapter.setWordSize(1);
                mRecyclerAdapter.setWordSize(1);
                // The pixel size from getDimensionPixelSize is applied as-is, so it is not scaled
                // a second time.
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_26) :
                        getResources().getDimensionPixelSize(R.dimen.sp_16));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_22) :
                        getResources().getDimensionPixelSize(R.dimen.sp_14));
                break;
            case 18:
                mRecyclerFullAdapter.setWordSize(2);
                mRecyclerAdapter.setWordSize(2);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_28) :
                        getResources().getDimensionPixelSize(R.dimen.sp_18));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_24) :
                        getResources().getDimensionPixelSize(R.dimen.sp_16));
                break;
            case 14:
                mRecyclerFullAdapter.setWordSize(0);
                mRecyclerAdapter.setWordSize(0);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_24) :
                        getResources().getDimensionPixelSize(R.dimen.sp_14));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_20) :
                        getResources().getDimensionPixelSize(R.dimen.sp_12));
                break;
            case 22:
                mRecyclerFullAdapter.setWordSize(3);
                mRecyclerAdapter.setWordSize(3);
                mBinding.videoItemSubsectionEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_30) :
                        getResources().getDimensionPixelSize(R.dimen.sp_22));
                mBinding.videoItemSubsectionCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIsFullScreens ? getResources().getDimensionPixelSize(R.dimen.sp_26) :
                        getResources().getDimensionPixelSize(R.dimen.sp_18));
                break;
        }
    }

    /**
     * 内容点击后，进行视频跳转
     */
    private void setItemPlay(VideoYuanwenApi.EnVttUrlJson bean, int index) {
        // Rejects taps outside the English list, which can happen when a tap arrives as the
        // chapter data changes.
        if (mDetailsData == null || index < 0 || index >= mDetailsData.getEn_vtt_url_json().size()) return;
        mSubtitlesIndex = index;
        String startTime = bean.getStart_time();
        String endTime = bean.getEnd_time();
        long startLong = TimePercentage.getTimeLong(startTime);
        float startF = TimePercentage.parseFloatTime(startTime);
        // Click-read's end moves to the tapped cue in every mode, so click-read stops at the end
        // of the sentence that was tapped.
        mClickReadEndTime = TimePercentage.getTimeLong(endTime);
        // In repeat mode the tapped cue becomes the repeat window. The selection and icons are
        // then left to the progress handler.
        if (mRepeatType) {//单句重复
            mRepeatStartTime = startLong;
            mRepeatStartSeek = startF;
            mRepeatEndTime = mClickReadEndTime;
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
        } else {
            // Outside repeat mode both lists select the cue straight away and the play icon
            // switches to pause.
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
        // Progress is tracked only when isListNotEmpty returns true, the same condition
        // setVideoRepeatTime needs before it indexes the cue list.
        if (mDetailsData == null ||
                !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) return;
        // Records the position and, in repeat mode, decides at the cue end whether to replay, move
        // on or stop. mRepeatNowNum carries the count between calls.
        mVideoProgressMS = seekLong;
        if (mRepeatType) {//单句循环
            if (mVideoProgressMS >= mRepeatEndTime) {//时间到了，进行播放跳转
                // Replays while the next play would still be within the count, for example until
                // the third play when the count is 3.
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
                    // The last cue cannot move on, so it always stops after its repeats.
                    mRepeatLast = mSubtitlesIndex + 1 >= mDetailsData.getEn_vtt_url_json().size();
                    // Stop mode, or the last cue, pauses every playback path and resets the
                    // counter for the next repeat.
                    if (mRepeatLast || !mVideoRepeatType) {//循环到结尾 关闭重复或者关闭单击播放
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
                    } else {//下一句
                        if (mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size()) {
                            mRepeatNowNum = 0;
                            // Jump mode advances one cue and re-arms the window from it before
                            // seeking, so the next sentence starts its own count at 0.
                            mSubtitlesIndex += 1;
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
            // Leaving repeat mode clears the count, so turning it on again starts fresh.
            mRepeatNowNum = 0;
        }
    }

    /**
     * 阅读跟读 意思就是点是视频到点后暂停
     */
    private void setVideoClickRead() {
        // Click-read pause at the end of a cue: the receiver pauses while casting, otherwise the
        // local player pauses and the study chain stops.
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
        // An empty ratio is stored as "19:6", which has no case of its own and takes the 16:9
        // branch.
        mVideoRatio = StringUtil.isNullOrEmpty(scaleValue) ? "19:6" : scaleValue;
        // The ratio is stored even in full screen, so leaving full screen can reapply it.
        if (mIsFullScreens) return;
        // In landscape the screen height and width are swapped, so windowWidth always holds the
        // larger of the two.
        boolean mIsFullScreen = MarketUtils.isLandscapeMode(requireActivity());//小屏横屏显示
        Context mContext = requireContext();
        //获取屏幕宽(像素)
        int windowWidth = mIsFullScreen ? ScreenUtil.getScreenHeight(mContext) : ScreenUtil.getScreenWidth(mContext);
        //获取屏幕高(像素)
        int windowHeight = mIsFullScreen ? ScreenUtil.getScreenWidth(requireContext()) : ScreenUtil.getScreenHeight(requireContext());
        FrameLayout.LayoutParams params;
        switch (mVideoRatio) {
            case "4:3":
                int mW = (int) (windowWidth * 0.75);
                // For 4:3 the height is three quarters of the width. Width 1080 gives 810, and it
                // is halved if it reaches the screen height, windowHeight.
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mW >= windowHeight ? mW / 2 : mW);
                break;
            case "1:1":
                // 1:1, 9:16 and 3:4 all get a square box, height equal to the width, halved if
                // that reaches windowHeight.
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, windowWidth >= windowHeight ? windowWidth / 2 : windowWidth);
                break;
            case "9:16":
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, windowWidth >= windowHeight ? windowWidth / 2 : windowWidth);
                break;
            case "3:4":
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, windowWidth >= windowHeight ? windowWidth / 2 : windowWidth);
                break;
            case "16:9":
            default:
                // For 16:9 the height is 9/16 of the width. Width 1080 gives 607, halved if it
                // reaches windowHeight.
                int mH = (int) (windowWidth * 0.5625);
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mH >= windowHeight ? mH / 2 : mH);
                break;
        }
        mBinding.superPlayerView.setLayoutParams(params);
    }


    /**
     * 显示视频设置弹框
     *
     * @param type 全屏类型
     */

    private void setShowSettingPop(int type) {

        // A new popup is made on each open and kept in a field, so the download callbacks and the
        // timing popup can update it.
        mAllVideoSettingDialog = new AllVideoSettingPop(requireContext(), false, mBookChapterId, mDetailsData.getM3u8_url(), mDetailsData.getBook_id());

        mAllVideoSettingDialog.setVideoFullType(type);

        mAllVideoSettingDialog.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {

            @Override

            public void onItemClick(int position) {

                // The row codes come from AllVideoSettingPop, and codes with no case here are
                // ignored.
                switch (position) {

                    case 0: //调整字幕大小

                        setShowSubtitlesSizeDialog();

                        break;


                    case 1: //调整字幕语言

                        setShowChangeSubtitlesDialog();

                        break;


                    case 2: //视频重复次数

                        setShowRepeatNumDialog();

                        break;

                    case 3: //检查权限

                        checkPermissions();

                        break;

                    case 4: //定时关闭

                        showTimingType();

                        break;

                    case 6: //意见反馈
                        UiManager.switcher(requireContext(), FeedBackPushActivity.class);

                        break;

                    case 10: //刷新字幕列表

                        mRecyclerFullAdapter.notifyDataSetChanged();

                        mRecyclerAdapter.notifyDataSetChanged();

                        break;


                    case 11: //隐藏/显示视频

                        // The value is read back from MMKV rather than taken from the callback,
                        // and true hides the video area, its toggle and the player.
                        boolean type = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");

                        if (type) { //隐藏

                            mBinding.topVideoView.setVisibility(View.GONE);

                            mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);

                            mBinding.superPlayerView.setVisibility(View.GONE);

                        } else { //显示

                            mBinding.topVideoView.setVisibility(View.VISIBLE);

                            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);

                            mBinding.superPlayerView.setVisibility(View.VISIBLE);

                        }

                        break;

                    case 14: //字幕颜色

                        showSubtitleColorList(0);

                        break;


                    case 15: //刷新字幕列表
                    case 17:

                        mRecyclerFullAdapter.notifyDataSetChanged();

                        mRecyclerAdapter.notifyDataSetChanged();

                        break;


                    case 16: //字幕显示/隐藏

                        // Re-applies the inverted flag: true hides the overlay.
                        boolean viewMode = MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow");

                        mBinding.videoSubtitleView.setVisibility(viewMode ? View.GONE : View.VISIBLE);

                        break;


                    case 18: //字幕颜色（默认/黑色）

                        showSubtitleColorList(1);

                        break;

                    case 19: //字幕显示 - 字幕字体

                        showSubtitleFontsList();

                        break;

                    case 20: //字幕显示 - 字幕位置

                        showSubtitleLocationList();

                        break;

                }


            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .dismissOnBackPressed(false)

                .isDestroyOnDismiss(false)

                .asCustom(mAllVideoSettingDialog)

                .show();

    }


    /*

     * 弹框 - 调整字幕大小弹框

     * */

    private void setShowSubtitlesSizeDialog() {

        String[] versionName = new String[]{"小", "适中", "大", "最大"};

        // Maps the stored size to a list row, so an unset 0 preselects the medium row, the same as
        // 16.
        int categorySelect = 0;

        int sizeType = MMKVUtils.INSTANCE.getInt("zimuTextSize");

        switch (sizeType) {

            case 0:

                categorySelect = 1;

                break;

            case 14:

                categorySelect = 0;

                break;

            case 16:

                categorySelect = 1;

                break;

            case 18:

                categorySelect = 2;

                break;

            case 22:

                categorySelect = 3;

                break;

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), categorySelect, "", versionName, "字幕字体");


        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                switch (position) {

                    case 0:

                        // Rows 0 to 3 store 14, 16, 18 and 22, the values setSubtitlesSize
                        // switches on.
                        MMKVUtils.INSTANCE.put("zimuTextSize", 14);


                        break;

                    case 1:

                        MMKVUtils.INSTANCE.put("zimuTextSize", 16);

                        break;

                    case 2:

                        MMKVUtils.INSTANCE.put("zimuTextSize", 18);

                        break;

                    case 3:

                        MMKVUtils.INSTANCE.put("zimuTextSize", 22);

                        break;

                }

                setSubtitlesSize();

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 弹框 - 调整字幕语言弹框

     * */

    private void setShowChangeSubtitlesDialog() {

        String[] versionName = new String[]{"双语", "中文", "英语", "隐藏"};

        // -100 preselects no row.
        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), -100, "在播放界面，点击字幕显示选项按钮，字幕将在以上勾选项中循环切换", versionName, "字幕显示切换选项");


        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // Clearing the cache makes the next subtitle-button tap rebuild the cycle from
                // MMKV.
                mLanguageType.clear();

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 弹框 - 视频重复次数

     * */

    private void setShowRepeatNumDialog() {

        ChongfuCishuPop shareDialog = new ChongfuCishuPop(requireContext());

        shareDialog.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {

            @Override

            public void onItemClick(int position, boolean isVideoType) {

                // Applied at once for this page, and setRepeatNumType shows the new count and
                // mode.
                mVideoRepeatType = isVideoType;

                mRepeatNum = position;

                setRepeatNumType();

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .isDestroyOnDismiss(false)

                .isViewMode(true)

                .asCustom(shareDialog)

                .show();

    }


    /*

     * 展示-定时关闭

     * */

    private void showTimingType() {

        String[] switchProviderData = new String[]{"禁用", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟", "自定义", "当前文章播放完后停止"};

        DingshiPop dialog = new DingshiPop(requireContext(), mTimingType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", switchProviderData);


        dialog.setOnItemClickListener(new DingshiPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // The row is stored before acting, so the timing popup and the next page open show
                // this choice.
                mTimingType = position;

                MMKVUtils.INSTANCE.put("videoTimeType", position);

                switch (position) {

                    case 1: //15分钟

                        // Durations are in seconds: 15 * 60 is 900, which setStartPlayTimer turns
                        // into 900 000 ms.
                        mCountDownTime = 15 * 60;

                        setStartPlayTimer();

                        break;

                    case 2: //30分钟

                        mCountDownTime = 30 * 60;

                        setStartPlayTimer();

                        break;

                    case 3: //45分钟

                        mCountDownTime = 45 * 60;

                        setStartPlayTimer();

                        break;


                    case 4: //60分钟

                        mCountDownTime = 60 * 60;

                        setStartPlayTimer();

                        break;

                    case 5: //90分钟

                        mCountDownTime = 90 * 60;

                        setStartPlayTimer();

                        break;

                    case 6: //自定义

                        showCustomTimeDialog();

                        break;

                    // Row 7 needs no timer, because switchBookChapter checks mTimingType and stops
                    // instead of changing chapter.
                    case 7: //当前章播放结束后立即停止

                        break;

                    default: //禁用

                        // Disabled and any other row post MessageEvent(11).
                        EventBus.getDefault().post(new MessageEvent(11));

                        break;

                }

                // The settings popup refreshes its timing label after any choice.
                if (mAllVideoSettingDialog != null)

                    mAllVideoSettingDialog.setTimingData();

            }

        });


        new XPopup.Builder(getContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /**
     * 显示自定义定时对话框
     */

    private void showCustomTimeDialog() {

        // 输入对话框

        new InputDialog.Builder(requireContext())

                .setHint("请输入自定义倒计时")

                // 确定按钮文本

                .setConfirm(getString(R.string.common_confirm))

                .setCancel(getString(R.string.common_cancel))

                // 点击按钮后自动关闭对话框

                .setAutoDismiss(true)

                .setGravity(Gravity.CENTER)

                // 仅允许输入数字

                .setInputType(InputType.TYPE_CLASS_NUMBER)

                .setListener(new InputDialog.OnListener() {

                    @Override

                    public void onConfirm(BaseDialog dialog, String content) {

                        int time = 0;

                        try {

                            // Text that is not a number leaves time at 0, which the range check
                            // below rejects.
                            time = Integer.parseInt(content);

                        } catch (Exception e) {

                            // 非数字输入按 0 处理

                        }


                        // Accepts 1 to 90 minutes, so 45 gives 2700 s.
                        if (time > 0 && time <= 90) {

                            mCountDownTime = time * 60;

                            setStartPlayTimer();

                        } else {

                            setToastMessage("请输入 1~90");

                        }

                    }


                    @Override

                    public void onCancel(BaseDialog dialog) {

                        // Cancelling leaves the timed stop off for this page.
                        mTimingType = 0;

                        mCountDownTime = -1;

                    }

                })

                .show();

    }


    /**
     * 设置软件内定时播放时间
     */

    private void setStartPlayTimer() {

        // Seconds to milliseconds, stored under "downTime", before MessageEvent(10) is posted.
        long downTime = mCountDownTime * 1000;

        MMKVUtils.INSTANCE.put("downTime", downTime);

        EventBus.getDefault().post(new MessageEvent(10));

    }


    /*

     * 弹框 - 字幕位置

     * */

    private void showSubtitleLocationList() {

        String[] versionName = new String[]{"顶部", "中间", "底部"};


        // The stored value and the list rows run in opposite order for 0 and 2: stored 2 is top
        // and 0 is bottom, while the rows are top, middle, bottom. A stored 0 therefore preselects
        // row 2.
        int subtitlesLocation = MMKVUtils.INSTANCE.getInt("subtitlesLocation");


        if (subtitlesLocation == 0) {

            subtitlesLocation = 2;

        } else if (subtitlesLocation == 2) {

            subtitlesLocation = 0;

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), subtitlesLocation, "", versionName, "字幕显示位置");

        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // The same swap back: row 0, top, is stored as 2.
                if (position == 0) {

                    position = 2;

                } else if (position == 2) {

                    position = 0;

                }


                MMKVUtils.INSTANCE.put("subtitlesLocation", position);

                setSubtitlesLocation();

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 字幕位置

     * */

    private void setSubtitlesLocation() {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int location = MMKVUtils.INSTANCE.getInt("subtitlesLocation");


        // Any value other than 2 or 1, including the unset 0, puts the overlay at the bottom.
        if (location == 2) { //顶部

            layoutParams.gravity = Gravity.TOP;

        } else if (location == 1) { //中部

            layoutParams.gravity = Gravity.CENTER;

        } else { //底部

            layoutParams.gravity = Gravity.BOTTOM;

        }

        mBinding.videoSubtitleView.setLayoutParams(layoutParams);

    }


    /*

     * 弹框 - 字幕字体

     * */

    private void showSubtitleFontsList() {

        String[] versionName = new String[]{"默认", "Arial", "Baskerville", "Georgia", "Helvetica", "Palatino", "TimesNewRoman"};

        String captionsFonts = MMKVUtils.INSTANCE.getString("captionsFonts");


        int fontsPosition = 0;

        // An empty or unknown stored font preselects row 0, the default.
        switch (captionsFonts) {

            case "Arial":

                fontsPosition = 1;

                break;

            case "Baskerville":

                fontsPosition = 2;

                break;

            case "Georgia":

                fontsPosition = 3;

                break;

            case "Helvetica":

                fontsPosition = 4;

                break;

            case "Palatino":

                fontsPosition = 5;

                break;

            case "TimesNewRoman":

                fontsPosition = 6;

                break;

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), fontsPosition, "", versionName, "字幕字体");

        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // Row 0 stores and applies an empty font name, and every other row uses the list
                // text.
                String textFonts = "";

                switch (position) {

                    case 0:

                        MMKVUtils.INSTANCE.put("captionsFonts", "");

                        break;

                    case 1:

                        textFonts = "Arial";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Arial");

                        break;

                    case 2:

                        textFonts = "Baskerville";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Baskerville");


                        break;

                    case 3:

                        textFonts = "Georgia";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Georgia");


                        break;

                    case 4:

                        textFonts = "Helvetica";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Helvetica");


                        break;

                    case 5:

                        textFonts = "Palatino";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Palatino");


                        break;

                    case 6:

                        textFonts = "TimesNewRoman";

                        MMKVUtils.INSTANCE.put("captionsFonts", "TimesNewRoman");


                        break;

                }


                mRecyclerAdapter.setWordFonts(textFonts);

                mRecyclerFullAdapter.setWordFonts(textFonts);

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 字幕颜色

     * */

    private void showSubtitleColorList(int type) {

        String[] languageData;

        // Type 1 edits the Chinese colour with two choices, and any other type edits the English
        // colour with three.
        if (type == 1) {

            languageData = new String[]{"默认", "黑色"};

        } else {

            languageData = new String[]{"蓝色", "红色", "绿色"};

        }


        int defaultPosition = 0;

        if (type == 1) {


            String zhColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");


            // Only the stored black value preselects row 1. Empty or any other value shows the
            // default row.
            if (zhColor.equals("#333333")) {

                defaultPosition = 1;

            }

        } else {

            // An unrecognised English colour preselects blue, row 0.
            switch (mSubtitlesColor) {

                case "#0056FF": //蓝色

                    defaultPosition = 0;

                    break;

                case "#FF4501": //红色

                    defaultPosition = 1;

                    break;

                case "#00B7B6": //绿色

                    defaultPosition = 2;

                    break;

            }

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), defaultPosition, "", languageData, "字幕颜色");

        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                if (type == 1) {

                    // The Chinese default is stored as the same blue used for English.
                    MMKVUtils.INSTANCE.put("zimuZHTextColor", position == 0 ? "#0056FF" : "#333333");


                    mRecyclerAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");

                    mRecyclerFullAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");

                } else {

                    switch (position) {

                        case 0: //蓝色

                            MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");

                            mSubtitlesColor = "#0056FF";

                            break;

                        case 1: //红色

                            MMKVUtils.INSTANCE.put("zimuTextColor", "#FF4501");

                            mSubtitlesColor = "#FF4501";

                            break;

                        case 2: //绿色

                            MMKVUtils.INSTANCE.put("zimuTextColor", "#00B7B6");

                            mSubtitlesColor = "#00B7B6";

                            break;

                    }


                    // Both adapters get the new English colour, so window and full screen match.
                    mRecyclerAdapter.setWordColor(mSubtitlesColor);

                    mRecyclerFullAdapter.setWordColor(mSubtitlesColor);

                }

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /**
     * 反馈
     */
    private void showFeedBackError() {
        FankuiErrorPop mFankuiErrorDialog = new FankuiErrorPop(requireContext());
        mFankuiErrorDialog.setOnItemClickListener(content -> setToastMessage("反馈成功"));
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(false).asCustom(mFankuiErrorDialog).show();
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        String url;
        // The logged-in user's invite url is shared. Without user info a fixed download page is
        // used.
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        } else {
            url = "https://app.example/index/index/download?um_chnnl";
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));
        umWeb.setDescription(getString(R.string.app_name));
        SharePopup mSharePopup = new SharePopup(requireActivity(), umWeb, 0);
        // The share result is reported only as toasts.
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                toast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                toast("分享取消");
            }

            @Override
            public void onStart(Platform platform) {

            }
        });
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(mSharePopup).show();
    }


    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Caching needs the storage group. Without it the user sees an explanation first, and the
        // request follows only on confirm.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            showRequestPermissionDialog();
        } else {
            if (!canStartOfflineDownload()) {
                return;
            }
            // The cover image is downloaded first, and its success starts the media download.
            setDownImage();
        }
    }

    /**
     * 显示请求权限的弹窗
     */
    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(requireContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }
                })
                .show();
    }

    /**
     * 申请文件权限
     */
    private void setRequestPermissions() {
        XXPermissions.with(getContext()).permission(Permission.Group.STORAGE).request(new PermissionCallback() {

            @Override
            public void onGranted(List<String> granted, boolean all) {
                // Continues only when every permission in the group was granted.
                if (all) {
                    if (!canStartOfflineDownload()) {
                        return;
                    }
                    setDownImage();
                } else {
                    setToastMessage("请授权APP文件存储权限");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                super.onDenied(permissions, never);
                setToastMessage("请授权APP文件存储权限");
            }
        });
    }

    /**
     * 判断是否有字幕资源
     *
     * @return
     */
    private boolean hasSubtitleData() {
        if (mDetailsData == null) {
            return false;
        }
        // Either language list is enough to count as having subtitles.
        if (StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json()) ||
                StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            return true;
        }
        return false;
    }

    private boolean canStartOfflineDownload() {
        // Caching needs a play address, a cover and at least one subtitle list, because all three
        // are saved together.
        if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url()) || StringUtil.isNullOrEmpty(bookImage)) {
            setToastMessage("数据异常，请刷新后重试");
            return false;
        }
        if (!hasSubtitleData()) {
            setToastMessage("字幕数据缺失，无法缓存");
            return false;
        }
        return true;
    }

    /**
     * 下载图片
     */
    private void setDownImage() {
        String downPaths = FileUtils.getAppSubDir(requireContext(), "voice/images");
        if (StringUtil.isNullOrEmpty(downPaths)) {
            ToastUtil.show(requireContext(), "下载失败，系统存储状态异常, 请重试");
            return;
        }
        File file = new File(downPaths);
        if (!file.exists()) {
            file.mkdirs();
        }
        bookImage = StringUtil.getHttpImage(bookImage);
        // Files are named book-chapter.jpg with the user id in front when known, so book 12,
        // chapter 345 and user 7 give "7-12-345.jpg".
        String name = mDetailsData.getBook_id() + "-" + mBookChapterId + ".jpg";
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            name = MMKVUtils.INSTANCE.getUserInfo().getUser_id() + "-" + name;
        }
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil();
        }
        mDownloadUtil.startDownload(bookImage, downPaths, name, true, new DownloadCallback<String>() {
            @Override
            public void onProgress(int progress, long downloaded, long total) {
                if (mAllVideoSettingDialog != null) {
                    // Image progress is reported as 0, so the popup's bar only moves during the
                    // media download.
                    mAllVideoSettingDialog.setDownProgress(0);
                }
            }

            @Override
            public void onSuccess(String result) {
                setDownVideo();
            }

            @Override
            public void onFailure(String error, Exception e) {
                setToastMessage("下载失败：" + error);
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /**
     * 下载音视频
     */
    private void setDownVideo() {
        if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url())) {
            setToastMessage("数据异常，请刷新后重试");
            return;
        }
        if (!hasSubtitleData()) {
            setToastMessage("字幕数据缺失，无法缓存");
            return;
        }
        String downPaths = FileUtils.getAppSubDir(requireContext(), "voice/files");
        if (StringUtil.isNullOrEmpty(downPaths)) {
            ToastUtil.show(requireContext(), "下载失败，系统存储状态异常, 请重试");
            return;
        }
        File file = new File(downPaths);
        if (!file.exists()) {
            file.mkdirs();
        }

        String name = mDetailsData.getBook_id() + "-" + mBookChapterId;
        // Anything that is not an mp4 is saved with an .mp3 extension.
        if (mDetailsData.getM3u8_url().endsWith("mp4")) {
            name = name + ".mp4";
        } else {
            name = name + ".mp3";
        }
        String mp3Uri = mDetailsData.getM3u8_url();
        // A known host prefix is stripped, and the remainder goes through StringUtil.getHttpVoice,
        // as for playback.
        if (mp3Uri.contains("https://media.example/")) {
            mp3Uri = mp3Uri.replace("https://media.example/", "");
        }
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil();
        }
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            // The user prefix goes in front after the extension is added, giving for example
            // "7-12-345.mp3".
            name = MMKVUtils.INSTANCE.getUserInfo().getUser_id() + "-" + name;
        }
        mDownloadUtil.startDownload(StringUtil.getHttpVoice(mp3Uri), downPaths, name, true, new DownloadCallback<String>() {
            @Override
            public void onProgress(int progress, long downloaded, long total) {
                if (mAllVideoSettingDialog != null) {
                    mAllVideoSettingDialog.setDownProgress(progress);
                }
            }

            @Override
            public void onSuccess(String result) {
                long user_id;
                MMKV mmkv;
                if (MMKVUtils.INSTANCE.getUserInfo() != null) {
                    user_id = MMKVUtils.INSTANCE.getUserInfo().getUser_id();
                    // The chapter name and subtitle JSON are stored in a per-user MMKV store keyed
                    // by chapter id, for example "345Name", "345captionsZH" and "345captionsEN".
                    mmkv = MMKV.mmkvWithID("down" + user_id);
                    mmkv.putString(mBookChapterId + "Name", mDetailsData.getChapter_name());
                    if (StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
                        mmkv = MMKV.mmkvWithID("down" + user_id);
                        mmkv.putString(mBookChapterId + "captionsZH", new Gson().toJson(mDetailsData.getZh_vtt_url_json()));
                    }
                    if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
                        mmkv = MMKV.mmkvWithID("down" + user_id);
                        mmkv.putString(mBookChapterId + "captionsEN", new Gson().toJson(mDetailsData.getEn_vtt_url_json()));
                    }
                }
                setToastMessage("缓存完成");
                if (mAllVideoSettingDialog != null)
                    mAllVideoSettingDialog.dismiss();
            }

            @Override
            public void onFailure(String error, Exception e) {
                setToastMessage("下载失败：" + error);
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /**
     * 跟新学习进度
     *
     * @param shiTime
     */
    private void savaVideoProgress(float shiTime, boolean isXiayi) {
        // Guests and users with isBuy 0 return here before anything else, so for them the isXiayi
        // advance to the next chapter does not run.
        if (!MMKVUtils.INSTANCE.isLogin()) {
            return;
        }
        if (isBuy == 0) {
            return;
        }
        if (mDetailsData == null) {
            // Without chapter data there is nothing to save, but the requested advance still runs.
            if (isXiayi) {
                setNextVideo();
            }
            hideDialog();
            return;
        }
        // 通知列表更新进度条
        EventBus.getDefault().post(new VideoStudyProgressEvent(mBookChapterId, mDetailsData.getBook_id(), mStudyProgress));
        // 负责网络上传学习进度
        EasyHttp.post(this).api(new SaveUserStudyProgressLogApi().setdata(
                mDetailsData.getBook_id(),
                mBookChapterId,
                mStudyProgress,
                mStudyTime + "", shiTime)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onEnd(Call call) {
                // The advance waits for onEnd, so the server has the progress before the next
                // chapter is requested.
                hideDialog();
                if (isXiayi)
                    setNextVideo();
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<Void> data) {
            }
        });

    }


    /**
     * 获取开关配置
     */
    private void getSwitchData() {
        EasyHttp.post(this).api(new AppSwitchApi()).request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
            @Override
            public void onEnd(Call call) {
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<TextDataApi.Entity> result) {
                // An empty response keeps mSwitchData null, so the next cast tap fetches again.
                if (result == null || result.getData() == null)
                    return;
                mSwitchData = result.getData();
                setSwitchDlnaData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

            }
        });
    }

    /**
     * 设置投屏页面
     */
    private void setDlnaVideoView() {
        // Shows the casting panel. NotificationEvent(7) is posted and local playback paused first,
        // so only the receiver plays.
        EventBus.getDefault().post(new NotificationEvent(7));
        mBinding.superPlayerView.onPause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        isDlnaOpen = true;
        // Escaped slashes are turned back into plain ones before the suffix test, so an address
        // ending in "\/a.mp4" counts as mp4.
        boolean isMp4 = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");
        // Audio casts keep the player area visible and hide the subtitle switch. Only mp4 casts
        // offer switching the cast subtitle track.
        if (!isMp4) {
            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
            mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
            mBinding.topVideoView.setVisibility(View.VISIBLE);
            mBinding.superPlayerView.setVisibility(View.VISIBLE);
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.GONE);
        } else {
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.VISIBLE);
        }
        mBinding.videoDlnaView.setVisibility(View.VISIBLE);
        mBinding.videoDlnaFeedBackBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置乐联的投屏
     */
    private void setStartLeLinkDlnaPlay() {
        // Without a selected Lelink device this returns silently. The next-chapter flag is cleared
        // even then.
        isDlnaNext = false;
        if (mLelinkServiceInfo == null) {
            return;
        }
        boolean isMp4 = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");

        setDlnaVideoView();

        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setUrl(StringUtil.getHttpDlna(mDlnaVideoUrl));
        // The media type is chosen by the mp4 test: 102 for mp4 and 101 otherwise.
        info.setType(isMp4 ? 102 : 101);
        MediaAssetBean bean = new MediaAssetBean();
        bean.setName(mDlnaVideoName);
        // The duration is sent only once it is known.
        if (mVideoTime > 0) {
            bean.setDuration((long) mVideoTime);
        }
        info.setMediaAsset(bean);
        info.setLelinkServiceInfo(mLelinkServiceInfo);
        LelinkSourceSDK.getInstance().startPlayMedia(info);
    }


    /**
     * 请求DLNA播放
     */
    private void setStartDlnaPlay() {
        // Prepares the DLNASender layout and play icons, then casts the current url.
        isDlnaNext = false;
        mBinding.superPlayerView.onPause();
        boolean isMp4 = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");
        if (!isMp4) {
            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
            mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
            mBinding.topVideoView.setVisibility(View.VISIBLE);
            mBinding.superPlayerView.setVisibility(View.VISIBLE);
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.GONE);
        } else {
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.VISIBLE);
        }

        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        setStartMLDLNACast();
    }

    private void setStartMLDLNACast() {
        boolean isVideo = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");

        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(mDlnaVideoName);

        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        if (!TextUtils.isEmpty(mDlnaVideoUrl)) {
            // The media id is the url in Base64 without line breaks, and the same id is handed to
            // setDataSource. An empty url leaves both the id and the uri unset.
            mediaUrl.setMediaID(Base64.encodeToString(mDlnaVideoUrl.getBytes(), Base64.NO_WRAP));
            mediaUrl.setUri(StringUtil.getHttpDlna(mDlnaVideoUrl));
        }
        // The mp4 test decides between video and audio.
        mediaUrl.setMediaType(isVideo ? Constant.MediaType.VIDEO : Constant.MediaType.AUDIO);
        List<MediaInfo.MediaUrl> list = new ArrayList<>();
        list.add(mediaUrl);
        mediaInfo.setMediaUrls(list);
        DLNASender.getInstance()
                .setDataSource(mediaInfo, mediaUrl.getMediaID())
                .startDLNACast();
    }

    private void setNextVideo() {
        // Single-chapter loop replays the same chapter: the cast restarts, or the local player
        // seeks to 0.
        if (mVideoSortType == 2) {
            if (isDlnaOpen) {
                if (mDlnaType == 1) {
                    setStartLeLinkDlnaPlay();
                } else {
                    setStartDlnaPlay();
                }
            } else {
                mBinding.superPlayerView.mSuperPlayer.seek(0);
            }
        } else {
            if (mVideoSortType == 0) {
                // Sequential order stops after the book's last chapter, and random order always
                // asks the server.
                if (mBookChapterId == mEndChapterId) {
                    return;
                }
            }
            switchBookChapter(3);
        }
    }

    public void switchBookChapter(int type) {
        // Type 3 is the automatic advance after the end of play. The caller has already saved
        // progress, so no save is made here, and the request is then sent as type 2, next.
        if (type != 3) {
            savaVideoProgress(mStudyTime, false);
        }
        if (type == 3) {
            type = 2;
        }
        // When stop-after-this-chapter is set, the switch becomes a stop: everything is paused and
        // the setting goes back to disabled.
        if (mTimingType == 7) {
            mBinding.superPlayerView.onPause();
            if (isDlnaOpen) {
                LelinkSourceSDK.getInstance().pause();
            }
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            mTimingType = 0;
            MMKVUtils.INSTANCE.put("videoTimeType", 0);
            return;
        }
        SwitchBookChapterApi switchBookChapterApi = new SwitchBookChapterApi();
        // The server chooses the chapter from the current id, the play order and the direction.
        switchBookChapterApi.setParams(mBookChapterId, mVideoSortType, type);
        ((PostRequest) EasyHttp.post(this)
                .api(switchBookChapterApi))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        if (data != null && data.getData() != null) {
                            // The new chapter starts from 0, and its details request then fills
                            // mDetailsData.
                            mPlayProgress = 0;
                            mStudyTime = 0;
                            mBookChapterId = data.getData().getId();
                            mEndChapterId = data.getData().getEnd_chapter_id();
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                            }
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            EventBus.getDefault().post(new SwitchChaptersEvent(data.getData().getBook_id(), data.getData().getId(), isDlnaOpen));
                            getVideoDetails();
                        }
                    }
                });
    }

    private void getVideoDetails() {
        // The overlay is cleared so the old sentence is not shown while the request runs.
        mBinding.videoItemSubsectionEn.setText("");
        mBinding.videoItemSubsectionCn.setText("");

        ((PostRequest) EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mBookChapterId)))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        if (data == null) {
                            return;
                        }
                        // A response without data sets mDetailsData to null, which setDetailsData
                        // handles with a toast and finish.
                        mDetailsData = data.getData();
                        setDetailsData();
                    }
                });
    }

    //收藏视频
    private void setCollectBookChapter() {
        ShuoCangItemApi shuoCangItemApi = new ShuoCangItemApi();
        // Sends the book and chapter ids. The flag and icon change only after success.
        shuoCangItemApi.setBookChapterParams(mDetailsData.getBook_id(), mDetailsData.getId());
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        mDetailsData.setIs_collect(1);
                        mBinding.videoHideCollectBtn.setImageResource(R.drawable.shoucang);
                    }

                    @Override
                    public void onFail(Exception e) {
                        setToastMessage("收藏失败");
                    }
                });
    }

    //取消收藏视频
    private void setCancelCollectBookChapter() {
        ShuoCangItemCancleApi shuoCangItemCancleApi = new ShuoCangItemCancleApi();
        shuoCangItemCancleApi.setBookChapterParams(mDetailsData.getId());
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemCancleApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("取消成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        mDetailsData.setIs_collect(0);
                        mBinding.videoHideCollectBtn.setImageResource(R.drawable.wei_shoucang_ic);
                    }

                    @Override
                    public void onFail(Exception e) {
                        setToastMessage("取消失败");
                    }
                });
    }

    //收藏句子
    public void setCollectAddItem(String enContent, String cnContent, String startTime, String endTime, int chapterId) {
        ShuoCangItemApi shuoCangItemApi = new ShuoCangItemApi();
        // chapterId here is the cue id, the vttId passed from the parse popup, and it is matched
        // against cue ids in both languages.
        shuoCangItemApi.setSentenceParams(enContent, cnContent,
                mDetailsData.getBook_id(), startTime, endTime, chapterId, mDetailsData.getId());
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        for (VideoYuanwenApi.EnVttUrlJson data1 : mDetailsData.getEn_vtt_url_json()) {
                            if (data1.getId() == chapterId) {
                                data1.setIs_collect(1);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson data1 : mDetailsData.getZh_vtt_url_json()) {
                            if (data1.getId() == chapterId) {
                                data1.setIs_collect("1");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    //取消收藏句子
    public void setCollectDelItem(int vttId) {
        ShuoCangItemCancleApi shuoCangItemCancleApi = new ShuoCangItemCancleApi();
        // Removes the cue favourite for this chapter and clears the flag on matching cues in both
        // lists.
        shuoCangItemCancleApi.setChapterParams(vttId, mBookChapterId);
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemCancleApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("取消成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        for (VideoYuanwenApi.EnVttUrlJson data1 : mDetailsData.getEn_vtt_url_json()) {
                            if (data1.getId() == vttId) {
                                data1.setIs_collect(0);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson data1 : mDetailsData.getZh_vtt_url_json()) {
                            if (data1.getId() == vttId) {
                                data1.setIs_collect("0");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    private void getWordData(String value) {
        ((PostRequest) EasyHttp.post(this)
                .api(new ReadWordsApi().setData(value)))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        // A non-empty entry from the word book opens the detail popup. Otherwise,
                        // or on failure, the lookup falls back to getWordsInfo.
                        if (data != null && data.getData() != null && !StringUtil.isNullOrEmpty(data.getData().getWords())) {
                            if (mIsFullScreens) {
                                setFullWordPopup(data.getData());
                            } else {
                                setWordPopup(data.getData());
                            }
                        } else {
                            hideDialog();
                            getWordsInfo(value);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        getWordsInfo(value);
                    }
                });
    }

    private void setFullWordPopup(WordsBean data) {
        WordFullScreensPopup wordFullScreensPopup = new WordFullScreensPopup(requireContext(), data);
        wordFullScreensPopup.setWordCloseClickListener(new WordFullScreensPopup.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(wordFullScreensPopup)
                .show();
    }

    private void setWordPopup(WordsBean data) {
        // Pauses every playback path before showing the dialog, as setItemWordData does.
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(data));
        WordDetailsDialogFragment wordDetailsDialogFragment = new WordDetailsDialogFragment();
        wordDetailsDialogFragment.setArguments(bundle);
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        wordDetailsDialogFragment.show(getChildFragmentManager(), "wordDialog");
        wordDetailsDialogFragment.setWordCloseClickListener(new WordDetailsDialogFragment.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        hideDialog();
    }

    private void getWordsInfo(String value) {
        ((PostRequest) EasyHttp.post(this)
                .api(new QueryEnWordsApi().setParams(value)))
                .request(new HttpCallback<HttpData<EnWordInfoBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<EnWordInfoBean> data) {
                        if (data != null && data.getData() != null) {
                            // The dictionary result is used only with both pronunciations and a
                            // Chinese JSON without "error_code". Otherwise the machine translation
                            // in translate is tried.
                            if (!StringUtils.isTrimEmpty(data.getData().getUkMp3())
                                    && !StringUtils.isTrimEmpty(data.getData().getUsaMp3())
                                    && !data.getData().getZhJson().contains("error_code")) {
                                String ukMp3Url = StringUtil.getHttpImage(data.getData().getUkMp3());
                                String usaMp3Url = StringUtil.getHttpImage(data.getData().getUsaMp3());
                                String zhJson = data.getData().getZhJson();
                                // The fragment may have detached while the request ran, and then
                                // the guard is cleared and no popup is made.
                                if (!canShowWordPopup()) {
                                    isShowWord = false;
                                    return;
                                }
                                showWordSelect(zhJson, ukMp3Url, usaMp3Url);
                            } else {
                                translate(value);
                            }
                        } else {
                            translate(value);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed dictionary lookup clears the guard and shows the error only
                        // while the fragment is added.
                        isShowWord = false;
                        if (e != null && isAdded()) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                    }
                });
    }

    public void translate(String query) {
        if (StringUtil.isNullOrEmpty(query)) {
            isShowWord = false;
            return;
        }
        // The query is URL-encoded, and the token from textTrans is added as sent.
        String url = AppConfig.getTranslateUrl() + "rpc/2.0/mt/texttrans-with-dict/v1?" +
                "q=" + Uri.encode(query) + "&from=en&to=zh&access_token=" + mAccessToken;
        Request request = new Request.Builder()
                .addHeader("Content-Type", "charset=utf-8")
                .url(url)
                .tag("word_translate_tag")
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isShowWord = false;
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs on an OkHttp worker thread. The popup is posted to the main
                // looper, and the response is closed in finally on every path.
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        final String responseData = response.body().string();
                        if (BaiduTranslateUtils.parseTranslationResponse(responseData) != null) {
                            // Popups must be shown on the main thread
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showWordSelect(responseData, "", "");
                                }
                            });
                        } else {
                            isShowWord = false;
                            System.out.println("解析失败");
                        }
                    } else {
                        isShowWord = false;
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private void showWordSelect(String data, String ukMp3Url, String usaMp3Url) {
        // Checked again because the translate callback can arrive after the fragment has gone.
        if (!canShowWordPopup()) {
            isShowWord = false;
            return;
        }
        WordSelectPop wordSelectPop = new WordSelectPop(requireContext(), data, ukMp3Url, usaMp3Url);
        wordSelectPop.setFullScreens(mIsFullScreens);
        wordSelectPop.setWordCloseClickListener(new WordSelectPop.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(wordSelectPop)
                .show();

    }


    // Fetches the Baidu access token used by translate()
    private void textTrans() {
        // Uses its own client, so these calls are not seen by cancelWordTranslateRequests.
        OkHttpClient client = new OkHttpClient();
        Request authRequest = new Request.Builder()
                .url(AppConfig.getTranslateUrl() + "oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials")
                .build();
        client.newCall(authRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The token is written from the OkHttp worker thread, and a failed request leaves
                // the old token in place.
                if (response.isSuccessful()) {
                    final String responseText = response.body().string();
                    BaiduTokenBean baiduTokenPojo = GsonUtils.fromJson(responseText, BaiduTokenBean.class);
                    mAccessToken = baiduTokenPojo.getAccessToken();
                }
            }
        });
    }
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
                // A page that is not current pauses on every event, so a preloaded pager page
                // never plays.
                if (mPageIndex!=0){
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    return;
                }
                // Records the duration from the first event, before PREPARED.
                if (mVideoTime==0){mVideoTime = txVodPlayer.getDuration();}
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        mTXVodPlayer = txVodPlayer;
                        mVideoTime = mTXVodPlayer.getDuration();
                        // 记录的播放时间不小于总时长时从头开始播放
                        mStudyTime = mStudyTime>=mVideoTime?0:mStudyTime;
                        // The last cue's end is filled in from the duration before any progress is
                        // matched.
                        setVideoEndTime(mVideoTime);
                        if (mVideoTime > 0) {
                            // The bars work in whole seconds, so a 183.7 s chapter gets a maximum
                            // of 183.
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);

                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }
                        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));

                        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setVideoAllTime(mVideoTime);
                        }


                        // The notification gets the chapter, cover and position as paused.
                        if (mDetailsData != null && mTXVodPlayer != null)
                            EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage, mStudyTime, (int) mVideoTime, false, mDetailsData.getBook_name()));
                        // 跳转到上次的播放位置，并显示为暂停状态
                        mBinding.superPlayerView.seek(mStudyTime);
                        mBinding.superPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION: // 获取宽高
                        // The ratio string is worked out from the video's width and height and
                        // then applied to the window player.
                        String aspectRatio = VideoAspectRatioUtil.getAspectRatio(txVodPlayer.getWidth(), txVodPlayer.getHeight());
                        setVideoViewSize(aspectRatio);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // While casting, local progress events are ignored and the receiver drives
                        // the display.
                        if (isDlnaOpen)return;
                        // 获取视频总时间和当前播放的时间
                        int mVideoTotalDurationMS = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        int mVideoProgressMS = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        // Integer division drops the milliseconds, so 12 345 ms shows as 12 s.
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

                        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
                            // The click-read pause comes before the subtitle update, so the paused
                            // frame keeps the sentence that just ended selected.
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
                                // Outside repeat mode the lists follow playback. In repeat mode
                                // setRepeatType and the tapped cue decide the selection.
                                if (!mRepeatType) {
                                    if (selectedItemData != (index)) {// 只有当前字幕和选中的不一致的时候才会执行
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
                                // Below 99 percent the end-of-play guard is re-armed, so the next
                                // PLAY_END saves and advances again.
                                if (videocompleteProgress < 99) isPlayOver = false;
                                // Guests are paused on every progress tick, so playback does not
                                // continue without login.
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
                            // In repeat mode the end of the file counts as the end of the last cue
                            // and goes through setRepeatType.
                            setRepeatType(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS));
                        } else {
                            mBinding.superPlayerView.onPause();
                            mBinding.superPlayerView.mSuperPlayer.pause();

                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                            // The save and the advance run once per pass, and never while casting.
                            if (!isDlnaOpen&&!isPlayOver){
                                isPlayOver = true;
                                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                mHandler.removeCallbacks(mUpdateProgressRunnable);
                                //清空播放进度，清除字幕显示内容，更新视频进度为0，关闭加载对话框等
                                mPlayProgress = 0.0f;
                                // The position is saved as 0 with isXiayi true, so the next
                                // chapter follows when the save request ends.
                                savaVideoProgress(0.0F, true);
                                mBinding.videoItemSubsectionEn.setText("");
                                mBinding.videoItemSubsectionCn.setText("");
                                hideDialog();
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // Playback may continue only when not casting, logged in, with a purchase
                        // or study flag, and with this activity on top, compared by its local
                        // class name, or with no top activity.
                        if (!isDlnaOpen && MMKVUtils.INSTANCE.isLogin() && (isBuy != 0 || isStudy != 0)) {
                            if (ActivityManager.Companion.getInstance().getTopActivity() == null ||
                                    "ui.activity.VideoDetailsActivity".equals(ActivityManager.Companion.getInstance().getTopActivity().getLocalClassName())) {
                                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, true));
                                mHandler.removeCallbacks(mUpdateProgressRunnable);
                                // The study-time chain is removed before it is posted, so a second
                                // PLAY_BEGIN does not start a second chain.
                                mHandler.postDelayed(mUpdateProgressRunnable, 1000);
                                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                    FloatWindowWidget.getInstance().setPlaying(true);
                                }
                                break;
                            }
                        }
                        // 不满足播放条件时暂停播放
                        EventBus.getDefault().post(new NotificationEvent(7));
                        // Anything else that begins playing is paused at once and the notification
                        // is told to stop.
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
        // Only an empty end or "00:00:000" on the last cue is replaced by the duration.
        if (mDetailsData != null && mDetailsData.getEn_vtt_url_json() != null && !mDetailsData.getEn_vtt_url_json().isEmpty() && (StringUtil.isNullOrEmpty(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time()) || "00:00:000".equals(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time()))) {
            mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).setEnd_time(videoEndTime);
        }
        if (mRecyclerAdapter != null) mRecyclerAdapter.setVideoEndTime(videoEndTime);
    }

    /**
     * Binary search for the subtitle line that contains the given time (ms).
     * Falls back to the last line starting before that time, or to the line
     * whose start is closest to it.
     */
    private int findSubtitleIndex(long currentTime) {
        // Cues must be sorted by start time. Callers make sure mDetailsData is not null.
        List<VideoYuanwenApi.EnVttUrlJson> mSubtitlesListEn = mDetailsData.getEn_vtt_url_json();
        int size = mSubtitlesListEn.size();
        if (size == 0) return -1;

        long baseline = Long.MAX_VALUE;
        int baseIndex = 0, lastBeforeIndex = -1, startIndex = 0, endIndex = size - 1;

        while (startIndex <= endIndex) {
            int mid = startIndex + (endIndex - startIndex) / 2;
            long start = TimePercentage.getTimeLong(mSubtitlesListEn.get(mid).getStart_time());
            long end = TimePercentage.getTimeLong(mSubtitlesListEn.get(mid).getEnd_time());

            long temp = Math.abs(start - currentTime);
            if (temp < baseline) {
                baseline = temp;
                baseIndex = mid;
            }

            // Cues [0,2000), [2000,4000), [5000,7000) and t=4500: cue 1 ends before t, so the
            // search moves right, and cue 2 starts after t, so it ends with lastBeforeIndex 1.
            if (currentTime >= start && currentTime < end) {
                return mid;
            } else if (currentTime < start) {
                endIndex = mid - 1;
            } else {
                startIndex = mid + 1;
                lastBeforeIndex = mid;
            }
        }
        // In that example the next cue starts at 5000, after 4500, so the gap keeps cue 1
        // selected.
        if (lastBeforeIndex >= 0 && lastBeforeIndex < size - 1) {
            if (currentTime < TimePercentage.getTimeLong(mSubtitlesListEn.get(lastBeforeIndex + 1).getStart_time())) {
                return lastBeforeIndex;
            }
        }

        // A time before the first cue returns the visited cue whose start is closest. With a first
        // start at 1000 and t=500, that is cue 0.
        return baseIndex;
    }

    private void setRecyclerViewScroll(int selectIndex) {
        // Repeated calls with the same index, one per progress tick, return here.
        if (mScrollPosition == selectIndex) return;
        mScrollPosition = selectIndex;
        // The detectors are rebuilt when they are missing, so this works even if the scroll setup
        // did not run.
        if (mScrollDetector == null) {
            mScrollDetector = new RecyclerViewScrollDetector(mBinding.videoRecyclerView);
            mBinding.videoRecyclerView.addOnScrollListener(mScrollDetector);
        }
        if (mFullScrollDetector == null) {
            mFullScrollDetector = new RecyclerViewScrollDetector(mBinding.videoFullRecyclerView);
            mBinding.videoFullRecyclerView.addOnScrollListener(mFullScrollDetector);
        }
        // Each list is checked on its own. A list the user is dragging is neither centred nor
        // reselected, while the other list still follows.
        if (!mScrollDetector.isUserScroll()) {
            RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoRecyclerView, selectIndex);
            mRecyclerAdapter.setSelectedPosition(selectIndex);
        }
        if (!mFullScrollDetector.isUserScroll()) {
            RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoFullRecyclerView, selectIndex);
            mRecyclerFullAdapter.setSelectedPosition(selectIndex);
        }
    }

    private void setDlnaVideo() {
        // Local playback is paused, then the cast is restarted on the current receiver type with
        // the new url.
        mBinding.superPlayerView.onPause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);

        if (mDlnaType == 1) {
            setStartLeLinkDlnaPlay();
        } else {
            setStartMLDLNACast();
        }
    }

    private void setIsFullScreen(boolean isFullScreen) {
        // The flag is set first because setVideoViewSize reads it and returns early in full
        // screen.
        mIsFullScreens = isFullScreen;
        setVideoViewSize(mVideoRatio);
        int height = ImmersionBar.getNavigationBarHeight(VideoDetailsPlayTwoFragment.this);
        // Half the navigation bar height is kept as a bottom margin for the player layout.
        mBinding.superPlayerView.setScreenLayoutBottomMargins(height / 2);

        mBinding.videoChapterTitleView.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);
        mBinding.videoRecyclerView.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);
        mBinding.videoBottomAllView.setVisibility(!isFullScreen ? View.VISIBLE : View.GONE);

        mBinding.videoSubtitlesOpenBtn.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);

        boolean isVideoNoticeShow = MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false);
        int visibility = isFullScreen || isVideoNoticeShow ? View.GONE : View.VISIBLE;
        mBinding.videoDescLay.setVisibility(visibility);

        if (!mIsFullScreens) {
            setShowBar();
        } else {
            setHideBar();
        }

        // Other listeners get 1 on entering full screen and 2 on leaving it.
        MessageEvent messageEvent = new MessageEvent(isFullScreen ? 1 : 2);
        EventBus.getDefault().post(messageEvent);
    }

    private void setHideBar() {
        if (mFullScreenHelper == null) mFullScreenHelper = new FullScreenHelper(requireActivity());
        // Full screen hides the system bars through the helper.
        mFullScreenHelper.enterFullScreen();
    }

    private void setShowBar() {
        if (mFullScreenHelper == null)
            mFullScreenHelper = new FullScreenHelper(requireActivity());
        mFullScreenHelper.exitFullScreen();

        // Back in window mode the bars are white with dark status text.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void setDlnaListener() {
        // Lelink has a device already and starts at once. DLNASender must connect first, and
        // casting starts in the connect callback.
        if (mDlnaType == 1) {
            initDLNACallbackManager();
            mDLNACallbackManager.register();
            setStartLeLinkDlnaPlay();
        } else {
            initConnectDevice();
        }
    }

    private void initConnectDevice() {
        if (mMLDeviceInfo == null) {
            setToastMessage("请先选择投屏设备");
            return;
        }
        DLNASender.getInstance().connectDevice(mMLDeviceInfo, new DLNADeviceConnectListener() {
            @Override
            public void onConnect(DeviceInfo deviceInfo, int errorCode) {
                // Only errorCode 2000 sets up the panel, the callbacks and the cast. Any other
                // code shows it in a toast.
                if (errorCode == 2000) {
                    setDlnaVideoView();
                    initDLNACallbackManager();
                    mDLNACallbackManager.register();
                    setStartMLDLNACast();
                } else {
                    ToastUtil.show(getContext(), "连接错误：" + errorCode);
                }
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo, int errorCode) {
                setToastMessage("连接断开");
            }
        });
    }

    private void initDLNACallbackManager() {
        // One listener serves both SDKs, and mDlnaType decides the completion and percent
        // handling.
        mDLNACallbackManager = new VideoDlnaPlayManager(mDlnaType, mHandler, new VideoDlnaPlayManager.OnDlnaPlayerListener() {

            @Override
            public void onStart() {
                isDlnaPlay = true;
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                if (mDlnaType == 1) {
                    // Each Lelink start re-checks rate support and pushes or resets the rate.
                    setVideoDlnaRate();
                }
            }

            @Override
            public void onPause() {
                isDlnaPlay = false;
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }

            @Override
            public void onCompletion(int time) {
                isDlnaPlay = false;
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                if (mDlnaType == 1) {
                    // Lelink advances only on a completion with time 0.
                    if (time == 0) {
                        setDLNANextVideo();
                    }
                } else {
                    // DLNASender advances on completion unless onPositionUpdate already advanced
                    // at 100 percent.
                    if (!isDlnaNext && mDlnaPercent != 100) {
                        setDLNANextVideo();
                    }
                }
            }

            @Override
            public void onPositionUpdate(long duration, long position, int percent) {
                if (isDlnaPlay) {
                    setDlnaVideoPosition(duration, position);
                    if (mDlnaType == 0) {
                        // A receiver reporting 100 percent marks the advance, so a later
                        // onCompletion sees isDlnaNext and the percent of 100 and does not advance
                        // again.
                        if (position == 0) mDlnaPercent = percent;
                        if (percent == 100 && !isDlnaNext && mDlnaPercent != 100) {
                            mDlnaPercent = 100;
                            setDLNANextVideo();
                        }
                    }
                }
            }

            @Override
            public void onStop() {
                if (mDlnaNetError) {
                    setToastMessage("网络异常，已和投屏设备断连");
                }
            }

            @Override
            public void onInfo(int what, String url) {
                // For these two codes, the url argument carries a rate string that
                // setVideoViewRate applies to the view.
                if (what == 16 || what == 37) {
                    setVideoViewRate(url);
                }
            }

            @Override
            public void onError(int what, String des) {
                // Any other error code clears the network flag, so onStop's disconnect toast only
                // follows a 3102 error.
                mDlnaNetError = (what == 3102);
                setToastMessage(des);
            }
        });
    }

    private void setStopDlnaPlay() {
        initService();
        // The cast position is saved before the local player takes over.
        savaVideoProgress(mStudyTime, false);
        EventBus.getDefault().post(new VideoKeyEvent(6));

        isCloseDlna = false;
        isDlnaOpen = false;
        mBinding.videoDlnaView.setVisibility(View.GONE);
        mBinding.videoDlnaFeedBackBtn.setVisibility(View.GONE);
        // An mp3 chapter returns to the audio layout with the cast button.
        if (mDetailsData != null && mDetailsData.getM3u8_url().endsWith("mp3")) {
            mBinding.topVideoView.setVisibility(View.GONE);
            mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
            mBinding.videoDlnaMp3Btn.setVisibility(View.VISIBLE);
        }
        mBinding.superPlayerView.onResume();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(true);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);

        // The notification is refreshed with the local player's real playing state.
        if (mDetailsData != null && mTXVodPlayer != null) {
            EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage,
                    mStudyTime, (int) mVideoTime, mTXVodPlayer.isPlaying(), mDetailsData.getBook_name()));
        }
        // Unregistering stops callbacks from the old receiver reaching this page.
        if (mDLNACallbackManager != null) {
            mDLNACallbackManager.unregister();
            mDLNACallbackManager = null;
        }
    }

    private void setToastMessage(String msg) {
        // Callbacks can arrive after detach, when requireContext would throw, so the toast is
        // skipped then.
        if (!isAdded()) return;
        ToastUtil.show(requireContext(), msg);
    }

    private void setDLNANextVideo() {
        // Single-chapter loop replays without the switching toast.
        if (mVideoSortType != 2) {
            setToastMessage("播放完成，准备切换下一章");
        }
        mBinding.superPlayerView.mSuperPlayer.pause();
        mPlayProgress = 0;
        // Saving 0 with isXiayi true leads to setNextVideo once the request ends, and the flag
        // blocks a second trigger meanwhile.
        savaVideoProgress(0, true);
        mBinding.videoItemSubsectionEn.setText("");
        mBinding.videoItemSubsectionCn.setText("");
        isDlnaNext = true;
    }

    private void setDlnaVideoPosition(long duration, long position) {
        int selectIndex;
        mVideoTime = duration;
        // Both fields take the receiver's seconds, so the bars and the saved progress follow the
        // cast.
        mStudyTime = mPlayProgress = position;
        if (duration > 0)
            mStudyProgress = (int) ((double) position / duration * 100.0);
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setProgress_ms(mStudyTime);
        }

        if (mVideoTime > 0) {
            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);

            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
        }
        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));

        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) &&
                StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
            // Seconds to milliseconds for cue matching. Math.toIntExact throws if the product does
            // not fit in an int.
            int mCurrentTime = Math.toIntExact(1000L * position);
            if ((selectIndex = findSubtitleIndex(mCurrentTime)) >= 0) {
                int currentIndex = mRecyclerAdapter.getSelectPosition();
                mBinding.videoItemSubsectionEn.setText(mDetailsData.getEn_vtt_url_json().get(selectIndex).getText());
                if (selectIndex < mDetailsData.getZh_vtt_url_json().size())
                    mBinding.videoItemSubsectionCn.setText(mDetailsData.getZh_vtt_url_json().get(selectIndex).getText());
                // The list moves only when the cue differs from both the adapter's selection and
                // mSubtitlesIndex, and never in repeat mode.
                if (currentIndex != selectIndex && mSubtitlesIndex != selectIndex && !mRepeatType) {
                    setRecyclerViewScroll(selectIndex);
                }
                mSubtitlesIndex = selectIndex;
            }

            // Repeat and click-read use the same millisecond checks as local playback.
            if (mRepeatType) setRepeatType(mCurrentTime);
            else {
                if (mClickReadMode && mCurrentTime >= mClickReadEndTime) {
                    setVideoClickRead();
                } else {
                    if (!MMKVUtils.INSTANCE.isLogin()) {
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        EventBus.getDefault().post(new NotificationEvent(7));
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    }
                }
            }
        }
    }

    private void initService() {
        // Posts NotificationEvent(1) on page setup and when a cast is closed.
        EventBus.getDefault().post(new NotificationEvent(1));
    }

    public void setPausePlay(int pageIndex) {
        // Only stores the pager position, which is read by the VOD handler and the pause checks.
        mPageIndex = pageIndex;
    }

    public void setStopPlay() {
        // Pauses local playback, stops the study-time chain and resets both play icons.
        mBinding.superPlayerView.onPause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (mBinding != null) {
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        }
    }

    public void setDlnaStopPlay() {
        // The local layout is restored first, and then the receiver is stopped.
        if (isDlnaOpen) {
            setStopDlnaPlay();
            if (mDlnaType == 1) {
                LelinkSourceSDK.getInstance().stopPlay();
            } else {
                DLNASender.getInstance().stopDLNA();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bars and subtitle sizes are reapplied, because full-screen sizes depend on
        // mIsFullScreens.
        ImmersionBar.with(VideoDetailsPlayTwoFragment.this).init();

        setSubtitlesSize();
        if (mBinding != null && !StringUtil.isNullOrEmpty(mVideoRatio)) {
            setVideoViewSize(mVideoRatio);
        }
    }

    private void pauseCurrentPagePlaybackForBackground() {
        if (mDetailsData == null) return;
        // Only the page the pager shows is paused when the app goes to the background.
        if (isCurrentPage()) {
            pauseVideoPlayback();
        }
    }

    private boolean isCurrentPage() {
        // Style 2 chapters are current on pager position 1, and all others on 0.
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            return mPageIndex == 1;
        } else {
            return mPageIndex == 0;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, playback is paused only when the pager position says this page is not current.
        if (hidden) {
            if (mDetailsData != null && mDetailsData.getStyle() == 2) {
                if (mPageIndex != 1) {
                    pauseVideoPlayback();
                }
            } else {
                if (mPageIndex != 0) {
                    pauseVideoPlayback();
                }
            }
        } else {
            // The first show loads the chapter if neither initView nor refreshData has done so.
            if (!isLoad) {
                isLoad = true;
                initViewData();
            }
            // The cast panel follows isDlnaOpen, which may have changed while the page was hidden.
            mBinding.videoDlnaView.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
            mBinding.videoDlnaFeedBackBtn.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 暂停视频播放，停止进度更新并刷新播放按钮状态
     */
    private void pauseVideoPlayback() {
        // Without a binding, for example before the view exists, there is nothing to pause.
        if (mBinding == null) return;
        mBinding.superPlayerView.onPause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget widget = FloatWindowWidget.getInstance();
            widget.setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same current-page test as onHiddenChanged decides whether to pause.
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            if (mPageIndex != 1) {
                pauseVideoPlayback();
            }
        } else {
            if (mPageIndex != 0) {
                pauseVideoPlayback();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While casting, setStopDlnaPlay saves the position instead.
        if (!isDlnaOpen) {
            savaVideoProgress(mStudyTime, false);
        }
    }

    @Override
    public void onDestroy() {
        // The lifecycle callback is unregistered and lookups are cancelled before super.onDestroy.
        if (mApplicationLifecycleCallbackRegistered) {
            ActivityManager.Companion.getInstance()
                    .unregisterApplicationLifecycleCallback(mApplicationLifecycleCallback);
            mApplicationLifecycleCallbackRegistered = false;
        }
        cancelWordTranslateRequests();
        super.onDestroy();
        //取消下载
        if (mDownloadUtil != null) mDownloadUtil.cancelDownload();
        if (mTextDoubleClickHelper != null) mTextDoubleClickHelper.release();
        if (mScrollDetector != null) mScrollDetector.release();
        if (mFullScrollDetector != null) mFullScrollDetector.release();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // The player is stopped before its final pause and reset, and the study time is posted as
        // paused.
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.stop();
        }
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.resetPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start, and the flags keep each registration to one.
        if (!mApplicationLifecycleCallbackRegistered) {
            ActivityManager.Companion.getInstance()
                    .registerApplicationLifecycleCallback(mApplicationLifecycleCallback);
            mApplicationLifecycleCallbackRegistered = true;
        }
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoKeyEvent(VideoKeyEvent videoKeyEvent) {
        // Events are ignored until a chapter and view exist.
        if (videoKeyEvent == null || mBinding == null || mDetailsData == null) return;
        switch (videoKeyEvent.getType()) {
            case 0:
                //切换播放状态
                setVideoPlayState();
                break;
            case 1:
                switchBookChapter(1);
                break;
            case 2:
                switchBookChapter(2);
                break;
            case 3:
                //选择投屏
                mMLDeviceInfo = null;
                mLelinkServiceInfo = null;
                mDlnaType = videoKeyEvent.getDlnaType();
                mLelinkServiceInfo = DeviceManager.getInstance().getSelectInfo();
                if (mDlnaType == 0) {
                    mMLDeviceInfo = videoKeyEvent.getDeviceInfo();
                    // DLNASender casting has no speed control, so a rate other than 1 is reset to
                    // 1.0 first.
                    if (mVideoRate != 1) {
                        setPlayerRateView(3);
                    }
                }
                setDlnaListener();
                break;
            case 4:
                //停止投屏
                setStopDlnaPlay();

                break;
            case 5:
                //定时暂停视频
                mTimingType = 0;
                mBinding.superPlayerView.onPause();
                if (isDlnaOpen) {
                    if (mDlnaType == 1) LelinkSourceSDK.getInstance().pause();
                    else DLNASender.getInstance().pause();
                }
                mHandler.removeCallbacks(mUpdateProgressRunnable);
                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget widget = FloatWindowWidget.getInstance();
                    widget.setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                break;
            case 7:
                //跳转到指定进度
                mStudyTime = videoKeyEvent.getProgress();
                mPlayProgress = videoKeyEvent.getProgress();
                if (mBinding != null) {
                    mBinding.superPlayerView.seek(mStudyTime);
                }
                break;
        }
    }

    private boolean canShowWordPopup() {
        // Used before showing word popups from network callbacks.
        return isAdded() && !isDetached() && getContext() != null;
    }

    private void cancelWordTranslateRequests() {
        // Both queued and running calls are checked, using the same literal tag that translate
        // sets.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if ("word_translate_tag".equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if ("word_translate_tag".equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    @Override
    protected void initData() {

    }
}
