/*
 * Binds the essay_subtitles_item layout, exposing its title TextView and its RecyclerView. inflate
 * builds the tree and passes the root to bind. bind looks up both children by id, casts the root
 * to RelativeLayout and builds the instance. A missing child ends in a NullPointerException that
 * names the first absent id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class EssaySubtitlesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView essaySubtitlesItemTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private EssaySubtitlesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView essaySubtitlesItemTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.essaySubtitlesItemTitle = essaySubtitlesItemTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssaySubtitlesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssaySubtitlesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.essay_subtitles_item, parent, false);
    // attachToParent true with a null parent throws here. Inflation itself was told not to attach,
    // so this is the only place the view gets added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssaySubtitlesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left only through break, and then id names the lookup that failed. A successful
    // bind returns from inside the block.
    missingId: {
      id = R.id.essay_subtitles_item_title;
      TextView essaySubtitlesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (essaySubtitlesItemTitle == null) {
        break missingId;
      }

      // The recycler_view id is also used by other layouts, but the search covers only this root's
      // descendants, so the match stays within this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, even when both children exist.
      return new EssaySubtitlesItemBinding((RelativeLayout) rootView, essaySubtitlesItemTitle,
          recyclerView);
    }
    // The resource name gives a readable message in place of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
