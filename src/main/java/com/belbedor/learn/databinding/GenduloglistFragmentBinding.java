/*
 * Binds the genduloglist_fragment layout: a FrameLayout root with five required children, among
 * them a TextView, a ConstraintLayout, a RecyclerView and a SmartRefreshLayout. inflate creates
 * the tree from the layout resource and passes it to bind. bind checks the children in
 * alphabetical ID order and builds the binding only when every one is found; otherwise it throws,
 * naming the first absent ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GenduloglistFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ConstraintLayout myGenduEmptyView;

  @NonNull
  public final RecyclerView rcvMyGenduPeiyin;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  private GenduloglistFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView msg, @NonNull ConstraintLayout myGenduEmptyView,
      @NonNull RecyclerView rcvMyGenduPeiyin, @NonNull SmartRefreshLayout rlStatusRefresh) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
    this.myGenduEmptyView = myGenduEmptyView;
    this.rcvMyGenduPeiyin = rcvMyGenduPeiyin;
    this.rlStatusRefresh = rlStatusRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenduloglistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenduloglistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout parameters from parent
    // without adding it; addView then attaches it only when asked, so it is never added twice.
    View root = inflater.inflate(R.layout.genduloglist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenduloglistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it still holds the ID that
    // failed; if rcv_my_gendu_peiyin is missing, the three earlier lookups succeed,
    // rl_status_refresh is never searched, and the message names rcv_my_gendu_peiyin.
    missingId: {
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

      id = R.id.my_gendu_empty_view;
      ConstraintLayout myGenduEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myGenduEmptyView == null) {
        break missingId;
      }

      id = R.id.rcv_my_gendu_peiyin;
      RecyclerView rcvMyGenduPeiyin = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyGenduPeiyin == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      // All five children are non-null here, matching the @NonNull fields; the cast requires a
      // FrameLayout root.
      return new GenduloglistFragmentBinding((FrameLayout) rootView, iv, msg, myGenduEmptyView,
          rcvMyGenduPeiyin, rlStatusRefresh);
    }
    // getResourceName turns the numeric ID into its resource name so the exception text identifies
    // the view in the layout instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
