/*
 * Binds the me_commonly_used_item layout: inflate builds the tree and passes its root to bind,
 * which looks up an image view and a text view by id and throws on the first one it cannot find.
 * The root ConstraintLayout is stored twice, as the private root returned by getRoot and as the
 * public meCommonlyUsedItem field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class MeCommonlyUsedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so a listener or property set through either one acts
   * on the single root view.
   */
  @NonNull
  public final ConstraintLayout meCommonlyUsedItem;

  @NonNull
  public final AppCompatImageView meCommonlyUsedIv;

  @NonNull
  public final TextView meCommonlyUsedTv;

  private MeCommonlyUsedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout meCommonlyUsedItem, @NonNull AppCompatImageView meCommonlyUsedIv,
      @NonNull TextView meCommonlyUsedTv) {
    this.rootView = rootView;
    this.meCommonlyUsedItem = meCommonlyUsedItem;
    this.meCommonlyUsedIv = meCommonlyUsedIv;
    this.meCommonlyUsedTv = meCommonlyUsedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeCommonlyUsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCommonlyUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds to parent by hand so that bind receives the layout root, not
    // the parent the inflater would return when attaching; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.me_commonly_used_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCommonlyUsedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child can be detected.
      ConstraintLayout meCommonlyUsedItem = (ConstraintLayout) rootView;

      id = R.id.me_commonly_used_iv;
      AppCompatImageView meCommonlyUsedIv = ViewBindings.findChildViewById(rootView, id);
      if (meCommonlyUsedIv == null) {
        break missingId;
      }

      id = R.id.me_commonly_used_tv;
      TextView meCommonlyUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (meCommonlyUsedTv == null) {
        break missingId;
      }

      return new MeCommonlyUsedItemBinding((ConstraintLayout) rootView, meCommonlyUsedItem,
          meCommonlyUsedIv, meCommonlyUsedTv);
    }
    // Reports only the first missing id, e.g. "com.belbedor.learn:id/me_commonly_used_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
