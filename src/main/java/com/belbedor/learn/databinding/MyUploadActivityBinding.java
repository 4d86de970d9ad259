/*
 * Wraps the upload screen's view tree in typed, final references. inflate builds the tree from
 * R.layout.my_upload_activity, adds it to a parent if asked, and hands it to bind. bind fetches
 * eight child views by id and passes them, with the root, to the private constructor. Callers that
 * already hold an inflated tree can call bind directly. Any missing child stops construction with
 * a NullPointerException naming the first absent id, so a returned binding always has every field
 * set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.learn.widget.MyViewPager;

public final class MyUploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout homeTabLayout;

  @NonNull
  public final AppCompatImageView myUploadBackBtn;

  @NonNull
  public final TextView myUploadCreateBookBtn;

  @NonNull
  public final ImageView myUploadDelBtn;

  @NonNull
  public final TextView myUploadDelCloseBtn;

  @NonNull
  public final MyViewPager myUploadPager;

  @NonNull
  public final ImageView myUploadShareBtn;

  @NonNull
  public final TextView myUploadShareCloseBtn;

  /**
   * Private, so the only way in is bind, which has checked each argument for null before calling.
   */
  private MyUploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout homeTabLayout, @NonNull AppCompatImageView myUploadBackBtn,
      @NonNull TextView myUploadCreateBookBtn, @NonNull ImageView myUploadDelBtn,
      @NonNull TextView myUploadDelCloseBtn, @NonNull MyViewPager myUploadPager,
      @NonNull ImageView myUploadShareBtn, @NonNull TextView myUploadShareCloseBtn) {
    this.rootView = rootView;
    this.homeTabLayout = homeTabLayout;
    this.myUploadBackBtn = myUploadBackBtn;
    this.myUploadCreateBookBtn = myUploadCreateBookBtn;
    this.myUploadDelBtn = myUploadDelBtn;
    this.myUploadDelCloseBtn = myUploadDelCloseBtn;
    this.myUploadPager = myUploadPager;
    this.myUploadShareBtn = myUploadShareBtn;
    this.myUploadShareCloseBtn = myUploadShareCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to resolve the root's XML layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent, if given, only supplies layout params, and
    // attaching is left to addView below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUploadActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id that just
    // failed. Since the lookups run top to bottom, the report names the first missing view.
    missingId: {
      id = R.id.home_tab_layout;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class throws ClassCastException rather than taking the missing-id path.
      SlidingTabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.my_upload_back_btn;
      AppCompatImageView myUploadBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadBackBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_create_book_btn;
      TextView myUploadCreateBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadCreateBookBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_del_btn;
      ImageView myUploadDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadDelBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_del_close_btn;
      TextView myUploadDelCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadDelCloseBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_pager;
      MyViewPager myUploadPager = ViewBindings.findChildViewById(rootView, id);
      if (myUploadPager == null) {
        break missingId;
      }

      id = R.id.my_upload_share_btn;
      ImageView myUploadShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadShareBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_share_close_btn;
      TextView myUploadShareCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadShareCloseBtn == null) {
        break missingId;
      }

      return new MyUploadActivityBinding((LinearLayout) rootView, homeTabLayout, myUploadBackBtn,
          myUploadCreateBookBtn, myUploadDelBtn, myUploadDelCloseBtn, myUploadPager,
          myUploadShareBtn, myUploadShareCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
