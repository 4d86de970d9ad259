/*
 * Gives typed access to the course_catalog_fragment layout, whose root must be a LinearLayout. The
 * layout holds a refresh TextView, a RecyclerView and a PageRefreshLayout from the com.drake.brv
 * library. inflate builds the tree and passes its root to bind. bind finds the three children by
 * id and builds the binding only when all three exist; otherwise it throws, naming the first
 * missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;

public final class CourseCatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogRefreshBtn;

  @NonNull
  public final RecyclerView catalogRv;

  /**
   * PageRefreshLayout found under R.id.page; it is looked up last, after catalog_refresh_btn and
   * catalog_rv.
   */
  @NonNull
  public final PageRefreshLayout page;

  private CourseCatalogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogRefreshBtn, @NonNull RecyclerView catalogRv,
      @NonNull PageRefreshLayout page) {
    this.rootView = rootView;
    this.catalogRefreshBtn = catalogRefreshBtn;
    this.catalogRv = catalogRv;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, reaches bind; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out. Example: if only page is
    // missing, the first two lookups succeed and id is left at R.id.page.
    missingId: {
      id = R.id.catalog_refresh_btn;
      TextView catalogRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogRefreshBtn == null) {
        break missingId;
      }

      id = R.id.catalog_rv;
      RecyclerView catalogRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogRv == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new CourseCatalogFragmentBinding((LinearLayout) rootView, catalogRefreshBtn,
          catalogRv, page);
    }
    // Turns the remembered id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
