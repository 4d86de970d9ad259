/*
 * Every call fetches the layout again through getStatusLayout, which the implementer supplies.
 * Each show variant makes the layout visible and then sets the icon, hint and retry listener
 * together, so a later state never keeps the listener of an earlier one. showComplete hides the
 * layout again.
 */
package com.belbedor.learn.action;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.belbedor.learn.R;
import com.belbedor.learn.widget.StatusLayout;

/**
 * A screen that shows its loading, empty and error states in a {@link StatusLayout}.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        showLoading(R.drawable.image_loading_ic);
    }

    default void showLoading(@DrawableRes int iconId) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        // Loading clears any retry listener left over from an error state.
        layout.setIcon(ContextCompat.getDrawable(layout.getContext(), iconId));
        layout.setHint("");
        layout.setOnRetryListener(null);
    }

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        // Hiding is skipped when there is no layout or when it is already hidden.
        if (layout == null || !layout.isShow()) {
            return;
        }
        layout.hide();
    }

    default void showEmpty() {
        // Empty passes a null listener, so no retry is attached.
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null);
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        showLayout(ContextCompat.getDrawable(layout.getContext(), R.drawable.image_error_ic), "加载失败，点击重试", listener);
    }

    default void showLayout(@DrawableRes int iconId, @StringRes int hintId, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        // Both resource ids are resolved against the layout's context before the call is handed on
        // to the Drawable variant.
        showLayout(ContextCompat.getDrawable(layout.getContext(), iconId), layout.getContext().getString(hintId), listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }
}
