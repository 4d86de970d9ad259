/*
 * Binds the jingjiang_fragment layout. inflate builds a tree with a LinearLayout root, and bind
 * finds a PhotoView, a ShapeTextView and a WebView by id beneath it. No field here aliases the
 * root; all three are looked-up children. bind returns the binding only when every lookup
 * succeeds, and otherwise throws naming the missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class JingjiangFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView ivJiaocai;

    @NonNull
    public final ShapeTextView tvText;

    @NonNull
    public final WebView webView;

    private JingjiangFragmentBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivJiaocai,
            @NonNull ShapeTextView tvText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivJiaocai = ivJiaocai;
        this.tvText = tvText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JingjiangFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JingjiangFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jingjiang_fragment, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent. The root is added after inflation, so bind
            // receives the new layout rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JingjiangFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The root cast is deferred to the constructor call, so here a missing child is
            // reported before a wrong root type would be.
            id = R.id.iv_jiaocai;
            PhotoView ivJiaocai = ViewBindings.findChildViewById(rootView, id);
            if (ivJiaocai == null) {
                break missingId;
            }

            id = R.id.tv_text;
            ShapeTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, but only after all
            // three lookups have succeeded.
            return new JingjiangFragmentBinding((LinearLayout) rootView, ivJiaocai, tvText, webView);
        }
        // For example, with iv_jiaocai present and tv_text missing, id is R.id.tv_text when the
        // block breaks, and web_view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
