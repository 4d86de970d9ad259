/*
 * Drives a draggable floating mini-player that keeps a chapter's stream playing outside the detail
 * screen, using one TXVodPlayer held by the object that getInstance() creates on first use.
 * init(Application) must run first to create and configure the player. initWindow(Activity) must
 * run before any show, close or progress call, because those touch the window views it looks up.
 * Player events drive the spinning cover, the play/pause icon and the circular percent bar, and
 * post NotificationEvent and VideoStudyProgressEvent messages on EventBus. At the end of a chapter
 * the code saves progress over HTTP and picks the next step from the play order, while the window
 * position is kept in MMKV so the next initWindow snaps it back to the left or right edge.
 */
package com.belbedor.learn.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyUtils;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.window.EasyWindow;
import com.hjq.window.EasyWindowManager;
import com.hjq.window.OnWindowLifecycleCallback;
import com.hjq.window.OnWindowViewClickListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FloatWindowWidget {
    /*悬浮窗*/
    private EasyWindow mWindow;
    /*书籍封面*/
    private ShapeableImageView ivBookImage;
    /*播放/暂停按键*/
    private ImageView btnPlayControl;
    /*当前播放进度*/
    private float progress_ms;
    /*当前播放的资源*/
    private String playUrl;
    /*上下文*/
    private Activity mContext;
    /*当前详情内容*/
    private VideoYuanwenApi.Data mDetailsData;
    /*当前播放的状态*/
    private boolean isPlaying = false;
    /*屏幕宽度*/
    private int mScreenWidth;
    /*播放的倍速*/
    private float mVideoRate = 1.0f;
    /*图标动画*/
    private ObjectAnimator animator;
    /*子项内容*/
    private List<CatalogApi.Entity> mChapterList = new ArrayList<>();
    /*章节列表当前页*/
    private int mChapterPage = 1;
    private String bookName;
    private String bookCoverImg;
    private DonutProgress circularProgressBar;
    /**
     * Percent of the chapter played, 0 to 100, recomputed from progress_ms and the player
     * duration; savePlayProgress sends it truncated to an int.
     */
    private float mPlayProgress;//当前播放进度(百分比)
    /**
     * init sets this to 0. With 2, handlePlayOrder replays the chapter. With any other nonzero
     * value it always advances, while with 0 it stops once the current chapter equals
     * end_chapter_id. switchBookChapter also sends it to the server.
     */
    private int playOrder;//播放的策略
    private float mVideoTime;
    private Application mApplication;
    /**
     * The one player every method uses; it stays null until init runs initPlayer, which is why
     * most paths check it.
     */
    private TXVodPlayer txVodPlayer;
    /*网络请求生命周期*/
    private ApplicationLifecycle appLifecycle;
    /*是否改变*/
    private boolean isAlter = false;
    /*当前浮窗的坐标X*/
    private int mWindowX = -1;
    /*当前浮窗的坐标Y*/
    private int mWindowY = -1;
    /*当前浮窗的重力位置*/
    private int mWindowGravity = 0;

    /**
     * Set by setNotificationService. When false, setPlayStatus posts its own notification events;
     * when true, the 2017 player event refreshes the notification instead.
     */
    private boolean isServiceBound = false;
    /**
     * Tied to the main looper so the per-second progress posts run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean isBuy = false;
    private String chapterName;
    /**
     * Current chapter; 0 makes setJumpPage do nothing, and switchBookChapter replaces it with the
     * id the server returns.
     */
    private int book_chapter_id = 0;
    /**
     * Last chapter of the range; when playOrder is 0, reaching it ends auto-advance.
     */
    private int end_chapter_id = 0;
    private int book_id = 0;
    private static FloatWindowWidget mInstance;

    public int getPlayOrder() {
        return playOrder;
    }

    public void setPlayOrder(int playOrder) {
        this.playOrder = playOrder;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        // Setting the address loads it into the player at once through preLoad, so init must
        // already have created txVodPlayer.
        preLoad();
    }

    public float getProgress_ms() {
        return progress_ms;
    }

    /**
     * progress_ms holds the player's millisecond progress divided by 1000, e.g. a 90500 ms
     * progress event stores 90.5; seek and start time use the value as it is.
     */
    public void setProgress_ms(float progress_ms) {
        this.progress_ms = progress_ms;
    }

    /**
     * 跳转播放页再播放
     */
    public void setJumpPage(float progress_ms) {
        // Without both ids the detail screen has no chapter to open, so the call does nothing.
        if (getBookId() == 0 || getBookChapterId() == 0) {
            return;
        }
        this.progress_ms = progress_ms;
        gotoApp();
    }

    public void setVideoRate(int rate) {
        // Maps a menu index to a speed: 0 gives 2.0, 1 gives 1.5, 2 gives 1.25, 4 gives 0.8, 5
        // gives 0.5, and 3 or any other value gives 1.0. The value is only stored here;
        // showGlobalWindow applies it with setRate and gotoApp forwards it.
        switch (rate) {
            case 0:
                mVideoRate = 2.0f;
                break;
            case 1:
                mVideoRate = 1.5f;
                break;
            case 2:
                mVideoRate = 1.25f;
                break;
            case 4:
                mVideoRate = 0.8f;
                break;
            case 5:
                mVideoRate = 0.5f;
                break;
            default:
                mVideoRate = 1f;
                break;

        }
    }

    public int getEndChapterId() {
        return end_chapter_id;
    }

    public void setEndChapterId(int end_chapter_id) {
        this.end_chapter_id = end_chapter_id;
    }

    public int getBookChapterId() {
        return book_chapter_id;
    }

    public void setBookChapterId(int book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
    }

    public int getBookId() {
        return book_id;
    }

    public void setBookId(int booK_id) {
        this.book_id = booK_id;
    }

    public String getBookChapterName() {
        return chapterName;
    }

    public void setBookChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCoverImg() {
        return bookCoverImg;
    }

    public void setBookCoverImg(String bookCoverImg) {
        this.bookCoverImg = bookCoverImg;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        // Only stopping has a side effect; true just flips the flag, and playback resumes later
        // through showGlobalWindow or setStartPlayer.
        if (!playing && txVodPlayer != null) {
            txVodPlayer.pause();
        }
    }

    public boolean isShowWindow() {
        // Reads the flag that showGlobalWindow writes as true and setCloseFloatWindow writes as
        // false; because MMKV persists it, it survives a restart.
        return MMKVUtils.INSTANCE.getBoolean("isShow");
    }

    public static FloatWindowWidget getInstance() {
        // Created on the first call and then reused, so player, window and chapter state are
        // shared by every caller.
        if (mInstance == null) {
            mInstance = new FloatWindowWidget();
        }
        return mInstance;
    }

    /*初始化 播放器*/
    public void init(Application application) {
        this.mApplication = application;
        // Kept across repeated init calls, so HTTP requests from savePlayProgress and
        // switchBookChapter share one lifecycle owner.
        if (appLifecycle == null) {
            appLifecycle = new ApplicationLifecycle();
        }
        // Every init resets play order to 0 before the player is built or rebuilt.
        setPlayOrder(0);
        initPlayer();

    }

    /**
     * 创建悬浮窗口
     */
    public void initWindow(Activity activity) {
        mContext = activity;
        // Landscape handling applies only when the screen is landscape and the stored appPortrait
        // flag is false.
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && !MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        mVideoRate = MMKV.defaultMMKV().getFloat("videoRate", 1.0f);
        // 300 when appPortrait is set, otherwise 600; the landscape move below runs only when
        // appPortrait is false, so it always uses 600.
        int defaultWindowY = MMKV.mmkvWithID("first").getBoolean("appPortrait", false) ? 300 : 600;
        // -1 marks an unknown position; only then is the location saved by an earlier
        // onWindowUpdate read back.
        if (mWindowX == -1 || mWindowY == -1) {
            mWindowX = MMKV.defaultMMKV().getInt("windowLocationX", -1);
            mWindowY = MMKV.defaultMMKV().getInt("windowLocationY", -1);
        }
        // 判断当前重力是否为左侧(判断当前位置是否为左侧)
        mWindowX = mWindowX == -1 || mWindowX > mScreenWidth / 2 ? mScreenWidth : 0;//默认展示右侧
        // With no stored Y the window sits a third of the height above the bottom; e.g. a 2400 px
        // screen gives 1600.
        mWindowY = mWindowY == -1 ? ScreenUtil.getScreenHeight(mContext) - (ScreenUtil.getScreenHeight(mContext) / 3) : mWindowY;
        //删除已存在的悬浮窗
        EasyWindowManager.recycleAllWindow();
        // 将 item 变成拖拽
        FloatWindowDraggableRule draggableRule = new FloatWindowDraggableRule(mContext, 0);
        draggableRule.setAllowMoveToScreenNotch(false);
        mWindow = EasyWindow.with(mContext)
                // 设置布局文件
                .setContentView(R.layout.layout_float_window_play)
                // 设置初始位置
                .setWindowLocation(mWindowX, mWindowY)
                // 设置屏幕方向
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                // 设置拖拽规则
                .setWindowDraggableRule(draggableRule)
                .setOnClickListenerByView(R.id.btn_play_control, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                        setPlayStatus();
                    }
                })
                .setOnClickListenerByView(R.id.btn_play_list, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                        // Opens the chapter list with the cached chapters and page; the dismiss
                        // listener stores the page the popup ended on, so the next open starts
                        // there.
                        XPopupHelper.showGlobalPopup(getBookName(), getBookId(), getBookChapterId(), mChapterList, mChapterPage);
                        XPopupHelper.setOnViewDismissListener(new XPopupHelper.OnViewDismissListener() {
                            @Override
                            public void onDismissData(int currentPage) {
                                mChapterPage = currentPage;
                            }
                        });
                    }
                })
                .setOnClickListenerByView(R.id.siv_cover_image, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                            // The cover and the window body both open the detail screen at the
                            // current position.
                            gotoApp();
                    }
                })
                .setOnClickListenerByView(R.id.window_view_btn, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {
                        gotoApp();
                    }
                });
        mWindow.setOnWindowLifecycleCallback(new OnWindowLifecycleCallback() {
            //展示
            @Override
            public void onWindowShow(EasyWindow<?> easyWindow) {
                OnWindowLifecycleCallback.super.onWindowShow(easyWindow);
                // Cleared on each show so the landscape move in onWindowUpdate runs once per show.
                isAlter = false;
            }
            //位置更新
            @Override
            public void onWindowUpdate(EasyWindow<?> easyWindow) {
                OnWindowLifecycleCallback.super.onWindowUpdate(easyWindow);
                // Every move is persisted. Gravity is saved as 0 for the right half and 1 for the
                // left, using the same half-width split as initWindow.
                mWindowX = easyWindow.getWindowParams().x;
                mWindowY = easyWindow.getWindowParams().y;
                MMKVUtils.INSTANCE.put("windowLocationX", mWindowX);
                MMKVUtils.INSTANCE.put("windowLocationY", mWindowY);
                MMKVUtils.INSTANCE.put("windowLocationGravity", mWindowX > mScreenWidth / 2 ? 0 : 1);
                // In landscape, the first update after a show moves the window to the bottom-right
                // corner, 600 px up; isAlter keeps the update that this move triggers from moving
                // it again.
                if (isLandscape && !isAlter) {
                    mWindow.setWindowLocation(Gravity.BOTTOM | Gravity.RIGHT, 0, defaultWindowY);
                    isAlter = true;
                }
            }
        });
        // These views back every later icon, cover and progress change, so the show, close and
        // progress methods need initWindow to have run.
        btnPlayControl = mWindow.findViewById(R.id.btn_play_control);
        ivBookImage = mWindow.findViewById(R.id.siv_cover_image);
        circularProgressBar = mWindow.findViewById(R.id.circularProgressBar);
        //进度最大值
        circularProgressBar.setMax(100);
        // 初始化动画实例
        initAnim();
    }
    /**
     * 变换播放状态
     */
    private void setPlayStatus() {
        // Nothing to toggle until init has built the player.
        if (txVodPlayer == null){
            return;
        }
        //通知
        if (!isServiceBound){
            // With no bound notification service, the widget posts notification codes 1 and 6
            // itself; code 6 carries chapter name, cover, position, duration and play state.
            EventBus.getDefault().post(new NotificationEvent(1));
            if (txVodPlayer != null) {
                EventBus.getDefault().post(new NotificationEvent(6, getBookChapterName(),getBookCoverImg(),progress_ms, (int) txVodPlayer.getDuration(),txVodPlayer.isPlaying()));
            }
        }
        // The player's own state, not isPlaying, decides the direction. Pausing also stops the
        // per-second progress posts and the spin, while resuming first seeks back to progress_ms.
        if (txVodPlayer.isPlaying()) {
            isPlaying = false;
            txVodPlayer.pause();
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, progress_ms, false));
            btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
            pauseRotation();
        } else {
            isPlaying = true;
            // Seeking first makes playback follow progress_ms, which callers can change through
            // setProgress_ms while paused.
            txVodPlayer.seek(progress_ms);
            txVodPlayer.resume();
            btnPlayControl.setImageResource(R.drawable.video_gol_bofang);
            resumeRotation();
        }
    }

    /**
     * 跳转到播放页
     */
    private void gotoApp() {
        //粘性事件传递播放数据
        EventBus.getDefault().postSticky(new EventVideoStickyBean(1, getBookId(), getBookChapterId(), progress_ms, mVideoRate, null));
        // EventBus keeps a sticky event after posting, so VideoDetailsActivity can read book,
        // chapter, position and speed once it subscribes; the switch starts from whatever activity
        // is on top.
        UiManager.switcher(ActivityUtils.getTopActivity(), VideoDetailsActivity.class);
    }
    /*创建播放器*/
    private void initPlayer() {
        // Re-initialising stops and reconfigures the existing player instead of creating a second
        // one.
        if (txVodPlayer != null){
            txVodPlayer.stopPlay(false);
        }else {
            txVodPlayer = new TXVodPlayer(mApplication);
        }
        // Both headers come from the "first" MMKV store, with built-in defaults; the user agent
        // gets "/" and the app version name appended, so the default becomes LearnAppHttp/
        // followed by the version.
        String ua = MMKV.mmkvWithID("first").getString("appUserAgent", "LearnAppHttp")+"/"+ FileUtils.getAppVersionName(mContext);
        String referer = MMKV.mmkvWithID("first").getString("appReferer", "https://learn.example");
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        // 请求头
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        headers.put("User-Agent", ua);
        mPlayConfig.setHeaders(headers);
        mPlayConfig.setEnableAccurateSeek(true);//精准seek
        mPlayConfig.setSmoothSwitchBitrate(true);//平滑切换码流
        mPlayConfig.setMediaType(0);//媒体种类
        mPlayConfig.setProgressInterval(1);
        // Autoplay is off, so loading an address in preLoad or switchBookChapter only prepares it,
        // and resume is what starts playback.
        txVodPlayer.setAutoPlay(false);
        txVodPlayer.setConfig(mPlayConfig);
        txVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                // Prepared and play-info events both show the paused icon; only the prepared event
                // restores the position and recomputes the percent.
                if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED || event == TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC) {
                    //2013 视频播放开始
                    btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
                    if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED){
                        float duration = player.getDuration();
                        /*进度条*/
                        float progress = progress_ms;
                        mPlayProgress = 0;
                        if (progress != 0){
                            // Both branches seek, so a fresh chapter starts at 0 and a resumed one
                            // at progress_ms.
                            player.seek(progress);
                        }else{
                            player.seek(0);
                        }
                        // A zero duration would make the BigDecimal division throw, so in that
                        // case the percent keeps the 0 set just above.
                        if (duration != 0){
                            // The ratio is kept to two places and rounded up, then scaled: 30 of
                            // 120 gives 0.25, so 25, and 10 of 30 gives 0.333…, rounded to 0.34,
                            // so 34. Building the BigDecimals from strings keeps float noise out
                            // of the division.
                            mPlayProgress = (new BigDecimal(String.valueOf(progress))
                                    .divide(new BigDecimal(String.valueOf(duration)), 2, RoundingMode.UP)
                                    .multiply(new BigDecimal("100"))).floatValue();
                        }
                        /*进度条-*/
                        setProgress(mPlayProgress);
                    }
                }else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // 播放开始
                    btnPlayControl.setImageResource(R.drawable.video_zanting);
                    // Code 8 with true reports that playback started; removing the runnable before
                    // posting it again keeps a single one-second loop alive.
                    EventBus.getDefault().post(new NotificationEvent(8, progress_ms, true));
                    mHandler.removeCallbacks(mUpdateProgressRunnable);
                    mHandler.postDelayed(mUpdateProgressRunnable, 1000); // 每秒更新
                    // 启动旋转动画
                    startRotation();
                }else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // 视频播放进度，会通知当前进度和总体进度，消息带有参数
                    btnPlayControl.setImageResource(R.drawable.video_gol_bofang);
                    // Progress arrives in milliseconds and is stored divided by 1000, e.g. 45000
                    // becomes 45.0; the same rounded-up percent formula then uses the player
                    // duration.
                    int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                    /*进度条*/
                    float movedProgress = progress / 1000f;
                    progress_ms = movedProgress;
                    float duation = player.getDuration();
                    if (duation != 0){
                        mPlayProgress = (new BigDecimal(String.valueOf(movedProgress))
                                .divide(new BigDecimal(String.valueOf(duation)), 2, RoundingMode.UP)
                                .multiply(new BigDecimal("100"))).floatValue();
                    }
                    /*进度条-*/
                    setProgress(mPlayProgress);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END ) {
                    // 播放结束
                    btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
                    // 播放结束，停止旋转
                    stopIconAnim();
                    // Progress is saved before the play-order step because switchBookChapter
                    // replaces book_chapter_id, and the saved record must belong to the chapter
                    // that ended.
                    savePlayProgress();
                    //按播放策略处理
                    handlePlayOrder();
                }else if (event == 2017) {
                    //更新通知栏信息
                    if (isServiceBound && mDetailsData != null){
                        EventBus.getDefault().post(new NotificationEvent(6,mDetailsData.getChapter_name(),getBookCoverImg(),progress_ms, (int)player.getDuration(),player.isPlaying()));
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });
    }

    /*保存进度*/
    private void savePlayProgress() {
        //通知章节播放进度
        EventBus.getDefault().post(new VideoStudyProgressEvent(book_chapter_id, book_id, (int) mPlayProgress));
        //保存进度
        EasyHttp.post(appLifecycle)
                .api(new SaveUserStudyProgressLogApi().setdata(book_id, book_chapter_id, (int) mPlayProgress, progress_ms + "", 0.0f))
                .request(new OnHttpListener<HttpData<Void>>() {
                    // Success and failure are both ignored, so a failed save is not retried.
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                    }
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * 处理对应的播放策略
     */
    private void handlePlayOrder() {
        // 定时关闭
        int videoTimeType = MMKVUtils.INSTANCE.getInt("videoTimeType");
        // Timer type 7 pauses at the end of the chapter and takes precedence over any play order.
        if (videoTimeType == 7) {
            if (txVodPlayer != null) {
                txVodPlayer.pause();
            }
        } else {
            // Order 2 loops the same chapter from the start.
            if (getPlayOrder() == 2) {
                //循环播放
                if (txVodPlayer != null) {
                    txVodPlayer.seek(0);
                    txVodPlayer.resume();
                }
            } else if (getPlayOrder() != 0 || getBookChapterId() != end_chapter_id) {
                EasyUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //切换到下一章
                        switchBookChapter(2);
                    }
                }, 1000L);
            }
        }
    }
    public void switchBookChapter(int mode) {
        SwitchBookChapterApi switchApi = new SwitchBookChapterApi();//入参
        // The server picks the next chapter from the current id, the play order and the mode.
        switchApi.setParams(book_chapter_id, getPlayOrder(), mode);
        PostRequest postRequest = EasyHttp.post(appLifecycle);
        postRequest.api(switchApi)
                .request(new OnHttpListener<HttpData<VideoYuanwenApi.Data>>() {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        VideoYuanwenApi.Data dataEnties = data.getData();
                        // Stored even when null, which stops the 2017 notification refresh until a
                        // later response brings data.
                        mDetailsData = dataEnties;
                        if (dataEnties != null) {
                            // Strips the fixed host prefix so StringUtil.getHttpVoice receives
                            // only the rest of the address.
                            if (dataEnties.getM3u8_url().contains("https://YOUR_APP_ID.vod-qcloud.com/")) {
                                dataEnties.setM3u8_url(dataEnties.getM3u8_url().replace("https://YOUR_APP_ID.vod-qcloud.com/", ""));
                            }
                            // State is updated before playback starts, so events from the new
                            // stream report the new chapter; setPlayUrl already loads the address
                            // through preLoad.
                            setBookChapterId(dataEnties.getId());

                            setPlayUrl(StringUtil.getHttpVoice(dataEnties.getM3u8_url()));
                            setBookChapterName(dataEnties.getChapter_name());
                            //设置当前章节的播放进度
                            setProgress_ms(dataEnties.getPlayer_progress());
                            if (txVodPlayer != null){
                                //起始播放位置
                                txVodPlayer.setStartTime(dataEnties.getPlayer_progress());
                                // 播放地址
                                txVodPlayer.startVodPlay(StringUtil.getHttpVoice(dataEnties.getM3u8_url()));
                                // 开始播放
                                txVodPlayer.resume();
                            }
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }
    /*提前的加载不播放 -- 不影响player状态(开关悬浮窗)*/
    public void preLoad(){
        // Loads the current address without starting it, since autoplay is off; init must have
        // created the player first.
        txVodPlayer.startVodPlay(StringUtil.getHttpVoice(playUrl));
    }
    /*播放状态开*/
    public void showGlobalWindow(){
        //当前url是空 或者 初始化 txPlayer 失败则不显示
        if (StringUtil.isNullOrEmpty(playUrl) || txVodPlayer == null) {
            return;
        }
        // Marks the window as shown for isShowWindow, then loads the round cover and shows the
        // window with its spin stopped.
        MMKVUtils.INSTANCE.put("isShow",true);
        GlideApp.with(mApplication).load(StringUtil.getHttpImage(getBookCoverImg())).circleCrop().into(ivBookImage);
        stopIconAnim();
        mWindow.show();
        MMKVUtils.INSTANCE.getBoolean("backgroundPause");
        //维持原有播放状态
        if (isPlaying()) {
            btnPlayControl.setImageResource(R.drawable.video_gol_bofang);
            if(txVodPlayer!=null){
                txVodPlayer.setRate(mVideoRate);
                txVodPlayer.seek(progress_ms);
                // 需要延迟执行的代码
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        txVodPlayer.resume();
                    }
                }, 200);
            }
        } else {
            btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
            if(txVodPlayer!=null){
                // When paused, only the percent bar is refreshed from progress_ms and the
                // duration, using the same rounded-up formula.
                txVodPlayer.pause();
                /*进度条*/
                float duration = txVodPlayer.getDuration();
                float progress = this.progress_ms;
                if (duration != 0){
                    mPlayProgress = (new BigDecimal(String.valueOf(progress))
                            .divide(new BigDecimal(String.valueOf(duration)), 2, RoundingMode.UP)
                            .multiply(new BigDecimal("100"))).floatValue();
                }
                /*进度条-*/
                setProgress(mPlayProgress);
            }
        }
    }
    /*显示窗口*/
    public void showAllWindow() {
        // Unlike showGlobalWindow, it neither checks the address nor drives the player. It redraws
        // cover, percent and icon from stored state, and resumeRotation restarts the spin only if
        // the player is really playing.
        GlideApp.with(mApplication).load(StringUtil.getHttpImage(getBookCoverImg())).circleCrop().into(ivBookImage);
        stopIconAnim();
        setProgress(mPlayProgress);
        resumeRotation();
        mWindow.show();
        if (isPlaying()) {
            btnPlayControl.setImageResource(R.drawable.video_gol_bofang);
        } else {
            btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
        }
    }

    /**
     * 关闭窗口
     */
    public void setCloseFloatWindow() {
        // Closing clears the shown flag, hides the window view and pauses, but keeps the window
        // object for a later show.
        MMKVUtils.INSTANCE.put("isShow",false);
        if (mWindow != null) {
            mWindow.setWindowViewVisibility(View.GONE);
        }
        isPlaying = false;
        if (txVodPlayer !=null){
            txVodPlayer.pause();
        }
        btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
        pauseRotation();
    }
    /**
     * 设置浮窗显示或隐藏，并暂停播放
     */
    public void setVisibilityFloatWindow(int isShow) {
        // 1 shows the view and any other value hides it; playback is paused in both cases.
        if (mWindow != null) {
            mWindow.setWindowViewVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
        }
        isPlaying = false;
        if (txVodPlayer !=null){
            txVodPlayer.pause();
        }
        btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
        pauseRotation();
    }

    /**
     * 关闭所有窗
     */
    public void setCloseAllFloatWindow() {
        // Pauses and stops the spin but leaves the window visible; clearing isAlter lets the
        // landscape move run again on the next update.
        isAlter = false;
        if (txVodPlayer != null){
            txVodPlayer.pause();
        }
        stopIconAnim();
    }
    /**
     * 初始化动画
     */
    private void initAnim() {
        // One full turn every 2000 ms at constant speed, repeated until pauseRotation cancels it.
        animator = ObjectAnimator.ofFloat(ivBookImage, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
    }
    /**
     * 图标动画
     */
    private void stopIconAnim() {
        // Needs initWindow to have created both the animator and the cover view.
        if (animator != null && ivBookImage != null) {
            pauseRotation();
            ivBookImage.clearAnimation();
        }
    }
    /**
     * 设置进度百分比
     *
     * @param progress
     */
    private void setProgress(float progress) {
        // The percent is truncated to an int, e.g. 34.9 shows as 34.
        circularProgressBar.setProgress((int) progress);
    }
    /*播放中每秒通知播放进度*/
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts code 5 with the position only while playing, but always posts itself again, so
            // the loop keeps ticking every second until setPlayStatus or the next play-begin event
            // removes it.
            if (txVodPlayer != null && txVodPlayer.isPlaying()) {
                /*通知播放进度*/
                EventBus.getDefault().post(new NotificationEvent(5, progress_ms));
            }
            mHandler.postDelayed(this, 1000); // 每秒更新
        }
    };
    public void setVideoState() {
        /*当前播放的状态*/
        if (txVodPlayer != null) {
            // Toggles from the player's real state, as setPlayStatus does, but posts no
            // notification events.
            if (txVodPlayer.isPlaying()) {
                setStopPlayer();
            } else if (!txVodPlayer.isPlaying()) {
                setStartPlayer();
            }
        }
    }
    /**
     * Saves progress even when already paused; only a playing player is paused and has its icon
     * and spin updated.
     */
    public void setStopPlayer() {
        /*保存当前进度*/
        savePlayProgress();
        if (txVodPlayer != null && txVodPlayer.isPlaying()) {
            isPlaying = false;
            txVodPlayer.pause();
            btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
            pauseRotation();
        }
    }
    /**
     * Resumes from progress_ms only when the player is not already playing.
     */
    public void setStartPlayer() {
        if (txVodPlayer != null && !txVodPlayer.isPlaying()) {
            isPlaying = true;
            txVodPlayer.seek(progress_ms);
            txVodPlayer.resume();
            btnPlayControl.setImageResource(R.drawable.video_gol_bofang);
            resumeRotation();
        }
    }
    /*旋转动画暂停时的播放位置*/
    private long currentPlayTime = 0;

    /**
     * 启动旋转动画
     */
    private void startRotation() {
        // Starts the spin from angle zero; resumeRotation continues from the saved time instead.
        animator.start();
    }

    /**
     * 停止旋转动画
     */
    private void pauseRotation() {
        if (animator != null && animator.isRunning()) {
            // The elapsed time is saved because cancel drops the animator's position;
            // resumeRotation restores it so the cover continues from the same angle.
            currentPlayTime = animator.getCurrentPlayTime();
            animator.cancel();
        }
    }

    /**
     * Restarts the spin at the saved time, but only while the player is playing, so a paused
     * player keeps a still cover.
     */
    private void resumeRotation() {
        if (animator != null) {
            if (txVodPlayer != null && txVodPlayer.isPlaying()) {
                animator.start();
                animator.setCurrentPlayTime(currentPlayTime);
            }
        }
    }

    /**
     * Last position from initWindow or the latest drag update; -1 until one is known.
     */
    public int getWindowX() {
        return mWindowX;
    }

    public int getWindowY() {
        return mWindowY;
    }

    /**
     * 判断应用是否已经开启悬浮窗权限
     */
    public Boolean hasOverlayPermission(Context context) {
        // Settings.canDrawOverlays exists from API level 23.
        return Settings.canDrawOverlays(context);
    }

    /*获取子项内容*/
    public void setBookChapterList(List<CatalogApi.Entity> chapterList, int page) {
        // The list is kept by reference and handed to the chapter popup; the page also changes
        // when that popup is dismissed.
        mChapterList = chapterList;
        mChapterPage = page;
    }

    public int getChapterPage() {
        return mChapterPage;
    }

    public void setNotificationService(boolean hasService) {
        // Chooses which side posts notification updates: setPlayStatus when false, the 2017 player
        // event when true.
        isServiceBound = hasService;
    }
    public void setVideoAllTime(float videoAllTime) {
        mVideoTime = videoAllTime;
    }

    public void setBuyStatus(boolean status) {
        isBuy = status;
    }
}
