/*
 * Binds the listen_text_chapter_collect_item layout, whose root is a SwipeMenuLayout, to five
 * typed child views. inflate builds the tree, attaches it to a parent only when asked, then hands
 * the root to bind. bind finds the five ids in a fixed order and either returns a binding made by
 * the private constructor or throws an error naming the first id it did not find. bind can also be
 * called directly on a root that was inflated elsewhere.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ListenTextChapterCollectItemBinding implements ViewBinding {
  /**
   * Kept under its concrete SwipeMenuLayout type so getRoot returns it without a cast by the
   * caller.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Three of the five children are TextViews, so the order of constructor arguments in bind, not
   * their types, decides which field each view lands in.
   */
  @NonNull
  public final FrameLayout listenTextChapterCollectItemBtn;

  @NonNull
  public final TextView listenTextChapterCollectItemChinese;

  @NonNull
  public final TextView listenTextChapterCollectItemDelBtn;

  @NonNull
  public final TextView listenTextChapterCollectItemStudyNum;

  @NonNull
  public final TextView listenTextChapterCollectItemTitle;

  private ListenTextChapterCollectItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout listenTextChapterCollectItemBtn,
      @NonNull TextView listenTextChapterCollectItemChinese,
      @NonNull TextView listenTextChapterCollectItemDelBtn,
      @NonNull TextView listenTextChapterCollectItemStudyNum,
      @NonNull TextView listenTextChapterCollectItemTitle) {
    this.rootView = rootView;
    this.listenTextChapterCollectItemBtn = listenTextChapterCollectItemBtn;
    this.listenTextChapterCollectItemChinese = listenTextChapterCollectItemChinese;
    this.listenTextChapterCollectItemDelBtn = listenTextChapterCollectItemDelBtn;
    this.listenTextChapterCollectItemStudyNum = listenTextChapterCollectItemStudyNum;
    this.listenTextChapterCollectItemTitle = listenTextChapterCollectItemTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextChapterCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextChapterCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root. parent only informs that
    // root's layout params, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.listen_text_chapter_collect_item, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextChapterCollectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still naming that lookup. For example, if
    // listen_text_chapter_collect_item_btn is found but listen_text_chapter_collect_item_chinese
    // is not, the message names the chinese id and the three later ids are never searched.
    missingId: {
      id = R.id.listen_text_chapter_collect_item_btn;
      FrameLayout listenTextChapterCollectItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextChapterCollectItemBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_chapter_collect_item_chinese;
      TextView listenTextChapterCollectItemChinese = ViewBindings.findChildViewById(rootView, id);
      if (listenTextChapterCollectItemChinese == null) {
        break missingId;
      }

      id = R.id.listen_text_chapter_collect_item_del_btn;
      TextView listenTextChapterCollectItemDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextChapterCollectItemDelBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_chapter_collect_item_study_num;
      TextView listenTextChapterCollectItemStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (listenTextChapterCollectItemStudyNum == null) {
        break missingId;
      }

      id = R.id.listen_text_chapter_collect_item_title;
      TextView listenTextChapterCollectItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTextChapterCollectItemTitle == null) {
        break missingId;
      }

      // Reached only after all five children are found; a root of any class other than
      // SwipeMenuLayout fails here with ClassCastException rather than the missing-view message.
      return new ListenTextChapterCollectItemBinding((SwipeMenuLayout) rootView,
          listenTextChapterCollectItemBtn, listenTextChapterCollectItemChinese,
          listenTextChapterCollectItemDelBtn, listenTextChapterCollectItemStudyNum,
          listenTextChapterCollectItemTitle);
    }
    // getResourceName turns the int id into its package:id/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
