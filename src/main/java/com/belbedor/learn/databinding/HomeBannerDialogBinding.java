/*
 * Binds home_banner_dialog, a LinearLayout root with a LinearLayout, three ImageViews and a
 * CardView, each exposed as a final field. inflate turns the layout resource into a view tree and
 * passes it to bind. bind resolves the five children by ID in alphabetical order and creates the
 * binding only if all are present; otherwise it throws with the name of the first missing ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class HomeBannerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeBannerDialogCloseBtn;

  @NonNull
  public final ImageView homeBannerDialogCloseImg;

  @NonNull
  public final ImageView homeBannerDialogDissBtn;

  @NonNull
  public final ImageView homeBannerDialogImg;

  @NonNull
  public final CardView homeBannerDialogImgView;

  /**
   * Three parameters share the ImageView type, so their order must match the call in bind, or the
   * fields would point at the wrong views with no compile error.
   */
  private HomeBannerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeBannerDialogCloseBtn,
      @NonNull ImageView homeBannerDialogCloseImg, @NonNull ImageView homeBannerDialogDissBtn,
      @NonNull ImageView homeBannerDialogImg, @NonNull CardView homeBannerDialogImgView) {
    this.rootView = rootView;
    this.homeBannerDialogCloseBtn = homeBannerDialogCloseBtn;
    this.homeBannerDialogCloseImg = homeBannerDialogCloseImg;
    this.homeBannerDialogDissBtn = homeBannerDialogDissBtn;
    this.homeBannerDialogImg = homeBannerDialogImg;
    this.homeBannerDialogImgView = homeBannerDialogImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment happens through addView, and only
    // when attachToParent is true, so the view is never added twice.
    View root = inflater.inflate(R.layout.home_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing ID behind. If
    // home_banner_dialog_img is missing, close_btn, close_img and diss_btn are found first, id is
    // R.id.home_banner_dialog_img, and home_banner_dialog_img_view is never searched.
    missingId: {
      id = R.id.home_banner_dialog_close_btn;
      LinearLayout homeBannerDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.home_banner_dialog_close_img;
      ImageView homeBannerDialogCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerDialogCloseImg == null) {
        break missingId;
      }

      id = R.id.home_banner_dialog_diss_btn;
      ImageView homeBannerDialogDissBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerDialogDissBtn == null) {
        break missingId;
      }

      id = R.id.home_banner_dialog_img;
      ImageView homeBannerDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerDialogImg == null) {
        break missingId;
      }

      id = R.id.home_banner_dialog_img_view;
      CardView homeBannerDialogImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerDialogImgView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException for
      // any other type.
      return new HomeBannerDialogBinding((LinearLayout) rootView, homeBannerDialogCloseBtn,
          homeBannerDialogCloseImg, homeBannerDialogDissBtn, homeBannerDialogImg,
          homeBannerDialogImgView);
    }
    // getResourceName maps the numeric ID to its resource name so the exception message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
