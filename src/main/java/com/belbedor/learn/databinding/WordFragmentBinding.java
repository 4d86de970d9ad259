/*
 * Binds the word_fragment layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind. bind looks up twenty-four children by id in a fixed order and wraps
 * them with the root in one object only if every one exists. The first absent id ends the search
 * and raises a NullPointerException carrying its resource name, so no partly bound object is ever
 * returned. Callers keep the instance and reach each view through its public final fields.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbedor.learn.widget.CircleProgressView;

public final class WordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wordAffixBtn;

  /**
   * bind requires both wordBookDataView and wordBookEmptyDataView, so the layout must contain both
   * views at once.
   */
  @NonNull
  public final LinearLayout wordBookDataView;

  @NonNull
  public final TextView wordBookEmptyDataView;

  /**
   * Both progress fields use the same CircleProgressView type and are told apart only by their
   * ids, word_book_one_progress and word_book_two_progress.
   */
  @NonNull
  public final CircleProgressView wordBookOneProgress;

  @NonNull
  public final TextView wordBookTitle;

  @NonNull
  public final CircleProgressView wordBookTwoProgress;

  @NonNull
  public final ShapeTextView wordChapterTitle;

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
  public final TextView wordStudyTv;

  @NonNull
  public final LinearLayout wordTopView;

  @NonNull
  public final TextView wordTotalTv;

  /**
   * wordVipBanner and wordVipBannerImg are found separately, each searched from rootView and not
   * from the banner. The image therefore only has to sit somewhere below the root.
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

  private WordFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wordAffixBtn,
      @NonNull LinearLayout wordBookDataView, @NonNull TextView wordBookEmptyDataView,
      @NonNull CircleProgressView wordBookOneProgress, @NonNull TextView wordBookTitle,
      @NonNull CircleProgressView wordBookTwoProgress, @NonNull ShapeTextView wordChapterTitle,
      @NonNull ShapeTextView wordClassifyBtn, @NonNull ShapeLinearLayout wordCollectBtn,
      @NonNull TextView wordMasterTv, @NonNull LinearLayout wordPhoneticBtn,
      @NonNull ShapeTextView wordReviewBtn, @NonNull ShapeTextView wordSearchBtn,
      @NonNull LinearLayout wordSpellingBtn, @NonNull ShapeTextView wordStudyBtn,
      @NonNull TextView wordStudyTv, @NonNull LinearLayout wordTopView,
      @NonNull TextView wordTotalTv, @NonNull CardView wordVipBanner,
      @NonNull AppCompatImageView wordVipBannerImg, @NonNull TextView wordVipEndTime,
      @NonNull ShapeLinearLayout wordVipHaveOpen, @NonNull ShapeButton wordVipOpenBtn,
      @NonNull ShapeLinearLayout wordWrongBtn) {
    // bind is the only caller and has null-checked all twenty-four views before calling, so every
    // @NonNull field holds.
    this.rootView = rootView;
    this.wordAffixBtn = wordAffixBtn;
    this.wordBookDataView = wordBookDataView;
    this.wordBookEmptyDataView = wordBookEmptyDataView;
    this.wordBookOneProgress = wordBookOneProgress;
    this.wordBookTitle = wordBookTitle;
    this.wordBookTwoProgress = wordBookTwoProgress;
    this.wordChapterTitle = wordChapterTitle;
    this.wordClassifyBtn = wordClassifyBtn;
    this.wordCollectBtn = wordCollectBtn;
    this.wordMasterTv = wordMasterTv;
    this.wordPhoneticBtn = wordPhoneticBtn;
    this.wordReviewBtn = wordReviewBtn;
    this.wordSearchBtn = wordSearchBtn;
    this.wordSpellingBtn = wordSpellingBtn;
    this.wordStudyBtn = wordStudyBtn;
    this.wordStudyTv = wordStudyTv;
    this.wordTopView = wordTopView;
    this.wordTotalTv = wordTotalTv;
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
    // Returns the same LinearLayout bind was given, typed narrower than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static WordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, then attached by hand only on request, so the
    // returned View is the layout root. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.word_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup. After a break it still holds the failed id, which
    // the code after the block reports.
    missingId: {
      id = R.id.word_affix_btn;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the id.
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

      id = R.id.word_book_one_progress;
      CircleProgressView wordBookOneProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordBookOneProgress == null) {
        break missingId;
      }

      id = R.id.word_book_title;
      // Example: if word_affix_btn through word_book_one_progress are found but word_book_title is
      // absent, id equals R.id.word_book_title at the break. The four views already found are
      // discarded, and that name appears in the message.
      TextView wordBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordBookTitle == null) {
        break missingId;
      }

      id = R.id.word_book_two_progress;
      CircleProgressView wordBookTwoProgress = ViewBindings.findChildViewById(rootView, id);
      if (wordBookTwoProgress == null) {
        break missingId;
      }

      id = R.id.word_chapter_title;
      ShapeTextView wordChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordChapterTitle == null) {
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

      id = R.id.word_vip_banner;
      // Lookups continue in the same order through the remaining ids. If several views are
      // missing, only the earliest in this sequence is reported.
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

      // All twenty-four references are passed in constructor order. The root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new WordFragmentBinding((LinearLayout) rootView, wordAffixBtn, wordBookDataView,
          wordBookEmptyDataView, wordBookOneProgress, wordBookTitle, wordBookTwoProgress,
          wordChapterTitle, wordClassifyBtn, wordCollectBtn, wordMasterTv, wordPhoneticBtn,
          wordReviewBtn, wordSearchBtn, wordSpellingBtn, wordStudyBtn, wordStudyTv, wordTopView,
          wordTotalTv, wordVipBanner, wordVipBannerImg, wordVipEndTime, wordVipHaveOpen,
          wordVipOpenBtn, wordWrongBtn);
    }
    // getResourceName maps the numeric id to its package:id/entry name, so the message identifies
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
