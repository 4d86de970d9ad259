/*
 * Builds the popup_bottom_list layout through inflate and passes it to bind. bind resolves the
 * empty view, the close text and the RecyclerView in that order, then stores them with the
 * LinearLayout root in final fields.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

/**
 * Handles to the empty view, the close text and the list of popup_bottom_list. Only bind creates
 * an instance, after all lookups succeed, so no field is null.
 */
public final class PopupBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final TextView popupCloseBtn;

  @NonNull
  public final RecyclerView popupListRv;

  private PopupBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listDataEmpty, @NonNull TextView popupCloseBtn,
      @NonNull RecyclerView popupListRv) {
    this.rootView = rootView;
    this.listDataEmpty = listDataEmpty;
    this.popupCloseBtn = popupCloseBtn;
    this.popupListRv = popupListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it turn the root's layout attributes into LayoutParams
    // without attaching; addView runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set. For example, if popup_close_btn and
    // popup_list_rv are both missing, only popup_close_btn is reported.
    missingId: {
      id = R.id.list_data_empty;
      // The generic lookup casts to LinearLayout, so a view with this id of another class throws
      // ClassCastException rather than counting as missing.
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.popup_close_btn;
      TextView popupCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseBtn == null) {
        break missingId;
      }

      id = R.id.popup_list_rv;
      RecyclerView popupListRv = ViewBindings.findChildViewById(rootView, id);
      if (popupListRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups passed.
      return new PopupBottomListBinding((LinearLayout) rootView, listDataEmpty, popupCloseBtn,
          popupListRv);
    }
    // getResourceName turns the stored id into its package:type/entry name; an id with no name
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
