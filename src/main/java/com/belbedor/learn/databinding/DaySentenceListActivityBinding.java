/*
 * Binds the day_sentence_list_activity layout, whose root is a LinearLayout, to an object exposing
 * four required child views. inflate builds the view tree and passes it to bind, which looks up
 * each ID under the root, builds the object only when all four are found, and otherwise throws
 * naming the missing ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the root plus four views fixed at construction; recyclerView, smartRefresh and
 * daySentenceEmpty are separate views, and this class does nothing to link them.
 */
public final class DaySentenceListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daySentenceEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  private DaySentenceListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daySentenceEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.daySentenceEmpty = daySentenceEmpty;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySentenceListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; adding it to parent, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.day_sentence_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySentenceListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id on the first missing one, so if both
    // smart_refresh and title_bar are absent, only smart_refresh is reported.
    missingId: {
      id = R.id.day_sentence_empty;
      LinearLayout daySentenceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, because three of them share no
      // type that would catch a swap: only the LinearLayout and RecyclerView pair differ.
      return new DaySentenceListActivityBinding((LinearLayout) rootView, daySentenceEmpty,
          recyclerView, smartRefresh, titleBar);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
