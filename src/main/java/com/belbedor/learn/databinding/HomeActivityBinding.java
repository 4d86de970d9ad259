/*
 * Binds home_activity, a LinearLayout root holding seven ImageViews, seven LinearLayouts, seven
 * ShapeTextViews and one FrameLayout, all exposed as final fields set once by the private
 * constructor. Callers get an instance either through inflate, which builds the tree from the
 * layout resource and hands it to bind, or by calling bind on an existing tree. bind looks up all
 * 22 children by ID and returns a binding only if every lookup succeeds. The first missing ID
 * stops the search with a NullPointerException naming it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow alphabetical ID order rather than numeric order, so imgFive comes before imgOne;
   * the constructor parameters and the lookups in bind use the same order.
   */
  @NonNull
  public final ImageView imgFive;

  @NonNull
  public final ImageView imgFour;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgSeven;

  @NonNull
  public final ImageView imgSix;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final LinearLayout rbFiveBtn;

  @NonNull
  public final LinearLayout rbFourBtn;

  @NonNull
  public final LinearLayout rbOneBtn;

  @NonNull
  public final LinearLayout rbSevenBtn;

  @NonNull
  public final LinearLayout rbSixBtn;

  @NonNull
  public final LinearLayout rbThreeBtn;

  @NonNull
  public final LinearLayout rbTwoBtn;

  /**
   * tabsFrame is the only FrameLayout child and, like every other field, must exist or bind fails.
   */
  @NonNull
  public final FrameLayout tabsFrame;

  @NonNull
  public final ShapeTextView tvFive;

  @NonNull
  public final ShapeTextView tvFour;

  @NonNull
  public final ShapeTextView tvOne;

  @NonNull
  public final ShapeTextView tvSeven;

  @NonNull
  public final ShapeTextView tvSix;

  @NonNull
  public final ShapeTextView tvThree;

  @NonNull
  public final ShapeTextView tvTwo;

  /**
   * The 23 parameters are positional and many share a type, so swapping two ImageView or
   * ShapeTextView arguments would still compile yet bind the wrong views; the call in bind must
   * keep exactly this order.
   */
  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFive,
      @NonNull ImageView imgFour, @NonNull ImageView imgOne, @NonNull ImageView imgSeven,
      @NonNull ImageView imgSix, @NonNull ImageView imgThree, @NonNull ImageView imgTwo,
      @NonNull LinearLayout rbFiveBtn, @NonNull LinearLayout rbFourBtn,
      @NonNull LinearLayout rbOneBtn, @NonNull LinearLayout rbSevenBtn,
      @NonNull LinearLayout rbSixBtn, @NonNull LinearLayout rbThreeBtn,
      @NonNull LinearLayout rbTwoBtn, @NonNull FrameLayout tabsFrame, @NonNull ShapeTextView tvFive,
      @NonNull ShapeTextView tvFour, @NonNull ShapeTextView tvOne, @NonNull ShapeTextView tvSeven,
      @NonNull ShapeTextView tvSix, @NonNull ShapeTextView tvThree, @NonNull ShapeTextView tvTwo) {
    this.rootView = rootView;
    this.imgFive = imgFive;
    this.imgFour = imgFour;
    this.imgOne = imgOne;
    this.imgSeven = imgSeven;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.rbFiveBtn = rbFiveBtn;
    this.rbFourBtn = rbFourBtn;
    this.rbOneBtn = rbOneBtn;
    this.rbSevenBtn = rbSevenBtn;
    this.rbSixBtn = rbSixBtn;
    this.rbThreeBtn = rbThreeBtn;
    this.rbTwoBtn = rbTwoBtn;
    this.tabsFrame = tabsFrame;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached afterwards by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves the failing ID in id. With
    // rb_six_btn missing, the eleven lookups before it succeed (seven img and four rb), id is
    // R.id.rb_six_btn, and nothing after it is searched.
    missingId: {
      id = R.id.img_five;
      ImageView imgFive = ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.img_four;
      ImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_seven;
      ImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.img_six;
      ImageView imgSix = ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.img_three;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.rb_five_btn;
      LinearLayout rbFiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveBtn == null) {
        break missingId;
      }

      id = R.id.rb_four_btn;
      LinearLayout rbFourBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbFourBtn == null) {
        break missingId;
      }

      id = R.id.rb_one_btn;
      LinearLayout rbOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbOneBtn == null) {
        break missingId;
      }

      id = R.id.rb_seven_btn;
      LinearLayout rbSevenBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenBtn == null) {
        break missingId;
      }

      id = R.id.rb_six_btn;
      LinearLayout rbSixBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbSixBtn == null) {
        break missingId;
      }

      id = R.id.rb_three_btn;
      LinearLayout rbThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeBtn == null) {
        break missingId;
      }

      id = R.id.rb_two_btn;
      LinearLayout rbTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoBtn == null) {
        break missingId;
      }

      // tabs_frame is searched between the rb and tv groups, following the alphabetical ID order.
      id = R.id.tabs_frame;
      FrameLayout tabsFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabsFrame == null) {
        break missingId;
      }

      id = R.id.tv_five;
      ShapeTextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      ShapeTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      ShapeTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      ShapeTextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      ShapeTextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      ShapeTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      ShapeTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order exactly; the root cast
      // requires a LinearLayout and throws ClassCastException otherwise.
      return new HomeActivityBinding((LinearLayout) rootView, imgFive, imgFour, imgOne, imgSeven,
          imgSix, imgThree, imgTwo, rbFiveBtn, rbFourBtn, rbOneBtn, rbSevenBtn, rbSixBtn,
          rbThreeBtn, rbTwoBtn, tabsFrame, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo);
    }
    // The numeric ID is converted to its resource name so the message identifies the view in the
    // layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
