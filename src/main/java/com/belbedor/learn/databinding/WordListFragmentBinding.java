/*
 * Binds the word_list_fragment layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind finds four children by id and returns them with the root, or throws a
 * NullPointerException naming the first id it cannot find.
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

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WordListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshPage;

  @NonNull
  public final TextView wordTotalCountTv;

  private WordListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listDataEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshPage, @NonNull TextView wordTotalCountTv) {
    this.rootView = rootView;
    this.listDataEmpty = listDataEmpty;
    this.recyclerView = recyclerView;
    this.refreshPage = refreshPage;
    this.wordTotalCountTv = wordTotalCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.word_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so the break leaves the failed id for the error message after the
    // block. The order, starting with list_data_empty, decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.list_data_empty;
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // R.id.recycler_view is the same constant that WordCollectActivityBinding looks up, because
      // id constants are shared across layouts by name.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_page;
      SmartRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.word_total_count_tv;
      TextView wordTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTotalCountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new WordListFragmentBinding((LinearLayout) rootView, listDataEmpty, recyclerView,
          refreshPage, wordTotalCountTv);
    }
    // Converts the failed id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
