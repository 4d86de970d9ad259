/*
 * Collects the eight child views of the wordselect_pop layout into typed final fields under a
 * ShapeLinearLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * the children one by one, in the order they are declared, and builds the binding only if every
 * lookup succeeds. The first id that is not found is turned into its resource name and thrown in a
 * NullPointerException, so callers get either a complete binding or none.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordselectPopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivShoucang;

  @NonNull
  public final LinearLayout llSymbolWrap;

  @NonNull
  public final RecyclerView rcvLab;

  @NonNull
  public final TextView tvCidian;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view found for tv_uk_voice must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvUkVoice;

  /**
   * Like tvUkVoice, this must be an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvUsVoice;

  @NonNull
  public final TextView tvWordSelect;

  private WordselectPopBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ImageView ivShoucang, @NonNull LinearLayout llSymbolWrap,
      @NonNull RecyclerView rcvLab, @NonNull TextView tvCidian,
      @NonNull AppCompatTextView tvUkVoice, @NonNull AppCompatTextView tvUsVoice,
      @NonNull TextView tvWordSelect) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivShoucang = ivShoucang;
    this.llSymbolWrap = llSymbolWrap;
    this.rcvLab = rcvLab;
    this.tvCidian = tvCidian;
    this.tvUkVoice = tvUkVoice;
    this.tvUsVoice = tvUsVoice;
    this.tvWordSelect = tvWordSelect;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordselectPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with a null parent and false, so the root is detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordselectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, and the explicit addView below attaches the root when
    // asked. A true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.wordselect_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordselectPopBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each step sets id before the lookup, so after a break, id holds exactly the view that
    // failed. For example, if only tv_us_voice is absent, the six earlier lookups pass and the
    // message names tv_us_voice, not tv_word_select.
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_shoucang;
      ImageView ivShoucang = ViewBindings.findChildViewById(rootView, id);
      if (ivShoucang == null) {
        break missingId;
      }

      id = R.id.ll_symbol_wrap;
      LinearLayout llSymbolWrap = ViewBindings.findChildViewById(rootView, id);
      if (llSymbolWrap == null) {
        break missingId;
      }

      id = R.id.rcv_lab;
      RecyclerView rcvLab = ViewBindings.findChildViewById(rootView, id);
      if (rcvLab == null) {
        break missingId;
      }

      id = R.id.tv_cidian;
      TextView tvCidian = ViewBindings.findChildViewById(rootView, id);
      if (tvCidian == null) {
        break missingId;
      }

      id = R.id.tv_uk_voice;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException rather than returning null.
      AppCompatTextView tvUkVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUkVoice == null) {
        break missingId;
      }

      id = R.id.tv_us_voice;
      AppCompatTextView tvUsVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsVoice == null) {
        break missingId;
      }

      id = R.id.tv_word_select;
      TextView tvWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSelect == null) {
        break missingId;
      }

      return new WordselectPopBinding((ShapeLinearLayout) rootView, ivCancle, ivShoucang,
          llSymbolWrap, rcvLab, tvCidian, tvUkVoice, tvUsVoice, tvWordSelect);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
