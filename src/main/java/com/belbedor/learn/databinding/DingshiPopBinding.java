/*
 * Binds the dingshi_pop layout, whose ShapeLinearLayout root holds an ImageView, a RecyclerView
 * and two TextViews, to final fields. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up iv_back, rcv_pop_list, tv_content and tv_title in that order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root and calls
 * the private constructor.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class DingshiPopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the RecyclerView instance is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvPopList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DingshiPopBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvPopList, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvPopList = rcvPopList;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DingshiPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DingshiPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ShapeLinearLayout root rather than the parent;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dingshi_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DingshiPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv_pop_list;
      RecyclerView rcvPopList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPopList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ShapeLinearLayout happens after all four lookups, so a missing view is reported
      // before a mismatched root type.
      return new DingshiPopBinding((ShapeLinearLayout) rootView, ivBack, rcvPopList, tvContent,
          tvTitle);
    }
    // id still holds the failed lookup, for example R.id.tv_title when only the title is absent,
    // which gives com.belbedor.learn:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
