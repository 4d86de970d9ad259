/*
 * Keeps one app-wide floating player window. initWindow builds an EasyWindow from
 * layout_float_window_play with a horizontally snapping drag rule and click handlers, and caches
 * the cover and progress views. showGlobalWindow only records the book id and icon. The show
 * methods then display the window, load that icon into the cover as a circle, and start an endless
 * cover rotation after 100 ms. Closing stops the rotation and recycles every EasyWindow.
 * initWindow has to run before any show call, because those calls use the context and cover view
 * it sets.
 */
package com.belbedor.learn.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.http.EasyUtils;
import com.hjq.window.EasyWindow;
import com.hjq.window.EasyWindowManager;
import com.hjq.window.OnWindowViewClickListener;
import com.hjq.window.draggable.SpringBackWindowDraggableRule;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;

public class FloatWindowView {

    /**
     * Created lazily in getInstance under a class-level lock that is checked twice.
     */
    private static FloatWindowView mInstance;
    private com.hjq.window.EasyWindow mWindow;
    private RotateAnimation rotateAnimation;
    private Activity mContext;
    private ImageView btnPlayControl;
    private ShapeableImageView ivBookImage;
    private DonutProgress circularProgressBar;
    private ObjectAnimator animator;
    /**
     * Play position in milliseconds, saved by pauseRotation for resumeRotation.
     */
    private long currentPlayTime = 0;
    private long mBookId;
    private int mBookChapterId;
    private String mBookIcon;

    // 获取窗口管理器实例
    public static FloatWindowView getInstance() {
        if (mInstance == null) {
            synchronized (FloatWindowView.class) {
                if (mInstance == null) {
                    mInstance = new FloatWindowView();
                }
            }
        }
        return mInstance;
    }


    public void initWindow(Activity context) {
        mContext = context;
        // 回收所有已存在的窗口
        EasyWindowManager.recycleAllWindow();
        // 不允许移动到屏幕缺口区域
        SpringBackWindowDraggableRule winDraggableRule = new SpringBackWindowDraggableRule(FloatWindowDraggableRule.ORIENTATION_HORIZONTAL);
        winDraggableRule.setAllowMoveToScreenNotch(false);
        mWindow = com.hjq.window.EasyWindow.with(context)
                .setContentView(R.layout.layout_float_window_play)
                .setWindowLocation(85, 600, 0)
                .setWindowDraggableRule(winDraggableRule);
        mWindow.setOnClickListenerByView(R.id.btn_play_control, new OnWindowViewClickListener<View>() {
            @Override
            public void onClick(EasyWindow<?> easyWindow, View view) {
            }
        });
        // Both the window button and the cover image open VideoDetailsActivity, building the
        // intent from the current top activity.
        mWindow.setOnClickListenerByView(R.id.window_view_btn, new OnWindowViewClickListener<View>() {
            @Override
            public void onClick(EasyWindow<?> easyWindow, View view) {
                //开启页面播放
                Intent intent = new Intent(ActivityUtils.getTopActivity(), VideoDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(intent);
            }
        });
        mWindow.setOnClickListenerByView(R.id.btn_play_list, new OnWindowViewClickListener<View>() {
            @Override
            public void onClick(EasyWindow<?> easyWindow, View view) {
            }
        });
        mWindow.setOnClickListenerByView(R.id.siv_cover_image, new OnWindowViewClickListener<View>() {
            @Override
            public void onClick(EasyWindow<?> easyWindow, View view) {
                //开启页面播放
                Intent intent = new Intent(ActivityUtils.getTopActivity(), VideoDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(intent);
            }
        });

        //播放暂停按钮

        btnPlayControl = (ImageView) mWindow.findViewById(R.id.btn_play_control);
        ivBookImage = (ShapeableImageView) mWindow.findViewById(R.id.siv_cover_image);
        circularProgressBar = (DonutProgress) mWindow.findViewById(R.id.circularProgressBar);
        // Progress values use a 0 to 100 scale.
        circularProgressBar.setMax(100);
    }

    public void showGlobalWindow(long id, String mBookIcon) {
        // Only stores the values; nothing appears until one of the show methods runs.
        mBookId = id;
        this.mBookIcon = mBookIcon;
    }

    //无播放未关闭页面
    public void setShowFloatWindow() {
        // Stores "isShow" as true through MMKVUtils before showing. setAllShowFloatWindow does the
        // same work but leaves this flag alone.
        MMKVUtils.INSTANCE.put("isShow", true);
        if (mWindow != null) {
            mWindow.show();
        }
        // Uses mBookIcon from the last showGlobalWindow call, passed through
        // StringUtil.getHttpImage.
        GlideApp.with(mContext).load(StringUtil.getHttpImage(mBookIcon)).circleCrop().into(ivBookImage);
        initAnim();
    }

    //页面删除且无播放
    public void setCloseFloatWindow() {
        stopIconAnim();
        // Recycles every EasyWindow in the app, not only this one.
        EasyWindowManager.recycleAllWindow();
    }

    //有播放
    public void setAllShowFloatWindow() {
        if (mWindow != null) {
            mWindow.show();
        }
        GlideApp.with(mContext).load(StringUtil.getHttpImage(mBookIcon)).circleCrop().into(ivBookImage);
        initAnim();
    }

    private void initAnim() {
        // Rotation starts 100 ms after the call rather than immediately.
        EasyUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRotation();
            }
        }, 100);

    }

    private void stopIconAnim() {
        // There is nothing to stop if the rotation never started or the views were never bound.
        if (animator == null || ivBookImage == null) {
            return;
        }
        pauseRotation();
        ivBookImage.clearAnimation();
    }


    public void startRotation() {
        // Cancelling first stops a repeated call from leaving two animators spinning the same
        // view.
        if (animator != null) {
            animator.cancel();
        }
        // One full turn every 2000 ms, at constant speed, repeating forever.
        animator = ObjectAnimator.ofFloat(ivBookImage, "rotation", 0f, 360f);
        animator.setDuration(2000); // 动画时长
        animator.setInterpolator(new LinearInterpolator()); // 匀速旋转
        animator.setRepeatCount(ObjectAnimator.INFINITE); // 无限重复
        animator.start();
    }

    public void pauseRotation() {
        if (animator != null && animator.isRunning()) {
            // Example: pausing at 500 ms leaves the cover at 90 degrees.
            currentPlayTime = animator.getCurrentPlayTime(); // 获取当前进度
            animator.cancel(); // 或使用 pause()，但 cancel 后需手动恢复
        }
    }

// 继续旋转的方法
    public void resumeRotation() {
        if (animator != null) {
            // start() runs first and setCurrentPlayTime then seeks, so the spin picks up from the
            // saved angle.
            animator.start();
            animator.setCurrentPlayTime(currentPlayTime);
        }
    }
}
