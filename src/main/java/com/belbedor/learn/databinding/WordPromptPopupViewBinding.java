/*
 * Wraps the word_prompt_popup_view layout, a LinearLayout root holding three TextViews, in an
 * object whose public fields reach those views directly. Both inflate overloads end in bind, which
 * looks up each child by id and either builds the object through the private constructor or
 * throws. As a result, no instance exists with a null field.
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

import com.belbedor.learn.R;

public final class WordPromptPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordPromptPopupIpa;

  @NonNull
  public final TextView wordPromptPopupName;

  @NonNull
  public final TextView wordPromptPopupChinese;

  /**
   * Private, so bind is the only place an instance is created.
   */
  private WordPromptPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wordPromptPopupIpa, @NonNull TextView wordPromptPopupName,
      @NonNull TextView wordPromptPopupChinese) {
    this.rootView = rootView;
    this.wordPromptPopupIpa = wordPromptPopupIpa;
    this.wordPromptPopupName = wordPromptPopupName;
    this.wordPromptPopupChinese = wordPromptPopupChinese;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordPromptPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordPromptPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent rather
    // than the new root, and bind needs the root. The parent is still passed so its layout params
    // apply, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.word_prompt_popup_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordPromptPopupViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.word_prompt_popup_ipa;
      // With word_prompt_popup_name missing, id still holds that id at the break, and the chinese
      // lookup never runs.
      TextView wordPromptPopupIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptPopupIpa == null) {
        break missingId;
      }

      id = R.id.word_prompt_popup_name;
      TextView wordPromptPopupName = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptPopupName == null) {
        break missingId;
      }

      id = R.id.word_prompt_popup_chinese;
      TextView wordPromptPopupChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordPromptPopupChinese == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new WordPromptPopupViewBinding((LinearLayout) rootView, wordPromptPopupIpa,
          wordPromptPopupName, wordPromptPopupChinese);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
