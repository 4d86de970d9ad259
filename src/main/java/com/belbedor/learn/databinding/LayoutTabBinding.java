/*
 * Binds a tab layout with a RelativeLayout root and four required descendants: two
 * RelativeLayouts, a TextView and a plain View. bind checks rtv_msg_tip, tv_tab_title,
 * tv_tab_title_view and tv_tab_view in that order, and the first absent one stops the search and
 * is named in the thrown NullPointerException.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class LayoutTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rtvMsgTip;

    @NonNull
    public final TextView tvTabTitle;

    @NonNull
    public final RelativeLayout tvTabTitleView;

    /**
     * Typed as View, so any widget with the id tv_tab_view passes bind; callers needing a specific
     * subclass must cast it themselves.
     */
    @NonNull
    public final View tvTabView;

    private LayoutTabBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout rtvMsgTip, @NonNull TextView tvTabTitle,
        @NonNull RelativeLayout tvTabTitleView, @NonNull View tvTabView) {
        this.rootView = rootView;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
        this.tvTabTitleView = tvTabTitleView;
        this.tvTabView = tvTabView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller is responsible for adding the
        // root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides the message: with both tv_tab_title and tv_tab_view absent, the
        // exception names tv_tab_title because its check breaks first.
        missingId: {
            id = R.id.rtv_msg_tip;
            RelativeLayout rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (rtvMsgTip == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            id = R.id.tv_tab_title_view;
            RelativeLayout tvTabTitleView = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitleView == null) {
                break missingId;
            }

            id = R.id.tv_tab_view;
            // Since the target is View, only a null result can fail here; no ClassCastException is
            // possible for this lookup.
            View tvTabView = ViewBindings.findChildViewById(rootView, id);
            if (tvTabView == null) {
                break missingId;
            }

            return new LayoutTabBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle,
                    tvTabTitleView, tvTabView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
