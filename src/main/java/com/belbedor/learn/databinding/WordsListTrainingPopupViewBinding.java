/*
 * Binds the views of the words-list training popup layout so callers can reach the list, the start
 * button, the selection icon, the count and the title as typed fields. Either inflate overload
 * inflates the layout resource and hands the root to bind. bind looks up every child by id and
 * builds the binding only when all five are found. Otherwise it throws, naming the missing view's
 * resource. getRoot returns the root that was inflated or passed in.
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
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordsListTrainingPopupViewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView wordTrainingStartStudyBtn;

  @NonNull
  public final ImageView wordTrainingStudySelBtn;

  @NonNull
  public final TextView wordTrainingStudySelNum;

  @NonNull
  public final TextView wordTrainingStudyTitle;

  private WordsListTrainingPopupViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView wordTrainingStartStudyBtn,
      @NonNull ImageView wordTrainingStudySelBtn, @NonNull TextView wordTrainingStudySelNum,
      @NonNull TextView wordTrainingStudyTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.wordTrainingStartStudyBtn = wordTrainingStartStudyBtn;
    this.wordTrainingStudySelBtn = wordTrainingStudySelBtn;
    this.wordTrainingStudySelNum = wordTrainingStudySelNum;
    this.wordTrainingStudyTitle = wordTrainingStudyTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WordsListTrainingPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsListTrainingPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterward by hand. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.words_list_training_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that findChildViewById cannot find
   * under rootView.
   */
  @NonNull
  public static WordsListTrainingPopupViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.word_training_start_study_btn;
      ShapeTextView wordTrainingStartStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingStartStudyBtn == null) {
        break missingId;
      }

      id = R.id.word_training_study_sel_btn;
      ImageView wordTrainingStudySelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingStudySelBtn == null) {
        break missingId;
      }

      id = R.id.word_training_study_sel_num;
      TextView wordTrainingStudySelNum = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingStudySelNum == null) {
        break missingId;
      }

      id = R.id.word_training_study_title;
      TextView wordTrainingStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordTrainingStudyTitle == null) {
        break missingId;
      }

      // rootView must be a ShapeLinearLayout, or this cast throws ClassCastException even after
      // every lookup has succeeded.
      return new WordsListTrainingPopupViewBinding((ShapeLinearLayout) rootView, recyclerView,
          wordTrainingStartStudyBtn, wordTrainingStudySelBtn, wordTrainingStudySelNum,
          wordTrainingStudyTitle);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view. For
    // example, if only the title is absent, the name of R.id.word_training_study_title is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
