/*
 * Binds the listen_text_collect_list_fragment layout to seven typed views under a LinearLayout
 * root, among them a RecyclerView and a SmartRefreshLayout. inflate builds the tree, attaches it
 * to a parent only when asked, and passes the root to bind. bind finds each id in a fixed order
 * and either returns a binding through the private constructor or throws naming the first missing
 * id. Fields are final, so each binding keeps the views of the one tree it was bound to.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, and it checks every lookup for null first, so each public field
 * below is guaranteed to hold a found view.
 */
public final class ListenTextCollectListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final LinearLayout listenCollectListCoverBtn;

  @NonNull
  public final TextView listenCollectListSortBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView wordsListCoverImg;

  @NonNull
  public final TextView wordsListCoverTv;

  /**
   * There are two LinearLayout and two TextView parameters, so argument order must match bind's
   * call exactly; a swap would compile yet bind views to the wrong fields.
   */
  private ListenTextCollectListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listDataEmpty, @NonNull LinearLayout listenCollectListCoverBtn,
      @NonNull TextView listenCollectListSortBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView wordsListCoverImg,
      @NonNull TextView wordsListCoverTv) {
    this.rootView = rootView;
    this.listDataEmpty = listDataEmpty;
    this.listenCollectListCoverBtn = listenCollectListCoverBtn;
    this.listenCollectListSortBtn = listenCollectListSortBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.wordsListCoverImg = wordsListCoverImg;
    this.wordsListCoverTv = wordsListCoverTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.listen_text_collect_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextCollectListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still set. For example, if recycler_view is
    // missing, the three earlier lookups succeed and id holds R.id.recycler_view when the break
    // runs. refreshLayout and the two later ids are then never searched.
    missingId: {
      id = R.id.list_data_empty;
      // findChildViewById searches below rootView and returns null on no match; the result is cast
      // to LinearLayout on assignment, so a view of another class with this id throws
      // ClassCastException instead.
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.listen_collect_list_cover_btn;
      LinearLayout listenCollectListCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenCollectListCoverBtn == null) {
        break missingId;
      }

      id = R.id.listen_collect_list_sort_btn;
      TextView listenCollectListSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenCollectListSortBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.words_list_cover_img;
      AppCompatImageView wordsListCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsListCoverImg == null) {
        break missingId;
      }

      id = R.id.words_list_cover_tv;
      TextView wordsListCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListCoverTv == null) {
        break missingId;
      }

      // The root cast is reached only after all seven lookups pass, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new ListenTextCollectListFragmentBinding((LinearLayout) rootView, listDataEmpty,
          listenCollectListCoverBtn, listenCollectListSortBtn, recyclerView, refreshLayout,
          wordsListCoverImg, wordsListCoverTv);
    }
    // getResourceName turns the failing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
