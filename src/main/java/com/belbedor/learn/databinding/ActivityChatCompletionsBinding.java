/*
 * Binds the activity_chat_completions layout: inflate builds the view tree and passes it to bind,
 * which finds a text view for content, an editable shape field for the query and a send view, then
 * wraps them with the LinearLayout root in an immutable holder. The lookups stop at the first
 * missing view and throw, so the holder is built only when all three exist.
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

import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;

public final class ActivityChatCompletionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ShapeEditText messageQuery;

  @NonNull
  public final TextView messageSendBtn;

  private ActivityChatCompletionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull ShapeEditText messageQuery,
      @NonNull TextView messageSendBtn) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageQuery = messageQuery;
    this.messageSendBtn = messageSendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCompletionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container to make its layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCompletionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching is done explicitly afterwards;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_completions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCompletionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first records its ID in id, which lets the code after the block report the exact
    // view that broke the chain.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_query;
      ShapeEditText messageQuery = ViewBindings.findChildViewById(rootView, id);
      if (messageQuery == null) {
        break missingId;
      }

      id = R.id.message_send_btn;
      TextView messageSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageSendBtn == null) {
        break missingId;
      }

      // All three views were found at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityChatCompletionsBinding((LinearLayout) rootView, messageContent,
          messageQuery, messageSendBtn);
    }
    // For example, when message_send_btn is absent, the first two lookups pass and the message
    // names an ID such as com.belbedor.learn:id/message_send_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
