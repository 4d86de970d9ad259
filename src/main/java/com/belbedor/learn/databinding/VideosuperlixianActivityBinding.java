/*
 * Wraps the videosuperlixian_activity layout, whose root is a ConstraintLayout. It holds eight
 * required children: a back ImageView, the title LinearLayout, a SuperPlayerView, two plain
 * TextViews and three ShapeTextViews. Both inflate methods build the tree from the layout resource
 * and pass the root to bind. bind looks up every child by id in declaration order and keeps the
 * last tried id in one variable. If any lookup returns null, it leaves the labeled block and
 * throws a NullPointerException carrying that id's resource name. An instance therefore exists
 * only when all eight views were found, which is why every public field can be marked non-null.
 * getRoot returns the same ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class VideosuperlixianActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitltop;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final ShapeTextView tvBookName;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final ShapeTextView tvCancle;

  @NonNull
  public final ShapeTextView tvFabu;

  @NonNull
  public final TextView tvNumber;

  private VideosuperlixianActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitltop,
      @NonNull SuperPlayerView superVodPlayerView, @NonNull ShapeTextView tvBookName,
      @NonNull TextView tvBookTitle, @NonNull ShapeTextView tvCancle,
      @NonNull ShapeTextView tvFabu, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitltop = llTitltop;
    this.superVodPlayerView = superVodPlayerView;
    this.tvBookName = tvBookName;
    this.tvBookTitle = tvBookTitle;
    this.tvCancle = tvCancle;
    this.tvFabu = tvFabu;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosuperlixianActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosuperlixianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView runs only when attachToParent is true. That path
    // requires a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.videosuperlixian_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosuperlixianActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id before searching. If tv_fabu is missing, for example, id is
    // R.id.tv_fabu when the break lands at 320.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_titltop;
      LinearLayout llTitltop = rootView.findViewById(id);
      if (llTitltop == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, unlike the snake_case ids around it, so the
      // field name matches the id itself.
      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = rootView.findViewById(id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      ShapeTextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = rootView.findViewById(id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      ShapeTextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_fabu;
      ShapeTextView tvFabu = rootView.findViewById(id);
      if (tvFabu == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. The views are passed in
      // the constructor's parameter order.
      return new VideosuperlixianActivityBinding((ConstraintLayout) rootView, ivBack, llTitltop,
          superVodPlayerView, tvBookName, tvBookTitle, tvCancle, tvFabu, tvNumber);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
