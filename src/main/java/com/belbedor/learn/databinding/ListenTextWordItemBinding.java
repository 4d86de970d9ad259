/*
 * Wraps the listen_text_word_item layout in typed fields. Its root is a LinearLayout, and it has
 * thirteen child views, including two of the app's own widgets, CircleProgressView and TipsView.
 * The inflate overloads build the tree from the layout and pass its root to bind. bind finds all
 * thirteen views by id in a fixed order and throws on the first one missing. Only if every lookup
 * succeeds does it build the instance.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.CircleProgressView;
import com.belbedor.learn.widget.TipsView;

public final class ListenTextWordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView listenWordBgIcon;

  @NonNull
  public final CircleProgressView listenWordBookOneProgress;

  @NonNull
  public final TextView listenWordBookTitle;

  @NonNull
  public final CircleProgressView listenWordBookTwoProgress;

  @NonNull
  public final ShapeTextView listenWordChapterTitle;

  /**
   * This LinearLayout is found by id among the root's children and is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final LinearLayout listenWordDataView;

  @NonNull
  public final ImageView listenWordItemDelIcon;

  @NonNull
  public final TextView listenWordItemDesc;

  @NonNull
  public final TipsView listenWordItemTips;

  @NonNull
  public final TextView listenWordItemTitle;

  @NonNull
  public final TextView listenWordMasterTv;

  @NonNull
  public final TextView listenWordStudyTv;

  @NonNull
  public final TextView listenWordTotalTv;

  /**
   * Private, so instances only come from bind, which passes it thirteen non-null views plus the
   * root.
   */
  private ListenTextWordItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView listenWordBgIcon,
      @NonNull CircleProgressView listenWordBookOneProgress,
      @NonNull TextView listenWordBookTitle,
      @NonNull CircleProgressView listenWordBookTwoProgress,
      @NonNull ShapeTextView listenWordChapterTitle, @NonNull LinearLayout listenWordDataView,
      @NonNull ImageView listenWordItemDelIcon, @NonNull TextView listenWordItemDesc,
      @NonNull TipsView listenWordItemTips, @NonNull TextView listenWordItemTitle,
      @NonNull TextView listenWordMasterTv, @NonNull TextView listenWordStudyTv,
      @NonNull TextView listenWordTotalTv) {
    this.rootView = rootView;
    this.listenWordBgIcon = listenWordBgIcon;
    this.listenWordBookOneProgress = listenWordBookOneProgress;
    this.listenWordBookTitle = listenWordBookTitle;
    this.listenWordBookTwoProgress = listenWordBookTwoProgress;
    this.listenWordChapterTitle = listenWordChapterTitle;
    this.listenWordDataView = listenWordDataView;
    this.listenWordItemDelIcon = listenWordItemDelIcon;
    this.listenWordItemDesc = listenWordItemDesc;
    this.listenWordItemTips = listenWordItemTips;
    this.listenWordItemTitle = listenWordItemTitle;
    this.listenWordMasterTv = listenWordMasterTv;
    this.listenWordStudyTv = listenWordStudyTv;
    this.listenWordTotalTv = listenWordTotalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attachToParent false. The root is not attached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and attaching is done separately
    // with addView. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.listen_text_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextWordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block.
    // The error therefore names the first missing view in this order: bg icon, book one progress,
    // book title, book two progress, and so on through total tv.
    missingId: {
      id = R.id.listen_word_bg_icon;
      AppCompatImageView listenWordBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenWordBgIcon == null) {
        break missingId;
      }

      id = R.id.listen_word_book_one_progress;
      // Here the lookup result is typed as the app's CircleProgressView. A different view type
      // under this id throws ClassCastException at this assignment, not the missing-view error.
      CircleProgressView listenWordBookOneProgress = ViewBindings.findChildViewById(rootView, id);
      if (listenWordBookOneProgress == null) {
        break missingId;
      }

      id = R.id.listen_word_book_title;
      TextView listenWordBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenWordBookTitle == null) {
        break missingId;
      }

      id = R.id.listen_word_book_two_progress;
      CircleProgressView listenWordBookTwoProgress = ViewBindings.findChildViewById(rootView, id);
      if (listenWordBookTwoProgress == null) {
        break missingId;
      }

      id = R.id.listen_word_chapter_title;
      ShapeTextView listenWordChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenWordChapterTitle == null) {
        break missingId;
      }

      id = R.id.listen_word_data_view;
      LinearLayout listenWordDataView = ViewBindings.findChildViewById(rootView, id);
      if (listenWordDataView == null) {
        break missingId;
      }

      id = R.id.listen_word_item_del_icon;
      ImageView listenWordItemDelIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenWordItemDelIcon == null) {
        break missingId;
      }

      id = R.id.listen_word_item_desc;
      TextView listenWordItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (listenWordItemDesc == null) {
        break missingId;
      }

      id = R.id.listen_word_item_tips;
      // TipsView is the app's own widget type. A mismatch under this id fails the same way as the
      // lookups above.
      TipsView listenWordItemTips = ViewBindings.findChildViewById(rootView, id);
      if (listenWordItemTips == null) {
        break missingId;
      }

      id = R.id.listen_word_item_title;
      TextView listenWordItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenWordItemTitle == null) {
        break missingId;
      }

      id = R.id.listen_word_master_tv;
      TextView listenWordMasterTv = ViewBindings.findChildViewById(rootView, id);
      if (listenWordMasterTv == null) {
        break missingId;
      }

      id = R.id.listen_word_study_tv;
      TextView listenWordStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (listenWordStudyTv == null) {
        break missingId;
      }

      id = R.id.listen_word_total_tv;
      TextView listenWordTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (listenWordTotalTv == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a LinearLayout, for
      // example when bind is given a view from another layout.
      return new ListenTextWordItemBinding((LinearLayout) rootView, listenWordBgIcon,
          listenWordBookOneProgress, listenWordBookTitle, listenWordBookTwoProgress,
          listenWordChapterTitle, listenWordDataView, listenWordItemDelIcon, listenWordItemDesc,
          listenWordItemTips, listenWordItemTitle, listenWordMasterTv, listenWordStudyTv,
          listenWordTotalTv);
    }
    // Reached only through a break. getResourceName turns the id left in id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
