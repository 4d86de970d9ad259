/*
 * Binds the views of the word_details_card_fragment layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id, fails on the first one that is
 * missing, and otherwise passes all of them to the private constructor. getRoot then returns the
 * RelativeLayout that bind was given.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbedor.learn.R;

public final class WordDetailsCardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wordCardDefinitionTitle;

  @NonNull
  public final ShapeableImageView wordCardIcon;

  @NonNull
  public final LinearLayout wordCardIpaPlayBtn;

  @NonNull
  public final TextView wordCardIpaTitle;

  @NonNull
  public final NestedScrollView wordCardView;

  @NonNull
  public final TextView wordCardWordTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each public field is non-null and fixed for the life of the binding.
   */
  private WordDetailsCardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wordCardDefinitionTitle, @NonNull ShapeableImageView wordCardIcon,
      @NonNull LinearLayout wordCardIpaPlayBtn, @NonNull TextView wordCardIpaTitle,
      @NonNull NestedScrollView wordCardView, @NonNull TextView wordCardWordTitle) {
    this.rootView = rootView;
    this.wordCardDefinitionTitle = wordCardDefinitionTitle;
    this.wordCardIcon = wordCardIcon;
    this.wordCardIpaPlayBtn = wordCardIpaPlayBtn;
    this.wordCardIpaTitle = wordCardIpaTitle;
    this.wordCardView = wordCardView;
    this.wordCardWordTitle = wordCardWordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordDetailsCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordDetailsCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so that the parent can still supply layout parameters.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.word_details_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordDetailsCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup is checked, so a break leaves id holding the id of the
    // missing view for the error message. Checks stop at the first missing view.
    missingId: {
      id = R.id.word_card_definition_title;
      TextView wordCardDefinitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordCardDefinitionTitle == null) {
        break missingId;
      }

      id = R.id.word_card_icon;
      ShapeableImageView wordCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordCardIcon == null) {
        break missingId;
      }

      id = R.id.word_card_ipa_play_btn;
      LinearLayout wordCardIpaPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordCardIpaPlayBtn == null) {
        break missingId;
      }

      id = R.id.word_card_ipa_title;
      TextView wordCardIpaTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordCardIpaTitle == null) {
        break missingId;
      }

      id = R.id.word_card_view;
      NestedScrollView wordCardView = ViewBindings.findChildViewById(rootView, id);
      if (wordCardView == null) {
        break missingId;
      }

      id = R.id.word_card_word_title;
      TextView wordCardWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordCardWordTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // when bind is called on a view other than the layout root.
      return new WordDetailsCardFragmentBinding((RelativeLayout) rootView, wordCardDefinitionTitle,
          wordCardIcon, wordCardIpaPlayBtn, wordCardIpaTitle, wordCardView, wordCardWordTitle);
    }
    // Example: if word_card_icon is absent, the message carries the full name returned by
    // getResourceName, which ends in :id/word_card_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
