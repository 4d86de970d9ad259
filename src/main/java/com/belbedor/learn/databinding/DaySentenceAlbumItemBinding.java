/*
 * Binds the day_sentence_album_item layout: a LinearLayout root whose seven required children are
 * one ShapeLinearLayout, a LinearLayout, two ImageViews and three TextViews. inflate turns the
 * layout resource into views and passes the root to bind. bind finds each child by ID in
 * declaration order and builds the binding only when none is missing. Otherwise it throws
 * NullPointerException that names the first missing ID. The constructor is private, so bind is the
 * only way to create an instance.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class DaySentenceAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout daySentenceAlbumItemBtn;

  @NonNull
  public final ImageView daySentenceAlbumItemIcon;

  @NonNull
  public final LinearLayout daySentenceAlbumItemLikeBtn;

  @NonNull
  public final ImageView daySentenceAlbumItemLikeIcon;

  @NonNull
  public final TextView daySentenceAlbumItemLikeNum;

  @NonNull
  public final TextView daySentenceAlbumItemName;

  @NonNull
  public final TextView daySentenceAlbumItemTime;

  /**
   * Private and reached only from bind, after each argument was checked non-null. Three TextView
   * parameters sit side by side, so their order in the call must match this signature or text ends
   * up in the wrong view without any compile error.
   */
  private DaySentenceAlbumItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout daySentenceAlbumItemBtn,
      @NonNull ImageView daySentenceAlbumItemIcon,
      @NonNull LinearLayout daySentenceAlbumItemLikeBtn,
      @NonNull ImageView daySentenceAlbumItemLikeIcon,
      @NonNull TextView daySentenceAlbumItemLikeNum, @NonNull TextView daySentenceAlbumItemName,
      @NonNull TextView daySentenceAlbumItemTime) {
    this.rootView = rootView;
    this.daySentenceAlbumItemBtn = daySentenceAlbumItemBtn;
    this.daySentenceAlbumItemIcon = daySentenceAlbumItemIcon;
    this.daySentenceAlbumItemLikeBtn = daySentenceAlbumItemLikeBtn;
    this.daySentenceAlbumItemLikeIcon = daySentenceAlbumItemLikeIcon;
    this.daySentenceAlbumItemLikeNum = daySentenceAlbumItemLikeNum;
    this.daySentenceAlbumItemName = daySentenceAlbumItemName;
    this.daySentenceAlbumItemTime = daySentenceAlbumItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySentenceAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The item root then has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the item's own LinearLayout. The addView below attaches it
    // only on request, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.day_sentence_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySentenceAlbumItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report exactly the ID being searched for.
      id = R.id.day_sentence_album_item_btn;
      // The generic lookup casts on assignment. A child with this ID but a different view type
      // throws ClassCastException rather than taking the missing-view path.
      ShapeLinearLayout daySentenceAlbumItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_item_icon;
      ImageView daySentenceAlbumItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemIcon == null) {
        break missingId;
      }

      // If the first two lookups succeed but this one returns null, the error names
      // day_sentence_album_item_like_btn, and later IDs are never checked.
      id = R.id.day_sentence_album_item_like_btn;
      LinearLayout daySentenceAlbumItemLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemLikeBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_item_like_icon;
      ImageView daySentenceAlbumItemLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemLikeIcon == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_item_like_num;
      TextView daySentenceAlbumItemLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemLikeNum == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_item_name;
      TextView daySentenceAlbumItemName = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemName == null) {
        break missingId;
      }

      // This is the final lookup. Only when it succeeds does control reach the return below
      // instead of the error path.
      id = R.id.day_sentence_album_item_time;
      TextView daySentenceAlbumItemTime = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumItemTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every child was found.
      return new DaySentenceAlbumItemBinding((LinearLayout) rootView, daySentenceAlbumItemBtn,
          daySentenceAlbumItemIcon, daySentenceAlbumItemLikeBtn, daySentenceAlbumItemLikeIcon,
          daySentenceAlbumItemLikeNum, daySentenceAlbumItemName, daySentenceAlbumItemTime);
    }
    // id holds the value from the step that broke out. getResourceName turns it into the form
    // package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
