/*
 * Binds the landscape video layout: a FrameLayout root with an ImageView, a plain View, a
 * RecyclerView, a TextView, a RelativeLayout and an inner FrameLayout. bind looks up six children
 * by ID and exposes the root a second time as videoLandView, so eight references cover seven
 * distinct views. inflate and bind follow the same inflate-then-verify path as the other bindings,
 * throwing with the first missing ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class VideoLandscapeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoDetailsBack;

  /**
   * Declared only as View, so a widget of any type carrying this ID satisfies bind.
   */
  @NonNull
  public final View videoDetailsNotVipView;

  @NonNull
  public final RecyclerView videoDetailsTab;

  @NonNull
  public final TextView videoDetailsTitle;

  @NonNull
  public final RelativeLayout videoDetailsTopView;

  @NonNull
  public final FrameLayout videoLandFrame;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through either
   * reference affect the one root FrameLayout.
   */
  @NonNull
  public final FrameLayout videoLandView;

  private VideoLandscapeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView videoDetailsBack, @NonNull View videoDetailsNotVipView,
      @NonNull RecyclerView videoDetailsTab, @NonNull TextView videoDetailsTitle,
      @NonNull RelativeLayout videoDetailsTopView, @NonNull FrameLayout videoLandFrame,
      @NonNull FrameLayout videoLandView) {
    this.rootView = rootView;
    this.videoDetailsBack = videoDetailsBack;
    this.videoDetailsNotVipView = videoDetailsNotVipView;
    this.videoDetailsTab = videoDetailsTab;
    this.videoDetailsTitle = videoDetailsTitle;
    this.videoDetailsTopView = videoDetailsTopView;
    this.videoLandFrame = videoLandFrame;
    this.videoLandView = videoLandView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLandscapeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLandscapeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the new FrameLayout tree rather than
    // parent.
    View root = inflater.inflate(R.layout.video_landscape_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLandscapeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed in declaration order and stop at the first null, leaving id on the missing
      // view for the message.
      id = R.id.video_details_back;
      ImageView videoDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsBack == null) {
        break missingId;
      }

      id = R.id.video_details_not_vip_view;
      View videoDetailsNotVipView = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsNotVipView == null) {
        break missingId;
      }

      id = R.id.video_details_tab;
      RecyclerView videoDetailsTab = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTab == null) {
        break missingId;
      }

      id = R.id.video_details_title;
      TextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitle == null) {
        break missingId;
      }

      id = R.id.video_details_top_view;
      RelativeLayout videoDetailsTopView = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTopView == null) {
        break missingId;
      }

      id = R.id.video_land_frame;
      FrameLayout videoLandFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoLandFrame == null) {
        break missingId;
      }

      // There is no lookup here; the root itself is reused. ViewBindings.findChildViewById
      // searches only the root's descendants and would never match the root's own ID.
      FrameLayout videoLandView = (FrameLayout) rootView;

      // rootView is cast to FrameLayout twice, once just above and once here; both casts succeed
      // or fail together.
      return new VideoLandscapeActivityBinding((FrameLayout) rootView, videoDetailsBack,
          videoDetailsNotVipView, videoDetailsTab, videoDetailsTitle, videoDetailsTopView,
          videoLandFrame, videoLandView);
    }
    // The message carries the full resource name; for example, when only the inner frame is absent
    // it ends in id/video_land_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
