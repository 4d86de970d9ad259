/*
 * Binds the words_list_popup_item layout, whose root must be a LinearLayout, to its single
 * TextView. inflate builds the tree unattached, adds it to a parent when asked, and hands the root
 * to bind. bind throws a NullPointerException naming words_list_popup_tv if that view is absent.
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

public final class WordsListPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordsListPopupTv;

  /**
   * Called only by bind, after the text view was found, so neither field is null.
   */
  private WordsListPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wordsListPopupTv) {
    this.rootView = rootView;
    this.wordsListPopupTv = wordsListPopupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsListPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsListPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the item root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.words_list_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsListPopupItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.words_list_popup_tv;
      TextView wordsListPopupTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListPopupTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even though the
      // text view was found.
      return new WordsListPopupItemBinding((LinearLayout) rootView, wordsListPopupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
