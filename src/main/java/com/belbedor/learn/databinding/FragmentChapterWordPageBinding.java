/*
 * Inflates the fragment_chapter_word_page layout and binds its tab RecyclerView and
 * NestedViewPager. The root LinearLayout is exposed both through getRoot and as chapterWordView.
 * The inflate overloads pass the new root to bind, which casts the root first, then finds the two
 * children in order. It builds the binding only when both exist.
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

import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class FragmentChapterWordPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chapterWordView;

  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final NestedViewPager viewPager;

  private FragmentChapterWordPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chapterWordView, @NonNull RecyclerView tabRv,
      @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.chapterWordView = chapterWordView;
    this.tabRv = tabRv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterWordPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root layout params from the XML are not applied without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterWordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the result is always the layout root; a null parent
    // with the flag set throws at addView.
    View root = inflater.inflate(R.layout.fragment_chapter_word_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterWordPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is never searched by findChildViewById, so chapterWordView is the root cast
      // directly. Doing it first makes a non-LinearLayout root fail with ClassCastException before
      // any lookup.
      LinearLayout chapterWordView = (LinearLayout) rootView;

      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChapterWordPageBinding((LinearLayout) rootView, chapterWordView, tabRv,
          viewPager);
    }
    // If tab_rv is found but view_pager is not, id is R.id.view_pager and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
