/*
 * Binds the essay_classify_fragment layout: inflate builds the view tree and passes its root to
 * bind, which finds each required child by id and returns a binding holding typed references, or
 * throws NullPointerException naming the first missing id. The root must be a LinearLayout, and
 * the binding holds no state beyond these references.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;

public final class EssayClassifyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataListRv;

  @NonNull
  public final ConstraintLayout exchangeEmptyView;

  @NonNull
  public final LinearLayout exchangeLinearTvView;

  @NonNull
  public final AppCompatTextView exchangeSwitchBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView msg;

  /**
   * The view under R.id.page must be a PageRefreshLayout or a subclass; a view of another class
   * makes the assignment in bind throw ClassCastException rather than reporting it as missing.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView tabLinearRv;

  private EssayClassifyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataListRv, @NonNull ConstraintLayout exchangeEmptyView,
      @NonNull LinearLayout exchangeLinearTvView, @NonNull AppCompatTextView exchangeSwitchBtn,
      @NonNull ImageView iv, @NonNull TextView msg, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView tabLinearRv) {
    this.rootView = rootView;
    this.dataListRv = dataListRv;
    this.exchangeEmptyView = exchangeEmptyView;
    this.exchangeLinearTvView = exchangeLinearTvView;
    this.exchangeSwitchBtn = exchangeSwitchBtn;
    this.iv = iv;
    this.msg = msg;
    this.page = page;
    this.tabLinearRv = tabLinearRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssayClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false and adds the root afterwards, because inflating with true would return
   * parent rather than the new root that bind needs. attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static EssayClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.essay_classify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssayClassifyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Success returns from inside this block and only a break leaves it, so the code after it
    // always ends in the throw.
    missingId: {
      // Ids are checked in alphabetical order, data_list_rv first, so with several missing the
      // earliest name in that order is reported.
      id = R.id.data_list_rv;
      RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
      if (dataListRv == null) {
        break missingId;
      }

      id = R.id.exchange_empty_view;
      ConstraintLayout exchangeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeEmptyView == null) {
        break missingId;
      }

      id = R.id.exchange_linear_tv_view;
      LinearLayout exchangeLinearTvView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLinearTvView == null) {
        break missingId;
      }

      id = R.id.exchange_switch_btn;
      AppCompatTextView exchangeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab_linear_rv;
      RecyclerView tabLinearRv = ViewBindings.findChildViewById(rootView, id);
      if (tabLinearRv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new EssayClassifyFragmentBinding((LinearLayout) rootView, dataListRv,
          exchangeEmptyView, exchangeLinearTvView, exchangeSwitchBtn, iv, msg, page, tabLinearRv);
    }
    // The message carries the full name, for example "com.belbedor.learn:id/page" when page is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers never see one that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
