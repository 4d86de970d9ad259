/*
 * Binds the essay_subtitles_child_item layout, whose root is itself the single TextView. As a
 * result, getRoot and essaySubtitlesTitle return the same view, and bind does no child lookups.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class EssaySubtitlesChildItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView essaySubtitlesTitle;

  private EssaySubtitlesChildItemBinding(@NonNull TextView rootView,
      @NonNull TextView essaySubtitlesTitle) {
    this.rootView = rootView;
    this.essaySubtitlesTitle = essaySubtitlesTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EssaySubtitlesChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssaySubtitlesChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.essay_subtitles_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssaySubtitlesChildItemBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and yield a binding whose fields are all
    // null. The explicit check fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a TextView. The same object then fills
    // both constructor slots.
    TextView essaySubtitlesTitle = (TextView) rootView;

    return new EssaySubtitlesChildItemBinding((TextView) rootView, essaySubtitlesTitle);
  }
}
