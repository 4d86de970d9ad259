/*
 * Binds the views of the item_super_zimu_video_common layout to typed final fields, so callers can
 * work with the buttons, text views, progress bar and word list directly. Both inflate overloads
 * inflate the layout resource and pass the root to bind, and bind also accepts a tree inflated
 * elsewhere. bind looks up 24 required children in a fixed order and creates the instance only
 * after all of them are found. Otherwise it throws, naming the first id it could not find. Nothing
 * changes after construction, because every field is final and holds a view reference.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is then guaranteed non-null.
 */
public final class ItemSuperZimuVideoCommonBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout btnListen;

  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final LinearLayout btnRecord;

  @NonNull
  public final ImageView btnRecordImg;

  @NonNull
  public final TextView btnRecordTv;

  @NonNull
  public final ShapeTextView btnSpeed;

  @NonNull
  public final ImageView ivGenduXuanzhong;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView ivVoiceTv;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llPlayView;

  @NonNull
  public final ShapeLinearLayout llResultWrap;

  /**
   * bind does not look this one up by id: it is the root view cast to ShapeLinearLayout, so it is
   * identical to getRoot().
   */
  @NonNull
  public final ShapeLinearLayout llRootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind only finds this list; nothing here gives it an adapter or a layout manager, so the code
   * using the binding must supply both before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvEnWords;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCnText;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvEnText;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRangeTime;

  @NonNull
  public final TextView tvScore;

  /**
   * The constructor only copies references; bind has checked every argument before it calls the
   * constructor.
   */
  private ItemSuperZimuVideoCommonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull LinearLayout btnListen, @NonNull LinearLayout btnPlay,
      @NonNull LinearLayout btnRecord, @NonNull ImageView btnRecordImg,
      @NonNull TextView btnRecordTv, @NonNull ShapeTextView btnSpeed,
      @NonNull ImageView ivGenduXuanzhong, @NonNull ImageView ivPlay, @NonNull ImageView ivVoice,
      @NonNull TextView ivVoiceTv, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llPlayView, @NonNull ShapeLinearLayout llResultWrap,
      @NonNull ShapeLinearLayout llRootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvEnWords, @NonNull TextView tvAccuracy, @NonNull TextView tvCnText,
      @NonNull TextView tvCompletion, @NonNull TextView tvEnText, @NonNull TextView tvFluency,
      @NonNull TextView tvPlayTime, @NonNull TextView tvRangeTime, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnListen = btnListen;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnRecordImg = btnRecordImg;
    this.btnRecordTv = btnRecordTv;
    this.btnSpeed = btnSpeed;
    this.ivGenduXuanzhong = ivGenduXuanzhong;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.ivVoiceTv = ivVoiceTv;
    this.llBottomView = llBottomView;
    this.llPlayView = llPlayView;
    this.llResultWrap = llResultWrap;
    this.llRootView = llRootView;
    this.progressBar = progressBar;
    this.rvEnWords = rvEnWords;
    this.tvAccuracy = tvAccuracy;
    this.tvCnText = tvCnText;
    this.tvCompletion = tvCompletion;
    this.tvEnText = tvEnText;
    this.tvFluency = tvFluency;
    this.tvPlayTime = tvPlayTime;
    this.tvRangeTime = tvRangeTime;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes produce no layout params; prefer
   * the three-argument overload when a container is known.
   */
  @NonNull
  public static ItemSuperZimuVideoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params, because the inflater is always told not to
   * attach. The view is added manually when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static ItemSuperZimuVideoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_zimu_video_common, parent, false);
    // Adding the view here, rather than letting LayoutInflater attach it, keeps root as the
    // inflated item instead of the parent, and bind depends on that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so a break leaves it holding the view that is missing.
   * Example: if rv_en_words is absent, the 15 lookups before it succeed, id stays
   * R.id.rv_en_words, and the thrown message carries that resource name. A view whose class does
   * not match its field throws ClassCastException at the assignment instead.
   */
  @NonNull
  public static ItemSuperZimuVideoCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById looks only below rootView and skips rootView itself, so the root is
      // taken by a cast rather than by id.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_listen;
      LinearLayout btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_record;
      LinearLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_img;
      ImageView btnRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordImg == null) {
        break missingId;
      }

      id = R.id.btn_record_tv;
      TextView btnRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordTv == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      ShapeTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.iv_gendu_xuanzhong;
      ImageView ivGenduXuanzhong = ViewBindings.findChildViewById(rootView, id);
      if (ivGenduXuanzhong == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_tv;
      TextView ivVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTv == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_play_view;
      LinearLayout llPlayView = ViewBindings.findChildViewById(rootView, id);
      if (llPlayView == null) {
        break missingId;
      }

      id = R.id.ll_result_wrap;
      ShapeLinearLayout llResultWrap = ViewBindings.findChildViewById(rootView, id);
      if (llResultWrap == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ShapeLinearLayout causes
      // ClassCastException here, but only after the 14 lookups above have succeeded.
      ShapeLinearLayout llRootView = (ShapeLinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_en_words;
      RecyclerView rvEnWords = ViewBindings.findChildViewById(rootView, id);
      if (rvEnWords == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_cn_text;
      TextView tvCnText = ViewBindings.findChildViewById(rootView, id);
      if (tvCnText == null) {
        break missingId;
      }

      id = R.id.tv_completion;
      TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tv_en_text;
      TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnText == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_range_time;
      TextView tvRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view; the root is cast once more for the
      // private rootView field.
      return new ItemSuperZimuVideoCommonBinding((ShapeLinearLayout) rootView, btnDelete, btnListen,
          btnPlay, btnRecord, btnRecordImg, btnRecordTv, btnSpeed, ivGenduXuanzhong, ivPlay,
          ivVoice, ivVoiceTv, llBottomView, llPlayView, llResultWrap, llRootView, progressBar,
          rvEnWords, tvAccuracy, tvCnText, tvCompletion, tvEnText, tvFluency, tvPlayTime,
          tvRangeTime, tvScore);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; an id
    // without a name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller either gets every view or gets an exception, never a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
