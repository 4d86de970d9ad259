/*
 * Wraps the wait_dialog layout so callers get typed references to its two animated image views and
 * its root without looking them up by ID. Either inflate overload builds the view tree and hands
 * the root to bind. bind finds each required child, throws if one is absent, and returns a holder
 * whose fields never change after construction.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifTextureView;

public final class WaitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifTextureView gifTextureView;

  @NonNull
  public final GifImageView loadGif;

  @NonNull
  public final RelativeLayout loadLayout;

  private WaitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GifTextureView gifTextureView, @NonNull GifImageView loadGif,
      @NonNull RelativeLayout loadLayout) {
    this.rootView = rootView;
    this.gifTextureView = gifTextureView;
    this.loadGif = loadGif;
    this.loadLayout = loadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it. Attaching happens on the next line, so a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that returns null; id still holds that
    // lookup's ID, so the message after the block names the exact missing view.
    missingId: {
      id = R.id.gifTextureView;
      GifTextureView gifTextureView = ViewBindings.findChildViewById(rootView, id);
      if (gifTextureView == null) {
        break missingId;
      }

      id = R.id.load_gif;
      GifImageView loadGif = ViewBindings.findChildViewById(rootView, id);
      if (loadGif == null) {
        break missingId;
      }

      // There is no lookup here because loadLayout is the layout's root itself, so both fields
      // hold the same object; a root that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout loadLayout = (RelativeLayout) rootView;

      return new WaitDialogBinding((RelativeLayout) rootView, gifTextureView, loadGif, loadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
