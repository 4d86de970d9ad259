/*
 * Inflates the follow_read_activity layout and exposes nine child views, from layouts and a
 * RecyclerView to a TitleBar, SuperPlayerView, FrameLayout and text views, under a LinearLayout
 * root. Both inflate overloads produce the root view and pass it to bind. bind checks each child
 * in the order the fields are declared and builds the binding only when all nine are found, so no
 * field is ever null. The first absent child stops the search and is reported by name through a
 * NullPointerException.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class FollowReadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dubSendView;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView rlZimuRecyclerView;

  @NonNull
  public final TitleBar superVideoTitle;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final FrameLayout topVideoView;

  @NonNull
  public final TextView tvSuperVideoSetting;

  @NonNull
  public final TextView tvTongxue;

  @NonNull
  public final ShapeTextView tvYulan;

  /**
   * Only bind calls this constructor, and only with references it has already checked for null;
   * the root goes in separately from the nine children.
   */
  private FollowReadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dubSendView, @NonNull LinearLayout llBottomView,
      @NonNull RecyclerView rlZimuRecyclerView, @NonNull TitleBar superVideoTitle,
      @NonNull SuperPlayerView superVodPlayerView, @NonNull FrameLayout topVideoView,
      @NonNull TextView tvSuperVideoSetting, @NonNull TextView tvTongxue,
      @NonNull ShapeTextView tvYulan) {
    this.rootView = rootView;
    this.dubSendView = dubSendView;
    this.llBottomView = llBottomView;
    this.rlZimuRecyclerView = rlZimuRecyclerView;
    this.superVideoTitle = superVideoTitle;
    this.superVodPlayerView = superVodPlayerView;
    this.topVideoView = topVideoView;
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
  public static FollowReadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; the inflated root's XML layout params
    // are not resolved without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching is done separately so bind
    // receives the layout root itself, not the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.follow_read_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowReadActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById returns null when the root is not a ViewGroup, so such a root fails
      // right here, naming dub_send_view.
      id = R.id.dub_send_view;
      LinearLayout dubSendView = ViewBindings.findChildViewById(rootView, id);
      if (dubSendView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rl_zimu_recycler_view;
      RecyclerView rlZimuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlZimuRecyclerView == null) {
        break missingId;
      }

      id = R.id.super_video_title;
      // The found view is assigned to TitleBar through an unchecked generic cast, so a view of a
      // different class under this id throws ClassCastException instead of breaking out.
      TitleBar superVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (superVideoTitle == null) {
        break missingId;
      }

      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.top_video_view;
      FrameLayout topVideoView = ViewBindings.findChildViewById(rootView, id);
      if (topVideoView == null) {
        break missingId;
      }

      id = R.id.tv_super_video_setting;
      TextView tvSuperVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperVideoSetting == null) {
        break missingId;
      }

      id = R.id.tv_tongxue;
      TextView tvTongxue = ViewBindings.findChildViewById(rootView, id);
      if (tvTongxue == null) {
        break missingId;
      }

      id = R.id.tv_yulan;
      ShapeTextView tvYulan = ViewBindings.findChildViewById(rootView, id);
      if (tvYulan == null) {
        break missingId;
      }

      // The root cast runs last: a non-LinearLayout root with all nine children present ends in
      // ClassCastException, not the missing-view exception.
      return new FollowReadActivityBinding((LinearLayout) rootView, dubSendView, llBottomView,
          rlZimuRecyclerView, superVideoTitle, superVodPlayerView, topVideoView,
          tvSuperVideoSetting, tvTongxue, tvYulan);
    }
    // If the first eight lookups succeed and tv_yulan is absent, id is R.id.tv_yulan, so the
    // message names that entry. Any earlier miss stops at its own id, and later ones are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
