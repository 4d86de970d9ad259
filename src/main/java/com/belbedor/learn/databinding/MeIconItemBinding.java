/*
 * Binds the me_icon_item layout. Its root ConstraintLayout is exposed both through getRoot and as
 * meIconItem, and it holds an AppCompatImageView and a TextView. bind casts the root first, then
 * looks up the image and the text by id, and builds the binding only when both are found.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class MeIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, published as a public field so callers can reach the root without
   * calling getRoot.
   */
  @NonNull
  public final ConstraintLayout meIconItem;

  @NonNull
  public final AppCompatImageView meIconIv;

  @NonNull
  public final TextView meIconTv;

  private MeIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout meIconItem, @NonNull AppCompatImageView meIconIv,
      @NonNull TextView meIconTv) {
    this.rootView = rootView;
    this.meIconItem = meIconItem;
    this.meIconIv = meIconIv;
    this.meIconTv = meIconTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the root is added to parent below when
    // attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.me_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeIconItemBinding bind(@NonNull android.view.View rootView) {
    // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before missing children are checked.
    ConstraintLayout meIconItem = (ConstraintLayout) rootView;

    int id;
    // id keeps the last id tried, so after a break it names the missing child: me_icon_iv if the
    // image is absent, otherwise me_icon_tv.
    missingId: {
      id = R.id.me_icon_iv;
      AppCompatImageView meIconIv = rootView.findViewById(id);
      if (meIconIv == null) {
        break missingId;
      }

      id = R.id.me_icon_tv;
      TextView meIconTv = rootView.findViewById(id);
      if (meIconTv == null) {
        break missingId;
      }

      return new MeIconItemBinding((ConstraintLayout) rootView, meIconItem, meIconIv, meIconTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
