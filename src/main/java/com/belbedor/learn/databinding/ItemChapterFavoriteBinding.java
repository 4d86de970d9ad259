/*
 * Gives typed access to the six required child views of one inflated item_chapter_favorite row.
 * Both inflate overloads funnel into bind, which finds each child under the root and either builds
 * the binding through the private constructor or throws a NullPointerException naming the first
 * absent id. The root has to be a ShapeRelativeLayout because bind casts it, and getRoot returns
 * that same object for placing the row in a container.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbedor.learn.R;

public final class ItemChapterFavoriteBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, and every field holds a view that bind has already
   * checked for null.
   */
  private ItemChapterFavoriteBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull TextView tvBookName,
      @NonNull TextView tvChinese, @NonNull TextView tvSentence, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.tvBookName = tvBookName;
    this.tvChinese = tvChinese;
    this.tvSentence = tvSentence;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below rather than passing attachToParent here, because with true the
    // inflater returns the parent instead of the new root, and bind needs the root; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_chapter_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemChapterFavoriteBinding((ShapeRelativeLayout) rootView, ivCollect, ivShare,
          tvBookName, tvChinese, tvSentence, tvTime);
    }
    // Reached only through a break, with id left at the lookup that failed; a layout without
    // iv_share, for example, leaves id at R.id.iv_share, and the message ends with its
    // package:id/iv_share resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
