/*
 * Wraps an album dialog layout whose root is itself the list view. bind needs no child lookups and
 * only casts the root.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.belbedor.learn.R;

public final class AlbumDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRecyclerView rootView;

  @NonNull
  public final ShapeRecyclerView rvAlbumList;

  private AlbumDialogBinding(@NonNull ShapeRecyclerView rootView,
      @NonNull ShapeRecyclerView rvAlbumList) {
    this.rootView = rootView;
    this.rvAlbumList = rvAlbumList;
  }

  @Override
  @NonNull
  public ShapeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookup-based bindings, there are no child ids to check, so the only failures are a
   * null root or a root that is not a ShapeRecyclerView.
   */
  @NonNull
  public static AlbumDialogBinding bind(@NonNull View rootView) {
    // A null root is reported at once with the message "rootView" instead of failing later on a
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list field and the root are the same view, so getRoot and rvAlbumList return one object.
    ShapeRecyclerView rvAlbumList = (ShapeRecyclerView) rootView;
    return new AlbumDialogBinding((ShapeRecyclerView) rootView, rvAlbumList);
  }
}
