/*
 * Binds the 27 required child views of the word_fragment_new layout, rooted at a LinearLayout, to
 * typed public fields. The inflate overloads build the layout and pass its root to bind. bind
 * finds each child by id in a fixed order and stops at the first one absent with a
 * NullPointerException naming that id; otherwise it hands all the views to the private
 * constructor. The fields are final and set once, so a binding always points at the same view
 * objects, and a fresh inflate or bind is needed to get new ones.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.ArcProgressBar;

public final class WordFragmentNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wordAffixBtn;

  /**
   * Both this view and wordBookEmptyDataView are required lookups, so the layout must contain both
   * at once for bind to succeed.
   */
  @NonNull
  public final LinearLayout wordBookDataView;

  @NonNull
  public final TextView wordBookEmptyDataView;

  @NonNull
  public final ImageView wordBookImg;

  /**
   * Several fields use view types from the shape library (ShapeTextView, ShapeLinearLayout and
   * ShapeButton) rather than plain widgets, so code reading them gets those subclasses' API
   * directly.
   */
  @NonNull
  public final ShapeTextView wordClassifyBtn;

  @NonNull
  public final ShapeLinearLayout wordCollectBtn;

  @NonNull
  public final TextView wordMasterTv;

  @NonNull
  public final LinearLayout wordPhoneticBtn;

  @NonNull
  public final ShapeTextView wordReviewBtn;

  @NonNull
  public final ShapeTextView wordSearchBtn;

  @NonNull
  public final LinearLayout wordSpellingBtn;

  @NonNull
  public final ShapeTextView wordStudyBtn;

  @NonNull
  public final ArcProgressBar wordStudyProgress;

  @NonNull
  public final TextView wordStudyTv;

  @NonNull
  public final LinearLayout wordTopView;

  @NonNull
  public final TextView wordTotalTv;

  /**
   * The five training buttons are plain TextViews. Their fields are listed, and looked up in bind,
   * in alphabetical order of id name (five, four, one, three, two), not in numeric order.
   */
  @NonNull
  public final TextView wordTrainingFiveBtn;

  @NonNull
  public final TextView wordTrainingFourBtn;

  @NonNull
  public final TextView wordTrainingOneBtn;

  @NonNull
  public final TextView wordTrainingThreeBtn;

  @NonNull
  public final TextView wordTrainingTwoBtn;

  /**
   * wordVipBanner is a CardView and wordVipBannerImg is an AppCompatImageView. Like every field
   * here they are required, so bind fails if the layout drops either of them.
   */
  @NonNull
  public final CardView wordVipBanner;

  @NonNull
  public final AppCompatImageView wordVipBannerImg;

  @NonNull
  public final TextView wordVipEndTime;

  @NonNull
  public final ShapeLinearLayout wordVipHaveOpen;

  @NonNull
  public final ShapeButton wordVipOpenBtn;

  @NonNull
  public final ShapeLinearLayout wordWrongBtn;

  /**
   * Only bind calls this constructor, passing the views in the same alphabetical order as the
   * fields. The arguments are positional and many share a type (there are ten TextView parameters
   * alone), so reordering either list can swap views without any compile error.
   */
  private WordFragmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wordAffixBtn, @NonNull LinearLayout wordBookDataView,
      @NonNull TextView wordBookEmptyDataView, @NonNull ImageView wordBookImg,
      @NonNull ShapeTextView wordClassifyBtn, @NonNull ShapeLinearLayout wordCollectBtn,
      @NonNull TextView wordMasterTv, @NonNull LinearLayout wordPhoneticBtn,
      @NonNull ShapeTextView wordReviewBtn, @NonNull ShapeTextView wordSearchBtn,
      @NonNull LinearLayout wordSpellingBtn, @NonNull ShapeTextView wordStudyBtn,
      @NonNull ArcProgressBar wordStudyProgress, @NonNull TextView wordStudyTv,
      @NonNull LinearLayout wordTopView, @NonNull TextView wordTotalTv,
      @NonNull TextView wordTrainingFiveBtn, @NonNull TextView wordTrainingFourBtn,
      @NonNull TextView wordTrainingOneBtn, @NonNull TextView wordTrainingThreeBtn,
      @NonNull TextView wordTrainingTwoBtn, @NonNull CardView wordVipBanner,
      @NonNull AppCompatImageView wordVipBannerImg, @NonNull TextView wordVipEndTime,
      @NonNull ShapeLinearLayout wordVipHaveOpen, @NonNull ShapeButton wordVipOpenBtn,
      @NonNull ShapeLinearLayout wordWrongBtn) {
    this.rootView = rootView;
    this.wordAffixBtn = wordAffixBtn;
    this.wordBookDataView = wordBookDataView;
    this.wordBookEmptyDataView = wordBookEmptyDataView;
    this.wordBookImg = wordBookImg;
    this.wordClassifyBtn = wordClassifyBtn;
    this.wordCollectBtn = wordCollectBtn;
    this.wordMasterTv = wordMasterTv;
    this.wordPhoneticBtn = wordPhoneticBtn;
    this.wordReviewBtn = wordReviewBtn;
    this.wordSearchBtn = wordSearchBtn;
    this.wordSpellingBtn = wordSpellingBtn;
    this.wordStudyBtn = wordStudyBtn;
    this.wordStudyProgress = wordStudyProgress;
    this.wordStudyTv = wordStudyTv;
    this.wordTopView = wordTopView;
    this.wordTotalTv = wordTotalTv;
    this.wordTrainingFiveBtn = wordTrainingFiveBtn;
    this.wordTrainingFourBtn = wordTrainingFourBtn;
    this.wordTrainingOneBtn = wordTrainingOneBtn;
    this.wordTrainingThreeBtn = wordTrainingThreeBtn;
    this.wordTrainingTwoBtn = wordTrainingTwoBtn;
    this.wordVipBanner = wordVipBanner;
    this.wordVipBannerImg = wordVipBannerImg;
    this.wordVipEndTime = wordVipEndTime;
    this.wordVipHaveOpen = wordVipHaveOpen;
    this.wordVipOpenBtn = wordVipOpenBtn;
    this.wordWrongBtn = wordWrongBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the top of the inflated tree when the
    // binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static WordFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from its layout_ attributes and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout parameters for the root without
    // adding it. addView below does the attaching, and attachToParent set to true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.word_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every missing view into a single exit: any break jumps past the
    // return to the error path. Because id is declared outside the block, it still holds the id
    // that was being looked up.
    missingId: {
      // Example: if word_study_btn, the 12th lookup, is missing, the first eleven lookups succeed
      // and id is set to R.id.word_study_btn. The null check then breaks out, and the exception
      // names word_study_btn even when later views such as word_wrong_btn are absent as well.
      id = R.id.word_affix_btn;
      LinearLayout wordAffixBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordAffixBtn == null) {
        break missingId;
      }

      id = R.id.word_book_data_view;
      LinearLayout wordBookDataView = ViewBindings.findChildViewById(rootView, id);
      if (wordBookDataView == null) {
        break missingId;
      }

      id = R.id.word_book_empty_data_view;
      TextView wordBookEmptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (wordBookEmptyDataView == null) {
        break missingId;
      }

      id = R.id.word_book_img;
      ImageView wordBookImg = ViewBindings.findChildViewById(rootView, id);
      if (wordBookImg == null) {
        break missingId;
      }

      id = R.id.word_classify_btn;
      ShapeTextView wordClassifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordClassifyBtn == null) {
        break missingId;
      }

      id = R.id.word_collect_btn;
      ShapeLinearLayout wordCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCollectBtn == null) {
        break missingId;
      }

      id = R.id.word_master_tv;
      TextView wordMasterTv = ViewBindings.findChildViewById(rootView, id);
      if (wordMasterTv == null) {
        break missingId;
      }

      id = R.id.word_phonetic_btn;
      LinearLayout wordPhoneticBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordPhoneticBtn == null) {
        break missingId;
      }

      id = R.id.word_review_btn;
      ShapeTextView wordReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordReviewBtn == null) {
        break missingId;
      }

      id = R.id.word_search_btn;
      ShapeTextView wordSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchBtn == null) {
        break missingId;
      }

      id = R.id.word_spelling_btn;
      LinearLayout wordSpellingBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordSpellingBtn == null) {
        break missingId;
      }

      id = R.id.word_study_btn;
      ShapeTextView wordStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyBtn == null) {
        break missingId;
      }

      id = R.id.word_study_progress;
      // findChildViewById is generic, so the cast to ArcProgressBar happens on assignment. A view
      // of another class under this id throws ClassCastException here rather than reaching the
      // missing-id path.
      ArcProgressBar wordStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyProgress == null) {
        break missingId;
      }

      id = R.id.word_study_tv;
      TextView wordStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyTv == null) {
        break missingId;
      }

      id = R.id.word_top_view;
      LinearLayout wordTopView = ViewBindings.findChildViewById(rootView, id);
      if (wordTopView == null) {
        break missingId;
      }

      id = R.id.word_total_tv;
      TextView wordTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTotalTv == null) {
        break missingId;
      }

      id = R.id.word_training_five_btn;
      TextView wordTrainingFiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingFiveBtn == null) {
        break missingId;
      }

      id = R.id.word_training_four_btn;
      TextView wordTrainingFourBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingFourBtn == null) {
        break missingId;
      }

      id = R.id.word_training_one_btn;
      TextView wordTrainingOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingOneBtn == null) {
        break missingId;
      }

      id = R.id.word_training_three_btn;
      TextView wordTrainingThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingThreeBtn == null) {
        break missingId;
      }

      id = R.id.word_training_two_btn;
      TextView wordTrainingTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingTwoBtn == null) {
        break missingId;
      }

      id = R.id.word_vip_banner;
      CardView wordVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (wordVipBanner == null) {
        break missingId;
      }

      id = R.id.word_vip_banner_img;
      AppCompatImageView wordVipBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (wordVipBannerImg == null) {
        break missingId;
      }

      id = R.id.word_vip_end_time;
      TextView wordVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (wordVipEndTime == null) {
        break missingId;
      }

      id = R.id.word_vip_have_open;
      ShapeLinearLayout wordVipHaveOpen = ViewBindings.findChildViewById(rootView, id);
      if (wordVipHaveOpen == null) {
        break missingId;
      }

      id = R.id.word_vip_open_btn;
      ShapeButton wordVipOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordVipOpenBtn == null) {
        break missingId;
      }

      id = R.id.word_wrong_btn;
      ShapeLinearLayout wordWrongBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordWrongBtn == null) {
        break missingId;
      }

      // Reaching this point means all 27 lookups returned non-null views. The root cast throws
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new WordFragmentNewBinding((LinearLayout) rootView, wordAffixBtn, wordBookDataView,
          wordBookEmptyDataView, wordBookImg, wordClassifyBtn, wordCollectBtn, wordMasterTv,
          wordPhoneticBtn, wordReviewBtn, wordSearchBtn, wordSpellingBtn, wordStudyBtn,
          wordStudyProgress, wordStudyTv, wordTopView, wordTotalTv, wordTrainingFiveBtn,
          wordTrainingFourBtn, wordTrainingOneBtn, wordTrainingThreeBtn, wordTrainingTwoBtn,
          wordVipBanner, wordVipBannerImg, wordVipEndTime, wordVipHaveOpen, wordVipOpenBtn,
          wordWrongBtn);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // :id/word_study_btn. It throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
