/*
 * Binds the yijianfankui_activity layout: a LinearLayout root holding a ShapeEditText, a TitleBar
 * and a ShapeTextView. Both inflate overloads create the layout and pass its root to bind. bind
 * finds the three children by id in order and builds the binding, or throws a NullPointerException
 * naming the first missing id.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class YijianfankuiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeEditText found under set_yjfk. A view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeEditText setYjfk;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvConfirm;

  private YijianfankuiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText setYjfk, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.setYjfk = setYjfk;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YijianfankuiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YijianfankuiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, and the view is added below only if attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.yijianfankui_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YijianfankuiActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Checks set_yjfk, then title_bar, then tv_confirm. For example, if title_bar alone is
    // missing, set_yjfk passes and the exception names title_bar.
    missingId: {
      id = R.id.set_yjfk;
      ShapeEditText setYjfk = ViewBindings.findChildViewById(rootView, id);
      if (setYjfk == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new YijianfankuiActivityBinding((LinearLayout) rootView, setYjfk, titleBar,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
