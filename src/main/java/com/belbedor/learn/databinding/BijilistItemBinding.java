/*
 * Holds typed references to the eight child views of the bijilist_item layout plus its
 * ShapeLinearLayout root. Both inflate methods build the layout and pass its root to bind, and
 * bind can also be called on a view tree built elsewhere. bind looks up every child by ID and
 * throws if one is absent, so a returned instance never has a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class BijilistItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every public field below is one of its descendants.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvBianji;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTime;

  private BijilistItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvBianji,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull ShapeTextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvNoteContent, @NonNull TextView tvShareText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBianji = tvBianji;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvNoteContent = tvNoteContent;
    this.tvShareText = tvShareText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BijilistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, so
    // prefer the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BijilistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // needs; attaching is then done by hand, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bijilist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BijilistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the first
    // missing view: if tv_bianji is found but tv_book_name is not, control leaves the block with
    // id equal to R.id.tv_book_name.
    missingId: {
      id = R.id.tv_bianji;
      TextView tvBianji = ViewBindings.findChildViewById(rootView, id);
      if (tvBianji == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ShapeLinearLayout.
      return new BijilistItemBinding((ShapeLinearLayout) rootView, tvBianji, tvBookName,
          tvChapterName, tvContent, tvDelete, tvNoteContent, tvShareText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
