/*
 * Ties the recommend_item_view layout, a LinearLayout with a title, a RecyclerView and a see-more
 * button and label, to typed fields. bind finds the four children by id and throws, naming the
 * first missing one, if any is absent; inflate just builds the tree first.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class RecommendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recommendItemRv;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final LinearLayout seeMoreBtn;

  @NonNull
  public final TextView seeMoreTv;

  private RecommendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendItemRv, @NonNull TextView recommendTitleTv,
      @NonNull LinearLayout seeMoreBtn, @NonNull TextView seeMoreTv) {
    this.rootView = rootView;
    this.recommendItemRv = recommendItemRv;
    this.recommendTitleTv = recommendTitleTv;
    this.seeMoreBtn = seeMoreBtn;
    this.seeMoreTv = seeMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.recommend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // A break from any check leaves id on the view that was not found, which the code after the
    // block reports.
    missingId: {
      id = R.id.recommend_item_rv;
      RecyclerView recommendItemRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemRv == null) {
        break missingId;
      }

      id = R.id.recommend_title_tv;
      TextView recommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTv == null) {
        break missingId;
      }

      id = R.id.see_more_btn;
      LinearLayout seeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreBtn == null) {
        break missingId;
      }

      id = R.id.see_more_tv;
      TextView seeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a wrong root type fails only
      // once the children are all found.
      return new RecommendItemViewBinding((LinearLayout) rootView, recommendItemRv,
          recommendTitleTv, seeMoreBtn, seeMoreTv);
    }
    // Used only on the break path; the message carries the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
