/*
 * Binds the words_list_training_item layout to typed fields; its root is a ShapeLinearLayout
 * holding a RecyclerView, two ImageViews and two TextViews. The inflate overloads create the tree
 * and call bind, which looks up the five children by id in order. bind throws a
 * NullPointerException naming the first missing child, and otherwise builds the binding around the
 * cast root.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordsListTrainingItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * bind looks this view up by the plain id recycler_view and sets nothing on it, so any adapter
   * must be attached by the code holding the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView wordsTrainingItemImg;

  @NonNull
  public final TextView wordsTrainingItemNum;

  @NonNull
  public final ImageView wordsTrainingItemSelBtn;

  @NonNull
  public final TextView wordsTrainingItemTitle;

  /**
   * Only bind calls this constructor, after all five lookups succeed, so every field is non-null.
   * The ImageView and TextView parameters are positional, so reordering them could swap views
   * without a compile error.
   */
  private WordsListTrainingItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView wordsTrainingItemImg,
      @NonNull TextView wordsTrainingItemNum, @NonNull ImageView wordsTrainingItemSelBtn,
      @NonNull TextView wordsTrainingItemTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.wordsTrainingItemImg = wordsTrainingItemImg;
    this.wordsTrainingItemNum = wordsTrainingItemNum;
    this.wordsTrainingItemSelBtn = wordsTrainingItemSelBtn;
    this.wordsTrainingItemTitle = wordsTrainingItemTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsListTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsListTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent can provide layout parameters, then
    // attaches by hand. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.words_list_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsListTrainingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so recycler_view is checked first and is the
      // one reported if several views are missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.words_training_item_img;
      ImageView wordsTrainingItemImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsTrainingItemImg == null) {
        break missingId;
      }

      id = R.id.words_training_item_num;
      TextView wordsTrainingItemNum = ViewBindings.findChildViewById(rootView, id);
      if (wordsTrainingItemNum == null) {
        break missingId;
      }

      id = R.id.words_training_item_sel_btn;
      ImageView wordsTrainingItemSelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsTrainingItemSelBtn == null) {
        break missingId;
      }

      id = R.id.words_training_item_title;
      TextView wordsTrainingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordsTrainingItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ShapeLinearLayout, for
      // instance when the layout's top element is a plain LinearLayout.
      return new WordsListTrainingItemBinding((ShapeLinearLayout) rootView, recyclerView,
          wordsTrainingItemImg, wordsTrainingItemNum, wordsTrainingItemSelBtn,
          wordsTrainingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
