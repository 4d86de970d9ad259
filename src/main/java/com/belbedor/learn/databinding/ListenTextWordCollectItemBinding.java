/*
 * Wraps the listen_text_word_collect_item layout in typed fields. Its root is a SwipeMenuLayout,
 * and it has eight named children of three types. The inflate overloads build the tree from the
 * layout and pass its root to bind. bind finds each child by id in turn and throws if any is
 * missing. Otherwise it stores all of them with the root in a new instance. Every field is final,
 * and the constructor can only be reached through bind.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ListenTextWordCollectItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout listenTextWordCollectItemBtn;

  /**
   * Typed as a plain TextView, although its id marks it as a delete button. Click handling is set
   * up by whoever holds the binding, not here.
   */
  @NonNull
  public final TextView listenTextWordCollectItemDelBtn;

  @NonNull
  public final TextView listenTextWordCollectItemExplain;

  @NonNull
  public final ShapeTextView listenTextWordCollectItemLeftCover;

  @NonNull
  public final LinearLayout listenTextWordCollectItemLeftView;

  @NonNull
  public final TextView listenTextWordCollectItemName;

  @NonNull
  public final TextView listenTextWordCollectItemPhonetic;

  @NonNull
  public final ShapeTextView listenTextWordCollectItemRightCover;

  /**
   * Private. Its only caller is bind, which passes it non-null views.
   */
  private ListenTextWordCollectItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout listenTextWordCollectItemBtn,
      @NonNull TextView listenTextWordCollectItemDelBtn,
      @NonNull TextView listenTextWordCollectItemExplain,
      @NonNull ShapeTextView listenTextWordCollectItemLeftCover,
      @NonNull LinearLayout listenTextWordCollectItemLeftView,
      @NonNull TextView listenTextWordCollectItemName,
      @NonNull TextView listenTextWordCollectItemPhonetic,
      @NonNull ShapeTextView listenTextWordCollectItemRightCover) {
    this.rootView = rootView;
    this.listenTextWordCollectItemBtn = listenTextWordCollectItemBtn;
    this.listenTextWordCollectItemDelBtn = listenTextWordCollectItemDelBtn;
    this.listenTextWordCollectItemExplain = listenTextWordCollectItemExplain;
    this.listenTextWordCollectItemLeftCover = listenTextWordCollectItemLeftCover;
    this.listenTextWordCollectItemLeftView = listenTextWordCollectItemLeftView;
    this.listenTextWordCollectItemName = listenTextWordCollectItemName;
    this.listenTextWordCollectItemPhonetic = listenTextWordCollectItemPhonetic;
    this.listenTextWordCollectItemRightCover = listenTextWordCollectItemRightCover;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextWordCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller is left to add the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextWordCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own root and not
    // the parent. addView does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.listen_text_word_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextWordCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in a fixed order: btn, del btn, explain, left cover, left view, name,
    // phonetic, right cover. id always holds the id being tried. If several views are missing, the
    // error names the first one in this order.
    missingId: {
      id = R.id.listen_text_word_collect_item_btn;
      // The generic result is typed by this assignment. A view of the wrong type under this id
      // throws ClassCastException here, and not the NullPointerException below.
      LinearLayout listenTextWordCollectItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_del_btn;
      TextView listenTextWordCollectItemDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemDelBtn == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_explain;
      TextView listenTextWordCollectItemExplain = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemExplain == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_left_cover;
      ShapeTextView listenTextWordCollectItemLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemLeftCover == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_left_view;
      LinearLayout listenTextWordCollectItemLeftView = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemLeftView == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_name;
      TextView listenTextWordCollectItemName = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemName == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_phonetic;
      TextView listenTextWordCollectItemPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemPhonetic == null) {
        break missingId;
      }

      id = R.id.listen_text_word_collect_item_right_cover;
      ShapeTextView listenTextWordCollectItemRightCover = ViewBindings.findChildViewById(rootView, id);
      if (listenTextWordCollectItemRightCover == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a SwipeMenuLayout.
      return new ListenTextWordCollectItemBinding((SwipeMenuLayout) rootView,
          listenTextWordCollectItemBtn, listenTextWordCollectItemDelBtn,
          listenTextWordCollectItemExplain, listenTextWordCollectItemLeftCover,
          listenTextWordCollectItemLeftView, listenTextWordCollectItemName,
          listenTextWordCollectItemPhonetic, listenTextWordCollectItemRightCover);
    }
    // getResourceName converts the id of the failed lookup into its full resource name for the
    // message. An id that is not known to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
