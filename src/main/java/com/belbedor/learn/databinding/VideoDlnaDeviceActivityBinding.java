/*
 * Binds the DLNA device screen: a LinearLayout root containing a TitleBar, an ImageView, two
 * TextViews and a RecyclerView. inflate produces the view tree, and bind resolves all five
 * children by ID, so each public field is non-null once a binding is returned. The binding holds
 * references only; it sets no adapter, listener or text on any of these views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;

public final class VideoDlnaDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView videoDlnaRefreshBtn;

  @NonNull
  public final TextView videoDlnaRefreshTv;

  @NonNull
  public final RecyclerView videoDlnaRv;

  @NonNull
  public final TextView videoDlnaWifiTv;

  private VideoDlnaDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull ImageView videoDlnaRefreshBtn,
      @NonNull TextView videoDlnaRefreshTv, @NonNull RecyclerView videoDlnaRv,
      @NonNull TextView videoDlnaWifiTv) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.videoDlnaRefreshBtn = videoDlnaRefreshBtn;
    this.videoDlnaRefreshTv = videoDlnaRefreshTv;
    this.videoDlnaRv = videoDlnaRv;
    this.videoDlnaWifiTv = videoDlnaWifiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDlnaDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDlnaDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but stays unattached; addView then appends it as the
    // last child of parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.video_dlna_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDlnaDeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are five required lookups. The first failure skips the rest and falls through to the
      // exception below, with id still set to the failing ID.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_dlna_refresh_btn;
      ImageView videoDlnaRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaRefreshBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_refresh_tv;
      TextView videoDlnaRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaRefreshTv == null) {
        break missingId;
      }

      id = R.id.video_dlna_rv;
      // The RecyclerView is resolved like any other view; no layout manager or adapter is set on
      // it here.
      RecyclerView videoDlnaRv = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaRv == null) {
        break missingId;
      }

      id = R.id.video_dlna_wifi_tv;
      TextView videoDlnaWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaWifiTv == null) {
        break missingId;
      }

      return new VideoDlnaDeviceActivityBinding((LinearLayout) rootView, titleBar,
          videoDlnaRefreshBtn, videoDlnaRefreshTv, videoDlnaRv, videoDlnaWifiTv);
    }
    // getResourceName turns the integer ID into its full package:type/name form, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
