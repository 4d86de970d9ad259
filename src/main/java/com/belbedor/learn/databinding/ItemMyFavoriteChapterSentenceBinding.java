/*
 * Binds one inflated item_my_favorite_chapter_sentence row: an image, four text views and the
 * RelativeLayout root, which is exposed twice, as rlRoot and through getRoot. bind checks each
 * child in a fixed order, stops at the first absent one and throws naming it; otherwise it passes
 * every view to the private constructor.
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

public final class ItemMyFavoriteChapterSentenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEnText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhText;

  /**
   * Private: bind is the only caller, so each field is non-null by construction.
   */
  private ItemMyFavoriteChapterSentenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivImage, @NonNull RelativeLayout rlRoot, @NonNull TextView tvEnText,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvZhText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlRoot = rlRoot;
    this.tvEnText = tvEnText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZhText = tvZhText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavoriteChapterSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavoriteChapterSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root rather than the parent, which bind
    // requires; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_my_favorite_chapter_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavoriteChapterSentenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is taken by casting rather than looked up, because findChildViewById skips the
      // view it is called on; rlRoot and getRoot therefore return one object. Since this cast runs
      // after the iv_image check, a root of the wrong class that also lacks iv_image fails with
      // the NullPointerException for iv_image instead of a ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_en_text;
      TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zh_text;
      TextView tvZhText = ViewBindings.findChildViewById(rootView, id);
      if (tvZhText == null) {
        break missingId;
      }

      return new ItemMyFavoriteChapterSentenceBinding((RelativeLayout) rootView, ivImage, rlRoot,
          tvEnText, tvTime, tvTitle, tvZhText);
    }
    // getResourceName turns the failed id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
