/*
 * Shows a chapter-list bottom popup over the top activity as a toggle: a call while it is showing
 * closes it instead of opening another. The popup and its XPopup wrapper sit in static fields, so
 * only the most recently built popup is tracked. A click on an item posts a sticky event that
 * carries the whole list as JSON, then opens the video details screen. A click on the title opens
 * the course detail screen. Dismiss data from the popup goes to one static listener, which
 * receives nothing until setOnViewDismissListener has been called.
 */
package com.belbedor.learn.widget;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XPopupHelper {

    /**
     * Replaced each time a popup is built and never cleared here, so it can still point at a popup
     * that has already closed.
     */
    private static VideoZhangjieBottomListPop videoZhangjieBottomListPop;
    private static BasePopupView baseVideoZhangjieBottomListPop;
    /**
     * One receiver for the whole process; a later set replaces the earlier one.
     */
    private static OnViewDismissListener mOnViewDismissListener;


    public static void showGlobalPopup(String videoTitle, int courseId, int bookId, List<CatalogApi.Entity> contentList, int position) {
        Activity currentActivity = ActivityUtils.getTopActivity();
        // With no activity to attach to, nothing is shown or closed.
        if (currentActivity == null) return;
        // Because this checks isShow, a reference left over from an already dismissed popup does
        // not block building a new one.
        if (baseVideoZhangjieBottomListPop != null && baseVideoZhangjieBottomListPop.isShow()) {
            baseVideoZhangjieBottomListPop.dismiss();
        } else {
            showVideoZhangjieBottom_window(currentActivity, videoTitle, courseId, bookId, contentList, position);
        }
    }

    /**
     * 开启课程列表弹窗
     */
    public static void showVideoZhangjieBottom_window(Activity activity, String videoTitle, int courseId, int bookId, List<CatalogApi.Entity> contentList, int position) {
        videoZhangjieBottomListPop = new VideoZhangjieBottomListPop(activity, bookId, videoTitle, courseId, 1, contentList, position);
        baseVideoZhangjieBottomListPop = new XPopup.Builder(activity)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(videoZhangjieBottomListPop);
        videoZhangjieBottomListPop.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity entity) {
                // A sticky post lets the video details activity pick up the event even though it
                // registers after this post. The position sent is the one passed into this method,
                // not the index of the clicked entity. The full contentList is serialized so the
                // next screen gets the whole list.
                EventBus.getDefault().postSticky(new EventVideoStickyBean(position, entity.getBook_id(), entity.getId(), entity.getPlayer_progress(), 1.0f, new Gson().toJson(contentList)));
                // 跳转视频详情页面
                UiManager.switcher(activity, VideoDetailsActivity.class);
                // Closes the popup through the static field after the screen switch has been
                // requested.
                baseVideoZhangjieBottomListPop.dismiss();
            }
        });
        videoZhangjieBottomListPop.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                // Unlike an item click, a title click leaves the popup open.
                CourseDetailActivity.Companion.start(activity, courseId);
            }
        });
        // 弹窗关闭时的回调
        videoZhangjieBottomListPop.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int dismissData) {
                // The null check lets the popup close when no listener has been registered.
                if (mOnViewDismissListener != null) {
                    mOnViewDismissListener.onDismissData(dismissData);
                }
            }
        });
        // Shown only after every listener is attached, so no click can arrive before its handler
        // exists.
        baseVideoZhangjieBottomListPop.show();
    }

    /**
     * 自定义一个接口：弹窗关闭时回调数据
     */
    public interface OnViewDismissListener {
        void onDismissData(int dismissData);
    }

    /**
     * 设置Listener
     */
    public static void setOnViewDismissListener(OnViewDismissListener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        mOnViewDismissListener = listener;
    }
}
