/*
 * Binds the video_zuijin_activity layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TitleBar. inflate builds the tree and passes it to bind. bind checks
 * rcv_my_gendu_peiyin, rl_status_refresh and super_video_title in that order and returns a binding
 * only when all three are found.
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

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoZuijinActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvMyGenduPeiyin;

    @NonNull
    public final SmartRefreshLayout rlStatusRefresh;

    @NonNull
    public final TitleBar superVideoTitle;

    private VideoZuijinActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcvMyGenduPeiyin, @NonNull SmartRefreshLayout rlStatusRefresh,
            @NonNull TitleBar superVideoTitle) {
        this.rootView = rootView;
        this.rcvMyGenduPeiyin = rcvMyGenduPeiyin;
        this.rlStatusRefresh = rlStatusRefresh;
        this.superVideoTitle = superVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoZuijinActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams
        // until a caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoZuijinActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_zuijin_activity, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoZuijinActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // id always holds the id of the last lookup tried, so a break leaves it on the missing
        // view. With only rl_status_refresh absent, the search stops there and super_video_title
        // is never checked.
        missingId: {
            id = R.id.rcv_my_gendu_peiyin;
            RecyclerView rcvMyGenduPeiyin = ViewBindings.findChildViewById(rootView, id);
            if (rcvMyGenduPeiyin == null) {
                break missingId;
            }

            id = R.id.rl_status_refresh;
            SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusRefresh == null) {
                break missingId;
            }

            id = R.id.super_video_title;
            TitleBar superVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (superVideoTitle == null) {
                break missingId;
            }

            return new VideoZuijinActivityBinding((LinearLayout) rootView, rcvMyGenduPeiyin,
                    rlStatusRefresh, superVideoTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
