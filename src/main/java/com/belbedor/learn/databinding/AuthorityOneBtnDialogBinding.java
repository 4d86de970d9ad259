/*
 * Binds the authority_one_btn_dialog layout, a CardView with title, content, cancel and confirm
 * text views and a divider, to typed fields. The inflate overloads funnel into bind. bind requires
 * all five children and throws a NullPointerException naming the first absent one.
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

public final class AuthorityOneBtnDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Aliases the root, because bind assigns the cast root view here, so this field equals the value
   * returned by getRoot.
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

  private AuthorityOneBtnDialogBinding(@NonNull CardView rootView,
      @NonNull CardView llUiContainer, @NonNull TextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View vUiLine) {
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
  public static AuthorityOneBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorityOneBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params; attaching is a
    // separate, optional step controlled by attachToParent.
    View root = inflater.inflate(R.layout.authority_one_btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorityOneBtnDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // and never reaches the missing-view message below.
      CardView llUiContainer = (CardView) rootView;

      // id is set ahead of every search so that a break carries the ID that failed; for example, a
      // layout lacking only tv_content breaks with id equal to R.id.tv_content after cancel and
      // confirm were found.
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

      return new AuthorityOneBtnDialogBinding((CardView) rootView, llUiContainer, tvCancel,
          tvConfirm, tvContent, tvTitle, vUiLine);
    }
    // The last id written is the missing one; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
