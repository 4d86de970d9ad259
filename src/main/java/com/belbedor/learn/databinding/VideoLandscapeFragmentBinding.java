/*
 * Gives typed, final references to the views of the video_landscape_fragment layout. The layout is
 * a LinearLayout tree holding a SuperPlayerView, a SeekBar, two RecyclerViews and many image and
 * text controls. Callers either let inflate build the tree from R.layout.video_landscape_fragment
 * or pass an existing tree to bind. Both routes end in bind, which looks up every required id
 * under the root and only then calls the private constructor. A binding is therefore either
 * complete, with the root and all 29 child view fields set, or never created. Any missing id ends
 * in a NullPointerException that names it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class VideoLandscapeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view object handed to bind,
   * typed LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopVideo;

  @NonNull
  public final RecyclerView rvSubsectionView;

  @NonNull
  public final SeekBar sbPlayerViewProgress;

  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final TextView tvVideoItemZimuCn;

  @NonNull
  public final TextView tvVideoItemZimuEn;

  @NonNull
  public final ImageView videoChangeSubtitlesBtn;

  @NonNull
  public final ImageView videoClickReadBtn;

  @NonNull
  public final ShapeTextView videoDescCloseBtn;

  @NonNull
  public final LinearLayout videoDescLay;

  @NonNull
  public final TextView videoDetailsTitle;

  @NonNull
  public final RelativeLayout videoDetailsTitleView;

  @NonNull
  public final ImageView videoFrontBtn;

  @NonNull
  public final ImageView videoNextBtn;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final TextView videoPlayTime;

  @NonNull
  public final ImageView videoReadBtn;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Typed as FrameLayout, not ImageView. The ImageView with a similar name is the separate
   * videoRepeatImg field.
   */
  @NonNull
  public final FrameLayout videoRepeatBtn;

  @NonNull
  public final ImageView videoRepeatImg;

  @NonNull
  public final TextView videoRepeatNumType;

  @NonNull
  public final ImageView videoSetBtn;

  @NonNull
  public final ImageView videoSortBtn;

  @NonNull
  public final ImageView videoSpeedBtn;

  /**
   * Not the same view as videoSubtitlesView below. The ids video_subtitle_view and
   * video_subtitles_view differ only by the s, so check which one a change targets.
   */
  @NonNull
  public final LinearLayout videoSubtitleView;

  @NonNull
  public final ImageView videoSubtitlesCloseBtn;

  /**
   * A LinearLayout, so a click listener set here covers the whole container rather than a single
   * image.
   */
  @NonNull
  public final LinearLayout videoSubtitlesOpenBtn;

  @NonNull
  public final LinearLayout videoSubtitlesView;

  @NonNull
  public final TextView videoTime;

  /**
   * Private, so bind is the only way to get an instance. The constructor stores each reference
   * without checking it, relying on bind having already rejected every null lookup.
   */
  private VideoLandscapeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopVideo, @NonNull RecyclerView rvSubsectionView,
      @NonNull SeekBar sbPlayerViewProgress, @NonNull SuperPlayerView superPlayerView,
      @NonNull TextView tvVideoItemZimuCn, @NonNull TextView tvVideoItemZimuEn,
      @NonNull ImageView videoChangeSubtitlesBtn, @NonNull ImageView videoClickReadBtn,
      @NonNull ShapeTextView videoDescCloseBtn, @NonNull LinearLayout videoDescLay,
      @NonNull TextView videoDetailsTitle, @NonNull RelativeLayout videoDetailsTitleView,
      @NonNull ImageView videoFrontBtn, @NonNull ImageView videoNextBtn,
      @NonNull ImageView videoPlayBtn, @NonNull TextView videoPlayTime,
      @NonNull ImageView videoReadBtn, @NonNull RecyclerView videoRecyclerView,
      @NonNull FrameLayout videoRepeatBtn, @NonNull ImageView videoRepeatImg,
      @NonNull TextView videoRepeatNumType, @NonNull ImageView videoSetBtn,
      @NonNull ImageView videoSortBtn, @NonNull ImageView videoSpeedBtn,
      @NonNull LinearLayout videoSubtitleView, @NonNull ImageView videoSubtitlesCloseBtn,
      @NonNull LinearLayout videoSubtitlesOpenBtn, @NonNull LinearLayout videoSubtitlesView,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.flTopVideo = flTopVideo;
    this.rvSubsectionView = rvSubsectionView;
    this.sbPlayerViewProgress = sbPlayerViewProgress;
    this.superPlayerView = superPlayerView;
    this.tvVideoItemZimuCn = tvVideoItemZimuCn;
    this.tvVideoItemZimuEn = tvVideoItemZimuEn;
    this.videoChangeSubtitlesBtn = videoChangeSubtitlesBtn;
    this.videoClickReadBtn = videoClickReadBtn;
    this.videoDescCloseBtn = videoDescCloseBtn;
    this.videoDescLay = videoDescLay;
    this.videoDetailsTitle = videoDetailsTitle;
    this.videoDetailsTitleView = videoDetailsTitleView;
    this.videoFrontBtn = videoFrontBtn;
    this.videoNextBtn = videoNextBtn;
    this.videoPlayBtn = videoPlayBtn;
    this.videoPlayTime = videoPlayTime;
    this.videoReadBtn = videoReadBtn;
    this.videoRecyclerView = videoRecyclerView;
    this.videoRepeatBtn = videoRepeatBtn;
    this.videoRepeatImg = videoRepeatImg;
    this.videoRepeatNumType = videoRepeatNumType;
    this.videoSetBtn = videoSetBtn;
    this.videoSortBtn = videoSortBtn;
    this.videoSpeedBtn = videoSpeedBtn;
    this.videoSubtitleView = videoSubtitleView;
    this.videoSubtitlesCloseBtn = videoSubtitlesCloseBtn;
    this.videoSubtitlesOpenBtn = videoSubtitlesOpenBtn;
    this.videoSubtitlesView = videoSubtitlesView;
    this.videoTime = videoTime;
  }

  /**
   * Returns the same LinearLayout that bind received. For a fresh inflate with attachToParent
   * false, this root still has no parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
   * detached.
   */
  @NonNull
  public static VideoLandscapeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLandscapeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build the root's
    // LayoutParams from parent without adding it. The explicit addView below then attaches the
    // root when asked. With attachToParent true, parent must be non-null, otherwise addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.video_landscape_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the fresh tree also goes through bind, inflate fails the same way as bind when the
    // layout lacks a required id.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. The root must be a LinearLayout, or the
   * cast before the constructor call throws a ClassCastException.
   */
  @NonNull
  public static VideoLandscapeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first id that
    // was not found. Reaching the end of the block returns the binding and skips the throw after
    // it.
    missingId: {
      id = R.id.fl_top_video;
      // findChildViewById searches under rootView and returns null when nothing matches. The
      // generic result is cast to the declared variable type, so a view with the right id but the
      // wrong class fails with ClassCastException rather than null.
      FrameLayout flTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (flTopVideo == null) {
        break missingId;
      }

      id = R.id.rv_subsection_view;
      RecyclerView rvSubsectionView = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsectionView == null) {
        break missingId;
      }

      id = R.id.sb_player_view_progress;
      SeekBar sbPlayerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerViewProgress == null) {
        break missingId;
      }

      id = R.id.super_player_view;
      SuperPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_video_item_zimu_cn;
      TextView tvVideoItemZimuCn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemZimuCn == null) {
        break missingId;
      }

      id = R.id.tv_video_item_zimu_en;
      TextView tvVideoItemZimuEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemZimuEn == null) {
        break missingId;
      }

      id = R.id.video_change_subtitles_btn;
      ImageView videoChangeSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.video_click_read_btn;
      ImageView videoClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoClickReadBtn == null) {
        break missingId;
      }

      id = R.id.video_desc_close_btn;
      ShapeTextView videoDescCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDescCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_desc_lay;
      LinearLayout videoDescLay = ViewBindings.findChildViewById(rootView, id);
      if (videoDescLay == null) {
        break missingId;
      }

      id = R.id.video_details_title;
      TextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitle == null) {
        break missingId;
      }

      id = R.id.video_details_title_view;
      RelativeLayout videoDetailsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitleView == null) {
        break missingId;
      }

      id = R.id.video_front_btn;
      ImageView videoFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFrontBtn == null) {
        break missingId;
      }

      id = R.id.video_next_btn;
      ImageView videoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoNextBtn == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both video_play_time and
      // video_time are absent, id is R.id.video_play_time at the break, so only that one is
      // reported and video_time is never checked.
      id = R.id.video_play_time;
      TextView videoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTime == null) {
        break missingId;
      }

      id = R.id.video_read_btn;
      ImageView videoReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoReadBtn == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_repeat_btn;
      FrameLayout videoRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatBtn == null) {
        break missingId;
      }

      id = R.id.video_repeat_img;
      ImageView videoRepeatImg = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatImg == null) {
        break missingId;
      }

      id = R.id.video_repeat_num_type;
      TextView videoRepeatNumType = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatNumType == null) {
        break missingId;
      }

      id = R.id.video_set_btn;
      ImageView videoSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSetBtn == null) {
        break missingId;
      }

      id = R.id.video_sort_btn;
      ImageView videoSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSortBtn == null) {
        break missingId;
      }

      id = R.id.video_speed_btn;
      ImageView videoSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedBtn == null) {
        break missingId;
      }

      id = R.id.video_subtitle_view;
      LinearLayout videoSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitleView == null) {
        break missingId;
      }

      id = R.id.video_subtitles_close_btn;
      ImageView videoSubtitlesCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitlesCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_subtitles_open_btn;
      LinearLayout videoSubtitlesOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitlesOpenBtn == null) {
        break missingId;
      }

      id = R.id.video_subtitles_view;
      LinearLayout videoSubtitlesView = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitlesView == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all 29 child views were found.
      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The root itself is never looked up by id. It is only cast here, after every child check
      // has passed.
      return new VideoLandscapeFragmentBinding((LinearLayout) rootView, flTopVideo, rvSubsectionView,
          sbPlayerViewProgress, superPlayerView, tvVideoItemZimuCn, tvVideoItemZimuEn,
          videoChangeSubtitlesBtn, videoClickReadBtn, videoDescCloseBtn, videoDescLay,
          videoDetailsTitle, videoDetailsTitleView, videoFrontBtn, videoNextBtn, videoPlayBtn,
          videoPlayTime, videoReadBtn, videoRecyclerView, videoRepeatBtn, videoRepeatImg,
          videoRepeatNumType, videoSetBtn, videoSortBtn, videoSpeedBtn, videoSubtitleView,
          videoSubtitlesCloseBtn, videoSubtitlesOpenBtn, videoSubtitlesView, videoTime);
    }
    // The label and this String share the name missingId without clashing, since Java keeps labels
    // and variables apart. getResourceName turns the int id into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a null binding. The message ends with the resolved name,
    // for example with :id/video_time when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
