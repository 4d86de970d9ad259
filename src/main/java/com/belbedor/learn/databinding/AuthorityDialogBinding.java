/*
 * Binds the authority_dialog layout, whose root is a CardView, to typed fields for a title,
 * content text, cancel and confirm buttons, and a divider view. inflate creates the tree and
 * passes it to bind. bind checks each required child in turn and throws with the resource name of
 * the first one missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class AuthorityDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root view, because bind casts the root itself into this field instead of
   * looking up a child.
   */
  @NonNull
  public final CardView llUiContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vUiLine;

  private AuthorityDialogBinding(@NonNull CardView rootView, @NonNull CardView llUiContainer,
      @NonNull TextView tvCancel, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below is the single attach
    // step, taken when attachToParent is true.
    View root = inflater.inflate(R.layout.authority_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorityDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container needs no lookup, so no id is set for it; a root that is not a CardView fails
      // here with ClassCastException rather than with the missing-view exception.
      CardView llUiContainer = (CardView) rootView;

      // From here on, id is set before each search, so on a break it holds the ID of the first
      // absent child; ViewBindings.findChildViewById searches the root's descendants, not the root
      // itself.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      return new AuthorityDialogBinding((CardView) rootView, llUiContainer, tvCancel, tvConfirm,
          tvContent, tvTitle, vUiLine);
    }
    // Maps the failing ID to its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
