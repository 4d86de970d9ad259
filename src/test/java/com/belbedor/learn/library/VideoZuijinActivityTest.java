/*
 * Tests the recently-watched screen: a study-progress log saved for chapter 102 of book 1 appears
 * as a row there. Tapping that row opens VideoDetailsActivity, with the chapter and its progress
 * handed over through a sticky EventBus event.
 */
package com.belbedor.learn.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.activity.VideoZuijinActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recently watched (book/getLookLog), opened from the bookshelf's "recent" button. */
@RunWith(RobolectricTestRunner.class)
public class VideoZuijinActivityTest extends LibraryTestBase {

    @Test
    public void aWatchedChapterOpensThePlayerWhereItStopped() {
        login(newUser());
        // Book 1, chapter 102, and a play progress of 12 seconds, which the sticky event carries
        // back. The 30 and "60" are not asserted.
        send(new SaveUserStudyProgressLogApi().setdata(1, 102, 30, "60", 12f));
        VideoZuijinActivity page = start(VideoZuijinActivity.class, new Intent());
        await(() -> text(page, "第2集 The Lost Dinosaur") != null);
        View row = text(page, "第2集 The Lost Dinosaur");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        assertEquals(VideoDetailsActivity.class.getName(), next(page).getComponent().getClassName());
        // The player reads where to start from this sticky event, not from intent extras, so book,
        // chapter and progress are checked there.
        EventVideoStickyBean event = EventBus.getDefault().getStickyEvent(EventVideoStickyBean.class);
        assertEquals(1, event.getBookId());
        assertEquals(102, event.getBookChapterId());
        assertEquals(12f, event.getPlayProgress(), 0f);
    }
}
