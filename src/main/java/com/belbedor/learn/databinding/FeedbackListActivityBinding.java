/*
 * Binds the five views of the feedback_list_activity layout under a LinearLayout root: a TitleBar,
 * a SmartRefreshLayout, a RecyclerView and two text views. Both inflate overloads produce the tree
 * and hand it to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * resolves every id in declaration order and builds the binding only if all five are found;
 * otherwise it throws with the name of the first absent id. The fields are final, so the binding
 * always refers to the views it was built with.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FeedbackListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataEmptyBtn;

  @NonNull
  public final ShapeTextView feedBackAddBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBarBtn;

  private FeedbackListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataEmptyBtn, @NonNull ShapeTextView feedBackAddBtn,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBarBtn) {
    this.rootView = rootView;
    this.dataEmptyBtn = dataEmptyBtn;
    this.feedBackAddBtn = feedBackAddBtn;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBarBtn = titleBarBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its XML layout parameters are not applied, and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below does it instead; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.feedback_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result breaks to the error path with id still set to that lookup's id. For example,
    // if smart_refresh is missing but data_empty_btn, feed_back_add_btn and recycler_view were
    // found, the message names smart_refresh, and title_bar_btn is never checked.
    missingId: {
      id = R.id.data_empty_btn;
      TextView dataEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dataEmptyBtn == null) {
        break missingId;
      }

      id = R.id.feed_back_add_btn;
      ShapeTextView feedBackAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedBackAddBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar_btn;
      TitleBar titleBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtn == null) {
        break missingId;
      }

      // The root is cast directly, so a top element other than LinearLayout throws
      // ClassCastException here instead of the missing-view message.
      return new FeedbackListActivityBinding((LinearLayout) rootView, dataEmptyBtn, feedBackAddBtn,
          recyclerView, smartRefresh, titleBarBtn);
    }
    // The resource name gives the id's readable package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
