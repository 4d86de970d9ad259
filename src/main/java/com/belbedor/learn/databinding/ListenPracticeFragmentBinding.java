/*
 * Binds the views of the listen_practice_fragment layout to typed final fields, so callers reach
 * each child without their own findViewById calls and casts. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up all thirty-one children in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. The root must be a FrameLayout, and getRoot hands it back for a fragment or
 * parent to show.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The class is final and every field is final, so an instance cannot change after bind builds it.
 * It holds references to the views of one inflated tree, so keeping it longer than those views
 * keeps them reachable.
 */
public final class ListenPracticeFragmentBinding implements ViewBinding {
  /**
   * Private, so callers get the root through getRoot, which returns it as its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor. bind constructs only after every
   * lookup returned a view, so no field is ever null on an instance.
   */
  @NonNull
  public final ImageView listenChapterCollectBtn;

  @NonNull
  public final ShapeTextView listenChapterMasteredBtn;

  @NonNull
  public final ShapeTextView listenChapterNotMasteredBtn;

  @NonNull
  public final ImageView listenChapterReadPlayImg;

  @NonNull
  public final LinearLayout listenChapterReadTopView;

  /**
   * Typed as the gif library's GifImageView. The view with id listen_practice_great_img must be
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final GifImageView listenPracticeGreatImg;

  @NonNull
  public final TextView listenPracticeReadAccuracy;

  @NonNull
  public final LinearLayout listenPracticeReadAlongBtn;

  @NonNull
  public final AppCompatImageView listenPracticeReadAlongImg;

  @NonNull
  public final TextView listenPracticeReadCompletion;

  @NonNull
  public final TextView listenPracticeReadFluency;

  @NonNull
  public final LinearLayout listenPracticeReadFollowBtn;

  @NonNull
  public final AppCompatImageView listenPracticeReadFollowImg;

  @NonNull
  public final AppCompatTextView listenPracticeReadFollowTv;

  @NonNull
  public final ShapeLinearLayout listenPracticeReadResultView;

  @NonNull
  public final TextView listenPracticeReadScore;

  @NonNull
  public final LinearLayout listenPracticeReadView;

  @NonNull
  public final TextView listenPracticeTitle;

  @NonNull
  public final LinearLayout listenPracticeView;

  @NonNull
  public final TextView listenPracticeWordTitle;

  @NonNull
  public final RecyclerView listenPracticeWordsReadResultRv;

  @NonNull
  public final LinearLayout listenPracticeWordsReadResultView;

  @NonNull
  public final ImageView listenPracticeWordsReadScoreImg;

  @NonNull
  public final RecyclerView listenPracticeWordsReadScoreRv;

  @NonNull
  public final TextView listenPracticeWordsReadScoreTv;

  @NonNull
  public final RecyclerView readResultRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView wordPromptChinese;

  @NonNull
  public final TextView wordPromptIpa;

  @NonNull
  public final TextView wordPromptName;

  @NonNull
  public final LinearLayout wordPromptView;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument first. The
   * parameters follow the field order. Many of them share a type such as TextView or RecyclerView,
   * so two swapped arguments would still compile, and the order must be kept by hand.
   */
  private ListenPracticeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView listenChapterCollectBtn, @NonNull ShapeTextView listenChapterMasteredBtn,
      @NonNull ShapeTextView listenChapterNotMasteredBtn,
      @NonNull ImageView listenChapterReadPlayImg, @NonNull LinearLayout listenChapterReadTopView,
      @NonNull GifImageView listenPracticeGreatImg, @NonNull TextView listenPracticeReadAccuracy,
      @NonNull LinearLayout listenPracticeReadAlongBtn,
      @NonNull AppCompatImageView listenPracticeReadAlongImg,
      @NonNull TextView listenPracticeReadCompletion, @NonNull TextView listenPracticeReadFluency,
      @NonNull LinearLayout listenPracticeReadFollowBtn,
      @NonNull AppCompatImageView listenPracticeReadFollowImg,
      @NonNull AppCompatTextView listenPracticeReadFollowTv,
      @NonNull ShapeLinearLayout listenPracticeReadResultView,
      @NonNull TextView listenPracticeReadScore, @NonNull LinearLayout listenPracticeReadView,
      @NonNull TextView listenPracticeTitle, @NonNull LinearLayout listenPracticeView,
      @NonNull TextView listenPracticeWordTitle,
      @NonNull RecyclerView listenPracticeWordsReadResultRv,
      @NonNull LinearLayout listenPracticeWordsReadResultView,
      @NonNull ImageView listenPracticeWordsReadScoreImg,
      @NonNull RecyclerView listenPracticeWordsReadScoreRv,
      @NonNull TextView listenPracticeWordsReadScoreTv,
      @NonNull RecyclerView readResultRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView wordPromptChinese, @NonNull TextView wordPromptIpa,
      @NonNull TextView wordPromptName, @NonNull LinearLayout wordPromptView) {
    this.rootView = rootView;
    this.listenChapterCollectBtn = listenChapterCollectBtn;
    this.listenChapterMasteredBtn = listenChapterMasteredBtn;
    this.listenChapterNotMasteredBtn = listenChapterNotMasteredBtn;
    this.listenChapterReadPlayImg = listenChapterReadPlayImg;
    this.listenChapterReadTopView = listenChapterReadTopView;
    this.listenPracticeGreatImg = listenPracticeGreatImg;
    this.listenPracticeReadAccuracy = listenPracticeReadAccuracy;
    this.listenPracticeReadAlongBtn = listenPracticeReadAlongBtn;
    this.listenPracticeReadAlongImg = listenPracticeReadAlongImg;
    this.listenPracticeReadCompletion = listenPracticeReadCompletion;
    this.listenPracticeReadFluency = listenPracticeReadFluency;
    this.listenPracticeReadFollowBtn = listenPracticeReadFollowBtn;
    this.listenPracticeReadFollowImg = listenPracticeReadFollowImg;
    this.listenPracticeReadFollowTv = listenPracticeReadFollowTv;
    this.listenPracticeReadResultView = listenPracticeReadResultView;
    this.listenPracticeReadScore = listenPracticeReadScore;
    this.listenPracticeReadView = listenPracticeReadView;
    this.listenPracticeTitle = listenPracticeTitle;
    this.listenPracticeView = listenPracticeView;
    this.listenPracticeWordTitle = listenPracticeWordTitle;
    this.listenPracticeWordsReadResultRv = listenPracticeWordsReadResultRv;
    this.listenPracticeWordsReadResultView = listenPracticeWordsReadResultView;
    this.listenPracticeWordsReadScoreImg = listenPracticeWordsReadScoreImg;
    this.listenPracticeWordsReadScoreRv = listenPracticeWordsReadScoreRv;
    this.listenPracticeWordsReadScoreTv = listenPracticeWordsReadScoreTv;
    this.readResultRecyclerView = readResultRecyclerView;
    this.recyclerView = recyclerView;
    this.wordPromptChinese = wordPromptChinese;
    this.wordPromptIpa = wordPromptIpa;
    this.wordPromptName = wordPromptName;
    this.wordPromptView = wordPromptView;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout rather than the plain View
   * of ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflater then has no parent to build the root's layout
   * params from, so the root's layout_* attributes are not applied. Use the three-argument form
   * when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static ListenPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only lets the inflater build the root's
    // layout params. With attachToRoot true, inflate would return the parent, and the FrameLayout
    // cast in bind would get the wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.listen_practice_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so an inflated layout that lacks any required id
    // fails the same way.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, including one inflated elsewhere. rootView must
   * be a FrameLayout. The cast that checks this runs only after all lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static ListenPracticeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code after it, with id
    // still set. The return inside the block is its only normal exit.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in the list is reported. For example, if both listen_practice_title and word_prompt_view
      // are absent, the message names listen_practice_title.
      id = R.id.listen_chapter_collect_btn;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its generic result is cast to the local's declared type, so a view of another
      // class with this id throws ClassCastException instead of giving null.
      ImageView listenChapterCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterCollectBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_mastered_btn;
      ShapeTextView listenChapterMasteredBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterMasteredBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_not_mastered_btn;
      ShapeTextView listenChapterNotMasteredBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterNotMasteredBtn == null) {
        break missingId;
      }

      id = R.id.listen_chapter_read_play_img;
      ImageView listenChapterReadPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterReadPlayImg == null) {
        break missingId;
      }

      id = R.id.listen_chapter_read_top_view;
      LinearLayout listenChapterReadTopView = ViewBindings.findChildViewById(rootView, id);
      if (listenChapterReadTopView == null) {
        break missingId;
      }

      id = R.id.listen_practice_great_img;
      GifImageView listenPracticeGreatImg = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeGreatImg == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_accuracy;
      TextView listenPracticeReadAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadAccuracy == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_along_btn;
      LinearLayout listenPracticeReadAlongBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadAlongBtn == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_along_img;
      AppCompatImageView listenPracticeReadAlongImg = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadAlongImg == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_completion;
      TextView listenPracticeReadCompletion = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadCompletion == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_fluency;
      TextView listenPracticeReadFluency = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadFluency == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_follow_btn;
      LinearLayout listenPracticeReadFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadFollowBtn == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_follow_img;
      AppCompatImageView listenPracticeReadFollowImg = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadFollowImg == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_follow_tv;
      AppCompatTextView listenPracticeReadFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadFollowTv == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_result_view;
      ShapeLinearLayout listenPracticeReadResultView = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadResultView == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_score;
      TextView listenPracticeReadScore = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadScore == null) {
        break missingId;
      }

      id = R.id.listen_practice_read_view;
      LinearLayout listenPracticeReadView = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeReadView == null) {
        break missingId;
      }

      id = R.id.listen_practice_title;
      TextView listenPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeTitle == null) {
        break missingId;
      }

      id = R.id.listen_practice_view;
      LinearLayout listenPracticeView = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeView == null) {
        break missingId;
      }

      id = R.id.listen_practice_word_title;
      TextView listenPracticeWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeWordTitle == null) {
        break missingId;
      }

      id = R.id.listen_practice_words_read_result_rv;
      RecyclerView listenPracticeWordsReadResultRv = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeWordsReadResultRv == null) {
        break missingId;
      }

      id = R.id.listen_practice_words_read_result_view;
      LinearLayout listenPracticeWordsReadResultView = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeWordsReadResultView == null) {
        break missingId;
      }

      id = R.id.listen_practice_words_read_score_img;
      ImageView listenPracticeWordsReadScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeWordsReadScoreImg == null) {
        break missingId;
      }

      id = R.id.listen_practice_words_read_score_rv;
      RecyclerView listenPracticeWordsReadScoreRv = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeWordsReadScoreRv == null) {
        break missingId;
      }

      id = R.id.listen_practice_words_read_score_tv;
      TextView listenPracticeWordsReadScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeWordsReadScoreTv == null) {
        break missingId;
      }

      id = R.id.read_result_recycler_view;
      RecyclerView readResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readResultRecyclerView == null) {
        break missingId;
      }

      // The plain id recycler_view is looked up the same way as the longer ids. A clash with
      // another view using that id under this root would bind whichever one the search reaches
      // first.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.word_prompt_chinese;
      TextView wordPromptChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptChinese == null) {
        break missingId;
      }

      id = R.id.word_prompt_ipa;
      TextView wordPromptIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptIpa == null) {
        break missingId;
      }

      id = R.id.word_prompt_name;
      TextView wordPromptName = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptName == null) {
        break missingId;
      }

      id = R.id.word_prompt_view;
      LinearLayout wordPromptView = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptView == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups returned views. The arguments must match the
      // constructor's parameter order. The FrameLayout cast is the only check made on the root
      // itself.
      return new ListenPracticeFragmentBinding((FrameLayout) rootView, listenChapterCollectBtn,
          listenChapterMasteredBtn, listenChapterNotMasteredBtn, listenChapterReadPlayImg,
          listenChapterReadTopView, listenPracticeGreatImg, listenPracticeReadAccuracy,
          listenPracticeReadAlongBtn, listenPracticeReadAlongImg, listenPracticeReadCompletion,
          listenPracticeReadFluency, listenPracticeReadFollowBtn, listenPracticeReadFollowImg,
          listenPracticeReadFollowTv, listenPracticeReadResultView, listenPracticeReadScore,
          listenPracticeReadView, listenPracticeTitle, listenPracticeView, listenPracticeWordTitle,
          listenPracticeWordsReadResultRv, listenPracticeWordsReadResultView,
          listenPracticeWordsReadScoreImg, listenPracticeWordsReadScoreRv,
          listenPracticeWordsReadScoreTv, readResultRecyclerView, recyclerView, wordPromptChinese,
          wordPromptIpa, wordPromptName, wordPromptView);
    }
    // Reached only through a break, so id holds the id of the first lookup that failed.
    // getResourceName turns it into the full package:id/entry name, for example one ending in
    // id/listen_chapter_collect_btn when the very first lookup fails. This local has the same name
    // as the label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not made to catch it. A layout that does not match
    // this binding fails at bind time rather than leaving a null field to be used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
