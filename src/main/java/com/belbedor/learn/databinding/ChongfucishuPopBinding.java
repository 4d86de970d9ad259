/*
 * Gives typed access to the chongfucishu_pop layout, whose root must be a ShapeLinearLayout,
 * through twelve child fields. These are an edit field, cancel and confirm texts, and three groups
 * (infinite, next, pause), each a LinearLayout with its own ImageView and TextView. inflate
 * creates the tree and passes its root to bind. bind looks up each id in turn and builds the
 * binding only if all twelve are found; otherwise it throws, naming the first missing id. The
 * public final fields are fixed once the constructor has run, so callers always work on the views
 * found at bind time.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;

public final class ChongfucishuPopBinding implements ViewBinding {
  /**
   * Held with the ShapeLinearLayout type because bind casts the given root to it; getRoot returns
   * it with that type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * ShapeEditText from the com.hjq.shape library, found under R.id.set_chongfu_num; bind fails if
   * the layout has no view with that id.
   */
  @NonNull
  public final ShapeEditText setChongfuNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Container, icon and label of the infinite group are three separate lookups, so each of the
   * three ids must be present on its own.
   */
  @NonNull
  public final LinearLayout videoRepeatOverInfiniteBtn;

  @NonNull
  public final ImageView videoRepeatOverInfiniteImg;

  @NonNull
  public final TextView videoRepeatOverInfiniteTv;

  /**
   * The next group follows the same three-view pattern as the infinite group, with ids from
   * video_repeat_over_next_btn to video_repeat_over_next_tv.
   */
  @NonNull
  public final LinearLayout videoRepeatOverNextBtn;

  @NonNull
  public final ImageView videoRepeatOverNextImg;

  @NonNull
  public final TextView videoRepeatOverNextTv;

  /**
   * The pause group is the last of the three groups; its text view is the final lookup in bind.
   */
  @NonNull
  public final LinearLayout videoRepeatOverPauseBtn;

  @NonNull
  public final ImageView videoRepeatOverPauseImg;

  @NonNull
  public final TextView videoRepeatOverPauseTv;

  /**
   * Private constructor taking the root plus all twelve views in field order; only bind calls it,
   * after every lookup has succeeded.
   */
  private ChongfucishuPopBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText setChongfuNum, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull LinearLayout videoRepeatOverInfiniteBtn,
      @NonNull ImageView videoRepeatOverInfiniteImg, @NonNull TextView videoRepeatOverInfiniteTv,
      @NonNull LinearLayout videoRepeatOverNextBtn, @NonNull ImageView videoRepeatOverNextImg,
      @NonNull TextView videoRepeatOverNextTv, @NonNull LinearLayout videoRepeatOverPauseBtn,
      @NonNull ImageView videoRepeatOverPauseImg, @NonNull TextView videoRepeatOverPauseTv) {
    this.rootView = rootView;
    this.setChongfuNum = setChongfuNum;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.videoRepeatOverInfiniteBtn = videoRepeatOverInfiniteBtn;
    this.videoRepeatOverInfiniteImg = videoRepeatOverInfiniteImg;
    this.videoRepeatOverInfiniteTv = videoRepeatOverInfiniteTv;
    this.videoRepeatOverNextBtn = videoRepeatOverNextBtn;
    this.videoRepeatOverNextImg = videoRepeatOverNextImg;
    this.videoRepeatOverNextTv = videoRepeatOverNextTv;
    this.videoRepeatOverPauseBtn = videoRepeatOverPauseBtn;
    this.videoRepeatOverPauseImg = videoRepeatOverPauseImg;
    this.videoRepeatOverPauseTv = videoRepeatOverPauseTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChongfucishuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChongfucishuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ShapeLinearLayout root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.chongfucishu_pop, parent, false);
    // The manual attach keeps that root. parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChongfucishuPopBinding bind(@NonNull View rootView) {
    // id outlives the labelled block so the error path knows which lookup failed.
    int id;
    // Lookups run from top to bottom, and the first one that returns null breaks out here,
    // skipping the rest and the return. Example: if only video_repeat_over_next_img is missing,
    // the seven lookups before it succeed and id is left at R.id.video_repeat_over_next_img.
    missingId: {
      id = R.id.set_chongfu_num;
      ShapeEditText setChongfuNum = ViewBindings.findChildViewById(rootView, id);
      if (setChongfuNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_infinite_btn;
      LinearLayout videoRepeatOverInfiniteBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverInfiniteBtn == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_infinite_img;
      ImageView videoRepeatOverInfiniteImg = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverInfiniteImg == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_infinite_tv;
      TextView videoRepeatOverInfiniteTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverInfiniteTv == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_next_btn;
      LinearLayout videoRepeatOverNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverNextBtn == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_next_img;
      ImageView videoRepeatOverNextImg = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverNextImg == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_next_tv;
      TextView videoRepeatOverNextTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverNextTv == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_pause_btn;
      LinearLayout videoRepeatOverPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverPauseBtn == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_pause_img;
      ImageView videoRepeatOverPauseImg = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverPauseImg == null) {
        break missingId;
      }

      id = R.id.video_repeat_over_pause_tv;
      TextView videoRepeatOverPauseTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatOverPauseTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast throws ClassCastException if bind was
      // given a root of another type.
      return new ChongfucishuPopBinding((ShapeLinearLayout) rootView, setChongfuNum, tvCancel,
          tvConfirm, videoRepeatOverInfiniteBtn, videoRepeatOverInfiniteImg,
          videoRepeatOverInfiniteTv, videoRepeatOverNextBtn, videoRepeatOverNextImg,
          videoRepeatOverNextTv, videoRepeatOverPauseBtn, videoRepeatOverPauseImg,
          videoRepeatOverPauseTv);
    }
    // Converts the remembered id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
