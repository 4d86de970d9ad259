/*
 * Binds the listen_practice_input_word_item layout, whose root is a ShapeLinearLayout, to typed
 * final fields. inflate ends in bind, which looks up four children and throws a
 * NullPointerException naming the first one it cannot find. The fifth field is the root itself.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class ListenPracticeInputWordItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView listenPracticeInputItemErrorIcon;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View listenPracticeInputItemLine;

  @NonNull
  public final TextView listenPracticeInputItemPointText;

  @NonNull
  public final TextView listenPracticeInputItemTv;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ShapeLinearLayout listenPracticeInputItemView;

  private ListenPracticeInputWordItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView listenPracticeInputItemErrorIcon, @NonNull View listenPracticeInputItemLine,
      @NonNull TextView listenPracticeInputItemPointText, @NonNull TextView listenPracticeInputItemTv,
      @NonNull ShapeLinearLayout listenPracticeInputItemView) {
    this.rootView = rootView;
    this.listenPracticeInputItemErrorIcon = listenPracticeInputItemErrorIcon;
    this.listenPracticeInputItemLine = listenPracticeInputItemLine;
    this.listenPracticeInputItemPointText = listenPracticeInputItemPointText;
    this.listenPracticeInputItemTv = listenPracticeInputItemTv;
    this.listenPracticeInputItemView = listenPracticeInputItemView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenPracticeInputWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenPracticeInputWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item's own root reaches bind, and the parent only
    // supplies layout params. attachToParent true needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.listen_practice_input_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenPracticeInputWordItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listen_practice_input_item_error_icon;
      ImageView listenPracticeInputItemErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeInputItemErrorIcon == null) {
        break missingId;
      }

      id = R.id.listen_practice_input_item_line;
      View listenPracticeInputItemLine = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeInputItemLine == null) {
        break missingId;
      }

      id = R.id.listen_practice_input_item_point_text;
      TextView listenPracticeInputItemPointText = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeInputItemPointText == null) {
        break missingId;
      }

      id = R.id.listen_practice_input_item_tv;
      TextView listenPracticeInputItemTv = ViewBindings.findChildViewById(rootView, id);
      if (listenPracticeInputItemTv == null) {
        break missingId;
      }

      // No lookup is made here because this view is the root, so it can never be reported missing.
      // A root that is not a ShapeLinearLayout throws ClassCastException at this cast.
      ShapeLinearLayout listenPracticeInputItemView = (ShapeLinearLayout) rootView;

      return new ListenPracticeInputWordItemBinding((ShapeLinearLayout) rootView,
          listenPracticeInputItemErrorIcon, listenPracticeInputItemLine,
          listenPracticeInputItemPointText, listenPracticeInputItemTv, listenPracticeInputItemView);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns that
    // id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
