/*
 * Binds the activity_messagedetail layout, which holds six typed views, among them a TitleBar and
 * a WebView, under a LinearLayout root. inflate creates the view tree and passes it to bind. bind
 * searches for each view by ID in alphabetical order of the ID names, storing the current ID so a
 * failure can be reported by name. A holder is returned only when all six are present, so each
 * public final field refers to a real view.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class ActivityMessagedetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView sivSystemDetail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMessageDetailTime;

  @NonNull
  public final TextView tvMessageDetailTitle;

  @NonNull
  public final TextView tvSystemDetailContent;

  @NonNull
  public final WebView wvTextMssage;

  /**
   * Private and called only from bind after every lookup succeeded; the fields are final and never
   * reassigned.
   */
  private ActivityMessagedetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView sivSystemDetail, @NonNull TitleBar titleBar,
      @NonNull TextView tvMessageDetailTime, @NonNull TextView tvMessageDetailTitle,
      @NonNull TextView tvSystemDetailContent, @NonNull WebView wvTextMssage) {
    this.rootView = rootView;
    this.sivSystemDetail = sivSystemDetail;
    this.titleBar = titleBar;
    this.tvMessageDetailTime = tvMessageDetailTime;
    this.tvMessageDetailTitle = tvMessageDetailTitle;
    this.tvSystemDetailContent = tvSystemDetailContent;
    this.wvTextMssage = wvTextMssage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent lets it generate layout params for the root while attachment is done
    // separately; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_messagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagedetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each search and left untouched on a break, so the statement after
    // the block always sees the ID that failed.
    missingId: {
      id = R.id.siv_system_detail;
      ShapeImageView sivSystemDetail = ViewBindings.findChildViewById(rootView, id);
      if (sivSystemDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_message_detail_time;
      TextView tvMessageDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_message_detail_title;
      TextView tvMessageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_detail_content;
      TextView tvSystemDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDetailContent == null) {
        break missingId;
      }

      // The WebView is found by the same plain ID lookup as the other views; nothing here loads or
      // configures it.
      id = R.id.wv_text_mssage;
      WebView wvTextMssage = ViewBindings.findChildViewById(rootView, id);
      if (wvTextMssage == null) {
        break missingId;
      }

      // Every lookup has returned a view here; the root of the layout must be a LinearLayout for
      // the cast.
      return new ActivityMessagedetailBinding((LinearLayout) rootView, sivSystemDetail, titleBar,
          tvMessageDetailTime, tvMessageDetailTitle, tvSystemDetailContent, wvTextMssage);
    }
    // For example, if title_bar is missing, siv_system_detail is found first, then the search
    // stops and the message names a resource such as com.belbedor.learn:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
