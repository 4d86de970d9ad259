/*
 * Wraps the modify_password_activity layout. inflate builds the tree, and bind finds the button
 * and both password fields by id, then stores them with the LinearLayout root in a fixed,
 * read-only object. A missing view makes bind throw instead of returning an instance.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.widget.view.PasswordEditText;

public final class ModifyPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  /**
   * The two password fields come from ids ending in 1 and 2; the binding only holds both views and
   * does nothing to compare their contents.
   */
  @NonNull
  public final PasswordEditText etPasswordResetPassword1;

  @NonNull
  public final PasswordEditText etPasswordResetPassword2;

  private ModifyPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSure, @NonNull PasswordEditText etPasswordResetPassword1,
      @NonNull PasswordEditText etPasswordResetPassword2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPasswordResetPassword1 = etPasswordResetPassword1;
    this.etPasswordResetPassword2 = etPasswordResetPassword2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it, when asked, happens on the next
    // lines, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.modify_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_sure is found but et_password_reset_password2 is not, id ends as
    // R.id.et_password_reset_password2 and the exception names that view.
    missingId: {
      id = R.id.btn_sure;
      ShapeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_password_reset_password1;
      PasswordEditText etPasswordResetPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordResetPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password_reset_password2;
      PasswordEditText etPasswordResetPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordResetPassword2 == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; otherwise a ClassCastException is
      // thrown after all three lookups have passed.
      return new ModifyPasswordActivityBinding((LinearLayout) rootView, btnSure,
          etPasswordResetPassword1, etPasswordResetPassword2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
