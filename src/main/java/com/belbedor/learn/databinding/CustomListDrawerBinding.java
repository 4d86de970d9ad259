/*
 * Binds the custom_list_drawer layout, whose LinearLayout root holds two RecyclerViews and two
 * ShapeTextViews. inflate turns the layout resource into views and passes the root to bind. bind
 * resolves each child by ID in a fixed order and builds the binding only if all four are found;
 * otherwise it throws, naming the first ID it could not find. The root is exposed twice, through
 * getRoot and as drawerMenuView.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CustomListDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns the cast root here. It needs no ID
   * lookup and can never be reported as missing.
   */
  @NonNull
  public final LinearLayout drawerMenuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFenlei;

  @NonNull
  public final ShapeTextView stvCancle;

  @NonNull
  public final ShapeTextView stvConfirm;

  private CustomListDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerMenuView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewFenlei, @NonNull ShapeTextView stvCancle,
      @NonNull ShapeTextView stvConfirm) {
    this.rootView = rootView;
    this.drawerMenuView = drawerMenuView;
    this.recyclerView = recyclerView;
    this.recyclerViewFenlei = recyclerViewFenlei;
    this.stvCancle = stvCancle;
    this.stvConfirm = stvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. attachToRoot is false, so the
    // returned View is the layout root, and the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_list_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout drawerMenuView = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null. If both recyclerView and
      // recyclerView_fenlei are absent, the error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_fenlei;
      RecyclerView recyclerViewFenlei = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFenlei == null) {
        break missingId;
      }

      id = R.id.stv_cancle;
      ShapeTextView stvCancle = ViewBindings.findChildViewById(rootView, id);
      if (stvCancle == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      return new CustomListDrawerBinding((LinearLayout) rootView, drawerMenuView, recyclerView,
          recyclerViewFenlei, stvCancle, stvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
