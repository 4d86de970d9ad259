/*
 * Binds the subtitle list item layout, whose root view is itself the title text. inflate creates
 * the view and hands it to bind, which does no child lookup: it casts the root and stores the same
 * TextView as both root and title.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class DlnaSwitchSubtitlesItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView subtitlesSwitchTitle;

    private DlnaSwitchSubtitlesItemBinding(@NonNull TextView rootView, @NonNull TextView subtitlesSwitchTitle) {
        this.rootView = rootView;
        this.subtitlesSwitchTitle = subtitlesSwitchTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DlnaSwitchSubtitlesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlnaSwitchSubtitlesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlna_switch_subtitles_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlnaSwitchSubtitlesItemBinding bind(@NonNull View rootView) {
        // This explicit check makes a null view fail with a message naming the parameter, rather
        // than failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is needed because the title is the root. A root that is not a TextView
        // throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new DlnaSwitchSubtitlesItemBinding((TextView) rootView, textView);
    }
}
