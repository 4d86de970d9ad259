/*
 * Binds the authority_edit_dialog layout: a CardView root holding an input field, title, content
 * text, cancel and confirm buttons, and a divider. bind is the only path by which either inflate
 * overload produces an instance. It requires every one of the six child views to exist.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class AuthorityEditDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * Refers to the same CardView as rootView, so changes made through either field affect one view.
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

  private AuthorityEditDialogBinding(@NonNull CardView rootView,
      @NonNull ShapeEditText etInput, @NonNull CardView llUiContainer, @NonNull TextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vUiLine) {
    this.rootView = rootView;
    this.etInput = etInput;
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
  public static AuthorityEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorityEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the view joins parent only through the addView call
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.authority_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorityEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input field is checked first, so a layout lacking several children reports et_input
      // before any of the text views.
      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root doubles as the container. This cast runs after the input lookup but before the
      // rest, so a non-CardView root throws ClassCastException even if later children are also
      // missing.
      CardView llUiContainer = (CardView) rootView;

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

      // Reached only after all six lookups return non-null views.
      return new AuthorityEditDialogBinding((CardView) rootView, etInput, llUiContainer, tvCancel,
          tvConfirm, tvContent, tvTitle, vUiLine);
    }
    // getResourceName resolves the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
