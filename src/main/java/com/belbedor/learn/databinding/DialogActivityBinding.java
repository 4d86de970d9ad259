/*
 * Binds the dialog_activity layout, a LinearLayout holding nineteen AppCompatButton children, to
 * one final field per button. The inflate overloads create the tree from that layout and delegate
 * to bind. bind looks each button id up under the root in a fixed order, stops at the first one
 * not found and throws with that id's resource name. Otherwise it casts the root to LinearLayout
 * and passes all nineteen buttons to the private constructor, so a returned binding never holds a
 * null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class DialogActivityBinding implements ViewBinding {
  /**
   * The root as passed to bind, cast to LinearLayout. The cast happens only after all nineteen
   * lookups succeed, so a missing button is reported before a wrong root type, which throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field from here down is an AppCompatButton; a view with one of these ids that is not an
   * AppCompatButton makes bind throw ClassCastException when it is assigned.
   */
  @NonNull
  public final AppCompatButton btnDialogAddress;

  @NonNull
  public final AppCompatButton btnDialogBottomMenu;

  @NonNull
  public final AppCompatButton btnDialogCenterMenu;

  @NonNull
  public final AppCompatButton btnDialogCustom;

  @NonNull
  public final AppCompatButton btnDialogDate;

  @NonNull
  public final AppCompatButton btnDialogFailToast;

  @NonNull
  public final AppCompatButton btnDialogInput;

  @NonNull
  public final AppCompatButton btnDialogMessage;

  @NonNull
  public final AppCompatButton btnDialogMoreSelect;

  @NonNull
  public final AppCompatButton btnDialogMulti;

  @NonNull
  public final AppCompatButton btnDialogPay;

  @NonNull
  public final AppCompatButton btnDialogSafe;

  @NonNull
  public final AppCompatButton btnDialogShare;

  @NonNull
  public final AppCompatButton btnDialogSingleSelect;

  @NonNull
  public final AppCompatButton btnDialogSucceedToast;

  @NonNull
  public final AppCompatButton btnDialogTime;

  @NonNull
  public final AppCompatButton btnDialogUpdate;

  @NonNull
  public final AppCompatButton btnDialogWait;

  @NonNull
  public final AppCompatButton btnDialogWarnToast;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor just stores
   * references.
   */
  private DialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogAddress, @NonNull AppCompatButton btnDialogBottomMenu,
      @NonNull AppCompatButton btnDialogCenterMenu, @NonNull AppCompatButton btnDialogCustom,
      @NonNull AppCompatButton btnDialogDate, @NonNull AppCompatButton btnDialogFailToast,
      @NonNull AppCompatButton btnDialogInput, @NonNull AppCompatButton btnDialogMessage,
      @NonNull AppCompatButton btnDialogMoreSelect, @NonNull AppCompatButton btnDialogMulti,
      @NonNull AppCompatButton btnDialogPay, @NonNull AppCompatButton btnDialogSafe,
      @NonNull AppCompatButton btnDialogShare, @NonNull AppCompatButton btnDialogSingleSelect,
      @NonNull AppCompatButton btnDialogSucceedToast, @NonNull AppCompatButton btnDialogTime,
      @NonNull AppCompatButton btnDialogUpdate, @NonNull AppCompatButton btnDialogWait,
      @NonNull AppCompatButton btnDialogWarnToast) {
    this.rootView = rootView;
    this.btnDialogAddress = btnDialogAddress;
    this.btnDialogBottomMenu = btnDialogBottomMenu;
    this.btnDialogCenterMenu = btnDialogCenterMenu;
    this.btnDialogCustom = btnDialogCustom;
    this.btnDialogDate = btnDialogDate;
    this.btnDialogFailToast = btnDialogFailToast;
    this.btnDialogInput = btnDialogInput;
    this.btnDialogMessage = btnDialogMessage;
    this.btnDialogMoreSelect = btnDialogMoreSelect;
    this.btnDialogMulti = btnDialogMulti;
    this.btnDialogPay = btnDialogPay;
    this.btnDialogSafe = btnDialogSafe;
    this.btnDialogShare = btnDialogShare;
    this.btnDialogSingleSelect = btnDialogSingleSelect;
    this.btnDialogSucceedToast = btnDialogSucceedToast;
    this.btnDialogTime = btnDialogTime;
    this.btnDialogUpdate = btnDialogUpdate;
    this.btnDialogWait = btnDialogWait;
    this.btnDialogWarnToast = btnDialogWarnToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received; exposing it as LinearLayout lets callers use LinearLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no LayoutParams to become;
    // the view receives defaults only when later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate returns the parent
    // rather than the layout root that bind must receive; the parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    // If this is true, parent must be non-null; addView on a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the button that was not found.
    int id;
    // A labeled block used as a forward jump: each of the nineteen checks can break out to the
    // throw, and full success returns from inside.
    missingId: {
      id = R.id.btn_dialog_address;
      // findChildViewById looks through the root's descendants, not the root. For a root that is
      // not a ViewGroup it returns null, and bind fails on btn_dialog_address.
      AppCompatButton btnDialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAddress == null) {
        break missingId;
      }

      id = R.id.btn_dialog_bottom_menu;
      AppCompatButton btnDialogBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogBottomMenu == null) {
        break missingId;
      }

      // Order decides the report. With btn_dialog_center_menu and btn_dialog_wait both absent, the
      // break occurs here and the message names only center_menu; wait is never looked up.
      id = R.id.btn_dialog_center_menu;
      AppCompatButton btnDialogCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCenterMenu == null) {
        break missingId;
      }

      id = R.id.btn_dialog_custom;
      AppCompatButton btnDialogCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustom == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date;
      AppCompatButton btnDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_fail_toast;
      AppCompatButton btnDialogFailToast = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogFailToast == null) {
        break missingId;
      }

      id = R.id.btn_dialog_input;
      AppCompatButton btnDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInput == null) {
        break missingId;
      }

      id = R.id.btn_dialog_message;
      AppCompatButton btnDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMessage == null) {
        break missingId;
      }

      id = R.id.btn_dialog_more_select;
      AppCompatButton btnDialogMoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMoreSelect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_multi;
      AppCompatButton btnDialogMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMulti == null) {
        break missingId;
      }

      id = R.id.btn_dialog_pay;
      AppCompatButton btnDialogPay = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPay == null) {
        break missingId;
      }

      id = R.id.btn_dialog_safe;
      AppCompatButton btnDialogSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSafe == null) {
        break missingId;
      }

      id = R.id.btn_dialog_share;
      AppCompatButton btnDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogShare == null) {
        break missingId;
      }

      id = R.id.btn_dialog_single_select;
      AppCompatButton btnDialogSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSingleSelect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_succeed_toast;
      AppCompatButton btnDialogSucceedToast = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSucceedToast == null) {
        break missingId;
      }

      id = R.id.btn_dialog_time;
      AppCompatButton btnDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTime == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update;
      AppCompatButton btnDialogUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUpdate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_wait;
      AppCompatButton btnDialogWait = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogWait == null) {
        break missingId;
      }

      id = R.id.btn_dialog_warn_toast;
      AppCompatButton btnDialogWarnToast = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogWarnToast == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups found a view.
      return new DialogActivityBinding((LinearLayout) rootView, btnDialogAddress, btnDialogBottomMenu,
          btnDialogCenterMenu, btnDialogCustom, btnDialogDate, btnDialogFailToast, btnDialogInput,
          btnDialogMessage, btnDialogMoreSelect, btnDialogMulti, btnDialogPay, btnDialogSafe,
          btnDialogShare, btnDialogSingleSelect, btnDialogSucceedToast, btnDialogTime,
          btnDialogUpdate, btnDialogWait, btnDialogWarnToast);
    }
    // Turns the failing id into its full name, such as com.belbedor.learn:id/btn_dialog_wait; an
    // id the resources cannot resolve makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus that name forms the message, so a layout edit that drops a button
    // shows up at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
