/*
 * Wraps the inflated word study layout, with a NestedScrollView root and thirty required child
 * views, in one object whose public final fields give typed access to those views. The two inflate
 * methods inflate the layout and hand the new root to bind, and bind may also be called directly
 * on a root that is already inflated. bind looks up every child id in a fixed order and either
 * builds the binding through the private constructor or throws if any view is missing. A caller
 * therefore never holds a binding with a null view field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.AutoHeightViewPager;

/**
 * Instances are created only by bind, so every instance refers to one inflated layout tree and
 * keeps its views for as long as the binding is kept.
 */
public final class WordStudyFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to NestedScrollView, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and is set once in the constructor from a view that bind has
   * checked to be non-null, so callers may use the fields without null checks.
   */
  @NonNull
  public final ImageView wordStudyCasePlayBtn;

  @NonNull
  public final ImageView wordStudyCaseReadBtn;

  @NonNull
  public final ImageView wordStudyCaseSpeedBtn;

  @NonNull
  public final LinearLayout wordStudyCaseView;

  /**
   * Declared as the project's AutoHeightViewPager, so the element with this id must be that class
   * or a subclass; otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoHeightViewPager wordStudyCaseVp;

  /**
   * Typed as RecyclerView whatever its name says; bind assigns the looked-up view to a
   * RecyclerView local, so the layout element must be one.
   */
  @NonNull
  public final RecyclerView wordStudyDotsVp;

  @NonNull
  public final LinearLayout wordStudyIpaBtn;

  @NonNull
  public final ImageView wordStudyIpaImg;

  /**
   * Both ShapeLinearLayout fields come from the external shape library imported above and are
   * looked up in bind like the plain views.
   */
  @NonNull
  public final ShapeLinearLayout wordStudyIpaLay;

  @NonNull
  public final TextView wordStudyIpaLeftTag;

  @NonNull
  public final TextView wordStudyIpaLeftTv;

  @NonNull
  public final TextView wordStudyIpaRightTv;

  @NonNull
  public final ShapeLinearLayout wordStudyIpaUsLay;

  @NonNull
  public final TextView wordStudyIpaUsLeftTag;

  @NonNull
  public final TextView wordStudyIpaUsLeftTv;

  @NonNull
  public final TextView wordStudyIpaUsRightTv;

  @NonNull
  public final ShapeTextView wordStudyNatureBtn;

  @NonNull
  public final RelativeLayout wordStudyNatureRel;

  @NonNull
  public final RecyclerView wordStudyNatureRv;

  @NonNull
  public final ImageView wordStudyReadBtn;

  @NonNull
  public final RecyclerView wordStudySpellingRv;

  @NonNull
  public final RecyclerView wordStudySpellingTitleRv;

  @NonNull
  public final ShapeTextView wordStudySplitBtn;

  @NonNull
  public final RecyclerView wordStudySplitIpaRv;

  @NonNull
  public final RecyclerView wordStudySplitUsIpaRv;

  @NonNull
  public final RecyclerView wordStudySyllableRv;

  @NonNull
  public final RecyclerView wordStudyTitleRv;

  @NonNull
  public final TextView wordStudyTitleTv;

  @NonNull
  public final ImageView wordStudyUsIpaImg;

  @NonNull
  public final TextView wordsStudyExplain;

  /**
   * Arguments are positional and many share a type, such as the ten RecyclerViews and seven
   * TextViews. Swapping two of the same type in the call from bind would still compile but wire
   * the wrong views to the fields.
   */
  private WordStudyFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView wordStudyCasePlayBtn, @NonNull ImageView wordStudyCaseReadBtn,
      @NonNull ImageView wordStudyCaseSpeedBtn, @NonNull LinearLayout wordStudyCaseView,
      @NonNull AutoHeightViewPager wordStudyCaseVp, @NonNull RecyclerView wordStudyDotsVp,
      @NonNull LinearLayout wordStudyIpaBtn, @NonNull ImageView wordStudyIpaImg,
      @NonNull ShapeLinearLayout wordStudyIpaLay, @NonNull TextView wordStudyIpaLeftTag,
      @NonNull TextView wordStudyIpaLeftTv, @NonNull TextView wordStudyIpaRightTv,
      @NonNull ShapeLinearLayout wordStudyIpaUsLay, @NonNull TextView wordStudyIpaUsLeftTag,
      @NonNull TextView wordStudyIpaUsLeftTv, @NonNull TextView wordStudyIpaUsRightTv,
      @NonNull ShapeTextView wordStudyNatureBtn, @NonNull RelativeLayout wordStudyNatureRel,
      @NonNull RecyclerView wordStudyNatureRv, @NonNull ImageView wordStudyReadBtn,
      @NonNull RecyclerView wordStudySpellingRv, @NonNull RecyclerView wordStudySpellingTitleRv,
      @NonNull ShapeTextView wordStudySplitBtn, @NonNull RecyclerView wordStudySplitIpaRv,
      @NonNull RecyclerView wordStudySplitUsIpaRv, @NonNull RecyclerView wordStudySyllableRv,
      @NonNull RecyclerView wordStudyTitleRv, @NonNull TextView wordStudyTitleTv,
      @NonNull ImageView wordStudyUsIpaImg, @NonNull TextView wordsStudyExplain) {
    this.rootView = rootView;
    this.wordStudyCasePlayBtn = wordStudyCasePlayBtn;
    this.wordStudyCaseReadBtn = wordStudyCaseReadBtn;
    this.wordStudyCaseSpeedBtn = wordStudyCaseSpeedBtn;
    this.wordStudyCaseView = wordStudyCaseView;
    this.wordStudyCaseVp = wordStudyCaseVp;
    this.wordStudyDotsVp = wordStudyDotsVp;
    this.wordStudyIpaBtn = wordStudyIpaBtn;
    this.wordStudyIpaImg = wordStudyIpaImg;
    this.wordStudyIpaLay = wordStudyIpaLay;
    this.wordStudyIpaLeftTag = wordStudyIpaLeftTag;
    this.wordStudyIpaLeftTv = wordStudyIpaLeftTv;
    this.wordStudyIpaRightTv = wordStudyIpaRightTv;
    this.wordStudyIpaUsLay = wordStudyIpaUsLay;
    this.wordStudyIpaUsLeftTag = wordStudyIpaUsLeftTag;
    this.wordStudyIpaUsLeftTv = wordStudyIpaUsLeftTv;
    this.wordStudyIpaUsRightTv = wordStudyIpaUsRightTv;
    this.wordStudyNatureBtn = wordStudyNatureBtn;
    this.wordStudyNatureRel = wordStudyNatureRel;
    this.wordStudyNatureRv = wordStudyNatureRv;
    this.wordStudyReadBtn = wordStudyReadBtn;
    this.wordStudySpellingRv = wordStudySpellingRv;
    this.wordStudySpellingTitleRv = wordStudySpellingTitleRv;
    this.wordStudySplitBtn = wordStudySplitBtn;
    this.wordStudySplitIpaRv = wordStudySplitIpaRv;
    this.wordStudySplitUsIpaRv = wordStudySplitUsIpaRv;
    this.wordStudySyllableRv = wordStudySyllableRv;
    this.wordStudyTitleRv = wordStudyTitleRv;
    this.wordStudyTitleTv = wordStudyTitleTv;
    this.wordStudyUsIpaImg = wordStudyUsIpaImg;
    this.wordsStudyExplain = wordsStudyExplain;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-view
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static WordStudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying the parent lets the inflater build layout params suited to that container even when
   * the view is not attached yet.
   */
  @NonNull
  public static WordStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because the inflater returns the parent, not the new view, when
    // it attaches. bind needs the layout's own root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.word_study_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Confirms that each of the thirty required ids resolves to a view under rootView before it
   * builds anything. Success returns a complete binding; any failure throws and no binding is
   * returned.
   */
  @NonNull
  public static WordStudyFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being checked at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return at its end, so
    // control reaches the exception code below only when a view is missing.
    missingId: {
      // Checks stop at the first missing view. If case_play_btn is found but case_read_btn is not,
      // id is left as R.id.word_study_case_read_btn and the exception names that id only; the
      // remaining ids are never looked up.
      id = R.id.word_study_case_play_btn;
      ImageView wordStudyCasePlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyCasePlayBtn == null) {
        break missingId;
      }

      id = R.id.word_study_case_read_btn;
      ImageView wordStudyCaseReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyCaseReadBtn == null) {
        break missingId;
      }

      id = R.id.word_study_case_speed_btn;
      ImageView wordStudyCaseSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyCaseSpeedBtn == null) {
        break missingId;
      }

      id = R.id.word_study_case_view;
      LinearLayout wordStudyCaseView = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyCaseView == null) {
        break missingId;
      }

      // The generic lookup is cast to the local's declared type at this assignment. That is where
      // a type mismatch between layout and binding would surface.
      id = R.id.word_study_case_vp;
      AutoHeightViewPager wordStudyCaseVp = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyCaseVp == null) {
        break missingId;
      }

      id = R.id.word_study_dots_vp;
      RecyclerView wordStudyDotsVp = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyDotsVp == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_btn;
      LinearLayout wordStudyIpaBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaBtn == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_img;
      ImageView wordStudyIpaImg = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaImg == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_lay;
      ShapeLinearLayout wordStudyIpaLay = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaLay == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_left_tag;
      TextView wordStudyIpaLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaLeftTag == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_left_tv;
      TextView wordStudyIpaLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaLeftTv == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_right_tv;
      TextView wordStudyIpaRightTv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaRightTv == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_us_lay;
      ShapeLinearLayout wordStudyIpaUsLay = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaUsLay == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_us_left_tag;
      TextView wordStudyIpaUsLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaUsLeftTag == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_us_left_tv;
      TextView wordStudyIpaUsLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaUsLeftTv == null) {
        break missingId;
      }

      id = R.id.word_study_ipa_us_right_tv;
      TextView wordStudyIpaUsRightTv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyIpaUsRightTv == null) {
        break missingId;
      }

      id = R.id.word_study_nature_btn;
      ShapeTextView wordStudyNatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyNatureBtn == null) {
        break missingId;
      }

      id = R.id.word_study_nature_rel;
      RelativeLayout wordStudyNatureRel = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyNatureRel == null) {
        break missingId;
      }

      id = R.id.word_study_nature_rv;
      RecyclerView wordStudyNatureRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyNatureRv == null) {
        break missingId;
      }

      id = R.id.word_study_read_btn;
      ImageView wordStudyReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyReadBtn == null) {
        break missingId;
      }

      id = R.id.word_study_spelling_rv;
      RecyclerView wordStudySpellingRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudySpellingRv == null) {
        break missingId;
      }

      id = R.id.word_study_spelling_title_rv;
      RecyclerView wordStudySpellingTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudySpellingTitleRv == null) {
        break missingId;
      }

      id = R.id.word_study_split_btn;
      ShapeTextView wordStudySplitBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudySplitBtn == null) {
        break missingId;
      }

      id = R.id.word_study_split_ipa_rv;
      RecyclerView wordStudySplitIpaRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudySplitIpaRv == null) {
        break missingId;
      }

      id = R.id.word_study_split_us_ipa_rv;
      RecyclerView wordStudySplitUsIpaRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudySplitUsIpaRv == null) {
        break missingId;
      }

      id = R.id.word_study_syllable_rv;
      RecyclerView wordStudySyllableRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudySyllableRv == null) {
        break missingId;
      }

      id = R.id.word_study_title_rv;
      RecyclerView wordStudyTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyTitleRv == null) {
        break missingId;
      }

      id = R.id.word_study_title_tv;
      TextView wordStudyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyTitleTv == null) {
        break missingId;
      }

      id = R.id.word_study_us_ipa_img;
      ImageView wordStudyUsIpaImg = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyUsIpaImg == null) {
        break missingId;
      }

      // This id begins with words_ rather than word_ and is looked up by that exact name; renaming
      // it in the layout means updating this reference as well.
      id = R.id.words_study_explain;
      TextView wordsStudyExplain = ViewBindings.findChildViewById(rootView, id);
      if (wordsStudyExplain == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded. The cast requires the layout's top
      // element to be a NestedScrollView.
      return new WordStudyFragmentBinding((NestedScrollView) rootView, wordStudyCasePlayBtn,
          wordStudyCaseReadBtn, wordStudyCaseSpeedBtn, wordStudyCaseView, wordStudyCaseVp,
          wordStudyDotsVp, wordStudyIpaBtn, wordStudyIpaImg, wordStudyIpaLay, wordStudyIpaLeftTag,
          wordStudyIpaLeftTv, wordStudyIpaRightTv, wordStudyIpaUsLay, wordStudyIpaUsLeftTag,
          wordStudyIpaUsLeftTv, wordStudyIpaUsRightTv, wordStudyNatureBtn, wordStudyNatureRel,
          wordStudyNatureRv, wordStudyReadBtn, wordStudySpellingRv, wordStudySpellingTitleRv,
          wordStudySplitBtn, wordStudySplitIpaRv, wordStudySplitUsIpaRv, wordStudySyllableRv,
          wordStudyTitleRv, wordStudyTitleTv, wordStudyUsIpaImg, wordsStudyExplain);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every binding handed out fully populated, and a
    // layout that lacks a view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
