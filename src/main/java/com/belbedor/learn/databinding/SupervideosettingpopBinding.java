/*
 * Binds the supervideosettingpop layout: a ShapeLinearLayout root plus seventeen required
 * children, sixteen TextViews and one ImageView. inflate always routes through bind, which looks
 * the children up one by one in a fixed order. It stops at the first one that is absent and
 * reports it by resource name, so callers either get every field filled or an exception.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class SupervideosettingpopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView dubDescribeTv;

  @NonNull
  public final ImageView ivGuanbi;

  @NonNull
  public final TextView practiceBtn;

  @NonNull
  public final TextView synthesisBtn;

  @NonNull
  public final TextView synthesisDescBtn;

  @NonNull
  public final TextView tvBeisu1;

  @NonNull
  public final TextView tvBeisu2;

  @NonNull
  public final TextView tvBeisu3;

  @NonNull
  public final TextView tvBeisu4;

  @NonNull
  public final TextView tvBeisu5;

  @NonNull
  public final TextView tvBeisu6;

  @NonNull
  public final TextView tvGenduHuifang;

  @NonNull
  public final TextView tvNeirong1;

  @NonNull
  public final TextView tvNeirong2;

  @NonNull
  public final TextView tvNeirong3;

  @NonNull
  public final TextView tvNeirong4;

  @NonNull
  public final TextView tvYingcang;

  /**
   * The parameter order matches the positional call at the end of bind. Because sixteen parameters
   * share the TextView type, reordering one side without the other would compile and silently swap
   * views.
   */
  private SupervideosettingpopBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView dubDescribeTv, @NonNull ImageView ivGuanbi, @NonNull TextView practiceBtn,
      @NonNull TextView synthesisBtn, @NonNull TextView synthesisDescBtn, @NonNull TextView tvBeisu1,
      @NonNull TextView tvBeisu2, @NonNull TextView tvBeisu3, @NonNull TextView tvBeisu4,
      @NonNull TextView tvBeisu5, @NonNull TextView tvBeisu6, @NonNull TextView tvGenduHuifang,
      @NonNull TextView tvNeirong1, @NonNull TextView tvNeirong2, @NonNull TextView tvNeirong3,
      @NonNull TextView tvNeirong4, @NonNull TextView tvYingcang) {
    this.rootView = rootView;
    this.dubDescribeTv = dubDescribeTv;
    this.ivGuanbi = ivGuanbi;
    this.practiceBtn = practiceBtn;
    this.synthesisBtn = synthesisBtn;
    this.synthesisDescBtn = synthesisDescBtn;
    this.tvBeisu1 = tvBeisu1;
    this.tvBeisu2 = tvBeisu2;
    this.tvBeisu3 = tvBeisu3;
    this.tvBeisu4 = tvBeisu4;
    this.tvBeisu5 = tvBeisu5;
    this.tvBeisu6 = tvBeisu6;
    this.tvGenduHuifang = tvGenduHuifang;
    this.tvNeirong1 = tvNeirong1;
    this.tvNeirong2 = tvNeirong2;
    this.tvNeirong3 = tvNeirong3;
    this.tvNeirong4 = tvNeirong4;
    this.tvYingcang = tvYingcang;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupervideosettingpopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for LayoutParams, so the ShapeLinearLayout
    // root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupervideosettingpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so it returns the layout root itself. The manual
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.supervideosettingpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupervideosettingpopBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested id, and it is the value the error path after the
    // block reports.
    int id;
    // The lookups run in the listed order, and the first null leaves the block. Example: if
    // tv_beisu3 is absent, the first seven lookups succeed and id is R.id.tv_beisu3 at the break.
    // The remaining lookups are skipped and the exception names that id.
    missingId: {
      id = R.id.dub_describe_tv;
      TextView dubDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (dubDescribeTv == null) {
        break missingId;
      }

      id = R.id.iv_guanbi;
      // The lookup is generic, so the assignment to ImageView casts the result. A view of another
      // class under this id throws ClassCastException rather than yielding null, and the same
      // holds for the TextView lookups.
      ImageView ivGuanbi = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanbi == null) {
        break missingId;
      }

      id = R.id.practice_btn;
      TextView practiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceBtn == null) {
        break missingId;
      }

      id = R.id.synthesis_btn;
      TextView synthesisBtn = ViewBindings.findChildViewById(rootView, id);
      if (synthesisBtn == null) {
        break missingId;
      }

      id = R.id.synthesis_desc_btn;
      TextView synthesisDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (synthesisDescBtn == null) {
        break missingId;
      }

      id = R.id.tv_beisu1;
      TextView tvBeisu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu1 == null) {
        break missingId;
      }

      id = R.id.tv_beisu2;
      TextView tvBeisu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu2 == null) {
        break missingId;
      }

      id = R.id.tv_beisu3;
      TextView tvBeisu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu3 == null) {
        break missingId;
      }

      id = R.id.tv_beisu4;
      TextView tvBeisu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu4 == null) {
        break missingId;
      }

      id = R.id.tv_beisu5;
      TextView tvBeisu5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu5 == null) {
        break missingId;
      }

      id = R.id.tv_beisu6;
      TextView tvBeisu6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu6 == null) {
        break missingId;
      }

      id = R.id.tv_gendu_huifang;
      TextView tvGenduHuifang = ViewBindings.findChildViewById(rootView, id);
      if (tvGenduHuifang == null) {
        break missingId;
      }

      id = R.id.tv_neirong1;
      TextView tvNeirong1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong1 == null) {
        break missingId;
      }

      id = R.id.tv_neirong2;
      TextView tvNeirong2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong2 == null) {
        break missingId;
      }

      id = R.id.tv_neirong3;
      TextView tvNeirong3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong3 == null) {
        break missingId;
      }

      id = R.id.tv_neirong4;
      TextView tvNeirong4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong4 == null) {
        break missingId;
      }

      id = R.id.tv_yingcang;
      TextView tvYingcang = ViewBindings.findChildViewById(rootView, id);
      if (tvYingcang == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found. The root cast throws
      // ClassCastException if the root is not a ShapeLinearLayout.
      return new SupervideosettingpopBinding((ShapeLinearLayout) rootView, dubDescribeTv, ivGuanbi,
          practiceBtn, synthesisBtn, synthesisDescBtn, tvBeisu1, tvBeisu2, tvBeisu3, tvBeisu4,
          tvBeisu5, tvBeisu6, tvGenduHuifang, tvNeirong1, tvNeirong2, tvNeirong3, tvNeirong4,
          tvYingcang);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
