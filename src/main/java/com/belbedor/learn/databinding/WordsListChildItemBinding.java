/*
 * Binds the words_list_child_item layout, whose root must be a LinearLayout, to its two child
 * views. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up the dot view and then the text view, and throws a NullPointerException naming the
 * first id it cannot find, so a constructed instance always holds both.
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

public final class WordsListChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View wordsChildItemDot;

  @NonNull
  public final TextView wordsChildItemTv;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private WordsListChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull View wordsChildItemDot, @NonNull TextView wordsChildItemTv) {
    this.rootView = rootView;
    this.wordsChildItemDot = wordsChildItemDot;
    this.wordsChildItemTv = wordsChildItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached first, so inflate returns the item root itself. With
   * attachToParent true, a null parent fails in addView.
   */
  @NonNull
  public static WordsListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.words_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsListChildItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.words_child_item_dot;
      // Typed as plain View, so any view class with this id passes; only the text view below is
      // checked against a specific class.
      View wordsChildItemDot = ViewBindings.findChildViewById(rootView, id);
      if (wordsChildItemDot == null) {
        break missingId;
      }

      id = R.id.words_child_item_tv;
      TextView wordsChildItemTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsChildItemTv == null) {
        break missingId;
      }

      return new WordsListChildItemBinding((LinearLayout) rootView, wordsChildItemDot,
          wordsChildItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
