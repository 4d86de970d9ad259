/*
 * Binds the jiexi_pop layout, whose FitsLinearLayout root holds an ImageView, a RelativeLayout, a
 * RecyclerView and a ViewPager. inflate builds that tree and passes the root to bind. bind looks
 * up the four children by id in a fixed order and returns a binding only when all are found. The
 * root doubles as analysisView, so callers can reach it through either field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.widget.FitsLinearLayout;

public final class JiexiPopBinding implements ViewBinding {
    @NonNull
    private final FitsLinearLayout rootView;

    /**
     * This is the same object as rootView; bind assigns the root here without a lookup.
     */
    @NonNull
    public final FitsLinearLayout analysisView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout llAllVideoTop;

    @NonNull
    public final RecyclerView rvHomeTab;

    @NonNull
    public final ViewPager vpHomePagerPop;

    private JiexiPopBinding(@NonNull FitsLinearLayout rootView, @NonNull FitsLinearLayout analysisView,
            @NonNull ImageView ivBack, @NonNull RelativeLayout llAllVideoTop,
            @NonNull RecyclerView rvHomeTab, @NonNull ViewPager vpHomePagerPop) {
        this.rootView = rootView;
        this.analysisView = analysisView;
        this.ivBack = ivBack;
        this.llAllVideoTop = llAllVideoTop;
        this.rvHomeTab = rvHomeTab;
        this.vpHomePagerPop = vpHomePagerPop;
    }

    @Override
    @NonNull
    public FitsLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JiexiPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JiexiPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive LayoutParams for the root. Attaching stays false
        // here because an attaching inflate returns the parent, not the new root that bind needs.
        View root = inflater.inflate(R.layout.jiexi_pop, parent, false);
        if (attachToParent) {
            // The Nullable parent must be non-null whenever attachToParent is true, because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JiexiPopBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens first, so a root of another type throws ClassCastException before
            // any child is checked.
            FitsLinearLayout analysisView = (FitsLinearLayout) rootView;

            id = R.id.iv_back;
            // Lookups search only the descendants of rootView. The order iv_back,
            // ll_all_video_top, rv_home_tab, vp_home_pager_pop decides which id is reported when
            // several are missing.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_all_video_top;
            RelativeLayout llAllVideoTop = ViewBindings.findChildViewById(rootView, id);
            if (llAllVideoTop == null) {
                break missingId;
            }

            id = R.id.rv_home_tab;
            RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeTab == null) {
                break missingId;
            }

            id = R.id.vp_home_pager_pop;
            ViewPager vpHomePagerPop = ViewBindings.findChildViewById(rootView, id);
            if (vpHomePagerPop == null) {
                break missingId;
            }

            return new JiexiPopBinding((FitsLinearLayout) rootView, analysisView, ivBack,
                    llAllVideoTop, rvHomeTab, vpHomePagerPop);
        }
        // id names the first lookup that returned null. For example, with rv_home_tab missing, the
        // message names it and vp_home_pager_pop is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
