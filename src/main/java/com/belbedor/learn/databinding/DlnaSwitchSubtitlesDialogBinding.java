/*
 * Binds the subtitle-switch dialog layout, whose root is a LinearLayout, to typed fields for its
 * list, its close control and its title. Callers either call inflate, which creates the view tree
 * and passes its root to bind, or call bind directly on a tree they already hold. bind looks up
 * the three child views in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The private constructor sets every
 * field once, so a binding always refers to the views of the tree it was built from.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class DlnaSwitchSubtitlesDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView subtitlesRecyclerView;

    @NonNull
    public final TextView subtitlesSwitchCloseBtn;

    @NonNull
    public final TextView subtitlesSwitchTitle;

    private DlnaSwitchSubtitlesDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView subtitlesRecyclerView, @NonNull TextView subtitlesSwitchCloseBtn,
            @NonNull TextView subtitlesSwitchTitle) {
        this.rootView = rootView;
        this.subtitlesRecyclerView = subtitlesRecyclerView;
        this.subtitlesSwitchCloseBtn = subtitlesSwitchCloseBtn;
        this.subtitlesSwitchTitle = subtitlesSwitchTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlnaSwitchSubtitlesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlnaSwitchSubtitlesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so bind
        // sees the same root whichever flag is given. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.dlna_switch_subtitles_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlnaSwitchSubtitlesDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out and is reported below.
        int id;
        // Lookups run in field order: recycler view, close button, title. When several views are
        // missing, only the first of them is named.
        missingId: {
            id = R.id.subtitles_recycler_view;
            RecyclerView subtitlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (subtitlesRecyclerView == null) {
                break missingId;
            }

            id = R.id.subtitles_switch_close_btn;
            TextView subtitlesSwitchCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (subtitlesSwitchCloseBtn == null) {
                break missingId;
            }

            id = R.id.subtitles_switch_title;
            TextView subtitlesSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitlesSwitchTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new DlnaSwitchSubtitlesDialogBinding((LinearLayout) rootView, subtitlesRecyclerView,
                    subtitlesSwitchCloseBtn, subtitlesSwitchTitle);
        }
        // getResourceName turns the int id into a package:type/entry name for the message. For
        // example, when only the title is absent, the name ends in id/subtitles_switch_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
