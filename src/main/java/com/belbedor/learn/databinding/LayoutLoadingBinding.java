/*
 * Binds the loading layout, whose NestedScrollView root must contain a LottieAnimationView with id
 * iv_status_icon. Both inflate methods lead to bind, which throws a NullPointerException naming
 * that id if the view is absent, and otherwise returns a binding holding the root and the
 * animation view.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbedor.learn.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LottieAnimationView ivStatusIcon;

    private LayoutLoadingBinding(@NonNull NestedScrollView rootView,
        @NonNull LottieAnimationView ivStatusIcon) {
        this.rootView = rootView;
        this.ivStatusIcon = ivStatusIcon;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand, which keeps the return value the
        // inflated NestedScrollView rather than the parent.
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_status_icon;
            LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            // The cast comes after the lookup, so an absent icon is reported before a wrong root
            // type would raise ClassCastException.
            return new LayoutLoadingBinding((NestedScrollView) rootView, ivStatusIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
