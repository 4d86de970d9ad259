/*
 * Wraps the essay_chapter_details_activity layout in an object whose final fields hold typed
 * references to its child views, so callers reach them without their own findViewById calls. The
 * two inflate methods build the view tree from that layout and hand its root to bind. bind looks
 * up every required child by id and either builds the binding through the private constructor or
 * throws NullPointerException naming the first id it could not find. Once built, the binding keeps
 * no state beyond these references, and getRoot returns the same LinearLayout on every call.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class EssayChapterDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which narrows the
   * interface's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout essayBottomView;

  @NonNull
  public final LinearLayout essayChangeSubtitlesBtn;

  @NonNull
  public final TextView essayChapterTitle;

  @NonNull
  public final TextView essayChapterVideoTime;

  @NonNull
  public final LinearLayout essayClickReadBtn;

  @NonNull
  public final ImageView essayCollectBtn;

  @NonNull
  public final LinearLayout essayFunctionView;

  @NonNull
  public final ImageView essayNextBtn;

  @NonNull
  public final ShapeTextView essayNumTv;

  @NonNull
  public final ImageView essayPlayBtn;

  @NonNull
  public final SeekBar essayPlayerProgress;

  @NonNull
  public final FrameLayout essayPlayerView;

  @NonNull
  public final ImageView essayPrevBtn;

  @NonNull
  public final LinearLayout essayReadBtn;

  /**
   * Only the reference is stored; no adapter or layout manager is set on it here, so the caller
   * must attach both before the list can show items.
   */
  @NonNull
  public final RecyclerView essayRecyclerView;

  @NonNull
  public final LinearLayout essayRepeatBtn;

  @NonNull
  public final ShapeTextView essaySaveImgBtn;

  @NonNull
  public final ImageView essaySetBtn;

  /**
   * Declared as plain View, so whatever view class carries R.id.essay_shadow_view in the layout
   * satisfies bind, and callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View essayShadowView;

  @NonNull
  public final ImageView essayShareBtn;

  @NonNull
  public final ImageView essayShrinkBtn;

  @NonNull
  public final LinearLayout essaySortBtn;

  @NonNull
  public final LinearLayout essaySpeedBtn;

  @NonNull
  public final ShapeTextView essayTagTv;

  @NonNull
  public final LinearLayout essayTimeView;

  @NonNull
  public final LinearLayout essayTopView;

  /**
   * The layout must place this exact class, or a subclass, under R.id.essay_vod_player_view; any
   * other class under that id makes the assignment in bind throw ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final SuperPlayerView essayVodPlayerView;

  @NonNull
  public final ImageView imgChangeSubtitles;

  @NonNull
  public final ImageView imgEssayClickRead;

  @NonNull
  public final ImageView imgEssayRead;

  @NonNull
  public final ImageView imgEssayRepeat;

  @NonNull
  public final ImageView imgEssaySort;

  @NonNull
  public final ImageView imgEssaySpeed;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeSubtitles;

  @NonNull
  public final TextView tvEssayClickRead;

  @NonNull
  public final TextView tvEssayRead;

  @NonNull
  public final TextView tvEssayRepeat;

  @NonNull
  public final TextView tvEssaySort;

  @NonNull
  public final TextView tvEssaySpeed;

  @NonNull
  public final ShapeTextView videoDescCloseBtn;

  @NonNull
  public final LinearLayout videoDescLay;

  @NonNull
  public final TextView videoRepeatNumType;

  @NonNull
  public final TextView videoSubtitleTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null;
   * each parameter is stored unchanged in the field of the same name.
   */
  private EssayChapterDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout essayBottomView, @NonNull LinearLayout essayChangeSubtitlesBtn,
      @NonNull TextView essayChapterTitle, @NonNull TextView essayChapterVideoTime,
      @NonNull LinearLayout essayClickReadBtn, @NonNull ImageView essayCollectBtn,
      @NonNull LinearLayout essayFunctionView, @NonNull ImageView essayNextBtn,
      @NonNull ShapeTextView essayNumTv, @NonNull ImageView essayPlayBtn,
      @NonNull SeekBar essayPlayerProgress, @NonNull FrameLayout essayPlayerView,
      @NonNull ImageView essayPrevBtn, @NonNull LinearLayout essayReadBtn,
      @NonNull RecyclerView essayRecyclerView, @NonNull LinearLayout essayRepeatBtn,
      @NonNull ShapeTextView essaySaveImgBtn, @NonNull ImageView essaySetBtn,
      @NonNull View essayShadowView, @NonNull ImageView essayShareBtn,
      @NonNull ImageView essayShrinkBtn, @NonNull LinearLayout essaySortBtn,
      @NonNull LinearLayout essaySpeedBtn, @NonNull ShapeTextView essayTagTv,
      @NonNull LinearLayout essayTimeView, @NonNull LinearLayout essayTopView,
      @NonNull SuperPlayerView essayVodPlayerView, @NonNull ImageView imgChangeSubtitles,
      @NonNull ImageView imgEssayClickRead, @NonNull ImageView imgEssayRead,
      @NonNull ImageView imgEssayRepeat, @NonNull ImageView imgEssaySort,
      @NonNull ImageView imgEssaySpeed, @NonNull TitleBar titleBar,
      @NonNull TextView tvChangeSubtitles, @NonNull TextView tvEssayClickRead,
      @NonNull TextView tvEssayRead, @NonNull TextView tvEssayRepeat,
      @NonNull TextView tvEssaySort, @NonNull TextView tvEssaySpeed,
      @NonNull ShapeTextView videoDescCloseBtn, @NonNull LinearLayout videoDescLay,
      @NonNull TextView videoRepeatNumType, @NonNull TextView videoSubtitleTitle) {
    this.rootView = rootView;
    this.essayBottomView = essayBottomView;
    this.essayChangeSubtitlesBtn = essayChangeSubtitlesBtn;
    this.essayChapterTitle = essayChapterTitle;
    this.essayChapterVideoTime = essayChapterVideoTime;
    this.essayClickReadBtn = essayClickReadBtn;
    this.essayCollectBtn = essayCollectBtn;
    this.essayFunctionView = essayFunctionView;
    this.essayNextBtn = essayNextBtn;
    this.essayNumTv = essayNumTv;
    this.essayPlayBtn = essayPlayBtn;
    this.essayPlayerProgress = essayPlayerProgress;
    this.essayPlayerView = essayPlayerView;
    this.essayPrevBtn = essayPrevBtn;
    this.essayReadBtn = essayReadBtn;
    this.essayRecyclerView = essayRecyclerView;
    this.essayRepeatBtn = essayRepeatBtn;
    this.essaySaveImgBtn = essaySaveImgBtn;
    this.essaySetBtn = essaySetBtn;
    this.essayShadowView = essayShadowView;
    this.essayShareBtn = essayShareBtn;
    this.essayShrinkBtn = essayShrinkBtn;
    this.essaySortBtn = essaySortBtn;
    this.essaySpeedBtn = essaySpeedBtn;
    this.essayTagTv = essayTagTv;
    this.essayTimeView = essayTimeView;
    this.essayTopView = essayTopView;
    this.essayVodPlayerView = essayVodPlayerView;
    this.imgChangeSubtitles = imgChangeSubtitles;
    this.imgEssayClickRead = imgEssayClickRead;
    this.imgEssayRead = imgEssayRead;
    this.imgEssayRepeat = imgEssayRepeat;
    this.imgEssaySort = imgEssaySort;
    this.imgEssaySpeed = imgEssaySpeed;
    this.titleBar = titleBar;
    this.tvChangeSubtitles = tvChangeSubtitles;
    this.tvEssayClickRead = tvEssayClickRead;
    this.tvEssayRead = tvEssayRead;
    this.tvEssayRepeat = tvEssayRepeat;
    this.tvEssaySort = tvEssaySort;
    this.tvEssaySpeed = tvEssaySpeed;
    this.videoDescCloseBtn = videoDescCloseBtn;
    this.videoDescLay = videoDescLay;
    this.videoRepeatNumType = videoRepeatNumType;
    this.videoSubtitleTitle = videoSubtitleTitle;
  }

  /**
   * Returns the view that was passed to bind; adding it to a window or a parent is up to the
   * caller unless the three-argument inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams built from the
   * layout's own width and height attributes.
   */
  @NonNull
  public static EssayChapterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is then used to add the
   * root; with false, parent may be null and only affects the LayoutParams the root receives.
   */
  @NonNull
  public static EssayChapterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: with true, LayoutInflater.inflate
    // returns the parent instead of the new root, and bind would then search and cast the wrong
    // view. Passing parent still lets the inflater build LayoutParams of the parent's type for the
    // root.
    View root = inflater.inflate(R.layout.essay_chapter_details_activity, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the view added here is the same root that is handed to
      // bind.
      parent.addView(root);
    }
    // bind can still throw here, so a call that attached the root may fail after the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate, as long as the view itself is a
   * LinearLayout and every required id appears below it.
   */
  @NonNull
  public static EssayChapterDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The only normal exit from this labeled block is the return at its end, so the code after the
    // block runs only after a break, with id still holding the resource id of the view that was
    // not found.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing, the
      // message names the one earliest in that order; essay_bottom_view would be reported before
      // any other.
      id = R.id.essay_bottom_view;
      // findChildViewById looks below rootView and returns null when no view carries the id. A
      // view that exists under the id but has another class is not caught by the null check,
      // because the assignment's implicit cast then throws ClassCastException.
      LinearLayout essayBottomView = ViewBindings.findChildViewById(rootView, id);
      if (essayBottomView == null) {
        break missingId;
      }

      id = R.id.essay_change_subtitles_btn;
      LinearLayout essayChangeSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayChangeSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.essay_chapter_title;
      TextView essayChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (essayChapterTitle == null) {
        break missingId;
      }

      id = R.id.essay_chapter_video_time;
      TextView essayChapterVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (essayChapterVideoTime == null) {
        break missingId;
      }

      id = R.id.essay_click_read_btn;
      LinearLayout essayClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayClickReadBtn == null) {
        break missingId;
      }

      id = R.id.essay_collect_btn;
      ImageView essayCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayCollectBtn == null) {
        break missingId;
      }

      id = R.id.essay_function_view;
      LinearLayout essayFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (essayFunctionView == null) {
        break missingId;
      }

      id = R.id.essay_next_btn;
      ImageView essayNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayNextBtn == null) {
        break missingId;
      }

      id = R.id.essay_num_tv;
      ShapeTextView essayNumTv = ViewBindings.findChildViewById(rootView, id);
      if (essayNumTv == null) {
        break missingId;
      }

      id = R.id.essay_play_btn;
      ImageView essayPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayPlayBtn == null) {
        break missingId;
      }

      id = R.id.essay_player_progress;
      SeekBar essayPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (essayPlayerProgress == null) {
        break missingId;
      }

      id = R.id.essay_player_view;
      FrameLayout essayPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (essayPlayerView == null) {
        break missingId;
      }

      id = R.id.essay_prev_btn;
      ImageView essayPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayPrevBtn == null) {
        break missingId;
      }

      id = R.id.essay_read_btn;
      LinearLayout essayReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayReadBtn == null) {
        break missingId;
      }

      id = R.id.essay_recycler_view;
      RecyclerView essayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (essayRecyclerView == null) {
        break missingId;
      }

      id = R.id.essay_repeat_btn;
      LinearLayout essayRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayRepeatBtn == null) {
        break missingId;
      }

      id = R.id.essay_save_img_btn;
      ShapeTextView essaySaveImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (essaySaveImgBtn == null) {
        break missingId;
      }

      id = R.id.essay_set_btn;
      ImageView essaySetBtn = ViewBindings.findChildViewById(rootView, id);
      if (essaySetBtn == null) {
        break missingId;
      }

      id = R.id.essay_shadow_view;
      // Declared as View, so this check only tests that the id is present; no particular class is
      // required.
      View essayShadowView = ViewBindings.findChildViewById(rootView, id);
      if (essayShadowView == null) {
        break missingId;
      }

      id = R.id.essay_share_btn;
      ImageView essayShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayShareBtn == null) {
        break missingId;
      }

      id = R.id.essay_shrink_btn;
      ImageView essayShrinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayShrinkBtn == null) {
        break missingId;
      }

      id = R.id.essay_sort_btn;
      LinearLayout essaySortBtn = ViewBindings.findChildViewById(rootView, id);
      if (essaySortBtn == null) {
        break missingId;
      }

      id = R.id.essay_speed_btn;
      LinearLayout essaySpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (essaySpeedBtn == null) {
        break missingId;
      }

      id = R.id.essay_tag_tv;
      ShapeTextView essayTagTv = ViewBindings.findChildViewById(rootView, id);
      if (essayTagTv == null) {
        break missingId;
      }

      id = R.id.essay_time_view;
      LinearLayout essayTimeView = ViewBindings.findChildViewById(rootView, id);
      if (essayTimeView == null) {
        break missingId;
      }

      id = R.id.essay_top_view;
      LinearLayout essayTopView = ViewBindings.findChildViewById(rootView, id);
      if (essayTopView == null) {
        break missingId;
      }

      id = R.id.essay_vod_player_view;
      SuperPlayerView essayVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (essayVodPlayerView == null) {
        break missingId;
      }

      id = R.id.img_change_subtitles;
      ImageView imgChangeSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeSubtitles == null) {
        break missingId;
      }

      id = R.id.img_essay_click_read;
      ImageView imgEssayClickRead = ViewBindings.findChildViewById(rootView, id);
      if (imgEssayClickRead == null) {
        break missingId;
      }

      id = R.id.img_essay_read;
      ImageView imgEssayRead = ViewBindings.findChildViewById(rootView, id);
      if (imgEssayRead == null) {
        break missingId;
      }

      id = R.id.img_essay_repeat;
      ImageView imgEssayRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgEssayRepeat == null) {
        break missingId;
      }

      id = R.id.img_essay_sort;
      ImageView imgEssaySort = ViewBindings.findChildViewById(rootView, id);
      if (imgEssaySort == null) {
        break missingId;
      }

      id = R.id.img_essay_speed;
      ImageView imgEssaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgEssaySpeed == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_subtitles;
      TextView tvChangeSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubtitles == null) {
        break missingId;
      }

      id = R.id.tv_essay_click_read;
      TextView tvEssayClickRead = ViewBindings.findChildViewById(rootView, id);
      if (tvEssayClickRead == null) {
        break missingId;
      }

      id = R.id.tv_essay_read;
      TextView tvEssayRead = ViewBindings.findChildViewById(rootView, id);
      if (tvEssayRead == null) {
        break missingId;
      }

      id = R.id.tv_essay_repeat;
      TextView tvEssayRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvEssayRepeat == null) {
        break missingId;
      }

      id = R.id.tv_essay_sort;
      TextView tvEssaySort = ViewBindings.findChildViewById(rootView, id);
      if (tvEssaySort == null) {
        break missingId;
      }

      id = R.id.tv_essay_speed;
      TextView tvEssaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvEssaySpeed == null) {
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

      id = R.id.video_repeat_num_type;
      TextView videoRepeatNumType = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatNumType == null) {
        break missingId;
      }

      // Last check: getting past it means every lookup found its view, so all @NonNull fields of
      // the new binding really are non-null.
      id = R.id.video_subtitle_title;
      TextView videoSubtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitleTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root class throws
      // ClassCastException here, even though all children were found.
      return new EssayChapterDetailsActivityBinding((LinearLayout) rootView, essayBottomView,
          essayChangeSubtitlesBtn, essayChapterTitle, essayChapterVideoTime, essayClickReadBtn,
          essayCollectBtn, essayFunctionView, essayNextBtn, essayNumTv, essayPlayBtn,
          essayPlayerProgress, essayPlayerView, essayPrevBtn, essayReadBtn, essayRecyclerView,
          essayRepeatBtn, essaySaveImgBtn, essaySetBtn, essayShadowView, essayShareBtn,
          essayShrinkBtn, essaySortBtn, essaySpeedBtn, essayTagTv, essayTimeView, essayTopView,
          essayVodPlayerView, imgChangeSubtitles, imgEssayClickRead, imgEssayRead, imgEssayRepeat,
          imgEssaySort, imgEssaySpeed, titleBar, tvChangeSubtitles, tvEssayClickRead, tvEssayRead,
          tvEssayRepeat, tvEssaySort, tvEssaySpeed, videoDescCloseBtn, videoDescLay,
          videoRepeatNumType, videoSubtitleTitle);
    }
    // For a layout with no essay_bottom_view, getResourceName gives the full name, for example
    // "com.belbedor.learn:id/essay_bottom_view", which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no binding is ever built with a missing view, and
    // no fields are set on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
