/*
 * Gives typed access to eight child views of the input_code_activity layout: two ClearEditText
 * fields, a CountdownView, a ShapeButton, two TextViews, a LinearLayout and a plain View. inflate
 * creates the layout and passes its root to bind, which resolves every id in a fixed order before
 * calling the private constructor. Any missing id stops binding with a NullPointerException
 * carrying that id's resource name, so a returned binding has no null fields.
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

public final class InputCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnNext;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final LinearLayout codeLl;

  /**
   * This is a field holding the CountdownView, not an accessor method.
   */
  @NonNull
  public final CountdownView getCode;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id, and callers need a
   * cast for anything beyond View methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Arguments that share a type, such as codeEt and phoneEt or phoneTv and tipTv, would still
   * compile if swapped; bind passes them in field order.
   */
  private InputCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnNext,
      @NonNull ClearEditText codeEt, @NonNull LinearLayout codeLl, @NonNull CountdownView getCode,
      @NonNull View line1, @NonNull ClearEditText phoneEt, @NonNull TextView phoneTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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
  public static InputCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; with attachToRoot false the inflater returns the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.input_code_activity, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView; a matching id on a view of the wrong class throws
   * ClassCastException at the assignment rather than reaching the error below.
   */
  @NonNull
  public static InputCodeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_next;
      ShapeButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // A root that is not a LinearLayout fails this cast even after all eight lookups have
      // passed.
      return new InputCodeActivityBinding((LinearLayout) rootView, btnNext, codeEt, codeLl, getCode,
          line1, phoneEt, phoneTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
