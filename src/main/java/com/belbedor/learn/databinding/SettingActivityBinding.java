/*
 * Turns the settings screen layout into one object holding typed references to its root
 * ConstraintLayout and thirty named child views. Callers either inflate the layout through the two
 * inflate methods, which always end in bind, or pass an already inflated tree straight to bind.
 * Bind looks up every child id in a fixed order. It stops at the first one not found and throws
 * with that resource's name, so a binding object exists only when all thirty views were found. The
 * references are fixed at construction and are never reassigned here.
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

/**
 * Every field is final and assigned once in the private constructor, and the only path to that
 * constructor is bind, so an instance cannot be built with a view left out.
 */
public final class SettingActivityBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and handed out by getRoot; typed as
   * ConstraintLayout because bind casts the supplied view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null for the life of the binding, since bind refuses to
   * construct one while any lookup came back null.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeTextView btnChangeImg;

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
  public final LinearLayout userAddressBtn;

  @NonNull
  public final TextView userAddressTv;

  @NonNull
  public final LinearLayout userAgreementBtn;

  @NonNull
  public final LinearLayout userAlterPasswordBtn;

  @NonNull
  public final LinearLayout userAlterPhoneBtn;

  @NonNull
  public final LinearLayout userBioBtn;

  @NonNull
  public final TextView userBioTv;

  @NonNull
  public final LinearLayout userBirthdayBtn;

  @NonNull
  public final TextView userBirthdayTv;

  @NonNull
  public final LinearLayout userDisclaimersBtn;

  @NonNull
  public final TextView userEmailTv;

  @NonNull
  public final LinearLayout userEmailView;

  @NonNull
  public final TextView userIdTv;

  /**
   * A TextView with its own id, separate from the LinearLayout in userLogoutBtn; bind checks the
   * two independently, and either one missing stops the binding.
   */
  @NonNull
  public final TextView userLoginOutBtn;

  @NonNull
  public final LinearLayout userLogoutBtn;

  @NonNull
  public final TextView userPasswordTv;

  @NonNull
  public final TextView userPhoneTitle;

  @NonNull
  public final TextView userPhoneTv;

  @NonNull
  public final LinearLayout userPrivacyBtn;

  @NonNull
  public final LinearLayout userSchoolBtn;

  @NonNull
  public final TextView userSchoolTv;

  @NonNull
  public final LinearLayout userSexBtn;

  @NonNull
  public final TextView userSexTv;

  /**
   * Takes the views in exactly the order bind passes them. Many neighbouring parameters share a
   * type; for example, userAddressBtn and userAgreementBtn are both LinearLayout. Swapping two
   * such arguments would still compile but would wire a field to the wrong view.
   */
  private SettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull ShapeTextView btnChangeImg, @NonNull FrameLayout flAvatar,
      @NonNull AppCompatImageView meBackground, @NonNull LinearLayout neckNameBtn,
      @NonNull TextView nickname, @NonNull TitleBar titleBar, @NonNull LinearLayout userAddressBtn,
      @NonNull TextView userAddressTv, @NonNull LinearLayout userAgreementBtn,
      @NonNull LinearLayout userAlterPasswordBtn, @NonNull LinearLayout userAlterPhoneBtn,
      @NonNull LinearLayout userBioBtn, @NonNull TextView userBioTv,
      @NonNull LinearLayout userBirthdayBtn, @NonNull TextView userBirthdayTv,
      @NonNull LinearLayout userDisclaimersBtn, @NonNull TextView userEmailTv,
      @NonNull LinearLayout userEmailView, @NonNull TextView userIdTv,
      @NonNull TextView userLoginOutBtn, @NonNull LinearLayout userLogoutBtn,
      @NonNull TextView userPasswordTv, @NonNull TextView userPhoneTitle,
      @NonNull TextView userPhoneTv, @NonNull LinearLayout userPrivacyBtn,
      @NonNull LinearLayout userSchoolBtn, @NonNull TextView userSchoolTv,
      @NonNull LinearLayout userSexBtn, @NonNull TextView userSexTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnChangeImg = btnChangeImg;
    this.flAvatar = flAvatar;
    this.meBackground = meBackground;
    this.neckNameBtn = neckNameBtn;
    this.nickname = nickname;
    this.titleBar = titleBar;
    this.userAddressBtn = userAddressBtn;
    this.userAddressTv = userAddressTv;
    this.userAgreementBtn = userAgreementBtn;
    this.userAlterPasswordBtn = userAlterPasswordBtn;
    this.userAlterPhoneBtn = userAlterPhoneBtn;
    this.userBioBtn = userBioBtn;
    this.userBioTv = userBioTv;
    this.userBirthdayBtn = userBirthdayBtn;
    this.userBirthdayTv = userBirthdayTv;
    this.userDisclaimersBtn = userDisclaimersBtn;
    this.userEmailTv = userEmailTv;
    this.userEmailView = userEmailView;
    this.userIdTv = userIdTv;
    this.userLoginOutBtn = userLoginOutBtn;
    this.userLogoutBtn = userLogoutBtn;
    this.userPasswordTv = userPasswordTv;
    this.userPhoneTitle = userPhoneTitle;
    this.userPhoneTv = userPhoneTv;
    this.userPrivacyBtn = userPrivacyBtn;
    this.userSchoolBtn = userSchoolBtn;
    this.userSchoolTv = userSchoolTv;
    this.userSexBtn = userSexBtn;
    this.userSexTv = userSexTv;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; a caller that adds it somewhere later must supply those itself.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw a NullPointerException before bind runs.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. The parent still
    // supplies layout parameters for the root, and the call returns the layout's own root rather
    // than the parent, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflation, so in both branches the same root view goes on to
      // bind.
      parent.addView(root);
    }
    // A layout lacking any expected id fails here with the exception from bind, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as long as the passed view is this layout's root
   * ConstraintLayout. Lookups run in field order, so if both nickname and title_bar are missing,
   * the message names nickname, the one checked first.
   */
  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its resource id left in 'id'.
    int id;
    // The labelled block lets every failed lookup jump to the one shared error path below instead
    // of repeating the throw thirty times; the code after the block is reached only through a
    // break.
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null rather than throwing when no view with the id is found, and
      // each null check below depends on that.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_change_img;
      ShapeTextView btnChangeImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeImg == null) {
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

      id = R.id.user_address_btn;
      LinearLayout userAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAddressBtn == null) {
        break missingId;
      }

      id = R.id.user_address_tv;
      TextView userAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (userAddressTv == null) {
        break missingId;
      }

      id = R.id.user_agreement_btn;
      LinearLayout userAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBtn == null) {
        break missingId;
      }

      id = R.id.user_alter_password_btn;
      LinearLayout userAlterPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAlterPasswordBtn == null) {
        break missingId;
      }

      id = R.id.user_alter_phone_btn;
      LinearLayout userAlterPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAlterPhoneBtn == null) {
        break missingId;
      }

      id = R.id.user_bio_btn;
      LinearLayout userBioBtn = ViewBindings.findChildViewById(rootView, id);
      if (userBioBtn == null) {
        break missingId;
      }

      id = R.id.user_bio_tv;
      TextView userBioTv = ViewBindings.findChildViewById(rootView, id);
      if (userBioTv == null) {
        break missingId;
      }

      id = R.id.user_birthday_btn;
      LinearLayout userBirthdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (userBirthdayBtn == null) {
        break missingId;
      }

      id = R.id.user_birthday_tv;
      TextView userBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (userBirthdayTv == null) {
        break missingId;
      }

      id = R.id.user_disclaimers_btn;
      LinearLayout userDisclaimersBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDisclaimersBtn == null) {
        break missingId;
      }

      id = R.id.user_email_tv;
      TextView userEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTv == null) {
        break missingId;
      }

      id = R.id.user_email_view;
      LinearLayout userEmailView = ViewBindings.findChildViewById(rootView, id);
      if (userEmailView == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_login_out_btn;
      TextView userLoginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (userLoginOutBtn == null) {
        break missingId;
      }

      id = R.id.user_logout_btn;
      LinearLayout userLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (userLogoutBtn == null) {
        break missingId;
      }

      id = R.id.user_password_tv;
      TextView userPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordTv == null) {
        break missingId;
      }

      id = R.id.user_phone_title;
      TextView userPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTitle == null) {
        break missingId;
      }

      id = R.id.user_phone_tv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      id = R.id.user_privacy_btn;
      LinearLayout userPrivacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyBtn == null) {
        break missingId;
      }

      id = R.id.user_school_btn;
      LinearLayout userSchoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (userSchoolBtn == null) {
        break missingId;
      }

      id = R.id.user_school_tv;
      TextView userSchoolTv = ViewBindings.findChildViewById(rootView, id);
      if (userSchoolTv == null) {
        break missingId;
      }

      id = R.id.user_sex_btn;
      LinearLayout userSexBtn = ViewBindings.findChildViewById(rootView, id);
      if (userSexBtn == null) {
        break missingId;
      }

      id = R.id.user_sex_tv;
      TextView userSexTv = ViewBindings.findChildViewById(rootView, id);
      if (userSexTv == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded. The cast of rootView happens last, so a
      // root of the wrong type with every id present throws ClassCastException here.
      return new SettingActivityBinding((ConstraintLayout) rootView, avatar, btnChangeImg, flAvatar,
          meBackground, neckNameBtn, nickname, titleBar, userAddressBtn, userAddressTv,
          userAgreementBtn, userAlterPasswordBtn, userAlterPhoneBtn, userBioBtn, userBioTv,
          userBirthdayBtn, userBirthdayTv, userDisclaimersBtn, userEmailTv, userEmailView, userIdTv,
          userLoginOutBtn, userLogoutBtn, userPasswordTv, userPhoneTitle, userPhoneTv,
          userPrivacyBtn, userSchoolBtn, userSchoolTv, userSexBtn, userSexTv);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so when only
    // the last lookup fails the message ends in :id/user_sex_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
