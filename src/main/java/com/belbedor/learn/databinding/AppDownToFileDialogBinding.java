/*
 * Binds the views of the app_down_to_file_dialog layout to typed fields. inflate builds the view
 * tree and hands it to bind, which looks up four required children by ID and fails fast if any is
 * absent. The root must be a ShapeLinearLayout, because bind casts it. Callers then reach the
 * cancel text, the title and the two option rows through the public fields.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class AppDownToFileDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView shareDownCancelBtn;

  @NonNull
  public final LinearLayout shareDownLocalBtn;

  @NonNull
  public final AppCompatTextView shareDownTitle;

  @NonNull
  public final LinearLayout shareDownWechatBtn;

  private AppDownToFileDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView shareDownCancelBtn, @NonNull LinearLayout shareDownLocalBtn,
      @NonNull AppCompatTextView shareDownTitle, @NonNull LinearLayout shareDownWechatBtn) {
    this.rootView = rootView;
    this.shareDownCancelBtn = shareDownCancelBtn;
    this.shareDownLocalBtn = shareDownLocalBtn;
    this.shareDownTitle = shareDownTitle;
    this.shareDownWechatBtn = shareDownWechatBtn;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownToFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDownToFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent is still used to
    // build layout params; attaching happens in the next step only when the caller asks for it.
    View root = inflater.inflate(R.layout.app_down_to_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownToFileDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this labeled block
    // leaves id holding the first missing view in this order: cancel, local row, title, then the
    // last row.
    missingId: {
      id = R.id.share_down_cancel_btn;
      TextView shareDownCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareDownCancelBtn == null) {
        break missingId;
      }

      id = R.id.share_down_local_btn;
      LinearLayout shareDownLocalBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareDownLocalBtn == null) {
        break missingId;
      }

      id = R.id.share_down_title;
      AppCompatTextView shareDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareDownTitle == null) {
        break missingId;
      }

      id = R.id.share_down_wechat_btn;
      LinearLayout shareDownWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareDownWechatBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ShapeLinearLayout.
      return new AppDownToFileDialogBinding((ShapeLinearLayout) rootView, shareDownCancelBtn,
          shareDownLocalBtn, shareDownTitle, shareDownWechatBtn);
    }
    // Turns the numeric ID of the missing view into its resource name, in the form
    // package:type/entry, so the exception names the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
