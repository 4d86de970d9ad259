/*
 * Binds the equipment management screen layout, which has a LinearLayout root, to typed fields for
 * a title bar, a text title and a list. inflate builds the view tree and hands its root to bind,
 * which can also be called directly on an existing tree. bind finds the three children in order.
 * It either returns a new binding holding them or throws a NullPointerException naming the first
 * id it did not find.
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

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;

public final class EquipmentManagementActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appManagementMaxNumTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as TitleBar, so the view with id title_bar_btn must be that class or a subclass;
     * otherwise the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final TitleBar titleBarBtn;

    private EquipmentManagementActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView appManagementMaxNumTitle, @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBarBtn) {
        this.rootView = rootView;
        this.appManagementMaxNumTitle = appManagementMaxNumTitle;
        this.recyclerView = recyclerView;
        this.titleBarBtn = titleBarBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EquipmentManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no layout params from a container and is left for the
        // caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquipmentManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done by hand afterwards. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.equipment_management_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EquipmentManagementActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out and is reported below.
        int id;
        // Order matters only for the error: a layout lacking recycler_view reports that id even if
        // title_bar_btn is also gone.
        missingId: {
            id = R.id.app_management_max_num_title;
            TextView appManagementMaxNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (appManagementMaxNumTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar_btn;
            TitleBar titleBarBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBtn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EquipmentManagementActivityBinding((LinearLayout) rootView, appManagementMaxNumTitle,
                    recyclerView, titleBarBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
