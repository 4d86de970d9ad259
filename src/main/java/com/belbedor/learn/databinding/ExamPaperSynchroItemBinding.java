/*
 * Binds the exam_paper_synchro_item layout: a LinearLayout root holding an ImageView, a TextView,
 * a RelativeLayout and a RecyclerView, each found by id. The inflate overloads create the layout
 * and pass its root to bind, which searches for the four views in a fixed order. A binding is
 * built only when all four exist. Otherwise bind throws an exception that names the first id it
 * could not find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ExamPaperSynchroItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView examPaperSynchroItemImg;

  @NonNull
  public final TextView examPaperSynchroItemTitle;

  @NonNull
  public final RelativeLayout examPaperSynchroItemTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that bind, after finding all four views, is the only way to build an instance.
   */
  private ExamPaperSynchroItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView examPaperSynchroItemImg, @NonNull TextView examPaperSynchroItemTitle,
      @NonNull RelativeLayout examPaperSynchroItemTitleView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.examPaperSynchroItemImg = examPaperSynchroItemImg;
    this.examPaperSynchroItemTitle = examPaperSynchroItemTitle;
    this.examPaperSynchroItemTitleView = examPaperSynchroItemTitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperSynchroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperSynchroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.exam_paper_synchro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperSynchroItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure path reports the right view.
    int id;
    // Each null result leaves the block at once and skips later lookups. For example, if
    // exam_paper_synchro_item_title_view is absent, id stays
    // R.id.exam_paper_synchro_item_title_view and recycler_view is never searched.
    missingId: {
      id = R.id.exam_paper_synchro_item_img;
      ImageView examPaperSynchroItemImg = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroItemImg == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_item_title;
      TextView examPaperSynchroItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroItemTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_item_title_view;
      RelativeLayout examPaperSynchroItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroItemTitleView == null) {
        break missingId;
      }

      // recycler_view is searched only below this root, so layouts that reuse the id elsewhere do
      // not affect this lookup.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all four views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ExamPaperSynchroItemBinding((LinearLayout) rootView, examPaperSynchroItemImg,
          examPaperSynchroItemTitle, examPaperSynchroItemTitleView, recyclerView);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
