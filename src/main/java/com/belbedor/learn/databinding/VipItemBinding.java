/*
 * Binds the views of the vip_item layout, whose root is a ShapeConstraintLayout, to typed final
 * fields. inflate builds the layout and passes its root to bind. bind looks up five children by id
 * and takes the sixth field directly from the root. A missing child ends binding with a
 * NullPointerException naming it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class VipItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView isRecommend;

  @NonNull
  public final ShapeImageView vipImg;

  /**
   * Not looked up: bind sets it to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ShapeConstraintLayout vipItemRoot;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipUnitPrice;

  /**
   * Positional, with three TextView parameters in a row; vipName, vipPrice and vipUnitPrice must
   * be passed in this order or the fields bind to the wrong views.
   */
  private VipItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView isRecommend, @NonNull ShapeImageView vipImg,
      @NonNull ShapeConstraintLayout vipItemRoot, @NonNull TextView vipName,
      @NonNull TextView vipPrice, @NonNull TextView vipUnitPrice) {
    this.rootView = rootView;
    this.isRecommend = isRecommend;
    this.vipImg = vipImg;
    this.vipItemRoot = vipItemRoot;
    this.vipName = vipName;
    this.vipPrice = vipPrice;
    this.vipUnitPrice = vipUnitPrice;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the item root rather than parent, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.is_recommend;
      ShapeTextView isRecommend = ViewBindings.findChildViewById(rootView, id);
      if (isRecommend == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ShapeImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is left unchanged, so this step can fail
      // only with a ClassCastException, never through the missing-view path.
      ShapeConstraintLayout vipItemRoot = (ShapeConstraintLayout) rootView;

      id = R.id.vip_name;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_unit_price;
      TextView vipUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipUnitPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as vipItemRoot.
      return new VipItemBinding((ShapeConstraintLayout) rootView, isRecommend, vipImg, vipItemRoot,
          vipName, vipPrice, vipUnitPrice);
    }
    // Thrown only after a break, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
