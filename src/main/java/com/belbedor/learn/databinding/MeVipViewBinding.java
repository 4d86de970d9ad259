/*
 * Binds the me_vip_view layout: a ConstraintLayout root with two TextViews, a ShapeButton and an
 * AppCompatImageView, each held in a public final field. Both inflate overloads end in bind. bind
 * resolves the four children by id in the order end_time, open_btn, vip_background, vip_name and
 * throws on the first one that is missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;

public final class MeVipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTime;

  /**
   * Typed as ShapeButton, so the view with id open_btn must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final AppCompatImageView vipBackground;

  @NonNull
  public final TextView vipName;

  private MeVipViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTime,
      @NonNull ShapeButton openBtn, @NonNull AppCompatImageView vipBackground,
      @NonNull TextView vipName) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.openBtn = openBtn;
    this.vipBackground = vipBackground;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeVipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeVipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attachToParent true needs a
    // non-null parent for the addView below.
    android.view.View root = inflater.inflate(R.layout.me_vip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeVipViewBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id then names the missing view. For
    // example, it holds R.id.vip_background when end_time and open_btn were found but the image
    // was not.
    missingId: {
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ShapeButton openBtn = rootView.findViewById(id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.vip_background;
      AppCompatImageView vipBackground = rootView.findViewById(id);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = rootView.findViewById(id);
      if (vipName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new MeVipViewBinding((ConstraintLayout) rootView, endTime, openBtn, vipBackground,
          vipName);
    }
    // The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
