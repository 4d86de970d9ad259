/*
 * Gives typed access to the chapter_question_list_item layout, whose root must be a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind requires an image
 * child and a title child by id, and exposes the root both through getRoot and as
 * chapterQuestionListItemView. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ChapterQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chapterQuestionListItemImg;

  @NonNull
  public final TextView chapterQuestionListItemTitle;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so this field
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout chapterQuestionListItemView;

  private ChapterQuestionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chapterQuestionListItemImg,
      @NonNull TextView chapterQuestionListItemTitle,
      @NonNull RelativeLayout chapterQuestionListItemView) {
    this.rootView = rootView;
    this.chapterQuestionListItemImg = chapterQuestionListItemImg;
    this.chapterQuestionListItemTitle = chapterQuestionListItemTitle;
    this.chapterQuestionListItemView = chapterQuestionListItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; when attachToParent is true the root is
    // added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.chapter_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterQuestionListItemBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the error path can name it. For example, a missing title
    // leaves id at R.id.chapter_question_list_item_title.
    int id;
    missingId: {
      id = R.id.chapter_question_list_item_img;
      ImageView chapterQuestionListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListItemImg == null) {
        break missingId;
      }

      id = R.id.chapter_question_list_item_title;
      TextView chapterQuestionListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListItemTitle == null) {
        break missingId;
      }

      // No lookup here because the root itself is this view, so only the two children above can
      // trigger the missing-id error.
      RelativeLayout chapterQuestionListItemView = (RelativeLayout) rootView;

      return new ChapterQuestionListItemBinding((RelativeLayout) rootView,
          chapterQuestionListItemImg, chapterQuestionListItemTitle, chapterQuestionListItemView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
