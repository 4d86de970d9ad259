/*
 * Binds the views of the day_sentence_share_dialog layout to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up twenty child ids in a fixed order beneath the
 * root and hands the results, with the root cast to FrameLayout, to the private constructor. The
 * first id whose lookup returns null stops the sequence and is reported by resource name in a
 * thrown NullPointerException, so a returned binding always has every field set. Instances keep
 * only these view references.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class DaySentenceShareDialogBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the passed root to FrameLayout only after every child
   * lookup succeeds, so a missing child is reported before a root of the wrong class, which fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView daySentenceShareAudioTime;

  @NonNull
  public final ShapeLinearLayout daySentenceShareAudioView;

  @NonNull
  public final TextView daySentenceShareBookTitle;

  @NonNull
  public final TextView daySentenceShareChTitle;

  @NonNull
  public final ImageView daySentenceShareCloseBtn;

  @NonNull
  public final ImageView daySentenceShareCodeIcon;

  @NonNull
  public final LinearLayout daySentenceShareDownBtn;

  @NonNull
  public final TextView daySentenceShareEnTitle;

  @NonNull
  public final ImageView daySentenceShareImage;

  /**
   * Typed as CardView, unlike daySentenceShareImage just above, which is the ImageView bound from
   * day_sentence_share_image.
   */
  @NonNull
  public final CardView daySentenceShareImageView;

  /**
   * Fields from here through daySentenceShareOriginalView form a second group whose ids add an
   * original_ segment to those of the first group. bind requires both groups, so dropping either
   * copy from the layout makes bind throw.
   */
  @NonNull
  public final TextView daySentenceShareOriginalAudioTime;

  @NonNull
  public final ShapeLinearLayout daySentenceShareOriginalAudioView;

  @NonNull
  public final TextView daySentenceShareOriginalBookTitle;

  @NonNull
  public final TextView daySentenceShareOriginalChTitle;

  @NonNull
  public final ImageView daySentenceShareOriginalCodeIcon;

  @NonNull
  public final TextView daySentenceShareOriginalEnTitle;

  @NonNull
  public final ImageView daySentenceShareOriginalImage;

  @NonNull
  public final FrameLayout daySentenceShareOriginalView;

  @NonNull
  public final LinearLayout daySentenceShareWechatBtn;

  @NonNull
  public final ShapeLinearLayout daySentenceShareWechatMomentsBtn;

  private DaySentenceShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView daySentenceShareAudioTime,
      @NonNull ShapeLinearLayout daySentenceShareAudioView,
      @NonNull TextView daySentenceShareBookTitle, @NonNull TextView daySentenceShareChTitle,
      @NonNull ImageView daySentenceShareCloseBtn, @NonNull ImageView daySentenceShareCodeIcon,
      @NonNull LinearLayout daySentenceShareDownBtn, @NonNull TextView daySentenceShareEnTitle,
      @NonNull ImageView daySentenceShareImage, @NonNull CardView daySentenceShareImageView,
      @NonNull TextView daySentenceShareOriginalAudioTime,
      @NonNull ShapeLinearLayout daySentenceShareOriginalAudioView,
      @NonNull TextView daySentenceShareOriginalBookTitle,
      @NonNull TextView daySentenceShareOriginalChTitle,
      @NonNull ImageView daySentenceShareOriginalCodeIcon,
      @NonNull TextView daySentenceShareOriginalEnTitle,
      @NonNull ImageView daySentenceShareOriginalImage,
      @NonNull FrameLayout daySentenceShareOriginalView,
      @NonNull LinearLayout daySentenceShareWechatBtn,
      @NonNull ShapeLinearLayout daySentenceShareWechatMomentsBtn) {
    this.rootView = rootView;
    this.daySentenceShareAudioTime = daySentenceShareAudioTime;
    this.daySentenceShareAudioView = daySentenceShareAudioView;
    this.daySentenceShareBookTitle = daySentenceShareBookTitle;
    this.daySentenceShareChTitle = daySentenceShareChTitle;
    this.daySentenceShareCloseBtn = daySentenceShareCloseBtn;
    this.daySentenceShareCodeIcon = daySentenceShareCodeIcon;
    this.daySentenceShareDownBtn = daySentenceShareDownBtn;
    this.daySentenceShareEnTitle = daySentenceShareEnTitle;
    this.daySentenceShareImage = daySentenceShareImage;
    this.daySentenceShareImageView = daySentenceShareImageView;
    this.daySentenceShareOriginalAudioTime = daySentenceShareOriginalAudioTime;
    this.daySentenceShareOriginalAudioView = daySentenceShareOriginalAudioView;
    this.daySentenceShareOriginalBookTitle = daySentenceShareOriginalBookTitle;
    this.daySentenceShareOriginalChTitle = daySentenceShareOriginalChTitle;
    this.daySentenceShareOriginalCodeIcon = daySentenceShareOriginalCodeIcon;
    this.daySentenceShareOriginalEnTitle = daySentenceShareOriginalEnTitle;
    this.daySentenceShareOriginalImage = daySentenceShareOriginalImage;
    this.daySentenceShareOriginalView = daySentenceShareOriginalView;
    this.daySentenceShareWechatBtn = daySentenceShareWechatBtn;
    this.daySentenceShareWechatMomentsBtn = daySentenceShareWechatMomentsBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, so the covariant return type spares callers a cast.
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have nothing to become LayoutParams for
   * and are dropped; a later addView gives the view the container's default params.
   */
  @NonNull
  public static DaySentenceShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root's
    // layout_ attributes, and attaching is done below so that bind gets the layout root; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.day_sentence_share_dialog, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySentenceShareDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // Every null lookup breaks out of this block, and success returns from inside it, so the
    // statements after the block run only on failure.
    missingId: {
      id = R.id.day_sentence_share_audio_time;
      // findChildViewById searches below the root, not the root itself, and yields null when
      // rootView is not a ViewGroup. Its type is inferred from the variable, so a view with this
      // id but an unrelated class throws ClassCastException here.
      TextView daySentenceShareAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareAudioTime == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_audio_view;
      ShapeLinearLayout daySentenceShareAudioView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareAudioView == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_book_title;
      TextView daySentenceShareBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareBookTitle == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_ch_title;
      TextView daySentenceShareChTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareChTitle == null) {
        break missingId;
      }

      // Lookups run in field order and the first miss wins. If both close_btn and down_btn were
      // absent, the break happens at close_btn, id keeps that value, and only close_btn is
      // reported.
      id = R.id.day_sentence_share_close_btn;
      ImageView daySentenceShareCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareCloseBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_code_icon;
      ImageView daySentenceShareCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareCodeIcon == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_down_btn;
      LinearLayout daySentenceShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareDownBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_en_title;
      TextView daySentenceShareEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareEnTitle == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_image;
      ImageView daySentenceShareImage = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareImage == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_image_view;
      CardView daySentenceShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareImageView == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_audio_time;
      TextView daySentenceShareOriginalAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalAudioTime == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_audio_view;
      ShapeLinearLayout daySentenceShareOriginalAudioView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalAudioView == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_book_title;
      TextView daySentenceShareOriginalBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalBookTitle == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_ch_title;
      TextView daySentenceShareOriginalChTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalChTitle == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_code_icon;
      ImageView daySentenceShareOriginalCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalCodeIcon == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_en_title;
      TextView daySentenceShareOriginalEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalEnTitle == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_image;
      ImageView daySentenceShareOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalImage == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_original_view;
      FrameLayout daySentenceShareOriginalView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareOriginalView == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_wechat_btn;
      LinearLayout daySentenceShareWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareWechatBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_share_wechat_moments_btn;
      ShapeLinearLayout daySentenceShareWechatMomentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceShareWechatMomentsBtn == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; this cast is the only type check on the
      // root itself.
      return new DaySentenceShareDialogBinding((FrameLayout) rootView, daySentenceShareAudioTime,
          daySentenceShareAudioView, daySentenceShareBookTitle, daySentenceShareChTitle,
          daySentenceShareCloseBtn, daySentenceShareCodeIcon, daySentenceShareDownBtn,
          daySentenceShareEnTitle, daySentenceShareImage, daySentenceShareImageView,
          daySentenceShareOriginalAudioTime, daySentenceShareOriginalAudioView,
          daySentenceShareOriginalBookTitle, daySentenceShareOriginalChTitle,
          daySentenceShareOriginalCodeIcon, daySentenceShareOriginalEnTitle,
          daySentenceShareOriginalImage, daySentenceShareOriginalView, daySentenceShareWechatBtn,
          daySentenceShareWechatMomentsBtn);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.belbedor.learn:id/day_sentence_share_close_btn, and itself throws
    // Resources.NotFoundException for an id it cannot resolve. The local name does not clash with
    // the label, which lives in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException with the resource name appended to
    // the fixed prefix, rather than as null fields later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
