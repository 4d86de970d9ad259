/*
 * Follows one record from publishing to the schoolmates' ranking. USER makes the record and
 * publishes it through PublicFollowApi. A second account then opens SchoolmateFollowReadActivity
 * and finds the record as the only row of the first tab. That account likes it and opens
 * FollowReadDetailsActivity with its id. From the details screen it starts FollowReadActivity for
 * the record's chapter. Because the account changes, the ranking and the like are seen by someone
 * other than the record's author.
 */
package com.belbedor.learn.followread;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.PublicFollowApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.FollowReadDetailsActivity;
import com.belbedor.learn.ui.activity.SchoolmateFollowReadActivity;
import com.belbedor.learn.ui.fragment.SchoolmateFollowReadFragment;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Schoolmates' follow-read ranking (reached from nowhere): today's published record, a like, its details. */
@RunWith(RobolectricTestRunner.class)
public class SchoolmateFollowReadActivityTest extends FollowReadTestBase {

    @Test
    public void todaysRecordIsRankedLikedAndOpened() {
        signIn(USER);
        int id = makeRecord(302, 3021);
        // The same one-slot flag pattern is used here. onSucceed flips the flag and onFail leaves
        // it false, so a failed publish never ends the wait.
        boolean[] published = new boolean[1];
        EasyHttp.post(new ApplicationLifecycle()).api(new PublicFollowApi(id)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> result) {
                published[0] = true;
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        await(() -> published[0]);

        signIn("13800000002");
        SchoolmateFollowReadActivity activity = start(SchoolmateFollowReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolmateFollowReadActivity.class));
        Fragment today = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (today == null && f instanceof SchoolmateFollowReadFragment) today = f; // 今日, the first tab
        }
        RecyclerView list = today.requireView().findViewById(R.id.rv);
        // Exactly one row is expected, so any other record published today on the server would
        // break this count.
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(shownRow(list, 0).findViewById(R.id.tv_like_num));
        // The row is looked up again on every poll, because the adapter may bind a fresh view
        // after the like.
        await(() -> "1".equals(((TextView) shownRow(list, 0).findViewById(R.id.tv_like_num)).getText().toString()));

        tap(shownRow(list, 0));
        Intent open = next(activity);
        assertEquals(FollowReadDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("itemId", 0));

        // The captured intent is started by hand, since Robolectric records launches instead of
        // running them.
        FollowReadDetailsActivity details = start(FollowReadDetailsActivity.class, open);
        // Together, the visible bottom bar and the chapter title show that the details have loaded
        // before the follow button is tapped.
        await(() -> details.findViewById(R.id.ll_bottom1).getVisibility() == View.VISIBLE
                && "Lesson 3 Sorry, sir.".equals(((TextView) details.findViewById(R.id.tv_book_title)).getText().toString()));
        tap(details.findViewById(R.id.tv_follow));
        Intent follow = next(details);
        assertEquals(FollowReadActivity.class.getName(), follow.getComponent().getClassName());
        // 302 is the chapter given to makeRecord, so following again targets the record's own
        // chapter.
        assertEquals(302, follow.getIntExtra("book_chapter_id", 0));
    }
}
