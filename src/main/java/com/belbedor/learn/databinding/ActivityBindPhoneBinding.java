/*
 * Binds the activity_bind_phone layout, which holds eight typed views under a LinearLayout root.
 * inflate creates the view tree from the layout and hands it to bind. bind looks up each required
 * view by ID in a fixed order and builds an immutable holder whose public final fields give direct
 * typed access. Because bind throws on the first missing view and is the only caller of the
 * private constructor, a holder never carries a null field.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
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
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Only bind calls this, after every lookup has returned non-null, and each field is assigned
   * exactly once.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSubmit,
      @NonNull ClearEditText codeEt, @NonNull LinearLayout codeLl, @NonNull CountdownView getCode,
      @NonNull View line1, @NonNull ClearEditText phoneEt, @NonNull TextView phoneTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeEt = codeEt;
    this.codeLl = codeLl;
    this.getCode = getCode;
    this.line1 = line1;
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
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes have no container to produce
    // layout params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false here; attaching is done
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Before each lookup, id is set to the ID being searched, so after a break the code after the
    // block knows exactly which view was missing.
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
      // line1 is typed as a plain View, so any widget carrying that ID satisfies the lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      // Reached only when all eight lookups succeeded; the cast requires the root of the layout to
      // be a LinearLayout, or a ClassCastException follows.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnSubmit, codeEt, codeLl,
          getCode, line1, phoneEt, phoneTv, tipTv);
    }
    // For example, if code_ll is absent, the first two lookups pass, id still holds R.id.code_ll,
    // and the message ends with a name such as com.belbedor.learn:id/code_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
