/*
 * Binds fragment_schoolmate_follow_read to typed fields: a PageRefreshLayout root and, inside it,
 * a RecyclerView, a SmartRefreshLayout, a user section made of a title TextView, a LinearLayout,
 * an avatar ImageView and name and like-count TextViews, plus a further TextView with id
 * list_data_empty. Both inflate overloads end in bind, which casts the root to get page and then
 * looks up eight children by id. Any absent child ends bind with an exception naming it, so every
 * field of a returned instance is set.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;

public final class FragmentSchoolmateFollowReadBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout refreshPage;

  @NonNull
  public final TextView userDataTitleView;

  @NonNull
  public final LinearLayout userDataView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserLikeNum;

  @NonNull
  public final TextView listDataEmpty;

  /**
   * Fields are assigned in the same order in which bind found the views; page and rootView receive
   * the same object from bind.
   */
  private FragmentSchoolmateFollowReadBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout refreshPage,
      @NonNull TextView userDataTitleView,
      @NonNull LinearLayout userDataView,
      @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvUserName,
      @NonNull TextView tvUserLikeNum,
      @NonNull TextView listDataEmpty) {
    this.rootView = rootView;
    this.page = page;
    this.rv = rv;
    this.refreshPage = refreshPage;
    this.userDataTitleView = userDataTitleView;
    this.userDataView = userDataView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
    this.tvUserLikeNum = tvUserLikeNum;
    this.listDataEmpty = listDataEmpty;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means bind always gets the
    // PageRefreshLayout root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schoolmate_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolmateFollowReadBinding bind(@NonNull View rootView) {
    // The root cast happens outside the labelled block, so a root of the wrong type throws
    // ClassCastException before any child is searched.
    PageRefreshLayout page = (PageRefreshLayout) rootView;

    int id;
    // Breaking out of this block is the only way to reach the throw below, and id then holds the
    // id that failed. For instance, a layout lacking tv_user_name and list_data_empty stops at
    // tv_user_name, leaving tv_user_like_num and list_data_empty unchecked.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.refresh_page;
      SmartRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.user_data_title_view;
      TextView userDataTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userDataTitleView == null) {
        break missingId;
      }

      id = R.id.user_data_view;
      LinearLayout userDataView = ViewBindings.findChildViewById(rootView, id);
      if (userDataView == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_like_num;
      TextView tvUserLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLikeNum == null) {
        break missingId;
      }

      id = R.id.list_data_empty;
      TextView listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      return new FragmentSchoolmateFollowReadBinding((PageRefreshLayout) rootView, page, rv,
          refreshPage, userDataTitleView, userDataView, ivUserAvatar, tvUserName, tvUserLikeNum, listDataEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
