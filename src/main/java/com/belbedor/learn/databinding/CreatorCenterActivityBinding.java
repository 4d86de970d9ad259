/*
 * Binds the seventeen required views of the creator_center_activity layout to final fields, among
 * them a RecyclerView, a SmartRefreshLayout and a LinearLayout held as dataEmptyView. The inflate
 * overloads build the layout's tree and pass its root to bind. bind searches beneath the root for
 * each id in field order and calls the private constructor only when all of them are present. The
 * first absent id stops binding with a NullPointerException carrying its resource name. The root
 * must be a LinearLayout, because bind casts it and getRoot returns it as one.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CreatorCenterActivityBinding implements ViewBinding {
  /**
   * The root handed to bind; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView creatorAddCdkBtn;

  @NonNull
  public final TextView creatorAddCdkCount;

  @NonNull
  public final ShapeTextView creatorAddStorageBtn;

  @NonNull
  public final TextView creatorAddStorageCount;

  @NonNull
  public final ShapeTextView creatorAddTranscodingBtn;

  @NonNull
  public final TextView creatorAddTranscodingCount;

  @NonNull
  public final TextView creatorOrderCount;

  @NonNull
  public final TextView creatorRevenueCount;

  @NonNull
  public final TextView customerService;

  /**
   * Typed as LinearLayout, so the view carrying data_empty_view must be a LinearLayout, or bind
   * throws ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout dataEmptyView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as the imported SmartRefreshLayout type; a view of any other class under
   * smart_refresh_layout fails the cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView topBanner;

  @NonNull
  public final TextView tvCreateContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private: bind is the only caller, and it passes seventeen views that each passed a null check.
   */
  private CreatorCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView creatorAddCdkBtn, @NonNull TextView creatorAddCdkCount,
      @NonNull ShapeTextView creatorAddStorageBtn, @NonNull TextView creatorAddStorageCount,
      @NonNull ShapeTextView creatorAddTranscodingBtn,
      @NonNull TextView creatorAddTranscodingCount, @NonNull TextView creatorOrderCount,
      @NonNull TextView creatorRevenueCount, @NonNull TextView customerService,
      @NonNull LinearLayout dataEmptyView, @NonNull ImageView ivAvatar,
      @NonNull ShapeButton openBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView topBanner,
      @NonNull TextView tvCreateContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.creatorAddCdkBtn = creatorAddCdkBtn;
    this.creatorAddCdkCount = creatorAddCdkCount;
    this.creatorAddStorageBtn = creatorAddStorageBtn;
    this.creatorAddStorageCount = creatorAddStorageCount;
    this.creatorAddTranscodingBtn = creatorAddTranscodingBtn;
    this.creatorAddTranscodingCount = creatorAddTranscodingCount;
    this.creatorOrderCount = creatorOrderCount;
    this.creatorRevenueCount = creatorRevenueCount;
    this.customerService = customerService;
    this.dataEmptyView = dataEmptyView;
    this.ivAvatar = ivAvatar;
    this.openBtn = openBtn;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBanner = topBanner;
    this.tvCreateContent = tvCreateContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root whose XML
    // layout attributes have not been turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.creator_center_activity, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorCenterActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding that view's id.
    int id;
    // Any failed lookup breaks out of this block, so the constructor runs only after all seventeen
    // checks pass.
    missingId: {
      // Lookup order matches the constructor arguments. If both open_btn and tv_name are absent,
      // the twelfth check (open_btn) breaks first and the exception names open_btn.
      id = R.id.creator_add_cdk_btn;
      ShapeTextView creatorAddCdkBtn = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCdkBtn == null) {
        break missingId;
      }

      id = R.id.creator_add_cdk_count;
      TextView creatorAddCdkCount = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCdkCount == null) {
        break missingId;
      }

      id = R.id.creator_add_storage_btn;
      ShapeTextView creatorAddStorageBtn = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddStorageBtn == null) {
        break missingId;
      }

      id = R.id.creator_add_storage_count;
      TextView creatorAddStorageCount = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddStorageCount == null) {
        break missingId;
      }

      id = R.id.creator_add_transcoding_btn;
      ShapeTextView creatorAddTranscodingBtn = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddTranscodingBtn == null) {
        break missingId;
      }

      id = R.id.creator_add_transcoding_count;
      TextView creatorAddTranscodingCount = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddTranscodingCount == null) {
        break missingId;
      }

      id = R.id.creator_order_count;
      TextView creatorOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (creatorOrderCount == null) {
        break missingId;
      }

      id = R.id.creator_revenue_count;
      TextView creatorRevenueCount = ViewBindings.findChildViewById(rootView, id);
      if (creatorRevenueCount == null) {
        break missingId;
      }

      // customer_service and recycler_view are also looked up by CreatorAddCodeActivityBinding.
      // Lookups stay within this binding's own root, so the shared names resolve to this layout's
      // views.
      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.data_empty_view;
      LinearLayout dataEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dataEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ShapeButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout and the RecyclerView are looked up independently beneath the root; bind
      // requires both but does not check how they nest.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_banner;
      ImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_create_content;
      TextView tvCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CreatorCenterActivityBinding((LinearLayout) rootView, creatorAddCdkBtn,
          creatorAddCdkCount, creatorAddStorageBtn, creatorAddStorageCount, creatorAddTranscodingBtn,
          creatorAddTranscodingCount, creatorOrderCount, creatorRevenueCount, customerService,
          dataEmptyView, ivAvatar, openBtn, recyclerView, smartRefreshLayout, topBanner,
          tvCreateContent, tvName);
    }
    // Resolves the id that failed its check into a resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
