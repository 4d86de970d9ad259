/*
 * Gives library tests a lookup of views by their exact text: a depth-first walk from a window's
 * decor view or from any root, returning the first matching TextView in child order. A view that
 * is not VISIBLE ends the walk for its whole subtree.
 */
package com.belbedor.learn.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbedor.learn.commerce.CommerceTestBase;

/** My library: requests of the app's own API classes as the logged-in user, and views found by their text. */
abstract class LibraryTestBase extends CommerceTestBase {

    /** The shown view under the activity's window with exactly this text, or null. */
    static TextView text(Activity activity, String text) {
        // Starting at the decor view covers the content and everything else attached to that
        // window.
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The same under a dialog's or popup's view. */
    static TextView text(View root, String text) {
        return find(root, text);
    }

    private static TextView find(View v, String text) {
        // An INVISIBLE or GONE parent hides its whole subtree, even children that are marked
        // visible.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled text such as a Spanned still matches on its
        // characters alone.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            // Children are searched in index order, so of two labels with the same text the
            // earlier one is returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
