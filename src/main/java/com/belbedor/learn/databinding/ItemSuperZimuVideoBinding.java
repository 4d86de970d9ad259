/*
 * Binds the views of the item_super_zimu_video layout to typed final fields, so callers reach each
 * child without doing their own lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind can also be called directly on a tree that was
 * inflated elsewhere. bind looks up every required child by id in a fixed order and builds an
 * instance only after all of them are found. The first missing id stops it with an exception that
 * names that id. The instance keeps no state beyond these references, which are fixed at
 * construction.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

/**
 * Instances come only from bind, because the constructor is private, so each instance always holds
 * a complete set of non-null views.
 */
public final class ItemSuperZimuVideoBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView imageViewC;

  @NonNull
  public final ImageView imageViewMy;

  @NonNull
  public final ImageView imageViewT;

  @NonNull
  public final ImageView ivGenduXuanzhong;

  @NonNull
  public final ImageView ivVideoGenduDelete;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llClickGendu;

  /**
   * bind does not look this view up among the children: it assigns the root view itself, so this
   * field is the same object as getRoot().
   */
  @NonNull
  public final ShapeLinearLayout llItmeBg;

  @NonNull
  public final LinearLayout llMyGendu;

  @NonNull
  public final ShapeLinearLayout llPingfenItem;

  @NonNull
  public final LinearLayout llTingshifan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView stvItemBeisu;

  @NonNull
  public final TextView tvClickGendu;

  @NonNull
  public final TextView tvCnText;

  @NonNull
  public final TextView tvEnText;

  @NonNull
  public final TextView tvMygendu;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreJz;

  @NonNull
  public final TextView tvScoreLl;

  @NonNull
  public final TextView tvScoreWz;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeProgress;

  @NonNull
  public final TextView tvTingshifan;

  /**
   * The constructor only stores references; bind, its only caller, has already checked every
   * argument for null.
   */
  private ItemSuperZimuVideoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView imageViewC, @NonNull ImageView imageViewMy, @NonNull ImageView imageViewT,
      @NonNull ImageView ivGenduXuanzhong, @NonNull ImageView ivVideoGenduDelete,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llClickGendu,
      @NonNull ShapeLinearLayout llItmeBg, @NonNull LinearLayout llMyGendu,
      @NonNull ShapeLinearLayout llPingfenItem, @NonNull LinearLayout llTingshifan,
      @NonNull ProgressBar progressBar, @NonNull ShapeTextView stvItemBeisu,
      @NonNull TextView tvClickGendu, @NonNull TextView tvCnText, @NonNull TextView tvEnText,
      @NonNull TextView tvMygendu, @NonNull TextView tvScore, @NonNull TextView tvScoreJz,
      @NonNull TextView tvScoreLl, @NonNull TextView tvScoreWz, @NonNull TextView tvTime,
      @NonNull TextView tvTimeProgress, @NonNull TextView tvTingshifan) {
    this.rootView = rootView;
    this.imageViewC = imageViewC;
    this.imageViewMy = imageViewMy;
    this.imageViewT = imageViewT;
    this.ivGenduXuanzhong = ivGenduXuanzhong;
    this.ivVideoGenduDelete = ivVideoGenduDelete;
    this.llBottomView = llBottomView;
    this.llClickGendu = llClickGendu;
    this.llItmeBg = llItmeBg;
    this.llMyGendu = llMyGendu;
    this.llPingfenItem = llPingfenItem;
    this.llTingshifan = llTingshifan;
    this.progressBar = progressBar;
    this.stvItemBeisu = stvItemBeisu;
    this.tvClickGendu = tvClickGendu;
    this.tvCnText = tvCnText;
    this.tvEnText = tvEnText;
    this.tvMygendu = tvMygendu;
    this.tvScore = tvScore;
    this.tvScoreJz = tvScoreJz;
    this.tvScoreLl = tvScoreLl;
    this.tvScoreWz = tvScoreWz;
    this.tvTime = tvTime;
    this.tvTimeProgress = tvTimeProgress;
    this.tvTingshifan = tvTingshifan;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params; use the three-argument form when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static ItemSuperZimuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, and attach is
   * always false there; the view is added by hand when attachToParent is true, so parent must then
   * be non-null or addView throws.
   */
  @NonNull
  public static ItemSuperZimuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_zimu_video, parent, false);
    // Attaching here instead of through the inflater keeps root as the inflated view itself. With
    // attach true, LayoutInflater would return the parent, and bind would then search the wrong
    // tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so after a break, id still names the view that was
   * not found. Example: if tv_score is absent, the lookups through tv_mygendu succeed, id is left
   * at R.id.tv_score, and the message ends with that id's resource name. A child whose class does
   * not match its field fails with ClassCastException at the assignment instead of with this
   * message.
   */
  @NonNull
  public static ItemSuperZimuVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_c;
      // findChildViewById searches the descendants of rootView but never rootView itself, which is
      // why the root is taken by a cast further down.
      ImageView imageViewC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewC == null) {
        break missingId;
      }

      id = R.id.imageView_my;
      ImageView imageViewMy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMy == null) {
        break missingId;
      }

      id = R.id.imageView_t;
      ImageView imageViewT = ViewBindings.findChildViewById(rootView, id);
      if (imageViewT == null) {
        break missingId;
      }

      id = R.id.iv_gendu_xuanzhong;
      ImageView ivGenduXuanzhong = ViewBindings.findChildViewById(rootView, id);
      if (ivGenduXuanzhong == null) {
        break missingId;
      }

      id = R.id.iv_video_gendu_delete;
      ImageView ivVideoGenduDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGenduDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_click_gendu;
      LinearLayout llClickGendu = ViewBindings.findChildViewById(rootView, id);
      if (llClickGendu == null) {
        break missingId;
      }

      // The root doubles as llItmeBg. This cast throws ClassCastException if the layout's root is
      // not a ShapeLinearLayout, but only after the seven lookups above have passed, so a missing
      // earlier child is reported first.
      ShapeLinearLayout llItmeBg = (ShapeLinearLayout) rootView;

      id = R.id.ll_my_gendu;
      LinearLayout llMyGendu = ViewBindings.findChildViewById(rootView, id);
      if (llMyGendu == null) {
        break missingId;
      }

      id = R.id.ll_pingfen_item;
      ShapeLinearLayout llPingfenItem = ViewBindings.findChildViewById(rootView, id);
      if (llPingfenItem == null) {
        break missingId;
      }

      id = R.id.ll_tingshifan;
      LinearLayout llTingshifan = ViewBindings.findChildViewById(rootView, id);
      if (llTingshifan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stv_item_beisu;
      ShapeTextView stvItemBeisu = ViewBindings.findChildViewById(rootView, id);
      if (stvItemBeisu == null) {
        break missingId;
      }

      id = R.id.tv_click_gendu;
      TextView tvClickGendu = ViewBindings.findChildViewById(rootView, id);
      if (tvClickGendu == null) {
        break missingId;
      }

      id = R.id.tv_cn_text;
      TextView tvCnText = ViewBindings.findChildViewById(rootView, id);
      if (tvCnText == null) {
        break missingId;
      }

      id = R.id.tv_en_text;
      TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnText == null) {
        break missingId;
      }

      id = R.id.tv_mygendu;
      TextView tvMygendu = ViewBindings.findChildViewById(rootView, id);
      if (tvMygendu == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_jz;
      TextView tvScoreJz = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreJz == null) {
        break missingId;
      }

      id = R.id.tv_score_ll;
      TextView tvScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLl == null) {
        break missingId;
      }

      id = R.id.tv_score_wz;
      TextView tvScoreWz = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreWz == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_progress;
      TextView tvTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_tingshifan;
      TextView tvTingshifan = ViewBindings.findChildViewById(rootView, id);
      if (tvTingshifan == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups found a view; the root is cast again here for the
      // private rootView field.
      return new ItemSuperZimuVideoBinding((ShapeLinearLayout) rootView, imageViewC, imageViewMy,
          imageViewT, ivGenduXuanzhong, ivVideoGenduDelete, llBottomView, llClickGendu, llItmeBg,
          llMyGendu, llPingfenItem, llTingshifan, progressBar, stvItemBeisu, tvClickGendu, tvCnText,
          tvEnText, tvMygendu, tvScore, tvScoreJz, tvScoreLl, tvScoreWz, tvTime, tvTimeProgress,
          tvTingshifan);
    }
    // getResourceName gives the full package:type/entry form, so the message points at the exact
    // layout id; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
