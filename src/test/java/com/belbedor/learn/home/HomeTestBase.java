/*
 * Gives home-screen tests a fresh MMKV store for each test, a TabsActivity driven through its full
 * lifecycle and closed after the test, and polling helpers that hand back a list row or a tagged
 * dialog only once its view exists. tabs() records each controller in mScreens, and closeScreens
 * then pauses, stops and destroys every one of them. home() builds a new TabsActivity on every
 * call and takes the fragment in tabs_frame. row and dialog repeat a condition through the
 * inherited await while the main looper runs, so callers receive views rather than nulls.
 */
package com.belbedor.learn.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.fragment.HomeNewFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home screens: the home tab in TabsActivity, rows of lists, dialogs shown by a screen. */
abstract class HomeTestBase extends CommerceTestBase {

    /** MMKVUtils keeps the store of the first application of the test run; each test has its own. */
    @Before
    public void freshStore() {
        // The singleton is pointed at this test's default store before clearAll, so the clear
        // empties the current store and not the one held from an earlier application.
        MMKVUtils.INSTANCE.setMmkv(MMKV.defaultMMKV());
        MMKVUtils.INSTANCE.clearAll();
    }

    /**
     * Every screen tabs() builds, in build order; closeScreens walks this list after each test.
     */
    private final List<ActivityController<TabsActivity>> mScreens = new ArrayList<>();

    /** The home screen as the splash opens it (closed after the test); its first tab is the home tab. */
    TabsActivity tabs() {
        // The permission is granted before setup(), so the activity already holds it from its
        // first lifecycle step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<TabsActivity> screen = Robolectric.buildActivity(TabsActivity.class, new Intent()).setup();
        mScreens.add(screen);
        settle();
        return screen.get();
    }

    @After
    public void closeScreens() {
        // Screens are closed in the order a real close runs, and none is reused by a later test.
        for (ActivityController<TabsActivity> screen : mScreens) screen.pause().stop().destroy();
    }

    HomeNewFragment home() {
        // Each call builds another TabsActivity through tabs(), so two calls give two separate
        // screens. The cast expects tabs_frame to hold a HomeNewFragment.
        return (HomeNewFragment) tabs().getSupportFragmentManager().findFragmentById(R.id.tabs_frame);
    }

    /** The row view at this position once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        await(() -> {
            // The list scrolls only once the adapter has an item at this position; until then the
            // loop just idles and checks again.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) list.scrollToPosition(position);
            // Each try advances 20 ms of main-looper time so posted adapter updates and layout
            // passes can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog fragment the screen showed under this tag, once its view exists. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(FragmentActivity activity, String tag) {
        await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Both the fragment and its view are required, because a dialog fragment can be found
            // by its tag before its view is created.
            return f != null && f.getView() != null;
        });
        // The cast is unchecked, so a wrong T fails with a ClassCastException at the caller's
        // assignment, not here.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
