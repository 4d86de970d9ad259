/*
 * Binds the word_classify_activity layout: a LinearLayout root with a nested view pager, a tab
 * list and back and search buttons. The inflate overloads build the tree and call bind. bind
 * resolves the four children in order and either returns the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class WordClassifyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedViewPager viewPager;

  @NonNull
  public final ImageView wordClassifyBackBtn;

  @NonNull
  public final ImageView wordClassifySearchBtn;

  @NonNull
  public final RecyclerView wordClassifyTab;

  private WordClassifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NestedViewPager viewPager, @NonNull ImageView wordClassifyBackBtn,
      @NonNull ImageView wordClassifySearchBtn, @NonNull RecyclerView wordClassifyTab) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.wordClassifyBackBtn = wordClassifyBackBtn;
    this.wordClassifySearchBtn = wordClassifySearchBtn;
    this.wordClassifyTab = wordClassifyTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordClassifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordClassifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false while passing parent gives the root its layout params; the
    // explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.word_classify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordClassifyActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the view that was missing.
    missingId: {
      id = R.id.view_pager;
      // A view with this ID but a class other than NestedViewPager throws ClassCastException at
      // the assignment rather than taking the missing-view path.
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.word_classify_back_btn;
      ImageView wordClassifyBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordClassifyBackBtn == null) {
        break missingId;
      }

      id = R.id.word_classify_search_btn;
      ImageView wordClassifySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordClassifySearchBtn == null) {
        break missingId;
      }

      id = R.id.word_classify_tab;
      RecyclerView wordClassifyTab = ViewBindings.findChildViewById(rootView, id);
      if (wordClassifyTab == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all four children are found.
      return new WordClassifyActivityBinding((LinearLayout) rootView, viewPager, wordClassifyBackBtn,
          wordClassifySearchBtn, wordClassifyTab);
    }
    // getResourceName converts the stored ID into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
