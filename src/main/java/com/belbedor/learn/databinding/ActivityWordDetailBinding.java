/*
 * Binds the word-detail layout to a collect icon, two text views and two shaped voice text views
 * under a LinearLayout root. inflate loads R.layout.activity_word_detail, attaches it to a parent
 * only when asked, and passes the root to bind. bind resolves the five children in order and
 * throws with the first id it cannot find. A returned binding therefore always has all five fields
 * set.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ActivityWordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvUkVoice and tvUsVoice are typed as ShapeTextView, so bind fails with a ClassCastException if
   * either id in the XML is bound to a different view class.
   */
  @NonNull
  public final ShapeTextView tvUkVoice;

  @NonNull
  public final ShapeTextView tvUsVoice;

  private ActivityWordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull ShapeTextView tvUkVoice,
      @NonNull ShapeTextView tvUsVoice) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvUkVoice = tvUkVoice;
    this.tvUsVoice = tvUsVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The manual addView
    // attaches it instead and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_uk_voice;
      ShapeTextView tvUkVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUkVoice == null) {
        break missingId;
      }

      id = R.id.tv_us_voice;
      ShapeTextView tvUsVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsVoice == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root cast to LinearLayout fails if the layout's root
      // element has a different type.
      return new ActivityWordDetailBinding((LinearLayout) rootView, ivCollect, tvContent, tvDesc,
          tvUkVoice, tvUsVoice);
    }
    // If the collect icon is present but tv_content is not, the search stops at the second lookup
    // and the message ends with id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
