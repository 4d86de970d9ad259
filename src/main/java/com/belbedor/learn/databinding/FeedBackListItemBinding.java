/*
 * Binds the five views of the feed_back_list_item layout under a LinearLayout root: a
 * NinePhotoChoiceView, three TextViews and a nested LinearLayout. Callers get a binding either
 * from inflate, which builds the tree and delegates, or from bind with a tree inflated elsewhere.
 * bind checks each id in declaration order and stops at the first one it cannot find, throwing a
 * NullPointerException that carries that id's resource name. All fields are final and set once in
 * the private constructor, so a binding stays tied to the tree it was built from.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.widget.imageGrid.NinePhotoChoiceView;

public final class FeedBackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NinePhotoChoiceView feedBackItemImages;

  @NonNull
  public final TextView feedBackItemNum;

  @NonNull
  public final TextView feedBackItemReply;

  @NonNull
  public final LinearLayout feedBackItemReplyView;

  @NonNull
  public final TextView feedBackItemTitle;

  private FeedBackListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NinePhotoChoiceView feedBackItemImages, @NonNull TextView feedBackItemNum,
      @NonNull TextView feedBackItemReply, @NonNull LinearLayout feedBackItemReplyView,
      @NonNull TextView feedBackItemTitle) {
    this.rootView = rootView;
    this.feedBackItemImages = feedBackItemImages;
    this.feedBackItemNum = feedBackItemNum;
    this.feedBackItemReply = feedBackItemReply;
    this.feedBackItemReplyView = feedBackItemReplyView;
    this.feedBackItemTitle = feedBackItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching goes through addView; a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.feed_back_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets every lookup share one error exit; id holds the last id tried, so if
    // feed_back_item_reply_view is missing, the message names that id and the later
    // feed_back_item_title lookup never runs.
    missingId: {
      id = R.id.feed_back_item_images;
      NinePhotoChoiceView feedBackItemImages = ViewBindings.findChildViewById(rootView, id);
      if (feedBackItemImages == null) {
        break missingId;
      }

      id = R.id.feed_back_item_num;
      TextView feedBackItemNum = ViewBindings.findChildViewById(rootView, id);
      if (feedBackItemNum == null) {
        break missingId;
      }

      id = R.id.feed_back_item_reply;
      TextView feedBackItemReply = ViewBindings.findChildViewById(rootView, id);
      if (feedBackItemReply == null) {
        break missingId;
      }

      id = R.id.feed_back_item_reply_view;
      LinearLayout feedBackItemReplyView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackItemReplyView == null) {
        break missingId;
      }

      id = R.id.feed_back_item_title;
      TextView feedBackItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedBackItemTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout throws ClassCastException here.
      return new FeedBackListItemBinding((LinearLayout) rootView, feedBackItemImages,
          feedBackItemNum, feedBackItemReply, feedBackItemReplyView, feedBackItemTitle);
    }
    // Only reached through a break, when id names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
