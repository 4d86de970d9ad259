/*
 * Binds a fragment layout rooted at a RelativeLayout that combines a SmartRefreshLayout, a
 * RecyclerView, a LinearLayout shown for empty data, and a second LinearLayout with an ImageView
 * and three TextViews. Both inflate overloads end in bind, which resolves eight children by ID and
 * throws on the first one missing. The root itself fills two fields, rootView and
 * fragmentListView, so both always point to the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchasedBookListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout fragmentListView;

  @NonNull
  public final LinearLayout listDataEmpty;

  /**
   * recyclerView and refreshLayout are each found by their own ID. bind does not check how the two
   * are nested.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout listenBookListDelView;

  @NonNull
  public final ImageView listenBookListDelAllBtn;

  @NonNull
  public final TextView listenBookListDelNum;

  @NonNull
  public final TextView listenBookListCancelBtn;

  @NonNull
  public final TextView listenBookListConfirmBtn;

  private PurchasedBookListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentListView, @NonNull LinearLayout listDataEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout listenBookListDelView,
      @NonNull ImageView listenBookListDelAllBtn,
      @NonNull TextView listenBookListDelNum,
      @NonNull TextView listenBookListCancelBtn,
      @NonNull TextView listenBookListConfirmBtn) {
    this.rootView = rootView;
    this.fragmentListView = fragmentListView;
    this.listDataEmpty = listDataEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.listenBookListDelView = listenBookListDelView;
    this.listenBookListDelAllBtn = listenBookListDelAllBtn;
    this.listenBookListDelNum = listenBookListDelNum;
    this.listenBookListCancelBtn = listenBookListCancelBtn;
    this.listenBookListConfirmBtn = listenBookListConfirmBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedBookListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedBookListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding later lets the plain inflate path work with a
    // null parent. An attachToParent of true still requires a non-null parent.
    View root = inflater.inflate(R.layout.purchased_book_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedBookListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once. id is still unassigned at this point, which is allowed because no break can
      // happen before id is set below.
      RelativeLayout fragmentListView = (RelativeLayout) rootView;
      id = R.id.list_data_empty;
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This resource name is camel case, unlike the others, so the layout must declare exactly
      // refreshLayout for the lookup to succeed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.listen_book_list_del_view;
      LinearLayout listenBookListDelView = ViewBindings.findChildViewById(rootView, id);
      if (listenBookListDelView == null) {
        break missingId;
      }

      // Lookups continue in declaration order. Example: with the del view present but the
      // all-button absent, id stops at listen_book_list_del_all_btn, and the three text views are
      // never searched.
      id = R.id.listen_book_list_del_all_btn;
      ImageView listenBookListDelAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenBookListDelAllBtn == null) {
        break missingId;
      }

      id = R.id.listen_book_list_del_num;
      TextView listenBookListDelNum = ViewBindings.findChildViewById(rootView, id);
      if (listenBookListDelNum == null) {
        break missingId;
      }

      id = R.id.listen_book_list_cancel_btn;
      TextView listenBookListCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenBookListCancelBtn == null) {
        break missingId;
      }

      id = R.id.listen_book_list_confirm_btn;
      TextView listenBookListConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenBookListConfirmBtn == null) {
        break missingId;
      }

      return new PurchasedBookListFragmentBinding((RelativeLayout) rootView, fragmentListView,
          listDataEmpty, recyclerView, refreshLayout, listenBookListDelView, listenBookListDelAllBtn, listenBookListDelNum, listenBookListCancelBtn, listenBookListConfirmBtn);
    }
    // id holds whichever of the lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
