/*
 * Turns the add-address layout into a typed object whose public fields point straight at its
 * views, so callers skip their own lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up eight child views in a fixed order and builds the binding only when
 * all of them are present. If one is absent, it throws an exception naming that view's id, so a
 * layout that drops or renames an id fails at bind time.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.widget.view.ClearEditText;

/**
 * Holds one final reference per bound view. Only bind creates instances, after checking every view
 * exists.
 */
public final class AddAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout addAddress;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ClearEditText detailAddressEt;

  @NonNull
  public final AppCompatImageView femaleIv;

  @NonNull
  public final AppCompatImageView maleIv;

  @NonNull
  public final ClearEditText nameEt;

  @NonNull
  public final ClearEditText phoneEt;

  /**
   * Private, so bind is the only caller, and every argument has already been found non-null.
   */
  private AddAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout addAddress, @NonNull TextView addressTv,
      @NonNull ShapeButton btnSave, @NonNull ClearEditText detailAddressEt,
      @NonNull AppCompatImageView femaleIv, @NonNull AppCompatImageView maleIv,
      @NonNull ClearEditText nameEt, @NonNull ClearEditText phoneEt) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressTv = addressTv;
    this.btnSave = btnSave;
    this.detailAddressEt = detailAddressEt;
    this.femaleIv = femaleIv;
    this.maleIv = maleIv;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters for the root, while
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.add_address_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAddressActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // The first absent view in this order is the one reported. For example, if address_tv is
    // missing but add_address is found, id still holds R.id.address_tv when the block is left.
    missingId: {
      id = R.id.add_address;
      ShapeLinearLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.detail_address_et;
      ClearEditText detailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEt == null) {
        break missingId;
      }

      id = R.id.female_iv;
      AppCompatImageView femaleIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.male_iv;
      AppCompatImageView maleIv = ViewBindings.findChildViewById(rootView, id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.name_et;
      ClearEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when all eight children were found.
      return new AddAddressActivityBinding((LinearLayout) rootView, addAddress, addressTv, btnSave,
          detailAddressEt, femaleIv, maleIv, nameEt, phoneEt);
    }
    // getResourceName returns the full form, for example com.belbedor.learn:id/add_address, so the
    // message names the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
