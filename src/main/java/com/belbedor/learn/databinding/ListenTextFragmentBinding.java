/*
 * Binds the listen_text_fragment layout to five typed views under a LinearLayout root, among them
 * a SlidingTabLayout and a MyViewPager. Either inflate overload inflates the layout detached, adds
 * it to a parent only when attachToParent is true, then calls bind. bind looks up each child id in
 * order, returning a binding through the private constructor or throwing with the name of the
 * first id it cannot find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.learn.widget.MyViewPager;

public final class ListenTextFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listenDelBtn;

  @NonNull
  public final ShapeTextView listenTextAddBtn;

  @NonNull
  public final MyViewPager listenTextPager;

  @NonNull
  public final SlidingTabLayout listenTextTab;

  @NonNull
  public final LinearLayout listenTextTopView;

  /**
   * Private and check-free because bind has already rejected null for every argument; the fields
   * therefore always hold found views.
   */
  private ListenTextFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listenDelBtn, @NonNull ShapeTextView listenTextAddBtn,
      @NonNull MyViewPager listenTextPager, @NonNull SlidingTabLayout listenTextTab,
      @NonNull LinearLayout listenTextTopView) {
    this.rootView = rootView;
    this.listenDelBtn = listenDelBtn;
    this.listenTextAddBtn = listenTextAddBtn;
    this.listenTextPager = listenTextPager;
    this.listenTextTab = listenTextTab;
    this.listenTextTopView = listenTextTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so this layout's root is returned rather than parent;
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    View root = inflater.inflate(R.layout.listen_text_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still naming it. For example, with
    // listen_del_btn present and listen_text_add_btn absent, the message names listen_text_add_btn
    // and the last three ids are not searched.
    missingId: {
      id = R.id.listen_del_btn;
      ImageView listenDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenDelBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_add_btn;
      ShapeTextView listenTextAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextAddBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_pager;
      MyViewPager listenTextPager = ViewBindings.findChildViewById(rootView, id);
      if (listenTextPager == null) {
        break missingId;
      }

      id = R.id.listen_text_tab;
      SlidingTabLayout listenTextTab = ViewBindings.findChildViewById(rootView, id);
      if (listenTextTab == null) {
        break missingId;
      }

      id = R.id.listen_text_top_view;
      LinearLayout listenTextTopView = ViewBindings.findChildViewById(rootView, id);
      if (listenTextTopView == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ListenTextFragmentBinding((LinearLayout) rootView, listenDelBtn, listenTextAddBtn,
          listenTextPager, listenTextTab, listenTextTopView);
    }
    // getResourceName expands id into its package:id/entry name for the unchecked exception thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
