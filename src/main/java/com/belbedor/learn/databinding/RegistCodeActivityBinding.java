/*
 * Wraps the regist_code_activity layout: phone and code entry fields, a countdown view, a next
 * button, two text labels, a container and a plain divider view under a LinearLayout root. inflate
 * builds the tree and defers to bind. bind resolves the eight children one after another and fails
 * on the first that is absent. getRoot returns the outer layout, and the public final fields give
 * direct access to each child.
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

public final class RegistCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnNext;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final CountdownView getCode;

  /**
   * line1 is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tipTv;

  private RegistCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnNext,
      @NonNull ClearEditText codeEt, @NonNull LinearLayout codeLl,
      @NonNull CountdownView getCode, @NonNull View line1, @NonNull ClearEditText phoneEt,
      @NonNull TextView phoneTv, @NonNull TextView tipTv) {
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
  public static RegistCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root. Adding it afterwards by hand
    // gives the same tree, while bind still receives the item root.
    View root = inflater.inflate(R.layout.regist_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistCodeActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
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

      // The lookup is by ID alone, so this container and the views checked before it may sit at
      // any depth under rootView; their nesting does not affect binding.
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

      // Reached only after all eight lookups succeed. For example, if phone_et is absent, the
      // first five are found, id is set to R.id.phone_et, the break skips this line, and the
      // exception reports that name.
      return new RegistCodeActivityBinding((LinearLayout) rootView, btnNext, codeEt, codeLl,
          getCode, line1, phoneEt, phoneTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry name, which becomes the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
