/*
 * Binds the book_chapter_text_book_fragment layout: a LinearLayout root with a download button, an
 * image inside a NestedScrollView, and a WebView. The inflate overloads build the tree and hand it
 * to bind. bind requires all four children and reports the first missing one by resource name.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class BookChapterTextBookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView textBookDownBtn;

  @NonNull
  public final AppCompatImageView textBookImage;

  /**
   * Holds the NestedScrollView container; the image view itself is in textBookImage.
   */
  @NonNull
  public final NestedScrollView textBookImageView;

  @NonNull
  public final WebView webView;

  private BookChapterTextBookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView textBookDownBtn, @NonNull AppCompatImageView textBookImage,
      @NonNull NestedScrollView textBookImageView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.textBookDownBtn = textBookDownBtn;
    this.textBookImage = textBookImage;
    this.textBookImageView = textBookImageView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookChapterTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookChapterTextBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params here; the explicit addView below is the one place the
    // view is attached, and only on request.
    View root = inflater.inflate(R.layout.book_chapter_text_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookChapterTextBookFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order download button, image, scroll container, web view; id is updated
      // before each, so a break leaves it on the first child that was not found.
      id = R.id.text_book_down_btn;
      ShapeTextView textBookDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBookDownBtn == null) {
        break missingId;
      }

      id = R.id.text_book_image;
      AppCompatImageView textBookImage = ViewBindings.findChildViewById(rootView, id);
      if (textBookImage == null) {
        break missingId;
      }

      id = R.id.text_book_image_view;
      NestedScrollView textBookImageView = ViewBindings.findChildViewById(rootView, id);
      if (textBookImageView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only with all four children present; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BookChapterTextBookFragmentBinding((LinearLayout) rootView, textBookDownBtn,
          textBookImage, textBookImageView, webView);
    }
    // Names the missing view by resource name so the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
