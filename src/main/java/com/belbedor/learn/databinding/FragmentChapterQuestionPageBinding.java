/*
 * Inflates the fragment_chapter_question_page layout and exposes its page-count text, previous and
 * next controls built from ShapeLinearLayouts with an icon and label each, a NoScrollViewPager,
 * and the root LinearLayout under a second name. Both inflate overloads produce the root and call
 * bind. bind looks up ten children in field order, stops at the first one missing, and casts the
 * root only once every lookup has passed. A successful binding therefore holds eleven non-null
 * view fields, plus the root through getRoot, with questionsView and the root being one object.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NoScrollViewPager;

public final class FragmentChapterQuestionPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionsAllPage;

  @NonNull
  public final TextView questionsAllPageBtn;

  @NonNull
  public final ShapeLinearLayout questionsLastBtn;

  @NonNull
  public final ImageView questionsLastImg;

  @NonNull
  public final TextView questionsLastTv;

  @NonNull
  public final ShapeLinearLayout questionsNextBtn;

  @NonNull
  public final ImageView questionsNextImg;

  @NonNull
  public final TextView questionsNextTv;

  @NonNull
  public final TextView questionsNowPage;

  @NonNull
  public final NoScrollViewPager questionsPager;

  @NonNull
  public final LinearLayout questionsView;

  /**
   * The constructor stores references only; it is private, so the ten-lookup check in bind is the
   * only way to obtain an instance.
   */
  private FragmentChapterQuestionPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionsAllPage, @NonNull TextView questionsAllPageBtn,
      @NonNull ShapeLinearLayout questionsLastBtn, @NonNull ImageView questionsLastImg,
      @NonNull TextView questionsLastTv, @NonNull ShapeLinearLayout questionsNextBtn,
      @NonNull ImageView questionsNextImg, @NonNull TextView questionsNextTv,
      @NonNull TextView questionsNowPage, @NonNull NoScrollViewPager questionsPager,
      @NonNull LinearLayout questionsView) {
    this.rootView = rootView;
    this.questionsAllPage = questionsAllPage;
    this.questionsAllPageBtn = questionsAllPageBtn;
    this.questionsLastBtn = questionsLastBtn;
    this.questionsLastImg = questionsLastImg;
    this.questionsLastTv = questionsLastTv;
    this.questionsNextBtn = questionsNextBtn;
    this.questionsNextImg = questionsNextImg;
    this.questionsNextTv = questionsNextTv;
    this.questionsNowPage = questionsNowPage;
    this.questionsPager = questionsPager;
    this.questionsView = questionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterQuestionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and XML layout params on the root element
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding it afterwards keeps the
    // returned view as the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chapter_question_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterQuestionPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup sequence fixes which id is reported when several children are absent: the
      // earliest in this order wins, so questions_all_page is named before any later one.
      id = R.id.questions_all_page;
      TextView questionsAllPage = ViewBindings.findChildViewById(rootView, id);
      if (questionsAllPage == null) {
        break missingId;
      }

      id = R.id.questions_all_page_btn;
      TextView questionsAllPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionsAllPageBtn == null) {
        break missingId;
      }

      id = R.id.questions_last_btn;
      // The view under questions_last_btn must be a ShapeLinearLayout; a different class throws
      // ClassCastException from the generic assignment rather than breaking out.
      ShapeLinearLayout questionsLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionsLastBtn == null) {
        break missingId;
      }

      id = R.id.questions_last_img;
      ImageView questionsLastImg = ViewBindings.findChildViewById(rootView, id);
      if (questionsLastImg == null) {
        break missingId;
      }

      id = R.id.questions_last_tv;
      TextView questionsLastTv = ViewBindings.findChildViewById(rootView, id);
      if (questionsLastTv == null) {
        break missingId;
      }

      id = R.id.questions_next_btn;
      ShapeLinearLayout questionsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionsNextBtn == null) {
        break missingId;
      }

      id = R.id.questions_next_img;
      ImageView questionsNextImg = ViewBindings.findChildViewById(rootView, id);
      if (questionsNextImg == null) {
        break missingId;
      }

      id = R.id.questions_next_tv;
      TextView questionsNextTv = ViewBindings.findChildViewById(rootView, id);
      if (questionsNextTv == null) {
        break missingId;
      }

      id = R.id.questions_now_page;
      TextView questionsNowPage = ViewBindings.findChildViewById(rootView, id);
      if (questionsNowPage == null) {
        break missingId;
      }

      id = R.id.questions_pager;
      // A view of another class under questions_pager also ends in ClassCastException, not the
      // missing-view path.
      NoScrollViewPager questionsPager = ViewBindings.findChildViewById(rootView, id);
      if (questionsPager == null) {
        break missingId;
      }

      // findChildViewById cannot return the root itself, so the view that is the root is obtained
      // by casting. The cast runs after all lookups, so a non-LinearLayout root passes every check
      // and only then throws ClassCastException.
      LinearLayout questionsView = (LinearLayout) rootView;

      // questionsView is passed as the last argument and refers to the same object as the root.
      return new FragmentChapterQuestionPageBinding((LinearLayout) rootView, questionsAllPage,
          questionsAllPageBtn, questionsLastBtn, questionsLastImg, questionsLastTv,
          questionsNextBtn, questionsNextImg, questionsNextTv, questionsNowPage, questionsPager,
          questionsView);
    }
    // Example: if every lookup through questions_now_page succeeds but questions_pager is absent,
    // id holds R.id.questions_pager, and getResourceName gives the "package:id/questions_pager"
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
