/*
 * Holds typed references to the views of the creation_book_chapter_push_activity layout so that
 * callers do not need to look each one up by id. Both inflate methods build the view tree and then
 * hand its root to bind, and a caller with an already-built root can call bind directly. bind
 * looks up twenty-two views beneath the root, one after another, and passes them with the root to
 * the private constructor, which stores each one in a final field. If any view is absent, the
 * result is a NullPointerException that names that id, never a binding with a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Instances can only be obtained from bind, because the constructor is private, so every field of
 * a returned binding refers to a view that was found.
 */
public final class CreationBookChapterPushActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the narrower LinearLayout type
   * required by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields follow the same ascending id order that bind uses for its lookups, from the
   * checkbox first to titleBar last.
   */
  @NonNull
  public final ImageView creationBookChapterPushCheckbox;

  @NonNull
  public final AppCompatTextView creationBookChapterPushCheckboxText;

  @NonNull
  public final LinearLayout creationBookChapterPushCheckboxView;

  @NonNull
  public final TextView creationChapterCancelPushBtn;

  @NonNull
  public final ShapeTextView creationChapterPushBtn;

  @NonNull
  public final LinearLayout creationChapterPushMediaBtn;

  @NonNull
  public final TextView creationChapterPushMediaTypeDesc;

  @NonNull
  public final ImageView creationChapterPushMediaTypeIcon;

  @NonNull
  public final ShapeTextView creationChapterPushMediaTypeTv;

  @NonNull
  public final EditText creationChapterPushTitleEt;

  @NonNull
  public final View creationChapterPushTitleLineView;

  @NonNull
  public final LinearLayout creationChapterPushTitleView;

  @NonNull
  public final CardView creationChapterPushVideoView;

  @NonNull
  public final ImageView creationChapterPushVoicePlayBtn;

  @NonNull
  public final TextView creationChapterPushVoicePlayTime;

  /**
   * A SeekBar, which is the only field of this type, so code that drives progress has to use this
   * reference.
   */
  @NonNull
  public final SeekBar creationChapterPushVoiceProgress;

  @NonNull
  public final TextView creationChapterPushVoiceTime;

  @NonNull
  public final ShapeLinearLayout creationChapterPushVoiceView;

  @NonNull
  public final TextView creationChapterVideoPushProgress;

  /**
   * Typed as SuperPlayerView, so the layout must declare that exact class or a subclass under this
   * id, or the assignment in bind fails.
   */
  @NonNull
  public final SuperPlayerView creationChapterVideoView;

  @NonNull
  public final View creationChapterVideoViewBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Performs no checks of its own, because bind has already rejected every null before calling it.
   */
  private CreationBookChapterPushActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView creationBookChapterPushCheckbox,
      @NonNull AppCompatTextView creationBookChapterPushCheckboxText,
      @NonNull LinearLayout creationBookChapterPushCheckboxView,
      @NonNull TextView creationChapterCancelPushBtn, @NonNull ShapeTextView creationChapterPushBtn,
      @NonNull LinearLayout creationChapterPushMediaBtn,
      @NonNull TextView creationChapterPushMediaTypeDesc,
      @NonNull ImageView creationChapterPushMediaTypeIcon,
      @NonNull ShapeTextView creationChapterPushMediaTypeTv,
      @NonNull EditText creationChapterPushTitleEt, @NonNull View creationChapterPushTitleLineView,
      @NonNull LinearLayout creationChapterPushTitleView,
      @NonNull CardView creationChapterPushVideoView,
      @NonNull ImageView creationChapterPushVoicePlayBtn,
      @NonNull TextView creationChapterPushVoicePlayTime,
      @NonNull SeekBar creationChapterPushVoiceProgress,
      @NonNull TextView creationChapterPushVoiceTime,
      @NonNull ShapeLinearLayout creationChapterPushVoiceView,
      @NonNull TextView creationChapterVideoPushProgress,
      @NonNull SuperPlayerView creationChapterVideoView,
      @NonNull View creationChapterVideoViewBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.creationBookChapterPushCheckbox = creationBookChapterPushCheckbox;
    this.creationBookChapterPushCheckboxText = creationBookChapterPushCheckboxText;
    this.creationBookChapterPushCheckboxView = creationBookChapterPushCheckboxView;
    this.creationChapterCancelPushBtn = creationChapterCancelPushBtn;
    this.creationChapterPushBtn = creationChapterPushBtn;
    this.creationChapterPushMediaBtn = creationChapterPushMediaBtn;
    this.creationChapterPushMediaTypeDesc = creationChapterPushMediaTypeDesc;
    this.creationChapterPushMediaTypeIcon = creationChapterPushMediaTypeIcon;
    this.creationChapterPushMediaTypeTv = creationChapterPushMediaTypeTv;
    this.creationChapterPushTitleEt = creationChapterPushTitleEt;
    this.creationChapterPushTitleLineView = creationChapterPushTitleLineView;
    this.creationChapterPushTitleView = creationChapterPushTitleView;
    this.creationChapterPushVideoView = creationChapterPushVideoView;
    this.creationChapterPushVoicePlayBtn = creationChapterPushVoicePlayBtn;
    this.creationChapterPushVoicePlayTime = creationChapterPushVoicePlayTime;
    this.creationChapterPushVoiceProgress = creationChapterPushVoiceProgress;
    this.creationChapterPushVoiceTime = creationChapterPushVoiceTime;
    this.creationChapterPushVoiceView = creationChapterPushVoiceView;
    this.creationChapterVideoPushProgress = creationChapterVideoPushProgress;
    this.creationChapterVideoView = creationChapterVideoView;
    this.creationChapterVideoViewBtn = creationChapterVideoViewBtn;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so an activity can hand it straight to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters are not derived from
   * any container.
   */
  @NonNull
  public static CreationBookChapterPushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static CreationBookChapterPushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that the root's layout parameters are generated to fit it, but always
    // passes false for attaching, so attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.creation_book_chapter_push_activity, parent, false);
    // Adding the root here rather than through the inflater keeps root pointing at the inflated
    // layout itself; inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view fails here with the same exception bind throws, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a LinearLayout and holds every
   * required id beneath it.
   */
  @NonNull
  public static CreationBookChapterPushActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so control reaches the
    // exception code with id still set to the view that was not found.
    missingId: {
      id = R.id.creation_book_chapter_push_checkbox;
      // ViewBindings.findChildViewById searches the views beneath rootView, and its generic return
      // type is cast to the declared local type.
      ImageView creationBookChapterPushCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterPushCheckbox == null) {
        break missingId;
      }

      id = R.id.creation_book_chapter_push_checkbox_text;
      AppCompatTextView creationBookChapterPushCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterPushCheckboxText == null) {
        break missingId;
      }

      id = R.id.creation_book_chapter_push_checkbox_view;
      LinearLayout creationBookChapterPushCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (creationBookChapterPushCheckboxView == null) {
        break missingId;
      }

      id = R.id.creation_chapter_cancel_push_btn;
      TextView creationChapterCancelPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterCancelPushBtn == null) {
        break missingId;
      }

      // Lookups run in ascending order of id name, so only the first absent view is reported; if
      // both creation_chapter_push_btn and title_bar are missing, the message names
      // creation_chapter_push_btn.
      id = R.id.creation_chapter_push_btn;
      ShapeTextView creationChapterPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushBtn == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_media_btn;
      LinearLayout creationChapterPushMediaBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushMediaBtn == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_media_type_desc;
      TextView creationChapterPushMediaTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushMediaTypeDesc == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_media_type_icon;
      ImageView creationChapterPushMediaTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushMediaTypeIcon == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_media_type_tv;
      ShapeTextView creationChapterPushMediaTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushMediaTypeTv == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_title_et;
      EditText creationChapterPushTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushTitleEt == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_title_line_view;
      View creationChapterPushTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushTitleLineView == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_title_view;
      LinearLayout creationChapterPushTitleView = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushTitleView == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_video_view;
      CardView creationChapterPushVideoView = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushVideoView == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_voice_play_btn;
      ImageView creationChapterPushVoicePlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushVoicePlayBtn == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_voice_play_time;
      TextView creationChapterPushVoicePlayTime = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushVoicePlayTime == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_voice_progress;
      SeekBar creationChapterPushVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushVoiceProgress == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_voice_time;
      TextView creationChapterPushVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushVoiceTime == null) {
        break missingId;
      }

      id = R.id.creation_chapter_push_voice_view;
      ShapeLinearLayout creationChapterPushVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterPushVoiceView == null) {
        break missingId;
      }

      id = R.id.creation_chapter_video_push_progress;
      TextView creationChapterVideoPushProgress = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterVideoPushProgress == null) {
        break missingId;
      }

      id = R.id.creation_chapter_video_view;
      SuperPlayerView creationChapterVideoView = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterVideoView == null) {
        break missingId;
      }

      id = R.id.creation_chapter_video_view_btn;
      View creationChapterVideoViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationChapterVideoViewBtn == null) {
        break missingId;
      }

      // The last lookup, so reaching the check below means all twenty-two views were found.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can happen
      // only after every lookup has succeeded.
      return new CreationBookChapterPushActivityBinding((LinearLayout) rootView,
          creationBookChapterPushCheckbox, creationBookChapterPushCheckboxText,
          creationBookChapterPushCheckboxView, creationChapterCancelPushBtn, creationChapterPushBtn,
          creationChapterPushMediaBtn, creationChapterPushMediaTypeDesc,
          creationChapterPushMediaTypeIcon, creationChapterPushMediaTypeTv,
          creationChapterPushTitleEt, creationChapterPushTitleLineView, creationChapterPushTitleView,
          creationChapterPushVideoView, creationChapterPushVoicePlayBtn,
          creationChapterPushVoicePlayTime, creationChapterPushVoiceProgress,
          creationChapterPushVoiceTime, creationChapterPushVoiceView,
          creationChapterVideoPushProgress, creationChapterVideoView, creationChapterVideoViewBtn,
          titleBar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching it cannot tell it apart from other
    // null dereferences except by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
