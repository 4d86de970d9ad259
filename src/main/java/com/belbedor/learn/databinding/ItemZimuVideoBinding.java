/*
 * Binds the item_zimu_video layout. inflate builds a tree with a LinearLayout root, and bind finds
 * a RecyclerView and two text views by id beneath it. On success every field is non-null;
 * otherwise bind throws naming the first id it failed to find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ItemZimuVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root itself, not a child. bind casts rootView into this field, so it and getRoot
     * refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final RecyclerView rvEnText;

    @NonNull
    public final TextView tvCnText;

    @NonNull
    public final TextView tvTime;

    private ItemZimuVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView,
            @NonNull RecyclerView rvEnText, @NonNull TextView tvCnText, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llRootView = llRootView;
        this.rvEnText = rvEnText;
        this.tvCnText = tvCnText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZimuVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemZimuVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_zimu_video, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup. Adding after inflation keeps the new
        // item, not the parent, as the view passed to bind.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZimuVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a wrong root type fails with ClassCastException
            // ahead of any missing-id report.
            LinearLayout llRootView = (LinearLayout) rootView;

            id = R.id.rv_en_text;
            RecyclerView rvEnText = ViewBindings.findChildViewById(rootView, id);
            if (rvEnText == null) {
                break missingId;
            }

            id = R.id.tv_cn_text;
            TextView tvCnText = ViewBindings.findChildViewById(rootView, id);
            if (tvCnText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemZimuVideoBinding((LinearLayout) rootView, llRootView, rvEnText, tvCnText,
                    tvTime);
        }
        // For example, if rv_en_text is absent, the first check breaks with id still set to it,
        // and tv_cn_text and tv_time are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
