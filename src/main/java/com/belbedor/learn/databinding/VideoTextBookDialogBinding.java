/*
 * Holds typed references to the views of the video_text_book_dialog layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind finds each of the nine required children under the root and passes them, with the
 * root, to the private constructor. A binding only exists when every child was found; otherwise
 * bind throws rather than returning a partial object. All references are final, so a binding stays
 * tied to the one view tree it was built from.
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

public final class VideoTextBookDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind obtains it by casting the view it was
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout textBookCollectBtn;

  @NonNull
  public final ImageView textBookCollectIcon;

  @NonNull
  public final TextView textBookCollectTv;

  @NonNull
  public final LinearLayout textBookCopyBtn;

  @NonNull
  public final TextView textBookDialogZhTitle;

  @NonNull
  public final LinearLayout textBookNoteBtn;

  @NonNull
  public final LinearLayout textBookNoteListBtn;

  @NonNull
  public final LinearLayout textBookParseBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VideoTextBookDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout textBookCollectBtn,
      @NonNull ImageView textBookCollectIcon, @NonNull TextView textBookCollectTv,
      @NonNull LinearLayout textBookCopyBtn, @NonNull TextView textBookDialogZhTitle,
      @NonNull LinearLayout textBookNoteBtn, @NonNull LinearLayout textBookNoteListBtn,
      @NonNull LinearLayout textBookParseBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textBookCollectBtn = textBookCollectBtn;
    this.textBookCollectIcon = textBookCollectIcon;
    this.textBookCollectTv = textBookCollectTv;
    this.textBookCopyBtn = textBookCopyBtn;
    this.textBookDialogZhTitle = textBookDialogZhTitle;
    this.textBookNoteBtn = textBookNoteBtn;
    this.textBookNoteListBtn = textBookNoteListBtn;
    this.textBookParseBtn = textBookParseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTextBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout-parameter attributes on the layout's root are not
    // resolved against any container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTextBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies the root's layout
    // parameters, and attaching is done by hand below, so the view returned by inflate is always
    // the layout's own root that gets bound. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.video_text_book_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTextBookDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_book_collect_btn;
      LinearLayout textBookCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookCollectBtn == null) {
        break missingId;
      }

      id = R.id.text_book_collect_icon;
      ImageView textBookCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (textBookCollectIcon == null) {
        break missingId;
      }

      id = R.id.text_book_collect_tv;
      TextView textBookCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (textBookCollectTv == null) {
        break missingId;
      }

      id = R.id.text_book_copy_btn;
      LinearLayout textBookCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookCopyBtn == null) {
        break missingId;
      }

      id = R.id.text_book_dialog_zh_title;
      TextView textBookDialogZhTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBookDialogZhTitle == null) {
        break missingId;
      }

      id = R.id.text_book_note_btn;
      LinearLayout textBookNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookNoteBtn == null) {
        break missingId;
      }

      id = R.id.text_book_note_list_btn;
      LinearLayout textBookNoteListBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookNoteListBtn == null) {
        break missingId;
      }

      id = R.id.text_book_parse_btn;
      LinearLayout textBookParseBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookParseBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new VideoTextBookDialogBinding((LinearLayout) rootView, recyclerView,
          textBookCollectBtn, textBookCollectIcon, textBookCollectTv, textBookCopyBtn,
          textBookDialogZhTitle, textBookNoteBtn, textBookNoteListBtn, textBookParseBtn);
    }
    // For example, if only text_book_collect_btn is absent, the recycler view is found, id still
    // holds the button's id at the break, and the message names that id in package:id/name form.
    // An earlier missing child would be reported instead, because lookup stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
