/*
 * Binds the two TextViews of the word_study_case_fragment layout under a NestedScrollView root, so
 * callers can set their text without repeated lookups. inflate builds the layout and then defers
 * to bind. bind searches the root's descendants for word_case_ch_tv and then word_case_en_tv, and
 * it stops at the first one that is missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class WordStudyCaseFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView wordCaseChTv;

  @NonNull
  public final TextView wordCaseEnTv;

  private WordStudyCaseFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView wordCaseChTv, @NonNull TextView wordCaseEnTv) {
    this.rootView = rootView;
    this.wordCaseChTv = wordCaseChTv;
    this.wordCaseEnTv = wordCaseEnTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordStudyCaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from inflation, so the host must supply them
    // when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordStudyCaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_study_case_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordStudyCaseFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in order: if both TextViews are absent, only word_case_ch_tv is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.word_case_ch_tv;
      TextView wordCaseChTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseChTv == null) {
        break missingId;
      }

      id = R.id.word_case_en_tv;
      TextView wordCaseEnTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCaseEnTv == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after both children are found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new WordStudyCaseFragmentBinding((NestedScrollView) rootView, wordCaseChTv,
          wordCaseEnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
