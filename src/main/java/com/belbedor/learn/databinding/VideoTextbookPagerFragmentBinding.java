/*
 * Binds the video_textbook_pager_fragment layout: a RelativeLayout root with a RectFrameLayout and
 * an ImageView. The inflate overloads build the tree and pass it to bind. bind finds both children
 * by id and returns the binding, or throws for the first id it does not find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.widget.RectFrameLayout;

public final class VideoTextbookPagerFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever view it receives to RelativeLayout, so a root of
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RectFrameLayout textBookPagerFrame;

    @NonNull
    public final ImageView textBookPagerImg;

    private VideoTextbookPagerFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RectFrameLayout textBookPagerFrame, @NonNull ImageView textBookPagerImg) {
        this.rootView = rootView;
        this.textBookPagerFrame = textBookPagerFrame;
        this.textBookPagerImg = textBookPagerImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTextbookPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTextbookPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root LayoutParams of the parent's type, while false keeps
        // inflate returning the layout's own root, which bind needs; attaching happens by hand
        // below.
        View root = inflater.inflate(R.layout.video_textbook_pager_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTextbookPagerFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Breaking out of this block skips the constructor and leaves id on the lookup that
        // failed. If the frame is found but text_book_pager_img is not, the message names
        // text_book_pager_img.
        missingId: {
            id = R.id.text_book_pager_frame;
            RectFrameLayout textBookPagerFrame = ViewBindings.findChildViewById(rootView, id);
            if (textBookPagerFrame == null) {
                break missingId;
            }

            id = R.id.text_book_pager_img;
            ImageView textBookPagerImg = ViewBindings.findChildViewById(rootView, id);
            if (textBookPagerImg == null) {
                break missingId;
            }

            return new VideoTextbookPagerFragmentBinding((RelativeLayout) rootView,
                    textBookPagerFrame, textBookPagerImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
