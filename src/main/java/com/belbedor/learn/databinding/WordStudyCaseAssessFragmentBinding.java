/*
 * Holds typed references to the views of the word_study_case_assess_fragment layout, so callers
 * can read and update them without repeated lookups. Callers get an instance from one of the
 * inflate methods, which build the view tree and hand it to bind, or by calling bind directly on
 * an existing tree. bind resolves each child by ID, casts the root to RelativeLayout and passes
 * everything to the private constructor. Every field is final, so the references stay fixed for
 * the life of the instance. A required child that cannot be found stops binding with an exception
 * instead of leaving a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordStudyCaseAssessFragmentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot; it is also the same object as wordCaseAssessCloseBtn, so the
   * root can be reached through either.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final TextView wordCaseAssessAccuracy;

  /**
   * Same object as rootView: bind assigns the root itself here rather than a child, so a listener
   * or layout change set on this field applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout wordCaseAssessCloseBtn;

  @NonNull
  public final TextView wordCaseAssessCn;

  @NonNull
  public final TextView wordCaseAssessCompletion;

  @NonNull
  public final RecyclerView wordCaseAssessEn;

  @NonNull
  public final TextView wordCaseAssessFluency;

  @NonNull
  public final LinearLayout wordCaseAssessListenBtn;

  @NonNull
  public final ImageView wordCaseAssessLookBtn;

  @NonNull
  public final ImageView wordCaseAssessPlay;

  @NonNull
  public final LinearLayout wordCaseAssessPlayBtn;

  @NonNull
  public final LinearLayout wordCaseAssessRecordBtn;

  @NonNull
  public final ImageView wordCaseAssessRecordImg;

  @NonNull
  public final TextView wordCaseAssessRecordTv;

  @NonNull
  public final ShapeLinearLayout wordCaseAssessResultView;

  @NonNull
  public final TextView wordCaseAssessScore;

  @NonNull
  public final ShapeLinearLayout wordCaseAssessViewBtn;

  @NonNull
  public final ImageView wordCaseAssessVoice;

  @NonNull
  public final TextView wordCaseAssessVoiceTv;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null before calling it.
   */
  private WordStudyCaseAssessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomView, @NonNull TextView wordCaseAssessAccuracy,
      @NonNull RelativeLayout wordCaseAssessCloseBtn, @NonNull TextView wordCaseAssessCn,
      @NonNull TextView wordCaseAssessCompletion, @NonNull RecyclerView wordCaseAssessEn,
      @NonNull TextView wordCaseAssessFluency, @NonNull LinearLayout wordCaseAssessListenBtn,
      @NonNull ImageView wordCaseAssessLookBtn, @NonNull ImageView wordCaseAssessPlay,
      @NonNull LinearLayout wordCaseAssessPlayBtn, @NonNull LinearLayout wordCaseAssessRecordBtn,
      @NonNull ImageView wordCaseAssessRecordImg, @NonNull TextView wordCaseAssessRecordTv,
      @NonNull ShapeLinearLayout wordCaseAssessResultView, @NonNull TextView wordCaseAssessScore,
      @NonNull ShapeLinearLayout wordCaseAssessViewBtn, @NonNull ImageView wordCaseAssessVoice,
      @NonNull TextView wordCaseAssessVoiceTv) {
    this.rootView = rootView;
    this.llBottomView = llBottomView;
    this.wordCaseAssessAccuracy = wordCaseAssessAccuracy;
    this.wordCaseAssessCloseBtn = wordCaseAssessCloseBtn;
    this.wordCaseAssessCn = wordCaseAssessCn;
    this.wordCaseAssessCompletion = wordCaseAssessCompletion;
    this.wordCaseAssessEn = wordCaseAssessEn;
    this.wordCaseAssessFluency = wordCaseAssessFluency;
    this.wordCaseAssessListenBtn = wordCaseAssessListenBtn;
    this.wordCaseAssessLookBtn = wordCaseAssessLookBtn;
    this.wordCaseAssessPlay = wordCaseAssessPlay;
    this.wordCaseAssessPlayBtn = wordCaseAssessPlayBtn;
    this.wordCaseAssessRecordBtn = wordCaseAssessRecordBtn;
    this.wordCaseAssessRecordImg = wordCaseAssessRecordImg;
    this.wordCaseAssessRecordTv = wordCaseAssessRecordTv;
    this.wordCaseAssessResultView = wordCaseAssessResultView;
    this.wordCaseAssessScore = wordCaseAssessScore;
    this.wordCaseAssessViewBtn = wordCaseAssessViewBtn;
    this.wordCaseAssessVoice = wordCaseAssessVoice;
    this.wordCaseAssessVoiceTv = wordCaseAssessVoiceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordStudyCaseAssessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have nothing to resolve against and
    // no layout params are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordStudyCaseAssessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params are generated for the root; attaching is always
    // left to the explicit addView below, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.word_study_case_assess_fragment, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child raises the exception only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and fails on the first one absent. For
   * example, if ll_bottom_view is missing, the message ends in its resource name, such as
   * "com.belbedor.learn:id/ll_bottom_view". Throws ClassCastException if rootView is not a
   * RelativeLayout.
   */
  @NonNull
  public static WordStudyCaseAssessFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the return and falls through
    // to the throw with id still holding the ID that failed. For example, if word_case_assess_cn
    // is absent, id equals R.id.word_case_assess_cn at the break.
    missingId: {
      // Each step stores its ID in id before searching, which is what lets the shared error path
      // report the right resource name.
      id = R.id.ll_bottom_view;
      // findChildViewById takes its return type from the declared variable, so a child with this
      // ID but a different class fails here with ClassCastException, not with the missing-view
      // message.
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.word_case_assess_accuracy;
      TextView wordCaseAssessAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessAccuracy == null) {
        break missingId;
      }

      // Not looked up, because the lookup helper searches only the root's descendants and could
      // not return the root. The cast has no null check, and a root that is not a RelativeLayout
      // fails here, after the first two lookups have already succeeded.
      RelativeLayout wordCaseAssessCloseBtn = (RelativeLayout) rootView;

      id = R.id.word_case_assess_cn;
      TextView wordCaseAssessCn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessCn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_completion;
      TextView wordCaseAssessCompletion = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessCompletion == null) {
        break missingId;
      }

      id = R.id.word_case_assess_en;
      // Only located here; bind sets no adapter on the RecyclerView, so that is left to the
      // caller.
      RecyclerView wordCaseAssessEn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessEn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_fluency;
      TextView wordCaseAssessFluency = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessFluency == null) {
        break missingId;
      }

      id = R.id.word_case_assess_listen_btn;
      LinearLayout wordCaseAssessListenBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessListenBtn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_look_btn;
      ImageView wordCaseAssessLookBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessLookBtn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_play;
      ImageView wordCaseAssessPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessPlay == null) {
        break missingId;
      }

      id = R.id.word_case_assess_play_btn;
      LinearLayout wordCaseAssessPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessPlayBtn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_record_btn;
      LinearLayout wordCaseAssessRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessRecordBtn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_record_img;
      ImageView wordCaseAssessRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessRecordImg == null) {
        break missingId;
      }

      id = R.id.word_case_assess_record_tv;
      TextView wordCaseAssessRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessRecordTv == null) {
        break missingId;
      }

      id = R.id.word_case_assess_result_view;
      ShapeLinearLayout wordCaseAssessResultView = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessResultView == null) {
        break missingId;
      }

      id = R.id.word_case_assess_score;
      TextView wordCaseAssessScore = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessScore == null) {
        break missingId;
      }

      id = R.id.word_case_assess_view_btn;
      ShapeLinearLayout wordCaseAssessViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessViewBtn == null) {
        break missingId;
      }

      id = R.id.word_case_assess_voice;
      ImageView wordCaseAssessVoice = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessVoice == null) {
        break missingId;
      }

      id = R.id.word_case_assess_voice_tv;
      TextView wordCaseAssessVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseAssessVoiceTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Casting the root again cannot fail at
      // this point, because the same cast already succeeded at the close-button step.
      return new WordStudyCaseAssessFragmentBinding((RelativeLayout) rootView, llBottomView,
          wordCaseAssessAccuracy, wordCaseAssessCloseBtn, wordCaseAssessCn, wordCaseAssessCompletion,
          wordCaseAssessEn, wordCaseAssessFluency, wordCaseAssessListenBtn, wordCaseAssessLookBtn,
          wordCaseAssessPlay, wordCaseAssessPlayBtn, wordCaseAssessRecordBtn,
          wordCaseAssessRecordImg, wordCaseAssessRecordTv, wordCaseAssessResultView,
          wordCaseAssessScore, wordCaseAssessViewBtn, wordCaseAssessVoice, wordCaseAssessVoiceTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle binding failures must expect a NullPointerException here. The label and
    // this local can both be named missingId because labels have their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
