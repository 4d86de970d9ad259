/*
 * Gives typed access to the thirty-six required views of the video_textbook_fragment layout, whose
 * root must be a LinearLayout. inflate inflates that layout and passes the root to bind. bind
 * looks up each child by id under the root, in the order the fields are declared, and builds the
 * binding through the private constructor only once all are found. Many fields come in sets
 * sharing a name stem, such as a LinearLayout button, an ImageView and a TextView for read,
 * click-read, repeat, sort, speed and change subtitles. A missing child ends bind with an
 * exception naming its id, so a returned binding never holds a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.TextBookViewPager;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class VideoTextbookFragmentBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the very view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the player view class, so callers can use that class's methods without a cast. bind
   * assigns the generic lookup result straight to this type, so a view of another class under
   * book_vod_player_view fails with ClassCastException at that assignment rather than being
   * reported as missing.
   */
  @NonNull
  public final SuperPlayerView bookVodPlayerView;

  @NonNull
  public final LinearLayout essayFunctionView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View essayShadowView;

  /**
   * The img, tv and Btn fields that share a stem are separate views, each looked up on its own. A
   * layout that drops any one member of a set fails the whole bind, even if the other two are
   * present.
   */
  @NonNull
  public final ImageView imgChangeSubtitles;

  @NonNull
  public final ImageView imgTextBookClickRead;

  @NonNull
  public final ImageView imgTextBookRead;

  @NonNull
  public final ImageView imgTextBookRepeat;

  @NonNull
  public final ImageView imgTextBookSort;

  @NonNull
  public final ImageView imgTextBookSpeed;

  @NonNull
  public final LinearLayout textBookBottomView;

  @NonNull
  public final LinearLayout textBookChangeSubtitlesBtn;

  @NonNull
  public final TextView textBookChapterTitle;

  @NonNull
  public final TextView textBookChapterVideoTime;

  @NonNull
  public final LinearLayout textBookClickReadBtn;

  @NonNull
  public final ImageView textBookListBtn;

  @NonNull
  public final ImageView textBookNextBtn;

  /**
   * Declared with the app's own pager class rather than a framework type, so the element under
   * text_book_pager must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final TextBookViewPager textBookPager;

  @NonNull
  public final ImageView textBookPlayBtn;

  @NonNull
  public final SeekBar textBookPlayerProgress;

  @NonNull
  public final ImageView textBookPrevBtn;

  @NonNull
  public final LinearLayout textBookReadBtn;

  @NonNull
  public final LinearLayout textBookRepeatBtn;

  @NonNull
  public final ImageView textBookSetBtn;

  @NonNull
  public final ImageView textBookShrinkBtn;

  @NonNull
  public final LinearLayout textBookSortBtn;

  @NonNull
  public final LinearLayout textBookSpeedBtn;

  @NonNull
  public final LinearLayout textBookTimeView;

  @NonNull
  public final TextView tvChangeSubtitles;

  @NonNull
  public final TextView tvTextBookClickRead;

  @NonNull
  public final TextView tvTextBookRead;

  @NonNull
  public final TextView tvTextBookRepeat;

  @NonNull
  public final TextView tvTextBookSort;

  @NonNull
  public final TextView tvTextBookSpeed;

  /**
   * The same type rule applies here: the element under video_desc_close_btn must be a
   * ShapeTextView or a subclass of it.
   */
  @NonNull
  public final ShapeTextView videoDescCloseBtn;

  @NonNull
  public final LinearLayout videoDescLay;

  @NonNull
  public final TextView videoRepeatNumType;

  /**
   * Takes one argument per field, in declaration order. Many neighbouring parameters share a type,
   * such as the five ImageViews, so two swapped arguments would still compile and silently bind
   * the wrong views; the call in bind must keep this exact order.
   */
  private VideoTextbookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SuperPlayerView bookVodPlayerView, @NonNull LinearLayout essayFunctionView,
      @NonNull View essayShadowView, @NonNull ImageView imgChangeSubtitles,
      @NonNull ImageView imgTextBookClickRead, @NonNull ImageView imgTextBookRead,
      @NonNull ImageView imgTextBookRepeat, @NonNull ImageView imgTextBookSort,
      @NonNull ImageView imgTextBookSpeed, @NonNull LinearLayout textBookBottomView,
      @NonNull LinearLayout textBookChangeSubtitlesBtn, @NonNull TextView textBookChapterTitle,
      @NonNull TextView textBookChapterVideoTime, @NonNull LinearLayout textBookClickReadBtn,
      @NonNull ImageView textBookListBtn, @NonNull ImageView textBookNextBtn,
      @NonNull TextBookViewPager textBookPager, @NonNull ImageView textBookPlayBtn,
      @NonNull SeekBar textBookPlayerProgress, @NonNull ImageView textBookPrevBtn,
      @NonNull LinearLayout textBookReadBtn, @NonNull LinearLayout textBookRepeatBtn,
      @NonNull ImageView textBookSetBtn, @NonNull ImageView textBookShrinkBtn,
      @NonNull LinearLayout textBookSortBtn, @NonNull LinearLayout textBookSpeedBtn,
      @NonNull LinearLayout textBookTimeView, @NonNull TextView tvChangeSubtitles,
      @NonNull TextView tvTextBookClickRead, @NonNull TextView tvTextBookRead,
      @NonNull TextView tvTextBookRepeat, @NonNull TextView tvTextBookSort,
      @NonNull TextView tvTextBookSpeed, @NonNull ShapeTextView videoDescCloseBtn,
      @NonNull LinearLayout videoDescLay, @NonNull TextView videoRepeatNumType) {
    this.rootView = rootView;
    this.bookVodPlayerView = bookVodPlayerView;
    this.essayFunctionView = essayFunctionView;
    this.essayShadowView = essayShadowView;
    this.imgChangeSubtitles = imgChangeSubtitles;
    this.imgTextBookClickRead = imgTextBookClickRead;
    this.imgTextBookRead = imgTextBookRead;
    this.imgTextBookRepeat = imgTextBookRepeat;
    this.imgTextBookSort = imgTextBookSort;
    this.imgTextBookSpeed = imgTextBookSpeed;
    this.textBookBottomView = textBookBottomView;
    this.textBookChangeSubtitlesBtn = textBookChangeSubtitlesBtn;
    this.textBookChapterTitle = textBookChapterTitle;
    this.textBookChapterVideoTime = textBookChapterVideoTime;
    this.textBookClickReadBtn = textBookClickReadBtn;
    this.textBookListBtn = textBookListBtn;
    this.textBookNextBtn = textBookNextBtn;
    this.textBookPager = textBookPager;
    this.textBookPlayBtn = textBookPlayBtn;
    this.textBookPlayerProgress = textBookPlayerProgress;
    this.textBookPrevBtn = textBookPrevBtn;
    this.textBookReadBtn = textBookReadBtn;
    this.textBookRepeatBtn = textBookRepeatBtn;
    this.textBookSetBtn = textBookSetBtn;
    this.textBookShrinkBtn = textBookShrinkBtn;
    this.textBookSortBtn = textBookSortBtn;
    this.textBookSpeedBtn = textBookSpeedBtn;
    this.textBookTimeView = textBookTimeView;
    this.tvChangeSubtitles = tvChangeSubtitles;
    this.tvTextBookClickRead = tvTextBookClickRead;
    this.tvTextBookRead = tvTextBookRead;
    this.tvTextBookRepeat = tvTextBookRepeat;
    this.tvTextBookSort = tvTextBookSort;
    this.tvTextBookSpeed = tvTextBookSpeed;
    this.videoDescCloseBtn = videoDescCloseBtn;
    this.videoDescLay = videoDescLay;
    this.videoRepeatNumType = videoRepeatNumType;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTextbookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout-parameter attributes are not
    // resolved and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTextbookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout parameters. Attaching
    // happens below only when asked, and a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.video_textbook_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTextbookFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The player view is checked first. Because the steps follow declaration order, the id
      // reported when several views are missing is the one whose field is declared earliest.
      id = R.id.book_vod_player_view;
      SuperPlayerView bookVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bookVodPlayerView == null) {
        break missingId;
      }

      id = R.id.essay_function_view;
      LinearLayout essayFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (essayFunctionView == null) {
        break missingId;
      }

      id = R.id.essay_shadow_view;
      // Only a View is required here, so any view class under essay_shadow_view satisfies this
      // step, unlike the typed steps around it.
      View essayShadowView = ViewBindings.findChildViewById(rootView, id);
      if (essayShadowView == null) {
        break missingId;
      }

      id = R.id.img_change_subtitles;
      ImageView imgChangeSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeSubtitles == null) {
        break missingId;
      }

      id = R.id.img_text_book_click_read;
      ImageView imgTextBookClickRead = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBookClickRead == null) {
        break missingId;
      }

      id = R.id.img_text_book_read;
      ImageView imgTextBookRead = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBookRead == null) {
        break missingId;
      }

      id = R.id.img_text_book_repeat;
      ImageView imgTextBookRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBookRepeat == null) {
        break missingId;
      }

      id = R.id.img_text_book_sort;
      ImageView imgTextBookSort = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBookSort == null) {
        break missingId;
      }

      id = R.id.img_text_book_speed;
      ImageView imgTextBookSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBookSpeed == null) {
        break missingId;
      }

      id = R.id.text_book_bottom_view;
      LinearLayout textBookBottomView = ViewBindings.findChildViewById(rootView, id);
      if (textBookBottomView == null) {
        break missingId;
      }

      id = R.id.text_book_change_subtitles_btn;
      LinearLayout textBookChangeSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookChangeSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.text_book_chapter_title;
      TextView textBookChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBookChapterTitle == null) {
        break missingId;
      }

      id = R.id.text_book_chapter_video_time;
      TextView textBookChapterVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (textBookChapterVideoTime == null) {
        break missingId;
      }

      id = R.id.text_book_click_read_btn;
      LinearLayout textBookClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookClickReadBtn == null) {
        break missingId;
      }

      id = R.id.text_book_list_btn;
      ImageView textBookListBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookListBtn == null) {
        break missingId;
      }

      id = R.id.text_book_next_btn;
      ImageView textBookNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookNextBtn == null) {
        break missingId;
      }

      id = R.id.text_book_pager;
      // This assignment carries the check on the custom pager type. A framework pager placed under
      // this id would pass findChildViewById but throw ClassCastException on this line.
      TextBookViewPager textBookPager = ViewBindings.findChildViewById(rootView, id);
      if (textBookPager == null) {
        break missingId;
      }

      id = R.id.text_book_play_btn;
      ImageView textBookPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookPlayBtn == null) {
        break missingId;
      }

      id = R.id.text_book_player_progress;
      // A SeekBar is required exactly. Another progress-style view under this id would fail the
      // cast here, not the null check.
      SeekBar textBookPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (textBookPlayerProgress == null) {
        break missingId;
      }

      id = R.id.text_book_prev_btn;
      ImageView textBookPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookPrevBtn == null) {
        break missingId;
      }

      id = R.id.text_book_read_btn;
      LinearLayout textBookReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookReadBtn == null) {
        break missingId;
      }

      id = R.id.text_book_repeat_btn;
      LinearLayout textBookRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookRepeatBtn == null) {
        break missingId;
      }

      id = R.id.text_book_set_btn;
      ImageView textBookSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookSetBtn == null) {
        break missingId;
      }

      id = R.id.text_book_shrink_btn;
      ImageView textBookShrinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookShrinkBtn == null) {
        break missingId;
      }

      id = R.id.text_book_sort_btn;
      LinearLayout textBookSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookSortBtn == null) {
        break missingId;
      }

      id = R.id.text_book_speed_btn;
      LinearLayout textBookSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookSpeedBtn == null) {
        break missingId;
      }

      id = R.id.text_book_time_view;
      LinearLayout textBookTimeView = ViewBindings.findChildViewById(rootView, id);
      if (textBookTimeView == null) {
        break missingId;
      }

      id = R.id.tv_change_subtitles;
      TextView tvChangeSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubtitles == null) {
        break missingId;
      }

      id = R.id.tv_text_book_click_read;
      TextView tvTextBookClickRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBookClickRead == null) {
        break missingId;
      }

      id = R.id.tv_text_book_read;
      TextView tvTextBookRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBookRead == null) {
        break missingId;
      }

      id = R.id.tv_text_book_repeat;
      TextView tvTextBookRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBookRepeat == null) {
        break missingId;
      }

      id = R.id.tv_text_book_sort;
      TextView tvTextBookSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBookSort == null) {
        break missingId;
      }

      id = R.id.tv_text_book_speed;
      TextView tvTextBookSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBookSpeed == null) {
        break missingId;
      }

      id = R.id.video_desc_close_btn;
      // The ShapeTextView check happens at this assignment. A plain TextView under
      // video_desc_close_btn is found but rejected by the cast.
      ShapeTextView videoDescCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDescCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_desc_lay;
      LinearLayout videoDescLay = ViewBindings.findChildViewById(rootView, id);
      if (videoDescLay == null) {
        break missingId;
      }

      id = R.id.video_repeat_num_type;
      TextView videoRepeatNumType = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatNumType == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed. The root cast is the last check and
      // throws ClassCastException, not the missing-view exception, if the root is not a
      // LinearLayout.
      return new VideoTextbookFragmentBinding((LinearLayout) rootView, bookVodPlayerView,
          essayFunctionView, essayShadowView, imgChangeSubtitles, imgTextBookClickRead,
          imgTextBookRead, imgTextBookRepeat, imgTextBookSort, imgTextBookSpeed,
          textBookBottomView, textBookChangeSubtitlesBtn, textBookChapterTitle,
          textBookChapterVideoTime, textBookClickReadBtn, textBookListBtn, textBookNextBtn,
          textBookPager, textBookPlayBtn, textBookPlayerProgress, textBookPrevBtn, textBookReadBtn,
          textBookRepeatBtn, textBookSetBtn, textBookShrinkBtn, textBookSortBtn, textBookSpeedBtn,
          textBookTimeView, tvChangeSubtitles, tvTextBookClickRead, tvTextBookRead, tvTextBookRepeat,
          tvTextBookSort, tvTextBookSpeed, videoDescCloseBtn, videoDescLay, videoRepeatNumType);
    }
    // For example, if only tv_text_book_speed is missing, the thirty-two earlier lookups succeed,
    // id holds R.id.tv_text_book_speed at the break, and the message ends with that entry's
    // package:id/name. The last three views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so a caller that wants to survive a
    // layout lacking one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
