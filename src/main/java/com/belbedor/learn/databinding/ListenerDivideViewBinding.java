/*
 * Binds listener_divide_view without any child lookups, so the binding holds only its root, of any
 * View type. Its only failure is a null root, which bind reports itself as a NullPointerException.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class ListenerDivideViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ListenerDivideViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListenerDivideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListenerDivideViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listener_divide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListenerDivideViewBinding bind(@NonNull View rootView) {
        // With no child lookups nothing here would dereference rootView, so this check is what
        // keeps a null root from being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListenerDivideViewBinding(rootView);
    }
}
