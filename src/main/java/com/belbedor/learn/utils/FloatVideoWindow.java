/*
 * Keeps one process-wide floating player window that shows a rotating cover image, a play/pause
 * icon and a circular progress ring over the app. initWindow must run first. It stores the
 * activity, builds the EasyWindow at a saved or default edge position, looks up the views and
 * prepares the rotation animator. The other methods then use these fields without null checks.
 * Callers push state through setBookChapterList, setProgress_ms and setVideoDuration.
 * showGlobalWindow or showAllWindow then redraw the cover and icon from that stored state, and
 * every drag update is written to MMKV.
 */
package com.belbedor.learn.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.window.EasyWindow;
import com.hjq.window.EasyWindowManager;
import com.hjq.window.OnWindowLifecycleCallback;
import com.hjq.window.OnWindowViewClickListener;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.widget.FloatWindowDraggableRule;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** 创建浮窗视频 */
public class FloatVideoWindow {
    private static FloatVideoWindow mInstance;

    private EasyWindow mWindow;
    private ImageView btnPlayControl;
    private DonutProgress circularProgressBar;
    private ShapeableImageView ivBookImage;

    private Activity mContext;
    private List<CatalogApi.Entity> mChapterList = new ArrayList<>();
    private int mChapterPage = 1;// 默认初始化当前的页数
    private String mVideoIcon;// 默认初始化当前播放的小说icon
    private float mVideoDuration;// 视频播放时长总进度
    private float mPlayProgress;// 当前视频播放进度
    private float progress_ms;
    private boolean isAlter = false;

    private ObjectAnimator animator;
    private long currentPlayTime = 0;
    private boolean mIsVideoPlay = false;

    /**
     * Created lazily on the first call, and every later call returns that same object, so the
     * stored activity, window and play state carry over between callers.
     */
    public static FloatVideoWindow getInstance() {
        if (mInstance == null) {
            mInstance = new FloatVideoWindow();
        }
        return mInstance;
    }

    /** 初始化悬浮窗 */
    public void initWindow(Activity context) {
        mContext = context;

        // Landscape handling applies only when the device is in landscape and the "appPortrait"
        // flag in the "first" store is unset. The value is captured once here and read later by
        // the update callback.
        boolean isLandscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        // Vertical position used when the landscape update moves the window: 300 with appPortrait
        // set, otherwise 600.
        int mLocationY = MMKV.mmkvWithID("first").getBoolean("appPortrait", false) ? 300 : 600;
        int windowLocationX = MMKV.defaultMMKV().getInt("windowLocationX", -1);
        int windowLocationY = MMKV.defaultMMKV().getInt("windowLocationY", -1);
        // Snaps the saved X to an edge. With a width of 1080, a saved 400 gives 0 (left) and a
        // saved 700 gives 1080. No saved value (-1) also gives 1080, the right edge.
        int mNewLocationX = (windowLocationX != -1 && windowLocationX <= mScreenWidth / 2) ? 0 : mScreenWidth;
        // With no saved Y, the window starts two thirds down the screen. For a height of 2400 that
        // is 2400 - 800 = 1600.
        int mNewLocationY = (windowLocationY != -1) ? windowLocationY : ScreenUtil.getScreenHeight(mContext) - ScreenUtil.getScreenHeight(mContext) / 3;
        // Recycles the windows the manager holds before a new one is built, so repeated calls do
        // not leave older windows on screen.
        EasyWindowManager.recycleAllWindow();

        FloatWindowDraggableRule rule = new FloatWindowDraggableRule(mContext, 0);
        rule.setAllowMoveToScreenNotch(false);

        mWindow = EasyWindow.with(mContext)
                .setContentView(R.layout.layout_float_window_play)// 设置悬浮视图
                .setWindowLocation(mNewLocationX, mNewLocationY)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setWindowDraggableRule(rule)
                .setOnClickListenerByView(R.id.btn_play_control, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {

                    }
                })
                .setOnClickListenerByView(R.id.btn_play_list, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {

                    }
                })
                .setOnClickListenerByView(R.id.siv_cover_image, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {

                    }
                })
                .setOnClickListenerByView(R.id.window_view_btn, new OnWindowViewClickListener<View>() {
                    @Override
                    public void onClick(EasyWindow<?> easyWindow, View view) {

                    }
                });

        mWindow.setOnWindowLifecycleCallback(new OnWindowLifecycleCallback() {
            @Override
            public void onWindowShow(EasyWindow<?> easyWindow) {
                OnWindowLifecycleCallback.super.onWindowShow(easyWindow);
                isAlter = false;
            }

            @Override
            public void onWindowUpdate(EasyWindow<?> easyWindow) {
                OnWindowLifecycleCallback.super.onWindowUpdate(easyWindow);
                // The raw position is saved under the same keys that initWindow reads to choose
                // the starting edge.
                int x = easyWindow.getWindowParams().x;
                int y = easyWindow.getWindowParams().y;
                MMKVUtils.INSTANCE.put("windowLocationX", x);
                MMKVUtils.INSTANCE.put("windowLocationY", y);
                // With a width of 1080, x = 700 stores 0 and x = 300 stores 1.
                int newX = x > mScreenWidth / 2 ? 0 : 1;// 0自动在右侧；1自动到左侧
                MMKVUtils.INSTANCE.put("windowLocationGravity", newX);
                // Only in the landscape case from isLandscape. isAlter limits the move to gravity 85
                // to once per show, so later updates keep the dragged position.
                if (isLandscape) {
                    if (!isAlter) {
                        mWindow.setWindowLocation(85, 0, mLocationY);
                        isAlter = true;
                    }
                }
            }
        });

        // Views are looked up only after the window exists. ivBookImage must be set before
        // initAnim, because the animator targets it.
        btnPlayControl = (ImageView) mWindow.findViewById(R.id.btn_play_control);
        ivBookImage = (ShapeableImageView) mWindow.findViewById(R.id.siv_cover_image);
        circularProgressBar = (DonutProgress) mWindow.findViewById(R.id.circularProgressBar);
        // A maximum of 100 matches the whole percent that setVideoDuration computes.
        circularProgressBar.setMax(100);
        initAnim();

    }

    /** 初始化旋转动画 */
    private void initAnim() {
        // One full turn every 2000 ms at constant speed, repeating without end. It is only built
        // here, not started.
        animator = ObjectAnimator.ofFloat(ivBookImage, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());  // 设置线性插值器以平滑旋转
        animator.setRepeatCount(ValueAnimator.INFINITE);  // 设置无限循环
    }

    /** 停止动画 */
    private void stopIconAnim() {
        // Cancelling leaves the image at its current angle.
        if (animator != null && ivBookImage != null) {
            pauseRotation();
            ivBookImage.clearAnimation();
        }
    }

    /** 设置进度 */
    private void setProgress(float progress) {
        if (circularProgressBar != null) {
            // The int cast truncates, but setVideoDuration yields whole percents, so for those
            // values nothing is lost.
            circularProgressBar.setProgress((int) progress);
        }
    }

    /** 暂停旋转 */
    private void pauseRotation() {
        if (animator != null) {
            // Saving only while running means a second pause does not overwrite the saved time
            // with an idle value.
            if (animator.isRunning()) {
                currentPlayTime = animator.getCurrentPlayTime();
                animator.cancel();  // 停止动画
            }
        }
    }

    /** 恢复旋转 */
    private void resumeRotation() {
        if (animator != null) {
            animator.start();  // 启动动画
            // The time is restored after start so the turn continues where it paused. For example,
            // 500 ms saved resumes at 90 degrees of the 2000 ms cycle.
            animator.setCurrentPlayTime(currentPlayTime);
        }
    }

    /** 显示全局浮窗 */
    public void showGlobalWindow() {
        // Marks the window as shown; setCloseFloatWindow writes false to the same key.
        MMKVUtils.INSTANCE.put("isShow", true);
        // The icon comes from setBookChapterList, so that must be called before showing or the
        // load uses a null path.
        GlideApp.with(mContext).load(StringUtil.getHttpImage(mVideoIcon)).circleCrop().into(ivBookImage);
        stopIconAnim();
        mWindow.show();
        // Playing shows video_gol_bofang, otherwise video_gol_zanting.
        btnPlayControl.setImageResource(mIsVideoPlay ? R.drawable.video_gol_bofang : R.drawable.video_gol_zanting);
    }

    /** 显示 全部 浮窗-如果播放视频（重新拉取） */
    public void showAllWindow() {
        GlideApp.with(mContext).load(StringUtil.getHttpImage(mVideoIcon)).circleCrop().into(ivBookImage);
        stopIconAnim();
        // Unlike showGlobalWindow, this re-pushes the stored percent to the ring and leaves the
        // "isShow" flag untouched.
        setProgress(mPlayProgress);
        mWindow.show();
        if (mIsVideoPlay) {
            btnPlayControl.setImageResource(R.drawable.video_gol_bofang);
        } else {
            btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
        }
    }

    /** 关闭浮窗 */
    public void setCloseFloatWindow() {
        MMKVUtils.INSTANCE.put("isShow", false);
        stopIconAnim();
        EasyWindowManager.recycleAllWindow();
    }

    /** 浮窗关闭或者打开 */
    public void setVisibilityFloatWindow(int isHomePage) {
        if (mWindow != null) {
            // 1 shows the view. Any other value uses GONE, not INVISIBLE.
            mWindow.setWindowViewVisibility(isHomePage == 1 ? View.VISIBLE : View.GONE);
        }
        // Runs even when mWindow is null, so initWindow must already have set btnPlayControl. The
        // icon resets and the rotation pauses whether the window is shown or hidden.
        btnPlayControl.setImageResource(R.drawable.video_gol_zanting);
        pauseRotation();
    }

    /** 重置位置状态并停止动画 */
    public void setCloseAllFloatWindow() {
        // Clearing isAlter lets the next landscape update move the window again.
        isAlter = false;
        stopIconAnim();
    }

    /** 播放的时候 调用设置 */
    public void setBookChapterList(String videoIcon, boolean isPlay) {
        // Only stored here; the window reflects these values on the next show call.
        mVideoIcon = videoIcon;
        mIsVideoPlay = isPlay;
    }

    /** 播放的时候 调用设置 */
    public void setBookChapterList(List<CatalogApi.Entity> mChapterResponseList, int currentChapterPage) {
        mChapterList = mChapterResponseList;
        mChapterPage = currentChapterPage;
    }

    /** 播放的时候 调用设置 */
    public void setProgress_ms(float progress_ms) {
        // In the unit of the duration given to setVideoDuration, which divides the two.
        this.progress_ms = progress_ms;
    }

    /** 播放的时候 调用设置 */
    public void setVideoDuration(float duration) {
        mVideoDuration = duration;
        // A zero duration skips the division, which BigDecimal would reject, and re-pushes the
        // previous percent.
        if (duration != 0) {
            BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(progress_ms));
            BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(mVideoDuration));
            // Reads progress_ms, so setProgress_ms must come first. For 1 of 3, the quotient 0.333
            // rounds up at two places to 0.34, then times 100 gives 34.
            mPlayProgress = bigDecimal1.divide(bigDecimal2, 2, RoundingMode.UP).multiply(new BigDecimal("100")).floatValue();
        }
        setProgress(mPlayProgress);
    }
}
