/*
 * Binds the item_video_gendu layout. inflate builds the tree, and bind resolves three text views
 * by id under a ShapeLinearLayout root, which also serves as llItmeBg. bind either returns a
 * binding whose fields are all non-null or throws naming the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class ItemVideoGenduBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * This is the same object getRoot returns, because bind fills it with the root itself rather
     * than a looked-up child.
     */
    @NonNull
    public final ShapeLinearLayout llItmeBg;

    @NonNull
    public final TextView tvCnText;

    @NonNull
    public final TextView tvEnText;

    @NonNull
    public final TextView tvTime;

    private ItemVideoGenduBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout llItmeBg, @NonNull TextView tvCnText,
            @NonNull TextView tvEnText, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llItmeBg = llItmeBg;
        this.tvCnText = tvCnText;
        this.tvEnText = tvEnText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoGenduBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVideoGenduBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_video_gendu, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup. The view is added only after
        // inflation, so that bind receives the item root and not the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoGenduBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException even when every child exists.
            ShapeLinearLayout llItmeBg = (ShapeLinearLayout) rootView;

            id = R.id.tv_cn_text;
            TextView tvCnText = ViewBindings.findChildViewById(rootView, id);
            if (tvCnText == null) {
                break missingId;
            }

            id = R.id.tv_en_text;
            TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
            if (tvEnText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemVideoGenduBinding((ShapeLinearLayout) rootView, llItmeBg, tvCnText,
                    tvEnText, tvTime);
        }
        // id holds the last lookup tried. For example, with tv_cn_text and tv_en_text present but
        // tv_time absent, the third check breaks and the message names tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
