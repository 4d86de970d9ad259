/*
 * Binds the layout_error layout. inflate builds a tree rooted in a NestedScrollView, and bind
 * resolves its iv and msg children by id. bind returns a binding only when both exist, and
 * otherwise throws naming the first id not found. The shape is the same as LayoutEmptyBinding, but
 * the views come from layout_error.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class LayoutErrorBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView msg;

    private LayoutErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
            @NonNull TextView msg) {
        this.rootView = rootView;
        this.iv = iv;
        this.msg = msg;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_error, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. Adding after inflation means
        // bind receives the inflated root rather than the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // msg is checked only if this lookup succeeds, so when both views are missing, only iv
            // is reported.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            // The NestedScrollView cast runs after both lookups, so a wrong root type surfaces
            // only once the children were found.
            return new LayoutErrorBinding((NestedScrollView) rootView, iv, msg);
        }
        // For example, if iv is found and msg is not, id is R.id.msg here, and its resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
