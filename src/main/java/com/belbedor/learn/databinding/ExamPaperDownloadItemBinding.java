/*
 * Binds the views of the exam_paper_download_item layout to typed fields: a CardView root, a title
 * TextView and a LinearLayout send button. Both inflate overloads build the view tree and pass it
 * to bind. bind also accepts a tree inflated elsewhere. It looks up each required child by ID and
 * returns a binding only if all are found; otherwise it throws an exception that names the first
 * missing ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ExamPaperDownloadItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout examPaperDownloadItemSendBtn;

  @NonNull
  public final TextView examPaperDownloadItemTitle;

  /**
   * bind sets this to the root view itself, so this field and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView examPaperImage;

  private ExamPaperDownloadItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout examPaperDownloadItemSendBtn,
      @NonNull TextView examPaperDownloadItemTitle, @NonNull CardView examPaperImage) {
    this.rootView = rootView;
    this.examPaperDownloadItemSendBtn = examPaperDownloadItemSendBtn;
    this.examPaperDownloadItemTitle = examPaperDownloadItemTitle;
    this.examPaperImage = examPaperImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view;
    // attaching happens next, only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.exam_paper_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried, so the
    // error names the first missing view in lookup order.
    missingId: {
      id = R.id.exam_paper_download_item_send_btn;
      LinearLayout examPaperDownloadItemSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDownloadItemSendBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_download_item_title;
      TextView examPaperDownloadItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDownloadItemTitle == null) {
        break missingId;
      }

      CardView examPaperImage = (CardView) rootView;

      return new ExamPaperDownloadItemBinding((CardView) rootView, examPaperDownloadItemSendBtn,
          examPaperDownloadItemTitle, examPaperImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
