/*
 * Binds the views of the creation_book_edit_activity layout to typed final fields, so callers
 * reach them without looking each one up. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds eleven views by id beneath that root, checks each
 * for null, and only then calls the private constructor. The root must be a LinearLayout, because
 * bind casts it to one and getRoot returns it with that type. If the layout lacks any of the ids,
 * bind throws rather than returning a partly filled object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CreationBookEditActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, so getRoot can return it; each public field below is a view
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView creationBookEditAddBtn;

  @NonNull
  public final EditText creationBookEditAuthorEt;

  @NonNull
  public final EditText creationBookEditDescEt;

  @NonNull
  public final TextView creationBookEditDescNum;

  @NonNull
  public final ImageView creationBookEditIcon;

  @NonNull
  public final CardView creationBookEditIconAddBtn;

  @NonNull
  public final ShapeTextView creationBookEditIconTag;

  @NonNull
  public final EditText creationBookEditMoneyEt;

  @NonNull
  public final EditText creationBookEditTitleEt;

  @NonNull
  public final EditText creationBookEditWordsNumEt;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only path to an instance, and each argument has already passed bind's
   * null check by the time it arrives here.
   */
  private CreationBookEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView creationBookEditAddBtn, @NonNull EditText creationBookEditAuthorEt,
      @NonNull EditText creationBookEditDescEt, @NonNull TextView creationBookEditDescNum,
      @NonNull ImageView creationBookEditIcon, @NonNull CardView creationBookEditIconAddBtn,
      @NonNull ShapeTextView creationBookEditIconTag, @NonNull EditText creationBookEditMoneyEt,
      @NonNull EditText creationBookEditTitleEt, @NonNull EditText creationBookEditWordsNumEt,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.creationBookEditAddBtn = creationBookEditAddBtn;
    this.creationBookEditAuthorEt = creationBookEditAuthorEt;
    this.creationBookEditDescEt = creationBookEditDescEt;
    this.creationBookEditDescNum = creationBookEditDescNum;
    this.creationBookEditIcon = creationBookEditIcon;
    this.creationBookEditIconAddBtn = creationBookEditIconAddBtn;
    this.creationBookEditIconTag = creationBookEditIconTag;
    this.creationBookEditMoneyEt = creationBookEditMoneyEt;
    this.creationBookEditTitleEt = creationBookEditTitleEt;
    this.creationBookEditWordsNumEt = creationBookEditWordsNumEt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. With a null parent the inflater has nothing to build
   * layout params from, so the root's XML layout attributes are not applied until it is added to a
   * parent.
   */
  @NonNull
  public static CreationBookEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationBookEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. parent is still used to build the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.creation_book_edit_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationBookEditActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding that view's id.
    int id;
    // Each break leaves this labeled block, skipping the return and falling through to the error
    // path below. The constructor is therefore reached only when all eleven lookups succeeded.
    missingId: {
      // Lookups run in constructor argument order. If both creation_book_edit_desc_num and
      // title_bar are absent, the fourth check (desc_num) breaks first and the message names that
      // id.
      id = R.id.creation_book_edit_add_btn;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared local type, so a view with this id but another class fails with
      // ClassCastException.
      ShapeTextView creationBookEditAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditAddBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_author_et;
      EditText creationBookEditAuthorEt = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditAuthorEt == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_desc_et;
      EditText creationBookEditDescEt = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditDescEt == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_desc_num;
      TextView creationBookEditDescNum = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditDescNum == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_icon;
      ImageView creationBookEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditIcon == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_icon_add_btn;
      CardView creationBookEditIconAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditIconAddBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_icon_tag;
      ShapeTextView creationBookEditIconTag = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditIconTag == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_money_et;
      EditText creationBookEditMoneyEt = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditMoneyEt == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_title_et;
      EditText creationBookEditTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditTitleEt == null) {
        break missingId;
      }

      id = R.id.creation_book_edit_words_num_et;
      EditText creationBookEditWordsNumEt = ViewBindings.findChildViewById(rootView, id);
      if (creationBookEditWordsNumEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast succeeds only if the root itself is a LinearLayout; any other root type throws
      // ClassCastException here, even when every id was found.
      return new CreationBookEditActivityBinding((LinearLayout) rootView, creationBookEditAddBtn,
          creationBookEditAuthorEt, creationBookEditDescEt, creationBookEditDescNum,
          creationBookEditIcon, creationBookEditIconAddBtn, creationBookEditIconTag,
          creationBookEditMoneyEt, creationBookEditTitleEt, creationBookEditWordsNumEt, titleBar);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException whenever the layout lacks a required view; nothing in
    // this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
