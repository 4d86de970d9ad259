/*
 * Binds one inflated item_schoolmate_follow_read row: an avatar and four text views beneath a
 * LinearLayout root that is also exposed as itemRoot. bind casts the root first, then looks up
 * each child in order. It builds the binding through the private constructor only when all
 * children are present, and otherwise throws with the first absent id's resource name. The
 * like-count view is typed AppCompatTextView, so the layout must supply that class or a subclass
 * under tv_like_num.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbedor.learn.R;

public final class ItemSchoolmateFollowReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; callers can use either this or getRoot.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemSchoolmateFollowReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull AppCompatTextView tvLikeNum,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schoolmate_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolmateFollowReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another class throws ClassCastException at once;
      // findChildViewById would not find the root by id anyway, since it searches only below it.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      // Assigning the generic result to AppCompatTextView casts it, so a view of an unrelated
      // class found here throws ClassCastException instead of taking the missing-id path.
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSchoolmateFollowReadBinding((LinearLayout) rootView, itemRoot, ivAvatar,
          tvContent, tvLikeNum, tvNumber, tvTitle);
    }
    // The message gives the full package:id/name form, for example ending in id/tv_number when
    // only tv_number is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
