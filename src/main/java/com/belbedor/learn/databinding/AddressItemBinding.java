/*
 * Binds one address row's views so a list adapter can fill in the name, phone, address and edit
 * icon. inflate builds the row and passes its root to bind. bind finds four child views by id and
 * throws a NullPointerException naming the first one missing. The row's root LinearLayout is
 * exposed twice, as getRoot and as addressItemRoot.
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

import com.belbedor.learn.R;

/**
 * addressItemRoot and rootView refer to the same view, because bind passes the root for both.
 */
public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressAddress;

  @NonNull
  public final LinearLayout addressItemRoot;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final AppCompatImageView editBtn;

  private AddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressAddress,
      @NonNull LinearLayout addressItemRoot, @NonNull TextView addressName,
      @NonNull TextView addressPhone, @NonNull AppCompatImageView editBtn) {
    this.rootView = rootView;
    this.addressAddress = addressAddress;
    this.addressItemRoot = addressItemRoot;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows a parent is normally given with attachToParent false, so the row gets the
    // container's layout parameters without being added to it here.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // If address_phone is absent, the name and address lookups have already passed and id holds
    // R.id.address_phone at the break.
    missingId: {
      id = R.id.address_address;
      TextView addressAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressAddress == null) {
        break missingId;
      }

      // No lookup happens for this field: the root itself is cast, so the row's root must be a
      // LinearLayout or this line throws ClassCastException.
      LinearLayout addressItemRoot = (LinearLayout) rootView;

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_phone;
      TextView addressPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressPhone == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as addressItemRoot.
      return new AddressItemBinding((LinearLayout) rootView, addressAddress, addressItemRoot,
          addressName, addressPhone, editBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
