/*
 * Binds the videojiexibiji_fragment layout: a LinearLayout root, a ShapeEditText, a ShapeTextView
 * and two TextViews. bind looks up the four children by id and throws for the first one missing.
 * videoNoteView needs no lookup, since it is the root itself.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class VideojiexibijiFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also held in videoNoteView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText setBiji;

    @NonNull
    public final ShapeTextView stvNoteAdd;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEditNum;

    /**
     * Same object as rootView, exposed under a second name; bind fills it by casting rather than
     * by lookup.
     */
    @NonNull
    public final LinearLayout videoNoteView;

    private VideojiexibijiFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeEditText setBiji, @NonNull ShapeTextView stvNoteAdd,
            @NonNull TextView tvContent, @NonNull TextView tvEditNum,
            @NonNull LinearLayout videoNoteView) {
        this.rootView = rootView;
        this.setBiji = setBiji;
        this.stvNoteAdd = stvNoteAdd;
        this.tvContent = tvContent;
        this.tvEditNum = tvEditNum;
        this.videoNoteView = videoNoteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideojiexibijiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes give no LayoutParams until the view is
        // put in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideojiexibijiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent sets the LayoutParams type, while false keeps the return value the inflated
        // root, which bind expects.
        View root = inflater.inflate(R.layout.videojiexibiji_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideojiexibijiFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Only the four children are checked here. Each null result breaks out with id still on
        // the failed lookup, so if set_biji is absent the message names set_biji and the others
        // are never checked.
        missingId: {
            id = R.id.set_biji;
            ShapeEditText setBiji = ViewBindings.findChildViewById(rootView, id);
            if (setBiji == null) {
                break missingId;
            }

            id = R.id.stv_note_add;
            ShapeTextView stvNoteAdd = ViewBindings.findChildViewById(rootView, id);
            if (stvNoteAdd == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_edit_num;
            TextView tvEditNum = ViewBindings.findChildViewById(rootView, id);
            if (tvEditNum == null) {
                break missingId;
            }

            // Taken from the root cast, not from findChildViewById, so it can never be the id
            // reported missing. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout videoNoteView = (LinearLayout) rootView;

            return new VideojiexibijiFragmentBinding((LinearLayout) rootView, setBiji, stvNoteAdd,
                    tvContent, tvEditNum, videoNoteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
