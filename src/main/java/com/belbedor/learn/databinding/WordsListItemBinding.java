/*
 * Binds the words_list_item layout, whose root is a SwipeMenuLayout, to fifteen child views.
 * inflate builds the tree without attaching it, adds it to a parent only on request, and hands the
 * root to bind. bind checks each id in turn and, on the first absent one, throws a
 * NullPointerException naming it; otherwise it builds the binding through the private constructor.
 * The top and bottom references are typed as plain View, so their ids match any view class, while
 * the rest are cast to their declared widget types.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class WordsListItemBinding implements ViewBinding {
  /**
   * The swipe container itself. getRoot returns it with its own type, so callers can reach its
   * methods without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final View wordsListItemBottomView;

  @NonNull
  public final FrameLayout wordsListItemContentBtn;

  @NonNull
  public final TextView wordsListItemExplain;

  @NonNull
  public final ShapeTextView wordsListItemLeftCover;

  @NonNull
  public final LinearLayout wordsListItemLeftView;

  @NonNull
  public final TextView wordsListItemName;

  @NonNull
  public final TextView wordsListItemOneBtn;

  @NonNull
  public final TextView wordsListItemPhonetic;

  @NonNull
  public final ShapeTextView wordsListItemRightCover;

  /**
   * A RecyclerView inside each row. It is found and held like any other child, and nothing in this
   * class configures it.
   */
  @NonNull
  public final RecyclerView wordsListItemRv;

  @NonNull
  public final TextView wordsListItemStudyNum;

  @NonNull
  public final TextView wordsListItemThreeBtn;

  @NonNull
  public final View wordsListItemTopView;

  @NonNull
  public final TextView wordsListItemTwoBtn;

  /**
   * Its id uses the words_review prefix instead of words_list_item. bind still looks it up by that
   * id, as the last lookup.
   */
  @NonNull
  public final ImageView wordsReviewEditBtn;

  /**
   * Private. bind passes arguments in the same order as the fields, and position is the only link
   * between them: the two View parameters and the several TextView parameters share types, so
   * swapping them would compile without complaint.
   */
  private WordsListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull View wordsListItemBottomView, @NonNull FrameLayout wordsListItemContentBtn,
      @NonNull TextView wordsListItemExplain, @NonNull ShapeTextView wordsListItemLeftCover,
      @NonNull LinearLayout wordsListItemLeftView, @NonNull TextView wordsListItemName,
      @NonNull TextView wordsListItemOneBtn, @NonNull TextView wordsListItemPhonetic,
      @NonNull ShapeTextView wordsListItemRightCover, @NonNull RecyclerView wordsListItemRv,
      @NonNull TextView wordsListItemStudyNum, @NonNull TextView wordsListItemThreeBtn,
      @NonNull View wordsListItemTopView, @NonNull TextView wordsListItemTwoBtn,
      @NonNull ImageView wordsReviewEditBtn) {
    this.rootView = rootView;
    this.wordsListItemBottomView = wordsListItemBottomView;
    this.wordsListItemContentBtn = wordsListItemContentBtn;
    this.wordsListItemExplain = wordsListItemExplain;
    this.wordsListItemLeftCover = wordsListItemLeftCover;
    this.wordsListItemLeftView = wordsListItemLeftView;
    this.wordsListItemName = wordsListItemName;
    this.wordsListItemOneBtn = wordsListItemOneBtn;
    this.wordsListItemPhonetic = wordsListItemPhonetic;
    this.wordsListItemRightCover = wordsListItemRightCover;
    this.wordsListItemRv = wordsListItemRv;
    this.wordsListItemStudyNum = wordsListItemStudyNum;
    this.wordsListItemThreeBtn = wordsListItemThreeBtn;
    this.wordsListItemTopView = wordsListItemTopView;
    this.wordsListItemTwoBtn = wordsListItemTwoBtn;
    this.wordsReviewEditBtn = wordsReviewEditBtn;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params. Attaching is done by addView, so the
   * returned root is the SwipeMenuLayout rather than the parent. A true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static WordsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.words_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups follow this fixed order. If both words_list_item_name and words_review_edit_btn
      // are absent, only words_list_item_name is reported, because the break happens at the first
      // failure.
      id = R.id.words_list_item_bottom_view;
      // The bottom and top views are typed as View, so only their presence is checked, not their
      // class.
      View wordsListItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemBottomView == null) {
        break missingId;
      }

      id = R.id.words_list_item_content_btn;
      FrameLayout wordsListItemContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemContentBtn == null) {
        break missingId;
      }

      id = R.id.words_list_item_explain;
      TextView wordsListItemExplain = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemExplain == null) {
        break missingId;
      }

      id = R.id.words_list_item_left_cover;
      ShapeTextView wordsListItemLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemLeftCover == null) {
        break missingId;
      }

      id = R.id.words_list_item_left_view;
      LinearLayout wordsListItemLeftView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemLeftView == null) {
        break missingId;
      }

      id = R.id.words_list_item_name;
      TextView wordsListItemName = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemName == null) {
        break missingId;
      }

      id = R.id.words_list_item_one_btn;
      TextView wordsListItemOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemOneBtn == null) {
        break missingId;
      }

      id = R.id.words_list_item_phonetic;
      TextView wordsListItemPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemPhonetic == null) {
        break missingId;
      }

      id = R.id.words_list_item_right_cover;
      ShapeTextView wordsListItemRightCover = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemRightCover == null) {
        break missingId;
      }

      id = R.id.words_list_item_rv;
      RecyclerView wordsListItemRv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemRv == null) {
        break missingId;
      }

      id = R.id.words_list_item_study_num;
      TextView wordsListItemStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemStudyNum == null) {
        break missingId;
      }

      id = R.id.words_list_item_three_btn;
      TextView wordsListItemThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemThreeBtn == null) {
        break missingId;
      }

      id = R.id.words_list_item_top_view;
      View wordsListItemTopView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemTopView == null) {
        break missingId;
      }

      id = R.id.words_list_item_two_btn;
      TextView wordsListItemTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListItemTwoBtn == null) {
        break missingId;
      }

      id = R.id.words_review_edit_btn;
      ImageView wordsReviewEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReviewEditBtn == null) {
        break missingId;
      }

      // The root cast is the only check on the root view. A layout whose root is another class
      // throws ClassCastException here, after every child was found.
      return new WordsListItemBinding((SwipeMenuLayout) rootView, wordsListItemBottomView,
          wordsListItemContentBtn, wordsListItemExplain, wordsListItemLeftCover,
          wordsListItemLeftView, wordsListItemName, wordsListItemOneBtn, wordsListItemPhonetic,
          wordsListItemRightCover, wordsListItemRv, wordsListItemStudyNum, wordsListItemThreeBtn,
          wordsListItemTopView, wordsListItemTwoBtn, wordsReviewEditBtn);
    }
    // Runs only after a break, when id holds the failed lookup. getResourceName turns that id into
    // the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
