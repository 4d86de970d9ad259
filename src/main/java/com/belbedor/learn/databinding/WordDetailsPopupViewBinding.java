/*
 * Binds the word_details_popup_view layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up thirteen children by id and reuses the root itself as the
 * dismiss target, giving fourteen view fields in all. Binding is all-or-nothing: the first absent
 * id ends the search with a NullPointerException that names it. A returned object therefore always
 * carries every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordDetailsPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wordDetailsCollectBtn;

  /**
   * Not a separate child view: bind stores the root LinearLayout here, so this field and getRoot
   * return the same instance.
   */
  @NonNull
  public final LinearLayout wordDetailsDialogDismissBtn;

  @NonNull
  public final ShapeLinearLayout wordDetailsDialogView;

  @NonNull
  public final ShapeTextView wordDetailsFiveBtn;

  @NonNull
  public final ShapeTextView wordDetailsFourBtn;

  @NonNull
  public final ShapeTextView wordDetailsMasteredBtn;

  @NonNull
  public final ShapeTextView wordDetailsNotMasteredBtn;

  @NonNull
  public final ShapeTextView wordDetailsOneBtn;

  @NonNull
  public final ShapeTextView wordDetailsSixBtn;

  @NonNull
  public final ShapeTextView wordDetailsStrangeBtn;

  @NonNull
  public final ShapeTextView wordDetailsThreeBtn;

  @NonNull
  public final ShapeTextView wordDetailsTwoBtn;

  @NonNull
  public final ViewPager wordDetailsVp;

  @NonNull
  public final AppCompatImageView wordPopupCloseBtn;

  private WordDetailsPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wordDetailsCollectBtn,
      @NonNull LinearLayout wordDetailsDialogDismissBtn,
      @NonNull ShapeLinearLayout wordDetailsDialogView, @NonNull ShapeTextView wordDetailsFiveBtn,
      @NonNull ShapeTextView wordDetailsFourBtn, @NonNull ShapeTextView wordDetailsMasteredBtn,
      @NonNull ShapeTextView wordDetailsNotMasteredBtn, @NonNull ShapeTextView wordDetailsOneBtn,
      @NonNull ShapeTextView wordDetailsSixBtn, @NonNull ShapeTextView wordDetailsStrangeBtn,
      @NonNull ShapeTextView wordDetailsThreeBtn, @NonNull ShapeTextView wordDetailsTwoBtn,
      @NonNull ViewPager wordDetailsVp, @NonNull AppCompatImageView wordPopupCloseBtn) {
    // Each field is stored as passed. bind is the only caller and has already null-checked every
    // looked-up view, so none of these are null.
    this.rootView = rootView;
    this.wordDetailsCollectBtn = wordDetailsCollectBtn;
    this.wordDetailsDialogDismissBtn = wordDetailsDialogDismissBtn;
    this.wordDetailsDialogView = wordDetailsDialogView;
    this.wordDetailsFiveBtn = wordDetailsFiveBtn;
    this.wordDetailsFourBtn = wordDetailsFourBtn;
    this.wordDetailsMasteredBtn = wordDetailsMasteredBtn;
    this.wordDetailsNotMasteredBtn = wordDetailsNotMasteredBtn;
    this.wordDetailsOneBtn = wordDetailsOneBtn;
    this.wordDetailsSixBtn = wordDetailsSixBtn;
    this.wordDetailsStrangeBtn = wordDetailsStrangeBtn;
    this.wordDetailsThreeBtn = wordDetailsThreeBtn;
    this.wordDetailsTwoBtn = wordDetailsTwoBtn;
    this.wordDetailsVp = wordDetailsVp;
    this.wordPopupCloseBtn = wordPopupCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance is also exposed through wordDetailsDialogDismissBtn.
    return rootView;
  }

  @NonNull
  public static WordDetailsPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordDetailsPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand afterwards, so the returned View is the
    // layout root and not the parent. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.word_details_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordDetailsPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so on a break it names the view that failed. The lookup
    // order decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.word_details_collect_btn;
      ImageView wordDetailsCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsCollectBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView and cannot return the root, so
      // the root is taken by cast instead. id is left unchanged because this step has no null
      // case. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout wordDetailsDialogDismissBtn = (LinearLayout) rootView;

      id = R.id.word_details_dialog_view;
      ShapeLinearLayout wordDetailsDialogView = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsDialogView == null) {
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

      id = R.id.word_details_mastered_btn;
      ShapeTextView wordDetailsMasteredBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsMasteredBtn == null) {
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

      id = R.id.word_details_vp;
      // Example: if only word_details_vp is absent, the ten views found before it are dropped, id
      // holds R.id.word_details_vp at the break, and the message names that id.
      ViewPager wordDetailsVp = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsVp == null) {
        break missingId;
      }

      id = R.id.word_popup_close_btn;
      AppCompatImageView wordPopupCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordPopupCloseBtn == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as the dismiss field, so both refer
      // to one view.
      return new WordDetailsPopupViewBinding((LinearLayout) rootView, wordDetailsCollectBtn,
          wordDetailsDialogDismissBtn, wordDetailsDialogView, wordDetailsFiveBtn,
          wordDetailsFourBtn, wordDetailsMasteredBtn, wordDetailsNotMasteredBtn, wordDetailsOneBtn,
          wordDetailsSixBtn, wordDetailsStrangeBtn, wordDetailsThreeBtn, wordDetailsTwoBtn,
          wordDetailsVp, wordPopupCloseBtn);
    }
    // getResourceName returns the name in the form package:id/entry, for example ending in
    // id/word_popup_close_btn when the last lookup failed. The exception is a NullPointerException
    // even though the cause is a missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
