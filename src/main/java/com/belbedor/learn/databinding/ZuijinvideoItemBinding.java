/*
 * Wraps the zuijinvideo_item layout by inflating it or taking an existing view, resolving seven
 * child views by id and exposing them as final fields with the LinearLayout root. Both inflate
 * overloads funnel into bind, so an instance exists only after every child was found. The first
 * missing child stops the lookup and raises an exception naming its resource id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ZuijinvideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZuijinIcon;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final ShapeTextView stvStudyCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvShiting;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for view_line.
   */
  @NonNull
  public final View viewLine;

  private ZuijinvideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZuijinIcon,
      @NonNull ShapeImageView sivAvatar, @NonNull ShapeTextView stvStudyCount,
      @NonNull TextView tvName, @NonNull ShapeTextView tvShiting, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivZuijinIcon = ivZuijinIcon;
    this.sivAvatar = sivAvatar;
    this.stvStudyCount = stvStudyCount;
    this.tvName = tvName;
    this.tvShiting = tvShiting;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuijinvideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuijinvideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so bind receives the layout's own
    // root rather than the parent, which inflate with true would return.
    View root = inflater.inflate(R.layout.zuijinvideo_item, parent, false);
    // Passing true with a null parent fails at addView, so callers attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuijinvideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was missing, so only
    // the throw below runs on a miss. Checks follow field order: with tv_time absent, the five
    // earlier children resolve and the message names tv_time, even if view_line is also missing.
    missingId: {
      id = R.id.iv_zuijin_icon;
      ImageView ivZuijinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZuijinIcon == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      // ShapeImageView and ShapeTextView children are found by the same generic lookup, so the
      // view at each id must be of that class.
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.stv_study_count;
      ShapeTextView stvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (stvStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shiting;
      ShapeTextView tvShiting = ViewBindings.findChildViewById(rootView, id);
      if (tvShiting == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type ends in ClassCastException after
      // all seven children were found.
      return new ZuijinvideoItemBinding((LinearLayout) rootView, ivZuijinIcon, sivAvatar,
          stvStudyCount, tvName, tvShiting, tvTime, viewLine);
    }
    // The numeric id is turned into its package:type/name form, so the exception message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
