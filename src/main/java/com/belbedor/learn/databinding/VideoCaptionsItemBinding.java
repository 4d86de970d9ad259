/*
 * Wraps the caption-item layout, a LinearLayout root holding one ImageView and one TextView, so
 * callers reach those views through fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves both children by resource ID and
 * throws if either is absent; callers that already have the view tree can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class VideoCaptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captionsEnImg;

  @NonNull
  public final TextView captionsEnText;

  private VideoCaptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView captionsEnImg, @NonNull TextView captionsEnText) {
    this.rootView = rootView;
    this.captionsEnImg = captionsEnImg;
    this.captionsEnText = captionsEnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCaptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCaptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so parent only supplies layout params and the inflater
    // returns the new root rather than parent; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.video_captions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCaptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID currently being looked up, so a failed lookup breaks out with id
      // naming the first missing view, which the exception message below reports.
      id = R.id.captions_en_img;
      ImageView captionsEnImg = ViewBindings.findChildViewById(rootView, id);
      if (captionsEnImg == null) {
        break missingId;
      }

      id = R.id.captions_en_text;
      TextView captionsEnText = ViewBindings.findChildViewById(rootView, id);
      if (captionsEnText == null) {
        break missingId;
      }

      return new VideoCaptionsItemBinding((LinearLayout) rootView, captionsEnImg, captionsEnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
