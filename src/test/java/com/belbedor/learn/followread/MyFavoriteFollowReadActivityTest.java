/*
 * Checks the favourites screen from start to end. The signed-in user makes a follow-read record
 * and collects it through CollectFollowReadApi. The test then opens MyFavoriteFollowReadActivity
 * and expects that record as the first row of the first tab. Tapping the row must launch
 * SuperVideoGenduActivity with the record's id, its chapter and pageType 1. The collect request is
 * awaited before the screen starts, so the record is already collected when the list loads.
 */
package com.belbedor.learn.followread;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.CollectFollowReadApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.MyFavoriteFollowReadActivity;
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity;
import com.belbedor.learn.ui.fragment.MyFavoriteFollowReadFragment;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My favourite follow-reads: a collected record is listed and opens with the collect bar. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteFollowReadActivityTest extends FollowReadTestBase {

    @Test
    public void collectedRecordIsListedAndOpens() {
        signIn(USER);
        int id = makeRecord(201, 2011);
        CollectFollowReadApi collect = new CollectFollowReadApi();
        collect.setFollow_along_id(id);
        // A one-slot array lets the anonymous listener raise a flag, since a captured local must
        // be effectively final. onFail leaves it false, so a failed collect never satisfies the
        // wait below.
        boolean[] done = new boolean[1];
        EasyHttp.post(new ApplicationLifecycle()).api(collect).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> result) {
                done[0] = true;
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        await(() -> done[0]);

        MyFavoriteFollowReadActivity activity = start(MyFavoriteFollowReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFavoriteFollowReadActivity.class));
        // Several fragments may be attached. The null check keeps the first
        // MyFavoriteFollowReadFragment found and ignores any later match.
        Fragment all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (all == null && f instanceof MyFavoriteFollowReadFragment) all = f; // 全部, the first tab
        }
        RecyclerView list = all.requireView().findViewById(R.id.rv);
        // Both a missing adapter and an empty list are waited out before row 0 is read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = shownRow(list, 0); // the newest collected first
        assertEquals("Rescue Pups", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        tap(row);
        Intent open = next(activity);
        assertEquals(SuperVideoGenduActivity.class.getName(), open.getComponent().getClassName());
        // 201 is the chapter given to makeRecord, so the intent carries the record's own chapter
        // as well as its id.
        assertEquals(id, open.getIntExtra("followId", 0));
        assertEquals(201, open.getIntExtra("chapterId", 0));
        assertEquals(1, open.getIntExtra("pageType", 0));
    }
}
