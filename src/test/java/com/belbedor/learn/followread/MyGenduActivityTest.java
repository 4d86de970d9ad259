/*
 * Tests MyGenduActivity opened with type 3, on records made through FollowReadTestBase's signIn
 * and makeRecord. The title bar's children are tapped by index: child 2 switches edit mode on and
 * off, and child 0 deletes the chosen rows after the dialog is confirmed. Tests wait on adapter
 * counts and toasts and call awaitRequests after deleting. Only then is the list checked again or
 * edit mode left.
 */
package com.belbedor.learn.followread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.MyGenduActivity;
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity;
import com.belbedor.learn.ui.fragment.GenDuLogList0Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My follow-reads: the list of my records, opening one, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MyGenduActivityTest extends FollowReadTestBase {

    @Test
    public void listsMyRecordsOpensOneAndDeletesIt() {
        signIn(USER);
        // The returned id is later matched against the followId extra of the opened record.
        int id = makeRecord(102, 1021);
        // as Mine's dubbing button opens it
        MyGenduActivity activity = start(MyGenduActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGenduActivity.class).putExtra("type", 3));
        Fragment all = null;
        // Keeps the first GenDuLogList0Fragment in the manager's list; later matches are ignored
        // because all is already set.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (all == null && f instanceof GenDuLogList0Fragment) all = f; // 全部, the first tab
        }
        RecyclerView list = all.requireView().findViewById(R.id.rcv_my_gendu_peiyin);
        await(() -> list.getAdapter().getItemCount() > 0);
        // the newest first
        tap(shownRow(list, 0));
        // The newest record, made just above, sits in row 0, so its id is the one opened.
        Intent open = next(activity);
        assertEquals(SuperVideoGenduActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("followId", 0));
        assertEquals("0", open.getStringExtra("status_file"));
        // Counted before deleting, so the wait below can expect exactly one row fewer.
        int before = list.getAdapter().getItemCount();

        ViewGroup bar = activity.findViewById(R.id.super_video_title);
        tap(bar.getChildAt(2)); // 编辑
        tap(shownRow(list, 0).findViewById(R.id.follow_along_item_edit_icon));
        tap(bar.getChildAt(0)); // 删除
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        // The confirmed delete leaves before - 1 rows.
        await(() -> list.getAdapter().getItemCount() == before - 1);
        awaitRequests();
        tap(bar.getChildAt(2)); // 完成
        // With edit mode off, every remaining row opens a record, and none of them is the deleted
        // id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            tap(shownRow(list, i));
            assertTrue(next(activity).getIntExtra("followId", 0) != id);
        }
    }

    @Test
    public void deletingAfterLoadingMoreShowsTheFirstPageAgain() {
        signIn(newUser());
        // 12 records: the first page shows 10, and load-more brings the list to 12.
        for (int i = 0; i < 12; i++) makeRecord(102, 1021);
        MyGenduActivity activity = start(MyGenduActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGenduActivity.class).putExtra("type", 3));
        RecyclerView list = activity.findViewById(R.id.rcv_my_gendu_peiyin);
        await(() -> list.getAdapter().getItemCount() == 10);
        loadMore(activity.findViewById(R.id.rl_status_refresh));
        await(() -> list.getAdapter().getItemCount() == 12);
        // Lets the load-more finish before edit mode is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup bar = activity.findViewById(R.id.super_video_title);
        tap(bar.getChildAt(2)); // 编辑
        tap(shownRow(list, 0).findViewById(R.id.follow_along_item_edit_icon));
        tap(bar.getChildAt(0)); // 删除
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitRequests();
        // After a delete the list reloads its first page, so it shows 10 rows, not the 11 that
        // remain.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void inEditModeTapsOpenNothingAndDeleteNeedsAChoice() {
        signIn(USER);
        makeRecord(101, 1013);
        MyGenduActivity activity = start(MyGenduActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGenduActivity.class).putExtra("type", 3));
        RecyclerView list = activity.findViewById(R.id.rcv_my_gendu_peiyin);
        await(() -> list.getAdapter().getItemCount() > 0);
        ViewGroup bar = activity.findViewById(R.id.super_video_title);
        tap(bar.getChildAt(2)); // 编辑
        tap(shownRow(list, 0));
        // In edit mode a row tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(bar.getChildAt(0)); // 删除
        assertEquals("请先选择要删除的跟读信息", ShadowToast.getTextOfLatestToast());
        // Passes if no dialog was shown, or if the latest dialog has no confirm button.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm) == null);
    }

    @Test
    public void theEditButtonShowsItsWordFromTheStart() {
        signIn(USER);
        MyGenduActivity activity = start(MyGenduActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGenduActivity.class).putExtra("type", 3));
        // Finds the title-bar view whose text is already "编辑" when the page opens; find searches
        // last children first.
        TextView edit = (TextView) find(activity.findViewById(R.id.super_video_title), v -> v instanceof TextView && "编辑".contentEquals(((TextView) v).getText()));
        tap(edit);
        assertEquals("完成", edit.getText().toString());
    }
}
