/*
 * Binds fragment_my_listener, a PageRefreshLayout root holding two TextViews, six LinearLayout
 * buttons and a RecyclerView, to public final fields. inflate builds the layout and passes its
 * root to bind. bind looks up nine children by id one after another and constructs the binding
 * only when all are present. The page field is the root itself rather than a looked-up child, so
 * it is the same object as getRoot().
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

public final class FragmentMyListenerBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final TextView exchangeCenter;

  @NonNull
  public final TextView listenerShelfCount;

  @NonNull
  public final LinearLayout myListenerFiveBtn;

  @NonNull
  public final LinearLayout myListenerFourBtn;

  @NonNull
  public final LinearLayout myListenerOneBtn;

  @NonNull
  public final LinearLayout myListenerSixBtn;

  @NonNull
  public final LinearLayout myListenerThreeBtn;

  @NonNull
  public final LinearLayout myListenerTwoBtn;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes every view already checked by bind, in the same order as the fields. page is passed
   * separately even though bind supplies the same object as rootView.
   */
  private FragmentMyListenerBinding(@NonNull PageRefreshLayout rootView,
      @NonNull TextView exchangeCenter, @NonNull TextView listenerShelfCount,
      @NonNull LinearLayout myListenerFiveBtn, @NonNull LinearLayout myListenerFourBtn,
      @NonNull LinearLayout myListenerOneBtn, @NonNull LinearLayout myListenerSixBtn,
      @NonNull LinearLayout myListenerThreeBtn, @NonNull LinearLayout myListenerTwoBtn,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.exchangeCenter = exchangeCenter;
    this.listenerShelfCount = listenerShelfCount;
    this.myListenerFiveBtn = myListenerFiveBtn;
    this.myListenerFourBtn = myListenerFourBtn;
    this.myListenerOneBtn = myListenerOneBtn;
    this.myListenerSixBtn = myListenerSixBtn;
    this.myListenerThreeBtn = myListenerThreeBtn;
    this.myListenerTwoBtn = myListenerTwoBtn;
    this.page = page;
    this.rv = rv;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating unattached keeps root as the layout's own
    // PageRefreshLayout. Passing true for attachToParent with a null parent would throw at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListenerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, not in button number order: five, four,
    // one, six, three, two. So if both my_listener_one_btn and my_listener_two_btn are absent, the
    // break happens at one_btn and the error names that id.
    missingId: {
      id = R.id.exchange_center;
      TextView exchangeCenter = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCenter == null) {
        break missingId;
      }

      id = R.id.listener_shelf_count;
      TextView listenerShelfCount = ViewBindings.findChildViewById(rootView, id);
      if (listenerShelfCount == null) {
        break missingId;
      }

      id = R.id.my_listener_five_btn;
      LinearLayout myListenerFiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListenerFiveBtn == null) {
        break missingId;
      }

      id = R.id.my_listener_four_btn;
      LinearLayout myListenerFourBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListenerFourBtn == null) {
        break missingId;
      }

      id = R.id.my_listener_one_btn;
      LinearLayout myListenerOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListenerOneBtn == null) {
        break missingId;
      }

      id = R.id.my_listener_six_btn;
      LinearLayout myListenerSixBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListenerSixBtn == null) {
        break missingId;
      }

      id = R.id.my_listener_three_btn;
      LinearLayout myListenerThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListenerThreeBtn == null) {
        break missingId;
      }

      id = R.id.my_listener_two_btn;
      LinearLayout myListenerTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListenerTwoBtn == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a PageRefreshLayout throws
      // ClassCastException only after all six buttons were found. id still holds
      // my_listener_two_btn at this point but is reassigned before the rv check.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentMyListenerBinding((PageRefreshLayout) rootView, exchangeCenter,
          listenerShelfCount, myListenerFiveBtn, myListenerFourBtn, myListenerOneBtn,
          myListenerSixBtn, myListenerThreeBtn, myListenerTwoBtn, page, rv);
    }
    // Reached only by a break, so id is the id of the first view, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
