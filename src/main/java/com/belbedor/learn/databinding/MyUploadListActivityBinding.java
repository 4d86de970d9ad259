/*
 * Binds the my_upload_list_activity layout. inflate turns the layout into views, bind fetches nine
 * children by id in a fixed order, and the private constructor stores them with the LinearLayout
 * root. Callers then use the public fields, for example to fill recyclerView or read the text of
 * myUploadSearchEt, without searching the tree again.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyUploadListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine view fields are final and set once, so they keep pointing at the views of the tree
   * this binding was made from; a second inflate call yields a separate binding with its own
   * views.
   */
  @NonNull
  public final LinearLayout daySentenceEmpty;

  @NonNull
  public final AppCompatImageView myUploadBackBtn;

  @NonNull
  public final TextView myUploadSearchBtn;

  @NonNull
  public final EditText myUploadSearchEt;

  @NonNull
  public final LinearLayout myUploadSortBtn;

  @NonNull
  public final ImageView myUploadSortImg;

  @NonNull
  public final TextView myUploadSortTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private MyUploadListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daySentenceEmpty, @NonNull AppCompatImageView myUploadBackBtn,
      @NonNull TextView myUploadSearchBtn, @NonNull EditText myUploadSearchEt,
      @NonNull LinearLayout myUploadSortBtn, @NonNull ImageView myUploadSortImg,
      @NonNull TextView myUploadSortTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.daySentenceEmpty = daySentenceEmpty;
    this.myUploadBackBtn = myUploadBackBtn;
    this.myUploadSearchBtn = myUploadSearchBtn;
    this.myUploadSearchEt = myUploadSearchEt;
    this.myUploadSortBtn = myUploadSortBtn;
    this.myUploadSortImg = myUploadSortImg;
    this.myUploadSortTv = myUploadSortTv;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUploadListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUploadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.my_upload_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUploadListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups, one per field. The first null ends the block, so a layout that lacks
    // my_upload_sort_img but has all earlier ids reports my_upload_sort_img, even if recycler_view
    // is also missing.
    missingId: {
      id = R.id.day_sentence_empty;
      LinearLayout daySentenceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceEmpty == null) {
        break missingId;
      }

      id = R.id.my_upload_back_btn;
      AppCompatImageView myUploadBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadBackBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_search_btn;
      TextView myUploadSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadSearchBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_search_et;
      EditText myUploadSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (myUploadSearchEt == null) {
        break missingId;
      }

      id = R.id.my_upload_sort_btn;
      LinearLayout myUploadSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadSortBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_sort_img;
      ImageView myUploadSortImg = ViewBindings.findChildViewById(rootView, id);
      if (myUploadSortImg == null) {
        break missingId;
      }

      id = R.id.my_upload_sort_tv;
      TextView myUploadSortTv = ViewBindings.findChildViewById(rootView, id);
      if (myUploadSortTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast to succeed.
      return new MyUploadListActivityBinding((LinearLayout) rootView, daySentenceEmpty,
          myUploadBackBtn, myUploadSearchBtn, myUploadSearchEt, myUploadSortBtn, myUploadSortImg,
          myUploadSortTv, recyclerView, smartRefresh);
    }
    // Converts id to its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
