/*
 * Implements a drag rule for an EasyWindow floating window. Once the finger travels past the touch
 * slop, touch events move the window with it. On release, a ValueAnimator slides the window to the
 * nearer left/right or top/bottom edge, depending on the orientation fixed at construction.
 * onDragWindow stores the down point and the moving flag, which both the drag math and the
 * spring-back math read, so an ACTION_DOWN must arrive before either is meaningful. Animation
 * start and end go to an optional SpringBackAnimCallback, and after a screen rotation the window
 * is snapped to an edge again.
 */
package com.belbedor.learn.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.AbstractWindowDraggableRule;

public class FloatWindowDraggableRule extends AbstractWindowDraggableRule {


    /**
     * 水平方向
     */
    public static final int ORIENTATION_HORIZONTAL = 0;

    /**
     * 垂直方向
     */
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * 回弹方向
     *
     * @see #ORIENTATION_HORIZONTAL
     * @see #ORIENTATION_VERTICAL
     */
    private int mSpringBackOrientation;

    private static final double SCALE = 15;

    /**
     * 是否手指正在移动中
     */
    private boolean mTouchMoving;

    /**
     * 手指按下坐标
     */
    private float mViewDownX, mViewDownY;
    /**
     * This Activity is used only to read the platform touch slop.
     */
    private Activity mContext;

    /**
     * 悬浮窗矫正动画回调接口
     */
    private SpringBackAnimCallback mSpringBackAnimCallback;

    public FloatWindowDraggableRule(Activity context, int springBackOrientation) {
        mContext = context;
        mSpringBackOrientation = springBackOrientation;

        // Any value other than the two ORIENTATION_ constants is rejected here, so the spring-back
        // switch always lands in one of its two real cases.
        if (mSpringBackOrientation != ORIENTATION_HORIZONTAL &&
                mSpringBackOrientation != ORIENTATION_VERTICAL) {
            throw new IllegalArgumentException("You cannot pass in directions other than horizontal or vertical");
        }
    }

    @Override
    public boolean onDragWindow(EasyWindow<?> easyWindow, ViewGroup windowView, MotionEvent event) {
        // 获取手指当前触摸的坐标
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下位置并初始化
                mViewDownX = touchX;
                mViewDownY = touchY;
                // Resetting the flag makes each new gesture count as a possible tap until it moves
                // past the slop.
                mTouchMoving = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the invisible width and height are
                // subtracted to bring them into the window parent's frame.
                float statusBarHeight = getWindowInvisibleWidth();
                float actionBarHeight = getWindowInvisibleHeight();

                // 获取手指移动后，更新悬浮窗的坐标
                float moveX = event.getRawX() - statusBarHeight - mViewDownX;
                // Subtracting the down point keeps the finger over the same spot of the view. For
                // example, raw x 500, invisible width 0 and down x 40 put the window's left edge
                // at 460.
                float moveY = event.getRawY() - actionBarHeight - mViewDownY;

                // When off-screen movement is not supported, negative positions are clamped to 0,
                // which limits only the left and top edges.
                if (!isSupportMoveOffScreen()) {
                    // 坐标不能超出屏幕
                    moveX = Math.max(moveX, 0);
                    moveY = Math.max(moveY, 0);
                }

                // The move that first crosses the slop only sets the flag, so the window starts
                // following on the next move event.
                if (mTouchMoving) {
                    updateLocation(moveX, moveY);
                }

                if (mTouchMoving) {
                    dispatchExecuteDraggingCallback();
                } else {
                    // Both points are relative to the view, so this measures how far the finger
                    // has travelled inside the window since ACTION_DOWN.
                    if (isMyFingerMove(mViewDownX, event.getX(), mViewDownY, event.getY())) {
                        mTouchMoving = true;
                        dispatchStartDraggingCallback();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a drag fires no stop callback and no spring-back.
                if (mTouchMoving) {
                    dispatchStopDraggingCallback();
                    dispatchSpringBackViewToScreenEdge(event.getRawX(), event.getRawY());
                }
                mTouchMoving = false;
                break;
            default:
                break;
        }
        // Returns whether a drag is in progress for this event. It is false for a plain tap and
        // after every release.
        return mTouchMoving;
    }

    public void dispatchSpringBackViewToScreenEdge() {
        // Feeds the coordinates from getViewOnScreenX and getViewOnScreenY in as if they were
        // release coordinates, reusing the down point of the last gesture.
        dispatchSpringBackViewToScreenEdge(getViewOnScreenX(), getViewOnScreenY());
    }

    /**
     * 回弹悬浮窗到屏幕边缘
     *
     * @param rawX 手指离开屏幕的 X 轴坐标
     * @param rawY 手指离开屏幕的 Y 轴坐标
     */
    public void dispatchSpringBackViewToScreenEdge(float rawX, float rawY) {
        // Converts the release point into the parent's frame. Subtracting mViewDownX/Y from it
        // then gives the window's own left and top.
        float touchX = rawX - getWindowInvisibleWidth();
        float touchY = rawY - getWindowInvisibleHeight();

        switch (mSpringBackOrientation) {
            case ORIENTATION_HORIZONTAL:
                // 判断手指从左侧还是右侧松开（圆心定为手指按下时距离父窗口的坐标）
                float left = Math.max(touchX - mViewDownX, 0);
                float windowWidth = getWindowWidth();
                float right;
                // Example: with window width 1080 and view width 200, a release at x 700 is in the
                // right half, so the target is 880. A release at x 400 targets 0.
                if (touchX < windowWidth / 2f) {
                    // 从屏幕最左侧回弹
                    right = 0;
                } else {
                    // 从屏幕右侧边缘回弹（需要减去悬浮窗本身的宽度）
                    right = Math.max(windowWidth - getWindowViewWidth(), 0);
                }
                // During a horizontal snap, Y stays where the drag left it.
                float animationToY = touchY - mViewDownY;
                // Skips the animation when the window already sits on the target edge.
                if (!equalsWithRelativeTolerance(left, right)) {
                    // 执行回弹动画
                    startHorizontalAnimation(left, right, animationToY);
                }
                break;
            case ORIENTATION_VERTICAL:
                float animationToX = touchX - mViewDownX;
                // Mirrors the horizontal case on the other axis: top is clamped at 0 and X is held
                // at its dragged position.
                float top = Math.max(touchY - mViewDownY, 0);
                float windowHeight = getWindowHeight();
                // 判断手指从顶部还是底部松开（圆心定为手指按下时距离父窗口的坐标）
                float bottom;
                if (touchY < windowHeight / 2f) {
                    // 从屏幕最顶部部回弹
                    bottom = 0;
                } else {
                    // 从屏幕最底部边缘回弹（需要减去悬浮窗本身的高度）
                    bottom = Math.max(windowHeight - getWindowViewHeight(), 0);
                }
                if (!equalsWithRelativeTolerance(top, bottom)) {
                    // 执行回弹动画
                    startVerticalAnimation(animationToX, top, bottom);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 竖屏切换成横屏之后，View 的坐标系会发生变化，这里重新定位到一边去
     */
    @Override
    protected void onScreenRotateInfluenceCoordinateChangeFinish() {
        super.onScreenRotateInfluenceCoordinateChangeFinish();
        dispatchSpringBackViewToScreenEdge();
    }

    /**
     * 比较两个 float 类型的值是否近似相等
     */
    public boolean equalsWithRelativeTolerance(float expected, float actual) {
        // Uses a fixed absolute difference of 1e-5, not a tolerance scaled by the operands.
        return Math.abs(expected - actual) < 1e-5f;
    }

    // ========================================= 悬浮窗回弹动画相关代码 ==================================================

    /**
     * 开始水平移动的动画
     *
     * @param start 悬浮窗开始的坐标
     * @param end   悬浮窗结束时的坐标
     * @param y     需要保持 Y 轴不动的值
     */
    public void startHorizontalAnimation(float start, float end, float y) {
        // The duration comes from the distance travelled, through calculateAnimationDuration.
        startHorizontalAnimation(start, end, y, calculateAnimationDuration(start, end));
    }

    /**
     * 开始水平移动的动画
     *
     * @param start    悬浮窗开始的坐标
     * @param end      悬浮窗结束时的坐标
     * @param y        需要保持 Y 轴不动的值
     * @param duration 动画时长
     */
    public void startHorizontalAnimation(float start, float end, float y, long duration) {
        // Each animation frame moves the window to the animated X and keeps Y fixed.
        startAnimation(start, end, duration, animation ->
                updateLocation((float) animation.getAnimatedValue(), y));
    }

    /**
     * 开始垂直移动的动画
     *
     * @param x     需要保持 X 轴不动的值
     * @param start 悬浮窗开始的坐标
     * @param end   悬浮窗结束时的坐标
     */
    public void startVerticalAnimation(float x, float start, float end) {
        startVerticalAnimation(x, start, end, calculateAnimationDuration(start, end));
    }

    /**
     * 开始垂直移动的动画
     *
     * @param x        需要保持 X 轴不动的值
     * @param start    悬浮窗开始的坐标
     * @param end      悬浮窗结束时的坐标
     * @param duration 动画时长
     */
    public void startVerticalAnimation(float x, float start, float end, long duration) {
        // Each animation frame moves the window to the animated Y and keeps X fixed.
        startAnimation(start, end, duration, animation ->
                updateLocation(x, (float) animation.getAnimatedValue()));
    }

    @SuppressWarnings("all")
    public void startAnimation(float start, float end, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        // The animator only produces values; the window moves only through what the update
        // listener does with them.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addUpdateListener(listener);
        }
        // Start and end are forwarded to the SpringBackAnimCallback. A cancelled ValueAnimator
        // still reports onAnimationEnd.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                dispatchSpringBackAnimationStartCallback(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchSpringBackAnimationEndCallback(animation);
            }
        });
        animator.start();
    }

    /**
     * 计算动画时长
     *
     * @param start         开始坐标
     * @param end           结束坐标
     * @return              动画执行时长
     */
    public long calculateAnimationDuration(float start, float end) {
        // 计算系数，这个系数越大，则动画执行的时间越长
        float index = 0.5f;
        // Example: a 300 px slide gives 150 ms, which is raised to 200. A 1000 px slide gives 500
        // ms. A 2000 px slide gives 1000 ms, which is capped at 800.
        long duration = (long) (Math.abs(end - start) * index);
        // 因为执行时间过长会很突兀，执行时间过短也不好看，所以这个要有一个最小时间，和一个最大时间
        duration = Math.max(duration, 200);
        duration = Math.min(duration, 800);
        return duration;
    }

    /**
     * 设置悬浮窗矫正动画回调接口
     */
    public void setSpringBackAnimCallback(SpringBackAnimCallback callback) {
        mSpringBackAnimCallback = callback;
    }

    /**
     * 分发回弹动画开始回调
     */
    @SuppressWarnings("rawtypes")
    protected void dispatchSpringBackAnimationStartCallback(Animator animation) {
        // Both dispatchers return silently when the window is gone or no callback is set.
        EasyWindow easyWindow = getEasyWindow();
        if (easyWindow == null) {
            return;
        }
        if (mSpringBackAnimCallback == null) {
            return;
        }
        mSpringBackAnimCallback.onSpringBackAnimationStart(easyWindow, animation);
    }

    /**
     * 分发回弹动画结束回调
     */
    @SuppressWarnings("rawtypes")
    protected void dispatchSpringBackAnimationEndCallback(Animator animation) {
        EasyWindow easyWindow = getEasyWindow();
        if (easyWindow == null) {
            return;
        }
        if (mSpringBackAnimCallback == null) {
            return;
        }
        mSpringBackAnimCallback.onSpringBackAnimationEnd(easyWindow, animation);
    }

    /**
     * 悬浮窗执行矫正动画回调接口
     */
    public interface SpringBackAnimCallback {

        /**
         * 悬浮窗执行回弹动画开始
         *
         * @param easyWindow    窗口对象
         * @param animation     动画对象
         */
        default void onSpringBackAnimationStart(EasyWindow<?> easyWindow, Animator animation) {}

        /**
         * 悬浮窗执行回弹动画结束
         *
         * @param easyWindow    窗口对象
         * @param animation     动画对象
         */
        default void onSpringBackAnimationEnd(EasyWindow<?> easyWindow, Animator animation) {}
    }

    // ========================================= 点击和长按相关代码 =======================================================

    /**
     * 判断手指有没有移动，传进来 起始X、移动到X末，起始Y、移动到Y末
     */
    protected boolean isMyFingerMove(float oldX, float newX, float oldY, float newY) {
        // Movement counts once either axis alone reaches the threshold; the diagonal distance is
        // never used.
        if (Math.abs(oldX - newX) >= getMyMinTouchDistance() || Math.abs(oldY - newY) >= getMyMinTouchDistance()) {
            return true;
        }
        return false;
    }

    /**
     * 获取触屏点击的最小距离，约大触屏越不灵敏
     */
    protected float getMyMinTouchDistance() {
        double physicalScreenSize = getPhysicalScreenSize();
        float minTouchDistant = 0;
        if (physicalScreenSize > 0) {
            minTouchDistant = (float) (Math.ceil(physicalScreenSize / SCALE));
        }
        // 默认最小距离
        minTouchDistant = ViewConfiguration.get(mContext).getScaledTouchSlop();
        return minTouchDistant;
    }

    /**
     * 判断手指是否刚移动
     */
    @Override
    public boolean isTouchMoving() {
        // Exposes the same flag that onDragWindow returns.
        return mTouchMoving;
    }
}
