/*
 * Holds the single ViewPager of the word_study_case_assess_popup_view layout, with the
 * ShapeLinearLayout root exposed through getRoot. Instances come from inflate, which builds the
 * layout and calls bind, or from bind on an existing tree. A missing pager stops binding with a
 * NullPointerException that names its ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordStudyCaseAssessPopupViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ViewPager wordAssessDialogPager;

  private WordStudyCaseAssessPopupViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ViewPager wordAssessDialogPager) {
    this.rootView = rootView;
    this.wordAssessDialogPager = wordAssessDialogPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordStudyCaseAssessPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordStudyCaseAssessPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params for the root; attaching happens below and,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.word_study_case_assess_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordStudyCaseAssessPopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.word_assess_dialog_pager;
      ViewPager wordAssessDialogPager = ViewBindings.findChildViewById(rootView, id);
      if (wordAssessDialogPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top view is not a ShapeLinearLayout; it
      // runs only after the pager has been found.
      return new WordStudyCaseAssessPopupViewBinding((ShapeLinearLayout) rootView,
          wordAssessDialogPager);
    }
    // id can hold only R.id.word_assess_dialog_pager here, the sole lookup, so the message always
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
