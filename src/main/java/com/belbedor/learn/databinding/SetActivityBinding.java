/*
 * Binds the set_activity layout, a ConstraintLayout screen with a title bar, images, text views
 * and many SettingBar rows, and exposes each as a typed final field. inflate builds the tree and
 * hands it to bind, which looks up 23 required children one by one in a fixed order and only then
 * calls the private constructor. The first missing id stops the lookups and is reported by its
 * resource name in a NullPointerException, so either every field is filled or no binding is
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.SettingBar;

public final class SetActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is not among the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final SettingBar address;
  @NonNull
  public final ShapeableImageView avatar;
  @NonNull
  public final TextView bio;
  @NonNull
  public final LinearLayout bioRoot;
  @NonNull
  public final SettingBar brithday;
  @NonNull
  public final ShapeTextView btnChangeImg;
  @NonNull
  public final SettingBar btnLogOut;
  @NonNull
  public final AppCompatTextView btnQuit;
  @NonNull
  public final SettingBar changePassword;
  @NonNull
  public final SettingBar changePhone;
  @NonNull
  public final SettingBar college;
  @NonNull
  public final SettingBar email;
  @NonNull
  public final FrameLayout flAvatar;
  @NonNull
  public final SettingBar gender;
  /**
   * Because this field is named id, bind keeps the int recording a missing view in a local named
   * id and holds this view in a local named id_ until the constructor call.
   */
  @NonNull
  public final SettingBar id;
  @NonNull
  public final AppCompatImageView meBackground;
  @NonNull
  public final SettingBar mianze;
  @NonNull
  public final SettingBar nickname;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final SettingBar webo;
  @NonNull
  public final SettingBar wechat;
  @NonNull
  public final SettingBar yinsi;
  @NonNull
  public final SettingBar zhuce;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so none of
   * the fields is ever null.
   */
  private SetActivityBinding(@NonNull ConstraintLayout rootView, @NonNull SettingBar address,
      @NonNull ShapeableImageView avatar, @NonNull TextView bio, @NonNull LinearLayout bioRoot,
      @NonNull SettingBar brithday, @NonNull ShapeTextView btnChangeImg,
      @NonNull SettingBar btnLogOut, @NonNull AppCompatTextView btnQuit,
      @NonNull SettingBar changePassword, @NonNull SettingBar changePhone,
      @NonNull SettingBar college, @NonNull SettingBar email, @NonNull FrameLayout flAvatar,
      @NonNull SettingBar gender, @NonNull SettingBar id, @NonNull AppCompatImageView meBackground,
      @NonNull SettingBar mianze, @NonNull SettingBar nickname, @NonNull TitleBar titleBar,
      @NonNull SettingBar webo, @NonNull SettingBar wechat, @NonNull SettingBar yinsi,
      @NonNull SettingBar zhuce) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.bio = bio;
    this.bioRoot = bioRoot;
    this.brithday = brithday;
    this.btnChangeImg = btnChangeImg;
    this.btnLogOut = btnLogOut;
    this.btnQuit = btnQuit;
    this.changePassword = changePassword;
    this.changePhone = changePhone;
    this.college = college;
    this.email = email;
    this.flAvatar = flAvatar;
    this.gender = gender;
    this.id = id;
    this.meBackground = meBackground;
    this.mianze = mianze;
    this.nickname = nickname;
    this.titleBar = titleBar;
    this.webo = webo;
    this.wechat = wechat;
    this.yinsi = yinsi;
    this.zhuce = zhuce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; a non-null parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.set_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing.
    int id;
    // Each lookup below assigns id only when it fails and then breaks out, so after the block id
    // holds exactly the first missing view's id.
    missingId: {
      // Lookups run in this declared order, so if both address and zhuce are absent, only address
      // is reported.
      SettingBar address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }

      // A view found under an id but of another class throws ClassCastException at the assignment,
      // not the missing-view error.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      TextView bio = ViewBindings.findChildViewById(rootView, R.id.bio);
      if (bio == null) {
        id = R.id.bio;
        break missingId;
      }

      LinearLayout bioRoot = ViewBindings.findChildViewById(rootView, R.id.bio_root);
      if (bioRoot == null) {
        id = R.id.bio_root;
        break missingId;
      }

      SettingBar brithday = ViewBindings.findChildViewById(rootView, R.id.brithday);
      if (brithday == null) {
        id = R.id.brithday;
        break missingId;
      }

      ShapeTextView btnChangeImg = ViewBindings.findChildViewById(rootView, R.id.btn_change_img);
      if (btnChangeImg == null) {
        id = R.id.btn_change_img;
        break missingId;
      }

      SettingBar btnLogOut = ViewBindings.findChildViewById(rootView, R.id.btn_log_out);
      if (btnLogOut == null) {
        id = R.id.btn_log_out;
        break missingId;
      }

      AppCompatTextView btnQuit = ViewBindings.findChildViewById(rootView, R.id.btn_quit);
      if (btnQuit == null) {
        id = R.id.btn_quit;
        break missingId;
      }

      SettingBar changePassword = ViewBindings.findChildViewById(rootView, R.id.change_password);
      if (changePassword == null) {
        id = R.id.change_password;
        break missingId;
      }

      SettingBar changePhone = ViewBindings.findChildViewById(rootView, R.id.change_phone);
      if (changePhone == null) {
        id = R.id.change_phone;
        break missingId;
      }

      SettingBar college = ViewBindings.findChildViewById(rootView, R.id.college);
      if (college == null) {
        id = R.id.college;
        break missingId;
      }

      SettingBar email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        id = R.id.email;
        break missingId;
      }

      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, R.id.fl_avatar);
      if (flAvatar == null) {
        id = R.id.fl_avatar;
        break missingId;
      }

      SettingBar gender = ViewBindings.findChildViewById(rootView, R.id.gender);
      if (gender == null) {
        id = R.id.gender;
        break missingId;
      }

      // Named id_ because id already holds the int for the missing-view report; the constructor
      // stores it in the id field.
      SettingBar id_ = ViewBindings.findChildViewById(rootView, R.id.id);
      if (id_ == null) {
        id = R.id.id;
        break missingId;
      }

      AppCompatImageView meBackground = ViewBindings.findChildViewById(rootView, R.id.me_background);
      if (meBackground == null) {
        id = R.id.me_background;
        break missingId;
      }

      SettingBar mianze = ViewBindings.findChildViewById(rootView, R.id.mianze);
      if (mianze == null) {
        id = R.id.mianze;
        break missingId;
      }

      SettingBar nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      SettingBar webo = ViewBindings.findChildViewById(rootView, R.id.webo);
      if (webo == null) {
        id = R.id.webo;
        break missingId;
      }

      SettingBar wechat = ViewBindings.findChildViewById(rootView, R.id.wechat);
      if (wechat == null) {
        id = R.id.wechat;
        break missingId;
      }

      SettingBar yinsi = ViewBindings.findChildViewById(rootView, R.id.yinsi);
      if (yinsi == null) {
        id = R.id.yinsi;
        break missingId;
      }

      SettingBar zhuce = ViewBindings.findChildViewById(rootView, R.id.zhuce);
      if (zhuce == null) {
        id = R.id.zhuce;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      // Arguments are matched to the constructor purely by position, and many share the SettingBar
      // type, so a reordering here would still compile but fill the wrong fields.
      return new SetActivityBinding((ConstraintLayout) rootView, address, avatar, bio, bioRoot,
          brithday, btnChangeImg, btnLogOut, btnQuit, changePassword, changePhone, college, email,
          flAvatar, gender, id_, meBackground, mianze, nickname, titleBar, webo, wechat, yinsi,
          zhuce);
    }
    // For example, if only title_bar is missing, 18 lookups succeed, id equals R.id.title_bar, and
    // the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
