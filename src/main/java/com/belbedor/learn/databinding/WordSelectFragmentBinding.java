/*
 * Binds the word_select_fragment layout, whose root is a NestedScrollView, to nine public fields:
 * three text views, two ShapeLinearLayout containers, two images and two RecyclerViews. Both
 * inflate overloads delegate to bind. bind resolves each id in a fixed order and builds the
 * instance only when all nine are present; otherwise it throws a NullPointerException naming the
 * first id it could not find. Unlike the LinearLayout-rooted bindings beside it, this one is
 * rooted in a NestedScrollView, and getRoot returns that type.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView wordSelectIpa;

  @NonNull
  public final ShapeLinearLayout wordSelectIpaBtn;

  @NonNull
  public final ImageView wordSelectIpaImg;

  @NonNull
  public final TextView wordSelectName;

  @NonNull
  public final RecyclerView wordSelectRv;

  @NonNull
  public final RecyclerView wordSelectTitleRv;

  @NonNull
  public final TextView wordSelectUsIpa;

  @NonNull
  public final ShapeLinearLayout wordSelectUsIpaBtn;

  @NonNull
  public final ImageView wordSelectUsIpaImg;

  /**
   * Private, so bind is the only caller. Each view is stored once in a final field.
   */
  private WordSelectFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView wordSelectIpa, @NonNull ShapeLinearLayout wordSelectIpaBtn,
      @NonNull ImageView wordSelectIpaImg, @NonNull TextView wordSelectName,
      @NonNull RecyclerView wordSelectRv, @NonNull RecyclerView wordSelectTitleRv,
      @NonNull TextView wordSelectUsIpa, @NonNull ShapeLinearLayout wordSelectUsIpaBtn,
      @NonNull ImageView wordSelectUsIpaImg) {
    this.rootView = rootView;
    this.wordSelectIpa = wordSelectIpa;
    this.wordSelectIpaBtn = wordSelectIpaBtn;
    this.wordSelectIpaImg = wordSelectIpaImg;
    this.wordSelectName = wordSelectName;
    this.wordSelectRv = wordSelectRv;
    this.wordSelectTitleRv = wordSelectTitleRv;
    this.wordSelectUsIpa = wordSelectUsIpa;
    this.wordSelectUsIpaBtn = wordSelectUsIpaBtn;
    this.wordSelectUsIpaImg = wordSelectUsIpaImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated NestedScrollView, not the parent, is returned and
    // handed to bind. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.word_select_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSelectFragmentBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // If only word_select_ipa_img is missing, the two lookups before it succeed, id is left at
      // word_select_ipa_img, and the six later ids are never looked up.
      id = R.id.word_select_ipa;
      TextView wordSelectIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectIpa == null) {
        break missingId;
      }

      id = R.id.word_select_ipa_btn;
      ShapeLinearLayout wordSelectIpaBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectIpaBtn == null) {
        break missingId;
      }

      id = R.id.word_select_ipa_img;
      ImageView wordSelectIpaImg = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectIpaImg == null) {
        break missingId;
      }

      id = R.id.word_select_name;
      TextView wordSelectName = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectName == null) {
        break missingId;
      }

      id = R.id.word_select_rv;
      // Both wordSelectRv and wordSelectTitleRv are RecyclerViews, so only their ids tell them
      // apart; the type check on assignment cannot catch a mix-up between them.
      RecyclerView wordSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectRv == null) {
        break missingId;
      }

      id = R.id.word_select_title_rv;
      RecyclerView wordSelectTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectTitleRv == null) {
        break missingId;
      }

      id = R.id.word_select_us_ipa;
      TextView wordSelectUsIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectUsIpa == null) {
        break missingId;
      }

      id = R.id.word_select_us_ipa_btn;
      ShapeLinearLayout wordSelectUsIpaBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectUsIpaBtn == null) {
        break missingId;
      }

      id = R.id.word_select_us_ipa_img;
      ImageView wordSelectUsIpaImg = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectUsIpaImg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast comes last.
      return new WordSelectFragmentBinding((NestedScrollView) rootView, wordSelectIpa,
          wordSelectIpaBtn, wordSelectIpaImg, wordSelectName, wordSelectRv, wordSelectTitleRv,
          wordSelectUsIpa, wordSelectUsIpaBtn, wordSelectUsIpaImg);
    }
    // getResourceName turns the numeric id kept at the break back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
