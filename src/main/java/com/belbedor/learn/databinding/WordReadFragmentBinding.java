/*
 * Binds the word_read_fragment layout, a LinearLayout root holding text views, image views,
 * ShapeLinearLayout and LinearLayout containers and three RecyclerViews, to twenty-one public
 * final fields. Callers get an instance from either inflate overload or from bind on a view they
 * inflated themselves, and all three paths end in bind. bind resolves every id and passes the
 * views to the private constructor, so once an object exists none of its fields is null. The
 * layout must contain all twenty-one ids, because one absent id makes bind throw instead of
 * returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordReadFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordReadIpa;

  /**
   * The lookup in bind returns a generic result that is cast to ShapeLinearLayout on assignment.
   * The layout must therefore declare that class for this id, or bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeLinearLayout wordReadIpaBtn;

  @NonNull
  public final ImageView wordReadIpaImg;

  @NonNull
  public final TextView wordReadName;

  @NonNull
  public final RecyclerView wordReadTitleRv;

  @NonNull
  public final TextView wordReadUsIpa;

  @NonNull
  public final ShapeLinearLayout wordReadUsIpaBtn;

  @NonNull
  public final ImageView wordReadUsIpaImg;

  /**
   * wordsReadAlongBtn, wordsReadFollowBtn and wordsReadPlayBtn are plain LinearLayout, unlike the
   * two ShapeLinearLayout buttons. Code that handles all five buttons alike can rely only on the
   * methods they share as Views.
   */
  @NonNull
  public final LinearLayout wordsReadAlongBtn;

  @NonNull
  public final ImageView wordsReadAlongImg;

  @NonNull
  public final TextView wordsReadExplain;

  @NonNull
  public final LinearLayout wordsReadFollowBtn;

  @NonNull
  public final ImageView wordsReadFollowImg;

  @NonNull
  public final TextView wordsReadFollowTv;

  @NonNull
  public final LinearLayout wordsReadPlayBtn;

  @NonNull
  public final ImageView wordsReadPlayImg;

  @NonNull
  public final RecyclerView wordsReadResultRv;

  @NonNull
  public final LinearLayout wordsReadResultView;

  @NonNull
  public final ImageView wordsReadScoreImg;

  @NonNull
  public final RecyclerView wordsReadScoreRv;

  @NonNull
  public final TextView wordsReadScoreTv;

  /**
   * Private, so bind is the only way to build an instance. Its parameters arrive in the same order
   * as the lookups in bind, and each one is stored once in a final field.
   */
  private WordReadFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView wordReadIpa,
      @NonNull ShapeLinearLayout wordReadIpaBtn, @NonNull ImageView wordReadIpaImg,
      @NonNull TextView wordReadName, @NonNull RecyclerView wordReadTitleRv,
      @NonNull TextView wordReadUsIpa, @NonNull ShapeLinearLayout wordReadUsIpaBtn,
      @NonNull ImageView wordReadUsIpaImg, @NonNull LinearLayout wordsReadAlongBtn,
      @NonNull ImageView wordsReadAlongImg, @NonNull TextView wordsReadExplain,
      @NonNull LinearLayout wordsReadFollowBtn, @NonNull ImageView wordsReadFollowImg,
      @NonNull TextView wordsReadFollowTv, @NonNull LinearLayout wordsReadPlayBtn,
      @NonNull ImageView wordsReadPlayImg, @NonNull RecyclerView wordsReadResultRv,
      @NonNull LinearLayout wordsReadResultView, @NonNull ImageView wordsReadScoreImg,
      @NonNull RecyclerView wordsReadScoreRv, @NonNull TextView wordsReadScoreTv) {
    this.rootView = rootView;
    this.wordReadIpa = wordReadIpa;
    this.wordReadIpaBtn = wordReadIpaBtn;
    this.wordReadIpaImg = wordReadIpaImg;
    this.wordReadName = wordReadName;
    this.wordReadTitleRv = wordReadTitleRv;
    this.wordReadUsIpa = wordReadUsIpa;
    this.wordReadUsIpaBtn = wordReadUsIpaBtn;
    this.wordReadUsIpaImg = wordReadUsIpaImg;
    this.wordsReadAlongBtn = wordsReadAlongBtn;
    this.wordsReadAlongImg = wordsReadAlongImg;
    this.wordsReadExplain = wordsReadExplain;
    this.wordsReadFollowBtn = wordsReadFollowBtn;
    this.wordsReadFollowImg = wordsReadFollowImg;
    this.wordsReadFollowTv = wordsReadFollowTv;
    this.wordsReadPlayBtn = wordsReadPlayBtn;
    this.wordsReadPlayImg = wordsReadPlayImg;
    this.wordsReadResultRv = wordsReadResultRv;
    this.wordsReadResultView = wordsReadResultView;
    this.wordsReadScoreImg = wordsReadScoreImg;
    this.wordsReadScoreRv = wordsReadScoreRv;
    this.wordsReadScoreTv = wordsReadScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordReadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return the parent instead of the
    // inflated root that bind needs. The parent is passed only to supply layout params, and
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.word_read_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so that combination needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordReadFragmentBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of their names, so when several are missing only the
      // first in that order is reported. For example, with both word_read_name and
      // words_read_play_btn absent, the block is left with id at word_read_name, and the later
      // lookups never run.
      id = R.id.word_read_ipa;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // view carries the id.
      TextView wordReadIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordReadIpa == null) {
        break missingId;
      }

      id = R.id.word_read_ipa_btn;
      ShapeLinearLayout wordReadIpaBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordReadIpaBtn == null) {
        break missingId;
      }

      id = R.id.word_read_ipa_img;
      ImageView wordReadIpaImg = ViewBindings.findChildViewById(rootView, id);
      if (wordReadIpaImg == null) {
        break missingId;
      }

      id = R.id.word_read_name;
      TextView wordReadName = ViewBindings.findChildViewById(rootView, id);
      if (wordReadName == null) {
        break missingId;
      }

      id = R.id.word_read_title_rv;
      RecyclerView wordReadTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (wordReadTitleRv == null) {
        break missingId;
      }

      id = R.id.word_read_us_ipa;
      TextView wordReadUsIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordReadUsIpa == null) {
        break missingId;
      }

      id = R.id.word_read_us_ipa_btn;
      ShapeLinearLayout wordReadUsIpaBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordReadUsIpaBtn == null) {
        break missingId;
      }

      id = R.id.word_read_us_ipa_img;
      ImageView wordReadUsIpaImg = ViewBindings.findChildViewById(rootView, id);
      if (wordReadUsIpaImg == null) {
        break missingId;
      }

      id = R.id.words_read_along_btn;
      // Each lookup reassigns id before searching, so at any break the variable names exactly the
      // view that was not found.
      LinearLayout wordsReadAlongBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadAlongBtn == null) {
        break missingId;
      }

      id = R.id.words_read_along_img;
      ImageView wordsReadAlongImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadAlongImg == null) {
        break missingId;
      }

      id = R.id.words_read_explain;
      TextView wordsReadExplain = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadExplain == null) {
        break missingId;
      }

      id = R.id.words_read_follow_btn;
      LinearLayout wordsReadFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadFollowBtn == null) {
        break missingId;
      }

      id = R.id.words_read_follow_img;
      ImageView wordsReadFollowImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadFollowImg == null) {
        break missingId;
      }

      id = R.id.words_read_follow_tv;
      TextView wordsReadFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadFollowTv == null) {
        break missingId;
      }

      id = R.id.words_read_play_btn;
      LinearLayout wordsReadPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadPlayBtn == null) {
        break missingId;
      }

      id = R.id.words_read_play_img;
      ImageView wordsReadPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadPlayImg == null) {
        break missingId;
      }

      id = R.id.words_read_result_rv;
      RecyclerView wordsReadResultRv = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadResultRv == null) {
        break missingId;
      }

      id = R.id.words_read_result_view;
      LinearLayout wordsReadResultView = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadResultView == null) {
        break missingId;
      }

      id = R.id.words_read_score_img;
      ImageView wordsReadScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadScoreImg == null) {
        break missingId;
      }

      id = R.id.words_read_score_rv;
      RecyclerView wordsReadScoreRv = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadScoreRv == null) {
        break missingId;
      }

      id = R.id.words_read_score_tv;
      TextView wordsReadScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadScoreTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root cast can still throw a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new WordReadFragmentBinding((LinearLayout) rootView, wordReadIpa, wordReadIpaBtn,
          wordReadIpaImg, wordReadName, wordReadTitleRv, wordReadUsIpa, wordReadUsIpaBtn,
          wordReadUsIpaImg, wordsReadAlongBtn, wordsReadAlongImg, wordsReadExplain,
          wordsReadFollowBtn, wordsReadFollowImg, wordsReadFollowTv, wordsReadPlayBtn,
          wordsReadPlayImg, wordsReadResultRv, wordsReadResultView, wordsReadScoreImg,
          wordsReadScoreRv, wordsReadScoreTv);
    }
    // getResourceName gives the package:type/name form, e.g.
    // com.belbedor.learn:id/words_read_score_tv, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException from bind, and so from either inflate
    // overload, at the moment of inflation rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
