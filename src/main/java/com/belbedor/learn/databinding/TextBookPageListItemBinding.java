/*
 * Wraps a R.layout.text_book_page_list_item row: a LinearLayout holding a number text view and a
 * title text view. inflate builds the row and passes it to bind. bind finds both children, checks
 * them and returns a binding whose public fields callers fill for each item.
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

public final class TextBookPageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBookPageListItemNum;

  @NonNull
  public final TextView textBookPageListItemTitle;

  private TextBookPageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textBookPageListItemNum, @NonNull TextView textBookPageListItemTitle) {
    this.rootView = rootView;
    this.textBookPageListItemNum = textBookPageListItemNum;
    this.textBookPageListItemTitle = textBookPageListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBookPageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBookPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than parent, so bind gets
    // the LinearLayout it casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.text_book_page_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBookPageListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, id holds the title id when only the number was found. The code after this
    // block turns that id into the exception.
    missingId: {
      id = R.id.text_book_page_list_item_num;
      TextView textBookPageListItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textBookPageListItemNum == null) {
        break missingId;
      }

      id = R.id.text_book_page_list_item_title;
      TextView textBookPageListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBookPageListItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind accepts only
      // this layout's root.
      return new TextBookPageListItemBinding((LinearLayout) rootView, textBookPageListItemNum,
          textBookPageListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
