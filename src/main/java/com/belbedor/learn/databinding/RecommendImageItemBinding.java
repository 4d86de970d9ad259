/*
 * Ties the recommend_image_item layout, a CardView root with one ImageView, to typed fields;
 * inflate creates the tree and bind looks up the icon by id, throwing with its resource name if it
 * is absent.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class RecommendImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView recommendImgItemIcon;

  private RecommendImageItemBinding(@NonNull CardView rootView,
      @NonNull ImageView recommendImgItemIcon) {
    this.rootView = rootView;
    this.recommendImgItemIcon = recommendImgItemIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself comes back rather than parent, which only
    // supplies layout params.
    View root = inflater.inflate(R.layout.recommend_image_item, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendImageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recommend_img_item_icon;
      ImageView recommendImgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendImgItemIcon == null) {
        break missingId;
      }

      // Cast here, after the lookup, so a root that is not a CardView throws ClassCastException
      // only once the icon is found.
      return new RecommendImageItemBinding((CardView) rootView, recommendImgItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
