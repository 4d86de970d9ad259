/*
 * Binds the words_details_activity layout, a LinearLayout root with nineteen required children: a
 * title bar, a ViewPager, a RecyclerView, and a set of image, shape text and shape layout buttons.
 * Inflation through either overload ends in bind, which looks the children up one by one and
 * returns a binding only when all are present. Callers read the public fields directly; getRoot
 * returns the root for setContentView or similar use. Any child missing from the layout makes bind
 * throw and name the first id that failed.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordsDetailsActivityBinding implements ViewBinding {
  /**
   * Root as inflated; bind casts it to LinearLayout after all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once a binding exists, because bind builds the binding only
   * after each lookup has returned a view.
   */
  @NonNull
  public final ImageView wordDetailsCollectBtn;

  /**
   * Three of the buttons, this one and the last and next ones, are ShapeLinearLayout containers
   * rather than text views, so their click handling and contents follow layout rules and not
   * TextView ones.
   */
  @NonNull
  public final ShapeLinearLayout wordDetailsExpoundBtn;

  @NonNull
  public final ShapeTextView wordDetailsFiveBtn;

  @NonNull
  public final ShapeTextView wordDetailsFourBtn;

  @NonNull
  public final ShapeLinearLayout wordDetailsLastBtn;

  @NonNull
  public final ShapeTextView wordDetailsListBtn;

  @NonNull
  public final ShapeTextView wordDetailsMasteredBtn;

  @NonNull
  public final ShapeLinearLayout wordDetailsNextBtn;

  @NonNull
  public final ShapeTextView wordDetailsNotMasteredBtn;

  /**
   * The numbered buttons one to six are all ShapeTextView, the same type as several neighbours, so
   * a mix-up between them is not caught by the compiler.
   */
  @NonNull
  public final ShapeTextView wordDetailsOneBtn;

  @NonNull
  public final RecyclerView wordDetailsRv;

  @NonNull
  public final ShapeTextView wordDetailsSixBtn;

  @NonNull
  public final ShapeTextView wordDetailsStrangeBtn;

  @NonNull
  public final ShapeTextView wordDetailsThreeBtn;

  @NonNull
  public final ShapeTextView wordDetailsTwoBtn;

  /**
   * The back and set buttons use the words_details_ id prefix, unlike most fields here, and field
   * names follow each id exactly.
   */
  @NonNull
  public final AppCompatImageView wordsDetailsBackBtn;

  @NonNull
  public final AppCompatImageView wordsDetailsSetBtn;

  @NonNull
  public final ViewPager wordsDetailsVp;

  /**
   * Named after the words_list_title_bar id; the field name mirrors that id even though it sits in
   * this details layout.
   */
  @NonNull
  public final TitleBar wordsListTitleBar;

  /**
   * Parameters follow alphabetical order of the ids, not screen order, so one to six are
   * interleaved with other views; because many neighbours share the ShapeTextView type, a swapped
   * argument would still compile, so the argument list in bind must stay in step with this one.
   */
  private WordsDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wordDetailsCollectBtn,
      @NonNull ShapeLinearLayout wordDetailsExpoundBtn, @NonNull ShapeTextView wordDetailsFiveBtn,
      @NonNull ShapeTextView wordDetailsFourBtn, @NonNull ShapeLinearLayout wordDetailsLastBtn,
      @NonNull ShapeTextView wordDetailsListBtn, @NonNull ShapeTextView wordDetailsMasteredBtn,
      @NonNull ShapeLinearLayout wordDetailsNextBtn,
      @NonNull ShapeTextView wordDetailsNotMasteredBtn, @NonNull ShapeTextView wordDetailsOneBtn,
      @NonNull RecyclerView wordDetailsRv, @NonNull ShapeTextView wordDetailsSixBtn,
      @NonNull ShapeTextView wordDetailsStrangeBtn, @NonNull ShapeTextView wordDetailsThreeBtn,
      @NonNull ShapeTextView wordDetailsTwoBtn, @NonNull AppCompatImageView wordsDetailsBackBtn,
      @NonNull AppCompatImageView wordsDetailsSetBtn, @NonNull ViewPager wordsDetailsVp,
      @NonNull TitleBar wordsListTitleBar) {
    this.rootView = rootView;
    this.wordDetailsCollectBtn = wordDetailsCollectBtn;
    this.wordDetailsExpoundBtn = wordDetailsExpoundBtn;
    this.wordDetailsFiveBtn = wordDetailsFiveBtn;
    this.wordDetailsFourBtn = wordDetailsFourBtn;
    this.wordDetailsLastBtn = wordDetailsLastBtn;
    this.wordDetailsListBtn = wordDetailsListBtn;
    this.wordDetailsMasteredBtn = wordDetailsMasteredBtn;
    this.wordDetailsNextBtn = wordDetailsNextBtn;
    this.wordDetailsNotMasteredBtn = wordDetailsNotMasteredBtn;
    this.wordDetailsOneBtn = wordDetailsOneBtn;
    this.wordDetailsRv = wordDetailsRv;
    this.wordDetailsSixBtn = wordDetailsSixBtn;
    this.wordDetailsStrangeBtn = wordDetailsStrangeBtn;
    this.wordDetailsThreeBtn = wordDetailsThreeBtn;
    this.wordDetailsTwoBtn = wordDetailsTwoBtn;
    this.wordsDetailsBackBtn = wordsDetailsBackBtn;
    this.wordsDetailsSetBtn = wordsDetailsSetBtn;
    this.wordsDetailsVp = wordsDetailsVp;
    this.wordsListTitleBar = wordsListTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent; parent
    // must be non-null when attachToParent is true, since the root is added to it below.
    View root = inflater.inflate(R.layout.words_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants by id, in alphabetical id order, and stops at the
   * first one not found.
   */
  @NonNull
  public static WordsDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Worked case: if only words_list_title_bar is absent, the eighteen lookups before it all
      // run, then the block is left with id set to that bar, so the error names it; if
      // word_details_one_btn and word_details_two_btn are both absent, only one_btn is named,
      // because it is checked first.
      id = R.id.word_details_collect_btn;
      ImageView wordDetailsCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsCollectBtn == null) {
        break missingId;
      }

      id = R.id.word_details_expound_btn;
      ShapeLinearLayout wordDetailsExpoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsExpoundBtn == null) {
        break missingId;
      }

      id = R.id.word_details_five_btn;
      ShapeTextView wordDetailsFiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsFiveBtn == null) {
        break missingId;
      }

      id = R.id.word_details_four_btn;
      ShapeTextView wordDetailsFourBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsFourBtn == null) {
        break missingId;
      }

      id = R.id.word_details_last_btn;
      ShapeLinearLayout wordDetailsLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsLastBtn == null) {
        break missingId;
      }

      id = R.id.word_details_list_btn;
      ShapeTextView wordDetailsListBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsListBtn == null) {
        break missingId;
      }

      id = R.id.word_details_mastered_btn;
      ShapeTextView wordDetailsMasteredBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsMasteredBtn == null) {
        break missingId;
      }

      id = R.id.word_details_next_btn;
      ShapeLinearLayout wordDetailsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsNextBtn == null) {
        break missingId;
      }

      id = R.id.word_details_not_mastered_btn;
      ShapeTextView wordDetailsNotMasteredBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsNotMasteredBtn == null) {
        break missingId;
      }

      id = R.id.word_details_one_btn;
      ShapeTextView wordDetailsOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsOneBtn == null) {
        break missingId;
      }

      // The only RecyclerView among the children; like the rest it is required, so a layout
      // variant without it cannot be bound.
      id = R.id.word_details_rv;
      RecyclerView wordDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsRv == null) {
        break missingId;
      }

      id = R.id.word_details_six_btn;
      ShapeTextView wordDetailsSixBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsSixBtn == null) {
        break missingId;
      }

      id = R.id.word_details_strange_btn;
      ShapeTextView wordDetailsStrangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsStrangeBtn == null) {
        break missingId;
      }

      id = R.id.word_details_three_btn;
      ShapeTextView wordDetailsThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsThreeBtn == null) {
        break missingId;
      }

      id = R.id.word_details_two_btn;
      ShapeTextView wordDetailsTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsTwoBtn == null) {
        break missingId;
      }

      id = R.id.words_details_back_btn;
      AppCompatImageView wordsDetailsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsDetailsBackBtn == null) {
        break missingId;
      }

      id = R.id.words_details_set_btn;
      AppCompatImageView wordsDetailsSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsDetailsSetBtn == null) {
        break missingId;
      }

      // A ViewPager from androidx.viewpager; the layout must declare that class or a subclass of
      // it for the assignment to hold.
      id = R.id.words_details_vp;
      ViewPager wordsDetailsVp = ViewBindings.findChildViewById(rootView, id);
      if (wordsDetailsVp == null) {
        break missingId;
      }

      id = R.id.words_list_title_bar;
      TitleBar wordsListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTitleBar == null) {
        break missingId;
      }

      // Reached only with all nineteen children found; the root cast comes last, so a wrong root
      // type surfaces after any missing child would have been reported.
      return new WordsDetailsActivityBinding((LinearLayout) rootView, wordDetailsCollectBtn,
          wordDetailsExpoundBtn, wordDetailsFiveBtn, wordDetailsFourBtn, wordDetailsLastBtn,
          wordDetailsListBtn, wordDetailsMasteredBtn, wordDetailsNextBtn, wordDetailsNotMasteredBtn,
          wordDetailsOneBtn, wordDetailsRv, wordDetailsSixBtn, wordDetailsStrangeBtn,
          wordDetailsThreeBtn, wordDetailsTwoBtn, wordsDetailsBackBtn, wordsDetailsSetBtn,
          wordsDetailsVp, wordsListTitleBar);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // name such as one ending in id/word_details_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so that bind keeps its @NonNull result and a layout out of
    // step with this class fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
