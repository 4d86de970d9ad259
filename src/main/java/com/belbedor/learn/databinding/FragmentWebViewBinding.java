/*
 * Binds the web view fragment layout to its WebView and a bottom bar with two text buttons.
 * inflate loads R.layout.fragment_web_view unattached, adds it to a parent only on request, and
 * hands the root to bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first absent id, so every field of a returned binding refers to
 * a view in the same inflated tree under a LinearLayout root.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webBottomView;

  @NonNull
  public final TextView webLectureBtn;

  @NonNull
  public final TextView webTextbookBtn;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this. webLectureBtn and webTextbookBtn are both TextViews, so their argument
   * order in bind decides which view each field holds.
   */
  private FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webBottomView, @NonNull TextView webLectureBtn,
      @NonNull TextView webTextbookBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webBottomView = webBottomView;
    this.webLectureBtn = webLectureBtn;
    this.webTextbookBtn = webTextbookBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the layout root rather than parent; parent still supplies
    // LayoutParams, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Checked in this order: if both web_lecture_btn and web_view are absent, the exception
      // names web_lecture_btn.
      id = R.id.web_bottom_view;
      LinearLayout webBottomView = ViewBindings.findChildViewById(rootView, id);
      if (webBottomView == null) {
        break missingId;
      }

      id = R.id.web_lecture_btn;
      TextView webLectureBtn = ViewBindings.findChildViewById(rootView, id);
      if (webLectureBtn == null) {
        break missingId;
      }

      id = R.id.web_textbook_btn;
      TextView webTextbookBtn = ViewBindings.findChildViewById(rootView, id);
      if (webTextbookBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup casts to WebView on assignment, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((LinearLayout) rootView, webBottomView, webLectureBtn,
          webTextbookBtn, webView);
    }
    // id still holds the id of the lookup that failed, which is turned into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
