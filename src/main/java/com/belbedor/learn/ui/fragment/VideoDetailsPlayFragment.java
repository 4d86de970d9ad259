/*
 * Plays one course chapter. The chapter and catalog come from the activity's ChapterDataViewModel,
 * and setDetailsData loads the stream into superPlayerView, paused at the saved position. Progress
 * arrives either from the player's progress event or from DLNASender position callbacks, and both
 * feed the same cue matching, subtitle lists and seek bars. That matching then hands over to
 * setRepeatType for line repeat, or to the click-read stop at a cue's end. Button handlers, player
 * events and cast callbacks share fields such as mDetailsData, mSubtitlesIndex, the repeat bounds
 * and isDlnaOpen. initView runs first; initViewData then runs once, at once when isLoad is set or
 * on the first onHiddenChanged(false).
 */
package com.belbedor.learn.ui.fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyLog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databean.utils.ChapterDataViewModel;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.adapter.VideoSubsectionAdapter;
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.text.TextUtils;
import com.pelnemex.dlnasender.api.DLNASender;
import com.belbedor.learn.databean.VideoAnimationBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import android.content.Intent;
import android.widget.SeekBar;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import java.util.HashMap;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.VideoJieXiPop;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.dialog.DlnaSwitchSubtitlesDialog;
import com.belbedor.learn.widget.ResolveStatementPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.belbedor.learn.utils.MarketUtils;
import com.belbedor.learn.utils.ScreenUtil;
import java.util.Arrays;
import android.text.InputType;
import android.view.Gravity;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.VideoSettingBottomListPop;
import com.belbedor.learn.ui.dialog.InputDialog;
import com.belbedor.learn.ui.mine.feedback.FeedBackPushActivity;
import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.ui.popup.WordFullScreensPopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.io.File;
import okhttp3.Call;
import android.net.Uri;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belbedor.learn.databean.BaiduTokenBean;
import com.belbedor.learn.databean.BaiduTranslateUtils;
import com.belbedor.learn.databean.EnWordInfoBean;
import com.belbedor.learn.databean.WordSelectPop;
import com.belbedor.learn.http.api.QueryEnWordsApi;
import com.belbedor.learn.other.AppConfig;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import java.io.IOException;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.content.res.Configuration;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.utils.RecyclerViewCenterByOffsetHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Play page of the video details screen. setViewClickBtn wires the buttons for both the normal and
 * the full-screen layout.
 *
 * Video details playback screen. It drives the SuperPlayer view, the subtitle-based click-read and
 * repeat modes, DLNA casting, and popups for chapters, sentences and speed.
 *
 * Player screen that keeps the normal and full-screen controls in step for speed, subtitle
 * language, line repeat and play order. Playback goes to DLNASender while isDlnaOpen is true, and
 * to superPlayerView otherwise.
 *
 * 视频播放页面
 */
public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    /**
     * View binding taken from getMBinding() in initView and used by almost every method. It is
     * null until initView runs, which is why setStopPlay and onVideoKeyEvent check it before
     * touching views.
     */
    private VideoDetailsPlayFragmentBinding mBinding;

    /**
     * Subtitle list adapter for the normal layout. Its getSelectPosition() is compared with the
     * matched cue index during progress updates, so the list scrolls only when the highlighted
     * line actually changes.
     */
    private ZimuListAdapter mRecyclerAdapter;
    /**
     * Horizontal section chooser for the normal layout. It shares mSectionList with
     * mVideoFullSubsectionAdapter, so after mSectionList changes both adapters must be notified,
     * as setDetailsData does.
     */
    private VideoSubsectionAdapter mVideoSubsectionAdapter;
    /**
     * Catalog entries copied from the view model in initView. The chapter popup and
     * FloatWindowWidget.setBookChapterList receive this list, so it must be filled before
     * initViewData runs.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    /**
     * Section entries from the chapter's vtt_arr. Each entry's getId() is a 1-based cue number;
     * the click handlers subtract one to index into the English cue list.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>();
    //详情数据
    //章节详情接口回调数据
    private VideoYuanwenApi.Data mDetailsData;
    //点读相关
    private TextDoubleClickHelper mTextDoubleClickHelper;
    /**
     * Labels for the play-order picker. The index chosen here becomes mVideoSortType: 0 stops at
     * the last chapter in setNextVideo, 2 replays the current chapter, and 1 asks the server for
     * the next chapter under that order.
     */
    private String[] PLAY_ORDERS = {"顺序播放", "随机播放", "单篇循环"};
    /**
     * Last aspect-ratio string reported by the player. It is kept even while in full screen, so
     * setIsFullScreen and onConfigurationChanged can resize the window player again later.
     */
    private String mVideoRatio;
    // mSubtitlesIndex:
    //当前字幕下标
    private int mSubtitlesIndex, mVideoRepeatIndex, mVideoSortType;
    /**
     * Subtitle list adapter for the full-screen layout. It receives the same data, colours, fonts,
     * sizes and selection as mRecyclerAdapter, so both lists look the same when the layout
     * switches.
     */
    private ZimuListAdapter mRecyclerFullAdapter;
    /**
     * Player captured from the first duration event in setSuperPlayerListener. It stays null until
     * then, which is why the progress runnable and the notification posts check it first.
     */
    private TXVodPlayer mTXVodPlayer;
    // mVideoTime:
    //当前播放时间
    private float mVideoTime, mRepeatStartSeek;
    // mTimingType:
    private int mRepeatNum, mRepeatNowNum, mBookChapterId, mTimingType,mEndChapterId;
    /**
     * mVideoRepeatType picks what happens after a line has been repeated mRepeatNum times: true
     * moves on to the next cue, false pauses. mRepeatType turns single-line repeat on. mRepeatLast
     * records whether the finished cue was the last one.
     */
    private boolean mVideoRepeatType, mRepeatType, mRepeatLast;

    // mRepeatStartTime:
    /**
     * In milliseconds, as the /1000 conversions for seeking show.
     */
    // mCountDownTime:
    private long mClickReadEndTime, mCountDownTime = -1,mRepeatStartTime, mRepeatEndTime, mVideoProgressMS;
    /**
     * Full-screen twin of mVideoSubsectionAdapter, built over the same mSectionList.
     */
    private VideoSubsectionAdapter mVideoFullSubsectionAdapter;
    // mDlnaVideoName:
    /**
     * Name and address handed to the DLNA device picker.
     */
    // mAccessToken:
    private String mAccessToken, mDlnaVideoUrl, mDlnaVideoName;
    /**
     * Hex colour of the English subtitles, read from "zimuTextColor". setDetailsData stores
     * "#0056FF" when the preference is empty, so showSubtitleColorList can preselect a matching
     * row.
     */
    private String mSubtitlesColor;
    /**
     * Main-looper handler. It reschedules mUpdateProgressRunnable and moves DLNA callbacks onto
     * the UI thread before they touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by every DLNA failure: true only for error code 3102, so a later failure with another
     * code clears it. When true, a "Stop" callback closes the cast, and setStopDlnaPlay skips its
     * closing toast.
     */
    private boolean mDlnaNetError = false;
    /**
     * Latch for cast auto-advance. It becomes 100 when the next chapter is requested, blocking a
     * second request while the receiver keeps reporting 100 percent, and drops back when elapsed
     * percent returns to 0.
     */
    private int mDlnaPercent;
    // mStudyTime:
    //上次播放到时间
    private float mStudyTime = 0, mVideoRate = 1, mPlayProgress;
    //模式 true 点读模式，false 全局跟读
    private boolean mClickReadMode = false;
    /**
     * Created lazily by setHideBar or setShowBar, because requireActivity() is only valid once
     * attached.
     */
    private FullScreenHelper mFullScreenHelper;
    /**
     * Kept as a field so the download listeners can report progress to the open settings popup,
     * and showTimingType can refresh its timer row.
     */
    private AllVideoSettingPop mAllVideoSettingDialog;
    /**
     * Cover image path from the "image" argument. setDownImage replaces it with
     * StringUtil.getHttpImage's result before downloading.
     */
    private String bookImage = "";
    // isDlnaOpen:
    /**
     * When true, playback controls go to the DLNA receiver instead of the local player.
     */
    // isDlnaPlay:
    /**
     * Whether the DLNA receiver is playing. The play buttons use it to choose pause or play.
     */
    // isShowWord:
    //滑动选词
    private boolean isCloseDlna = false, isLoad = false, isDlnaOpen = false,isDlnaPlay = false,isDlnaNext = false,isShowWord = false;

    /**
     * Set by setPausePlay from outside. onPause and onHiddenChanged compare it with 1 for style-2
     * chapters and with 0 otherwise, to decide whether leaving the page pauses playback.
     */
    private int mPageIndex = 0;
    /**
     * Catalog page shown by the chapter popup. It starts from the "pageIndex" argument and is
     * updated when the popup is dismissed, so the popup reopens on the same page.
     */
    private int mListPageIndex = 1;
    // isBuy:
    private int isBuy = 0, isStudy = 0;
    /**
     * Order of subtitle modes that the change-subtitles button cycles through. It is built lazily
     * from the "videoLanguageType" preference and cleared by setShowChangeSubtitlesDialog so it is
     * rebuilt on the next press.
     */
    private ArrayList<Integer> mLanguageType = new ArrayList<>();
    /**
     * Latch that stops the end-of-video handling from running on every progress tick while
     * progress stays at or above 99.9 percent. It is reset once progress falls below 99 percent.
     */
    private boolean isPlayOver = false;
    /**
     * Pad landscape flag from the arguments, passed to superPlayerView in initView.
     */
    private boolean padLandscape = false;

    //播放中每秒通知一次学习时长
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts the study time once a second while the local player is playing. While it is
            // paused or not yet captured, nothing is posted, but the runnable still reschedules
            // itself.
            if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
                EventBus.getDefault().post(new NotificationEvent(5, mStudyTime));
            }
            // Re-posting happens unconditionally, so the loop stops only when
            // removeCallbacks(mUpdateProgressRunnable) is called, as on pause, word lookup, end of
            // video and onDestroy.
            mHandler.postDelayed(this, 1000);
        }
    };

    //投屏回调
    private final WXDLNAMethodCallback mDLNASenderCallback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String method, Object obj) {
            // Results that arrive after the cast is closed are dropped, so a late Play or position
            // callback cannot change isDlnaPlay or the seek bars.
            if (!isDlnaOpen) {
                return;
            }
            // The method string names the DLNASender call that succeeded; Play and Pause only flip
            // isDlnaPlay, which the play buttons read to choose between pause() and play().
            switch (method) {
                case "Play":
                    isDlnaPlay = true;
                    break;
                case "Stop":
                    // Stop is handled on the main thread. If the last failure was code 3102 the
                    // cast is marked for closing with a toast, and any cast marked for closing,
                    // whether by that or by earlier code, is then torn down by setStopDlnaPlay.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDlnaNetError) {
                                isCloseDlna = true;
                                setToastMessage("网络请求异常，已和投屏设备断连");
                            }
                            if (isCloseDlna) {
                                setStopDlnaPlay();
                            }
                        }
                    });
                    break;
                case "Pause":
                    isDlnaPlay = false;
                    break;
                case "GetPosition":
                case "UpdatePosition":
                    // Position updates are applied only while the receiver is playing, so a paused
                    // cast does not move the bars or trigger cue logic. The PositionInfo check
                    // guards the cast in the posted runnable.
                    if (obj instanceof PositionInfo) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isDlnaPlay) {
                                    int elapsedPercent = ((PositionInfo) obj).getElapsedPercent();
                                    setDlnaVideoPosition((PositionInfo) obj);
                                    // A position at 0 percent resets the latch, so the next track
                                    // can trigger auto-advance again after the previous one
                                    // reached 100.
                                    if (elapsedPercent == 0) {
                                        mDlnaPercent = elapsedPercent;
                                    }
                                    EasyLog.print("投屏播放进度：" + elapsedPercent);
                                    // Fires once per track: at 100 percent, with no advance
                                    // pending (isDlnaNext) and the latch not yet set. Example: 99
                                    // then 100 then 100 starts one advance, because the second 100
                                    // sees mDlnaPercent already at 100.
                                    if (elapsedPercent == 100 && !isDlnaNext && mDlnaPercent != 100) {
                                        mDlnaPercent = 100;
                                        setDLNANextVideo();
                                    }
                                }
                            }
                        });
                    }
                    break;
                case "GetState":
                    // GetState reports the receiver's state; Play and Pause update isDlnaPlay and
                    // both play icons on the main thread, while Stop only resets the icons.
                    if (obj instanceof Constant.State) {
                        Constant.State state = (Constant.State) obj;
                        switch (state) {
                            case Play:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDlnaPlay = true;
                                        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                                    }
                                });
                                break;
                            case Pause:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDlnaPlay = false;
                                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                    }
                                });
                                break;
                            case Stop:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                    }
                                });
                                break;
                            case Complete:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EasyLog.print("投屏播放完成");
                                        // Completion uses the same guards as the 100-percent
                                        // position check, so whichever arrives first starts the
                                        // single advance and the other is ignored.
                                        if (!isDlnaNext && mDlnaPercent != 100) {
                                            setDLNANextVideo();
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(String method, int errorCode, String errorMsg) {
            // Evaluated on every failure, so the flag reflects only the most recent error code.
            mDlnaNetError = errorCode == 3102;
            // A close the user requested (isCloseDlna) is finished here: both cast flags are
            // cleared, VideoKeyEvent(6) is posted, the cast views are hidden, and the notification
            // is refreshed with local player state.
            if (isCloseDlna) {
                isCloseDlna = false;
                isDlnaOpen = false;
                EventBus.getDefault().post(new VideoKeyEvent(6));
                mBinding.videoDlnaView.setVisibility(View.GONE);
                mBinding.videoDlnaFeedBackBtn.setVisibility(View.GONE);
                if (mDetailsData != null && mTXVodPlayer != null) {
                    EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage, mStudyTime, (int) mVideoTime, mTXVodPlayer.isPlaying()));
                }
            }
            // The toast is posted to the main thread because this callback may run elsewhere.
            // Codes 3108 and 4 get their own messages, and any other code is shown with its error
            // text.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EasyLog.print("投屏播放异常：" + errorCode + "：" + errorMsg + "：" + method);
                    if (errorCode == 3108) {
                        setToastMessage("资源地址错误");
                    } else if (errorCode == 4) {
                        setToastMessage("投屏设备无响应:" + errorMsg);
                    } else {
                        setToastMessage(errorCode + ":" + errorMsg);
                    }
                }
            });
        }
    };


    /**
     * @param isLoad 是否加载
     * @param isFull 是否全屏
     * @param isDlna 是否开启投屏
     */
    public static VideoDetailsPlayFragment newInstance(String img, int isBuy, int isStudy, boolean isLoad, boolean isFull, boolean isDlna, float playProgress,
                                                       float rate, int mPageIndex, boolean padLandscape) {
        // Packs the launch options into arguments; onAttach reads them back by the same keys, so a
        // key renamed here must be renamed there as well.
        VideoDetailsPlayFragment fragment = new VideoDetailsPlayFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLoad", isLoad);
        args.putBoolean("isFull", isFull);
        args.putBoolean("isDlna", isDlna);
        args.putString("image", img);
        args.putInt("buy", isBuy);
        args.putInt("isStudy", isStudy);
        args.putFloat("playProgress", playProgress);
        args.putFloat("rate", rate);
        args.putInt("pageIndex", mPageIndex);
        args.putBoolean("isLandscape", padLandscape);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments are copied into fields before initView runs. Missing booleans default to
        // false, and the other getters fall back to Bundle defaults.
        if (getArguments() != null) {
            bookImage = getArguments().getString("image");
            isBuy = getArguments().getInt("buy");
            isStudy = getArguments().getInt("isStudy");
            isLoad = getArguments().getBoolean("isLoad", false);
            isDlnaOpen = getArguments().getBoolean("isDlna", false);
            mIsFullScreens = getArguments().getBoolean("isFull", false);
            mPlayProgress = getArguments().getFloat("playProgress");
            mListPageIndex = getArguments().getInt("pageIndex");
            padLandscape = getArguments().getBoolean("isLandscape");
        }
    }

    @Override
    protected void initView() {
        // Creates views and listeners. mDetailsData and mList come from the activity-scoped view
        // model, so the activity must fill it before this fragment's view is created.
        mBinding = getMBinding();
        // The view model is scoped to requireActivity(), so this fragment reads the same chapter
        // data the activity stored there.
        ChapterDataViewModel viewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
        if (viewModel.getDataValue() != null) {
            mDetailsData = viewModel.getDataValue().getChapterBean();
            if (StringUtil.isListNotEmpty(viewModel.getDataValue().getList())) {
                mList.addAll(viewModel.getDataValue().getList());
            }
        }
        // Rate and timer type come from the default MMKV store, while other settings use
        // MMKVUtils. setPlayerRate later maps mVideoRate back to a picker index.
        mVideoRate = MMKV.defaultMMKV().getFloat("videoRate", 1);
        mTimingType = MMKV.defaultMMKV().getInt("videoTimeType", 0);
        // Posts NotificationEvent(1) so the notification side is started before playback begins.
        initService();
        //设置是否pad横屏
        mBinding.superPlayerView.setPadLandscape(padLandscape);
        mBinding.superPlayerView.mFullScreenPlayer.setLayoutFullBottomHide(true);
        // The preference "isVideoSubtitleShow" being true hides the overlay, so the stored flag
        // works as a hide switch.
        mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
        mBinding.videoDescLay.setVisibility(MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false) ? View.GONE : View.VISIBLE);

        //设置投屏按钮图片
        mBinding.superPlayerView.mWindowPlayer.mIvDlna.setImageResource(R.drawable.video_dlna_icon);
        // Full screen hides its cast icon; only the window player's icon, whose click is wired in
        // setViewClickBtn, starts a cast.
        mBinding.superPlayerView.mFullScreenPlayer.mIvDlna.setVisibility(View.GONE);

        // Normal-layout subtitle list. Item clicks seek to the cue, the resolve click opens the
        // sentence popup, and a word selection starts a lookup.
        mBinding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson entity, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(entity, zhDataInfo);
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson entity, int position) {
                // Row taps are ignored while a word popup is open, so closing the popup does not
                // also seek the video.
                if(!isShowWord){
                    setItemPlay(entity, position);
                }
            }
        });
        mRecyclerAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String data) {
                // isShowWord is set before the lookup and cleared by the popup close listeners or
                // a failed lookup, so further selections are ignored until the current one
                // finishes.
                if (!isShowWord) {
                    isShowWord = true;
                    setItemWordData(data);
                }
            }
        });
        // Full-screen subtitle list with the same three listeners as the normal list.
        mBinding.videoFullRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerFullAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoFullRecyclerView.setAdapter(mRecyclerFullAdapter);
        mRecyclerFullAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson entity, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(entity, zhDataInfo);
            }
        });
        mRecyclerFullAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson entity, int position) {
                if(!isShowWord){
                    setItemPlay(entity, position);
                }
            }
        });

        mRecyclerFullAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String data) {
                if (!isShowWord) {
                    isShowWord = true;
                    setItemWordData(data);
                }
            }
        });
        // Horizontal section chooser for the normal layout, built over mSectionList.
        mBinding.videoRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mVideoSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoRvSubsectionView.setAdapter(mVideoSubsectionAdapter);
        mVideoSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Section ids are 1-based cue numbers; for example a section with id 3 plays cue
                // index 2.
                int ji = mSectionList.get(position).getId()-1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                //延迟500ms再定位播放
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDetailsData != null) {
                            if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && ji < mDetailsData.getEn_vtt_url_json().size()) {
                                VideoYuanwenApi.EnVttUrlJson entity = mDetailsData.getEn_vtt_url_json().get(ji);
                                setRecyclerViewScroll(ji);
                                setItemPlay(entity, ji);
                            }
                        }
                    }
                }, 500);
            }
        });
        // Full-screen section chooser. It reads the same mSectionList, so a tapped position maps
        // to the same cue as in the normal layout.
        mBinding.videoFullRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mVideoFullSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoFullRvSubsectionView.setAdapter(mVideoFullSubsectionAdapter);
        mVideoFullSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same 1-based to 0-based conversion as the normal section list.
                int ji = mSectionList.get(position).getId()-1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                //延迟500ms再定位播放
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDetailsData != null) {
                            if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && ji < mDetailsData.getEn_vtt_url_json().size()) {
                                VideoYuanwenApi.EnVttUrlJson entity = mDetailsData.getEn_vtt_url_json().get(ji);
                                setRecyclerViewScroll(ji);
                                setItemPlay(entity, ji);
                            }
                        }
                    }
                }, 500);
            }
        });
        // Player events and buttons are wired before any data loads, so the first player events
        // find their handlers in place. initViewData runs here only when isLoad is set; otherwise
        // onHiddenChanged(false) runs it on first show.
        setSuperPlayerListener();
        setViewClickBtn();
        if (isLoad) {
            initViewData();
        }
    }

    /**
     * Percentage of the chapter played, recomputed on each local progress event and sent by
     * savaVideoProgress.
     */
    private int mStudyProgress;



    /**
     * One-time data setup: it starts the translation token request, restores repeat settings,
     * loads the chapter, applies the rate and subtitle mode, and publishes the catalog to
     * FloatWindowWidget for users with access.
     */
    private void initViewData() {
        textTrans();
        // A stored repeat count of 0 means unset and becomes 10000. setRepeatNumType shows
        // anything above 1000 as unlimited.
        mRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");
        setRepeatNumType();
        setDetailsData();
        setPlayerRate();
        setSelectedPosition();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setBookChapterList(mList, mListPageIndex);
        }
    }

    /**
     * True while the full-screen layout is active. It chooses larger subtitle sizes, the
     * full-screen word popup and the layout value passed to VideoJieXiPop.
     */
    private boolean mIsFullScreens = false;

    /**
     * 选中当前集
     */
    private void setDetailsData() {
        // Resets per-chapter state, then loads mDetailsData into the player. It runs on first load
        // and again after every chapter change from getVideoDetails.
        isDlnaNext = false;
        mBinding.videoSbPlayerViewProgress.setProgress(0);
        mBinding.videoTimeTv.setText("00:00/00:00");
        mSectionList.clear();
        setRecyclerViewScroll(-1);
        // With no data the screen shows a toast and closes, which is how a null getVideoDetails
        // payload ends up here.
        if (mDetailsData == null) {
            setToastMessage("数据异常，请稍后重试");
            finish();
            return;
        }
        // A chapter without animation entries gets one built from its own stream, so the DLNA
        // subtitle dialog and getDlnaVideoUrl always have an entry to offer.
        if (!StringUtil.isListNotEmpty(mDetailsData.getBook_chapter_animation())) {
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
        // An empty stream address only produces a toast here; the later getM3u8_url() calls still
        // run on it.
        if (StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url())) {
            setToastMessage("播放地址异常，无法播放！");
        }
        if (mDetailsData.getVtt_arr() != null && !mDetailsData.getVtt_arr().isEmpty()) {
            mSectionList.addAll(mDetailsData.getVtt_arr());
        }
        // Both section adapters are notified because both are backed by the same mSectionList that
        // was just refilled.
        mVideoFullSubsectionAdapter.notifyDataSetChanged();
        mVideoSubsectionAdapter.notifyDataSetChanged();
        // 小节按钮显示状态
        mBinding.videoRvSubsectionView.setVisibility(StringUtil.isListNotEmpty(mSectionList) ? View.VISIBLE : View.GONE);
        mBinding.videoFullRvSubsectionView.setVisibility(StringUtil.isListNotEmpty(mSectionList) ? View.VISIBLE : View.GONE);

        // Users who are logged in with access restore the play order from FloatWindowWidget, which
        // also writes it back there.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1))
            setViewPlaySort(FloatWindowWidget.getInstance().getPlayOrder());

        // The lists are replaced only when both languages have cues, because the adapters and
        // progress handling read English and Chinese cues by the same index.
        if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
            mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
            mRecyclerFullAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
        }

        String url = mDetailsData.getM3u8_url();
        // A fixed host prefix is removed before StringUtil.getHttpVoice builds the play address,
        // the same treatment setDownVideo gives its download address.
        String playUrl = url.contains("https://vod-app.example/") ? url.replace("https://vod-app.example/", "") : url;
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = StringUtil.isNullOrEmpty(mDetailsData.getChapter_name()) ? "" : mDetailsData.getChapter_name();
        model.appId = 0; // 腾讯云点播 AppId
        model.url = StringUtil.getHttpVoice(playUrl);
        model.playAction = 0;
        // The start time is set before the model is played, and the player is then paused, so the
        // chapter opens loaded at the saved position without playing.
        mBinding.superPlayerView.setStartTime(mStudyTime);
        mBinding.superPlayerView.playWithModelNeedLicence(model);
        // 隐藏播放器封面
        mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
        //默认不播放
        mBinding.superPlayerView.mSuperPlayer.pause();
        mBinding.superPlayerView.onPause();

        // 初始化字幕颜色
        mSubtitlesColor = MMKVUtils.INSTANCE.getString("zimuTextColor");
        // An empty colour preference is filled with the default and written back, so later reads
        // and the colour picker agree.
        if (TextUtils.isEmpty(mSubtitlesColor)) {
            MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");
            mSubtitlesColor = "#0056FF";
        }

        // 设置字幕颜色
        String mSubtitlesZHColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");
        // The Chinese colour is passed through even when unset; showSubtitleColorList preselects
        // the first row when it matches neither known value.
        mRecyclerAdapter.setWordZHColor(mSubtitlesZHColor);
        mRecyclerAdapter.setWordColor(mSubtitlesColor);
        mRecyclerAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));

        mRecyclerFullAdapter.setWordZHColor(mSubtitlesZHColor);
        mRecyclerFullAdapter.setWordColor(mSubtitlesColor);
        mRecyclerFullAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));

        // Applies stored subtitle sizes for the current layout, after the adapters have their new
        // data.
        setSubtitlesSize();
        // Users with access have the chapter id, address and names recorded in FloatWindowWidget,
        // so the floating window can resume this chapter.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            // 记录章节开关数据
            FloatWindowWidget.getInstance().setBookChapterId(mBookChapterId);
            FloatWindowWidget.getInstance().setPlayUrl(mDetailsData.getM3u8_url());
            FloatWindowWidget.getInstance().setBookChapterName(mDetailsData.getChapter_name());
            FloatWindowWidget.getInstance().setBookName(mDetailsData.getBook_name());
        }
        // The cast address depends on the stored subtitle type; see getDlnaVideoUrl.
        mDlnaVideoUrl = getDlnaVideoUrl();
        mDlnaVideoName = mDetailsData.getChapter_name();
        // While casting, the new chapter goes to the receiver. If the sender is ready it is pushed
        // at once; otherwise initDlnaService ends in setDlnaVideo, which pushes it.
        if (isDlnaOpen) {
            // 投屏服务已初始化则直接推送，否则先初始化
            if (DLNASender.getInstance().isInitFinished()) {
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                // 推送投屏
                if (mDLNASenderCallback != null) {
                    // The callback is removed before being added so a chapter switch does not
                    // register it twice.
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
        // Picks the stream to cast from the chapter's animation entries according to
        // "dlnaSrtType", which setDlnaSwitchSubtitlesBtnDialog stores with values 0 and 3 swapped.
        int dlnaSrtType = MMKVUtils.INSTANCE.getInt("dlnaSrtType");
        String dlnaVideoUrl = mDetailsData.getM3u8_url();
        if (StringUtil.isListNotEmpty(mDetailsData.getBook_chapter_animation())) {
            // Entries are checked in list order and the first one matching any rule wins. Type 0
            // matches is_not_vtt 3 or 0, type 2 matches 0 or 2, and other types match equal
            // values. Example: type 2 with entries [3, 0] returns the second entry.
            for (int i = 0; i < mDetailsData.getBook_chapter_animation().size(); i++) {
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
        return dlnaVideoUrl;
    }

    //初始化view
    private void setViewClickBtn() {
        //投屏问题反馈
        mBinding.videoDlnaFeedBackBtn.setOnClickListener(v -> UiManager.switcher(requireContext(), FeedBackListActivity.class));

        //引导提示
        mBinding.videoDescCloseBtn.setOnClickListener(v -> {
            // Dismissing the notice stores a flag in the "first" store; initView and
            // setIsFullScreen read it to keep the notice hidden.
            MMKV.mmkvWithID("first").putBoolean("isVideoNoticeShow", true);
            mBinding.videoDescLay.setVisibility(View.GONE);
        });

        // The remaining handlers are not attached when the view model had no chapter, or when the
        // chapter had no English cues, at initView time.
        if (null == mDetailsData) {
            return;
        }

        //原文字幕列表不为空时不设置以下事件
        if (!StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            return;
        }

        //全屏界面显示/隐藏
        mBinding.superPlayerView.mFullScreenPlayer.setViewShowOrHideListener(visible -> {
            // The full-screen bottom bar follows the player's own controls, appearing and hiding
            // with them.
            mBinding.videoFullBottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
        });

        //设置文本双击取词事件
        mTextDoubleClickHelper = new TextDoubleClickHelper(requireContext(), mBinding.videoItemSubsectionEn);
        mTextDoubleClickHelper.setOnTextExtractListener(text -> {
            if (isShowWord) return;
            isShowWord = true;
            setItemWordData(text);
        });

        //视频播放、暂停
        mBinding.videoPlayBtn.setOnClickListener(v -> {
            if (mDetailsData == null) {
                setToastMessage("数据异常，请稍后重试");
                return;
            }
            // While casting, the button toggles the receiver by isDlnaPlay; the icons are changed
            // later by the GetState callback, not here.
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
                // A drag is ignored until the duration has been read, because the bar's range
                // comes from mVideoTime.
                if (mVideoTime == 0) return;
                int pos = seekBar.getProgress();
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
            mBinding.videoFullSubtitlesView.setVisibility(View.GONE);
            mBinding.videoSubtitlesOpenBtn.setVisibility(View.VISIBLE);
        });
        mBinding.videoSubtitlesOpenBtn.setOnClickListener(v -> {
            mBinding.videoFullSubtitlesView.setVisibility(View.VISIBLE);
            mBinding.videoSubtitlesOpenBtn.setVisibility(View.GONE);
        });

        //点击视频倍数
        mBinding.videoSpeedBtn.setOnClickListener(v -> {
            // Speed changes are blocked while casting; VideoKeyEvent type 3 resets the speed to
            // 1.0 when a cast starts.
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
            // Turning repeat on or off always clears click-read, so only one of the two modes is
            // active; setClickReadClick clears repeat in turn.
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
            // Follow-read pauses local playback and opens with the chapter id, current cue index
            // and mVideoTime, which holds the duration read from the player.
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
            // Collapsing the player applies only to mp4 chapters, matching the visibility rule in
            // setDetailsData.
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
            // The collect button toggles on the chapter's is_collect value, which the request
            // callbacks update on success.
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
            // Once "dlnaInit" is set the SDK is assumed ready and only the service is started;
            // otherwise initDlna initialises the SDK first, then the service.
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
            // One-tap cast pauses locally and opens the device picker with the current cast
            // address and name.
            mBinding.superPlayerView.onPause();
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            HashMap<String, Object> map = new HashMap<>();
            map.put("dlnaUrl", StringUtil.getHttpDlna(mDlnaVideoUrl));
            map.put("dlnaName", mDlnaVideoName);
            UiManager.switcher(requireContext(), map, VideoDlnaDeviceActivity.class);
        });
        //关闭投屏服务
        mBinding.videoDlnaCloseBtn.setOnClickListener(v -> {
            // Local state is torn down before stopDLNA, so onSuccess callbacks that follow return
            // early on isDlnaOpen being false.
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
            // Leaving full screen detaches the full-screen player view before switching the mode
            // back to WINDOW, then restores the normal layout.
            if (mBinding.superPlayerView.mControllerCallback != null) {
                mBinding.superPlayerView.removeView(mBinding.superPlayerView.mFullScreenPlayer);
                mBinding.superPlayerView.mControllerCallback.onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
            setIsFullScreen(false);
        });


        // Entering and leaving the player's own full screen goes through setIsFullScreen, so
        // subtitles, bars and the posted MessageEvent stay in step.
        mBinding.superPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                setIsFullScreen(true);
            }

            @Override
            public void onStopFullScreenPlay() {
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

            // A player stop shows the play icons and tells FloatWindowWidget that nothing is
            // playing.
            @Override
            public void onPlayStop() {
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

    //DLNA设置字幕与模式
    private void setDlnaSwitchSubtitlesBtnDialog() {
        // Offers the chapter's animation entries; the picked stream is cast straight away or, if
        // no cast is open, handed to the device picker.
        DlnaSwitchSubtitlesDialog dlnaSwitchSubtitlesDialog = new DlnaSwitchSubtitlesDialog(requireContext(), mDetailsData.getBook_chapter_animation());
        dlnaSwitchSubtitlesDialog.setOnDlnaSwitchSubtitlesListener(new DlnaSwitchSubtitlesDialog.OnDlnaSwitchSubtitlesListener() {
            @Override
            public void setDlnaData(String dlnaVideoUrl, String dlnaVideoName, int subtitlesType) {
                // The stored type swaps 3 and 0 and keeps other values; for example a pick of type
                // 3 is stored as 0, which getDlnaVideoUrl maps back to an entry with is_not_vtt 3.
                MMKVUtils.INSTANCE.put("dlnaSrtType", subtitlesType == 3 ? 0 : subtitlesType == 0 ? 3 : subtitlesType);
                mDlnaVideoUrl = StringUtil.isNullOrEmpty(dlnaVideoUrl) ? mDetailsData.getM3u8_url() : dlnaVideoUrl;
                mDlnaVideoName = dlnaVideoName;
                setDlnaVideo();
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).asCustom(dlnaSwitchSubtitlesDialog).show();
    }

    //显示章节目录
    private void showVideoChapterBottom() {
        // Chapter list popup over mList, opened at mListPageIndex and told whether the book is
        // bought.
        VideoZhangjieBottomListPop bottomListPop = new VideoZhangjieBottomListPop(requireContext(), mBookChapterId, mDetailsData.getBook_name(), mDetailsData.getBook_id(), isBuy, mList, mListPageIndex);
        bottomListPop.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity data) {
                // Picking the current chapter does nothing; any other pick pauses, posts
                // SwitchChaptersEvent and reloads details.
                if (data.getId() == mBookChapterId) return;
                // Both offsets are cleared, so setDetailsData takes the new chapter's start time
                // from the server's player_progress.
                mStudyTime = 0;
                mPlayProgress = 0;
                mBookChapterId = data.getId();
                mBinding.superPlayerView.onPause();
                mBinding.superPlayerView.mSuperPlayer.pause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                EventBus.getDefault().post(new SwitchChaptersEvent(data.getBook_id(), mBookChapterId, isDlnaOpen));
                getVideoDetails();//获取视频详情
            }
        });
        bottomListPop.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                // The title opens the course detail screen and then closes this one through the
                // back action.
                CourseDetailActivity.Companion.start(requireContext(), mDetailsData.getBook_id());
                requireActivity().onBackPressed();
            }
        });
        bottomListPop.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int data) {
                mListPageIndex = data;
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(true).asCustom(bottomListPop).show();
    }

    //显示弹窗列表
    private void setShowParseDialog(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
        // Pauses before the sentence popup, so the line under discussion is not left behind by
        // playback.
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
                // The Chinese text comes from zhDataInfo and the rest from the English cue; both
                // are passed to the collect request.
                String content = zhDataInfo.getText();
                String enContent = enDataInfo.getText();
                String startTime = enDataInfo.getStart_time();
                String endTime = enDataInfo.getEnd_time();
                int vttId = enDataInfo.getId();
                switch (v.getId()) {
                    case R.id.tv_pop_shoucang:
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
                        // With "is_hidden_analysis" set to 1 the popup types shift down by one, so
                        // the note row opens type 0 and the note list row opens type 1.
                        showBottomNotePop(enContent, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 0 : 1);
                        break;
                    case R.id.tv_pop_bijilist:
                        showBottomNotePop(enContent, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 1 : 2);
                        break;
                    case R.id.tv_pop_copy:
                        // Copy ignores empty English text; otherwise the text goes to the system
                        // clipboard as plain text.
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
        // Type 0 opens the analysis, 1 the note and 2 the note list; the first int argument is 1
        // in full screen and 0 otherwise.
        VideoJieXiPop jieXiPop = new VideoJieXiPop(requireContext(), getFragmentManager(), mIsFullScreens ? 1 : 0, bookVttId, enContent, mDetailsData.getBook_id(), mDetailsData.getId(), type);
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(true).asCustom(jieXiPop).show();
    }

    //单词
    private void setItemWordData(String content) {
        // Strips common English and Chinese punctuation before lookup; for example "word," becomes
        // "word".
        String substring = content.replaceAll("[.,!?，。！？]", "");
        // Playback is paused before any request, so it stays paused while the word is being looked
        // up.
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
        // Toggles click-read on the current cue. It needs English cues and a cue index inside the
        // list, and does nothing otherwise.
        if (mDetailsData == null || !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            return;
        }
        if (mSubtitlesIndex > mDetailsData.getEn_vtt_url_json().size() - 1) return;
        // Click-read turns repeat off and takes the current cue's end in milliseconds as the point
        // where progress handling pauses.
        mRepeatType = false;
        String endTime = mDetailsData.getEn_vtt_url_json().get(mSubtitlesIndex).getEnd_time();//结束时间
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
        // Toggles local playback. While playing, the study-time runnable stops and
        // NotificationEvent(8) reports the pause before the branch chosen by click-read mode.
        SuperPlayerDef.PlayerState mPlayerState = mBinding.superPlayerView.mSuperPlayer.getPlayerState();//当前 SuperPlayer 的状态。
        if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) {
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
                // Resuming in click-read mode restarts the current cue from its start instead of
                // continuing.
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

                // In repeat mode, a resume after the last recorded progress reached
                // mClickReadEndTime jumps back to the repeat start. A start of 0 seconds fails the
                // mRepeatStartSeek > 0 test, so such a cue just resumes.
                if (mRepeatType) {//循环模式
                    if (mRepeatStartSeek > 0 && mVideoProgressMS >= mClickReadEndTime) {
                        mBinding.superPlayerView.mSuperPlayer.seek(mRepeatStartSeek);
                        mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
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
        // progress_i is the seek bar value in whole seconds, as set from mVideoTime. While casting
        // it goes straight to DLNASender.seekTo.
        if (isDlnaOpen) {
            DLNASender.getInstance().seekTo(progress_i);
            return;
        }
        mBinding.superPlayerView.mSuperPlayer.pause(); //停止播放
        // The seek logic is posted after pausing so the pause takes effect first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A drop within the last second is treated as the end: for example duration 300
                // and progress 300 passes 300 > 299, pauses, saves progress 0 and advances through
                // savaVideoProgress.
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
                    // Dragging to 0 selects the first cue, sets the repeat and click-read bounds
                    // from it, and plays from 0.
                    if (progress_i == 0) {
                        if (mDetailsData == null || !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()))
                            return;
                        String startTime = mDetailsData.getEn_vtt_url_json().get(0).getStart_time();//开始时间
                        String endTime = mDetailsData.getEn_vtt_url_json().get(0).getEnd_time();//结束时间
                        float startTime1 = TimePercentage.parseFloatTime(startTime);
                        long endTime1 = TimePercentage.getTimeLong(endTime);
                        mRepeatStartTime = TimePercentage.getTimeLong(startTime);
                        mRepeatEndTime = endTime1;
                        if (mRepeatType) {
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
                        if (mDetailsData == null || !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()))
                            return;
                        // Every cue is visited without stopping: a matching cue plays from its
                        // start via setVideoPlayByIndex, and each non-matching cue seeks to
                        // progress_i.
                        for (int i = 0; i < mDetailsData.getEn_vtt_url_json().size(); i++) {
                            float startTimes = TimePercentage.parseFloatTime(mDetailsData.getEn_vtt_url_json().get(i).getStart_time());
                            long endTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                            long endTime1 = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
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
        // The pause icons are set straight away, before the posted seek runs.
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
    }

    //根据 position 下标取对应视频时间
    private void setVideoPlayByIndex(int position) {
        // Seeks to a cue's start and resumes, storing its millisecond bounds as the repeat range.
        if (mDetailsData == null || !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            return;
        }
        // The list scrolls only when the index actually changes, before mSubtitlesIndex is
        // updated.
        if (mSubtitlesIndex != position) {
            setRecyclerViewScroll(position);
        }
        mSubtitlesIndex = position;
        String startTime = mDetailsData.getEn_vtt_url_json().get(position).getStart_time();//开始时间
        String endTime = mDetailsData.getEn_vtt_url_json().get(position).getEnd_time();//结束时间
        float startTime1 = TimePercentage.parseFloatTime(startTime);
        long startTime2 = TimePercentage.getTimeLong(startTime);
        long endTime1 = TimePercentage.getTimeLong(endTime);
        mRepeatStartTime = startTime2;
        mRepeatEndTime = endTime1;
        // seek takes seconds as a float while the bounds are milliseconds; a cue starting at 12.5
        // s gives mRepeatStartTime 12500 and a seek to 12.5.
        mBinding.superPlayerView.seek(startTime1);
        mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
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
                        // The menu position is the play-order type itself: 0, 1 or 2.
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
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            // The rate index is mirrored into FloatWindowWidget for users with
                            // access.
                            FloatWindowWidget.getInstance().setVideoRate(position);
                        }
                        setPlayerRateView(position);
                    }
                }, 0, 0).show();
    }

    //更换字幕
    private void setChangeSubtitles() {
        // Builds the mode cycle from the comma list in "videoLanguageType", storing "0,1,2,3" when
        // the preference is empty; each part must parse as an integer.
        if (!StringUtil.isListNotEmpty(mLanguageType)) {
            String videoLanguageType = MMKVUtils.INSTANCE.getString("videoLanguageType");
            if (StringUtil.isNullOrEmpty(videoLanguageType)) {
                MMKVUtils.INSTANCE.put("videoLanguageType", "0,1,2,3");
                videoLanguageType = "0,1,2,3";
            }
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
        // One allowed mode, or a current mode not in the list, resets to the first entry; for
        // example list [2,3] with current 0 becomes 2.
        if (mLanguageType.size() == 1 || !mLanguageType.contains(videoLanguage)) {
            MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
            setSelectedPosition();
            return;
        }//只有一种语言或当前语言不可用 回到第一项
        // Otherwise it steps to the next entry and wraps; for example list [0,2,3] moves 2 to 3
        // and 3 back to 0.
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
        // Counts above 1000, including the default 10000 stored for unset, are shown as unlimited;
        // otherwise the count is shown with the jump or stop marker from mVideoRepeatType.
        if (mRepeatNum > 1000) {
            mBinding.videoRepeatNumType.setText("无限");
            mBinding.videoFullRepeatNumType.setText("无限");
        } else {
            mBinding.videoRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
            mBinding.videoFullRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }
    }


    /**
     * Applies "videoLanguage" to both list adapters and the overlay: 0 shows both lines, 1
     * Chinese, 2 English, and 3 hides them. Mode 3 hides the overlay whatever
     * "isVideoSubtitleShow" says.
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
        // Maps the float rate through its String.valueOf form, so 2.0f is "2.0" and 1.25f is
        // "1.25". Rates with no case, including 1.0, select index 3, 1.0x.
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

    private void setPlayerRateView(int index) {
        // The speed label is black only at 1.0x and highlighted for every other rate.
        mBinding.videoSpeedTv.setTextColor(Color.parseColor(index == 3 ? "#000000" : "#ff4501"));
        // Each case calls setVideoSpeed with the picked rate and swaps the speed icons in both
        // layouts.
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
        // The rate is stored before it is applied, so the next initViewData restores it even if
        // the player is absent.
        MMKVUtils.INSTANCE.put("videoRate", rate);
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.setRate(rate);
        }
    }

    //重复播放
    private void setVideoRepeat() {
        // Toggles repeat and updates the icons in both layouts.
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
        // Loads repeat bounds from the current cue, clamped to the last cue; for example index 10
        // with 8 cues uses index 7.
        if (mDetailsData == null || !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()))
            return;
        mVideoRepeatIndex = mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size() ? mSubtitlesIndex : mDetailsData.getEn_vtt_url_json().size() - 1;
        mRepeatStartSeek = TimePercentage.parseFloatTime(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getStart_time());
        mRepeatStartTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getStart_time());
        mRepeatEndTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mVideoRepeatIndex).getEnd_time());
    }

    //设置播放顺序icon
    private void setViewPlaySort(int type) {
        // Updates the sort label and icons for 0, 1 or 2; other values leave the icons as they
        // were but are still stored.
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
        // Users with access have the order mirrored into FloatWindowWidget, which setDetailsData
        // reads back on the next chapter.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlayOrder(type);
        }
    }

    private void setSubtitlesSize() {
        // Returns when detached, because getResources() needs an attached fragment.
        if (!isAdded()) return;
        // Stored sizes 14, 16, 18 and 22 map to adapter sizes 0 to 3; an unset 0 behaves like 16.
        // Any other value changes nothing, and full screen uses the larger dimensions.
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
        // Plays from a tapped cue and records its end for click-read. Repeat mode also stores the
        // cue as the repeat range.
        mSubtitlesIndex = position;
        String startTime = item.getStart_time();
        String endTime = item.getEnd_time();
        long lStart = TimePercentage.getTimeLong(startTime);
        float fStart = TimePercentage.parseFloatTime(startTime);
        long lEnd = TimePercentage.getTimeLong(endTime);
        mClickReadEndTime = lEnd;
        // In repeat mode the player seeks without resuming and the play icons stay as they are, so
        // a paused loop stays paused on the new cue.
        if (mRepeatType) {
            //重复播放
            mRepeatStartTime = lStart;
            mRepeatStartSeek = fStart;
            mRepeatEndTime = lEnd;
            if (isDlnaOpen) {
                // The receiver is given whole seconds by truncating the float start.
                DLNASender.getInstance().seekTo((long) fStart);
            } else {
                mBinding.superPlayerView.seek(fStart);
            }
        } else {
            //非重复播放  点击列表跳转——转播放
            if (isDlnaOpen) {
                // lStart is in milliseconds, so 12500 becomes a seek to 12 s on the receiver and
                // 12.5 s locally.
                DLNASender.getInstance().seekTo(lStart / 1000);
            } else {
                mBinding.superPlayerView.seek(lStart / 1000f);
                mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
            mRecyclerAdapter.setSelectedPosition(mSubtitlesIndex);
            mRecyclerFullAdapter.setSelectedPosition(mSubtitlesIndex);
        }
        //列表滑动焦点定位
        setRecyclerViewScroll(mSubtitlesIndex);
    }

    /**
     * Runs on each progress tick while repeat mode is active. It records the position and, once it
     * passes the cue end, either replays the cue or finishes the cue's repeats.
     */
    private void setRepeatType(long progress) {
        if (mDetailsData == null || !StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()))
            return;
        mVideoProgressMS = progress;
        //重复播放
        if (mRepeatType) {
            if (progress >= mRepeatEndTime) {
                // The cue plays mRepeatNum times in all: with 3, the first two ends seek back and
                // raise mRepeatNowNum to 1 and 2, and the third end finishes. A count of 0 or less
                // finishes at the first end.
                if (mRepeatNum <= 0 || (mRepeatNowNum + 1) >= mRepeatNum) {
                    //播放结束
                    mRepeatLast = mSubtitlesIndex + 1 >= mDetailsData.getEn_vtt_url_json().size();
                    // When finished, playback pauses on the last cue or in stop mode; in jump mode
                    // it moves to the next cue.
                    if (mRepeatLast || !mVideoRepeatType) {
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
                    } else {
                        // Jump mode moves one cue forward, loads its bounds with
                        // setVideoRepeatTime and seeks to its start, with the counter reset to 0.
                        if (mSubtitlesIndex < mDetailsData.getEn_vtt_url_json().size()) {
                            //跳转下一条
                            mRepeatNowNum = 0;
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
                        // A repeat seeks back to the cue start and counts one more completed play.
                        DLNASender.getInstance().seekTo((long) mRepeatStartSeek);
                    } else {
                        mBinding.superPlayerView.seek(mRepeatStartSeek);
                    }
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
        // Click-read stop: it pauses the receiver or the local player, halts study-time reporting
        // and resets the play icons.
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
        // Returns when detached. The ratio is stored before the full-screen check so it can be
        // applied when the window layout returns.
        if (!isAdded()) return;
        mVideoRatio = ratio;
        if (mIsFullScreens) {
            return;
        }
        // In landscape the two screen measurements swap places before the height is worked out.
        boolean isLandscape = MarketUtils.isLandscapeMode(requireActivity());
        int width = isLandscape ? ScreenUtil.getScreenHeight(requireContext()) : ScreenUtil.getScreenWidth(requireContext());
        int height = isLandscape ? ScreenUtil.getScreenWidth(requireContext()) : ScreenUtil.getScreenHeight(requireContext());
        FrameLayout.LayoutParams params;
        // Height is width times the ratio's height share, halved when that reaches the screen
        // height. For example width 1080 gives 607 for 16:9 and 810 for 4:3, while 1:1, 3:4 and
        // 9:16 use 1080.
        switch (ratio) {
            case "1:1":
            case "3:4":
            case "9:16":
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width >= height ? width / 2 : width));
                break;
            case "4:3":
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((int) (width * 0.75) >= height ? (int) (width * 0.75) / 2 : (int) (width * 0.75))));
                break;
            case "16:9":
            default:
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((int) (width * 0.5625) >= height ? (int) (width * 0.5625) / 2 : (int) (width * 0.5625))));
                break;
        }
        //播放器尺寸
        mBinding.superPlayerView.setLayoutParams(params);
    }

    /**
     * Opens the settings popup for this chapter; type 0 is the normal layout and 1 full screen.
     * Each position it reports is dispatched to the matching dialog or refresh.
     */
    private void setShowSettingPop(int type/*类型*/) {
        mAllVideoSettingDialog = new AllVideoSettingPop(requireContext(), false, mBookChapterId, mDetailsData.getM3u8_url(), mDetailsData.getBook_id());
        mAllVideoSettingDialog.setVideoFullType(type);
        mAllVideoSettingDialog.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0: //字幕设置
                        setShowSubtitlesSizeDialog();
                        break;
                    case 1: //切换字幕
                        setShowChangeSubtitlesDialog();
                        break;
                    case 2: //重复次数
                        setShowRepeatNumDialog();
                        break;
                    case 3:
                        // Position 3 goes through the storage-permission check before downloading.
                        checkPermissions();
                        break;
                    case 4: //定时停止播放
                        showTimingType();
                        break;
                    case 6: //反馈
                        UiManager.switcher(requireContext(), FeedBackPushActivity.class);
                        break;
                    case 10: //刷新字幕
                        mRecyclerFullAdapter.notifyDataSetChanged();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 11: //隐藏视频 ，即音频
                        // Position 11 reads "hiddenVideo", which the popup has set, to show or
                        // hide the player area.
                        if (MMKVUtils.INSTANCE.getBoolean("hiddenVideo")) {
                            mBinding.topVideoView.setVisibility(View.GONE);
                            mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
                            mBinding.superPlayerView.setVisibility(View.GONE);
                        } else {
                            mBinding.topVideoView.setVisibility(View.VISIBLE);
                            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
                            mBinding.superPlayerView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 14:
                        showSubtitleColorList(0);
                        break;
                    case 15:
                        mRecyclerFullAdapter.notifyDataSetChanged();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 16: //字幕显示/隐藏
                        mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                        break;
                    case 17:
                        mRecyclerFullAdapter.notifyDataSetChanged();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 18:
                        showSubtitleColorList(1);
                        break;
                    case 19: //字幕字体
                        showSubtitleFontsList();
                        break;
                    case 20: //字幕位置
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

    private void setShowSubtitlesSizeDialog() {
        String[] arrays = new String[]{"小", "适中", "大", "最大"};
        // Preselects the row for the stored size, with an unset 0 treated as the middle size.
        int zimuTextSize = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        int selectPosition = 0;
        switch (zimuTextSize) {
            case 0: //未设置时默认适中
                selectPosition = 1;
                break;
            case 14:
                selectPosition = 0;
                break;
            case 16:
                selectPosition = 1;
                break;
            case 18:
                selectPosition = 2;
                break;
            case 22:
                selectPosition = 3;
                break;
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), selectPosition, "", arrays, "字幕字体");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                // Rows 0 to 3 store 14, 16, 18 and 22, the values setSubtitlesSize switches on.
                switch (position) {
                    case 0:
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
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }



    private void setShowChangeSubtitlesDialog() {
        String[] arrays = new String[]{"双语", "中文", "英语", "隐藏"};
        // No row is preselected (-100). Any pick clears mLanguageType, so the next subtitle-button
        // press rebuilds the cycle from "videoLanguageType".
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), -100, "在播放界面，点击字幕显示选项按钮，字幕将在以上勾选选项中循环切换", arrays, "字幕显示切换选项");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                mLanguageType.clear();
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }


    private void setShowRepeatNumDialog() {
        ChongfuCishuPop chongfuCishuPop = new ChongfuCishuPop(requireContext());
        chongfuCishuPop.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int num, boolean type) {
                // The picked count and mode go straight into the fields used by setRepeatNumType
                // and setRepeatType.
                mVideoRepeatType = type;
                mRepeatNum = num;
                setRepeatNumType();
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .asCustom(chongfuCishuPop)
                .show();
    }

    /**
     * Sleep timer picker. The position is kept and stored as "videoTimeType", and fixed durations
     * are set in seconds and started.
     */
    private void showTimingType() {
        String[] arrays = new String[]{"禁用", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟", "自定义", "当前文章播放完后停止"};
        DingshiPop caidanListPop = new DingshiPop(requireContext(), mTimingType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", arrays);
        caidanListPop.setOnItemClickListener(new DingshiPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                mTimingType = position;
                MMKVUtils.INSTANCE.put("videoTimeType", position);
                switch (position) {
                    case 1: //15分钟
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
                        // Example: 60 minutes is 3600 seconds, which setStartPlayTimer turns into
                        // 3,600,000 ms.
                        mCountDownTime = 3600;
                        setStartPlayTimer();
                        break;
                    case 5: //90分钟
                        mCountDownTime = 90 * 60;
                        setStartPlayTimer();
                        break;
                    case 6: //自定义
                        showCustomTimeDialog();
                        break;
                    // Position 7 only records the type; switchBookChapter sees 7 and pauses
                    // instead of moving to another chapter.
                    case 7: //当前文章播放完后停止
                        break;
                    default: //禁用
                        // The disabled position posts MessageEvent(11); started timers post
                        // MessageEvent(10).
                        MessageEvent messageEvent = new MessageEvent(11);
                        EventBus.getDefault().post(messageEvent);
                        break;
                }
                //更新UI
                if (mAllVideoSettingDialog != null) {
                    mAllVideoSettingDialog.setTimingData();
                }
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(caidanListPop)
                .show();
    }

    /**
     * Custom timer in whole minutes from 1 to 90; a number input that fails to parse becomes 0 and
     * shows the range toast.
     */
    private void showCustomTimeDialog() {
        new InputDialog.Builder(requireContext())
                .setHint("请输入自定义倒计时")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setAutoDismiss(true)
                .setGravity(Gravity.CENTER)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        int value = 0;
                        try {
                            value = Integer.parseInt(content);
                        } catch (Exception ignored) {
                        }
                        // For example, input 25 gives mCountDownTime 1500 seconds.
                        if (value > 0 && value <= 90) {
                            mCountDownTime = value * 60;
                            setStartPlayTimer();
                        } else {
                            setToastMessage("请输入 1~90");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel clears the in-memory type and countdown.
                        mTimingType = 0;
                        mCountDownTime = -1;
                    }

                })
                .show();
    }

    /**
     * Converts the countdown from seconds to milliseconds, stores it as "downTime" and posts
     * MessageEvent(10).
     */
    private void setStartPlayTimer() {
        long downtimes = 1000L * mCountDownTime;
        MMKVUtils.INSTANCE.put("downTime", downtimes);
        MessageEvent messageEvent = new MessageEvent(10);
        EventBus.getDefault().post(messageEvent);
    }

    //字幕的位置
    private void showSubtitleLocationList() {
        // The stored value uses 2 for top and 0 for bottom, while the list shows top first, so 0
        // and 2 are swapped both ways; an unset 0 preselects the bottom row.
        String[] arrays = new String[]{"顶部", "中间", "底部"};
        int subtitlesLocation = MMKVUtils.INSTANCE.getInt("subtitlesLocation");
        if (subtitlesLocation == 0) {
            subtitlesLocation = 2;
        } else if (subtitlesLocation == 2) {
            subtitlesLocation = 0;
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), subtitlesLocation, "", arrays, "字幕显示位置");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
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
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }

    //设置字幕的位置
    private void setSubtitlesLocation() {
        // Gravity comes from "subtitlesLocation": 2 top, 1 centre, anything else bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mSubtitlesLocation = MMKVUtils.INSTANCE.getInt("subtitlesLocation");
        if (mSubtitlesLocation == 2) { //位置顶部
            layoutParams.gravity = Gravity.TOP;
        } else if (mSubtitlesLocation == 1) { //位置中间
            layoutParams.gravity = Gravity.CENTER;
        } else { //位置底部 (默认位置)
            layoutParams.gravity = Gravity.BOTTOM;
        }
        mBinding.videoSubtitleView.setLayoutParams(layoutParams);
    }

    //字幕字体
    private void showSubtitleFontsList() {
        // Font names stored in "captionsFonts"; an empty value means the default font and row 0.
        String[] arrays = new String[]{"默认", "Arial", "Baskerville", "Georgia", "Helvetica", "Palatino", "TimesNewRoman"};
        String mCaptionFonts = MMKVUtils.INSTANCE.getString("captionsFonts");
        int index = 0;
        switch (mCaptionFonts) {
            case "":
                index = 0;
                break;
            case "Arial":
                index = 1;
                break;
            case "Baskerville":
                index = 2;
                break;
            case "Georgia":
                index = 3;
                break;
            case "Helvetica":
                index = 4;
                break;
            case "Palatino":
                index = 5;
                break;
            case "TimesNewRoman":
                index = 6;
                break;
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), index, "", arrays, "字幕字体");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                // value stays empty for the default row, so the adapters receive "" just as
                // setDetailsData passes the stored empty value.
                String value = "";
                switch (position) {
                    case 0:
                        MMKVUtils.INSTANCE.put("captionsFonts", "");
                        break;
                    case 1:
                        value = "Arial";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 2:
                        value = "Baskerville";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 3:
                        value = "Georgia";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 4:
                        value = "Helvetica";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 5:
                        value = "Palatino";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 6:
                        value = "TimesNewRoman";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                }
                mRecyclerAdapter.setWordFonts(value);
                mRecyclerFullAdapter.setWordFonts(value);
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }


    //设置字幕的颜色
    private void showSubtitleColorList(int type) {
        // Type 1 sets the Chinese line, with two colours; any other type sets the English line,
        // with three. A stored colour not listed preselects row 0.
        String[] arrays;
        int defaultPosition = 0;
        if (type == 1) {
            arrays = new String[]{"默认", "黑色"};
            String zimuZHTextColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");
            switch (zimuZHTextColor) {
                case "#0056FF":
                    defaultPosition = 0;
                    break;
                case "#333333":
                    defaultPosition = 1;
                    break;
            }
        } else {
            arrays = new String[]{"蓝色", "红色", "绿色"};
            switch (mSubtitlesColor) {
                case "#0056FF":
                    defaultPosition = 0;
                    break;
                case "#FF4501":
                    defaultPosition = 1;
                    break;
                case "#00B7B6":
                    defaultPosition = 2;
                    break;
            }
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), defaultPosition, "", arrays, "字幕颜色");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                if (type == 1) {
                    // The Chinese colour is stored and applied directly, without a field, because
                    // setDetailsData reads it from preferences.
                    MMKVUtils.INSTANCE.put("zimuZHTextColor", position == 0 ? "#0056FF" : "#333333");
                    mRecyclerAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");
                    mRecyclerFullAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");
                } else {
                    switch (position) {
                        case 0:
                            MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");
                            mSubtitlesColor = "#0056FF";
                            break;
                        case 1:
                            MMKVUtils.INSTANCE.put("zimuTextColor", "#FF4501");
                            mSubtitlesColor = "#FF4501";
                            break;
                        case 2:
                            MMKVUtils.INSTANCE.put("zimuTextColor", "#00B7B6");
                            mSubtitlesColor = "#00B7B6";
                            break;
                    }
                    // The English colour is kept in mSubtitlesColor, so the picker's preselection
                    // matches the last choice.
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
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }

    private void showFeedBackError() {
        // Opens the error-feedback popup and shows a success toast when a type is picked.
        FankuiErrorPop fxErrorType = new FankuiErrorPop(requireContext());
        fxErrorType.setOnItemClickListener(new FankuiErrorPop.OnItemClickListener() {
            @Override
            public void onItemClick(String feedBackType) {
                setToastMessage("反馈成功");
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(fxErrorType)
                .show();
    }

    private void showShareDialog() {
        // The shared link is the user's invite address from stored user info.
        String inviteUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(inviteUrl);
        web.setTitle("每日听读");
        web.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));
        web.setDescription(getString(R.string.app_name));

        SharePopup mSharePopup = new SharePopup(requireActivity(), web, 0);
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                toast(t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                toast("分享取消");
            }

            @Override
            public void onStart(Platform platform) {

            }

        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false).asCustom(mSharePopup).show();
    }

    /**
     * 检测存储权限
     */
    private void checkPermissions() {
        // With storage granted the download starts at once; otherwise an explanation dialog comes
        // before the system request.
        if (XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            setDownImage();
        }else {
            showRequestPermissionDialog();
        }
    }

    private void showRequestPermissionDialog() {
        ((MessageDialog.Builder) new MessageDialog.Builder(requireContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 申请权限
     */
    private void setRequestPermissions() {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // After a full grant, the chapter address and cover are checked before
                        // downloading; a partial grant only shows a toast.
                        if (all) {
                            if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url()) ||StringUtil.isNullOrEmpty(bookImage)) {
                                setToastMessage("数据异常，请刷新后重试");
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
     * 下载封面
     */
    private void setDownImage() {
        // Downloads the cover, then the media. The Referer and User-Agent headers are added to
        // EasyConfig for the whole chain and removed when the image fails or the media download
        // ends.
        MMKV mkv = MMKV.mmkvWithID("first");
        String user_agent = mkv.getString("appUserAgent", "MeiRiTingDuHttp") + "/" + FileUtils.getAppVersionName(getContext());
        String referer = mkv.getString("appReferer", "https://study.sample.example");
        EasyConfig.getInstance().addHeader("Referer", referer);
        EasyConfig.getInstance().addHeader("User-Agent", user_agent);
        String savePath = FileUtils.getSdCardDir(getContext()) + "images/";
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // bookImage is overwritten with the full address, so later downloads receive it already
        // expanded.
        bookImage = StringUtil.getHttpImage(bookImage);
        // Cover file name is bookId-chapterId.jpg, for example 7-42.jpg, under the images folder.
        String fileName = mDetailsData.getBook_id() + "-" + mBookChapterId + ".jpg";
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(savePath, fileName))
                .url(bookImage)
                .listener(new OnDownloadListener() {

                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        if (mAllVideoSettingDialog != null) {
                            // Image progress reports 0 to the popup; real progress is shown for
                            // the media download.
                            mAllVideoSettingDialog.setDownProgress(0);
                        }
                    }

                    @Override
                    public void onComplete(File file) {
                        // The media download starts only after the cover has finished.
                        setDownVideo();
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        setToastMessage("下载失败：" + e.getMessage());
                        file.delete();
                        EasyConfig.getInstance().removeHeader("Referer");
                        EasyConfig.getInstance().removeHeader("User-Agent");
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                }).start();

    }

    /**
     * 下载视频
     */
    private void setDownVideo() {
        // Downloads only when StringUtil.isListNotEmpty returns true for the English caption
        // list; otherwise nothing happens and no callback runs.
        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
            // The media is saved under the files folder as bookId-chapterId with .mp4 for mp4
            // addresses and .mp3 otherwise.
            String savePath = FileUtils.getSdCardDir(getContext()) + "files/";
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = mDetailsData.getBook_id() + "-" + mBookChapterId;
            if (mDetailsData.getM3u8_url().endsWith("mp4")){
                fileName= fileName + ".mp4";
            }else {
                fileName = fileName + ".mp3";
            }
            String url = mDetailsData.getM3u8_url();
            // Same prefix removal as setDetailsData before getHttpVoice builds the download
            // address.
            if (url.contains("https://vod.sample.example/")) {
                url = url.replace("https://vod.sample.example/", "");
            }
            EasyHttp.download(this)
                    .method(HttpMethod.GET)
                    .file(new File(savePath, fileName))
                    .url(StringUtil.getHttpVoice(url))
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onStart(File file) {
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            if (mAllVideoSettingDialog != null) {
                                mAllVideoSettingDialog.setDownProgress(progress);
                            }
                        }

                        @Override
                        public void onComplete(File file) {
                            // Offline data is stored under keys prefixed with the chapter id; for
                            // chapter 42 these are "42Name", "42captionsZH" and "42captionsEN",
                            // with the captions as Gson JSON.
                            MMKVUtils.INSTANCE.put(mBookChapterId + "Name", mDetailsData.getChapter_name());
                            if (StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
                                MMKVUtils.INSTANCE.put(mBookChapterId + "captionsZH", new Gson().toJson(mDetailsData.getZh_vtt_url_json()));
                            }
                            if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
                                MMKVUtils.INSTANCE.put(mBookChapterId + "captionsEN", new Gson().toJson(mDetailsData.getEn_vtt_url_json()));
                            }
                            setToastMessage("缓存完成");
                            if (mAllVideoSettingDialog != null) {
                                mAllVideoSettingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            setToastMessage("下载失败：" + e.getMessage());
                            file.delete();
                        }

                        @Override
                        public void onEnd(File file) {
                            EasyConfig.getInstance().removeHeader("Referer");
                            EasyConfig.getInstance().removeHeader("User-Agent");
                        }
                    }).start();
        }
    }

    /**
     * 保存学习进度
     */
    private void savaVideoProgress(float progress, boolean isNext) {
        // Without details it skips saving and goes straight to the next chapter when asked.
        if (mDetailsData == null) {
            if (isNext) setNextVideo();
            hideDialog();
            return;
        }
        // The event carries the last percentage from the progress handler, sent before the
        // request.
        EventBus.getDefault().post(new VideoStudyProgressEvent(mBookChapterId, mDetailsData.getBook_id(), mStudyProgress));
        EasyHttp.post(this)
                .api(new SaveUserStudyProgressLogApi().setdata(mDetailsData.getBook_id(), mBookChapterId, mStudyProgress, mStudyTime + "", progress))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> resultEntity) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                        // The next chapter is started in onEnd, which runs whether the save
                        // succeeded or failed.
                        if (isNext) setNextVideo();
                    }
                });
    }

    /**
     * 播放下一个视频
     */
    private void setNextVideo() {
        // Order 2 restarts the same chapter from 0; order 0 stops once the current chapter is the
        // end chapter reported by the last switch.
        if (mVideoSortType == 2) {
            mBinding.superPlayerView.mSuperPlayer.seek(0);
            mBinding.superPlayerView.mSuperPlayer.resume(); //继续播放
            return;
        }
        if (mVideoSortType == 0 && mBookChapterId == mEndChapterId) {
            return;
        }
        switchBookChapter(3);
    }

    /**
     * 切换节数，3 时不保存进度并按 2 请求
     */
    public void switchBookChapter(int type) {
        // Type 3 is an automatic advance: progress was already saved by the caller, so it is sent
        // to the server as 2 without saving again.
        if (type != 3) {
            savaVideoProgress(mStudyTime, false);
        }
        if (type == 3) {
            type = 2;
        }
        // With the "stop after this chapter" timer (type 7) active, any switch, manual or
        // automatic, pauses instead and clears the timer.
        if (mTimingType == 7) {
            mBinding.superPlayerView.onPause();
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            mTimingType = 0;
            MMKVUtils.INSTANCE.put("videoTimeType", mTimingType);
            return;
        }
        SwitchBookChapterApi api = new SwitchBookChapterApi();
        // The server picks the target from the current chapter, the play order and the direction.
        api.setParams(mBookChapterId, mVideoSortType, type);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        mPlayProgress = 0;
                        mStudyTime = 0;
                        // The reply gives the new chapter id and the end chapter id that
                        // setNextVideo later compares against.
                        mBookChapterId = result.getData().getId();
                        mEndChapterId = result.getData().getEnd_chapter_id();
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                        }
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        EventBus.getDefault().post(new SwitchChaptersEvent(result.getData().getBook_id(), result.getData().getId(), isDlnaOpen));
                        // The new chapter's full details come from getVideoDetails, which ends in
                        // setDetailsData.
                        getVideoDetails();
                    }
                });
    }


    /**
     * 获取视频详情
     */
    private void getVideoDetails() {
        EasyHttp.post(this)
                .api(new VideoYuanwenApi()
                        .setBookChapterId(mBookChapterId))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        if (result == null) {
                            return;
                        }
                        // A reply whose data is null still reaches setDetailsData, which then
                        // shows a toast and closes the screen.
                        mDetailsData = result.getData();
                        setDetailsData();
                    }
                });
    }

    /**
     * 收藏章节
     */
    private void setCollectBookChapter() {
        ShuoCangItemApi api = new ShuoCangItemApi();
        // Collects the whole chapter; on success the flag and icon are updated so the next tap
        // cancels.
        api.setBookChapterParams(mDetailsData.getBook_id(), mDetailsData.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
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

    /**
     * 取消收藏章节
     */
    private void setCancelCollectBookChapter() {
        ShuoCangItemCancleApi api = new ShuoCangItemCancleApi();
        api.setBookChapterParams(mDetailsData.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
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

    /**
     * 收藏句子
     */
    public void setCollectAddItem(String en_subtitle, String zh_subtitle, String start, String end, int vtt_id) {
        ShuoCangItemApi api = new ShuoCangItemApi();
        // Collects one sentence with both texts and its times; on success every cue with that id
        // in both languages is marked and the normal list is refreshed.
        api.setSentenceParams(en_subtitle, zh_subtitle, mDetailsData.getBook_id(), start, end, vtt_id, mDetailsData.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        for (VideoYuanwenApi.EnVttUrlJson enVttItemJson : mDetailsData.getEn_vtt_url_json()) {
                            if (enVttItemJson.getId() == vtt_id) {
                                enVttItemJson.setIs_collect(1);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson zhVttItemJson : mDetailsData.getZh_vtt_url_json()) {
                            if (zhVttItemJson.getId() == vtt_id) {
                                // Chinese cues store the collect flag as a string, English cues as
                                // an int.
                                zhVttItemJson.setIs_collect("1");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    /**
     * 取消收藏句子
     */
    public void setCollectDelItem(int vtt_id) {
        ShuoCangItemCancleApi api = new ShuoCangItemCancleApi();
        // Cancels a sentence collect by cue id and chapter, then clears the flags the same way.
        api.setChapterParams(vtt_id, mBookChapterId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        setToastMessage("取消成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        for (VideoYuanwenApi.EnVttUrlJson enVttItemJson : mDetailsData.getEn_vtt_url_json()) {
                            if (enVttItemJson.getId() == vtt_id) {
                                enVttItemJson.setIs_collect(0);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson zhVttItemJson : mDetailsData.getZh_vtt_url_json()) {
                            if (zhVttItemJson.getId() == vtt_id) {
                                zhVttItemJson.setIs_collect("0");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    /**
     * 获取单词
     */
    private void getWordData(String word) {
        // First step of the word lookup chain: a result with words opens the popup for the current
        // layout; an empty result or a failure falls back to getWordsInfo.
        EasyHttp.post(this)
                .api(new ReadWordsApi()
                        .setData(word))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        if (result != null && result.getData() != null && !StringUtil.isNullOrEmpty(result.getData().getWords())) {
                            if (mIsFullScreens){
                                setFullWordPopup(result.getData());
                            }else {
                                setWordPopup(result.getData());
                            }
                        } else {
                            hideDialog();
                            getWordsInfo(word);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        getWordsInfo(word);
                    }
                });
    }

    private void setFullWordPopup(WordsBean wordsBean){
        // Full-screen word popup; closing it clears isShowWord so another word can be looked up.
        WordFullScreensPopup mWordsPopup = new WordFullScreensPopup(requireContext(), wordsBean);
        mWordsPopup.setWordCloseClickListener(new WordFullScreensPopup.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false).asCustom(mWordsPopup).show();
    }

    private void setWordPopup(WordsBean data) {
        // Pauses playback and study-time reporting before the word dialog opens.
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
        // The dialog gets the word data as Gson JSON in its "data" argument.
        bundle.putString("data", new Gson().toJson(data));
        WordDetailsDialogFragment wordDialog = new WordDetailsDialogFragment();
        wordDialog.setArguments(bundle);
        wordDialog.show(getChildFragmentManager(), "wordDialog");
        wordDialog.setWordCloseClickListener(new WordDetailsDialogFragment.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        hideDialog();
    }

    //百度翻译
    public void translate(String data) {
        // Last step of the word lookup chain. Empty text clears isShowWord and stops, and the
        // query is URL-encoded with the token textTrans fetched.
        if (StringUtil.isNullOrEmpty(data)) {
            isShowWord = false;
            return;
        }
        String url = AppConfig.getTranslateUrl() + "rpc/2.0/mt/texttrans-with-dict/v1?q=" + Uri.encode(data) + "&from=en&to=zh&access_token=" + mAccessToken;
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .addHeader("Content-Type", "charset=utf-8")
                .url(url)
                .build();

        // OkHttp runs the callbacks off the main thread, so the popup is posted to the main
        // looper; failures and unparseable replies clear isShowWord.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                isShowWord = false;
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    // 解析翻译结果
                    if (BaiduTranslateUtils.parseTranslationResponse(responseData) != null) {
                        // 处理翻译结果
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showWordSelect(responseData, "", "");
                            }
                        });
                    } else {
                        isShowWord = false;
                        // 解析失败
                        System.out.println("解析失败");
                    }
                }
            }
        });
    }

    private void showWordSelect(String zhJson, String imgVal, String wavVal) {
        // Shows translation JSON with optional audio addresses; closing it clears isShowWord.
        WordSelectPop wordSelectPop = new WordSelectPop(requireContext(), zhJson, imgVal, wavVal);
        wordSelectPop.setFullScreens(mIsFullScreens);
        wordSelectPop.setWordCloseClickListener(new WordSelectPop.WordCloseClickListener() {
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
                .asCustom(wordSelectPop)
                .show();
    }

    private void getWordsInfo(String data) {
        EasyHttp.post(this)
                .api(new QueryEnWordsApi().setParams(data))
                .request(new HttpCallback<HttpData<EnWordInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<EnWordInfoBean> bean) {
                        if (bean == null || bean.getData() == null) {
                            translate(data);
                            return;
                        }
                        // Word info is shown directly only when both audio addresses are non-blank
                        // and the JSON has no "error_code"; otherwise the text goes to translate.
                        if (!StringUtils.isTrimEmpty(bean.getData().getUkMp3()) && !StringUtils.isTrimEmpty(bean.getData().getUsaMp3()) && !bean.getData().getZhJson().contains("error_code")) {
                            // 单词信息完整直接弹窗显示
                            String onImg = StringUtil.getHttpVoice(bean.getData().getUkMp3());
                            String onWav = StringUtil.getHttpVoice(bean.getData().getUsaMp3());
                            String onJson = bean.getData().getZhJson();
                            showWordSelect(onJson, onImg, onWav);
                        } else {
                            translate(data);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        translate(data);
                    }
                });
    }

    private void setSuperPlayerListener() {
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                // Player events drive the screen: the duration event sets up the bars, and
                // progress events run cue matching, repeat, click-read and end handling.
                switch (event) {
                    case 2017:  // 获取视频总时长
                        // The player instance is captured here, and its duration becomes the seek
                        // bar maximum in seconds.
                        mTXVodPlayer = player;
                        mVideoTime = mTXVodPlayer.getDuration();
                        // The last cue's end is filled from the duration when it is empty; see
                        // setVideoEndTime.
                        setVideoEndTime(mVideoTime);
                        mBinding.videoFullPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
                        // 总时长
                        if (mVideoTime > 0) {
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);
                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }

                        mBinding.videoTimeTv.setText(TimePercentage.getTimeStr((int) mStudyTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));
                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setVideoAllTime(mVideoTime);
                        }
                        if (mDetailsData != null && mTXVodPlayer != null) {
                            // 当前播放课程名称 视频每秒播放进度 视频总时长
                            EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage, mStudyTime, (int) mVideoTime, false));
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:  //视频进度
                        // Local progress is ignored while casting, because position callbacks
                        // drive the screen then.
                        if (isDlnaOpen) {
                            return;
                        }
                        int duration = bundle.getInt("EVT_PLAY_DURATION_MS"); // 总时长(毫秒)
                        int playInt = bundle.getInt("EVT_PLAY_PROGRESS_MS"); // 播放进度
                        // Milliseconds become whole seconds; for example 150,400 ms played of
                        // 300,000 gives 150 of 300.
                        int progress = duration / 1000;
                        long playSecond = playInt / 1000;
                        mPlayProgress = playSecond;
                        mStudyTime = playSecond;
                        if (mVideoTime > 0) {
                            mBinding.videoSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoSbPlayerViewProgress.setProgress((int) mStudyTime);
                            mBinding.videoFullSbPlayerViewProgress.setMax((int) mVideoTime);
                            mBinding.videoFullSbPlayerViewProgress.setProgress((int) mStudyTime);
                        }

                        mBinding.videoTimeTv.setText( TimePercentage.getTimeStr((int) mStudyTime)+ "/" + TimePercentage.getTimeStr((int) mVideoTime));

                        mBinding.videoFullTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setProgress_ms(mStudyTime);
                        }

                        // 英语字幕是否有数据
                        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
                            // Cues are matched in milliseconds; the English and Chinese lists are
                            // read at the same index.
                            for (int i = 0; i < mDetailsData.getEn_vtt_url_json().size(); i++) {
                                long startTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getStart_time());
                                long endTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                                // A cue matches when the position is after its start and up to its
                                // end, both in milliseconds; in repeat mode a position past the
                                // repeated cue's end matches none, so the repeated cue stays shown.
                                // The Chinese list is read at the same index, so it must hold at
                                // least as many cues as the English list.
                                if (playInt > startTime && playInt <= endTime && (!mRepeatType || playInt <= mRepeatEndTime)) {
                                    int pos = mRecyclerAdapter.getSelectPosition();
                                    // 给英语字幕赋值
                                    mBinding.videoItemSubsectionEn.setText(mDetailsData.getEn_vtt_url_json().get(i).getText());
                                    // 给中文字幕赋值
                                    mBinding.videoItemSubsectionCn.setText(mDetailsData.getZh_vtt_url_json().get(i).getText());

                                    // In repeat mode the highlight and mSubtitlesIndex stay on the
                                    // repeated cue; otherwise the list follows playback.
                                    if (!mRepeatType) {
                                        if (pos != i) {
                                            setRecyclerViewScroll(i);
                                        }
                                        mSubtitlesIndex = i;
                                    }
                                }
                            }

                            // Study progress is seconds played over whole seconds of duration; for
                            // example 150 of 300 gives 50.
                            double ab = (double) mPlayProgress / (double) progress;
                            double studyRes = ab * 100;
                            mStudyProgress = (int) studyRes;
                            if (mRepeatType) {
                                setRepeatType(playInt);
                            } else {
                                if (studyRes < 99) {
                                    isPlayOver = false;
                                }
                                if (mClickReadMode) {  // 点读模式
                                    // Click-read pauses 100 ms before the cue end; an end of
                                    // 12,500 ms pauses from 12,400 ms.
                                    if (playInt >= (mClickReadEndTime - 100)) {
                                        setVideoClickRead();
                                        return;
                                    }
                                }
                                // A user who is not logged in has playback paused on each progress
                                // tick.
                                if (!MMKVUtils.INSTANCE.isLogin()) {
                                    mBinding.superPlayerView.mSuperPlayer.pause();
                                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                                    EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                }

                                // At 99.9 percent or more the chapter is treated as finished once:
                                // playback pauses, progress 0 is saved and savaVideoProgress moves
                                // on through setNextVideo.
                                if ((studyRes >= 99.9) && !isDlnaOpen) {
                                    if (!isPlayOver) {
                                        isPlayOver = true;
                                        mBinding.superPlayerView.onPause();
                                        mBinding.superPlayerView.mSuperPlayer.pause();
                                        mHandler.removeCallbacks(mUpdateProgressRunnable);
                                        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                                        mPlayProgress = 0;
                                        savaVideoProgress(0, true);
                                        mBinding.videoItemSubsectionEn.setText("");
                                        mBinding.videoItemSubsectionCn.setText("");
                                        hideDialog();
                                    }
                                }
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END: //视频播放结束
                        // At the end in repeat mode, the final position goes to setRepeatType so
                        // the last cue can loop.
                        if (mRepeatType) {
                            setRepeatType(bundle.getInt("EVT_PLAY_PROGRESS_MS"));
                        } else {
                            mBinding.superPlayerView.onPause();
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:// 跳转到学习进度
                        // A saved start at or past the duration restarts from 0.
                        mStudyTime = mStudyTime >= mVideoTime ? 0 : mStudyTime;
                        mBinding.superPlayerView.seek(mStudyTime);
                        mBinding.superPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:  //视频分辨率改变
                        // The new frame size is turned into a ratio string and applied to the
                        // window player.
                        String mVideoRatio = VideoAspectRatioUtil.getAspectRatio(player.getWidth(), player.getHeight());
                        setVideoViewSize(mVideoRatio);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:  //视频继续播放
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setPlaying(true);
                        }

                        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                        // Playing reports study time and restarts the once-a-second runnable.
                        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, true));
                        mHandler.removeCallbacks(mUpdateProgressRunnable);
                        mHandler.postDelayed(mUpdateProgressRunnable, 1000);
                        // Playback is stopped straight away while casting, for guests, or when the
                        // book is neither bought nor studied.
                        if (isDlnaOpen || !MMKVUtils.INSTANCE.isLogin() || (isBuy == 0 && isStudy == 0)) {
                            EventBus.getDefault().post(new NotificationEvent(7));
                            mHandler.removeCallbacks(mUpdateProgressRunnable);
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setPlaying(false);
                            }
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        }
                        break;
                }
            }

            @Override
            public void onLiveNetStatus(Bundle bundle) {
            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle bundle) {
            }

            @Override
            public void onLivePlayEvent(int event, Bundle bundle) {
            }
        });
    }

    private void textTrans() {
        // Fetches the translation access token in the background; translate reads mAccessToken,
        // which stays null until this succeeds.
        String url = AppConfig.getTranslateUrl() + "oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials";
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    BaiduTokenBean data = GsonUtils.fromJson(responseData, BaiduTokenBean.class);
                    mAccessToken = data.getAccessToken();
                }
            }
        });
    }

    private void setVideoEndTime(float totalDuration) {
        // The duration is formatted as a time string, filled into the last English cue when its
        // end is empty or "00:00:000", and given to the adapter.
        String totalTime = TimePercentage.setSecondsToTime(totalDuration);
        if (mDetailsData != null) {
            if (mDetailsData.getEn_vtt_url_json() != null && !mDetailsData.getEn_vtt_url_json().isEmpty()) {
                // 主字幕最后一行结束时间为空时，用总时长补全
                if (StringUtil.isNullOrEmpty(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time())
                        || "00:00:000".equals(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time())) {
                    mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).setEnd_time(totalTime);
                }
            }
        }
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setVideoEndTime(totalTime);
        }
    }

    private void setRecyclerViewScroll(int position) {
        // Both lists scroll and highlight the same position; setDetailsData passes -1 when
        // resetting.
        RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoRecyclerView, position);
        RecyclerViewCenterByOffsetHelper.scrollToCenterIfOverMiddle(mBinding.videoFullRecyclerView, position);
        mRecyclerAdapter.setSelectedPosition(position);
        mRecyclerFullAdapter.setSelectedPosition(position);

    }

    private void initDlna() {
        String dlnaAppId;
        String dlnaSecret;
        // The DLNA credentials come from preferences, with built-in values used when they are
        // empty; success goes on to initDlnaService.
        if (!StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("dlnaAppId"))) {
            dlnaAppId = MMKVUtils.INSTANCE.getString("dlnaAppId");
        } else {
            dlnaAppId = "YOUR_DLNA_APP_ID";
        }
        if (!StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("dlnaSecret"))) {
            dlnaSecret = MMKVUtils.INSTANCE.getString("dlnaSecret");
        } else {
            dlnaSecret = "YOUR_DLNA_SECRET";
        }
        DLNASender.init(requireActivity().getApplication(), dlnaAppId, dlnaSecret, new WxDlnaSenderInitCallback() {
            @Override
            public void onSuccess() {
                initDlnaService();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                setToastMessage("投屏服务加载失败：" + errorMsg + errorCode);
            }
        });
    }

    /**
     * 启动 dlna 服务
     */
    private void initDlnaService() {
        // Starts the cast service and on success passes to setDlnaVideo.
        DLNASender.getInstance().initService(new DLNASender.DLNAInitCallback() {
            @Override
            public void onSuccess(int errorCode) {
                setDlnaVideo();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                setToastMessage("投屏服务加载失败：" + errorMsg);
            }
        });
    }

    /**
     * 选择设备投屏逻辑
     */
    private void setDlnaVideo() {
        // Pauses locally, then opens the device picker when no cast is open, or re-sends the
        // current stream to the open cast.
        mBinding.superPlayerView.onPause();
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        if (!isDlnaOpen) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dlnaUrl", StringUtil.getHttpDlna(mDlnaVideoUrl));
            map.put("dlnaName", mDlnaVideoName);
            UiManager.switcher(requireActivity(), map, VideoDlnaDeviceActivity.class);
        } else {
            if (mDLNASenderCallback != null) {
                DLNASender.getInstance().removeCallback(mDLNASenderCallback);
                DLNASender.getInstance().addCallback(mDLNASenderCallback);
            }
            DLNASender.getInstance().setDataSource(StringUtil.getHttpDlna(mDlnaVideoUrl), mDlnaVideoName).startDLNACast();
            // Turns on position callbacks so setDlnaVideoPosition keeps the bars and cues moving.
            setDlnaListener();
        }
    }


    /**
     * Switches between layouts: it resizes the player, toggles the normal-only views, the system
     * bars and the notice, and posts MessageEvent 1 for full screen or 2 for normal.
     */
    private void setIsFullScreen(boolean isFullScreen) {
        mIsFullScreens = isFullScreen;
        if (!StringUtil.isNullOrEmpty(mVideoRatio)) {
            setVideoViewSize(mVideoRatio);
        }
        // Half the navigation bar height is kept as bottom margin in both layouts.
        int height = ImmersionBar.getNavigationBarHeight(this);
        mBinding.superPlayerView.setScreenLayoutBottomMargins(height / 2);
        mBinding.videoChapterTitleView.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mBinding.videoRecyclerView.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mBinding.videoBottomAllView.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mBinding.videoSubtitlesOpenBtn.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        mBinding.videoDescLay.setVisibility(isFullScreen || MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false) ? View.GONE : View.VISIBLE);

        if (!mIsFullScreens) {
            setShowBar();
        } else {
            setHideBar();
        }
        MessageEvent messageEvent = new MessageEvent(mIsFullScreens ? 1 : 2);
        EventBus.getDefault().post(messageEvent);
    }

    private void setHideBar() {
        if (mFullScreenHelper == null) {
            mFullScreenHelper = new FullScreenHelper(requireActivity());
        }
        mFullScreenHelper.enterFullScreen();
    }

    private void setShowBar() {
        if (mFullScreenHelper == null) {
            mFullScreenHelper = new FullScreenHelper(requireActivity());
        }
        mFullScreenHelper.exitFullScreen();
        ImmersionBar.with(this).navigationBarColor(R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true).init();

    }


    private void setDlnaListener() {
        // Callbacks are attached only after the sender has finished initialising; position reports
        // are requested at interval 1.
        if (DLNASender.getInstance().isInitFinished()) {
            if (mDLNASenderCallback != null) {
                DLNASender.getInstance().removeCallback(mDLNASenderCallback);
            }
            DLNASender.getInstance().addCallback(mDLNASenderCallback).setNeedPositionCallback(true).setRequestInterval(1);
        }
    }

    /**
     * 停止投屏
     */
    private void setStopDlnaPlay() {
        // Ends the cast on this screen: it posts VideoKeyEvent(6), clears both flags, hides the
        // cast views and refreshes the notification with local state.
        EventBus.getDefault().post(new VideoKeyEvent(6));
        isCloseDlna = false;
        isDlnaOpen = false;
        mBinding.videoDlnaView.setVisibility(View.GONE);
        mBinding.videoDlnaFeedBackBtn.setVisibility(View.GONE);
        if (mDetailsData != null) {
            // For mp3 chapters the player area is hidden again when the cast ends.
            if (mDetailsData.getM3u8_url().endsWith("mp3")) {
                mBinding.topVideoView.setVisibility(View.GONE);
            }
        }
        if (mDetailsData != null && mTXVodPlayer != null) {
            EventBus.getDefault().post(new NotificationEvent(6,mDetailsData.getChapter_name(), bookImage, mStudyTime,(int) mVideoTime, mTXVodPlayer.isPlaying()));
        }
        // The "cast ended" toast is skipped when the last failure was a network error, since that
        // path already showed one.
        if (!mDlnaNetError) {
            setToastMessage("投屏结束");
        }
    }

    private void setToastMessage(String message) {
        // Returns when detached, because requireContext() throws then; async callbacks can arrive
        // after the fragment has left.
        if (!isAdded()) {
            return;
        }
        ToastUtil.show(requireContext(), message);
    }

    private void setDLNANextVideo() {
        // Auto-advance for a cast: it saves progress 0 with isNext, clears the overlay and sets
        // isDlnaNext, which setDetailsData resets for the new chapter.
        setToastMessage("播放完成，准备切换下一章");
        mBinding.superPlayerView.mSuperPlayer.pause();
        mPlayProgress = 0;
        savaVideoProgress(0, true);
        mBinding.videoItemSubsectionEn.setText("");
        mBinding.videoItemSubsectionCn.setText("");
        isDlnaNext = true;

    }

    private void setDlnaVideoPosition(PositionInfo positionInfo) {
        // The receiver's duration is read as seconds and its position as milliseconds; mStudyTime
        // gets the position in whole seconds.
        int totalDuration = TimePercentage.getTimeHoursToSecondsInt(positionInfo.getTrackDuration());
        int currentDuration = TimePercentage.getTimeHoursToMillisecondsInt(positionInfo.getRelTime());
        mVideoTime = totalDuration;
        long progress_ms = currentDuration / 1000;
        mPlayProgress = positionInfo.getTrackDurationSeconds();
        mStudyTime = progress_ms;
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)) {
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
        if (mDetailsData != null && StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json()) && StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
            // Same cue matching as the local progress handler, using the receiver's position in
            // milliseconds.
            for (int i = 0; i < mDetailsData.getEn_vtt_url_json().size(); i++) {
                long startTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getStart_time());
                long endTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(i).getEnd_time());
                // A cue matches when the position is after its start and at or before its end, and
                // in repeat mode not past the repeated cue's end. The loop does not break, so if cues
                // overlap, the last matching one wins.
                if (currentDuration > startTime && currentDuration <= endTime && (!mRepeatType || currentDuration <= mRepeatEndTime)) {
                    int selectPosition = mRecyclerAdapter.getSelectPosition();
                    mBinding.videoItemSubsectionEn.setText(mDetailsData.getEn_vtt_url_json().get(i).getText());
                    mBinding.videoItemSubsectionCn.setText(mDetailsData.getZh_vtt_url_json().get(i).getText());
                    if (selectPosition != i && !mRepeatType) {
                        setRecyclerViewScroll(i);
                    }
                    mSubtitlesIndex = i;
                }
            }
            // The receiver's position goes to setRepeatType in repeat mode; otherwise click-read
            // stops at or after the cue end, with no 100 ms margin.
            if (mRepeatType) {
                setRepeatType(currentDuration);
            } else {
                if (mClickReadMode && (currentDuration >= mClickReadEndTime)) {
                    setVideoClickRead();
                } else {
                    if (!MMKVUtils.INSTANCE.isLogin()){
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        EventBus.getDefault().post(new NotificationEvent(7));
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                    }
                }
            }
        }
    }



    /**
     * 投屏启动新的本地通知服务
     */
    private void initService() {
        // Posts NotificationEvent(1); it is called on first setup and when a cast is closed from
        // the cast bar.
        EventBus.getDefault().post(new NotificationEvent(1));
    }

    public void setPausePlay(int position) {
        // Records the host's current page index for the pause rules in onPause and
        // onHiddenChanged.
        mPageIndex = position;
    }

    public void setStopPlay() {
        // Safe to call before the view exists; it only pauses and resets the icons.
        if (mBinding != null) {
            mBinding.superPlayerView.onPause();
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        }
    }

    public void setDlnaStopPlay() {
        // Stops a cast from outside, doing nothing when no cast is open.
        if (isDlnaOpen) {
            setStopDlnaPlay();
            DLNASender.getInstance().stopDLNA();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // After a rotation it re-applies the system bars, the subtitle sizes and the last aspect
        // ratio.
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
        setSubtitlesSize();
        if (mBinding != null) {
            if (!StringUtil.isNullOrEmpty(mVideoRatio)) {
                setVideoViewSize(mVideoRatio);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, playback pauses unless this page is the active one (index 1 for style 2, 0
        // otherwise) and "backgroundPause" is off.
        if (hidden) {
            boolean isBackGround = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
            if (mDetailsData != null && mDetailsData.getStyle() == 2) {
                if (mPageIndex != 1 || isBackGround) {
                    mBinding.superPlayerView.onPause();
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                }
            } else {
                if (mPageIndex != 0 || isBackGround) {
                    mBinding.superPlayerView.onPause();
                    if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                }
            }
        } else {
            // The first show runs initViewData when the fragment was created without isLoad; the
            // cast views follow isDlnaOpen on each show.
            if (!isLoad) {
                isLoad = true;
                initViewData();
            }
            mBinding.videoDlnaView.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
            mBinding.videoDlnaFeedBackBtn.setVisibility(isDlnaOpen ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same pause rule as onHiddenChanged; for example a style-2 chapter on page 1 keeps
        // playing in the background unless "backgroundPause" is set.
        boolean isBackGround = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            if (mPageIndex != 1 || isBackGround) {
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }
        } else {
            if (mPageIndex != 0 || isBackGround) {
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is saved on stop only when not casting, without moving to the next chapter.
        if (!isDlnaOpen) {
            savaVideoProgress(mStudyTime, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the study-time loop, releases the double-tap helper, unregisters from EventBus,
        // and stops and resets the player.
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        if (mTextDoubleClickHelper != null) {
            mTextDoubleClickHelper.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //停止播放
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.stop();
        }
        mBinding.superPlayerView.resetPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked first, because onStart can run again while the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoKeyEvent(VideoKeyEvent event) {
        // Events are ignored until the view and chapter data exist.
        if (event == null || mBinding == null || mDetailsData == null) {
            return;
        }
        // Type 0 toggles playback, 1 and 2 switch to the previous or next chapter, 3 marks a cast
        // as started, 4 marks it as ended, and 5 handles the sleep timer firing.
        switch (event.getType()) {
            case 0:
                setVideoPlayState();
                break;
            case 1:
                switchBookChapter(1);
                break;
            case 2:
                switchBookChapter(2);
                break;
            case 3:
                EventBus.getDefault().post(new NotificationEvent(7));
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                // A cast always starts at 1.0x, because speed cannot be changed while casting.
                if (mVideoRate != 1.0) {
                    setPlayerRateView(3);
                }
                isDlnaOpen = true;
                mBinding.videoDlnaView.setVisibility(View.VISIBLE);
                mBinding.videoDlnaFeedBackBtn.setVisibility(View.VISIBLE);
                setDlnaListener();
                break;
            case 4:
                // Type 4 re-posts type 6, clears isDlnaOpen and detaches the cast callback.
                EventBus.getDefault().post(new VideoKeyEvent(6));
                isDlnaOpen = false;
                mBinding.videoDlnaView.setVisibility(View.VISIBLE);
                mBinding.videoDlnaFeedBackBtn.setVisibility(View.VISIBLE);
                DLNASender.getInstance().removeCallback(mDLNASenderCallback);
                break;
            case 5:
                // When the timer fires, the timer type is cleared, playback pauses and the icons
                // reset.
                mTimingType = 0;
                mBinding.superPlayerView.onPause();
                if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy ==1)){
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                break;
        }

    }
}
