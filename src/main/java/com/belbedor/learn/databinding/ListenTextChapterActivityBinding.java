/*
 * Binds the views of the listen_text_chapter_activity layout to twenty typed, non-null fields
 * under a LinearLayout root. Either inflate overload builds the tree from that layout, adds it to
 * a parent only when asked, and passes the root to bind. bind looks up each child id in a fixed
 * order. It then either builds the binding through the private constructor or throws an error
 * naming the first id it could not find. Every field is final and set once, so a binding always
 * refers to the one tree it was bound to.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.PerfectExternalKeyboardEditText;
import com.belbedor.widget.layout.NoScrollViewPager;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Instances can only come from bind, because the constructor is private. bind rejects every null
 * lookup before construction, which is what makes the NonNull annotations on the public fields
 * hold.
 */
public final class ListenTextChapterActivityBinding implements ViewBinding {
  /**
   * The view handed to bind, stored under the LinearLayout type after the cast in bind and
   * returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from the lookup of its matching id in bind, so it points into
   * the same tree as rootView. Views later removed or replaced in that tree are not reflected
   * here, since the references are final.
   */
  @NonNull
  public final TextView listenChapterAllTime;

  @NonNull
  public final ShapeLinearLayout listenChapterAnswerBtn;

  @NonNull
  public final ShapeRelativeLayout listenChapterLastBtn;

  @NonNull
  public final ShapeLinearLayout listenChapterListBtn;

  @NonNull
  public final ShapeTextView listenChapterModeInputBtn;

  @NonNull
  public final ShapeTextView listenChapterModeVoiceBtn;

  @NonNull
  public final ShapeRelativeLayout listenChapterNextBtn;

  @NonNull
  public final AppCompatImageView listenChapterSetBtn;

  @NonNull
  public final ImageView listenChapterShareBtn;

  @NonNull
  public final TextView listenChapterTitle;

  @NonNull
  public final LinearLayout listenChapterTitleView;

  @NonNull
  public final ShapeTextView listenChapterUpdateBtn;

  @NonNull
  public final ImageView listenChapterVideoHideBtn;

  @NonNull
  public final PerfectExternalKeyboardEditText listenEditView;

  @NonNull
  public final TextView listenTotalNum;

  @NonNull
  public final NoScrollViewPager listenViewPager;

  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final AppCompatTextView wordDetailsListBtn;

  @NonNull
  public final AppCompatImageView wordsDetailsBackBtn;

  @NonNull
  public final TitleBar wordsListTitleBar;

  /**
   * Only plain assignment happens here, because bind has already checked every argument for null.
   * Several parameters share a type: three ShapeTextView, two ShapeRelativeLayout, two
   * AppCompatImageView and several TextView. A swapped argument in bind's call would therefore
   * still compile but put views in the wrong fields.
   */
  private ListenTextChapterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listenChapterAllTime, @NonNull ShapeLinearLayout listenChapterAnswerBtn,
      @NonNull ShapeRelativeLayout listenChapterLastBtn,
      @NonNull ShapeLinearLayout listenChapterListBtn,
      @NonNull ShapeTextView listenChapterModeInputBtn,
      @NonNull ShapeTextView listenChapterModeVoiceBtn,
      @NonNull ShapeRelativeLayout listenChapterNextBtn,
      @NonNull AppCompatImageView listenChapterSetBtn, @NonNull ImageView listenChapterShareBtn,
      @NonNull TextView listenChapterTitle, @NonNull LinearLayout listenChapterTitleView,
      @NonNull ShapeTextView listenChapterUpdateBtn, @NonNull ImageView listenChapterVideoHideBtn,
      @NonNull PerfectExternalKeyboardEditText listenEditView, @NonNull TextView listenTotalNum,
      @NonNull NoScrollViewPager listenViewPager, @NonNull SuperPlayerView superPlayerView,
      @NonNull AppCompatTextView wordDetailsListBtn,
      @NonNull AppCompatImageView wordsDetailsBackBtn, @NonNull TitleBar wordsListTitleBar) {
    this.rootView = rootView;
    this.listenChapterAllTime = listenChapterAllTime;
    this.listenChapterAnswerBtn = listenChapterAnswerBtn;
    this.listenChapterLastBtn = listenChapterLastBtn;
    this.listenChapterListBtn = listenChapterListBtn;
    this.listenChapterModeInputBtn = listenChapterModeInputBtn;
    this.listenChapterModeVoiceBtn = listenChapterModeVoiceBtn;
    this.listenChapterNextBtn = listenChapterNextBtn;
    this.listenChapterSetBtn = listenChapterSetBtn;
    this.listenChapterShareBtn = listenChapterShareBtn;
    this.listenChapterTitle = listenChapterTitle;
    this.listenChapterTitleView = listenChapterTitleView;
    this.listenChapterUpdateBtn = listenChapterUpdateBtn;
    this.listenChapterVideoHideBtn = listenChapterVideoHideBtn;
    this.listenEditView = listenEditView;
    this.listenTotalNum = listenTotalNum;
    this.listenViewPager = listenViewPager;
    this.superPlayerView = superPlayerView;
    this.wordDetailsListBtn = wordDetailsListBtn;
    this.wordsDetailsBackBtn = wordsDetailsBackBtn;
    this.wordsListTitleBar = wordsListTitleBar;
  }

  /**
   * Returns the same root on every call; the LinearLayout return type narrows the View declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the returned root is detached and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static ListenTextChapterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextChapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the call
    // returns this layout's own root rather than the parent. A non-null parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.listen_text_chapter_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing id surfaces from
    // inflate as the same error bind throws.
    return bind(root);
  }

  @NonNull
  public static ListenTextChapterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block is an early exit. Each failed lookup breaks past the return and lands on
    // the throw with id still holding the lookup that failed. Falling through to the return means
    // all twenty views were found.
    missingId: {
      id = R.id.listen_chapter_all_time;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // nothing matches. Its generic result is cast to the declared type on assignment, so a view
      // of the wrong class throws ClassCastException instead of the missing-view error.
      TextView listenChapterAllTime = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterAllTime == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several ids are absent only the earliest in this
      // order is reported. For example, if both listen_chapter_answer_btn and listen_chapter_title
      // are missing, the message names listen_chapter_answer_btn and the later ids are never
      // searched.
      id = R.id.listen_chapter_answer_btn;
      ShapeLinearLayout listenChapterAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterAnswerBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_last_btn;
      ShapeRelativeLayout listenChapterLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterLastBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_list_btn;
      ShapeLinearLayout listenChapterListBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterListBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_mode_input_btn;
      ShapeTextView listenChapterModeInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterModeInputBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_mode_voice_btn;
      ShapeTextView listenChapterModeVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterModeVoiceBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_next_btn;
      ShapeRelativeLayout listenChapterNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterNextBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_set_btn;
      AppCompatImageView listenChapterSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterSetBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_share_btn;
      ImageView listenChapterShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterShareBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_title;
      TextView listenChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterTitle == null) {
        break missingId;
      }

      id = R.id.listen_chapter_title_view;
      LinearLayout listenChapterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterTitleView == null) {
        break missingId;
      }

      id = R.id.listen_chapter_update_btn;
      ShapeTextView listenChapterUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterUpdateBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_video_hide_btn;
      ImageView listenChapterVideoHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterVideoHideBtn == null) {
        break missingId;
      }

      id = R.id.listen_edit_view;
      PerfectExternalKeyboardEditText listenEditView = ViewBindings.findChildViewById(rootView, id);
      if (listenEditView == null) {
        break missingId;
      }

      id = R.id.listen_total_num;
      TextView listenTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (listenTotalNum == null) {
        break missingId;
      }

      id = R.id.listen_view_pager;
      NoScrollViewPager listenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (listenViewPager == null) {
        break missingId;
      }

      id = R.id.super_player_view;
      SuperPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.word_details_list_btn;
      AppCompatTextView wordDetailsListBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsListBtn == null) {
        break missingId;
      }

      id = R.id.words_details_back_btn;
      AppCompatImageView wordsDetailsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsDetailsBackBtn == null) {
        break missingId;
      }

      id = R.id.words_list_title_bar;
      TitleBar wordsListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTitleBar == null) {
        break missingId;
      }

      // The root cast is only reached after all twenty lookups succeed. If the bound root is not a
      // LinearLayout, it fails here with ClassCastException rather than the missing-view message.
      return new ListenTextChapterActivityBinding((LinearLayout) rootView, listenChapterAllTime,
          listenChapterAnswerBtn, listenChapterLastBtn, listenChapterListBtn,
          listenChapterModeInputBtn, listenChapterModeVoiceBtn, listenChapterNextBtn,
          listenChapterSetBtn, listenChapterShareBtn, listenChapterTitle, listenChapterTitleView,
          listenChapterUpdateBtn, listenChapterVideoHideBtn, listenEditView, listenTotalNum,
          listenViewPager, superPlayerView, wordDetailsListBtn, wordsDetailsBackBtn,
          wordsListTitleBar);
    }
    // Reached only through a break. getResourceName expands the int id to its package:id/entry
    // form; for example, id holding R.id.listen_total_num gives a name ending in
    // id/listen_total_num, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate overloads as well as
    // bind without any throws declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
