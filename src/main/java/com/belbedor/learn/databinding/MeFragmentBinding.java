/*
 * Wraps an inflated me_fragment view tree and keeps a final, typed reference to each of 48 child
 * views, plus the root ConstraintLayout. Both inflate overloads inflate the layout and pass its
 * root to bind. Callers with a tree they built elsewhere can call bind on it directly. bind looks
 * up every child id in a fixed order and calls the private constructor only when all of them are
 * found; otherwise it throws, naming the first id that is absent. An instance holds no state
 * beyond these references, so each call returns a new binding over whatever views it was given.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private; each instance belongs to the
 * one view tree that was passed to bind.
 */
public final class MeFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root, cast to ConstraintLayout, both here and to the
   * public rootView field, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView appPortraitBtn;

  @NonNull
  public final AppCompatImageView btnSet;

  @NonNull
  public final TextView commentCountTv;

  /**
   * The RecyclerView fields (this one and mineTopVipRecyclerView) are stored exactly as found. No
   * adapter or layout manager is attached in this class, so the caller must supply both before the
   * list can show any items.
   */
  @NonNull
  public final RecyclerView commonlyUsedRv;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final TextView jrddTv;

  @NonNull
  public final TextView jrsyTv;

  @NonNull
  public final TextView likeCountTv;

  /**
   * The ShapeTextView and ShapeButton fields are types from the com.hjq.shape library. bind only
   * checks that a view exists under each id; it sets none of their attributes.
   */
  @NonNull
  public final ShapeTextView meAppVersionName;

  @NonNull
  public final AppCompatImageView meAvatar;

  @NonNull
  public final AppCompatImageView meBackground;

  @NonNull
  public final TextView meDescTv;

  @NonNull
  public final TextView meId;

  @NonNull
  public final AppCompatImageView meKefu;

  @NonNull
  public final TextView meNickname;

  @NonNull
  public final TextView mePhone;

  @NonNull
  public final NestedScrollView meScrollView;

  @NonNull
  public final AppCompatImageView meSystemMsg;

  /**
   * The TitleBar from the com.hjq.bar library is looked up like any other child. No click listener
   * is registered on it here.
   */
  @NonNull
  public final TitleBar meTitlebar;

  @NonNull
  public final LinearLayout meUserDataView;

  /**
   * The Banner from the com.youth.banner library is only stored here; nothing in this class gives
   * it data or starts it.
   */
  @NonNull
  public final Banner mineBanner;

  @NonNull
  public final CardView mineBannerView;

  @NonNull
  public final TextView mineCreatorMoreBtn;

  @NonNull
  public final LinearLayout mineDubBtn;

  @NonNull
  public final LinearLayout mineExchangeBtn;

  @NonNull
  public final LinearLayout mineFansBtn;

  @NonNull
  public final LinearLayout mineFollowBtn;

  @NonNull
  public final LinearLayout mineInviteBtn;

  @NonNull
  public final LinearLayout minePurchasedBtn;

  @NonNull
  public final ImageView mineTopVipImage;

  @NonNull
  public final RecyclerView mineTopVipRecyclerView;

  @NonNull
  public final FrameLayout mineTopVipView;

  @NonNull
  public final ShapeTextView myCreateBookBtn;

  @NonNull
  public final ShapeTextView myUploadListBtn;

  @NonNull
  public final ShapeButton openBtn;

  /**
   * This field holds the root again under a public name. bind fills it by casting rootView to
   * ConstraintLayout rather than by an id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView syccTv;

  @NonNull
  public final TextView syjhmTv;

  @NonNull
  public final TextView syllTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Each field name is its id in camel case; for example, R.id.mine_top_vip_recycler_view becomes
   * mineTopVipRecyclerView. Ids with no underscores, such as tv1, keep their names unchanged.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final AppCompatImageView vipBackground;

  @NonNull
  public final AppCompatImageView vipBackgroundHidden;

  @NonNull
  public final CardView vipFrameView;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView wdkcTv;

  /**
   * Takes the root first, then the views in alphabetical order of their ids, the same order as the
   * fields. bind must pass its arguments in exactly this order. Many parameters share the TextView
   * or LinearLayout type, so a swapped pair would still compile but would bind the wrong view.
   */
  private MeFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView appPortraitBtn, @NonNull AppCompatImageView btnSet,
      @NonNull TextView commentCountTv, @NonNull RecyclerView commonlyUsedRv,
      @NonNull TextView endTime, @NonNull TextView fansCountTv, @NonNull TextView jrddTv,
      @NonNull TextView jrsyTv, @NonNull TextView likeCountTv,
      @NonNull ShapeTextView meAppVersionName, @NonNull AppCompatImageView meAvatar,
      @NonNull AppCompatImageView meBackground, @NonNull TextView meDescTv,
      @NonNull TextView meId, @NonNull AppCompatImageView meKefu, @NonNull TextView meNickname,
      @NonNull TextView mePhone, @NonNull NestedScrollView meScrollView,
      @NonNull AppCompatImageView meSystemMsg, @NonNull TitleBar meTitlebar,
      @NonNull LinearLayout meUserDataView, @NonNull Banner mineBanner,
      @NonNull CardView mineBannerView, @NonNull TextView mineCreatorMoreBtn,
      @NonNull LinearLayout mineDubBtn, @NonNull LinearLayout mineExchangeBtn,
      @NonNull LinearLayout mineFansBtn, @NonNull LinearLayout mineFollowBtn,
      @NonNull LinearLayout mineInviteBtn, @NonNull LinearLayout minePurchasedBtn,
      @NonNull ImageView mineTopVipImage, @NonNull RecyclerView mineTopVipRecyclerView,
      @NonNull FrameLayout mineTopVipView, @NonNull ShapeTextView myCreateBookBtn,
      @NonNull ShapeTextView myUploadListBtn, @NonNull ShapeButton openBtn,
      @NonNull ConstraintLayout rootView, @NonNull TextView syccTv, @NonNull TextView syjhmTv,
      @NonNull TextView syllTv, @NonNull LinearLayout topLl, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull AppCompatImageView vipBackground,
      @NonNull AppCompatImageView vipBackgroundHidden, @NonNull CardView vipFrameView,
      @NonNull TextView vipName, @NonNull TextView wdkcTv) {
    // These are plain assignments with no null checks; the non-null guarantee comes entirely from
    // bind.
    this.rootView_ = rootView_;
    this.appPortraitBtn = appPortraitBtn;
    this.btnSet = btnSet;
    this.commentCountTv = commentCountTv;
    this.commonlyUsedRv = commonlyUsedRv;
    this.endTime = endTime;
    this.fansCountTv = fansCountTv;
    this.jrddTv = jrddTv;
    this.jrsyTv = jrsyTv;
    this.likeCountTv = likeCountTv;
    this.meAppVersionName = meAppVersionName;
    this.meAvatar = meAvatar;
    this.meBackground = meBackground;
    this.meDescTv = meDescTv;
    this.meId = meId;
    this.meKefu = meKefu;
    this.meNickname = meNickname;
    this.mePhone = mePhone;
    this.meScrollView = meScrollView;
    this.meSystemMsg = meSystemMsg;
    this.meTitlebar = meTitlebar;
    this.meUserDataView = meUserDataView;
    this.mineBanner = mineBanner;
    this.mineBannerView = mineBannerView;
    this.mineCreatorMoreBtn = mineCreatorMoreBtn;
    this.mineDubBtn = mineDubBtn;
    this.mineExchangeBtn = mineExchangeBtn;
    this.mineFansBtn = mineFansBtn;
    this.mineFollowBtn = mineFollowBtn;
    this.mineInviteBtn = mineInviteBtn;
    this.minePurchasedBtn = minePurchasedBtn;
    this.mineTopVipImage = mineTopVipImage;
    this.mineTopVipRecyclerView = mineTopVipRecyclerView;
    this.mineTopVipView = mineTopVipView;
    this.myCreateBookBtn = myCreateBookBtn;
    this.myUploadListBtn = myUploadListBtn;
    this.openBtn = openBtn;
    this.rootView = rootView;
    this.syccTv = syccTv;
    this.syjhmTv = syjhmTv;
    this.syllTv = syllTv;
    this.topLl = topLl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vipBackground = vipBackground;
    this.vipBackgroundHidden = vipBackgroundHidden;
    this.vipFrameView = vipFrameView;
    this.vipName = vipName;
    this.wdkcTv = wdkcTv;
  }

  /**
   * Returns the root as a ConstraintLayout, a narrower type than the View declared by ViewBinding,
   * so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater creates no LayoutParams
   * for the root, so its layout_width and layout_height take effect only once it is added to a
   * container.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the layout's own root
    // rather than the parent. When a parent is given, it only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a view is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the me_fragment ids, not only one built by inflate.
   * rootView itself must be a ConstraintLayout, or the cast further down throws a
   * ClassCastException.
   */
  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the view that failed. For example, if R.id.btn_set is
    // absent, the block exits at the second check with id equal to R.id.btn_set.
    missingId: {
      // Lookups run in alphabetical id order and stop at the first miss. If several ids are
      // absent, only the first of them is reported.
      id = R.id.app_portrait_btn;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns the match
      // as the requested type through a generic cast. A view of the wrong class under a right id
      // therefore fails with a ClassCastException at the assignment, not with the missing-view
      // message.
      ImageView appPortraitBtn = ViewBindings.findChildViewById(rootView, id);
      if (appPortraitBtn == null) {
        break missingId;
      }

      id = R.id.btn_set;
      AppCompatImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.commonly_used_rv;
      RecyclerView commonlyUsedRv = ViewBindings.findChildViewById(rootView, id);
      if (commonlyUsedRv == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fans_count_tv;
      TextView fansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTv == null) {
        break missingId;
      }

      id = R.id.jrdd_tv;
      TextView jrddTv = ViewBindings.findChildViewById(rootView, id);
      if (jrddTv == null) {
        break missingId;
      }

      id = R.id.jrsy_tv;
      TextView jrsyTv = ViewBindings.findChildViewById(rootView, id);
      if (jrsyTv == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.me_app_version_name;
      ShapeTextView meAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (meAppVersionName == null) {
        break missingId;
      }

      id = R.id.me_avatar;
      AppCompatImageView meAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = R.id.me_background;
      AppCompatImageView meBackground = ViewBindings.findChildViewById(rootView, id);
      if (meBackground == null) {
        break missingId;
      }

      id = R.id.me_desc_tv;
      TextView meDescTv = ViewBindings.findChildViewById(rootView, id);
      if (meDescTv == null) {
        break missingId;
      }

      id = R.id.me_id;
      TextView meId = ViewBindings.findChildViewById(rootView, id);
      if (meId == null) {
        break missingId;
      }

      id = R.id.me_kefu;
      AppCompatImageView meKefu = ViewBindings.findChildViewById(rootView, id);
      if (meKefu == null) {
        break missingId;
      }

      id = R.id.me_nickname;
      TextView meNickname = ViewBindings.findChildViewById(rootView, id);
      if (meNickname == null) {
        break missingId;
      }

      id = R.id.me_phone;
      TextView mePhone = ViewBindings.findChildViewById(rootView, id);
      if (mePhone == null) {
        break missingId;
      }

      id = R.id.me_scroll_view;
      NestedScrollView meScrollView = ViewBindings.findChildViewById(rootView, id);
      if (meScrollView == null) {
        break missingId;
      }

      id = R.id.me_system_msg;
      AppCompatImageView meSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (meSystemMsg == null) {
        break missingId;
      }

      id = R.id.me_titlebar;
      TitleBar meTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (meTitlebar == null) {
        break missingId;
      }

      id = R.id.me_user_data_view;
      LinearLayout meUserDataView = ViewBindings.findChildViewById(rootView, id);
      if (meUserDataView == null) {
        break missingId;
      }

      id = R.id.mine_banner;
      Banner mineBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineBanner == null) {
        break missingId;
      }

      id = R.id.mine_banner_view;
      CardView mineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mineBannerView == null) {
        break missingId;
      }

      id = R.id.mine_creator_more_btn;
      TextView mineCreatorMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineCreatorMoreBtn == null) {
        break missingId;
      }

      id = R.id.mine_dub_btn;
      LinearLayout mineDubBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineDubBtn == null) {
        break missingId;
      }

      id = R.id.mine_exchange_btn;
      LinearLayout mineExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineExchangeBtn == null) {
        break missingId;
      }

      id = R.id.mine_fans_btn;
      LinearLayout mineFansBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineFansBtn == null) {
        break missingId;
      }

      id = R.id.mine_follow_btn;
      LinearLayout mineFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineFollowBtn == null) {
        break missingId;
      }

      id = R.id.mine_invite_btn;
      LinearLayout mineInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineInviteBtn == null) {
        break missingId;
      }

      id = R.id.mine_purchased_btn;
      LinearLayout minePurchasedBtn = ViewBindings.findChildViewById(rootView, id);
      if (minePurchasedBtn == null) {
        break missingId;
      }

      id = R.id.mine_top_vip_image;
      ImageView mineTopVipImage = ViewBindings.findChildViewById(rootView, id);
      if (mineTopVipImage == null) {
        break missingId;
      }

      id = R.id.mine_top_vip_recycler_view;
      RecyclerView mineTopVipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineTopVipRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_top_vip_view;
      FrameLayout mineTopVipView = ViewBindings.findChildViewById(rootView, id);
      if (mineTopVipView == null) {
        break missingId;
      }

      id = R.id.my_create_book_btn;
      ShapeTextView myCreateBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (myCreateBookBtn == null) {
        break missingId;
      }

      id = R.id.my_upload_list_btn;
      ShapeTextView myUploadListBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUploadListBtn == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ShapeButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      // The root is cast here, after the first 36 lookups have succeeded, at the alphabetical slot
      // of the rootView field. A root that is not a ConstraintLayout throws a ClassCastException
      // at this point, and ids from sycc_tv onward are never checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sycc_tv;
      TextView syccTv = ViewBindings.findChildViewById(rootView, id);
      if (syccTv == null) {
        break missingId;
      }

      id = R.id.syjhm_tv;
      TextView syjhmTv = ViewBindings.findChildViewById(rootView, id);
      if (syjhmTv == null) {
        break missingId;
      }

      id = R.id.syll_tv;
      TextView syllTv = ViewBindings.findChildViewById(rootView, id);
      if (syllTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.vip_background;
      AppCompatImageView vipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_background_hidden;
      AppCompatImageView vipBackgroundHidden = ViewBindings.findChildViewById(rootView, id);
      if (vipBackgroundHidden == null) {
        break missingId;
      }

      id = R.id.vip_frame_view;
      CardView vipFrameView = ViewBindings.findChildViewById(rootView, id);
      if (vipFrameView == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // This is the last of the 48 lookups. Once it passes, every constructor argument is known to
      // be non-null.
      id = R.id.wdkc_tv;
      TextView wdkcTv = ViewBindings.findChildViewById(rootView, id);
      if (wdkcTv == null) {
        break missingId;
      }

      // Passes the root twice: cast again as the first argument, which backs getRoot, and as
      // rootLayout for the public rootView field. Both casts yield the same reference.
      return new MeFragmentBinding((ConstraintLayout) rootView, appPortraitBtn, btnSet,
          commentCountTv, commonlyUsedRv, endTime, fansCountTv, jrddTv, jrsyTv, likeCountTv,
          meAppVersionName, meAvatar, meBackground, meDescTv, meId, meKefu, meNickname, mePhone,
          meScrollView, meSystemMsg, meTitlebar, meUserDataView, mineBanner, mineBannerView,
          mineCreatorMoreBtn, mineDubBtn, mineExchangeBtn, mineFansBtn, mineFollowBtn,
          mineInviteBtn, minePurchasedBtn, mineTopVipImage, mineTopVipRecyclerView, mineTopVipView,
          myCreateBookBtn, myUploadListBtn, openBtn, rootLayout, syccTv, syjhmTv, syllTv, topLl, tv1,
          tv2, tv3, vipBackground, vipBackgroundHidden, vipFrameView, vipName, wdkcTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, ending in id/btn_set for the example above, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException that carries the resource name, and no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
