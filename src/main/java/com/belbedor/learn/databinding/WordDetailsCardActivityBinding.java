/*
 * Gives typed access to the word detail card screen: a LinearLayout root holding a ViewPager2,
 * several buttons and icons, a recording label, a RoundProgressBar and a title. inflate loads
 * R.layout.word_details_card_activity, adds it to a parent when asked, and passes it to bind. bind
 * looks up fifteen children by id in a fixed order and hands them, with the root, to the private
 * constructor. Callers may also bind a tree they inflated themselves. The first missing child
 * stops construction with a NullPointerException naming its id, so every field of a returned
 * binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbedor.learn.R;
import com.belbedor.learn.widget.RoundProgressBar;

public final class WordDetailsCardActivityBinding implements ViewBinding {
  /**
   * Root of the tree and value of getRoot. bind casts the view it is given to LinearLayout, so any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView wordCardBackBtn;

  @NonNull
  public final ImageView wordCardCollectBtn;

  /**
   * Typed as LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass; any other view there fails the cast in bind.
   */
  @NonNull
  public final LinearLayout wordCardNextBtn;

  @NonNull
  public final LinearLayout wordCardPlayBtn;

  @NonNull
  public final AppCompatImageView wordCardPlayIcon;

  @NonNull
  public final AppCompatImageView wordCardRecordingBtn;

  @NonNull
  public final LinearLayout wordCardRecordingPlayBtn;

  @NonNull
  public final AppCompatImageView wordCardRecordingPlayIcon;

  @NonNull
  public final AppCompatImageView wordCardRecordingPlayNolIcon;

  @NonNull
  public final TextView wordCardRecordingTv;

  @NonNull
  public final RoundProgressBar wordCardStudyProgress;

  @NonNull
  public final TextView wordCardTitle;

  @NonNull
  public final LinearLayout wordDetailsCardSpellingBtn;

  @NonNull
  public final AppCompatImageView wordDetailsCardSpellingIcon;

  /**
   * The argument order matters here. Several parameters share a type (six AppCompatImageView, four
   * LinearLayout besides the root), so swapping two in the call from bind would compile yet wire
   * the wrong views.
   */
  private WordDetailsCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView wordCardBackBtn,
      @NonNull ImageView wordCardCollectBtn, @NonNull LinearLayout wordCardNextBtn,
      @NonNull LinearLayout wordCardPlayBtn, @NonNull AppCompatImageView wordCardPlayIcon,
      @NonNull AppCompatImageView wordCardRecordingBtn,
      @NonNull LinearLayout wordCardRecordingPlayBtn,
      @NonNull AppCompatImageView wordCardRecordingPlayIcon,
      @NonNull AppCompatImageView wordCardRecordingPlayNolIcon,
      @NonNull TextView wordCardRecordingTv, @NonNull RoundProgressBar wordCardStudyProgress,
      @NonNull TextView wordCardTitle, @NonNull LinearLayout wordDetailsCardSpellingBtn,
      @NonNull AppCompatImageView wordDetailsCardSpellingIcon) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.wordCardBackBtn = wordCardBackBtn;
    this.wordCardCollectBtn = wordCardCollectBtn;
    this.wordCardNextBtn = wordCardNextBtn;
    this.wordCardPlayBtn = wordCardPlayBtn;
    this.wordCardPlayIcon = wordCardPlayIcon;
    this.wordCardRecordingBtn = wordCardRecordingBtn;
    this.wordCardRecordingPlayBtn = wordCardRecordingPlayBtn;
    this.wordCardRecordingPlayIcon = wordCardRecordingPlayIcon;
    this.wordCardRecordingPlayNolIcon = wordCardRecordingPlayNolIcon;
    this.wordCardRecordingTv = wordCardRecordingTv;
    this.wordCardStudyProgress = wordCardStudyProgress;
    this.wordCardTitle = wordCardTitle;
    this.wordDetailsCardSpellingBtn = wordDetailsCardSpellingBtn;
    this.wordDetailsCardSpellingIcon = wordDetailsCardSpellingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordDetailsCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are dropped rather than resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordDetailsCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent only lends layout params. Attaching, if requested,
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.word_details_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordDetailsCardActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is assigned before each search, so when a check breaks out it still holds the failed id.
    // With fifteen lookups in order, only the first missing one is ever reported.
    missingId: {
      id = R.id.view_pager;
      // The found view is cast to ViewPager2 on assignment, so a different view carrying
      // view_pager throws ClassCastException instead of reaching the missing-id message.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.word_card_back_btn;
      AppCompatImageView wordCardBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardBackBtn == null) {
        break missingId;
      }

      id = R.id.word_card_collect_btn;
      ImageView wordCardCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardCollectBtn == null) {
        break missingId;
      }

      id = R.id.word_card_next_btn;
      LinearLayout wordCardNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardNextBtn == null) {
        break missingId;
      }

      id = R.id.word_card_play_btn;
      LinearLayout wordCardPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardPlayBtn == null) {
        break missingId;
      }

      id = R.id.word_card_play_icon;
      AppCompatImageView wordCardPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordCardPlayIcon == null) {
        break missingId;
      }

      id = R.id.word_card_recording_btn;
      AppCompatImageView wordCardRecordingBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardRecordingBtn == null) {
        break missingId;
      }

      id = R.id.word_card_recording_play_btn;
      LinearLayout wordCardRecordingPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardRecordingPlayBtn == null) {
        break missingId;
      }

      id = R.id.word_card_recording_play_icon;
      AppCompatImageView wordCardRecordingPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordCardRecordingPlayIcon == null) {
        break missingId;
      }

      id = R.id.word_card_recording_play_nol_icon;
      AppCompatImageView wordCardRecordingPlayNolIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordCardRecordingPlayNolIcon == null) {
        break missingId;
      }

      id = R.id.word_card_recording_tv;
      TextView wordCardRecordingTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCardRecordingTv == null) {
        break missingId;
      }

      // The layout must use RoundProgressBar or a subclass for this id, or the assignment fails
      // with ClassCastException.
      id = R.id.word_card_study_progress;
      RoundProgressBar wordCardStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordCardStudyProgress == null) {
        break missingId;
      }

      id = R.id.word_card_title;
      TextView wordCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordCardTitle == null) {
        break missingId;
      }

      id = R.id.word_details_card_spelling_btn;
      LinearLayout wordDetailsCardSpellingBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsCardSpellingBtn == null) {
        break missingId;
      }

      // Last in the chain, so this view is reported only when every earlier view was found.
      id = R.id.word_details_card_spelling_icon;
      AppCompatImageView wordDetailsCardSpellingIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsCardSpellingIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The argument order must match the
      // constructor's parameter list exactly.
      return new WordDetailsCardActivityBinding((LinearLayout) rootView, viewPager, wordCardBackBtn,
          wordCardCollectBtn, wordCardNextBtn, wordCardPlayBtn, wordCardPlayIcon,
          wordCardRecordingBtn, wordCardRecordingPlayBtn, wordCardRecordingPlayIcon,
          wordCardRecordingPlayNolIcon, wordCardRecordingTv, wordCardStudyProgress, wordCardTitle,
          wordDetailsCardSpellingBtn, wordDetailsCardSpellingIcon);
    }
    // getResourceName turns the integer id into a readable package:type/entry string, so the
    // message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
