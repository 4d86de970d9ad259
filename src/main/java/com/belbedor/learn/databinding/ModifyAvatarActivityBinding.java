/*
 * Wraps the views of the modify_avatar_activity layout. inflate builds the view tree. bind looks
 * up thirteen required child views by id and hands them, with the ConstraintLayout root, to a
 * private constructor. Callers read the public final fields instead of searching the tree
 * themselves. Each field is set once, so a binding stays tied to the one tree it was made from. If
 * any id is absent, bind throws before an object exists, so no partly filled binding is ever
 * returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ModifyAvatarActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the id with the matching snake_case
   * name, e.g. titleBar from R.id.title_bar, and it is non-null once the constructor has run.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout bioLayout;

  @NonNull
  public final ShapeTextView btnChangeImg;

  @NonNull
  public final ShapeTextView duihuanma;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final AppCompatImageView meBackground;

  @NonNull
  public final LinearLayout neckNameBtn;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ShapeTextView yaoqingma;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ModifyAvatarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView bio, @NonNull LinearLayout bioLayout,
      @NonNull ShapeTextView btnChangeImg, @NonNull ShapeTextView duihuanma,
      @NonNull FrameLayout flAvatar, @NonNull AppCompatImageView meBackground,
      @NonNull LinearLayout neckNameBtn, @NonNull TextView nickname, @NonNull TitleBar titleBar,
      @NonNull TextView tvExchangeCode, @NonNull TextView tvInviteCode,
      @NonNull ShapeTextView yaoqingma) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bio = bio;
    this.bioLayout = bioLayout;
    this.btnChangeImg = btnChangeImg;
    this.duihuanma = duihuanma;
    this.flAvatar = flAvatar;
    this.meBackground = meBackground;
    this.neckNameBtn = neckNameBtn;
    this.nickname = nickname;
    this.titleBar = titleBar;
    this.tvExchangeCode = tvExchangeCode;
    this.tvInviteCode = tvInviteCode;
    this.yaoqingma = yaoqingma;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyAvatarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // container without adding it. It also returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.modify_avatar_activity, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyAvatarActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so with several views absent the message names the first: if
    // bio and nickname are both missing, id still holds R.id.bio when the block is left.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which each check tests.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_layout;
      LinearLayout bioLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioLayout == null) {
        break missingId;
      }

      id = R.id.btn_change_img;
      ShapeTextView btnChangeImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeImg == null) {
        break missingId;
      }

      id = R.id.duihuanma;
      ShapeTextView duihuanma = ViewBindings.findChildViewById(rootView, id);
      if (duihuanma == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.me_background;
      AppCompatImageView meBackground = ViewBindings.findChildViewById(rootView, id);
      if (meBackground == null) {
        break missingId;
      }

      id = R.id.neck_name_btn;
      LinearLayout neckNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (neckNameBtn == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_exchange_code;
      TextView tvExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.yaoqingma;
      ShapeTextView yaoqingma = ViewBindings.findChildViewById(rootView, id);
      if (yaoqingma == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ModifyAvatarActivityBinding((ConstraintLayout) rootView, avatar, bio, bioLayout,
          btnChangeImg, duihuanma, flAvatar, meBackground, neckNameBtn, nickname, titleBar,
          tvExchangeCode, tvInviteCode, yaoqingma);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // "com.belbedor.learn:id/title_bar" when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
