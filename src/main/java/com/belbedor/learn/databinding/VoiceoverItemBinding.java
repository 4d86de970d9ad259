/*
 * Binds the voiceover_item layout, rooted at a ConstraintLayout, to eight typed final child
 * fields. inflate creates the layout and hands the root to bind, or bind is called on a view
 * already inflated from it. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it passes all eight children to the
 * private constructor.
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

public final class VoiceoverItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final AppCompatImageView voiceoverImg;

  @NonNull
  public final TextView voiceoverPlayCount;

  @NonNull
  public final TextView voiceoverTime;

  @NonNull
  public final TextView voiceoverTitle;

  /**
   * Positional, with three AppCompatImageView and five TextView parameters. Swapping ivCollect and
   * ivLike, or tvCollect and tvLike, at the call in bind would compile yet attach each field to
   * the other's view.
   */
  private VoiceoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivLike,
      @NonNull TextView tvCollect, @NonNull TextView tvLike,
      @NonNull AppCompatImageView voiceoverImg, @NonNull TextView voiceoverPlayCount,
      @NonNull TextView voiceoverTime, @NonNull TextView voiceoverTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
    this.voiceoverImg = voiceoverImg;
    this.voiceoverPlayCount = voiceoverPlayCount;
    this.voiceoverTime = voiceoverTime;
    this.voiceoverTitle = voiceoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.voiceover_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceoverItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The first lookup that returns null breaks out with id left at its resource; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.iv_collect;
      // The declared AppCompatImageView type forces a cast, so an element of another class fails
      // with a ClassCastException rather than being reported missing.
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.voiceover_img;
      AppCompatImageView voiceoverImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceoverImg == null) {
        break missingId;
      }

      id = R.id.voiceover_play_count;
      TextView voiceoverPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceoverPlayCount == null) {
        break missingId;
      }

      id = R.id.voiceover_time;
      TextView voiceoverTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceoverTime == null) {
        break missingId;
      }

      id = R.id.voiceover_title;
      TextView voiceoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceoverTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new VoiceoverItemBinding((ConstraintLayout) rootView, ivCollect, ivLike, tvCollect,
          tvLike, voiceoverImg, voiceoverPlayCount, voiceoverTime, voiceoverTitle);
    }
    // id is the resource that broke the block, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
