/*
 * Holds typed references to the views of the allsupervideo_pop layout, so callers reach them
 * without their own ID lookups. An instance comes from one of the inflate methods, which inflate
 * the layout and hand its root to bind, or from calling bind on a root that is already inflated.
 * bind looks up every child ID in a fixed order and either builds the binding from all of them or
 * throws, naming the first ID it could not find. The root must be a ShapeLinearLayout, and it is
 * exposed both through getRoot and through the public videoSetDialogView field. All fields are
 * final, so a binding keeps the views found when bind ran, and a newly inflated layout needs a new
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

/**
 * A view binding class for the allsupervideo_pop.xml layout
 */
public final class AllsupervideoPopBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ShapeLinearLayout. A root of another type therefore fails
   * at that cast with a ClassCastException, not with the missing-view error. The cast is reached
   * only if every earlier lookup succeeded.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The public fields below are never null, because bind calls the constructor only after every
   * lookup has returned a view.
   */
  @NonNull
  public final LinearLayout danjuCopy;

  @NonNull
  public final TextView downProgress;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivDanjizanting;

  @NonNull
  public final ImageView ivHuazhonghua;

  @NonNull
  public final ImageView ivJbftc;

  @NonNull
  public final ImageView ivQhht;

  @NonNull
  public final ImageView ivQpmsyingcang;

  @NonNull
  public final ImageView ivTongbuZimuList;

  @NonNull
  public final ImageView ivXianshizmxh;

  @NonNull
  public final ImageView ivYcsp;

  @NonNull
  public final ImageView ivYcspzm;

  @NonNull
  public final ImageView ivZitiBold;

  @NonNull
  public final LinearLayout llDjzt;

  @NonNull
  public final LinearLayout llDsgb;

  @NonNull
  public final TextView llDsgbTv;

  @NonNull
  public final LinearLayout llFkcw;

  @NonNull
  public final LinearLayout llHuancun;

  /**
   * This field is typed as plain View, so any view class the layout uses for this ID can be bound.
   * The same holds for the other fields ending in Liner.
   */
  @NonNull
  public final View llHuancunLiner;

  @NonNull
  public final LinearLayout llXianshizmxh;

  @NonNull
  public final View llXianshizmxhLiner;

  @NonNull
  public final LinearLayout llYcsp;

  @NonNull
  public final View llYcspLiner;

  @NonNull
  public final LinearLayout llYcspzm;

  @NonNull
  public final View llYcspzmLiner;

  @NonNull
  public final LinearLayout llZimuLocation;

  @NonNull
  public final TextView llZimuLocationTv;

  @NonNull
  public final LinearLayout llZimucolor;

  @NonNull
  public final View llZimucolorLiner;

  @NonNull
  public final LinearLayout llZimucolorZh;

  @NonNull
  public final View llZimucolorZhLiner;

  @NonNull
  public final LinearLayout llZimuxians;

  @NonNull
  public final View llZimuxiansLiner;

  @NonNull
  public final LinearLayout llZimuziti;

  @NonNull
  public final LinearLayout llZimuzitiFonts;

  @NonNull
  public final View llZimuzitiFontsLiner;

  @NonNull
  public final View llZimuzitiLiner;

  @NonNull
  public final LinearLayout llZitiBold;

  @NonNull
  public final View llZitiBoldLiner;

  @NonNull
  public final LinearLayout qpmsyingcang;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDanjuNum;

  @NonNull
  public final TextView tvZimuChColor;

  @NonNull
  public final TextView tvZimuType;

  @NonNull
  public final TextView tvZimucolor;

  @NonNull
  public final TextView tvZimuziti;

  @NonNull
  public final TextView tvZimuzitiFonts;

  /**
   * This is the same object as rootView. bind casts the root into this field and also passes it as
   * the root, so changes made through either reference affect the one view.
   */
  @NonNull
  public final ShapeLinearLayout videoSetDialogView;

  @NonNull
  public final ImageView videoSetTopImage;

  /**
   * The constructor is private, so instances come only from bind. Its parameters must stay in the
   * same order as the argument list in bind.
   */
  private AllsupervideoPopBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout danjuCopy, @NonNull TextView downProgress,
      @NonNull ImageView ivAnalysis, @NonNull ImageView ivDanjizanting,
      @NonNull ImageView ivHuazhonghua, @NonNull ImageView ivJbftc, @NonNull ImageView ivQhht,
      @NonNull ImageView ivQpmsyingcang, @NonNull ImageView ivTongbuZimuList,
      @NonNull ImageView ivXianshizmxh, @NonNull ImageView ivYcsp, @NonNull ImageView ivYcspzm,
      @NonNull ImageView ivZitiBold, @NonNull LinearLayout llDjzt, @NonNull LinearLayout llDsgb,
      @NonNull TextView llDsgbTv, @NonNull LinearLayout llFkcw, @NonNull LinearLayout llHuancun,
      @NonNull View llHuancunLiner, @NonNull LinearLayout llXianshizmxh,
      @NonNull View llXianshizmxhLiner, @NonNull LinearLayout llYcsp, @NonNull View llYcspLiner,
      @NonNull LinearLayout llYcspzm, @NonNull View llYcspzmLiner,
      @NonNull LinearLayout llZimuLocation, @NonNull TextView llZimuLocationTv,
      @NonNull LinearLayout llZimucolor, @NonNull View llZimucolorLiner,
      @NonNull LinearLayout llZimucolorZh, @NonNull View llZimucolorZhLiner,
      @NonNull LinearLayout llZimuxians, @NonNull View llZimuxiansLiner,
      @NonNull LinearLayout llZimuziti, @NonNull LinearLayout llZimuzitiFonts,
      @NonNull View llZimuzitiFontsLiner, @NonNull View llZimuzitiLiner,
      @NonNull LinearLayout llZitiBold, @NonNull View llZitiBoldLiner,
      @NonNull LinearLayout qpmsyingcang, @NonNull TextView tvClose, @NonNull TextView tvDanjuNum,
      @NonNull TextView tvZimuChColor, @NonNull TextView tvZimuType, @NonNull TextView tvZimucolor,
      @NonNull TextView tvZimuziti, @NonNull TextView tvZimuzitiFonts,
      @NonNull ShapeLinearLayout videoSetDialogView, @NonNull ImageView videoSetTopImage) {
    // These are plain assignments with no checks. The @NonNull annotations are only hints for
    // tools, so the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.danjuCopy = danjuCopy;
    this.downProgress = downProgress;
    this.ivAnalysis = ivAnalysis;
    this.ivDanjizanting = ivDanjizanting;
    this.ivHuazhonghua = ivHuazhonghua;
    this.ivJbftc = ivJbftc;
    this.ivQhht = ivQhht;
    this.ivQpmsyingcang = ivQpmsyingcang;
    this.ivTongbuZimuList = ivTongbuZimuList;
    this.ivXianshizmxh = ivXianshizmxh;
    this.ivYcsp = ivYcsp;
    this.ivYcspzm = ivYcspzm;
    this.ivZitiBold = ivZitiBold;
    this.llDjzt = llDjzt;
    this.llDsgb = llDsgb;
    this.llDsgbTv = llDsgbTv;
    this.llFkcw = llFkcw;
    this.llHuancun = llHuancun;
    this.llHuancunLiner = llHuancunLiner;
    this.llXianshizmxh = llXianshizmxh;
    this.llXianshizmxhLiner = llXianshizmxhLiner;
    this.llYcsp = llYcsp;
    this.llYcspLiner = llYcspLiner;
    this.llYcspzm = llYcspzm;
    this.llYcspzmLiner = llYcspzmLiner;
    this.llZimuLocation = llZimuLocation;
    this.llZimuLocationTv = llZimuLocationTv;
    this.llZimucolor = llZimucolor;
    this.llZimucolorLiner = llZimucolorLiner;
    this.llZimucolorZh = llZimucolorZh;
    this.llZimucolorZhLiner = llZimucolorZhLiner;
    this.llZimuxians = llZimuxians;
    this.llZimuxiansLiner = llZimuxiansLiner;
    this.llZimuziti = llZimuziti;
    this.llZimuzitiFonts = llZimuzitiFonts;
    this.llZimuzitiFontsLiner = llZimuzitiFontsLiner;
    this.llZimuzitiLiner = llZimuzitiLiner;
    this.llZitiBold = llZitiBold;
    this.llZitiBoldLiner = llZitiBoldLiner;
    this.qpmsyingcang = qpmsyingcang;
    this.tvClose = tvClose;
    this.tvDanjuNum = tvDanjuNum;
    this.tvZimuChColor = tvZimuChColor;
    this.tvZimuType = tvZimuType;
    this.tvZimucolor = tvZimucolor;
    this.tvZimuziti = tvZimuziti;
    this.tvZimuzitiFonts = tvZimuzitiFonts;
    this.videoSetDialogView = videoSetDialogView;
    this.videoSetTopImage = videoSetTopImage;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // The return type is narrowed from View to ShapeLinearLayout, so callers need no cast to use
    // the root's own type.
    return rootView;
  }

  @NonNull
  public static AllsupervideoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, and the
    // view is left detached for the caller to add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllsupervideoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams from the
    // parent's type while leaving the view detached. Attaching is done separately below, so bind
    // always receives the layout root. Inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.allsupervideo_pop, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllsupervideoPopBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw path after the block can still read
    // the last ID tried.
    int id;
    // break missingId jumps past the return to the throw. The block never completes normally,
    // because it ends in a return.
    missingId: {
      // This is the first lookup. If rootView is not a ViewGroup, findChildViewById returns null
      // for every ID, so bind reports danju_copy as missing.
      id = R.id.danju_copy;
      LinearLayout danjuCopy = ViewBindings.findChildViewById(rootView, id);
      if (danjuCopy == null) {
        break missingId;
      }

      id = R.id.down_progress;
      TextView downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.iv_analysis;
      ImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_danjizanting;
      ImageView ivDanjizanting = ViewBindings.findChildViewById(rootView, id);
      if (ivDanjizanting == null) {
        break missingId;
      }

      id = R.id.iv_huazhonghua;
      ImageView ivHuazhonghua = ViewBindings.findChildViewById(rootView, id);
      if (ivHuazhonghua == null) {
        break missingId;
      }

      id = R.id.iv_jbftc;
      ImageView ivJbftc = ViewBindings.findChildViewById(rootView, id);
      if (ivJbftc == null) {
        break missingId;
      }

      id = R.id.iv_qhht;
      ImageView ivQhht = ViewBindings.findChildViewById(rootView, id);
      if (ivQhht == null) {
        break missingId;
      }

      id = R.id.iv_qpmsyingcang;
      ImageView ivQpmsyingcang = ViewBindings.findChildViewById(rootView, id);
      if (ivQpmsyingcang == null) {
        break missingId;
      }

      id = R.id.iv_tongbu_zimu_list;
      ImageView ivTongbuZimuList = ViewBindings.findChildViewById(rootView, id);
      if (ivTongbuZimuList == null) {
        break missingId;
      }

      id = R.id.iv_xianshizmxh;
      ImageView ivXianshizmxh = ViewBindings.findChildViewById(rootView, id);
      if (ivXianshizmxh == null) {
        break missingId;
      }

      id = R.id.iv_ycsp;
      ImageView ivYcsp = ViewBindings.findChildViewById(rootView, id);
      if (ivYcsp == null) {
        break missingId;
      }

      id = R.id.iv_ycspzm;
      ImageView ivYcspzm = ViewBindings.findChildViewById(rootView, id);
      if (ivYcspzm == null) {
        break missingId;
      }

      id = R.id.iv_ziti_bold;
      ImageView ivZitiBold = ViewBindings.findChildViewById(rootView, id);
      if (ivZitiBold == null) {
        break missingId;
      }

      id = R.id.ll_djzt;
      LinearLayout llDjzt = ViewBindings.findChildViewById(rootView, id);
      if (llDjzt == null) {
        break missingId;
      }

      id = R.id.ll_dsgb;
      LinearLayout llDsgb = ViewBindings.findChildViewById(rootView, id);
      if (llDsgb == null) {
        break missingId;
      }

      id = R.id.ll_dsgb_tv;
      TextView llDsgbTv = ViewBindings.findChildViewById(rootView, id);
      if (llDsgbTv == null) {
        break missingId;
      }

      id = R.id.ll_fkcw;
      LinearLayout llFkcw = ViewBindings.findChildViewById(rootView, id);
      if (llFkcw == null) {
        break missingId;
      }

      id = R.id.ll_huancun;
      LinearLayout llHuancun = ViewBindings.findChildViewById(rootView, id);
      if (llHuancun == null) {
        break missingId;
      }

      id = R.id.ll_huancun_liner;
      View llHuancunLiner = ViewBindings.findChildViewById(rootView, id);
      if (llHuancunLiner == null) {
        break missingId;
      }

      id = R.id.ll_xianshizmxh;
      LinearLayout llXianshizmxh = ViewBindings.findChildViewById(rootView, id);
      if (llXianshizmxh == null) {
        break missingId;
      }

      id = R.id.ll_xianshizmxh_liner;
      View llXianshizmxhLiner = ViewBindings.findChildViewById(rootView, id);
      if (llXianshizmxhLiner == null) {
        break missingId;
      }

      id = R.id.ll_ycsp;
      LinearLayout llYcsp = ViewBindings.findChildViewById(rootView, id);
      if (llYcsp == null) {
        break missingId;
      }

      id = R.id.ll_ycsp_liner;
      View llYcspLiner = ViewBindings.findChildViewById(rootView, id);
      if (llYcspLiner == null) {
        break missingId;
      }

      id = R.id.ll_ycspzm;
      LinearLayout llYcspzm = ViewBindings.findChildViewById(rootView, id);
      if (llYcspzm == null) {
        break missingId;
      }

      id = R.id.ll_ycspzm_liner;
      View llYcspzmLiner = ViewBindings.findChildViewById(rootView, id);
      if (llYcspzmLiner == null) {
        break missingId;
      }

      id = R.id.ll_zimu_location;
      LinearLayout llZimuLocation = ViewBindings.findChildViewById(rootView, id);
      if (llZimuLocation == null) {
        break missingId;
      }

      id = R.id.ll_zimu_location_tv;
      TextView llZimuLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (llZimuLocationTv == null) {
        break missingId;
      }

      id = R.id.ll_zimucolor;
      LinearLayout llZimucolor = ViewBindings.findChildViewById(rootView, id);
      if (llZimucolor == null) {
        break missingId;
      }

      id = R.id.ll_zimucolor_liner;
      View llZimucolorLiner = ViewBindings.findChildViewById(rootView, id);
      if (llZimucolorLiner == null) {
        break missingId;
      }

      id = R.id.ll_zimucolor_zh;
      LinearLayout llZimucolorZh = ViewBindings.findChildViewById(rootView, id);
      if (llZimucolorZh == null) {
        break missingId;
      }

      id = R.id.ll_zimucolor_zh_liner;
      View llZimucolorZhLiner = ViewBindings.findChildViewById(rootView, id);
      if (llZimucolorZhLiner == null) {
        break missingId;
      }

      id = R.id.ll_zimuxians;
      LinearLayout llZimuxians = ViewBindings.findChildViewById(rootView, id);
      if (llZimuxians == null) {
        break missingId;
      }

      id = R.id.ll_zimuxians_liner;
      View llZimuxiansLiner = ViewBindings.findChildViewById(rootView, id);
      if (llZimuxiansLiner == null) {
        break missingId;
      }

      id = R.id.ll_zimuziti;
      LinearLayout llZimuziti = ViewBindings.findChildViewById(rootView, id);
      if (llZimuziti == null) {
        break missingId;
      }

      id = R.id.ll_zimuziti_fonts;
      LinearLayout llZimuzitiFonts = ViewBindings.findChildViewById(rootView, id);
      if (llZimuzitiFonts == null) {
        break missingId;
      }

      id = R.id.ll_zimuziti_fonts_liner;
      View llZimuzitiFontsLiner = ViewBindings.findChildViewById(rootView, id);
      if (llZimuzitiFontsLiner == null) {
        break missingId;
      }

      id = R.id.ll_zimuziti_liner;
      View llZimuzitiLiner = ViewBindings.findChildViewById(rootView, id);
      if (llZimuzitiLiner == null) {
        break missingId;
      }

      id = R.id.ll_ziti_bold;
      LinearLayout llZitiBold = ViewBindings.findChildViewById(rootView, id);
      if (llZitiBold == null) {
        break missingId;
      }

      id = R.id.ll_ziti_bold_liner;
      View llZitiBoldLiner = ViewBindings.findChildViewById(rootView, id);
      if (llZitiBoldLiner == null) {
        break missingId;
      }

      id = R.id.qpmsyingcang;
      LinearLayout qpmsyingcang = ViewBindings.findChildViewById(rootView, id);
      if (qpmsyingcang == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_danju_num;
      TextView tvDanjuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDanjuNum == null) {
        break missingId;
      }

      id = R.id.tv_zimu_ch_color;
      TextView tvZimuChColor = ViewBindings.findChildViewById(rootView, id);
      if (tvZimuChColor == null) {
        break missingId;
      }

      id = R.id.tv_zimu_type;
      TextView tvZimuType = ViewBindings.findChildViewById(rootView, id);
      if (tvZimuType == null) {
        break missingId;
      }

      id = R.id.tv_zimucolor;
      TextView tvZimucolor = ViewBindings.findChildViewById(rootView, id);
      if (tvZimucolor == null) {
        break missingId;
      }

      id = R.id.tv_zimuziti;
      TextView tvZimuziti = ViewBindings.findChildViewById(rootView, id);
      if (tvZimuziti == null) {
        break missingId;
      }

      id = R.id.tv_zimuziti_fonts;
      TextView tvZimuzitiFonts = ViewBindings.findChildViewById(rootView, id);
      if (tvZimuzitiFonts == null) {
        break missingId;
      }

      // The root layout itself is the dialog view
      ShapeLinearLayout videoSetDialogView = (ShapeLinearLayout) rootView;

      // This lookup comes after the root cast, so a root of the wrong type throws a
      // ClassCastException before this ID is checked.
      id = R.id.video_set_top_image;
      ImageView videoSetTopImage = ViewBindings.findChildViewById(rootView, id);
      if (videoSetTopImage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Many arguments share a
      // type, so swapping two ImageView or LinearLayout arguments would still compile but bind
      // each field to the wrong view. The root is cast again here; it is the same object already
      // held in videoSetDialogView.
      return new AllsupervideoPopBinding((ShapeLinearLayout) rootView, danjuCopy, downProgress,
          ivAnalysis, ivDanjizanting, ivHuazhonghua, ivJbftc, ivQhht, ivQpmsyingcang,
          ivTongbuZimuList, ivXianshizmxh, ivYcsp, ivYcspzm, ivZitiBold, llDjzt, llDsgb, llDsgbTv,
          llFkcw, llHuancun, llHuancunLiner, llXianshizmxh, llXianshizmxhLiner, llYcsp,
          llYcspLiner, llYcspzm, llYcspzmLiner, llZimuLocation, llZimuLocationTv, llZimucolor,
          llZimucolorLiner, llZimucolorZh, llZimucolorZhLiner, llZimuxians, llZimuxiansLiner,
          llZimuziti, llZimuzitiFonts, llZimuzitiFontsLiner, llZimuzitiLiner, llZitiBold,
          llZitiBoldLiner, qpmsyingcang, tvClose, tvDanjuNum, tvZimuChColor, tvZimuType,
          tvZimucolor, tvZimuziti, tvZimuzitiFonts, videoSetDialogView, videoSetTopImage);
    }
    // getResourceName yields the full name, for example "com.belbedor.learn:id/tv_close", rather than
    // the raw integer. It needs the ID to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause. It is
    // raised whenever the view given to bind lacks any of the expected IDs, for example a root
    // inflated from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
