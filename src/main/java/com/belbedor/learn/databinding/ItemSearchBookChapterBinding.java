/*
 * Binds one inflated item_search_book_chapter row: a cover image, a time-count text, a title text
 * and the RelativeLayout root, which is also published as searchBookChapterRootView. bind finds
 * iv_cover, casts the root, then finds the two text views. If any lookup returns null, it throws a
 * NullPointerException naming the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class ItemSearchBookChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivCover;

  /**
   * The same object as rootView and getRoot, taken by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout searchBookChapterRootView;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchBookChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivCover, @NonNull RelativeLayout searchBookChapterRootView,
      @NonNull TextView tvTimeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.searchBookChapterRootView = searchBookChapterRootView;
    this.tvTimeCount = tvTimeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind needs; the parent,
    // if any, only shapes its layout params before the optional addView below.
    View root = inflater.inflate(R.layout.item_search_book_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookChapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This cast follows the iv_cover check, so with iv_cover absent the missing-id error wins
      // over a ClassCastException for a root of the wrong class.
      RelativeLayout searchBookChapterRootView = (RelativeLayout) rootView;

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchBookChapterBinding((RelativeLayout) rootView, ivCover,
          searchBookChapterRootView, tvTimeCount, tvTitle);
    }
    // id still names the failed lookup; with tv_title absent, it is R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
