/*
 * Checks that IndepthBookDetailsActivity, started with the extras and the sticky IndepthStickyBean
 * the book list hands over, posts IndepthProgressEvents with rising progress while it plays and
 * saves the last value when paused. The test registers itself on the default EventBus, so
 * onProgress collects events into mProgress during 30 seconds of main-looper time. It unregisters
 * before any assertion is made. After the pause it reads the chapter's study_progress back through
 * IndepthBookListApi and compares it with the last progress that was posted.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belbedor.learn.databean.IndepthBookBean;
import com.belbedor.learn.databean.IndepthBookChildBean;
import com.belbedor.learn.databean.IndepthProgressEvent;
import com.belbedor.learn.databean.IndepthStickyBean;
import com.belbedor.learn.http.api.IndepthBookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.IndepthBookDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Playing an in-depth chapter with the extras and the sticky chapter list the book list hands over. */
@RunWith(RobolectricTestRunner.class)
public class IndepthBookDetailsTest extends HomeTestBase {

    /**
     * Filled only while this test is registered on EventBus; each test instance has its own list.
     */
    private final List<IndepthProgressEvent> mProgress = new ArrayList<>();

    @Subscribe
    public void onProgress(IndepthProgressEvent event) {
        mProgress.add(event);
    }

    @Test
    public void playingPostsAGrowingProgressAndPausingSavesIt() {
        login(USER);
        List<IndepthBookChildBean> chapters = new Gson().fromJson("[{\"id\":401,\"chapter_name\":\"Part 1\",\"m3u8_url\":\"/files/video.mp4\"}]",
                new TypeToken<List<IndepthBookChildBean>>() { }.getType());
        // Posted as sticky, so EventBus keeps the one-chapter list even though no subscriber
        // exists yet.
        EventBus.getDefault().postSticky(new IndepthStickyBean(0, chapters));
        EventBus.getDefault().register(this);
        // The extras describe the single chapter in the sticky list: id 401, the same url, and
        // playIndex 0 for its first entry.
        Intent intent = new Intent().putExtra("bookId", 4).putExtra("title", "Part 1").putExtra("url", "/files/video.mp4")
                .putExtra("chapterId", 401).putExtra("videoStyle", 0).putExtra("playIndex", 0);
        ActivityController<IndepthBookDetailsActivity> play = Robolectric.buildActivity(IndepthBookDetailsActivity.class, intent).setup();
        // Thirty seconds of looper time gives the player room for several progress posts, and the
        // checks below need at least two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Unregistering here keeps events posted during pause() out of the list that is checked
        // below.
        EventBus.getDefault().unregister(this);
        assertTrue(mProgress.size() > 1);
        // Progress must rise strictly: 3, 5, 8 passes, while 5, 5 fails.
        for (int i = 1; i < mProgress.size(); i++) assertTrue(mProgress.get(i).getProgress() > mProgress.get(i - 1).getProgress());
        // The book id comes from the "bookId" extra (4), and position 0 matches both playIndex and
        // the sticky bean's index.
        assertEquals(4, mProgress.get(0).getBookId());
        assertEquals(0, mProgress.get(0).getPosition());

        play.pause();
        settle(); // the save goes out
        // A one-element array lets the anonymous callback write the result; -1 marks "no reply
        // yet" for the await below.
        int[] saved = {-1};
        EasyHttp.post(new ApplicationLifecycle()).api(new IndepthBookListApi().setData(31, 1))
                .request(new HttpCallback<HttpListData<IndepthBookBean>>(null) {
                    @Override
                    public void onSucceed(HttpListData<IndepthBookBean> result) {
                        // Takes the first book's first chapter, which is the chapter 401 played
                        // above.
                        saved[0] = result.getData().getItems().get(0).getChapter_list().get(0).getStudy_progress();
                    }
                });
        await(() -> saved[0] >= 0);
        // The saved value must equal the last progress posted before the test unregistered.
        assertEquals(mProgress.get(mProgress.size() - 1).getProgress(), saved[0]);
    }
}
