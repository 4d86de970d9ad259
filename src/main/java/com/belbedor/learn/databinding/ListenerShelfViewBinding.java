/*
 * Binds the shelf header layout: a LinearLayout root with the TextViews exchange_center and
 * listener_shelf_count. bind finds both by id and throws a NullPointerException naming the first
 * one absent; the root is cast last, after both lookups succeed.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ListenerShelfViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exchangeCenter;

    @NonNull
    public final TextView listenerShelfCount;

    private ListenerShelfViewBinding(@NonNull LinearLayout rootView,
        @NonNull TextView exchangeCenter, @NonNull TextView listenerShelfCount) {
        this.rootView = rootView;
        this.exchangeCenter = exchangeCenter;
        this.listenerShelfCount = listenerShelfCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListenerShelfViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so layout params from the root's XML are not kept and the caller
        // adds the view wherever needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListenerShelfViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listener_shelf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListenerShelfViewBinding bind(@NonNull View rootView) {
        int id;
        // If exchange_center is not found, id still equals R.id.exchange_center on exit, so
        // listener_shelf_count is not searched and only the first failure is reported.
        missingId: {
            id = R.id.exchange_center;
            TextView exchangeCenter = ViewBindings.findChildViewById(rootView, id);
            if (exchangeCenter == null) {
                break missingId;
            }

            id = R.id.listener_shelf_count;
            TextView listenerShelfCount = ViewBindings.findChildViewById(rootView, id);
            if (listenerShelfCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ListenerShelfViewBinding((LinearLayout) rootView, exchangeCenter,
                    listenerShelfCount);
        }
        // Runs only on a break; getResourceName turns the numeric id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
