/*
 * Binds the me_creator_center_view layout: a ShapeConstraintLayout root with eight TextViews and
 * one LinearLayout, each exposed as a public final field. bind resolves the nine children by id in
 * a fixed order and stops at the first one not found, throwing with that id's resource name. Only
 * when all nine are present does it call the private constructor. inflate just produces the view
 * tree and forwards it to bind, so both entry points share the same checks.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belbedor.learn.R;

public final class MeCreatorCenterViewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView jrddTv;

  @NonNull
  public final TextView jrsyTv;

  @NonNull
  public final TextView syccTv;

  @NonNull
  public final TextView syjhmTv;

  @NonNull
  public final TextView syllTv;

  /**
   * The only child held as a LinearLayout rather than a TextView. The view found under top_ll must
   * be a LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvCreatorCenterTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView wdkcTv;

  /**
   * Private so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private MeCreatorCenterViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView jrddTv, @NonNull TextView jrsyTv, @NonNull TextView syccTv,
      @NonNull TextView syjhmTv, @NonNull TextView syllTv, @NonNull LinearLayout topLl,
      @NonNull TextView tvCreatorCenterTitle, @NonNull TextView tvMore, @NonNull TextView wdkcTv) {
    this.rootView = rootView;
    this.jrddTv = jrddTv;
    this.jrsyTv = jrsyTv;
    this.syccTv = syccTv;
    this.syjhmTv = syjhmTv;
    this.syllTv = syllTv;
    this.topLl = topLl;
    this.tvCreatorCenterTitle = tvCreatorCenterTitle;
    this.tvMore = tvMore;
    this.wdkcTv = wdkcTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeCreatorCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCreatorCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is done separately when
    // attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.me_creator_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCreatorCenterViewBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is overwritten before each one, so when a
    // break leaves the block id identifies the first missing view. For example, if sycc_tv and
    // tv_more are both absent, the exception names sycc_tv, because the search stops there.
    missingId: {
      id = R.id.jrdd_tv;
      TextView jrddTv = rootView.findViewById(id);
      if (jrddTv == null) {
        break missingId;
      }

      id = R.id.jrsy_tv;
      TextView jrsyTv = rootView.findViewById(id);
      if (jrsyTv == null) {
        break missingId;
      }

      id = R.id.sycc_tv;
      TextView syccTv = rootView.findViewById(id);
      if (syccTv == null) {
        break missingId;
      }

      id = R.id.syjhm_tv;
      TextView syjhmTv = rootView.findViewById(id);
      if (syjhmTv == null) {
        break missingId;
      }

      id = R.id.syll_tv;
      TextView syllTv = rootView.findViewById(id);
      if (syllTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_creator_center_title;
      TextView tvCreatorCenterTitle = rootView.findViewById(id);
      if (tvCreatorCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.wdkc_tv;
      TextView wdkcTv = rootView.findViewById(id);
      if (wdkcTv == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type is
      // reported as a ClassCastException, not as a missing id.
      return new MeCreatorCenterViewBinding((ShapeConstraintLayout) rootView, jrddTv, jrsyTv, syccTv,
          syjhmTv, syllTv, topLl, tvCreatorCenterTitle, tvMore, wdkcTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
