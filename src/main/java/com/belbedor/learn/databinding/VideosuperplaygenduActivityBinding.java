/*
 * Binds the views of the videosuperplaygendu_activity layout to typed final fields so callers can
 * reach them without repeated lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or calls bind directly on a view already
 * inflated from that layout. bind looks up all 24 child views by resource id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes them to the
 * private constructor in a fixed order. An instance holds no other state, and its fields never
 * change after construction.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class VideosuperplaygenduActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it receives to
   * LinearLayoutCompat, so the layout's root must be of that type or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field below is final and is set from a lookup that bind has already checked
   * against null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeImageView ivBookImage;

  @NonNull
  public final ImageView ivPlayControl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ShapeLinearLayout mp3PlayerView;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final ShapeTextView tvCancle;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final ShapeTextView tvFabu;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivDownloadFollow;

  @NonNull
  public final TextView tvEnSub;

  @NonNull
  public final TextView tvZhSub;

  @NonNull
  public final LinearLayout videoSubtitleView;

  @NonNull
  public final TextView videoItemSubsectionEn;

  @NonNull
  public final TextView videoItemSubsectionCn;

  /**
   * Parameters are positional and many share a type; eight of them are plain TextView. Swapping
   * tvEnSub and tvZhSub in bind's call would still compile but bind each field to the other's
   * view, so this order and the call in bind must stay in step.
   */
  private VideosuperplaygenduActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull ShapeImageView ivBookImage,
      @NonNull ImageView ivPlayControl, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottom1, @NonNull LinearLayout llTitle,
      @NonNull ShapeLinearLayout mp3PlayerView, @NonNull SeekBar seekbarProgress,
      @NonNull SuperPlayerView superPlayerView, @NonNull TextView tvBookName,
      @NonNull TextView tvBookTitle, @NonNull ShapeTextView tvCancle,
      @NonNull AppCompatTextView tvCollect, @NonNull ShapeTextView tvFabu,
      @NonNull ShapeTextView tvFollow, @NonNull TextView tvNumber, @NonNull TextView tvTime,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivDownloadFollow,
      @NonNull TextView tvEnSub,
      @NonNull TextView tvZhSub,
      @NonNull LinearLayout videoSubtitleView,
      @NonNull TextView videoItemSubsectionEn,
      @NonNull TextView videoItemSubsectionCn) {
    // Plain assignments only; no view is checked here, so all validation must already have
    // happened in bind.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBookImage = ivBookImage;
    this.ivPlayControl = ivPlayControl;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llTitle = llTitle;
    this.mp3PlayerView = mp3PlayerView;
    this.seekbarProgress = seekbarProgress;
    this.superPlayerView = superPlayerView;
    this.tvBookName = tvBookName;
    this.tvBookTitle = tvBookTitle;
    this.tvCancle = tvCancle;
    this.tvCollect = tvCollect;
    this.tvFabu = tvFabu;
    this.tvFollow = tvFollow;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.ivShare = ivShare;
    this.ivDownloadFollow = ivDownloadFollow;
    this.tvEnSub = tvEnSub;
    this.tvZhSub = tvZhSub;
    this.videoSubtitleView = videoSubtitleView;
    this.videoItemSubsectionEn = videoItemSubsectionEn;
    this.videoItemSubsectionCn = videoItemSubsectionCn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root object on every call, typed as LinearLayoutCompat rather than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static VideosuperplaygenduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied and the root is not
    // attached; the caller must add getRoot() to a hierarchy itself, for example through an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosuperplaygenduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only to build
    // layout parameters and returns the inflated root. With true it would return the parent
    // instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.videosuperplaygendu_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it; the
      // root is appended after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosuperplaygenduActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and leaving id set to
    // the resource that was missing. The label and the String local further down share a name but
    // live in separate namespaces.
    missingId: {
      // For example, if iv_back is found but iv_book_image is not, the block is left with id equal
      // to R.id.iv_book_image, and the exception message names that resource.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book_image;
      ShapeImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.iv_play_control;
      ImageView ivPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayControl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mp3PlayerView;
      ShapeLinearLayout mp3PlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mp3PlayerView == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.superPlayerView;
      // The declared type of each local decides the cast applied to findChildViewById's generic
      // result. A layout element whose class does not match, such as a superPlayerView that is not
      // a SuperPlayerView, fails with a ClassCastException rather than being reported as missing.
      SuperPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      ShapeTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_fabu;
      ShapeTextView tvFabu = ViewBindings.findChildViewById(rootView, id);
      if (tvFabu == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ShapeTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_download_follow;
      ImageView ivDownloadFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFollow == null) {
        break missingId;
      }

      id = R.id.tv_en_sub;
      TextView tvEnSub = ViewBindings.findChildViewById(rootView, id);
      if (tvEnSub == null) {
        break missingId;
      }

      id = R.id.tv_zh_sub;
      TextView tvZhSub = ViewBindings.findChildViewById(rootView, id);
      if (tvZhSub == null) {
        break missingId;
      }

      id = R.id.video_subtitle_view;
      LinearLayout videoSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitleView == null) {
        break missingId;
      }

      id = R.id.video_item_subsection_en;
      TextView videoItemSubsectionEn = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSubsectionEn == null) {
        break missingId;
      }

      id = R.id.video_item_subsection_cn;
      TextView videoItemSubsectionCn = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSubsectionCn == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the cast here is what fixes the root type to
      // LinearLayoutCompat.
      return new VideosuperplaygenduActivityBinding((LinearLayoutCompat) rootView, ivBack,
          ivBookImage, ivPlayControl, llBottom, llBottom1, llTitle, mp3PlayerView, seekbarProgress,
          superPlayerView, tvBookName, tvBookTitle, tvCancle, tvCollect, tvFabu, tvFollow, tvNumber,
          tvTime,
          ivShare, ivDownloadFollow, tvEnSub, tvZhSub, videoSubtitleView, videoItemSubsectionEn, videoItemSubsectionCn);
    }
    // Reachable only through a break, so id always holds a lookup that returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
