/*
 * Binds the collect item layout: a ConstraintLayout root with six required children, including a
 * TipsView, a ShapeButton and a ShapeTextView. bind searches them in a fixed order, leaving the
 * labeled block at the first absent one, and passes the root both as rootView and as
 * listenerCollectItem. Every view field is final and non-null once construction succeeds, so
 * callers can use them without null checks.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.TipsView;

public final class ListenerCollectViewBinding implements ViewBinding {
    /**
     * Same object as listenerCollectItem; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView listenerCollectAuthor;

    @NonNull
    public final ShapeButton listenerCollectBtnCancel;

    @NonNull
    public final TextView listenerCollectContent;

    @NonNull
    public final ShapeTextView listenerCollectCount;

    @NonNull
    public final ImageView listenerCollectImage;

    @NonNull
    public final ConstraintLayout listenerCollectItem;

    @NonNull
    public final TipsView listenerCollectTips;

    @NonNull
    public final TextView listenerCollectTitle;

    private ListenerCollectViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView listenerCollectAuthor, @NonNull ShapeButton listenerCollectBtnCancel,
        @NonNull TextView listenerCollectContent, @NonNull ShapeTextView listenerCollectCount,
        @NonNull ImageView listenerCollectImage, @NonNull ConstraintLayout listenerCollectItem,
        @NonNull TipsView listenerCollectTips, @NonNull TextView listenerCollectTitle) {
        this.rootView = rootView;
        this.listenerCollectAuthor = listenerCollectAuthor;
        this.listenerCollectBtnCancel = listenerCollectBtnCancel;
        this.listenerCollectContent = listenerCollectContent;
        this.listenerCollectCount = listenerCollectCount;
        this.listenerCollectImage = listenerCollectImage;
        this.listenerCollectItem = listenerCollectItem;
        this.listenerCollectTips = listenerCollectTips;
        this.listenerCollectTitle = listenerCollectTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListenerCollectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListenerCollectViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; attachment happens
        // separately below.
        View root = inflater.inflate(R.layout.listener_collect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListenerCollectViewBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups share the single id variable; e.g. if author, cancel button and content
        // exist but listener_collect_count does not, id ends as R.id.listener_collect_count and
        // image, tips and title are never searched.
        missingId: {
            id = R.id.listener_collect_author;
            TextView listenerCollectAuthor = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectAuthor == null) {
                break missingId;
            }

            id = R.id.listener_collect_btn_cancel;
            // A view with this id that is not a ShapeButton raises ClassCastException at this
            // assignment, not the missing-view error.
            ShapeButton listenerCollectBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectBtnCancel == null) {
                break missingId;
            }

            id = R.id.listener_collect_content;
            TextView listenerCollectContent = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectContent == null) {
                break missingId;
            }

            id = R.id.listener_collect_count;
            ShapeTextView listenerCollectCount = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectCount == null) {
                break missingId;
            }

            id = R.id.listener_collect_image;
            ImageView listenerCollectImage = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectImage == null) {
                break missingId;
            }

            // The cast sits between lookups, so a non-ConstraintLayout root throws
            // ClassCastException before tips and title are checked, even if those are absent too.
            ConstraintLayout listenerCollectItem = (ConstraintLayout) rootView;

            id = R.id.listener_collect_tips;
            TipsView listenerCollectTips = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectTips == null) {
                break missingId;
            }

            id = R.id.listener_collect_title;
            TextView listenerCollectTitle = ViewBindings.findChildViewById(rootView, id);
            if (listenerCollectTitle == null) {
                break missingId;
            }

            // rootView is cast again here; both casts succeed or fail together since they test the
            // same object.
            return new ListenerCollectViewBinding((ConstraintLayout) rootView,
                    listenerCollectAuthor, listenerCollectBtnCancel, listenerCollectContent,
                    listenerCollectCount, listenerCollectImage, listenerCollectItem,
                    listenerCollectTips, listenerCollectTitle);
        }
        // The name comes from the resources of the root's context, e.g. a string ending in
        // id/listener_collect_count for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
