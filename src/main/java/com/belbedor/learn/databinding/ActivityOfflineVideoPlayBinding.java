/*
 * Binds the offline video-play layout to twenty-one typed child views plus its LinearLayout root.
 * inflate loads R.layout.activity_offline_video_play, attaches it to a parent only on request, and
 * passes the root to bind. bind resolves every child by id in field order and stops at the first
 * one that is absent. It then either builds the binding through the private constructor or throws
 * a NullPointerException carrying that view's resource name. A returned binding therefore always
 * has every field filled.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Callers reach the root only through getRoot; every child view is exposed as a public final
 * field.
 */
public final class ActivityOfflineVideoPlayBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, the same type bind casts the inflated root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopVideo;

  @NonNull
  public final ImageView idVideoXiayigeBtn;

  @NonNull
  public final ImageView ivPlayControlBtn;

  @NonNull
  public final ImageView ivShangyigeBtn;

  @NonNull
  public final ImageView ivShouqi;

  @NonNull
  public final ImageView ivVideoSetting;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llPlayOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekbarPlayProgress;

  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBeisuBtn;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDianduBtn;

  @NonNull
  public final TextView tvEnSubtitle;

  @NonNull
  public final TextView tvFuduBtn;

  @NonNull
  public final TextView tvShuangyuBtn;

  @NonNull
  public final TextView tvShunxuBtn;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvZhSubtitle;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * argument order in bind, since several parameters share the same type and a swap would still
   * compile.
   */
  private ActivityOfflineVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopVideo, @NonNull ImageView idVideoXiayigeBtn,
      @NonNull ImageView ivPlayControlBtn, @NonNull ImageView ivShangyigeBtn,
      @NonNull ImageView ivShouqi, @NonNull ImageView ivVideoSetting,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llPlayOption,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbarPlayProgress,
      @NonNull SuperPlayerView superPlayerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvBeisuBtn, @NonNull TextView tvChapterName, @NonNull TextView tvDianduBtn,
      @NonNull TextView tvEnSubtitle, @NonNull TextView tvFuduBtn, @NonNull TextView tvShuangyuBtn,
      @NonNull TextView tvShunxuBtn, @NonNull TextView tvVideoTime,
      @NonNull TextView tvZhSubtitle) {
    this.rootView = rootView;
    this.flTopVideo = flTopVideo;
    this.idVideoXiayigeBtn = idVideoXiayigeBtn;
    this.ivPlayControlBtn = ivPlayControlBtn;
    this.ivShangyigeBtn = ivShangyigeBtn;
    this.ivShouqi = ivShouqi;
    this.ivVideoSetting = ivVideoSetting;
    this.llBottomView = llBottomView;
    this.llPlayOption = llPlayOption;
    this.recyclerView = recyclerView;
    this.seekbarPlayProgress = seekbarPlayProgress;
    this.superPlayerView = superPlayerView;
    this.titleBar = titleBar;
    this.tvBeisuBtn = tvBeisuBtn;
    this.tvChapterName = tvChapterName;
    this.tvDianduBtn = tvDianduBtn;
    this.tvEnSubtitle = tvEnSubtitle;
    this.tvFuduBtn = tvFuduBtn;
    this.tvShuangyuBtn = tvShuangyuBtn;
    this.tvShunxuBtn = tvShunxuBtn;
    this.tvVideoTime = tvVideoTime;
    this.tvZhSubtitle = tvZhSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes of the XML root are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only borrows parent for LayoutParams. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_offline_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before every search, so at a break it always holds the id that failed.
    // Because the lookups run in field order, when several views are missing only the earliest in
    // this sequence is reported.
    missingId: {
      id = R.id.fl_top_video;
      FrameLayout flTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (flTopVideo == null) {
        break missingId;
      }

      id = R.id.id_video_xiayige_btn;
      ImageView idVideoXiayigeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idVideoXiayigeBtn == null) {
        break missingId;
      }

      id = R.id.iv_play_control_btn;
      ImageView ivPlayControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayControlBtn == null) {
        break missingId;
      }

      id = R.id.iv_shangyige_btn;
      ImageView ivShangyigeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivShangyigeBtn == null) {
        break missingId;
      }

      id = R.id.iv_shouqi;
      ImageView ivShouqi = ViewBindings.findChildViewById(rootView, id);
      if (ivShouqi == null) {
        break missingId;
      }

      id = R.id.iv_video_setting;
      ImageView ivVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_play_option;
      LinearLayout llPlayOption = ViewBindings.findChildViewById(rootView, id);
      if (llPlayOption == null) {
        break missingId;
      }

      // This layout uses the snake_case id recycler_view, while the download layout uses
      // recyclerView. The R.id name must match the XML exactly, or this lookup returns null and
      // bind throws.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar_play_progress;
      SeekBar seekbarPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayProgress == null) {
        break missingId;
      }

      // superPlayerView is looked up by a camel-case id, unlike the snake_case ids around it.
      id = R.id.superPlayerView;
      SuperPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      // title_bar is also used in other layouts. The search covers only views under rootView, so
      // this binding finds the title bar of its own inflated tree.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_beisu_btn;
      TextView tvBeisuBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisuBtn == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_diandu_btn;
      TextView tvDianduBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDianduBtn == null) {
        break missingId;
      }

      id = R.id.tv_en_subtitle;
      TextView tvEnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fudu_btn;
      TextView tvFuduBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFuduBtn == null) {
        break missingId;
      }

      id = R.id.tv_shuangyu_btn;
      TextView tvShuangyuBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShuangyuBtn == null) {
        break missingId;
      }

      id = R.id.tv_shunxu_btn;
      TextView tvShunxuBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShunxuBtn == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_zh_subtitle;
      TextView tvZhSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type raises
      // ClassCastException here even when every child was found.
      return new ActivityOfflineVideoPlayBinding((LinearLayout) rootView, flTopVideo,
          idVideoXiayigeBtn, ivPlayControlBtn, ivShangyigeBtn, ivShouqi, ivVideoSetting,
          llBottomView, llPlayOption, recyclerView, seekbarPlayProgress, superPlayerView, titleBar,
          tvBeisuBtn, tvChapterName, tvDianduBtn, tvEnSubtitle, tvFuduBtn, tvShuangyuBtn,
          tvShunxuBtn, tvVideoTime, tvZhSubtitle);
    }
    // getResourceName turns the int back into its package:type/entry form. For example, a missing
    // subtitle view yields a name ending in id/tv_zh_subtitle, so the message points at the XML id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null because every field is declared @NonNull and callers
    // do not null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
