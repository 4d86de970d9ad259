/*
 * Binds the labtabadpteritem layout, a LinearLayout root with one required ShapeTextView child.
 * inflate builds the tree, and bind finds the child by id, then either returns the binding or
 * throws naming that id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class LabtabadpteritemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView stvLabs;

    private LabtabadpteritemBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView stvLabs) {
        this.rootView = rootView;
        this.stvLabs = stvLabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabtabadpteritemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabtabadpteritemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.labtabadpteritem, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent. Inflating with attach false first keeps the
            // new root, not the parent, as the input to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabtabadpteritemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // With only one lookup, a failure here always reports stv_labs. The root's
            // LinearLayout cast is checked afterwards, in the constructor call.
            id = R.id.stv_labs;
            ShapeTextView stvLabs = ViewBindings.findChildViewById(rootView, id);
            if (stvLabs == null) {
                break missingId;
            }

            return new LabtabadpteritemBinding((LinearLayout) rootView, stvLabs);
        }
        // getResourceName turns the numeric id back into its resource name, so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
