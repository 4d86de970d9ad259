/*
 * Binds the me_course_vip_item layout, a ShapeLinearLayout root with one ShapeTextView child and
 * two TextView children. inflate builds the tree and hands the root to bind. bind finds the three
 * children by id, throws on the first absent one, and casts the root only when all are present.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class MeCourseVipItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Set once by the constructor from bind's lookups and never null afterwards, because bind throws
   * rather than constructing with a missing view.
   */
  @NonNull
  public final ShapeTextView meCourseVipItemBtn;

  @NonNull
  public final TextView meCourseVipItemTime;

  @NonNull
  public final TextView meCourseVipItemTitle;

  private MeCourseVipItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView meCourseVipItemBtn, @NonNull TextView meCourseVipItemTime,
      @NonNull TextView meCourseVipItemTitle) {
    this.rootView = rootView;
    this.meCourseVipItemBtn = meCourseVipItemBtn;
    this.meCourseVipItemTime = meCourseVipItemTime;
    this.meCourseVipItemTitle = meCourseVipItemTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeCourseVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCourseVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent by hand so that bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.me_course_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCourseVipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.me_course_vip_item_btn;
      ShapeTextView meCourseVipItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (meCourseVipItemBtn == null) {
        break missingId;
      }

      id = R.id.me_course_vip_item_time;
      TextView meCourseVipItemTime = ViewBindings.findChildViewById(rootView, id);
      if (meCourseVipItemTime == null) {
        break missingId;
      }

      id = R.id.me_course_vip_item_title;
      TextView meCourseVipItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (meCourseVipItemTitle == null) {
        break missingId;
      }

      return new MeCourseVipItemBinding((ShapeLinearLayout) rootView, meCourseVipItemBtn,
          meCourseVipItemTime, meCourseVipItemTitle);
    }
    // Turns the failing id into its full resource name, e.g.
    // "com.belbedor.learn:id/me_course_vip_item_time" when only that lookup failed, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
