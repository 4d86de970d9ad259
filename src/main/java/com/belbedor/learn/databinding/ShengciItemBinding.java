/*
 * Binds the shengci item layout, whose root is a RelativeLayout, to six child views: a
 * FlexboxLayout, three TextViews and two ShapeTextViews. The inflate overloads inflate without
 * attaching, add the root to the parent only on request, and pass it to bind. The root itself is
 * also exposed as the public field shengciRoot. So bind casts the root up front, then checks the
 * six child ids in order and throws with the name of the first one missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ShengciItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than by an id
   * lookup, so it can never be the reason bind fails.
   */
  @NonNull
  public final RelativeLayout shengciRoot;

  @NonNull
  public final FlexboxLayout symbolWrap;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDown;

  @NonNull
  public final TextView tvShortDesc;

  @NonNull
  public final ShapeTextView tvUkVoice;

  @NonNull
  public final ShapeTextView tvUsVoice;

  private ShengciItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shengciRoot, @NonNull FlexboxLayout symbolWrap,
      @NonNull TextView tvContent, @NonNull TextView tvContentDown,
      @NonNull TextView tvShortDesc, @NonNull ShapeTextView tvUkVoice,
      @NonNull ShapeTextView tvUsVoice) {
    this.rootView = rootView;
    this.shengciRoot = shengciRoot;
    this.symbolWrap = symbolWrap;
    this.tvContent = tvContent;
    this.tvContentDown = tvContentDown;
    this.tvShortDesc = tvShortDesc;
    this.tvUkVoice = tvUkVoice;
    this.tvUsVoice = tvUsVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShengciItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShengciItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shengci_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShengciItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its resource id left in 'id'.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, even if every child id is present.
      RelativeLayout shengciRoot = (RelativeLayout) rootView;

      // Lookups follow this order, so with tv_content and tv_us_voice both absent, the message
      // names tv_content.
      id = R.id.symbol_wrap;
      FlexboxLayout symbolWrap = ViewBindings.findChildViewById(rootView, id);
      if (symbolWrap == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_down;
      TextView tvContentDown = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDown == null) {
        break missingId;
      }

      id = R.id.tv_short_desc;
      TextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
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

      // rootView is cast a second time here and passed alongside shengciRoot, so both constructor
      // arguments are the same view.
      return new ShengciItemBinding((RelativeLayout) rootView, shengciRoot, symbolWrap, tvContent,
          tvContentDown, tvShortDesc, tvUkVoice, tvUsVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
