/*
 * Binds video_subsection_item, a LinearLayout root with one ImageView and one TextView, to two
 * typed fields. Both inflate overloads end in bind. bind looks up video_subsection_image and then
 * video_subsection_title, and builds the binding only when both are present.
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

public final class VideoSubsectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoSubsectionImage;

  @NonNull
  public final TextView videoSubsectionTitle;

  /**
   * Private, so instances only come from bind, after both child lookups have succeeded.
   */
  private VideoSubsectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView videoSubsectionImage, @NonNull TextView videoSubsectionTitle) {
    this.rootView = rootView;
    this.videoSubsectionImage = videoSubsectionImage;
    this.videoSubsectionTitle = videoSubsectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSubsectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSubsectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_subsection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSubsectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides the error. When both views are missing, id is still
    // R.id.video_subsection_image at the break, so only the image is reported.
    missingId: {
      id = R.id.video_subsection_image;
      ImageView videoSubsectionImage = ViewBindings.findChildViewById(rootView, id);
      if (videoSubsectionImage == null) {
        break missingId;
      }

      id = R.id.video_subsection_title;
      TextView videoSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubsectionTitle == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a LinearLayout or this cast
      // throws.
      return new VideoSubsectionItemBinding((LinearLayout) rootView, videoSubsectionImage,
          videoSubsectionTitle);
    }
    // Turns the stored int id into its resource name so the exception below states which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
