package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;

/**
 * Binds fragment_schoolmate_follow_read. The root is a PageRefreshLayout, and page is the same
 * object as rootView.
 */
public final class FragmentSchoolmateFollowReadBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  private FragmentSchoolmateFollowReadBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.page = page;
    this.rv = rv;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_schoolmate_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolmateFollowReadBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up. A root of another type throws ClassCastException before rv
    // is checked.
    PageRefreshLayout page = (PageRefreshLayout) rootView;

    int id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    // rv is the only required child, so its absence is reported directly, with no labeled block.
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSchoolmateFollowReadBinding((PageRefreshLayout) rootView, page, rv);
  }
}
