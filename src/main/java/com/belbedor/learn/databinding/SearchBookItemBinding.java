/*
 * Holds typed references to the root and the seven looked-up child views of an inflated
 * search_book_item layout, so a list row can be filled without repeated lookups. The inflate
 * overloads build the view tree and pass it to bind, which finds each required child by id and
 * only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so an incomplete layout never produces a
 * binding.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.TipsView;

// 搜索书籍的Item布局 view的绑定
public final class SearchBookItemBinding implements ViewBinding {
  // 总ConstraintLayout 布局
  @NonNull
  private final ConstraintLayout rootView;
  // book item
  @NonNull
  public final ConstraintLayout searchBookItem;
  // 书籍 章节数量
  @NonNull
  public final TextView searchItemChCount;
  // 简介内容
  @NonNull
  public final TextView searchItemContent;
  // 封面
  @NonNull
  public final AppCompatImageView searchItemImage;
  // 播放数量
  @NonNull
  public final TextView searchItemPlayCount;
  /**
   * Set once from the search_item_tips lookup; like every child field it cannot be null, because
   * bind reaches the constructor only after all lookups succeed.
   */
  @NonNull
  public final TipsView searchItemTips;
  // 书籍标题
  @NonNull
  public final TextView searchItemTitle;
  // vip标签
  @NonNull
  public final ShapeTextView searchItemVip;

  private SearchBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchBookItem, @NonNull TextView searchItemChCount,
      @NonNull TextView searchItemContent, @NonNull AppCompatImageView searchItemImage,
      @NonNull TextView searchItemPlayCount, @NonNull TipsView searchItemTips,
      @NonNull TextView searchItemTitle, @NonNull ShapeTextView searchItemVip) {
    this.rootView = rootView;
    // searchBookItem and rootView hold the same object, because bind passes the cast root for
    // both.
    this.searchBookItem = searchBookItem;
    this.searchItemChCount = searchItemChCount;
    this.searchItemContent = searchItemContent;
    this.searchItemImage = searchItemImage;
    this.searchItemPlayCount = searchItemPlayCount;
    this.searchItemTips = searchItemTips;
    this.searchItemTitle = searchItemTitle;
    this.searchItemVip = searchItemVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; a non-null parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_book_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBookItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing.
    int id;
    // Every break leaves this block with id naming the view that was not found, and the lines
    // after the block turn that id into the error message.
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout searchBookItem = (ConstraintLayout) rootView;

      id = R.id.search_item_ch_count;
      TextView searchItemChCount = ViewBindings.findChildViewById(rootView, id);
      if (searchItemChCount == null) {
        break missingId;
      }

      id = R.id.search_item_content;
      TextView searchItemContent = ViewBindings.findChildViewById(rootView, id);
      if (searchItemContent == null) {
        break missingId;
      }

      id = R.id.search_item_image;
      AppCompatImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_play_count;
      TextView searchItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPlayCount == null) {
        break missingId;
      }

      id = R.id.search_item_tips;
      TipsView searchItemTips = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTips == null) {
        break missingId;
      }

      id = R.id.search_item_title;
      TextView searchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitle == null) {
        break missingId;
      }

      id = R.id.search_item_vip;
      ShapeTextView searchItemVip = ViewBindings.findChildViewById(rootView, id);
      if (searchItemVip == null) {
        break missingId;
      }

      return new SearchBookItemBinding((ConstraintLayout) rootView, searchBookItem,
          searchItemChCount, searchItemContent, searchItemImage, searchItemPlayCount,
          searchItemTips, searchItemTitle, searchItemVip);
    }
    // For example, if only search_item_tips is absent, four lookups succeed, id was set to
    // R.id.search_item_tips just before the fifth lookup, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
