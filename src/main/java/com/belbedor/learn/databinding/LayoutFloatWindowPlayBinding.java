/*
 * Wraps the floating play window layout with typed view fields. Both inflate overloads end in
 * bind, which checks four required children in order and uses the ShapeConstraintLayout root
 * itself as windowViewBtn, so getRoot and windowViewBtn return the same view. Fields are final and
 * set only by the private constructor, so a binding cannot be re-pointed at other views.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belbedor.learn.R;

public final class LayoutFloatWindowPlayBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView btnPlayControl;

    @NonNull
    public final ImageView btnPlayList;

    @NonNull
    public final DonutProgress circularProgressBar;

    @NonNull
    public final ShapeableImageView sivCoverImage;

    @NonNull
    public final ShapeConstraintLayout windowViewBtn;

    private LayoutFloatWindowPlayBinding(@NonNull ShapeConstraintLayout rootView,
        @NonNull ImageView btnPlayControl, @NonNull ImageView btnPlayList,
        @NonNull DonutProgress circularProgressBar, @NonNull ShapeableImageView sivCoverImage,
        @NonNull ShapeConstraintLayout windowViewBtn) {
        this.rootView = rootView;
        this.btnPlayControl = btnPlayControl;
        this.btnPlayList = btnPlayList;
        this.circularProgressBar = circularProgressBar;
        this.sivCoverImage = sivCoverImage;
        this.windowViewBtn = windowViewBtn;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatWindowPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatWindowPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned root is the layout's own view, not the
        // parent; the parent only supplies layout params, and a true attachToParent with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_float_window_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatWindowPlayBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the first view not
        // found; if btn_play_list is absent, the block exits there and the progress bar and cover
        // are never searched.
        missingId: {
            id = R.id.btn_play_control;
            // The view type is inferred from the assignment, so a view with this id but another
            // class throws ClassCastException instead of yielding null.
            ImageView btnPlayControl = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayControl == null) {
                break missingId;
            }

            id = R.id.btn_play_list;
            ImageView btnPlayList = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayList == null) {
                break missingId;
            }

            id = R.id.circularProgressBar;
            DonutProgress circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.siv_cover_image;
            ShapeableImageView sivCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (sivCoverImage == null) {
                break missingId;
            }

            // Taken from the root rather than by lookup; this cast throws ClassCastException if
            // the inflated root is not a ShapeConstraintLayout.
            ShapeConstraintLayout windowViewBtn = (ShapeConstraintLayout) rootView;

            return new LayoutFloatWindowPlayBinding((ShapeConstraintLayout) rootView,
                    btnPlayControl, btnPlayList, circularProgressBar, sivCoverImage,
                    windowViewBtn);
        }
        // Reached only through a break; getResourceName yields the package:type/entry form, e.g. a
        // name ending in id/btn_play_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
