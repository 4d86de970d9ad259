/*
 * Wraps the item_super_zimu_video_two layout and exposes eighteen of its views as typed final
 * fields, so callers skip repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves each required view by id in a fixed order. It either
 * returns a binding with every field set or throws naming the first id it could not find. All
 * references are fixed at construction, so a binding stays tied to the one tree it was built from.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.NoScrollRecyclerView;

public final class ItemSuperZimuVideoTwoBinding implements ViewBinding {
    /**
     * This is the top of the bound tree. getRoot returns it, and it is the same object as
     * llItmeBg, because bind casts the root itself into both.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView imageViewC;

    @NonNull
    public final ImageView imageViewMy;

    @NonNull
    public final ImageView imageViewT;

    @NonNull
    public final LinearLayout llClickGendu;

    /**
     * This field is not filled by a child lookup. bind assigns the root view here, so changes made
     * through it apply to the whole item.
     */
    @NonNull
    public final ShapeLinearLayout llItmeBg;

    @NonNull
    public final LinearLayout llMyGendu;

    @NonNull
    public final LinearLayout llTingshifan;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NoScrollRecyclerView recyclerViewZimuPingfen;

    @NonNull
    public final LinearLayout rlVideoBottom;

    @NonNull
    public final ShapeTextView stvItemBeisu;

    @NonNull
    public final TextView tvClickGendu;

    @NonNull
    public final TextView tvCnText;

    @NonNull
    public final TextView tvEnText;

    @NonNull
    public final TextView tvMygendu;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeProgress;

    @NonNull
    public final TextView tvTingshifan;

    /**
     * The constructor is private, so bind is the only way to create a binding. bind calls it only
     * after every lookup has succeeded, so no field is ever null.
     */
    private ItemSuperZimuVideoTwoBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView imageViewC, @NonNull ImageView imageViewMy,
            @NonNull ImageView imageViewT, @NonNull LinearLayout llClickGendu,
            @NonNull ShapeLinearLayout llItmeBg, @NonNull LinearLayout llMyGendu,
            @NonNull LinearLayout llTingshifan, @NonNull ProgressBar progressBar,
            @NonNull NoScrollRecyclerView recyclerViewZimuPingfen,
            @NonNull LinearLayout rlVideoBottom, @NonNull ShapeTextView stvItemBeisu,
            @NonNull TextView tvClickGendu, @NonNull TextView tvCnText, @NonNull TextView tvEnText,
            @NonNull TextView tvMygendu, @NonNull TextView tvTime, @NonNull TextView tvTimeProgress,
            @NonNull TextView tvTingshifan) {
        this.rootView = rootView;
        this.imageViewC = imageViewC;
        this.imageViewMy = imageViewMy;
        this.imageViewT = imageViewT;
        this.llClickGendu = llClickGendu;
        this.llItmeBg = llItmeBg;
        this.llMyGendu = llMyGendu;
        this.llTingshifan = llTingshifan;
        this.progressBar = progressBar;
        this.recyclerViewZimuPingfen = recyclerViewZimuPingfen;
        this.rlVideoBottom = rlVideoBottom;
        this.stvItemBeisu = stvItemBeisu;
        this.tvClickGendu = tvClickGendu;
        this.tvCnText = tvCnText;
        this.tvEnText = tvEnText;
        this.tvMygendu = tvMygendu;
        this.tvTime = tvTime;
        this.tvTimeProgress = tvTimeProgress;
        this.tvTingshifan = tvTingshifan;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from its XML layout attributes. A
     * container that adds it later falls back to its own defaults.
     */
    @NonNull
    public static ItemSuperZimuVideoTwoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSuperZimuVideoTwoBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams from the
        // root's XML attributes. Attaching stays false because an attaching inflate returns the
        // parent rather than the new item, and bind needs the item root.
        View root = layoutInflater.inflate(R.layout.item_super_zimu_video_two, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it.
        // The one-argument overload always passes false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ShapeLinearLayout root. Any other type fails at the cast with
     * ClassCastException.
     */
    @NonNull
    public static ItemSuperZimuVideoTwoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every null result breaks out of this labeled block to the throw below, with id still
        // holding the id that failed. Reaching the end of the block means all seventeen child
        // lookups succeeded.
        missingId: {
            id = R.id.imageView_c;
            // findChildViewById searches the descendants of rootView, so an id set on the root
            // itself is not found here.
            ImageView imageViewC = ViewBindings.findChildViewById(rootView, id);
            if (imageViewC == null) {
                break missingId;
            }

            id = R.id.imageView_my;
            ImageView imageViewMy = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMy == null) {
                break missingId;
            }

            id = R.id.imageView_t;
            ImageView imageViewT = ViewBindings.findChildViewById(rootView, id);
            if (imageViewT == null) {
                break missingId;
            }

            id = R.id.ll_click_gendu;
            LinearLayout llClickGendu = ViewBindings.findChildViewById(rootView, id);
            if (llClickGendu == null) {
                break missingId;
            }

            ShapeLinearLayout llItmeBg = (ShapeLinearLayout) rootView;

            id = R.id.ll_my_gendu;
            LinearLayout llMyGendu = ViewBindings.findChildViewById(rootView, id);
            if (llMyGendu == null) {
                break missingId;
            }

            id = R.id.ll_tingshifan;
            LinearLayout llTingshifan = ViewBindings.findChildViewById(rootView, id);
            if (llTingshifan == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView_zimu_pingfen;
            NoScrollRecyclerView recyclerViewZimuPingfen = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewZimuPingfen == null) {
                break missingId;
            }

            id = R.id.rl_video_bottom;
            LinearLayout rlVideoBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoBottom == null) {
                break missingId;
            }

            id = R.id.stv_item_beisu;
            ShapeTextView stvItemBeisu = ViewBindings.findChildViewById(rootView, id);
            if (stvItemBeisu == null) {
                break missingId;
            }

            id = R.id.tv_click_gendu;
            TextView tvClickGendu = ViewBindings.findChildViewById(rootView, id);
            if (tvClickGendu == null) {
                break missingId;
            }

            id = R.id.tv_cn_text;
            TextView tvCnText = ViewBindings.findChildViewById(rootView, id);
            if (tvCnText == null) {
                break missingId;
            }

            id = R.id.tv_en_text;
            TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
            if (tvEnText == null) {
                break missingId;
            }

            id = R.id.tv_mygendu;
            TextView tvMygendu = ViewBindings.findChildViewById(rootView, id);
            if (tvMygendu == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_progress;
            TextView tvTimeProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeProgress == null) {
                break missingId;
            }

            id = R.id.tv_tingshifan;
            TextView tvTingshifan = ViewBindings.findChildViewById(rootView, id);
            if (tvTingshifan == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Swapping two of the same
            // type, such as two TextViews, would still compile but would bind the wrong views.
            return new ItemSuperZimuVideoTwoBinding((ShapeLinearLayout) rootView, imageViewC,
                    imageViewMy, imageViewT, llClickGendu, llItmeBg, llMyGendu, llTingshifan,
                    progressBar, recyclerViewZimuPingfen, rlVideoBottom, stvItemBeisu, tvClickGendu,
                    tvCnText, tvEnText, tvMygendu, tvTime, tvTimeProgress, tvTingshifan);
        }
        // Turns the failing id into its resource name for the message. For example, if only
        // tv_time were absent, the first fourteen lookups succeed and the fifteenth breaks, so the
        // message names tv_time. tv_time_progress and tv_tingshifan are then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException instead of a null field. A layout edit
        // that drops or renames one of these ids therefore fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
