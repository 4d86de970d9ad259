/*
 * Binds the layout_empty layout. inflate builds a tree rooted in a NestedScrollView, and bind
 * fetches its iv and msg children by id. bind returns a binding with both set or throws on the
 * first missing one. The structure matches LayoutErrorBinding field for field, though each reads
 * its own layout resource.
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

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView msg;

    private LayoutEmptyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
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
    public static LayoutEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_empty, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup. The one-argument inflate passes
        // null with false, so it leaves the view detached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // iv is looked up before msg, so if both are missing the error names iv.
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

            // The root cast comes last, so a root that is not a NestedScrollView throws
            // ClassCastException only after both children were found.
            return new LayoutEmptyBinding((NestedScrollView) rootView, iv, msg);
        }
        // id holds whichever lookup failed, for example R.id.msg when iv exists but msg does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
