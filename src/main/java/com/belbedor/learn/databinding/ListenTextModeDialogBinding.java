/*
 * Wraps the listen_text_mode_dialog layout in typed fields. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind finds the two buttons and the RecyclerView
 * by id and stores them, together with the root, in a new instance. Every field is final, so each
 * binding stays tied to the one tree it was built from.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ListenTextModeDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView listenTextModeConfirmBtn;

  @NonNull
  public final ShapeTextView listenTextModeDissBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ListenTextModeDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView listenTextModeConfirmBtn, @NonNull ShapeTextView listenTextModeDissBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listenTextModeConfirmBtn = listenTextModeConfirmBtn;
    this.listenTextModeDissBtn = listenTextModeDissBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout standalone, with no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView, so here
    // parent only supplies layout params. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.listen_text_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextModeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block. id always holds the last id tried, so the
    // error names the first missing view, in the order the lookups appear.
    missingId: {
      id = R.id.listen_text_mode_confirm_btn;
      ShapeTextView listenTextModeConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeConfirmBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_mode_diss_btn;
      ShapeTextView listenTextModeDissBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeDissBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout, for example
      // when bind is given a view inflated from another layout.
      return new ListenTextModeDialogBinding((ShapeLinearLayout) rootView,
          listenTextModeConfirmBtn, listenTextModeDissBtn, recyclerView);
    }
    // Reached only after a failed lookup. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
