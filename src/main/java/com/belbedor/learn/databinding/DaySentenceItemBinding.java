/*
 * Wraps the inflated day_sentence_item layout, whose root is a LinearLayout, in an object with
 * final public fields for ten child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which finds each required child by ID under the root and then
 * either builds the object or throws, naming the first ID it could not find. An instance holds
 * view references only, and each call to inflate or bind returns a new object.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

/**
 * Each field is set once by the constructor, and nothing in this class changes it afterwards;
 * callers set text, images and listeners directly on the views these fields hold.
 */
public final class DaySentenceItemBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sentenceDayBookTitle;

  @NonNull
  public final TextView sentenceDayChTitle;

  @NonNull
  public final AppCompatImageView sentenceDayDayImage;

  @NonNull
  public final TextView sentenceDayDayTitle;

  @NonNull
  public final TextView sentenceDayEnTitle;

  @NonNull
  public final ImageView sentenceDayPlayBtn;

  @NonNull
  public final LinearLayout sentenceDayRecordBtn;

  /**
   * ViewBindings.findChildViewById casts its result to the declared type without checking, so if
   * this view in the layout is not a ShapeTextView, bind fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final ShapeTextView sentenceDayRecordNum;

  @NonNull
  public final LinearLayout sentenceDayShareBtn;

  @NonNull
  public final TextView sentenceDayYearTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null before calling it.
   */
  private DaySentenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sentenceDayBookTitle, @NonNull TextView sentenceDayChTitle,
      @NonNull AppCompatImageView sentenceDayDayImage, @NonNull TextView sentenceDayDayTitle,
      @NonNull TextView sentenceDayEnTitle, @NonNull ImageView sentenceDayPlayBtn,
      @NonNull LinearLayout sentenceDayRecordBtn, @NonNull ShapeTextView sentenceDayRecordNum,
      @NonNull LinearLayout sentenceDayShareBtn, @NonNull TextView sentenceDayYearTitle) {
    this.rootView = rootView;
    this.sentenceDayBookTitle = sentenceDayBookTitle;
    this.sentenceDayChTitle = sentenceDayChTitle;
    this.sentenceDayDayImage = sentenceDayDayImage;
    this.sentenceDayDayTitle = sentenceDayDayTitle;
    this.sentenceDayEnTitle = sentenceDayEnTitle;
    this.sentenceDayPlayBtn = sentenceDayPlayBtn;
    this.sentenceDayRecordBtn = sentenceDayRecordBtn;
    this.sentenceDayRecordNum = sentenceDayRecordNum;
    this.sentenceDayShareBtn = sentenceDayShareBtn;
    this.sentenceDayYearTitle = sentenceDayYearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no container to resolve
    // against, so the root gets no layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without attaching it, and makes it return the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.day_sentence_item, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's root, which bind needs
    // in either case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten IDs in field order and stops at the first that is missing; for example, if
   * sentence_day_ch_title is absent, the book-title lookup succeeds and the break leaves id equal
   * to R.id.sentence_day_ch_title.
   */
  @NonNull
  public static DaySentenceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // which skips the return so the code after the block can report that ID.
    missingId: {
      id = R.id.sentence_day_book_title;
      TextView sentenceDayBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayBookTitle == null) {
        break missingId;
      }

      id = R.id.sentence_day_ch_title;
      TextView sentenceDayChTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayChTitle == null) {
        break missingId;
      }

      id = R.id.sentence_day_day_image;
      AppCompatImageView sentenceDayDayImage = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayDayImage == null) {
        break missingId;
      }

      id = R.id.sentence_day_day_title;
      TextView sentenceDayDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayDayTitle == null) {
        break missingId;
      }

      id = R.id.sentence_day_en_title;
      TextView sentenceDayEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayEnTitle == null) {
        break missingId;
      }

      id = R.id.sentence_day_play_btn;
      ImageView sentenceDayPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayPlayBtn == null) {
        break missingId;
      }

      id = R.id.sentence_day_record_btn;
      LinearLayout sentenceDayRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayRecordBtn == null) {
        break missingId;
      }

      id = R.id.sentence_day_record_num;
      ShapeTextView sentenceDayRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayRecordNum == null) {
        break missingId;
      }

      id = R.id.sentence_day_share_btn;
      LinearLayout sentenceDayShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayShareBtn == null) {
        break missingId;
      }

      id = R.id.sentence_day_year_title;
      TextView sentenceDayYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDayYearTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new DaySentenceItemBinding((LinearLayout) rootView, sentenceDayBookTitle,
          sentenceDayChTitle, sentenceDayDayImage, sentenceDayDayTitle, sentenceDayEnTitle,
          sentenceDayPlayBtn, sentenceDayRecordBtn, sentenceDayRecordNum, sentenceDayShareBtn,
          sentenceDayYearTitle);
    }
    // getResourceName gives the full "package:type/entry" name, so the message reads like "Missing
    // required view with ID: com.belbedor.learn:id/sentence_day_ch_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
