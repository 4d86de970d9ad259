/*
 * Inflates the fragment_chapter_favorite_page layout and binds its search field, PageRefreshLayout
 * and RecyclerView. The root LinearLayout is exposed twice, as getRoot and as chapterFavoriteView.
 * Both inflate overloads end in bind, which casts the root first and then looks up the three
 * children in order. A binding exists only when all three are found.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;

public final class FragmentChapterFavoritePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chapterFavoriteView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  private FragmentChapterFavoritePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chapterFavoriteView, @NonNull ShapeEditText etSearch,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.chapterFavoriteView = chapterFavoriteView;
    this.etSearch = etSearch;
    this.page = page;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterFavoritePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view comes back detached, and its root layout params from the
    // XML go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterFavoritePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added if requested; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_chapter_favorite_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterFavoritePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById never matches the root, so the view that is the root itself is taken by
      // casting rather than by lookup. Because this cast runs before any lookup, a
      // non-LinearLayout root throws ClassCastException at once.
      LinearLayout chapterFavoriteView = (LinearLayout) rootView;

      id = R.id.et_search;
      // If et_search is missing, id is R.id.et_search at the break and the exception names it.
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rootView and chapterFavoriteView are the same object here.
      return new FragmentChapterFavoritePageBinding((LinearLayout) rootView, chapterFavoriteView,
          etSearch, page, rv);
    }
    // With et_search and page present but rv absent, the message ends in the "package:id/rv" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
