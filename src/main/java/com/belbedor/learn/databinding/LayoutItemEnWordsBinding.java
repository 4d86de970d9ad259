/*
 * Binds a list item layout with a LinearLayout root and two required TextViews, tvEnText and
 * tvPointText. bind looks them up in that order, then hands the root to the constructor twice,
 * once as rootView and once as wordsEnView, so both fields hold one object.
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

public final class LayoutItemEnWordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEnText;

    @NonNull
    public final TextView tvPointText;

    @NonNull
    public final LinearLayout wordsEnView;

    private LayoutItemEnWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnText,
        @NonNull TextView tvPointText, @NonNull LinearLayout wordsEnView) {
        this.rootView = rootView;
        this.tvEnText = tvEnText;
        this.tvPointText = tvPointText;
        this.wordsEnView = wordsEnView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemEnWordsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflater nothing to build layout params from, so the root's
        // layout_ attributes are dropped and whoever adds the view must set params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemEnWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_en_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemEnWordsBinding bind(@NonNull View rootView) {
        int id;
        // If tv_en_text is not found, the block ends at its check with id still holding
        // R.id.tv_en_text, so tv_point_text is never looked up and the message names tv_en_text.
        missingId: {
            id = R.id.tv_en_text;
            TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
            if (tvEnText == null) {
                break missingId;
            }

            id = R.id.tv_point_text;
            TextView tvPointText = ViewBindings.findChildViewById(rootView, id);
            if (tvPointText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, before any binding
            // object is built.
            LinearLayout wordsEnView = (LinearLayout) rootView;

            return new LayoutItemEnWordsBinding((LinearLayout) rootView, tvEnText, tvPointText,
                    wordsEnView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
