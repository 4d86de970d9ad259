/*
 * Holds typed references to the four child views of the words_read_result_item layout, whose root
 * is a LinearLayout. Either inflate overload creates the layout and delegates to bind. bind looks
 * up each child by id, in a fixed order, and builds the binding only when all four are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordsReadResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordsReadResultIpa;

  @NonNull
  public final TextView wordsReadResultName;

  @NonNull
  public final TextView wordsReadResultNum;

  /**
   * Unlike the three TextViews, this child is a ShapeLinearLayout, so the lookup for its id must
   * find that type.
   */
  @NonNull
  public final ShapeLinearLayout wordsReadResultNumView;

  private WordsReadResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wordsReadResultIpa, @NonNull TextView wordsReadResultName,
      @NonNull TextView wordsReadResultNum,
      @NonNull ShapeLinearLayout wordsReadResultNumView) {
    this.rootView = rootView;
    this.wordsReadResultIpa = wordsReadResultIpa;
    this.wordsReadResultName = wordsReadResultName;
    this.wordsReadResultNum = wordsReadResultNum;
    this.wordsReadResultNumView = wordsReadResultNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsReadResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with a null parent and false: the root is
    // neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsReadResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here, and addView below does the attaching, so one code path
    // covers both cases. attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.words_read_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsReadResultItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The lookup order is ipa, name, num, num_view. For example, if only
    // words_read_result_num_view is missing, the first three lookups succeed, id ends on num_view,
    // and the break leads to the exception naming it.
    missingId: {
      id = R.id.words_read_result_ipa;
      TextView wordsReadResultIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadResultIpa == null) {
        break missingId;
      }

      id = R.id.words_read_result_name;
      TextView wordsReadResultName = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadResultName == null) {
        break missingId;
      }

      id = R.id.words_read_result_num;
      TextView wordsReadResultNum = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadResultNum == null) {
        break missingId;
      }

      id = R.id.words_read_result_num_view;
      ShapeLinearLayout wordsReadResultNumView = ViewBindings.findChildViewById(rootView, id);
      if (wordsReadResultNumView == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the inflated root is of
      // another type.
      return new WordsReadResultItemBinding((LinearLayout) rootView, wordsReadResultIpa,
          wordsReadResultName, wordsReadResultNum, wordsReadResultNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
