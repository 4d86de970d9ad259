/*
 * Binds the day_sentence_read_dialog layout, whose root is a RelativeLayout, to an object exposing
 * twenty-six public final view fields. Twenty-five are found by ID under the root, and
 * daySentenceReadCloseBtn is the root itself. inflate builds the view tree and passes it to bind.
 * bind walks the IDs in a fixed order and throws at the first one absent, naming it; otherwise it
 * passes every view to the private constructor. Two RecyclerViews, daySentenceReadEn and
 * recyclerView, are kept as separate fields.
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
import com.belbedor.learn.R;

/**
 * Only holds view references set once in the constructor; any dialog behaviour lives in whatever
 * code reads these fields.
 */
public final class DaySentenceReadDialogBinding implements ViewBinding {
  /**
   * The same object as daySentenceReadCloseBtn, since bind uses the root for both; getRoot and
   * that field return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView daySentenceReadAccuracy;

  /**
   * Not looked up by ID: bind casts the root to RelativeLayout and stores it here, so this field
   * and getRoot() refer to the same view. A listener set on it therefore covers the whole root
   * area unless children consume the touch.
   */
  @NonNull
  public final RelativeLayout daySentenceReadCloseBtn;

  @NonNull
  public final ImageView daySentenceReadCloseImgBtn;

  @NonNull
  public final TextView daySentenceReadCn;

  @NonNull
  public final TextView daySentenceReadCompletion;

  /**
   * One of two RecyclerView fields; this one is found under day_sentence_read_en, while
   * recyclerView uses the shared recycler_view ID.
   */
  @NonNull
  public final RecyclerView daySentenceReadEn;

  @NonNull
  public final TextView daySentenceReadFluency;

  @NonNull
  public final LinearLayout daySentenceReadListView;

  @NonNull
  public final LinearLayout daySentenceReadListenBtn;

  @NonNull
  public final ImageView daySentenceReadLookBtn;

  @NonNull
  public final ImageView daySentenceReadPlay;

  @NonNull
  public final LinearLayout daySentenceReadPlayBtn;

  @NonNull
  public final LinearLayout daySentenceReadPushBtn;

  @NonNull
  public final LinearLayout daySentenceReadRecordBtn;

  @NonNull
  public final ImageView daySentenceReadRecordImg;

  @NonNull
  public final TextView daySentenceReadRecordTv;

  /**
   * ShapeLinearLayout comes from the shape library; if the layout uses another class at this ID,
   * the unchecked cast in findChildViewById fails with ClassCastException during bind.
   */
  @NonNull
  public final ShapeLinearLayout daySentenceReadResultView;

  @NonNull
  public final TextView daySentenceReadScore;

  @NonNull
  public final LinearLayout daySentenceReadShareBtn;

  @NonNull
  public final LinearLayout daySentenceReadSuccessView;

  @NonNull
  public final TextView daySentenceReadTotalNum;

  /**
   * A second ShapeLinearLayout, looked up by day_sentence_read_view_btn; like
   * daySentenceReadResultView, its class must match the layout.
   */
  @NonNull
  public final ShapeLinearLayout daySentenceReadViewBtn;

  @NonNull
  public final ImageView daySentenceReadVoice;

  @NonNull
  public final TextView daySentenceReadVoiceTv;

  @NonNull
  public final LinearLayout llBottomView;

  /**
   * recycler_view is also used by the list activity layout; each binding searches only under its
   * own root, so the two do not collide.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private and positional: bind must pass the twenty-six views in exactly this order. Many
   * parameters share a type, such as several LinearLayouts and TextViews, so the compiler would
   * not catch a swapped argument.
   */
  private DaySentenceReadDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView daySentenceReadAccuracy,
      @NonNull RelativeLayout daySentenceReadCloseBtn,
      @NonNull ImageView daySentenceReadCloseImgBtn, @NonNull TextView daySentenceReadCn,
      @NonNull TextView daySentenceReadCompletion, @NonNull RecyclerView daySentenceReadEn,
      @NonNull TextView daySentenceReadFluency, @NonNull LinearLayout daySentenceReadListView,
      @NonNull LinearLayout daySentenceReadListenBtn, @NonNull ImageView daySentenceReadLookBtn,
      @NonNull ImageView daySentenceReadPlay, @NonNull LinearLayout daySentenceReadPlayBtn,
      @NonNull LinearLayout daySentenceReadPushBtn,
      @NonNull LinearLayout daySentenceReadRecordBtn,
      @NonNull ImageView daySentenceReadRecordImg, @NonNull TextView daySentenceReadRecordTv,
      @NonNull ShapeLinearLayout daySentenceReadResultView, @NonNull TextView daySentenceReadScore,
      @NonNull LinearLayout daySentenceReadShareBtn,
      @NonNull LinearLayout daySentenceReadSuccessView,
      @NonNull TextView daySentenceReadTotalNum,
      @NonNull ShapeLinearLayout daySentenceReadViewBtn, @NonNull ImageView daySentenceReadVoice,
      @NonNull TextView daySentenceReadVoiceTv, @NonNull LinearLayout llBottomView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.daySentenceReadAccuracy = daySentenceReadAccuracy;
    this.daySentenceReadCloseBtn = daySentenceReadCloseBtn;
    this.daySentenceReadCloseImgBtn = daySentenceReadCloseImgBtn;
    this.daySentenceReadCn = daySentenceReadCn;
    this.daySentenceReadCompletion = daySentenceReadCompletion;
    this.daySentenceReadEn = daySentenceReadEn;
    this.daySentenceReadFluency = daySentenceReadFluency;
    this.daySentenceReadListView = daySentenceReadListView;
    this.daySentenceReadListenBtn = daySentenceReadListenBtn;
    this.daySentenceReadLookBtn = daySentenceReadLookBtn;
    this.daySentenceReadPlay = daySentenceReadPlay;
    this.daySentenceReadPlayBtn = daySentenceReadPlayBtn;
    this.daySentenceReadPushBtn = daySentenceReadPushBtn;
    this.daySentenceReadRecordBtn = daySentenceReadRecordBtn;
    this.daySentenceReadRecordImg = daySentenceReadRecordImg;
    this.daySentenceReadRecordTv = daySentenceReadRecordTv;
    this.daySentenceReadResultView = daySentenceReadResultView;
    this.daySentenceReadScore = daySentenceReadScore;
    this.daySentenceReadShareBtn = daySentenceReadShareBtn;
    this.daySentenceReadSuccessView = daySentenceReadSuccessView;
    this.daySentenceReadTotalNum = daySentenceReadTotalNum;
    this.daySentenceReadViewBtn = daySentenceReadViewBtn;
    this.daySentenceReadVoice = daySentenceReadVoice;
    this.daySentenceReadVoiceTv = daySentenceReadVoiceTv;
    this.llBottomView = llBottomView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySentenceReadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root RelativeLayout gets no layout params from the XML until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceReadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind must receive
    // for the cast to RelativeLayout to hold.
    View root = inflater.inflate(R.layout.day_sentence_read_dialog, parent, false);
    // Attaching only after inflation keeps root pointing at the layout root rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySentenceReadDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order follows field order, and the first missing ID stops the block; for example, if
    // day_sentence_read_cn and day_sentence_read_score are both absent, the exception names only
    // day_sentence_read_cn.
    missingId: {
      id = R.id.day_sentence_read_accuracy;
      TextView daySentenceReadAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadAccuracy == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so id is not updated here and no missing-view
      // break can come from this step; a non-RelativeLayout root fails with ClassCastException
      // instead.
      RelativeLayout daySentenceReadCloseBtn = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that, on a break, it still names the view just
      // searched for.
      id = R.id.day_sentence_read_close_img_btn;
      ImageView daySentenceReadCloseImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadCloseImgBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_cn;
      TextView daySentenceReadCn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadCn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_completion;
      TextView daySentenceReadCompletion = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadCompletion == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_en;
      RecyclerView daySentenceReadEn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadEn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_fluency;
      TextView daySentenceReadFluency = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadFluency == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_list_view;
      LinearLayout daySentenceReadListView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadListView == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_listen_btn;
      LinearLayout daySentenceReadListenBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadListenBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_look_btn;
      ImageView daySentenceReadLookBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadLookBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_play;
      ImageView daySentenceReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadPlay == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_play_btn;
      LinearLayout daySentenceReadPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadPlayBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_push_btn;
      LinearLayout daySentenceReadPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadPushBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_record_btn;
      LinearLayout daySentenceReadRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadRecordBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_record_img;
      ImageView daySentenceReadRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadRecordImg == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_record_tv;
      TextView daySentenceReadRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadRecordTv == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_result_view;
      ShapeLinearLayout daySentenceReadResultView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadResultView == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_score;
      TextView daySentenceReadScore = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadScore == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_share_btn;
      LinearLayout daySentenceReadShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadShareBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_success_view;
      LinearLayout daySentenceReadSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadSuccessView == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_total_num;
      TextView daySentenceReadTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadTotalNum == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_view_btn;
      ShapeLinearLayout daySentenceReadViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadViewBtn == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_voice;
      ImageView daySentenceReadVoice = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadVoice == null) {
        break missingId;
      }

      id = R.id.day_sentence_read_voice_tv;
      TextView daySentenceReadVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadVoiceTv == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every required view is present and the block falls
      // through to the return.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again here, as on the close-button step; both casts refer to the same
      // object, so the rootView field and daySentenceReadCloseBtn are identical.
      return new DaySentenceReadDialogBinding((RelativeLayout) rootView, daySentenceReadAccuracy,
          daySentenceReadCloseBtn, daySentenceReadCloseImgBtn, daySentenceReadCn,
          daySentenceReadCompletion, daySentenceReadEn, daySentenceReadFluency,
          daySentenceReadListView, daySentenceReadListenBtn, daySentenceReadLookBtn,
          daySentenceReadPlay, daySentenceReadPlayBtn, daySentenceReadPushBtn,
          daySentenceReadRecordBtn, daySentenceReadRecordImg, daySentenceReadRecordTv,
          daySentenceReadResultView, daySentenceReadScore, daySentenceReadShareBtn,
          daySentenceReadSuccessView, daySentenceReadTotalNum, daySentenceReadViewBtn,
          daySentenceReadVoice, daySentenceReadVoiceTv, llBottomView, recyclerView);
    }
    // Reached only through a break, with id left on the ID that failed; getResourceName converts
    // it to a readable "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
