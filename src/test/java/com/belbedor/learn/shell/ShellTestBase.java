/*
 * Helpers shared by the shell tests, on top of CommerceTestBase. open builds and records
 * activities, and closeScreens tears them down in reverse order after each test. tabs opens the
 * home screen, and withPartners stores the partner settings before doing so. shown, tap and over
 * inspect what is visible: the fragment in the tabs frame, or a popup view anywhere under the
 * window's decor view. tapLink fires a clickable span by its label.
 */
package com.belbedor.learn.shell;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The shell: the home screen with its tabs, popups over a screen, requests sent as the app sends them. */
abstract class ShellTestBase extends CommerceTestBase {

    /**
     * Controllers are kept in creation order so that closeScreens can end later screens before the
     * ones beneath them.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    /** Opens a screen as start() does; it is closed after the test, so its bus subscriptions end there. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives create, start, resume and visible, so the returned activity is already
        // showing.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        mScreens.add(screen);
        return screen.get();
    }

    /** Notifications were allowed at an earlier start. */
    @Before
    public void notificationsAllowed() {
        // Granting this before each test keeps TabsActivity from asking for it; a test that wants
        // the request denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void closeScreens() {
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            mScreens.get(i).pause().stop().destroy();
        }
    }

    TabsActivity tabs() {
        TabsActivity tabs = open(TabsActivity.class, new Intent());
        settle();
        return tabs;
    }

    /** The partner switches as the last start stored them from the server's text data. */
    TabsActivity withPartners(int suggest, int web) {
        // The values are written before tabs() so the activity reads them when it is created;
        // suggest and web switch the two partner tabs, and 0 hides the first.
        MMKVUtils.INSTANCE.put("cooperate_switch", suggest);
        MMKVUtils.INSTANCE.put("cooperate_name", "合作专区");
        MMKVUtils.INSTANCE.put("cooperate2_switch", web);
        MMKVUtils.INSTANCE.put("cooperate2_name", "伙伴");
        MMKVUtils.INSTANCE.put("cooperate2_name_url", server.url() + "files/banner.png");
        return tabs();
    }

    /** The tab TabsActivity shows now. */
    static Fragment shown(TabsActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Tabs that were switched away stay added but hidden, so only the unhidden fragment in
            // the tabs frame counts.
            if (f.getId() == R.id.tabs_frame && !f.isHidden()) return f;
        }
        return null;
    }

    static Fragment tap(TabsActivity tabs, int button) {
        tap(tabs.findViewById(button));
        // Idling the main looper runs the fragment transaction that the tap queued before the
        // shown fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(tabs);
    }

    /** The view of this type over the activity (popups are laid over its window), or null. */
    static <T extends View> T over(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // The search is depth-first; a matching view that is not shown is skipped, so a dismissed
        // popup that is still attached is not returned.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the link with this label in the view's text, as LinkMovementMethod would. */
    static void tapLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(label);
        // If the label is absent, indexOf gives -1, no span is found, and indexing [0] throws.
        text.getSpans(at, at + label.length(), ClickableSpan.class)[0].onClick(view);
    }
}
