/*
 * Binds the equipment list row layout, whose root is a ShapeLinearLayout, to typed fields for an
 * icon, a title, a description and a shape text button. inflate creates the row and passes its
 * root to bind, and callers holding an already inflated view may call bind directly. bind looks up
 * the four children in order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the ShapeLinearLayout type, so
 * callers need no cast to reach it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class EquipmentManagementItemBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final TextView equipmentItemDesc;

    @NonNull
    public final ImageView equipmentItemIcon;

    /**
     * Typed as ShapeTextView, so the view with id equipment_item_out_btn must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ShapeTextView equipmentItemOutBtn;

    @NonNull
    public final TextView equipmentItemTitle;

    private EquipmentManagementItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView equipmentItemDesc,
            @NonNull ImageView equipmentItemIcon, @NonNull ShapeTextView equipmentItemOutBtn,
            @NonNull TextView equipmentItemTitle) {
        this.rootView = rootView;
        this.equipmentItemDesc = equipmentItemDesc;
        this.equipmentItemIcon = equipmentItemIcon;
        this.equipmentItemOutBtn = equipmentItemOutBtn;
        this.equipmentItemTitle = equipmentItemTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EquipmentManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row root gets no layout params from a container. The
        // three-argument form with a parent lets the inflater supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquipmentManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attaching is done by hand below, and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.equipment_management_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EquipmentManagementItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out and is reported below.
        int id;
        // Lookups go description, icon, out button, title. For example, if only
        // equipment_item_icon is missing, the block exits after the second lookup and the message
        // names that id.
        missingId: {
            id = R.id.equipment_item_desc;
            TextView equipmentItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (equipmentItemDesc == null) {
                break missingId;
            }

            id = R.id.equipment_item_icon;
            ImageView equipmentItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (equipmentItemIcon == null) {
                break missingId;
            }

            id = R.id.equipment_item_out_btn;
            ShapeTextView equipmentItemOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (equipmentItemOutBtn == null) {
                break missingId;
            }

            id = R.id.equipment_item_title;
            TextView equipmentItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (equipmentItemTitle == null) {
                break missingId;
            }

            // The cast requires the row root to be a ShapeLinearLayout; a different root type
            // throws ClassCastException here.
            return new EquipmentManagementItemBinding((ShapeLinearLayout) rootView, equipmentItemDesc,
                    equipmentItemIcon, equipmentItemOutBtn, equipmentItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
