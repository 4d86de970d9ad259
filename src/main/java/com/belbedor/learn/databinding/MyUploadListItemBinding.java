/*
 * Binds one my_upload_list_item layout, suited for use as a list row. inflate, given the list as
 * parent, builds the row, and bind resolves nine child views and keeps them with the LinearLayout
 * root. Each inflate produces a new row with its own binding, and the fields never change after
 * construction, so code that fills a row reads them rather than searching the row again.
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

public final class MyUploadListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myUploadItemAuthor;

  /**
   * Six of the fields are ShapeTextView. findChildViewById returns the declared type, so an id
   * bound to some other view class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ShapeTextView myUploadItemChapterNum;

  @NonNull
  public final ShapeTextView myUploadItemEditBtn;

  @NonNull
  public final ImageView myUploadItemIcon;

  @NonNull
  public final ShapeTextView myUploadItemLaunchBtn;

  @NonNull
  public final ShapeTextView myUploadItemPlayNum;

  @NonNull
  public final ShapeTextView myUploadItemTakeDownBtn;

  @NonNull
  public final TextView myUploadItemTitle;

  @NonNull
  public final ShapeTextView myUploadItemWordsNum;

  /**
   * Arguments arrive in the order bind looked them up, which is alphabetical by id. Swapping two
   * same-typed ShapeTextView arguments would still compile but bind the wrong views.
   */
  private MyUploadListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myUploadItemAuthor, @NonNull ShapeTextView myUploadItemChapterNum,
      @NonNull ShapeTextView myUploadItemEditBtn, @NonNull ImageView myUploadItemIcon,
      @NonNull ShapeTextView myUploadItemLaunchBtn, @NonNull ShapeTextView myUploadItemPlayNum,
      @NonNull ShapeTextView myUploadItemTakeDownBtn, @NonNull TextView myUploadItemTitle,
      @NonNull ShapeTextView myUploadItemWordsNum) {
    this.rootView = rootView;
    this.myUploadItemAuthor = myUploadItemAuthor;
    this.myUploadItemChapterNum = myUploadItemChapterNum;
    this.myUploadItemEditBtn = myUploadItemEditBtn;
    this.myUploadItemIcon = myUploadItemIcon;
    this.myUploadItemLaunchBtn = myUploadItemLaunchBtn;
    this.myUploadItemPlayNum = myUploadItemPlayNum;
    this.myUploadItemTakeDownBtn = myUploadItemTakeDownBtn;
    this.myUploadItemTitle = myUploadItemTitle;
    this.myUploadItemWordsNum = myUploadItemWordsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUploadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the row root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUploadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the row root layout params matching that container, while
    // attachToParent false leaves adding the row to the caller.
    View root = inflater.inflate(R.layout.my_upload_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUploadListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If my_upload_item_icon is missing, the three earlier lookups have passed and id holds
    // R.id.my_upload_item_icon, so the exception names that view and the later lookups never run.
    missingId: {
      id = R.id.my_upload_item_author;
      TextView myUploadItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemAuthor == null) {
        break missingId;
      }

      id = R.id.my_upload_item_chapter_num;
      ShapeTextView myUploadItemChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemChapterNum == null) {
        break missingId;
      }

      id = R.id.my_upload_item_edit_btn;
      ShapeTextView myUploadItemEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemEditBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_item_icon;
      ImageView myUploadItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemIcon == null) {
        break missingId;
      }

      id = R.id.my_upload_item_launch_btn;
      ShapeTextView myUploadItemLaunchBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemLaunchBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_item_play_num;
      ShapeTextView myUploadItemPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemPlayNum == null) {
        break missingId;
      }

      id = R.id.my_upload_item_take_down_btn;
      ShapeTextView myUploadItemTakeDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemTakeDownBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_item_title;
      TextView myUploadItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemTitle == null) {
        break missingId;
      }

      id = R.id.my_upload_item_words_num;
      ShapeTextView myUploadItemWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (myUploadItemWordsNum == null) {
        break missingId;
      }

      // All nine views were found; the root must be a LinearLayout for this cast.
      return new MyUploadListItemBinding((LinearLayout) rootView, myUploadItemAuthor,
          myUploadItemChapterNum, myUploadItemEditBtn, myUploadItemIcon, myUploadItemLaunchBtn,
          myUploadItemPlayNum, myUploadItemTakeDownBtn, myUploadItemTitle, myUploadItemWordsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is cached, so each bind call repeats all lookups and fails the same way for the same
    // tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
