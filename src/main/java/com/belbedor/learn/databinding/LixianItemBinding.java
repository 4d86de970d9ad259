/*
 * Binds the lixian_item layout: a LinearLayout root holding a ShapeImageView, an ImageView and a
 * TextView. bind looks up iv_image, offline_item_edit_icon and tv_name in that order and builds
 * the binding only when all three are found and the root is a LinearLayout; otherwise it throws
 * NullPointerException or ClassCastException.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class LixianItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeImageView ivImage;

    @NonNull
    public final ImageView offlineItemEditIcon;

    @NonNull
    public final TextView tvName;

    private LixianItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView ivImage,
        @NonNull ImageView offlineItemEditIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.offlineItemEditIcon = offlineItemEditIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LixianItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LixianItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches with addView only on request; passing true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.lixian_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LixianItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            // ivImage must be a ShapeImageView; a plain ImageView carrying this id throws
            // ClassCastException at this assignment.
            ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.offline_item_edit_icon;
            ImageView offlineItemEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (offlineItemEditIcon == null) {
                break missingId;
            }

            // Example: with iv_image and the edit icon present but tv_name absent, id is
            // R.id.tv_name when the block breaks, and the message ends in id/tv_name.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new LixianItemBinding((LinearLayout) rootView, ivImage, offlineItemEditIcon,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
