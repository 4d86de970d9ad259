/*
 * Binds a page list layout holding a PageRefreshLayout, a RecyclerView and a TitleBar under a
 * LinearLayout root. bind looks up page, rv and title_bar in that order and stops at the first one
 * not found, so only one absent id is reported even if several are absent. The constructor stores
 * what bind found without checks of its own.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;

public final class LayoutPageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TitleBar titleBar;

    private LayoutPageListBinding(@NonNull LinearLayout rootView, @NonNull PageRefreshLayout page,
        @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.page = page;
        this.rv = rv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_page_list, parent, false);
        if (attachToParent) {
            // Runs only after inflation has returned the whole hierarchy, and needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPageListBinding bind(@NonNull View rootView) {
        int id;
        // Example: with page present but rv absent, the break fires at the rv check with id equal
        // to R.id.rv, and title_bar is skipped.
        missingId: {
            id = R.id.page;
            PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // All three lookups must succeed to reach this line; a root that is not a LinearLayout
            // then throws ClassCastException.
            return new LayoutPageListBinding((LinearLayout) rootView, page, rv, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
