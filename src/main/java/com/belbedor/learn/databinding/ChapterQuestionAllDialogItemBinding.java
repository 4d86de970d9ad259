/*
 * Binds the chapter_question_all_dialog_item layout, whose root is a single TextView with no
 * children to look up. bind checks for null and casts the root, so rootView and
 * chapterQuestionAllDialogItemTv end up as the same TextView.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class ChapterQuestionAllDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chapterQuestionAllDialogItemTv;

  private ChapterQuestionAllDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView chapterQuestionAllDialogItemTv) {
    this.rootView = rootView;
    this.chapterQuestionAllDialogItemTv = chapterQuestionAllDialogItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterQuestionAllDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterQuestionAllDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_question_all_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterQuestionAllDialogItemBinding bind(@NonNull View rootView) {
    // With no ID lookups, this check and the cast below are the only ways bind can fail; a null
    // view throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a TextView.
    TextView chapterQuestionAllDialogItemTv = (TextView) rootView;
    return new ChapterQuestionAllDialogItemBinding((TextView) rootView,
        chapterQuestionAllDialogItemTv);
  }
}
