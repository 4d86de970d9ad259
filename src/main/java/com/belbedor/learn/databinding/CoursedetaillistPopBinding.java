/*
 * Binds the course detail list pop layout, whose ShapeConstraintLayout root must contain
 * twenty-nine descendants: a NestedScrollView, eleven ImageViews in two numbered series, five
 * ConstraintLayouts, three ShapeTextViews, two TextViews and seven plain Views. inflate builds the
 * tree and hands its root to bind. bind looks each child up by ID in declaration order and either
 * returns a fully populated binding or throws, naming the first ID it could not find. Every field
 * is final, so the references fixed by bind stay the same for the binding's lifetime.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CoursedetaillistPopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its ShapeConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final NestedScrollView courseScrollView;

  /**
   * Each numbered field maps to an ID with an underscore before the digit; for example, ivList1
   * comes from iv_list_1. The unsuffixed ivList comes from iv_list and is a separate view.
   */
  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivList1;

  @NonNull
  public final ImageView ivList2;

  @NonNull
  public final ImageView ivList3;

  @NonNull
  public final ImageView ivList4;

  @NonNull
  public final ImageView ivTuijian;

  @NonNull
  public final ImageView ivTuijian1;

  @NonNull
  public final ImageView ivTuijian2;

  @NonNull
  public final ImageView ivTuijian3;

  @NonNull
  public final ImageView ivTuijian4;

  @NonNull
  public final ImageView ivTuijian5;

  /**
   * This series starts at ll_0 rather than an unsuffixed ID, so it runs from ll0 to ll4, five
   * views in all.
   */
  @NonNull
  public final ConstraintLayout ll0;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout ll2;

  @NonNull
  public final ConstraintLayout ll3;

  @NonNull
  public final ConstraintLayout ll4;

  @NonNull
  public final ShapeTextView stvAll;

  @NonNull
  public final ShapeTextView stvWeidu;

  @NonNull
  public final ShapeTextView stvYidu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * These seven fields are typed as plain View, so any view class at these IDs is accepted, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Arguments are assigned by position. Because eleven are ImageView, five are ConstraintLayout
   * and seven are View, swapping two of the same type still compiles but binds the wrong view. Any
   * change here must be matched in the call at the end of bind.
   */
  private CoursedetaillistPopBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull NestedScrollView courseScrollView, @NonNull ImageView ivList,
      @NonNull ImageView ivList1, @NonNull ImageView ivList2, @NonNull ImageView ivList3,
      @NonNull ImageView ivList4, @NonNull ImageView ivTuijian, @NonNull ImageView ivTuijian1,
      @NonNull ImageView ivTuijian2, @NonNull ImageView ivTuijian3, @NonNull ImageView ivTuijian4,
      @NonNull ImageView ivTuijian5, @NonNull ConstraintLayout ll0, @NonNull ConstraintLayout ll1,
      @NonNull ConstraintLayout ll2, @NonNull ConstraintLayout ll3, @NonNull ConstraintLayout ll4,
      @NonNull ShapeTextView stvAll, @NonNull ShapeTextView stvWeidu,
      @NonNull ShapeTextView stvYidu, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6) {
    this.rootView = rootView;
    this.courseScrollView = courseScrollView;
    this.ivList = ivList;
    this.ivList1 = ivList1;
    this.ivList2 = ivList2;
    this.ivList3 = ivList3;
    this.ivList4 = ivList4;
    this.ivTuijian = ivTuijian;
    this.ivTuijian1 = ivTuijian1;
    this.ivTuijian2 = ivTuijian2;
    this.ivTuijian3 = ivTuijian3;
    this.ivTuijian4 = ivTuijian4;
    this.ivTuijian5 = ivTuijian5;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.stvAll = stvAll;
    this.stvWeidu = stvWeidu;
    this.stvYidu = stvYidu;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetaillistPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and is not
    // attached; the caller must attach or display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetaillistPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs. Attaching
    // is done separately with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.coursedetaillist_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetaillistPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-nine lookups run in a fixed order inside this block. The first miss breaks straight
    // to the throw, so later IDs are never checked and only one missing view is reported per
    // failure.
    missingId: {
      id = R.id.course_scroll_view;
      // The generic result is cast to the declared local type. A view present under this ID with a
      // different class raises ClassCastException here, not the missing-view exception.
      NestedScrollView courseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (courseScrollView == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_list_1;
      ImageView ivList1 = ViewBindings.findChildViewById(rootView, id);
      if (ivList1 == null) {
        break missingId;
      }

      id = R.id.iv_list_2;
      ImageView ivList2 = ViewBindings.findChildViewById(rootView, id);
      if (ivList2 == null) {
        break missingId;
      }

      id = R.id.iv_list_3;
      ImageView ivList3 = ViewBindings.findChildViewById(rootView, id);
      if (ivList3 == null) {
        break missingId;
      }

      id = R.id.iv_list_4;
      ImageView ivList4 = ViewBindings.findChildViewById(rootView, id);
      if (ivList4 == null) {
        break missingId;
      }

      id = R.id.iv_tuijian;
      ImageView ivTuijian = ViewBindings.findChildViewById(rootView, id);
      if (ivTuijian == null) {
        break missingId;
      }

      id = R.id.iv_tuijian_1;
      ImageView ivTuijian1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTuijian1 == null) {
        break missingId;
      }

      id = R.id.iv_tuijian_2;
      ImageView ivTuijian2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTuijian2 == null) {
        break missingId;
      }

      id = R.id.iv_tuijian_3;
      ImageView ivTuijian3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTuijian3 == null) {
        break missingId;
      }

      id = R.id.iv_tuijian_4;
      ImageView ivTuijian4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTuijian4 == null) {
        break missingId;
      }

      id = R.id.iv_tuijian_5;
      ImageView ivTuijian5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTuijian5 == null) {
        break missingId;
      }

      id = R.id.ll_0;
      ConstraintLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      ConstraintLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      ConstraintLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.stv_all;
      ShapeTextView stvAll = ViewBindings.findChildViewById(rootView, id);
      if (stvAll == null) {
        break missingId;
      }

      id = R.id.stv_weidu;
      ShapeTextView stvWeidu = ViewBindings.findChildViewById(rootView, id);
      if (stvWeidu == null) {
        break missingId;
      }

      id = R.id.stv_yidu;
      ShapeTextView stvYidu = ViewBindings.findChildViewById(rootView, id);
      if (stvYidu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // With View as the target type, this lookup and the six that follow can fail only by
      // returning null, never by a class mismatch.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the root is not a ShapeConstraintLayout.
      return new CoursedetaillistPopBinding((ShapeConstraintLayout) rootView, courseScrollView,
          ivList, ivList1, ivList2, ivList3, ivList4, ivTuijian, ivTuijian1, ivTuijian2, ivTuijian3,
          ivTuijian4, ivTuijian5, ll0, ll1, ll2, ll3, ll4, stvAll, stvWeidu, stvYidu, tvCancel,
          tvTitle, viewLine, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // id still holds the ID whose lookup failed. For example, if view_line_3 is absent, the
    // message ends with ":id/view_line_3" after getResourceName formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
