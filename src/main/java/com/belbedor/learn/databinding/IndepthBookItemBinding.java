/*
 * Binds the three child views of the indepth_book_item layout (a TextView, an ImageView and a
 * nested RecyclerView) to final fields alongside the LinearLayout root. inflate builds the layout
 * and calls bind, which looks the ids up in turn and throws a NullPointerException naming the
 * first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class IndepthBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indepthBookItemMoreBtn;

  @NonNull
  public final RecyclerView indepthBookItemRv;

  @NonNull
  public final TextView indepthBookItemTitle;

  private IndepthBookItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indepthBookItemMoreBtn, @NonNull RecyclerView indepthBookItemRv,
      @NonNull TextView indepthBookItemTitle) {
    this.rootView = rootView;
    this.indepthBookItemMoreBtn = indepthBookItemMoreBtn;
    this.indepthBookItemRv = indepthBookItemRv;
    this.indepthBookItemTitle = indepthBookItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndepthBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndepthBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives fitting layout params while attachToRoot stays false, so the inflater
    // returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.indepth_book_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched; an id found on a view of another class throws
   * ClassCastException at the assignment instead of breaking out.
   */
  @NonNull
  public static IndepthBookItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.indepth_book_item_more_btn;
      ImageView indepthBookItemMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookItemMoreBtn == null) {
        break missingId;
      }

      id = R.id.indepth_book_item_rv;
      RecyclerView indepthBookItemRv = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookItemRv == null) {
        break missingId;
      }

      id = R.id.indepth_book_item_title;
      TextView indepthBookItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookItemTitle == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout.
      return new IndepthBookItemBinding((LinearLayout) rootView, indepthBookItemMoreBtn,
          indepthBookItemRv, indepthBookItemTitle);
    }
    // The message carries the full resource name of the first missing id, for example one ending
    // in id/indepth_book_item_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
