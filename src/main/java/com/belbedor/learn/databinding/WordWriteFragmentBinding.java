/*
 * Gives typed access to the views of the word_write_fragment layout. Both inflate overloads build
 * the view tree and pass its root to bind, and callers holding an already inflated root can call
 * bind directly. bind looks up the thirteen required children by id, in a fixed order, and creates
 * the binding only when every one is found. Otherwise it throws and names the first missing id.
 * The root stays private behind getRoot, while the children are public final fields read directly
 * after binding.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordWriteFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself, kept as a FrameLayout because bind casts the root to that type; a
   * layout with another root class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and every child field below can be relied on as non-null, because bind builds a binding
   * only after each lookup has returned a view.
   */
  @NonNull
  public final RelativeLayout wordWriteBottomView;

  @NonNull
  public final ShapeTextView wordWriteConfirmBtn;

  @NonNull
  public final View wordWriteEmptyView;

  @NonNull
  public final EditText wordWriteEt;

  @NonNull
  public final View wordWriteEtLine;

  @NonNull
  public final FrameLayout wordWriteEtView;

  @NonNull
  public final TextView wordWriteExplainTv;

  @NonNull
  public final ImageView wordWriteGreatDel;

  @NonNull
  public final ImageView wordWriteGreatImg;

  @NonNull
  public final RecyclerView wordWriteIpaRv;

  @NonNull
  public final ImageView wordWritePlayBtn;

  @NonNull
  public final ImageView wordWritePromptBtn;

  @NonNull
  public final RecyclerView wordWriteRv;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field checked
   * against the layout before anyone can read it.
   */
  private WordWriteFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout wordWriteBottomView, @NonNull ShapeTextView wordWriteConfirmBtn,
      @NonNull View wordWriteEmptyView, @NonNull EditText wordWriteEt,
      @NonNull View wordWriteEtLine, @NonNull FrameLayout wordWriteEtView,
      @NonNull TextView wordWriteExplainTv, @NonNull ImageView wordWriteGreatDel,
      @NonNull ImageView wordWriteGreatImg, @NonNull RecyclerView wordWriteIpaRv,
      @NonNull ImageView wordWritePlayBtn, @NonNull ImageView wordWritePromptBtn,
      @NonNull RecyclerView wordWriteRv) {
    this.rootView = rootView;
    this.wordWriteBottomView = wordWriteBottomView;
    this.wordWriteConfirmBtn = wordWriteConfirmBtn;
    this.wordWriteEmptyView = wordWriteEmptyView;
    this.wordWriteEt = wordWriteEt;
    this.wordWriteEtLine = wordWriteEtLine;
    this.wordWriteEtView = wordWriteEtView;
    this.wordWriteExplainTv = wordWriteExplainTv;
    this.wordWriteGreatDel = wordWriteGreatDel;
    this.wordWriteGreatImg = wordWriteGreatImg;
    this.wordWriteIpaRv = wordWriteIpaRv;
    this.wordWritePlayBtn = wordWritePlayBtn;
    this.wordWritePromptBtn = wordWritePromptBtn;
    this.wordWriteRv = wordWriteRv;
  }

  /**
   * Returns the same view that was handed to bind, typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the XML are not resolved against any
   * container and the new view is left detached.
   */
  @NonNull
  public static WordWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the new root is added to it below.
   */
  @NonNull
  public static WordWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make inflate return
    // parent instead of the new root; parent still supplies layout params, and attaching is done
    // by hand below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.word_write_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched for among rootView's descendants in the order written below, and the
   * first one not found ends the search.
   */
  @NonNull
  public static WordWriteFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Worked case: if both word_write_et and word_write_rv are absent, id still holds
      // word_write_et when the block is left, because that lookup runs first, so only that view is
      // named in the error.
      id = R.id.word_write_bottom_view;
      RelativeLayout wordWriteBottomView = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteBottomView == null) {
        break missingId;
      }

      id = R.id.word_write_confirm_btn;
      ShapeTextView wordWriteConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteConfirmBtn == null) {
        break missingId;
      }

      id = R.id.word_write_empty_view;
      View wordWriteEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteEmptyView == null) {
        break missingId;
      }

      id = R.id.word_write_et;
      EditText wordWriteEt = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteEt == null) {
        break missingId;
      }

      id = R.id.word_write_et_line;
      View wordWriteEtLine = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteEtLine == null) {
        break missingId;
      }

      id = R.id.word_write_et_view;
      FrameLayout wordWriteEtView = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteEtView == null) {
        break missingId;
      }

      id = R.id.word_write_explain_tv;
      TextView wordWriteExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteExplainTv == null) {
        break missingId;
      }

      id = R.id.word_write_great_del;
      ImageView wordWriteGreatDel = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteGreatDel == null) {
        break missingId;
      }

      id = R.id.word_write_great_img;
      ImageView wordWriteGreatImg = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteGreatImg == null) {
        break missingId;
      }

      id = R.id.word_write_ipa_rv;
      RecyclerView wordWriteIpaRv = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteIpaRv == null) {
        break missingId;
      }

      id = R.id.word_write_play_btn;
      ImageView wordWritePlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordWritePlayBtn == null) {
        break missingId;
      }

      id = R.id.word_write_prompt_btn;
      ImageView wordWritePromptBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordWritePromptBtn == null) {
        break missingId;
      }

      id = R.id.word_write_rv;
      RecyclerView wordWriteRv = ViewBindings.findChildViewById(rootView, id);
      if (wordWriteRv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new WordWriteFragmentBinding((FrameLayout) rootView, wordWriteBottomView,
          wordWriteConfirmBtn, wordWriteEmptyView, wordWriteEt, wordWriteEtLine, wordWriteEtView,
          wordWriteExplainTv, wordWriteGreatDel, wordWriteGreatImg, wordWriteIpaRv, wordWritePlayBtn,
          wordWritePromptBtn, wordWriteRv);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message ends in
    // text such as id/word_write_et rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps the @NonNull promise of bind, so a layout out
    // of step with this class fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
