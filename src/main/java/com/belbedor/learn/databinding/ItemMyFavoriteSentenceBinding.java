/*
 * Gives typed access to the item_my_favorite_sentence row: a ShapeImageView and three TextViews
 * (tv_en_text, tv_title, tv_zh_text) under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which checks the four ids in that order. The first one without a view ends
 * the labelled block and is reported, by resource name, in a NullPointerException. Only when all
 * four are found is the private constructor called.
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

import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class ItemMyFavoriteSentenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final TextView tvEnText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhText;

  private ItemMyFavoriteSentenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivImage, @NonNull TextView tvEnText, @NonNull TextView tvTitle,
      @NonNull TextView tvZhText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvEnText = tvEnText;
    this.tvTitle = tvTitle;
    this.tvZhText = tvZhText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavoriteSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavoriteSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; the inflater itself never attaches, so
    // the row is added at most once.
    View root = inflater.inflate(R.layout.item_my_favorite_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavoriteSentenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_en_text;
      TextView tvEnText = rootView.findViewById(id);
      if (tvEnText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zh_text;
      TextView tvZhText = rootView.findViewById(id);
      if (tvZhText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyFavoriteSentenceBinding((RelativeLayout) rootView, ivImage, tvEnText,
          tvTitle, tvZhText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in the form package:id/entry, so the message says which
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
