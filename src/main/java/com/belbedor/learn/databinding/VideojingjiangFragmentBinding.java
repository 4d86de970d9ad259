/*
 * Binds the videojingjiang_fragment layout: a FrameLayout root holding a SuperPlayerView, two
 * ImageViews, three ShapeTextViews and a LinearLayout. inflate builds the tree and calls bind,
 * which checks the seven ids in a fixed order. bind passes the results to the private constructor
 * only when all are found. The first id not found is turned into its resource name and thrown as a
 * NullPointerException, so callers never receive a partly filled binding.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class VideojingjiangFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to FrameLayout after every lookup succeeds, so
     * a wrong root type throws ClassCastException at that point.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivVideoBofang;

    /**
     * Found by the superVodPlayerView id; bind fails before building the binding if the layout
     * lacks it.
     */
    @NonNull
    public final SuperPlayerView superVodPlayerView;

    @NonNull
    public final ImageView videoDlnaBtn;

    @NonNull
    public final ShapeTextView videoDlnaCloseBtn;

    @NonNull
    public final ShapeTextView videoDlnaFeedBackBtn;

    @NonNull
    public final ShapeTextView videoDlnaSwitchBtn;

    /**
     * Looked up last, so it is only checked after the three ShapeTextViews are found.
     */
    @NonNull
    public final LinearLayout videoDlnaView;

    private VideojingjiangFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivVideoBofang, @NonNull SuperPlayerView superVodPlayerView,
            @NonNull ImageView videoDlnaBtn, @NonNull ShapeTextView videoDlnaCloseBtn,
            @NonNull ShapeTextView videoDlnaFeedBackBtn, @NonNull ShapeTextView videoDlnaSwitchBtn,
            @NonNull LinearLayout videoDlnaView) {
        this.rootView = rootView;
        this.ivVideoBofang = ivVideoBofang;
        this.superVodPlayerView = superVodPlayerView;
        this.videoDlnaBtn = videoDlnaBtn;
        this.videoDlnaCloseBtn = videoDlnaCloseBtn;
        this.videoDlnaFeedBackBtn = videoDlnaFeedBackBtn;
        this.videoDlnaSwitchBtn = videoDlnaSwitchBtn;
        this.videoDlnaView = videoDlnaView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideojingjiangFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes give no LayoutParams until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideojingjiangFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root take that parent's LayoutParams type, while false keeps
        // the return value the inflated root that bind expects.
        View root = inflater.inflate(R.layout.videojingjiang_fragment, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideojingjiangFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups run iv_video_bofang, superVodPlayerView, video_dlna_btn, video_dlna_close_btn,
        // video_dlna_feed_back_btn, video_dlna_switch_btn, then video_dlna_view. A break leaves id
        // on the failed one, so with video_dlna_btn and video_dlna_view both absent the message
        // names video_dlna_btn.
        missingId: {
            id = R.id.iv_video_bofang;
            ImageView ivVideoBofang = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBofang == null) {
                break missingId;
            }

            id = R.id.superVodPlayerView;
            SuperPlayerView superVodPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (superVodPlayerView == null) {
                break missingId;
            }

            id = R.id.video_dlna_btn;
            ImageView videoDlnaBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoDlnaBtn == null) {
                break missingId;
            }

            id = R.id.video_dlna_close_btn;
            ShapeTextView videoDlnaCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoDlnaCloseBtn == null) {
                break missingId;
            }

            id = R.id.video_dlna_feed_back_btn;
            ShapeTextView videoDlnaFeedBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoDlnaFeedBackBtn == null) {
                break missingId;
            }

            id = R.id.video_dlna_switch_btn;
            ShapeTextView videoDlnaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoDlnaSwitchBtn == null) {
                break missingId;
            }

            id = R.id.video_dlna_view;
            LinearLayout videoDlnaView = ViewBindings.findChildViewById(rootView, id);
            if (videoDlnaView == null) {
                break missingId;
            }

            return new VideojingjiangFragmentBinding((FrameLayout) rootView, ivVideoBofang,
                    superVodPlayerView, videoDlnaBtn, videoDlnaCloseBtn, videoDlnaFeedBackBtn,
                    videoDlnaSwitchBtn, videoDlnaView);
        }
        // getResourceName maps the failed id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
