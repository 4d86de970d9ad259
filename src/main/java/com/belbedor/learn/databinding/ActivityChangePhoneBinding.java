/*
 * Binds the activity_change_phone layout, which holds nine typed views under a LinearLayout root.
 * inflate creates the view tree and hands it to bind. bind runs one lookup per view in
 * alphabetical order of the ID names and, only when every lookup succeeds, builds an immutable
 * holder with public final fields. The first missing view ends the search with a
 * NullPointerException that names its resource, so callers never see a partly filled holder.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.widget.view.ClearEditText;
import com.belbedor.widget.view.CountdownView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final CountdownView getCode;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView oldPhoneTv;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Called only from bind once all nine views are found, so each final field is non-null for the
   * life of the holder.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSubmit, @NonNull ClearEditText codeEt, @NonNull LinearLayout codeLl,
      @NonNull CountdownView getCode, @NonNull View line1, @NonNull TextView oldPhoneTv,
      @NonNull ClearEditText phoneEt, @NonNull TextView phoneTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeEt = codeEt;
    this.codeLl = codeLl;
    this.getCode = getCode;
    this.line1 = line1;
    this.oldPhoneTv = oldPhoneTv;
    this.phoneEt = phoneEt;
    this.phoneTv = phoneTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes are not turned into layout
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent create the root's layout params;
    // the attach follows separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // of the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      ShapeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.code_et;
      ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_ll;
      LinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.get_code;
      CountdownView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // old_phone_tv sits between line1 and phone_et because the lookups follow alphabetical order
      // of the ID names.
      id = R.id.old_phone_tv;
      TextView oldPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the cast fails with a ClassCastException if
      // the root of the layout is not a LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, btnSubmit, codeEt, codeLl,
          getCode, line1, oldPhoneTv, phoneEt, phoneTv, tipTv);
    }
    // If, say, old_phone_tv is missing, five lookups pass first and the message names that view,
    // for example com.belbedor.learn:id/old_phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
