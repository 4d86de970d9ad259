/*
 * Binds the two required children of the words_list_training_child_item layout, an ImageView and a
 * TextView under a LinearLayout root, to public fields. inflate builds the layout and calls bind,
 * which finds both children by id. If one is missing, bind names the first missing one in a
 * NullPointerException; otherwise it returns a binding whose getRoot is that LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class WordsListTrainingChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wordsTrainingItemChildSelBtn;

  @NonNull
  public final TextView wordsTrainingItemChildTitle;

  /**
   * Only bind calls this constructor, with both views already checked for null, so neither field
   * is ever null.
   */
  private WordsListTrainingChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wordsTrainingItemChildSelBtn,
      @NonNull TextView wordsTrainingItemChildTitle) {
    this.rootView = rootView;
    this.wordsTrainingItemChildSelBtn = wordsTrainingItemChildSelBtn;
    this.wordsTrainingItemChildTitle = wordsTrainingItemChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsListTrainingChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsListTrainingChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters. The manual
    // addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.words_list_training_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsListTrainingChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The selection button is checked first, so if both views are missing the message names
      // words_training_item_child_sel_btn.
      id = R.id.words_training_item_child_sel_btn;
      ImageView wordsTrainingItemChildSelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsTrainingItemChildSelBtn == null) {
        break missingId;
      }

      id = R.id.words_training_item_child_title;
      TextView wordsTrainingItemChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordsTrainingItemChildTitle == null) {
        break missingId;
      }

      return new WordsListTrainingChildItemBinding((LinearLayout) rootView,
          wordsTrainingItemChildSelBtn, wordsTrainingItemChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
