/*
 * Binds the eight required views of the creator_add_code_item layout to final fields of one
 * object. The inflate overloads build that layout's view tree and pass its root to bind. bind
 * finds each view by id beneath the root, in field order, and constructs the object only when
 * every lookup returns a view. A missing id ends binding with a NullPointerException naming that
 * id, and a root that is not a LinearLayout fails the cast in bind. The three-argument inflate
 * lets a caller supply a parent for layout params while leaving attachment off, so the root stays
 * detached until the caller adds it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CreatorAddCodeItemBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot; the eight public fields are all views
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView creatorAddCodeItemBgIcon;

  @NonNull
  public final ImageView creatorAddCodeItemIcon;

  @NonNull
  public final ShapeTextView creatorAddCodeItemPayAddNum;

  @NonNull
  public final ShapeTextView creatorAddCodeItemPayDelNum;

  @NonNull
  public final TextView creatorAddCodeItemPayMoney;

  @NonNull
  public final TextView creatorAddCodeItemPayNum;

  @NonNull
  public final TextView creatorAddCodeItemPayTitle;

  @NonNull
  public final TextView creatorAddCodeItemRemaining;

  private CreatorAddCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView creatorAddCodeItemBgIcon, @NonNull ImageView creatorAddCodeItemIcon,
      @NonNull ShapeTextView creatorAddCodeItemPayAddNum,
      @NonNull ShapeTextView creatorAddCodeItemPayDelNum,
      @NonNull TextView creatorAddCodeItemPayMoney, @NonNull TextView creatorAddCodeItemPayNum,
      @NonNull TextView creatorAddCodeItemPayTitle, @NonNull TextView creatorAddCodeItemRemaining) {
    this.rootView = rootView;
    this.creatorAddCodeItemBgIcon = creatorAddCodeItemBgIcon;
    this.creatorAddCodeItemIcon = creatorAddCodeItemIcon;
    this.creatorAddCodeItemPayAddNum = creatorAddCodeItemPayAddNum;
    this.creatorAddCodeItemPayDelNum = creatorAddCodeItemPayDelNum;
    this.creatorAddCodeItemPayMoney = creatorAddCodeItemPayMoney;
    this.creatorAddCodeItemPayNum = creatorAddCodeItemPayNum;
    this.creatorAddCodeItemPayTitle = creatorAddCodeItemPayTitle;
    this.creatorAddCodeItemRemaining = creatorAddCodeItemRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorAddCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no parent to turn them into layout
    // params, so the root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorAddCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only as the source of layout params. Attaching is left false so the call
    // returns the item's root instead of parent.
    View root = inflater.inflate(R.layout.creator_add_code_item, parent, false);
    // A true flag with a null parent throws from addView. With false, the view stays detached and
    // the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorAddCodeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding that view's id.
    int id;
    // Each failed check breaks out of this block, skipping the constructor call and falling
    // through to the throw.
    missingId: {
      // Checks follow constructor argument order. With pay_add_num and remaining both missing, the
      // third check stops the block and the message names pay_add_num.
      id = R.id.creator_add_code_item_bg_icon;
      ImageView creatorAddCodeItemBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemBgIcon == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_icon;
      ImageView creatorAddCodeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemIcon == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_pay_add_num;
      // The local's declared type drives the cast of the lookup result. A view under this id that
      // is not a ShapeTextView fails with ClassCastException, not the missing-view error.
      ShapeTextView creatorAddCodeItemPayAddNum = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemPayAddNum == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_pay_del_num;
      ShapeTextView creatorAddCodeItemPayDelNum = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemPayDelNum == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_pay_money;
      TextView creatorAddCodeItemPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemPayMoney == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_pay_num;
      TextView creatorAddCodeItemPayNum = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemPayNum == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_pay_title;
      TextView creatorAddCodeItemPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemPayTitle == null) {
        break missingId;
      }

      id = R.id.creator_add_code_item_remaining;
      TextView creatorAddCodeItemRemaining = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodeItemRemaining == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CreatorAddCodeItemBinding((LinearLayout) rootView, creatorAddCodeItemBgIcon,
          creatorAddCodeItemIcon, creatorAddCodeItemPayAddNum, creatorAddCodeItemPayDelNum,
          creatorAddCodeItemPayMoney, creatorAddCodeItemPayNum, creatorAddCodeItemPayTitle,
          creatorAddCodeItemRemaining);
    }
    // Converts the leftover id to its resource name, so the message carries a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
