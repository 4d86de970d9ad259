/*
 * Binds the videojiexi_fragment layout: a LinearLayout root holding a ShapeEditText, a
 * RecyclerView, two LinearLayouts and two ShapeTextViews. Callers get an instance from inflate or
 * bind. bind searches for the six ids in field order and returns a binding only if each one is
 * present; otherwise it throws for the first id it failed to find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class VideojiexiFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so another root type throws
     * ClassCastException once all lookups pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText etQuery;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * seek_bottom_view and seek_top_view are separate lookups, so a layout that lacks either one
     * fails bind.
     */
    @NonNull
    public final LinearLayout seekBottomView;

    @NonNull
    public final ShapeTextView seekSendBtn;

    @NonNull
    public final LinearLayout seekTopView;

    @NonNull
    public final ShapeTextView tvSeekTip;

    private VideojiexiFragmentBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etQuery,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout seekBottomView,
            @NonNull ShapeTextView seekSendBtn, @NonNull LinearLayout seekTopView,
            @NonNull ShapeTextView tvSeekTip) {
        this.rootView = rootView;
        this.etQuery = etQuery;
        this.recyclerView = recyclerView;
        this.seekBottomView = seekBottomView;
        this.seekSendBtn = seekSendBtn;
        this.seekTopView = seekTopView;
        this.tvSeekTip = tvSeekTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideojiexiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so its layout_ attributes yield no LayoutParams
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideojiexiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take the parent's LayoutParams type,
        // while inflate still returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.videojiexi_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideojiexiFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break leaves id on the lookup that failed. With et_query present and recyclerView
        // absent, the search stops at the second step and the message names recyclerView.
        missingId: {
            id = R.id.et_query;
            ShapeEditText etQuery = ViewBindings.findChildViewById(rootView, id);
            if (etQuery == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bottom_view;
            LinearLayout seekBottomView = ViewBindings.findChildViewById(rootView, id);
            if (seekBottomView == null) {
                break missingId;
            }

            id = R.id.seek_send_btn;
            ShapeTextView seekSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (seekSendBtn == null) {
                break missingId;
            }

            id = R.id.seek_top_view;
            LinearLayout seekTopView = ViewBindings.findChildViewById(rootView, id);
            if (seekTopView == null) {
                break missingId;
            }

            id = R.id.tv_seek_tip;
            ShapeTextView tvSeekTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekTip == null) {
                break missingId;
            }

            return new VideojiexiFragmentBinding((LinearLayout) rootView, etQuery, recyclerView,
                    seekBottomView, seekSendBtn, seekTopView, tvSeekTip);
        }
        // getResourceName maps the failed id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
