/*
 * Binds the xpopvideo_select_item layout, a LinearLayout root holding one TextView named tv_xpop.
 * The inflate overloads create the root and pass it to bind. bind either finds that TextView and
 * builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class XpopvideoSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvXpop;

  private XpopvideoSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvXpop) {
    this.rootView = rootView;
    this.tvXpop = tvXpop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopvideoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopvideoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopvideo_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopvideoSelectItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // There is just one lookup here, so the only id this block can report is tv_xpop.
    missingId: {
      id = R.id.tv_xpop;
      TextView tvXpop = ViewBindings.findChildViewById(rootView, id);
      if (tvXpop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new XpopvideoSelectItemBinding((LinearLayout) rootView, tvXpop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
