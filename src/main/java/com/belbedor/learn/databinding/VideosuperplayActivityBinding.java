/*
 * Binds the videosuperplay_activity layout: a LinearLayout root with seven children, including a
 * SuperPlayerView, a TitleBar, a RecyclerView and several text views, each kept in a public final
 * field. inflate(inflater) inflates without a parent and then binds; bind can also wrap a tree
 * inflated elsewhere. bind resolves the children in a fixed order and throws on the first absent
 * one, so an instance exists only when all seven views were found.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class VideosuperplayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView rlZimuRecyclerView;

  @NonNull
  public final TitleBar superVideoTitle;

  /**
   * Unlike the other ids in this layout, this resource id is camelCase (R.id.superVodPlayerView),
   * so the field name matches the id directly.
   */
  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final TextView tvSuperVideoSetting;

  @NonNull
  public final TextView tvTongxue;

  @NonNull
  public final ShapeTextView tvYulan;

  private VideosuperplayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomView, @NonNull RecyclerView rlZimuRecyclerView,
      @NonNull TitleBar superVideoTitle, @NonNull SuperPlayerView superVodPlayerView,
      @NonNull TextView tvSuperVideoSetting, @NonNull TextView tvTongxue,
      @NonNull ShapeTextView tvYulan) {
    this.rootView = rootView;
    this.llBottomView = llBottomView;
    this.rlZimuRecyclerView = rlZimuRecyclerView;
    this.superVideoTitle = superVideoTitle;
    this.superVodPlayerView = superVodPlayerView;
    this.tvSuperVideoSetting = tvSuperVideoSetting;
    this.tvTongxue = tvTongxue;
    this.tvYulan = tvYulan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosuperplayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params for the root from;
    // the three-argument overload lets the caller supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosuperplayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it below when attachToParent
    // is true.
    android.view.View root = inflater.inflate(R.layout.videosuperplay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosuperplayActivityBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The seven lookups run in field order, and id is updated before each, so on a break it names
    // the first missing view. For example, it holds tv_tongxue if every view before it was found.
    missingId: {
      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rl_zimu_recycler_view;
      RecyclerView rlZimuRecyclerView = rootView.findViewById(id);
      if (rlZimuRecyclerView == null) {
        break missingId;
      }

      id = R.id.super_video_title;
      TitleBar superVideoTitle = rootView.findViewById(id);
      if (superVideoTitle == null) {
        break missingId;
      }

      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = rootView.findViewById(id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_super_video_setting;
      TextView tvSuperVideoSetting = rootView.findViewById(id);
      if (tvSuperVideoSetting == null) {
        break missingId;
      }

      id = R.id.tv_tongxue;
      TextView tvTongxue = rootView.findViewById(id);
      if (tvTongxue == null) {
        break missingId;
      }

      id = R.id.tv_yulan;
      ShapeTextView tvYulan = rootView.findViewById(id);
      if (tvYulan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found; a root of
      // another type throws ClassCastException here.
      return new VideosuperplayActivityBinding((LinearLayout) rootView, llBottomView,
          rlZimuRecyclerView, superVideoTitle, superVodPlayerView, tvSuperVideoSetting, tvTongxue,
          tvYulan);
    }
    // Only reached through a break, so id is the first view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
