/*
 * Ties the views of the recommend_fragment layout, rooted in a PageRefreshLayout, to typed final
 * fields. inflate builds the view tree and passes it to bind, which looks up each required child
 * by id in a fixed order and hands them all to the private constructor. The first child not found
 * ends the lookups and raises a NullPointerException naming its resource, so a binding is never
 * half built.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.youth.banner.Banner;

public final class RecommendFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the same view into pageRefresh, so both fields hold one
   * object.
   */
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final ImageView btnGuihuan;

  @NonNull
  public final LinearLayout btnKefu;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final ImageView btnYigou;

  @NonNull
  public final LinearLayout daySentenceBtn;

  /**
   * Wraps the included day-sentence layout in its own binding, so its inner views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final DaySentenceItemBinding daySentenceItem;

  @NonNull
  public final LinearLayout daySentenceView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final CardView emptyImageView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final Banner recommendBanner;

  @NonNull
  public final LinearLayout recommendMiddleBtnView;

  @NonNull
  public final ShapeTextView searchBtn;

  @NonNull
  public final LinearLayout searchItemView;

  /**
   * Private, so every instance comes from bind after each view has been found; no argument here is
   * ever null.
   */
  private RecommendFragmentBinding(@NonNull PageRefreshLayout rootView,
      @NonNull ImageView btnGuihuan, @NonNull LinearLayout btnKefu, @NonNull LinearLayout btnMessage,
      @NonNull ImageView btnYigou, @NonNull LinearLayout daySentenceBtn,
      @NonNull DaySentenceItemBinding daySentenceItem, @NonNull LinearLayout daySentenceView,
      @NonNull ImageView emptyImage, @NonNull CardView emptyImageView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull Banner recommendBanner,
      @NonNull LinearLayout recommendMiddleBtnView, @NonNull ShapeTextView searchBtn,
      @NonNull LinearLayout searchItemView) {
    this.rootView = rootView;
    this.btnGuihuan = btnGuihuan;
    this.btnKefu = btnKefu;
    this.btnMessage = btnMessage;
    this.btnYigou = btnYigou;
    this.daySentenceBtn = daySentenceBtn;
    this.daySentenceItem = daySentenceItem;
    this.daySentenceView = daySentenceView;
    this.emptyImage = emptyImage;
    this.emptyImageView = emptyImageView;
    this.pageRefresh = pageRefresh;
    this.recommendBanner = recommendBanner;
    this.recommendMiddleBtnView = recommendMiddleBtnView;
    this.searchBtn = searchBtn;
    this.searchItemView = searchItemView;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.recommend_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing; if btn_kefu is absent, id still holds R.id.btn_kefu when control falls out of the
    // block, and no later view is looked up.
    missingId: {
      id = R.id.btn_guihuan;
      ImageView btnGuihuan = ViewBindings.findChildViewById(rootView, id);
      if (btnGuihuan == null) {
        break missingId;
      }

      id = R.id.btn_kefu;
      LinearLayout btnKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.btn_message;
      LinearLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_yigou;
      ImageView btnYigou = ViewBindings.findChildViewById(rootView, id);
      if (btnYigou == null) {
        break missingId;
      }

      id = R.id.day_sentence_btn;
      LinearLayout daySentenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_item;
      View daySentenceItem = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceItem == null) {
        break missingId;
      }
      // Reached only once the include's root is found; its inner views are then resolved by
      // DaySentenceItemBinding.bind.
      DaySentenceItemBinding binding_daySentenceItem = DaySentenceItemBinding.bind(daySentenceItem);

      id = R.id.day_sentence_view;
      LinearLayout daySentenceView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceView == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_image_view;
      CardView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      // No lookup here: the refresh layout is the root itself, so this cast throws
      // ClassCastException if the layout's root is any other type, before the remaining views are
      // checked.
      PageRefreshLayout pageRefresh = (PageRefreshLayout) rootView;

      id = R.id.recommend_banner;
      Banner recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      id = R.id.recommend_middle_btn_view;
      LinearLayout recommendMiddleBtnView = ViewBindings.findChildViewById(rootView, id);
      if (recommendMiddleBtnView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ShapeTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_item_view;
      LinearLayout searchItemView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemView == null) {
        break missingId;
      }

      return new RecommendFragmentBinding((PageRefreshLayout) rootView, btnGuihuan, btnKefu,
          btnMessage, btnYigou, daySentenceBtn, binding_daySentenceItem, daySentenceView, emptyImage,
          emptyImageView, pageRefresh, recommendBanner, recommendMiddleBtnView, searchBtn,
          searchItemView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
