/*
 * Wraps the upload list fragment's view tree in typed, final references. inflate builds it from
 * R.layout.my_upload_list_fragment, adds it to a parent if asked, and calls bind. bind takes the
 * root as fragmentListView and looks up eight more children by id before calling the private
 * constructor. bind also works on a tree inflated elsewhere. The first child that cannot be found
 * ends construction with a NullPointerException naming its id.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyUploadListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentListView;

  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final ImageView myUploadEditAllBtn;

  @NonNull
  public final ShapeTextView myUploadEditConfirmBtn;

  @NonNull
  public final TextView myUploadEditDelNum;

  @NonNull
  public final View myUploadEditLineView;

  @NonNull
  public final LinearLayout myUploadEditView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the root twice, once as the root and once as fragmentListView; bind has null-checked
   * every other argument.
   */
  private MyUploadListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentListView, @NonNull LinearLayout listDataEmpty,
      @NonNull ImageView myUploadEditAllBtn, @NonNull ShapeTextView myUploadEditConfirmBtn,
      @NonNull TextView myUploadEditDelNum, @NonNull View myUploadEditLineView,
      @NonNull LinearLayout myUploadEditView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentListView = fragmentListView;
    this.listDataEmpty = listDataEmpty;
    this.myUploadEditAllBtn = myUploadEditAllBtn;
    this.myUploadEditConfirmBtn = myUploadEditConfirmBtn;
    this.myUploadEditDelNum = myUploadEditDelNum;
    this.myUploadEditLineView = myUploadEditLineView;
    this.myUploadEditView = myUploadEditView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUploadListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUploadListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. The boolean is honoured separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_upload_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUploadListFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // After any break, id still holds the id of the lookup that failed, because each step assigns
    // it before searching.
    missingId: {
      // The root is not searched for, because ViewBindings.findChildViewById looks only among the
      // root's descendants. The root itself is cast here instead, and a root of another type
      // throws ClassCastException before any lookup runs.
      LinearLayout fragmentListView = (LinearLayout) rootView;

      id = R.id.list_data_empty;
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.my_upload_edit_all_btn;
      ImageView myUploadEditAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadEditAllBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_edit_confirm_btn;
      ShapeTextView myUploadEditConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadEditConfirmBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_edit_del_num;
      TextView myUploadEditDelNum = ViewBindings.findChildViewById(rootView, id);
      if (myUploadEditDelNum == null) {
        break missingId;
      }

      id = R.id.my_upload_edit_line_view;
      View myUploadEditLineView = ViewBindings.findChildViewById(rootView, id);
      if (myUploadEditLineView == null) {
        break missingId;
      }

      id = R.id.my_upload_edit_view;
      LinearLayout myUploadEditView = ViewBindings.findChildViewById(rootView, id);
      if (myUploadEditView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so if both this and an earlier view are absent, the message names the
      // earlier one.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MyUploadListFragmentBinding((LinearLayout) rootView, fragmentListView,
          listDataEmpty, myUploadEditAllBtn, myUploadEditConfirmBtn, myUploadEditDelNum,
          myUploadEditLineView, myUploadEditView, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. The
    // exception type is NullPointerException even though the cause is a layout that lacks the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
