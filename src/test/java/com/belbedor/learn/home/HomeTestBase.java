package com.belbedor.learn.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;

import java.time.Duration;

/** Home screens: a tab fragment hosted as TabsActivity hosts it, rows of lists, dialogs shown by a screen. */
abstract class HomeTestBase extends CommerceTestBase {

    /** MMKVUtils keeps the store of the first application of the test run; each test has its own. */
    @Before
    public void freshStore() {
        MMKVUtils.INSTANCE.setMmkv(MMKV.defaultMMKV());
        MMKVUtils.INSTANCE.clearAll();
    }

    /** A plain screen with TabsActivity's layout; a tab is added to R.id.tabs_frame as TabsActivity adds it. */
    public static class Host extends AppActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.home_activity;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    static <F extends Fragment> F host(F fragment) {
        Host host = start(Host.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(R.id.tabs_frame, fragment).commitNow();
        settle();
        return fragment;
    }

    /** The row view at this position once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        await(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog fragment the screen showed under this tag, once its view exists. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(FragmentActivity activity, String tag) {
        await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
