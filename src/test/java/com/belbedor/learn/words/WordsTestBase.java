/*
 * open() builds each screen with Robolectric and records its controller. An @After method tears
 * all of them down and clears sticky events, so no screen or word list carries over into the next
 * test. count() reads a list's size without failing before it has an adapter.
 */
package com.belbedor.learn.words;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.commerce.CommerceTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The words tests' own user, requests, list rows and texts, over the shared server, login and waits. */
abstract class WordsTestBase extends CommerceTestBase {

    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    /** Opens a screen as start() does, and closes it after the test (its requests and bus subscriptions end there). */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the screen through create, start and resume before it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        mScreens.add(screen);
        return screen.get();
    }

    @After
    public void closeOwnScreens() {
        // Screens close newest first, the reverse of the order they were opened in.
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            mScreens.get(i).pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A plain screen hosting a fragment or dialog the way the tabs, the player and the textbook do. */
    public static class HostActivity extends AppActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    HostActivity host() {
        return open(HostActivity.class, new Intent());
    }

    static int count(RecyclerView list) {
        // A missing list or adapter counts as 0, so polling can begin before the reply sets the
        // adapter.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
