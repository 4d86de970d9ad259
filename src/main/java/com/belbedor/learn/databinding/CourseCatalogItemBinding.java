/*
 * Wraps the course_catalog_item layout, a LinearLayout root holding TextView children, three
 * ShapeTextView views, an ImageView and a nested LinearLayout. inflate creates the view tree and
 * hands its root to bind. bind resolves each required child by id in a fixed order and stops at
 * the first one that is absent, turning its id into a readable name for the exception. On success
 * every field is set once and never changes, so a holder can keep the binding for as long as it
 * keeps the view.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CourseCatalogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final LinearLayout clCatalgoItem;

  @NonNull
  public final ShapeTextView explainTag;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout llCatalogItem;

  @NonNull
  public final ShapeTextView proportion;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final ShapeTextView tryLearn;

  @NonNull
  public final TextView tvDownloadTip;

  private CourseCatalogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogTitle, @NonNull LinearLayout clCatalgoItem,
      @NonNull ShapeTextView explainTag, @NonNull ImageView ivDownload,
      @NonNull LinearLayout llCatalogItem, @NonNull ShapeTextView proportion,
      @NonNull TextView timeCount, @NonNull ShapeTextView tryLearn,
      @NonNull TextView tvDownloadTip) {
    this.rootView = rootView;
    this.catalogTitle = catalogTitle;
    this.clCatalgoItem = clCatalgoItem;
    this.explainTag = explainTag;
    this.ivDownload = ivDownload;
    this.llCatalogItem = llCatalogItem;
    this.proportion = proportion;
    this.timeCount = timeCount;
    this.tryLearn = tryLearn;
    this.tvDownloadTip = tvDownloadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.course_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup stores its id before searching, so when a check breaks out, id still names the
    // view that failed. For example, if iv_download is absent, the checks for catalog_title and
    // explain_tag pass and the exception names iv_download.
    missingId: {
      id = R.id.catalog_title;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      // clCatalgoItem is the root itself, not a lookup, because findChildViewById searches only
      // inside the root's children and would not find the root's own id. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout clCatalgoItem = (LinearLayout) rootView;

      id = R.id.explain_tag;
      ShapeTextView explainTag = ViewBindings.findChildViewById(rootView, id);
      if (explainTag == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_catalog_item;
      // llCatalogItem is a separate LinearLayout found inside the root, distinct from
      // clCatalgoItem.
      LinearLayout llCatalogItem = ViewBindings.findChildViewById(rootView, id);
      if (llCatalogItem == null) {
        break missingId;
      }

      id = R.id.proportion;
      ShapeTextView proportion = ViewBindings.findChildViewById(rootView, id);
      if (proportion == null) {
        break missingId;
      }

      id = R.id.time_count;
      TextView timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.try_learn;
      ShapeTextView tryLearn = ViewBindings.findChildViewById(rootView, id);
      if (tryLearn == null) {
        break missingId;
      }

      id = R.id.tv_download_tip;
      TextView tvDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTip == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as clCatalgoItem, so getRoot() and
      // clCatalgoItem refer to the same view.
      return new CourseCatalogItemBinding((LinearLayout) rootView, catalogTitle, clCatalgoItem,
          explainTag, ivDownload, llCatalogItem, proportion, timeCount, tryLearn, tvDownloadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
