/*
 * Binds the six views of the feedback_push_activity layout under a LinearLayout root: two
 * EditTexts, a text view, a RecyclerView, a NinePhotoChoiceView and a TitleBar. inflate builds the
 * tree and delegates to bind. bind looks up each child in declaration order and returns a binding
 * only when all six are present; otherwise it throws with the first missing id's name. In this
 * layout the id recycler_view resolves to a NinePhotoChoiceView, while FeedbackListActivityBinding
 * types the same id name as a RecyclerView, so each binding must be used only with its own layout.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.imageGrid.NinePhotoChoiceView;

public final class FeedbackPushActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedBackContentEt;

  @NonNull
  public final ShapeTextView feedBackPushBtn;

  @NonNull
  public final RecyclerView feedBackTypeRv;

  @NonNull
  public final EditText feedBackWxNumEt;

  @NonNull
  public final NinePhotoChoiceView recyclerView;

  @NonNull
  public final TitleBar titleBarBtn;

  private FeedbackPushActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedBackContentEt, @NonNull ShapeTextView feedBackPushBtn,
      @NonNull RecyclerView feedBackTypeRv, @NonNull EditText feedBackWxNumEt,
      @NonNull NinePhotoChoiceView recyclerView, @NonNull TitleBar titleBarBtn) {
    this.rootView = rootView;
    this.feedBackContentEt = feedBackContentEt;
    this.feedBackPushBtn = feedBackPushBtn;
    this.feedBackTypeRv = feedBackTypeRv;
    this.feedBackWxNumEt = feedBackWxNumEt;
    this.recyclerView = recyclerView;
    this.titleBarBtn = titleBarBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackPushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no XML layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackPushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only, and addView does the attaching; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPushActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup exits here with id naming the view that was not found. For example, a
    // tree lacking feed_back_wx_num_et reports that id after the first three lookups succeed, and
    // the recycler_view and title_bar_btn lookups are skipped.
    missingId: {
      id = R.id.feed_back_content_et;
      EditText feedBackContentEt = ViewBindings.findChildViewById(rootView, id);
      if (feedBackContentEt == null) {
        break missingId;
      }

      id = R.id.feed_back_push_btn;
      ShapeTextView feedBackPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedBackPushBtn == null) {
        break missingId;
      }

      id = R.id.feed_back_type_rv;
      RecyclerView feedBackTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTypeRv == null) {
        break missingId;
      }

      id = R.id.feed_back_wx_num_et;
      EditText feedBackWxNumEt = ViewBindings.findChildViewById(rootView, id);
      if (feedBackWxNumEt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Same id name as in the feedback list layout, but it is bound as a NinePhotoChoiceView
      // here.
      NinePhotoChoiceView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_btn;
      TitleBar titleBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtn == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element; any other type throws
      // ClassCastException after all lookups succeeded.
      return new FeedbackPushActivityBinding((LinearLayout) rootView, feedBackContentEt,
          feedBackPushBtn, feedBackTypeRv, feedBackWxNumEt, recyclerView, titleBarBtn);
    }
    // Only reached through a break; getResourceName makes the missing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
