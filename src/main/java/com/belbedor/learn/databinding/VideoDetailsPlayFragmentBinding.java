/*
 * Holds typed references to the views of the video_details_play_fragment layout so that calling
 * code can reach them as fields instead of looking each one up. An instance comes from one of the
 * two inflate methods, which inflate the layout and pass its root to bind, or from calling bind on
 * a root that is already inflated. bind looks up the child views by id in a fixed order, stops at
 * the first one that is absent, and throws with that id's resource name. When all are present it
 * passes them, in order, to the private constructor, which stores them in final fields that
 * callers read directly. One view, videoDlnaMp3Btn, is instead looked up inside the constructor,
 * and bind does not check it.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and there are no setters, so a binding keeps pointing at the views of the single inflated tree
 * it was built from. The views themselves are still mutable.
 */
public final class VideoDetailsPlayFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to LinearLayout, so a layout whose root is another
   * view type fails with ClassCastException. The same object is also stored in videoPlayView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout superPlayerFrame;

  /**
   * Typed as SuperPlayerView, so the player's own methods can be called without a cast. The view
   * under super_player_view in the layout must be that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final FrameLayout topVideoView;

  /**
   * Several controls are bound as a LinearLayout Btn plus a separate ImageView Img and TextView Tv
   * (ChangeSubtitles, ClickRead, Repeat, Sort, Speed). The Btn field is the container, so an icon
   * or label is changed through the matching Img or Tv field, not through Btn.
   */
  @NonNull
  public final LinearLayout videoBottomAllView;

  @NonNull
  public final LinearLayout videoBottomBtnView;

  @NonNull
  public final LinearLayout videoChangeSubtitlesBtn;

  @NonNull
  public final ImageView videoChangeSubtitlesImg;

  @NonNull
  public final TextView videoChangeSubtitlesTv;

  @NonNull
  public final LinearLayout videoChapterTitleView;

  @NonNull
  public final LinearLayout videoClickReadBtn;

  @NonNull
  public final ImageView videoClickReadImg;

  @NonNull
  public final TextView videoClickReadTv;

  /**
   * Typed exactly as ShapeTextView, so that class's extra methods are available. The layout must
   * use that class under this id, or the cast in bind fails.
   */
  @NonNull
  public final ShapeTextView videoDescCloseBtn;

  @NonNull
  public final LinearLayout videoDescLay;

  @NonNull
  public final TextView videoDetailsChapterTitle;

  @NonNull
  public final TextView videoDetailsTitle;

  @NonNull
  public final ImageView videoDlnaBtn;

  public final ImageView videoDlnaMp3Btn;

  @NonNull
  public final ShapeTextView videoDlnaCloseBtn;

  @NonNull
  public final ShapeTextView videoDlnaFeedBackBtn;

  @NonNull
  public final ShapeTextView videoDlnaSwitchBtn;

  @NonNull
  public final ShapeTextView videoDlnaSwitchSubtitlesBtn;

  @NonNull
  public final LinearLayout videoDlnaView;

  @NonNull
  public final ImageView videoFrontBtn;

  /**
   * Names containing Full have counterparts without it: videoPlayBtn and videoFullPlayBtn,
   * videoSbPlayerViewProgress and videoFullSbPlayerViewProgress, and so on. They are bound from
   * different ids, so they are separate objects, and a progress, icon or text set on one does not
   * appear on the other.
   */
  @NonNull
  public final LinearLayout videoFullBottomView;

  @NonNull
  public final ImageView videoFullChangeSubtitlesBtn;

  @NonNull
  public final ImageView videoFullClickReadBtn;

  @NonNull
  public final TextView videoFullDetailsTitle;

  @NonNull
  public final RelativeLayout videoFullDetailsTitleView;

  @NonNull
  public final ImageView videoFullFrontBtn;

  @NonNull
  public final ImageView videoFullNextBtn;

  @NonNull
  public final ImageView videoFullPlayBtn;

  @NonNull
  public final TextView videoFullPlayTime;

  @NonNull
  public final ImageView videoFullReadBtn;

  /**
   * One of four RecyclerView fields. The binding only finds them, so an adapter and a layout
   * manager must be attached by the caller before any items show.
   */
  @NonNull
  public final RecyclerView videoFullRecyclerView;

  @NonNull
  public final ImageView videoFullReduceBtn;

  /**
   * Unlike videoRepeatBtn, which is a LinearLayout, this control is a FrameLayout, and most other
   * Full controls are plain ImageViews. Code shared between the two variants can rely only on the
   * common View type.
   */
  @NonNull
  public final FrameLayout videoFullRepeatBtn;

  @NonNull
  public final ImageView videoFullRepeatImg;

  @NonNull
  public final TextView videoFullRepeatNumType;

  @NonNull
  public final RecyclerView videoFullRvSubsectionView;

  /**
   * The binding sets no listener, max or progress on either seek bar. Those come from the layout
   * XML or from the caller.
   */
  @NonNull
  public final SeekBar videoFullSbPlayerViewProgress;

  @NonNull
  public final ImageView videoFullSetBtn;

  @NonNull
  public final ImageView videoFullSortBtn;

  @NonNull
  public final ImageView videoFullSpeedBtn;

  @NonNull
  public final ImageView videoFullSubtitlesCloseBtn;

  @NonNull
  public final LinearLayout videoFullSubtitlesView;

  @NonNull
  public final TextView videoFullTime;

  @NonNull
  public final ImageView videoHideCollectBtn;

  @NonNull
  public final ImageView videoHideOperateViewBtn;

  @NonNull
  public final ImageView videoHidePlayViewBtn;

  @NonNull
  public final TextView videoItemSubsectionCn;

  @NonNull
  public final TextView videoItemSubsectionEn;

  @NonNull
  public final ImageView videoNextBtn;

  @NonNull
  public final LinearLayout videoOperateView;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * Not a child lookup: bind assigns the root itself, so this is the same object as rootView and
   * getRoot(). Hiding or resizing it affects the whole layout.
   */
  @NonNull
  public final LinearLayout videoPlayView;

  @NonNull
  public final LinearLayout videoReadBtn;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final LinearLayout videoRepeatBtn;

  @NonNull
  public final ImageView videoRepeatImg;

  @NonNull
  public final TextView videoRepeatNumType;

  @NonNull
  public final TextView videoRepeatTv;

  @NonNull
  public final RecyclerView videoRvSubsectionView;

  @NonNull
  public final SeekBar videoSbPlayerViewProgress;

  @NonNull
  public final ImageView videoSetBtn;

  @NonNull
  public final ImageView videoShareBtn;

  @NonNull
  public final LinearLayout videoSortBtn;

  @NonNull
  public final ImageView videoSortImg;

  @NonNull
  public final TextView videoSortTv;

  @NonNull
  public final LinearLayout videoSpeedBtn;

  @NonNull
  public final ImageView videoSpeedImg;

  @NonNull
  public final TextView videoSpeedTv;

  @NonNull
  public final LinearLayout videoSubtitleView;

  @NonNull
  public final LinearLayout videoSubtitlesOpenBtn;

  @NonNull
  public final TextView videoTimeTv;

  private VideoDetailsPlayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout superPlayerFrame, @NonNull SuperPlayerView superPlayerView,
      @NonNull FrameLayout topVideoView, @NonNull LinearLayout videoBottomAllView,
      @NonNull LinearLayout videoBottomBtnView, @NonNull LinearLayout videoChangeSubtitlesBtn,
      @NonNull ImageView videoChangeSubtitlesImg, @NonNull TextView videoChangeSubtitlesTv,
      @NonNull LinearLayout videoChapterTitleView, @NonNull LinearLayout videoClickReadBtn,
      @NonNull ImageView videoClickReadImg, @NonNull TextView videoClickReadTv,
      @NonNull ShapeTextView videoDescCloseBtn, @NonNull LinearLayout videoDescLay,
      @NonNull TextView videoDetailsChapterTitle, @NonNull TextView videoDetailsTitle,
      @NonNull ImageView videoDlnaBtn, @NonNull ShapeTextView videoDlnaCloseBtn,
      @NonNull ShapeTextView videoDlnaFeedBackBtn, @NonNull ShapeTextView videoDlnaSwitchBtn,
      @NonNull ShapeTextView videoDlnaSwitchSubtitlesBtn, @NonNull LinearLayout videoDlnaView,
      @NonNull ImageView videoFrontBtn, @NonNull LinearLayout videoFullBottomView,
      @NonNull ImageView videoFullChangeSubtitlesBtn, @NonNull ImageView videoFullClickReadBtn,
      @NonNull TextView videoFullDetailsTitle,
      @NonNull RelativeLayout videoFullDetailsTitleView, @NonNull ImageView videoFullFrontBtn,
      @NonNull ImageView videoFullNextBtn, @NonNull ImageView videoFullPlayBtn,
      @NonNull TextView videoFullPlayTime, @NonNull ImageView videoFullReadBtn,
      @NonNull RecyclerView videoFullRecyclerView, @NonNull ImageView videoFullReduceBtn,
      @NonNull FrameLayout videoFullRepeatBtn, @NonNull ImageView videoFullRepeatImg,
      @NonNull TextView videoFullRepeatNumType, @NonNull RecyclerView videoFullRvSubsectionView,
      @NonNull SeekBar videoFullSbPlayerViewProgress, @NonNull ImageView videoFullSetBtn,
      @NonNull ImageView videoFullSortBtn, @NonNull ImageView videoFullSpeedBtn,
      @NonNull ImageView videoFullSubtitlesCloseBtn, @NonNull LinearLayout videoFullSubtitlesView,
      @NonNull TextView videoFullTime, @NonNull ImageView videoHideCollectBtn,
      @NonNull ImageView videoHideOperateViewBtn, @NonNull ImageView videoHidePlayViewBtn,
      @NonNull TextView videoItemSubsectionCn, @NonNull TextView videoItemSubsectionEn,
      @NonNull ImageView videoNextBtn, @NonNull LinearLayout videoOperateView,
      @NonNull ImageView videoPlayBtn, @NonNull LinearLayout videoPlayView,
      @NonNull LinearLayout videoReadBtn, @NonNull RecyclerView videoRecyclerView,
      @NonNull LinearLayout videoRepeatBtn, @NonNull ImageView videoRepeatImg,
      @NonNull TextView videoRepeatNumType, @NonNull TextView videoRepeatTv,
      @NonNull RecyclerView videoRvSubsectionView, @NonNull SeekBar videoSbPlayerViewProgress,
      @NonNull ImageView videoSetBtn, @NonNull ImageView videoShareBtn,
      @NonNull LinearLayout videoSortBtn, @NonNull ImageView videoSortImg,
      @NonNull TextView videoSortTv, @NonNull LinearLayout videoSpeedBtn,
      @NonNull ImageView videoSpeedImg, @NonNull TextView videoSpeedTv,
      @NonNull LinearLayout videoSubtitleView, @NonNull LinearLayout videoSubtitlesOpenBtn,
      @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.superPlayerFrame = superPlayerFrame;
    this.superPlayerView = superPlayerView;
    this.topVideoView = topVideoView;
    this.videoBottomAllView = videoBottomAllView;
    this.videoBottomBtnView = videoBottomBtnView;
    this.videoChangeSubtitlesBtn = videoChangeSubtitlesBtn;
    this.videoChangeSubtitlesImg = videoChangeSubtitlesImg;
    this.videoChangeSubtitlesTv = videoChangeSubtitlesTv;
    this.videoChapterTitleView = videoChapterTitleView;
    this.videoClickReadBtn = videoClickReadBtn;
    this.videoClickReadImg = videoClickReadImg;
    this.videoClickReadTv = videoClickReadTv;
    this.videoDescCloseBtn = videoDescCloseBtn;
    this.videoDescLay = videoDescLay;
    this.videoDetailsChapterTitle = videoDetailsChapterTitle;
    this.videoDetailsTitle = videoDetailsTitle;
    this.videoDlnaBtn = videoDlnaBtn;
    // Unlike every other field, this one is found here with findViewById on the root rather than
    // passed in. A missing view gives null here instead of the exception bind throws for the other
    // ids.
    this.videoDlnaMp3Btn = rootView.findViewById(R.id.video_dlna_mp3_btn);
    this.videoDlnaCloseBtn = videoDlnaCloseBtn;
    this.videoDlnaFeedBackBtn = videoDlnaFeedBackBtn;
    this.videoDlnaSwitchBtn = videoDlnaSwitchBtn;
    this.videoDlnaSwitchSubtitlesBtn = videoDlnaSwitchSubtitlesBtn;
    this.videoDlnaView = videoDlnaView;
    this.videoFrontBtn = videoFrontBtn;
    this.videoFullBottomView = videoFullBottomView;
    this.videoFullChangeSubtitlesBtn = videoFullChangeSubtitlesBtn;
    this.videoFullClickReadBtn = videoFullClickReadBtn;
    this.videoFullDetailsTitle = videoFullDetailsTitle;
    this.videoFullDetailsTitleView = videoFullDetailsTitleView;
    this.videoFullFrontBtn = videoFullFrontBtn;
    this.videoFullNextBtn = videoFullNextBtn;
    this.videoFullPlayBtn = videoFullPlayBtn;
    this.videoFullPlayTime = videoFullPlayTime;
    this.videoFullReadBtn = videoFullReadBtn;
    this.videoFullRecyclerView = videoFullRecyclerView;
    this.videoFullReduceBtn = videoFullReduceBtn;
    this.videoFullRepeatBtn = videoFullRepeatBtn;
    this.videoFullRepeatImg = videoFullRepeatImg;
    this.videoFullRepeatNumType = videoFullRepeatNumType;
    this.videoFullRvSubsectionView = videoFullRvSubsectionView;
    this.videoFullSbPlayerViewProgress = videoFullSbPlayerViewProgress;
    this.videoFullSetBtn = videoFullSetBtn;
    this.videoFullSortBtn = videoFullSortBtn;
    this.videoFullSpeedBtn = videoFullSpeedBtn;
    this.videoFullSubtitlesCloseBtn = videoFullSubtitlesCloseBtn;
    this.videoFullSubtitlesView = videoFullSubtitlesView;
    this.videoFullTime = videoFullTime;
    this.videoHideCollectBtn = videoHideCollectBtn;
    this.videoHideOperateViewBtn = videoHideOperateViewBtn;
    this.videoHidePlayViewBtn = videoHidePlayViewBtn;
    this.videoItemSubsectionCn = videoItemSubsectionCn;
    this.videoItemSubsectionEn = videoItemSubsectionEn;
    this.videoNextBtn = videoNextBtn;
    this.videoOperateView = videoOperateView;
    this.videoPlayBtn = videoPlayBtn;
    this.videoPlayView = videoPlayView;
    this.videoReadBtn = videoReadBtn;
    this.videoRecyclerView = videoRecyclerView;
    this.videoRepeatBtn = videoRepeatBtn;
    this.videoRepeatImg = videoRepeatImg;
    this.videoRepeatNumType = videoRepeatNumType;
    this.videoRepeatTv = videoRepeatTv;
    this.videoRvSubsectionView = videoRvSubsectionView;
    this.videoSbPlayerViewProgress = videoSbPlayerViewProgress;
    this.videoSetBtn = videoSetBtn;
    this.videoShareBtn = videoShareBtn;
    this.videoSortBtn = videoSortBtn;
    this.videoSortImg = videoSortImg;
    this.videoSortTv = videoSortTv;
    this.videoSpeedBtn = videoSpeedBtn;
    this.videoSpeedImg = videoSpeedImg;
    this.videoSpeedTv = videoSpeedTv;
    this.videoSubtitleView = videoSubtitleView;
    this.videoSubtitlesOpenBtn = videoSubtitlesOpenBtn;
    this.videoTimeTv = videoTimeTv;
  }

  /**
   * Narrows ViewBinding.getRoot from View to LinearLayout, so callers get the layout's top view
   * without a cast. Every bound field lies within this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams from the root's layout_ attributes.
   * The root then takes default LayoutParams from whatever container it is later added to.
   */
  @NonNull
  public static VideoDetailsPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root from the layout's layout_
   * attributes, even when attachToParent is false.
   */
  @NonNull
  public static VideoDetailsPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the return value is the layout's own root. With
    // true, LayoutInflater would return parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.video_details_play_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The add happens before bind, so if bind then throws, the inflated tree
    // stays attached to parent although no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used as the last step of both inflate methods, and callable on any tree already inflated from
   * this layout. It returns a binding only when every required id is found, so no field of the
   * result is null except videoDlnaMp3Btn.
   */
  @NonNull
  public static VideoDetailsPlayFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code
    // below. The only normal exit is that return, so reaching the code after the block always
    // means a lookup failed. The label and the String named missingId below live in different Java
    // namespaces, so the shared name does not clash.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // findChildViewById is generic, so a view of an unexpected class under a matching id fails
      // the implicit cast on assignment with ClassCastException, never reaching the null check.
      id = R.id.super_player_frame;
      FrameLayout superPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerFrame == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. For example, if both
      // super_player_view and video_time_tv were absent, only super_player_view would be named in
      // the exception.
      id = R.id.super_player_view;
      SuperPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.top_video_view;
      FrameLayout topVideoView = ViewBindings.findChildViewById(rootView, id);
      if (topVideoView == null) {
        break missingId;
      }

      id = R.id.video_bottom_all_view;
      LinearLayout videoBottomAllView = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomAllView == null) {
        break missingId;
      }

      id = R.id.video_bottom_btn_view;
      LinearLayout videoBottomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomBtnView == null) {
        break missingId;
      }

      id = R.id.video_change_subtitles_btn;
      LinearLayout videoChangeSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.video_change_subtitles_img;
      ImageView videoChangeSubtitlesImg = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeSubtitlesImg == null) {
        break missingId;
      }

      id = R.id.video_change_subtitles_tv;
      TextView videoChangeSubtitlesTv = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeSubtitlesTv == null) {
        break missingId;
      }

      id = R.id.video_chapter_title_view;
      LinearLayout videoChapterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoChapterTitleView == null) {
        break missingId;
      }

      id = R.id.video_click_read_btn;
      LinearLayout videoClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoClickReadBtn == null) {
        break missingId;
      }

      id = R.id.video_click_read_img;
      ImageView videoClickReadImg = ViewBindings.findChildViewById(rootView, id);
      if (videoClickReadImg == null) {
        break missingId;
      }

      id = R.id.video_click_read_tv;
      TextView videoClickReadTv = ViewBindings.findChildViewById(rootView, id);
      if (videoClickReadTv == null) {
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

      id = R.id.video_details_chapter_title;
      TextView videoDetailsChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsChapterTitle == null) {
        break missingId;
      }

      id = R.id.video_details_title;
      TextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitle == null) {
        break missingId;
      }

      // The close, feedback and switch controls that follow are typed as ShapeTextView. A plain
      // TextView under one of those ids would pass the lookup but fail the cast.
      id = R.id.video_dlna_btn;
      ImageView videoDlnaBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_close_btn;
      ShapeTextView videoDlnaCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_feed_back_btn;
      ShapeTextView videoDlnaFeedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaFeedBackBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_switch_btn;
      ShapeTextView videoDlnaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_switch_subtitles_btn;
      ShapeTextView videoDlnaSwitchSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaSwitchSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_view;
      LinearLayout videoDlnaView = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaView == null) {
        break missingId;
      }

      id = R.id.video_front_btn;
      ImageView videoFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFrontBtn == null) {
        break missingId;
      }

      id = R.id.video_full_bottom_view;
      LinearLayout videoFullBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullBottomView == null) {
        break missingId;
      }

      id = R.id.video_full_change_subtitles_btn;
      ImageView videoFullChangeSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullChangeSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.video_full_click_read_btn;
      ImageView videoFullClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullClickReadBtn == null) {
        break missingId;
      }

      id = R.id.video_full_details_title;
      TextView videoFullDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoFullDetailsTitle == null) {
        break missingId;
      }

      id = R.id.video_full_details_title_view;
      RelativeLayout videoFullDetailsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullDetailsTitleView == null) {
        break missingId;
      }

      id = R.id.video_full_front_btn;
      ImageView videoFullFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullFrontBtn == null) {
        break missingId;
      }

      id = R.id.video_full_next_btn;
      ImageView videoFullNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullNextBtn == null) {
        break missingId;
      }

      id = R.id.video_full_play_btn;
      ImageView videoFullPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_full_play_time;
      TextView videoFullPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (videoFullPlayTime == null) {
        break missingId;
      }

      id = R.id.video_full_read_btn;
      ImageView videoFullReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullReadBtn == null) {
        break missingId;
      }

      // Both the Full and the normal list views are required. Removing either from the layout
      // makes every bind of it throw.
      id = R.id.video_full_recycler_view;
      RecyclerView videoFullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_full_reduce_btn;
      ImageView videoFullReduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullReduceBtn == null) {
        break missingId;
      }

      id = R.id.video_full_repeat_btn;
      FrameLayout videoFullRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRepeatBtn == null) {
        break missingId;
      }

      id = R.id.video_full_repeat_img;
      ImageView videoFullRepeatImg = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRepeatImg == null) {
        break missingId;
      }

      id = R.id.video_full_repeat_num_type;
      TextView videoFullRepeatNumType = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRepeatNumType == null) {
        break missingId;
      }

      id = R.id.video_full_rv_subsection_view;
      RecyclerView videoFullRvSubsectionView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRvSubsectionView == null) {
        break missingId;
      }

      id = R.id.video_full_sb_player_view_progress;
      SeekBar videoFullSbPlayerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSbPlayerViewProgress == null) {
        break missingId;
      }

      id = R.id.video_full_set_btn;
      ImageView videoFullSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSetBtn == null) {
        break missingId;
      }

      id = R.id.video_full_sort_btn;
      ImageView videoFullSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSortBtn == null) {
        break missingId;
      }

      id = R.id.video_full_speed_btn;
      ImageView videoFullSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSpeedBtn == null) {
        break missingId;
      }

      id = R.id.video_full_subtitles_close_btn;
      ImageView videoFullSubtitlesCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSubtitlesCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_full_subtitles_view;
      LinearLayout videoFullSubtitlesView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSubtitlesView == null) {
        break missingId;
      }

      id = R.id.video_full_time;
      TextView videoFullTime = ViewBindings.findChildViewById(rootView, id);
      if (videoFullTime == null) {
        break missingId;
      }

      id = R.id.video_hide_collect_btn;
      ImageView videoHideCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoHideCollectBtn == null) {
        break missingId;
      }

      id = R.id.video_hide_operate_view_btn;
      ImageView videoHideOperateViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoHideOperateViewBtn == null) {
        break missingId;
      }

      id = R.id.video_hide_play_view_btn;
      ImageView videoHidePlayViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoHidePlayViewBtn == null) {
        break missingId;
      }

      id = R.id.video_item_subsection_cn;
      TextView videoItemSubsectionCn = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSubsectionCn == null) {
        break missingId;
      }

      id = R.id.video_item_subsection_en;
      TextView videoItemSubsectionEn = ViewBindings.findChildViewById(rootView, id);
      if (videoItemSubsectionEn == null) {
        break missingId;
      }

      id = R.id.video_next_btn;
      ImageView videoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoNextBtn == null) {
        break missingId;
      }

      id = R.id.video_operate_view;
      LinearLayout videoOperateView = ViewBindings.findChildViewById(rootView, id);
      if (videoOperateView == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // Takes the root itself, so there is no lookup and no null check, and id keeps its previous
      // value without affecting the error path. The cast throws ClassCastException if the root is
      // not a LinearLayout, but only after every lookup above has succeeded.
      LinearLayout videoPlayView = (LinearLayout) rootView;

      id = R.id.video_read_btn;
      LinearLayout videoReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoReadBtn == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_repeat_btn;
      LinearLayout videoRepeatBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_repeat_tv;
      TextView videoRepeatTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatTv == null) {
        break missingId;
      }

      id = R.id.video_rv_subsection_view;
      RecyclerView videoRvSubsectionView = ViewBindings.findChildViewById(rootView, id);
      if (videoRvSubsectionView == null) {
        break missingId;
      }

      // The second seek bar, separate from videoFullSbPlayerViewProgress found earlier. Both must
      // exist in the layout.
      id = R.id.video_sb_player_view_progress;
      SeekBar videoSbPlayerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoSbPlayerViewProgress == null) {
        break missingId;
      }

      id = R.id.video_set_btn;
      ImageView videoSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSetBtn == null) {
        break missingId;
      }

      id = R.id.video_share_btn;
      ImageView videoShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoShareBtn == null) {
        break missingId;
      }

      id = R.id.video_sort_btn;
      LinearLayout videoSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSortBtn == null) {
        break missingId;
      }

      id = R.id.video_sort_img;
      ImageView videoSortImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSortImg == null) {
        break missingId;
      }

      id = R.id.video_sort_tv;
      TextView videoSortTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSortTv == null) {
        break missingId;
      }

      id = R.id.video_speed_btn;
      LinearLayout videoSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedBtn == null) {
        break missingId;
      }

      id = R.id.video_speed_img;
      ImageView videoSpeedImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedImg == null) {
        break missingId;
      }

      id = R.id.video_speed_tv;
      TextView videoSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedTv == null) {
        break missingId;
      }

      id = R.id.video_subtitle_view;
      LinearLayout videoSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitleView == null) {
        break missingId;
      }

      id = R.id.video_subtitles_open_btn;
      LinearLayout videoSubtitlesOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitlesOpenBtn == null) {
        break missingId;
      }

      // Last required lookup. A missing video_time_tv is reported only when every earlier view
      // exists.
      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here, and this cannot
      // fail because the same cast already passed when videoPlayView was assigned.
      return new VideoDetailsPlayFragmentBinding((LinearLayout) rootView, superPlayerFrame,
          superPlayerView, topVideoView, videoBottomAllView, videoBottomBtnView,
          videoChangeSubtitlesBtn, videoChangeSubtitlesImg, videoChangeSubtitlesTv,
          videoChapterTitleView, videoClickReadBtn, videoClickReadImg, videoClickReadTv,
          videoDescCloseBtn, videoDescLay, videoDetailsChapterTitle, videoDetailsTitle,
          videoDlnaBtn, videoDlnaCloseBtn, videoDlnaFeedBackBtn, videoDlnaSwitchBtn,
          videoDlnaSwitchSubtitlesBtn, videoDlnaView, videoFrontBtn, videoFullBottomView,
          videoFullChangeSubtitlesBtn, videoFullClickReadBtn, videoFullDetailsTitle,
          videoFullDetailsTitleView, videoFullFrontBtn, videoFullNextBtn, videoFullPlayBtn,
          videoFullPlayTime, videoFullReadBtn, videoFullRecyclerView, videoFullReduceBtn,
          videoFullRepeatBtn, videoFullRepeatImg, videoFullRepeatNumType, videoFullRvSubsectionView,
          videoFullSbPlayerViewProgress, videoFullSetBtn, videoFullSortBtn, videoFullSpeedBtn,
          videoFullSubtitlesCloseBtn, videoFullSubtitlesView, videoFullTime, videoHideCollectBtn,
          videoHideOperateViewBtn, videoHidePlayViewBtn, videoItemSubsectionCn, videoItemSubsectionEn,
          videoNextBtn, videoOperateView, videoPlayBtn, videoPlayView, videoReadBtn,
          videoRecyclerView, videoRepeatBtn, videoRepeatImg, videoRepeatNumType, videoRepeatTv,
          videoRvSubsectionView, videoSbPlayerViewProgress, videoSetBtn, videoShareBtn,
          videoSortBtn, videoSortImg, videoSortTv, videoSpeedBtn, videoSpeedImg, videoSpeedTv,
          videoSubtitleView, videoSubtitlesOpenBtn, videoTimeTv);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a failure at
    // video_share_btn gives a message ending in ":id/video_share_btn" after the package, so the
    // message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, and callers can never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
