/*
 * Binds the item_zimu_top_banner layout, whose whole tree is a single AppCompatImageView. bind
 * performs no id lookups and simply wraps the root, exposing it both through getRoot and as
 * ivZimuTopImage.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class ItemZimuTopBannerBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView ivZimuTopImage;

    private ItemZimuTopBannerBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView ivZimuTopImage) {
        this.rootView = rootView;
        this.ivZimuTopImage = ivZimuTopImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZimuTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZimuTopBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_zimu_top_banner, parent, false);
        // parent must be non-null when attachToParent is true, despite its Nullable annotation,
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZimuTopBannerBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail here with the message "rootView" instead of
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the image view itself, so a root of another type throws ClassCastException.
        // ivZimuTopImage ends up as the same object getRoot returns.
        AppCompatImageView ivZimuTopImage = (AppCompatImageView) rootView;

        return new ItemZimuTopBannerBinding((AppCompatImageView) rootView, ivZimuTopImage);
    }
}
