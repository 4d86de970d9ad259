/*
 * Binds the videoall_activity layout: a ConstraintLayout root with six required children, among
 * them a RecyclerView, a NoScrollViewPager, a FrameLayout and a plain View. inflate creates the
 * tree, and bind finds each child by id in a fixed order. The private constructor only stores what
 * bind found, and a missing child ends in a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.widget.layout.NoScrollViewPager;

public final class VideoallActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout only after all six lookups
     * succeed, so a wrong root type fails late with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAllVideoTop;

    @NonNull
    public final RecyclerView rvHomeTab;

    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final NoScrollViewPager vpHomePager;

    /**
     * Typed as a plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View zhezhao;

    private VideoallActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAllVideoTop, @NonNull RecyclerView rvHomeTab,
            @NonNull FrameLayout videoFrame, @NonNull NoScrollViewPager vpHomePager,
            @NonNull View zhezhao) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAllVideoTop = llAllVideoTop;
        this.rvHomeTab = rvHomeTab;
        this.videoFrame = videoFrame;
        this.vpHomePager = vpHomePager;
        this.zhezhao = zhezhao;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams of its own type for the root, while false keeps the
        // return value the layout root that bind expects.
        View root = inflater.inflate(R.layout.videoall_activity, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoallActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Lookups run iv_back, ll_all_video_top, rv_home_tab, video_frame, vp_home_pager, then
        // zhezhao. If video_frame and zhezhao were both missing, only video_frame would be
        // reported, because the first failure breaks out.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_all_video_top;
            LinearLayout llAllVideoTop = ViewBindings.findChildViewById(rootView, id);
            if (llAllVideoTop == null) {
                break missingId;
            }

            id = R.id.rv_home_tab;
            RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeTab == null) {
                break missingId;
            }

            id = R.id.video_frame;
            FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoFrame == null) {
                break missingId;
            }

            id = R.id.vp_home_pager;
            NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
            if (vpHomePager == null) {
                break missingId;
            }

            id = R.id.zhezhao;
            View zhezhao = ViewBindings.findChildViewById(rootView, id);
            if (zhezhao == null) {
                break missingId;
            }

            return new VideoallActivityBinding((ConstraintLayout) rootView, ivBack, llAllVideoTop,
                    rvHomeTab, videoFrame, vpHomePager, zhezhao);
        }
        // id still holds the failed lookup, and getResourceName turns it into the full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
