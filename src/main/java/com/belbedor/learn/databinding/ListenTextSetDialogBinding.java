/*
 * Wraps the listen_text_set_dialog layout in typed fields. The inflate overloads build the tree
 * and pass its root to bind. bind finds two ShapeTextView buttons and four ImageView buttons by
 * id, one at a time. It stops at the first one missing; otherwise it returns a binding with all
 * six views and the ShapeLinearLayout root.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ListenTextSetDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView listenSetCloseBtn;

  @NonNull
  public final ShapeTextView listenSetConfirmBtn;

  @NonNull
  public final ImageView listenSetInputBtn;

  @NonNull
  public final ImageView listenSetNextBtn;

  @NonNull
  public final ImageView listenSetShowVideoBtn;

  @NonNull
  public final ImageView listenSetVoiceBtn;

  /**
   * Private, so a binding is only built by bind, after every view has been found to be non-null.
   */
  private ListenTextSetDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView listenSetCloseBtn, @NonNull ShapeTextView listenSetConfirmBtn,
      @NonNull ImageView listenSetInputBtn, @NonNull ImageView listenSetNextBtn,
      @NonNull ImageView listenSetShowVideoBtn, @NonNull ImageView listenSetVoiceBtn) {
    this.rootView = rootView;
    this.listenSetCloseBtn = listenSetCloseBtn;
    this.listenSetConfirmBtn = listenSetConfirmBtn;
    this.listenSetInputBtn = listenSetInputBtn;
    this.listenSetNextBtn = listenSetNextBtn;
    this.listenSetShowVideoBtn = listenSetShowVideoBtn;
    this.listenSetVoiceBtn = listenSetVoiceBtn;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView instead,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listen_text_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextSetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a lookup returns null, the break leaves id on that
    // view, so the error below reports the first missing view in this order: close, confirm,
    // input, next, show video, voice.
    missingId: {
      id = R.id.listen_set_close_btn;
      ShapeTextView listenSetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenSetCloseBtn == null) {
        break missingId;
      }

      id = R.id.listen_set_confirm_btn;
      ShapeTextView listenSetConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenSetConfirmBtn == null) {
        break missingId;
      }

      id = R.id.listen_set_input_btn;
      // The ImageView type is inferred from the assignment. If the layout holds another view type
      // under this id, the assignment throws ClassCastException, not the missing-view error.
      ImageView listenSetInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenSetInputBtn == null) {
        break missingId;
      }

      id = R.id.listen_set_next_btn;
      ImageView listenSetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenSetNextBtn == null) {
        break missingId;
      }

      id = R.id.listen_set_show_video_btn;
      ImageView listenSetShowVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenSetShowVideoBtn == null) {
        break missingId;
      }

      id = R.id.listen_set_voice_btn;
      ImageView listenSetVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenSetVoiceBtn == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the inflated root is not a
      // ShapeLinearLayout.
      return new ListenTextSetDialogBinding((ShapeLinearLayout) rootView, listenSetCloseBtn,
          listenSetConfirmBtn, listenSetInputBtn, listenSetNextBtn, listenSetShowVideoBtn,
          listenSetVoiceBtn);
    }
    // Only reached through a break. The numeric id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
