/*
 * Drives SuperVideoGenduActivity as a follow-read list would open it, through the open helper that
 * builds the launch intent by hand. One test publishes the record by picking the first share
 * platform. It then confirms through GetVideoFollowLogApi that record 2 is in the published list.
 * Another test toggles collect twice and follows the chapter again. The last test checks which
 * bottom controls show for a record already published.
 */
package com.belbedor.learn.followread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.VideoFollowLog;
import com.belbedor.learn.http.api.GetVideoFollowLogApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My follow-read record: publish it by sharing, collect it, read the chapter again. */
@RunWith(RobolectricTestRunner.class)
public class SuperVideoGenduActivityTest extends FollowReadTestBase {

    /** As my follow-reads list opens the seed user's unpublished record 2. */
    private SuperVideoGenduActivity open(int pageType, String status) {
        // fileUrl points at the test server so the audio comes from it. followId 2 and chapterId
        // 301 must match the seed data that the assertions rely on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperVideoGenduActivity.class)
                .putExtra("followId", 2).putExtra("bookName", "Book").putExtra("bookImage", "/files/cover.png")
                .putExtra("chapterId", 301).putExtra("chapterName", "Lesson 1").putExtra("fileUrl", server.url() + "files/audio.mp3")
                .putExtra("status_file", status).putExtra("pageType", pageType);
        return start(SuperVideoGenduActivity.class, intent);
    }

    @Test
    public void sharingPublishesTheRecord() {
        signIn(USER);
        SuperVideoGenduActivity activity = open(0, "0");
        tap(activity.findViewById(R.id.tv_fabu));
        // The share sheet appears after the tap, so the looper is settled before the sheet's first
        // platform row is read.
        settle();
        RecyclerView platforms = activity.getWindow().getDecorView().findViewById(R.id.rv_share_list);
        tap(shownRow(platforms, 0));
        // Picking a platform is expected to publish and close the screen, and the query below runs
        // only once the activity is finishing.
        await(activity::isFinishing);

        List<VideoFollowLog> published = new ArrayList<>();
        // The list is queried with setStatus(1, 1), and its first item must be record 2, the one
        // opened above.
        EasyHttp.post(new ApplicationLifecycle()).api(new GetVideoFollowLogApi().setStatus(1, 1))
                .request(new OnHttpListener<HttpListData<VideoFollowLog>>() {
                    @Override
                    public void onSucceed(HttpListData<VideoFollowLog> result) {
                        published.addAll(result.getData().getItems());
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        // onFail adds nothing, so a failed query never ends this wait.
        await(() -> !published.isEmpty());
        assertEquals(2, published.get(0).getId());
    }

    @Test
    public void collectTogglesAndFollowReadsTheChapterAgain() {
        signIn(USER);
        // pageType 1 is the value the favourites list sends in MyFavoriteFollowReadActivityTest.
        SuperVideoGenduActivity activity = open(1, "0");
        tap(activity.findViewById(R.id.tv_collect));
        // Each toast is awaited before the next tap, so the second tap acts on the collected state
        // and must undo it.
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity.findViewById(R.id.tv_collect));
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        tap(activity.findViewById(R.id.tv_follow));
        Intent next = next(activity);
        assertEquals(FollowReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("book_chapter_id", 0));
        // position is read with a default of -1, so a missing extra fails instead of passing as 0.
        // videoTime is only checked for presence.
        assertEquals(0, next.getIntExtra("position", -1));
        assertTrue(next.hasExtra("videoTime"));
    }

    @Test
    public void aPublishedRecordCannotBePublishedAgain() {
        signIn(USER);
        // When opened with status_file "1", the bottom bar stays visible. Its publish and cancel
        // buttons are INVISIBLE, so they still take their space. ll_bottom1 is GONE.
        SuperVideoGenduActivity activity = open(0, "1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_fabu).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_cancle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom1).getVisibility());
    }
}
