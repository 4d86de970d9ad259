/*
 * Binds the day_sentence_album_dialog layout, whose RelativeLayout root holds buttons, icons, text
 * views, a RecyclerView and a SmartRefreshLayout. inflate creates the view tree and hands its root
 * to bind. bind looks up each required child by ID in a fixed sequence and returns a binding only
 * when all sixteen lookups succeed; the first miss aborts with an exception naming that ID. One
 * field, daySentenceAlbumCloseBtn, is not looked up at all but is the root itself, so getRoot and
 * that field return the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DaySentenceAlbumDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout daySentenceAlbumAudioBtn;

  @NonNull
  public final ImageView daySentenceAlbumAudioIcon;

  @NonNull
  public final TextView daySentenceAlbumAudioMyTvView;

  @NonNull
  public final LinearLayout daySentenceAlbumAudioMyView;

  @NonNull
  public final TextView daySentenceAlbumAudioName;

  @NonNull
  public final TextView daySentenceAlbumAudioNewView;

  @NonNull
  public final ShapeTextView daySentenceAlbumAudioReadBtn;

  @NonNull
  public final TextView daySentenceAlbumAudioTime;

  @NonNull
  public final TextView daySentenceAlbumAudioTotalNum;

  /**
   * Assigned from the root view in bind, not found by ID, so it is always identical to rootView.
   */
  @NonNull
  public final RelativeLayout daySentenceAlbumCloseBtn;

  @NonNull
  public final LinearLayout daySentenceAlbumEmpty;

  @NonNull
  public final LinearLayout daySentenceAlbumLikeBtn;

  @NonNull
  public final ImageView daySentenceAlbumLikeIcon;

  @NonNull
  public final TextView daySentenceAlbumLikeNum;

  @NonNull
  public final ShapeLinearLayout daySentenceAlbumView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private and called only from bind after every lookup returned non-null. Parameters are
   * positional and several share a type (nine TextView and LinearLayout arguments), so reordering
   * them in bind would compile yet wire the wrong views to the fields.
   */
  private DaySentenceAlbumDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout daySentenceAlbumAudioBtn,
      @NonNull ImageView daySentenceAlbumAudioIcon,
      @NonNull TextView daySentenceAlbumAudioMyTvView,
      @NonNull LinearLayout daySentenceAlbumAudioMyView,
      @NonNull TextView daySentenceAlbumAudioName, @NonNull TextView daySentenceAlbumAudioNewView,
      @NonNull ShapeTextView daySentenceAlbumAudioReadBtn,
      @NonNull TextView daySentenceAlbumAudioTime,
      @NonNull TextView daySentenceAlbumAudioTotalNum,
      @NonNull RelativeLayout daySentenceAlbumCloseBtn,
      @NonNull LinearLayout daySentenceAlbumEmpty,
      @NonNull LinearLayout daySentenceAlbumLikeBtn, @NonNull ImageView daySentenceAlbumLikeIcon,
      @NonNull TextView daySentenceAlbumLikeNum, @NonNull ShapeLinearLayout daySentenceAlbumView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.daySentenceAlbumAudioBtn = daySentenceAlbumAudioBtn;
    this.daySentenceAlbumAudioIcon = daySentenceAlbumAudioIcon;
    this.daySentenceAlbumAudioMyTvView = daySentenceAlbumAudioMyTvView;
    this.daySentenceAlbumAudioMyView = daySentenceAlbumAudioMyView;
    this.daySentenceAlbumAudioName = daySentenceAlbumAudioName;
    this.daySentenceAlbumAudioNewView = daySentenceAlbumAudioNewView;
    this.daySentenceAlbumAudioReadBtn = daySentenceAlbumAudioReadBtn;
    this.daySentenceAlbumAudioTime = daySentenceAlbumAudioTime;
    this.daySentenceAlbumAudioTotalNum = daySentenceAlbumAudioTotalNum;
    this.daySentenceAlbumCloseBtn = daySentenceAlbumCloseBtn;
    this.daySentenceAlbumEmpty = daySentenceAlbumEmpty;
    this.daySentenceAlbumLikeBtn = daySentenceAlbumLikeBtn;
    this.daySentenceAlbumLikeIcon = daySentenceAlbumLikeIcon;
    this.daySentenceAlbumLikeNum = daySentenceAlbumLikeNum;
    this.daySentenceAlbumView = daySentenceAlbumView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySentenceAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated RelativeLayout itself. Attaching
    // is done manually, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.day_sentence_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySentenceAlbumDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each step first stores the ID in id, then looks it up, so the labeled block can break out
      // with id naming exactly the view that was absent.
      id = R.id.day_sentence_album_audio_btn;
      // findChildViewById is generic, so the assignment casts to ShapeLinearLayout. A view with
      // this ID but another type throws ClassCastException instead of being reported as missing.
      ShapeLinearLayout daySentenceAlbumAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_icon;
      ImageView daySentenceAlbumAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioIcon == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_my_tv_view;
      TextView daySentenceAlbumAudioMyTvView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioMyTvView == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_my_view;
      LinearLayout daySentenceAlbumAudioMyView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioMyView == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_name;
      TextView daySentenceAlbumAudioName = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioName == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_new_view;
      TextView daySentenceAlbumAudioNewView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioNewView == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_read_btn;
      ShapeTextView daySentenceAlbumAudioReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioReadBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_time;
      TextView daySentenceAlbumAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioTime == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_audio_total_num;
      TextView daySentenceAlbumAudioTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumAudioTotalNum == null) {
        break missingId;
      }

      // No ID is assigned before this step, because the root cannot be absent. If the root is not
      // a RelativeLayout, this cast throws before the remaining lookups run.
      RelativeLayout daySentenceAlbumCloseBtn = (RelativeLayout) rootView;

      // Lookups resume here. If an earlier view was found but this one is missing, the error names
      // day_sentence_album_empty.
      id = R.id.day_sentence_album_empty;
      LinearLayout daySentenceAlbumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumEmpty == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_like_btn;
      LinearLayout daySentenceAlbumLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumLikeBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_like_icon;
      ImageView daySentenceAlbumLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumLikeIcon == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_like_num;
      TextView daySentenceAlbumLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumLikeNum == null) {
        break missingId;
      }

      id = R.id.day_sentence_album_view;
      ShapeLinearLayout daySentenceAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceAlbumView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup. A binding is returned only after it also succeeds, so a layout
      // lacking smart_refresh never yields a partial binding.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same RelativeLayout already
      // stored in daySentenceAlbumCloseBtn.
      return new DaySentenceAlbumDialogBinding((RelativeLayout) rootView, daySentenceAlbumAudioBtn,
          daySentenceAlbumAudioIcon, daySentenceAlbumAudioMyTvView, daySentenceAlbumAudioMyView,
          daySentenceAlbumAudioName, daySentenceAlbumAudioNewView, daySentenceAlbumAudioReadBtn,
          daySentenceAlbumAudioTime, daySentenceAlbumAudioTotalNum, daySentenceAlbumCloseBtn,
          daySentenceAlbumEmpty, daySentenceAlbumLikeBtn, daySentenceAlbumLikeIcon,
          daySentenceAlbumLikeNum, daySentenceAlbumView, recyclerView, smartRefresh);
    }
    // Only reached through a break, with id holding the ID of the first missing view. For example,
    // a missing recycler_view gives a message ending in its resource name,
    // package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
