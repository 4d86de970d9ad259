/*
 * Binds the videojiexibijilist_fragment layout: a LinearLayout root plus a ShapeEditText, a
 * PageRefreshLayout and a RecyclerView. bind takes chapterNoteView straight from the root, then
 * looks up the other three by id. It either builds the binding or throws for the first missing id.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;

public final class VideojiexibijilistFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root view; it is not searched for by id.
     */
    @NonNull
    public final LinearLayout chapterNoteView;

    @NonNull
    public final ShapeEditText etSearch;

    @NonNull
    public final PageRefreshLayout pageRefresh;

    /**
     * Its id name rcv_my_gendu_peiyin also appears in VideoZuijinActivityBinding, but each bind
     * searches only the tree it is given.
     */
    @NonNull
    public final RecyclerView rcvMyGenduPeiyin;

    private VideojiexibijilistFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chapterNoteView, @NonNull ShapeEditText etSearch,
            @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView rcvMyGenduPeiyin) {
        this.rootView = rootView;
        this.chapterNoteView = chapterNoteView;
        this.etSearch = etSearch;
        this.pageRefresh = pageRefresh;
        this.rcvMyGenduPeiyin = rcvMyGenduPeiyin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideojiexibijilistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideojiexibijilistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root the right LayoutParams type; false keeps the returned view the
        // inflated root, which bind needs.
        View root = inflater.inflate(R.layout.videojiexibijilist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideojiexibijilistFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        LinearLayout chapterNoteView = (LinearLayout) rootView;

        // The cast above runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even if every child is present.
        int id;
        // Each failed lookup breaks out with id on that lookup. With page_refresh absent, the
        // message names page_refresh and rcv_my_gendu_peiyin is not checked.
        missingId: {
            id = R.id.et_search;
            ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.page_refresh;
            PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pageRefresh == null) {
                break missingId;
            }

            id = R.id.rcv_my_gendu_peiyin;
            RecyclerView rcvMyGenduPeiyin = ViewBindings.findChildViewById(rootView, id);
            if (rcvMyGenduPeiyin == null) {
                break missingId;
            }

            return new VideojiexibijilistFragmentBinding((LinearLayout) rootView, chapterNoteView,
                    etSearch, pageRefresh, rcvMyGenduPeiyin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
