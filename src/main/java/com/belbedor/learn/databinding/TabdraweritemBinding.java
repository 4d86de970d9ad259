/*
 * Binds the tabdraweritem layout: a LinearLayout root and one required ShapeTextView, stvLabs.
 * bind looks up stvLabs and, if it is missing, throws with that id's resource name. Otherwise it
 * casts the root and returns the binding.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class TabdraweritemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView stvLabs;

  private TabdraweritemBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView stvLabs) {
    this.rootView = rootView;
    this.stvLabs = stvLabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabdraweritemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the LinearLayout root without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabdraweritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater so it returns this root; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tabdraweritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabdraweritemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is kept even for a single lookup. A missing stv_labs exits it with id set
    // to R.id.stv_labs.
    missingId: {
      id = R.id.stv_labs;
      ShapeTextView stvLabs = ViewBindings.findChildViewById(rootView, id);
      if (stvLabs == null) {
        break missingId;
      }

      // The root cast runs only after stv_labs is found, so a wrong root type shows up as
      // ClassCastException only when the child exists.
      return new TabdraweritemBinding((LinearLayout) rootView, stvLabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
