/*
 * Wraps the zimuziti_pop layout by inflating it or taking an already inflated view, looking up
 * five child views by id and exposing them as final fields beside the ShapeLinearLayout root. Both
 * inflate overloads end in bind, so every instance comes from one lookup pass that found every
 * child. A missing child never yields a partial binding; it raises an exception that names the
 * absent id.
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

public final class ZimuzitiPopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvPopList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ZimuzitiPopBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcvPopList, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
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
  public static ZimuzitiPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated views get no layout params from a parent, and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZimuzitiPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned root as
    // the layout's own top view, since inflate with true would return the parent instead, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.zimuziti_pop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZimuzitiPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block as soon as a lookup fails, with id still holding the failed id, so
    // the code after it runs only on a miss. Lookups run in field order: if tv_content is absent,
    // btn_confirm, iv_back and rcv_pop_list are found first, then the exception names tv_content.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      // The cast requires the passed root to be a ShapeLinearLayout; any other view type fails
      // here with ClassCastException, after all five children were already found.
      return new ZimuzitiPopBinding((ShapeLinearLayout) rootView, btnConfirm, ivBack, rcvPopList,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
