/*
 * Binds the four child views of the creation_book_chapter_item layout, under a LinearLayout root,
 * to final typed fields. inflate builds the layout without attaching it, optionally adds it to
 * parent, and passes the root to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one not found.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CreationBookChapterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Each bind call wraps one inflated copy of the layout in a new binding, so
   * each copy needs its own bind call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creationBookChapterItemEditAuth;

  @NonNull
  public final ShapeTextView creationBookChapterItemEditBtn;

  @NonNull
  public final ImageView creationBookChapterItemSortBtn;

  @NonNull
  public final TextView creationBookChapterItemTitle;

  private CreationBookChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creationBookChapterItemEditAuth,
      @NonNull ShapeTextView creationBookChapterItemEditBtn,
      @NonNull ImageView creationBookChapterItemSortBtn,
      @NonNull TextView creationBookChapterItemTitle) {
    this.rootView = rootView;
    this.creationBookChapterItemEditAuth = creationBookChapterItemEditAuth;
    this.creationBookChapterItemEditBtn = creationBookChapterItemEditBtn;
    this.creationBookChapterItemSortBtn = creationBookChapterItemSortBtn;
    this.creationBookChapterItemTitle = creationBookChapterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationBookChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationBookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is always this layout's root,
    // which bind needs. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.creation_book_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationBookChapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.creation_book_chapter_item_edit_auth;
      TextView creationBookChapterItemEditAuth = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterItemEditAuth == null) {
        break missingId;
      }

      id = R.id.creation_book_chapter_item_edit_btn;
      // The result is cast to ShapeTextView on assignment, so a view with this id but another
      // class throws a ClassCastException instead of producing the missing-view message.
      ShapeTextView creationBookChapterItemEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterItemEditBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_chapter_item_sort_btn;
      ImageView creationBookChapterItemSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterItemSortBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_chapter_item_title;
      TextView creationBookChapterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterItemTitle == null) {
        break missingId;
      }

      // Arguments are positional, and the edit-auth and title views are both TextViews, so
      // swapping them would compile but wire each field to the other view. The root is cast only
      // here, after all four lookups.
      return new CreationBookChapterItemBinding((LinearLayout) rootView,
          creationBookChapterItemEditAuth, creationBookChapterItemEditBtn,
          creationBookChapterItemSortBtn, creationBookChapterItemTitle);
    }
    // For example, "Missing required view with ID:
    // com.belbedor.learn:id/creation_book_chapter_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
